package com.torvoTro.GameMenu;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameRockerTools;
import com.torvoTro.GameTools.GameTools;
import com.torvoTro.LibGdxGame.LibGdxGame;

public class GameMainMenu extends GameMenuInterface {
	public int iOpenBoxType;


	public ScrollPane signPanel;
	public Table signTable;
	String[][] sAchieve;
	public boolean[]bAchieveTotal=new boolean[24];

	public void CreateAchieveRankList(){
		int i;

		if(signPanel==null){
			signTable=new Table();
			Skin skin = new Skin(Gdx.files.internal("data/uiskin.json"));
			signPanel=new ScrollPane(signTable,skin);
			signPanel.setPosition(780,95);
			signPanel.setSize(910, 440);
			signPanel.setScrollingDisabled(true, false);
			signTable.setSize(910,80);
			signTable.setWidth(910);
			signTable.setHeight(80);
			for(i=0;i<sAchieve.length;i++)
			{
				signTable.defaults().space(20);
				signTable.row();
				ButtonClickListener l=new ButtonClickListener();

				Texture temp=GameDrawTools.add_ImageTexture("images/30.png");
				ImageButton bu=new ImageButton(new TextureRegionDrawable(
						new TextureRegion(temp)),
						new TextureRegionDrawable(
								new TextureRegion(temp)));
				bu.setTouchable(Touchable.enabled);
				//根据品质为按钮填背景色
				temp=GameDrawTools.add_ImageTexture("images/"+String.valueOf(30+Integer.parseInt(sAchieve[i][2].trim()))+".png");
				Image back=new Image(temp);
				back.setName("quality"+String.valueOf(i+1));
				back.setPosition(10, (bu.getHeight()-back.getHeight())/2);
				bu.addActor(back);
				//完成度图片
				temp=GameDrawTools.add_ImageTexture("images/chenjiu"+sAchieve[i][0]+".png");
				Image signHead=new Image(temp);
				signHead.setPosition(110, (bu.getHeight()-signHead.getHeight())/2+0);
				bu.addActor(signHead);


				temp=GameDrawTools.add_ImageTexture("images/162.png");
				Image fg=new Image(temp);
				fg.setName("wancheng"+String.valueOf(i));
				fg.setPosition(600, 20);
				bu.addActor(fg);

				temp=GameDrawTools.add_ImageTexture("images/150.png");
				Image fgh=new Image(temp);
				fgh.setPosition(fg.getX()+110, 20);
				fgh.setName("wanchenghao"+String.valueOf(i));
				bu.addActor(fgh);


				temp=GameDrawTools.add_ImageTexture("images/163.png");
				Image fgb=new Image(temp);
				fgb.setName("wancheng"+"baifen"+String.valueOf(i));
				fgb.setPosition(820, 15);
				bu.addActor(fgb);


				GameNumberTools.LibgdxDrawNumber(bu, 151, Integer.parseInt(sAchieve[i][1].trim()), (int) (730), 20, 26, -3, 31, 0,"curNum",0.85f);


				//领取
				temp=GameDrawTools.add_ImageTexture("images/43.png");
				Image signbutton=new Image(temp);
				signbutton.setScale(1.2f);
				signbutton.setVisible(false);
				signbutton.setName("lingquban"+String.valueOf(i));
				signbutton.setPosition(fg.getX()+140, 3);
				bu.addActor(signbutton);

				temp=GameDrawTools.add_ImageTexture("images/103.png");
				Image signbutton1=new Image(temp);
				signbutton1.setName("lingquzi"+String.valueOf(i));
				signbutton1.setPosition(fg.getX()+160, 8);
				signbutton1.setVisible(false);
				bu.addActor(signbutton1);

				temp=GameDrawTools.add_ImageTexture("images/104.png");
				Image signbutton2=new Image(temp);
				signbutton2.setName("yilingqu"+String.valueOf(i));
				signbutton2.setPosition(fg.getX()+190, 23);
				signbutton2.setVisible(false);
				bu.addActor(signbutton2);


				//完成条文字数字
				GameNumberTools.LibgdxDrawNumber(bu, 151, Integer.parseInt(sAchieve[i][1].trim()), (getAchievePosition(Integer.parseInt(sAchieve[i][0].trim()))), (int) (bu.getHeight()-signbutton2.getHeight())/2+25-20, 26, -3, 31, 0,"totalNeed",0.85f);

				temp=GameDrawTools.add_ImageTexture("images/xz1.png");
				Image cheosed=new Image(temp);
				cheosed.setVisible(false);
				cheosed.setName("finish"+String.valueOf(i+1));
				cheosed.setPosition(-35, -35);
				cheosed.addCaptureListener(l);


				bu.addActor(cheosed);





				signTable.add(bu)
						.width(bu.getWidth()).height(bu.getHeight());
				signTable.columnDefaults(1);


			}
			signPanel.setVisible(false);
			LibGdxGame.me.screen.stage.addActor(signPanel);
		}
	}
	
	public boolean RefreshAchieveRankList()
	{
		boolean Finished=false;
		SnapshotArray<Actor> act = signTable.getChildren();
		Log.e("achieve size","size = "+act.size);
		int i,j;	
		for(i=0;i<act.size;i++)
		{
			ImageButton bu=(ImageButton)act.get(i);
			for(j=0;j<bu.getChildren().size;j++)
			{
				String name=bu.getChildren().get(j).getName();
				if(name==null)
					continue;
				if(FinishAchieve(Integer.parseInt(sAchieve[i][0].trim()),Integer.parseInt(sAchieve[i][1].trim()))-Integer.parseInt(sAchieve[i][1].trim())>=0)
				{
					if(name.equals("finish"+String.valueOf(i+1)))
					{
						if(!bAchieveTotal[i])
						{
							bu.getChildren().get(j).setVisible(true);
							Finished=true;
						}
						else{
							bu.getChildren().get(j).setVisible(false);
						}
					}
					if(name.substring(0,5).equals("wanch"))
					{
						bu.getChildren().get(j).setVisible(false);
					}

					if(name.substring(0, 5).equals("lingq"))
					{
						bu.getChildren().get(j).setVisible(!bAchieveTotal[i]);
					}
					if(name.substring(0, 5).equals("yilin"))
					{
						bu.getChildren().get(j).setVisible(bAchieveTotal[i]);
					}
				}
				if(name!=null&&(name.equals("curNum"+"0")||name.equals("curNum"+"1")||name.equals("curNum"+"2")||name.equals("curNum"+"3")||name.equals("curNum"+"4")||name.equals("curNum"+"5")||name.equals("curNum"+"6")))
				{
					bu.removeActor(bu.getChildren().get(j));
					if(j>0) j--;
				}			

			}
			if(FinishAchieve(Integer.parseInt(sAchieve[i][0].trim()),Integer.parseInt(sAchieve[i][1].trim()))-Integer.parseInt(sAchieve[i][1].trim())<0)
			{
				GameNumberTools.LibgdxDrawNumber(bu, 151,(FinishAchieve(Integer.parseInt(sAchieve[i][0].trim()),Integer.parseInt(sAchieve[i][1].trim()))>=Integer.parseInt(sAchieve[i][1].trim())?
										Integer.parseInt(sAchieve[i][1].trim()):FinishAchieve(Integer.parseInt(sAchieve[i][0].trim()),Integer.parseInt(sAchieve[i][1].trim())))*100/Integer.parseInt(sAchieve[i][1].trim()), 750, 23, 25, -5, 31, 0,"curNum",0.85f);

			}

		}
		return Finished;
	}
	public int iAchieveBoxX;
	public void runAchieve(boolean isIn) {
		if (isIn) {
			if (iAchieveBoxX < 0) {
				iAchieveBoxX += 64;
			}

		} else {
			if (iAchieveBoxX > -640) {
				iAchieveBoxX -= 64;
			}
		}
	}
	
	public void drawAchieveUi()
	{	
		GameDrawTools.DrawNewImage(326, GameTools.setOffX + 640, 360, 2,
				0, 45, 1f, 1f, 255);
		///下图-----蓝色
		GameDrawTools.DrawNewImage(57, GameTools.setOffX + 640+iAchieveBoxX, 385, 2, 0, 45, 1.15f, 1.05f, 255);	

		GameDrawTools.DrawNewImage(331, GameTools.setOffX + 640+iAchieveBoxX, 360, 2, 0, 45, 1.05f, 1.05f, 255);

		//关闭
		GameDrawTools.DrawNewImage(615, GameTools.setOffX + 1100, 130, 2, 0, 45, 1, 1, 255);		


		if(iAchieveBoxX<0)
			iAchieveBoxX+=64;
		ctrl_Achieve();
	}
	
	public int m_index;
	boolean isPress;
	void ctrl_Achieve() {

		if (YDGameCanvas.gameStatus == 8) {
			int[][] pointPos = { {1050, 80, 100, 100} };
			int x = Gdx.input.getX();
			int y = Gdx.input.getY();
			if (Gdx.input.justTouched()) {
				m_index = getPoint(pointPos, x, y);
				isPress = true;
				out(m_index);
			}
			if (Gdx.input.isTouched() == false && isPress == true) {
				isPress = false;
				m_index = getPoint(pointPos, x, y);
				switch (m_index) {
				case 0://退出
					YDGameCanvas.instance.waf.StartWav(
							23, false);
					YDGameCanvas.instance.waf.StartWav(
							23, false);
					setST((byte) 10);
					signPanel.setVisible(false);
					iAchieveBoxX=-640;
					signPanel.addAction(Actions.moveBy(600, 0, 0.2f));
					break;
				default:
					break;
				}
				YDGameCanvas.instance.saveGame();
			}
		}
	}

	
	public void ctrl_Clear() {
		if (YDGameCanvas.gameStatus == 22) {
			int[][] pointPos = { { 0, 0, 0, 0 } };
			int x = Gdx.input.getX();
			int y = Gdx.input.getY();
			if (Gdx.input.justTouched()) {
				m_index = getPoint(pointPos, x, y);
				isPress = true;
				out(m_index);
			}
			if (Gdx.input.isTouched() == false && isPress == true) {
				isPress = false;
				m_index = getPoint(pointPos, x, y);

				//点在控制区域内时不处理
				if(GameRockerTools.IsInRectNotMatch(x, y, 0, 520, 235, 200)||
					GameRockerTools.IsInRectNotMatch(x, y, 235, 520, 235, 200)
					||GameRockerTools.IsInRectNotMatch(x, y, 950, 380, 330, 340))
				return;
				//查看有没有点到
				for(int i=0;i<GameEngine.me.iTems.size();i++)
				{
					int temp[]=GameEngine.me.iTems.elementAt(i);
					Log.e("掉落道具类型", "道具类型："+temp[2]);
					if(temp[2]==11||temp[2]==12||temp[2]==13)//是属于宝箱
					{				
						if(GameRockerTools.IsInRectNotMatch(x, y, temp[0]-68-GameTools.setOffX, temp[1]-68,136, 136))
						{
							Log.e("有效点击宝箱", "点击了宝箱");
							
							if(temp[2]!=13)
							{
								YDGameCanvas.menu.addGameAccount_OtherType(7, 0);
								GameEngine.me.iTems.removeElementAt(i);
							}
							else {
								temp[10]=-1;
							}
							//开启音效，开启第二个界面
							YDGameCanvas.instance.waf.StartWav(27, false);
							iOpenBoxType=temp[2];
							setST((byte) 25);
							YDGameCanvas.engine.th.flag = false;
							break;
						}					
					}
				
				}
				
				YDGameCanvas.instance.saveGame();
			}
		}
	}
	public void ctrl_playing() {
		if (YDGameCanvas.gameStatus == 15) {
			int[][] pointPos = { { 460, 20, 80, 80 }, { 1155, 180, 100, 100 },{ 1155, 290, 100, 100 } 
					,{ 655, 5, 130, 130 }, { 805, 5, 130, 130 } ,{ 955, 5, 130, 130 } ,{ 1105, 5, 130, 130 } };
			int x = Gdx.input.getX();
			int y = Gdx.input.getY();
			if (Gdx.input.justTouched()) {
				m_index = getPoint(pointPos, x, y);
				isPress = true;
				out(m_index);
			}
			if (Gdx.input.isTouched() == false && isPress == true) {
				isPress = false;
				m_index = getPoint(pointPos, x, y);
				switch (m_index) {
				case 0:
					///暂停
					YDGameCanvas.instance.waf.StartWav(
							23, false);
					YDGameCanvas.instance.waf.PauseBackMusic();
					setST((byte) 16);
					YDGameCanvas.engine.th.flag = false;
					break;
				case 1:
					GameEngine.me.useGameItems(2);
					
						break;
						 
				case 2:
					///道具
					GameEngine.me.useGameItems(3);
					break;
				case 3:
					
				case 4:
				case 5:
				case 6:
					if(GameEngine.me.iEquipWeapons[0][m_index-3]>0)
					{
					YDGameCanvas.instance.waf.StartWav(23, false);
					GameEngine.me.iGunChoseInGames=m_index-3;
					GameEngine.me.role.setStatus(GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames]+200);
					}
					break;
				default:
					
					//点在控制区域内时不处理
					if(GameRockerTools.IsInRectNotMatch(x, y, 0, 520, 235, 200)||
						GameRockerTools.IsInRectNotMatch(x, y, 235, 520, 235, 200)
						||GameRockerTools.IsInRectNotMatch(x, y, 950, 380, 330, 340))
					return;
					
					//查看有没有点到
					for(int i=0;i<GameEngine.me.iTems.size();i++)
					{
						int temp[]=GameEngine.me.iTems.elementAt(i);
						if(temp[2]==11||temp[2]==12||temp[2]==13)//是属于宝箱
						{				
							if(GameRockerTools.IsInRectNotMatch(x, y, temp[0]-68-GameTools.setOffX, temp[1]-68,136, 136))
							{
								Log.e("有效点击宝箱", "点击了宝箱");
								
								if(temp[2]!=13)
								{
									YDGameCanvas.menu.addGameAccount_OtherType(7, 0);
									GameEngine.me.iTems.removeElementAt(i);
								}
								else {
									temp[10]=-1;
								}
								//开启音效，开启第二个界面
								YDGameCanvas.instance.waf.StartWav(27, false);
								iOpenBoxType=temp[2];
								setST((byte) 25);
								YDGameCanvas.engine.th.flag = false;
								break;
							}					
						}
					
					}
					
					
				}
				YDGameCanvas.instance.saveGame();
			}
		}
	}
	
	public void drawOpenBoxUI(int type)
	{
		//打开宝箱的界面框
	///中间浅蓝色背景
		GameDrawTools.DrawNewImage(585, GameTools.setOffX + 640, 360, 2, 0, 1500, 1, 1, 255);	
		///浅蓝四个倒直角
		GameDrawTools.DrawNewImage(603, GameTools.setOffX + 640, 400, 2, 0, 1500, 1, 1, 255);
		GameDrawTools.DrawNewImage(586, GameTools.setOffX + 640, 400, 2, 0, 1500, 1, 1, 255);
	///深蓝色四个倒直角
		GameDrawTools.DrawNewImage(597, GameTools.setOffX + 560, 300, 2, 0, 1500, 1, 1, 255);
		GameDrawTools.DrawNewImage(593, GameTools.setOffX + 600, 300, 2, 0, 1500, 1, 1, 255);
	//返回
		GameDrawTools.DrawNewImage(598, GameTools.setOffX + 640, 520, 2, 0, 1500, 1, 1, 255);
		
		switch (type) {
		case 11:
			//黄色的盖
			GameDrawTools.DrawNewImage(587, GameTools.setOffX + 640, 220, 2, 0, 1500, 1, 1, 255);
			//白色背景
			GameDrawTools.DrawNewImage(590, GameTools.setOffX + 640, 400, 2, 0, 1500, 1, 1, 255);
			//黄色
			GameDrawTools.DrawNewImage(594, GameTools.setOffX + 670, 300, 2, 0, 1500, 1, 1, 255);
			///领取
			GameDrawTools.DrawNewImage(600, GameTools.setOffX + 640, 520, 2, 0, 1501, 1, 1, 255);
			
			break;
		case 12:
			//黄色的盖
			GameDrawTools.DrawNewImage(588, GameTools.setOffX + 640, 220, 2, 0, 1500, 1, 1, 255);
			//白色背景
			GameDrawTools.DrawNewImage(591, GameTools.setOffX + 640, 400, 2, 0, 1500, 1, 1, 255);
			//黄色
			GameDrawTools.DrawNewImage(595, GameTools.setOffX + 670, 300, 2, 0, 1500, 1, 1, 255);
			///领取
			GameDrawTools.DrawNewImage(600, GameTools.setOffX + 640, 520, 2, 0, 1501, 1, 1, 255);
			break;
		case 13:
			//黄色的盖
			GameDrawTools.DrawNewImage(589, GameTools.setOffX + 640, 220, 2, 0, 1500, 1, 1, 255);
			//白色背景
			GameDrawTools.DrawNewImage(592, GameTools.setOffX + 640, 400, 2, 0, 1500, 1, 1, 255);
			//黄色
			GameDrawTools.DrawNewImage(596, GameTools.setOffX + 685, 300, 2, 0, 1500, 1, 1, 255);
			///领取
			GameDrawTools.DrawNewImage(601, GameTools.setOffX + 640, 520, 2, 0, 1501, 1, 1, 255);
			GameDrawTools.DrawNewImage(602, GameTools.setOffX + 820, 520, 2, 0, 1500, 1, 1, 255);
			GameDrawTools.DrawNewImage(615, GameTools.setOffX + 840, GameTools.setOffY+250, 2, 0, 1500, 1, 1, 255);
			break;

		default:
			break;
		}
		
		//按下时的按钮
		switch (m_index) {
		case 0:
			GameDrawTools.DrawNewImage(599, GameTools.setOffX + 640, 520, 2, 0, 1500, 1, 1, 255);
			break;

		default:
			break;
		}
		
		ctrl_OpenBox();
	}
}
