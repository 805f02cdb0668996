package com.torvoTro.GameMenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torvoTro.GameEngine.DoGameBilling;
import com.torvoTro.GameEngine.GameData;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameEngine.YDGameRole;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameTools;
import com.torvoTro.LibGdxGame.LibGdxGame;

public class GameMainMenu extends GameMenuInterface {
	
	public int loadNum;
	public boolean bStartInitRole;
	
	boolean bTouchForChoseWeapon;
	public int	iGunChose;
	
	public boolean bVipPlayer;
	
	
	int 		iPaotaiX;
	int 		iTaskIntroX;
	
	public int	iShopPiece; 
	
	short[][]		shopPetBata;
	int[]			shopPetMotion;
		
	public ScrollPane shopWeaponPanel;
	public Table shopTable;
	
	int iUpDownIndex;
	
	public int m_index;
	boolean isPress;
	int iScaleIndex;
	float fScaleBox;
	int iShopEquipX;
	
	public void RunLoading(){
		if ( YDGameCanvas.gameStatus == 15 ) return;
		
		iPaotaiX -= 20;
		iTaskIntroX += 50;
		if (loadNum >= 10) {
			GameEngine.me.role.iShopShowRoleY += 5 * (loadNum - 10) * (loadNum - 10);
			if (GameEngine.me.role.iShopShowRoleY >= 500) {
				GameEngine.me.role.iShopShowRoleY = 500;
				if ( !bStartInitRole ) {
					GameEngine.me.role.init(GameEngine.me.role.type, GameEngine.me.role.iShopShowRoleX, GameEngine.me.role.iShopShowRoleY);
					GameEngine.me.addPet(0, 530);
					bStartInitRole = true;
				}
				if ( GameEngine.me.role.curStatus >= 200 && GameEngine.me.role.curStatus <= 212 ) {
					GameEngine.me.role.setStatus(GameEngine.me.role.curStatus + 13);
				}
				if ( GameEngine.me.role.x >= 640 ) {
					GameEngine.me.role.setStatus(GameEngine.me.role.nextStatus-13);
					YDGameCanvas.instance.playMusic();
					GameEngine.me.th.flag = true;
					GameEngine.me.th.runThread();
					if ((( !GameTeach.bTeachEveryStep[3]) && ( GameTeach.iTeachStep <= 3)) || (( !GameTeach.bTeachEveryStep[11]) && ( GameTeach.iTeachStep <= 11 )&& (GameTeach.iTeachStep >= 9)) ) {
						setST((byte)20);
					} else {
						setST((byte)15);
					} 
					bStartInitRole = false;
					loadNum = 0;
				}
			}
		}
		YDGameCanvas.engine.initGame(loadNum);
		loadNum++;
		RunMapChose(false);
	}
	
	public void BoxScaleEff(){
		if (iScaleIndex < 3) fScaleBox += 0.04f;
		else if (iScaleIndex < 12) fScaleBox -= 0.02;
		else if (iScaleIndex < 14) fScaleBox += 0.02;
		else fScaleBox = 1.0f;
		iScaleIndex++;
	}
	
	public void resetBox(){
		iScaleIndex = 0;
		fScaleBox = 1.0f;
	}
	void ctrl_introduce() {
		if ( YDGameCanvas.gameStatus != 13 ) return;
		
		int[][] pointPos = new int[][]{
				{ 0, 600, 264, 120},
				{1035, 600, 264, 120},
		};
		
		int x = Gdx.input.getX();
		int y = Gdx.input.getY();
		if ( Gdx.input.justTouched() ) {
			m_index = getPoint(pointPos, x, y);
			this.isPress = true;
			out(m_index);
		}
		if( !Gdx.input.isTouched() && isPress ) {
			isPress = false;
			
			m_index = getPoint(pointPos, x, y);
			switch ( m_index ) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST((byte) 10);
				break;
			case 1:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST((byte) 19);
				YDGameCanvas.instance.waf.StopBackMusic();
				break;
			}
		}
	}
	
	public void drawShopTea(){
	}
	
	public float getWeaponScaleIndex(int weaponId){
		float scale = 1.0f;
		switch (weaponId){
		case 0:
			scale = 0.9f;
			break;
		case 1:
			scale = 0.65f;
			break;
		case 2:
			scale = 1f;
			break;
		case 3:
			scale = 0.55f;
			break;
		case 4:
			scale = 1f;
			break;
		case 5:
			scale = 0.7f;
			break;
		case 6:
			scale = 1f;
			break;
		case 7:
			scale = 0.7f;
			break;
		case 8:
			scale = 0.86f;
			break;
		case 9:
			scale = 0.91f;
			break;
		case 10:
			scale = 0.5f;
			break;
		case 11:
			scale = 0.59f;
			break;
		case 12:
			scale = 0.6f;
			break;
		}
		return scale;
	}
	public void shopRolePaint(){
		GameEngine.me.role.ShopShowPaint();
		GameEngine.me.role.ShopShowMove();
		drawRoleFootLight(260, 460);
	}
	
	public void shopPetPaint(int petId){
		switch (petId){
		case 0:
			shopPetBata = GameData.data_dabai;
			shopPetMotion = new int[]{10, 10, 11, 11, 12, 12, 13, 13};
			GameDrawTools.renderAnimPic2(327, shopPetMotion[YDGameCanvas.gameTime/2%8], GameTools.setOffX+240, GameEngine.me.role.iShopShowRoleY+30, shopPetBata, false, 30);
			break;
		case 1:
			shopPetBata = GameData.data_gou;
			shopPetMotion = new int[]{12, 12, 13, 13, 14, 14, 15, 15};		
			GameDrawTools.renderAnimPic2(40, shopPetMotion[YDGameCanvas.gameTime/2%8], GameTools.setOffX+250, GameEngine.me.role.iShopShowRoleY+20, shopPetBata, false, 30);
			break;
		case 2:
			shopPetBata = GameData.data_jijia;
			shopPetMotion = new int[]{14, 14, 15, 15, 16, 16, 17, 17};		
			GameDrawTools.renderAnimPic2(38, shopPetMotion[YDGameCanvas.gameTime/2%8], GameTools.setOffX+330, GameEngine.me.role.iShopShowRoleY-70, shopPetBata, false, 30);
			break;
		case 3:
			shopPetBata = GameData.data_pao;
			shopPetMotion = new int[]{0, 0, 1, 1};		
			GameDrawTools.renderAnimPic2(39, shopPetMotion[YDGameCanvas.gameTime/2%4], GameTools.setOffX+240, GameEngine.me.role.iShopShowRoleY-160, shopPetBata, false, 30);
			break;
		case 4:
			shopPetBata = GameData.data_qishi;
			shopPetMotion = new int[]{6, 6, 7, 7, 8, 8, 9, 9};		
			GameDrawTools.renderAnimPic2(17, shopPetMotion[YDGameCanvas.gameTime/2%8], GameTools.setOffX+240, GameEngine.me.role.iShopShowRoleY-80, shopPetBata, false, 30);
			break;
		}
		drawRoleFootLight(260, 460);
	}
	
	
	void setShopRoleBullet(){ 
		GameEngine.me.role.moveShotShopShow();
		if (iShopPiece == 0)
			addShopRoleAttack();
	}
	
	public void InitShopRole(int endX, int endY, boolean com){
		GameEngine.me.role.iShopShowRoleX = endX;
		GameEngine.me.role.iShopShowRoleY = endY;
		GameEngine.me.role.iShopShowIndex = 0; 
		for( int i=0; i < 4; i++ ){
			if( com )
			{
				if(GameEngine.me.iEquipWeapons[0][GameEngine.me.iGunChoseInGames] > 0)
				{
					GameEngine.me.role.iShopShowCurStatus = GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200;
					break;
				}
				else if( GameEngine.me.iEquipWeapons[0][i] > 0 )
				{
					GameEngine.me.role.iShopShowCurStatus = GameEngine.me.iEquipWeapons[1][i] + 200;
					break;
				}
			}
			else
			{
				if( YDGameCanvas.menu.equipFourGunsHols[0][i] > 0 ) {
					GameEngine.me.role.iShopShowCurStatus = YDGameCanvas.menu.equipFourGunsHols[1][i] + 200;
					break;
				}
			}
		}
		GameEngine.me.role.setShopShowStatus(GameEngine.me.role.iShopShowCurStatus);
		iUpDownIndex = 0;
		iPaotaiX = 0;
		iTaskIntroX = 0;
	}
	
	void setShopRoleShowStatus( int iStatus ){
		GameEngine.me.role.setShopShowStatus( iStatus + 200 );
	}
	
	public void addShopRoleAttack(){
		int value;
		if(YDGameCanvas.menu.iRoleGuns[0][bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0]] >= 1)
			value = 1;
		else
			value = 0;
		
		// fire rate is derived from the gun's sixth info column
		if (( YDGameCanvas.gameTime/2 % ( 35- Integer.parseInt( YDGameCanvas.menu.sGunInfo[bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0]][YDGameCanvas.menu.iRoleGuns[0][bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0]]-value][5] )/4)) == 0 )
		{
			YDGameRole role = GameEngine.me.role;
			role.setShopShowStatus( ( bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0] ) + 226 );
			GameEngine.me.addShopShowBullet(bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0]);
			GameEngine.me.addShopShowGunKouEff((bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0]));
		}
	}
	
	public int[][] equipFourGunsHols;
	public void drawEquip(){
		for(int i=0;i<4;i++)
		{
			GameDrawTools.DrawNewImage(353,GameTools.setOffX+170+i*160-100, 650, 2, 0, 42,1.0f,1.0f,255);
			GameDrawTools.DrawNewImage(510,GameTools.setOffX+170+i*160-100, 650, 2, 0, 42,0.95f,0.95f,255);
			if(equipFourGunsHols[0][i] > 0)
			{
				GameDrawTools.DrawNewImage_RotateScale(equipFourGunsHols[1][i]+438,GameTools.setOffX+170+i*160-100, 650, 2, 0, 100,30.0f,getWeaponScaleIndex(equipFourGunsHols[1][i]),getWeaponScaleIndex(equipFourGunsHols[1][i]),255);
				if(iGunChose == equipFourGunsHols[1][i]){
					GameDrawTools.DrawNewImage(25,GameTools.setOffX+170+i*160-100, 650, 2, 0, 42,0.95f,0.95f,255);
				}
			}
		}
		if ((YDGameCanvas.gameStatus == 12) || (YDGameCanvas.gameStatus == 20)) {
			GameDrawTools.DrawNewImage(451, GameTools.setOffX+520+145+iShopEquipX, 385, 2, 0, 40, 1.f,0.9f, 255);
			GameDrawTools.DrawNewImage(614, GameTools.setOffX+520+145+iShopEquipX, 385, 2, 0, 40, 1.f,1.f, 255);
			refreshGunShowInfo();
		}
		GameDrawTools.DrawNewImage(325,GameTools.setOffX+1160,670, 2, 0, 53,1.f, 1.f, 255);
	}
	
	public void CreateWeaponPanel(){
		if (shopWeaponPanel == null){
			shopTable = new Table();
			Skin skin = new Skin(Gdx.files.internal("data/uiskin.json"));
			shopWeaponPanel = new ScrollPane(shopTable, skin);
			shopWeaponPanel.setPosition(860, 120);
			shopWeaponPanel.setSize(400, 400);
			shopWeaponPanel.setScrollingDisabled(true, false);
			for (int i = 0; i < 13; i++){
				shopTable.row();
				shopTable.defaults().space(10f);
				ButtonClickListener listener = new ButtonClickListener();
				Texture temp = GameDrawTools.add_ImageTexture("images/52.png");
				Image head;
				ImageButton themeBackground = new ImageButton(new TextureRegionDrawable(new TextureRegion(temp)), new TextureRegionDrawable(new TextureRegion(temp)));
				themeBackground.setName("backed"+String.valueOf(i+1));
				themeBackground.addCaptureListener(listener);
				temp = GameDrawTools.add_ImageTexture("images/xz4.png");
				Image light = new Image(temp);
				light.setPosition(-25,-25);
				light.setName("light"+String.valueOf(i+1));
				light.setVisible(false);
				themeBackground.addActor(light);
				temp = GameDrawTools.add_ImageTexture("images/173.png");
				Image head2 = new Image(temp);
				head2.setPosition((themeBackground.getWidth() - head2.getWidth()) / 2, -20);
				themeBackground.addActor(head2);
				temp = GameDrawTools.add_ImageTexture("images/"+String.valueOf(i+136)+".png");
				head = new Image(temp);
				if (i == 5 || i == 6){
					head.setScale((i == 6 ? 0.37f : 0.0f) + 0.8f);
					head.setPosition(((i == 5 ? 25 : -8) + (themeBackground.getWidth() - head.getWidth()) / 2),
							(themeBackground.getHeight() - head.getHeight()) / 2);
				}
				else if (i == 8 || i == 9){
					head.setScale((i == 9 ? 0.1f : 0.0f) + 1.25f);
					head.setPosition(((-15 + (themeBackground.getWidth() - head.getWidth()) / 2)),
							(themeBackground.getHeight() - head.getHeight()) / 2 - 10);
				}
				else{
					head.setPosition((themeBackground.getWidth() - head.getWidth()) / 2,
							(themeBackground.getHeight() - head.getHeight()) / 2);
				}
				themeBackground.addActor(head);
				if (i == 5)
				{
					// bobbing pointer hint, hidden until needed
					temp = GameDrawTools.add_ImageTexture("images/itemshouzhi.png");
					head = new Image(temp);
					head.setPosition((themeBackground.getWidth() - head.getWidth()) / 2 - 60,
							(themeBackground.getHeight() - head.getHeight()) / 2 + 70);
					head.setRotation(270);
					MoveByAction action1 = Actions.moveBy(0, 20, 1.5f);
					MoveByAction action2 = Actions.moveBy(0, -20, 1.5f);
					SequenceAction sequenceAction = Actions.sequence(action1, action2);
				    RepeatAction epeatAction = Actions.repeat(-1,sequenceAction);
				    head.setName("shouzhi");
				    head.addAction(epeatAction);
				    head.setVisible(false);
					themeBackground.addActor(head);
				}
				shopTable.add(themeBackground).width(themeBackground.getWidth()).height(themeBackground.getHeight());
			}
			shopWeaponPanel.setVisible(false);
			LibGdxGame.me.screen.stage.addActor(shopWeaponPanel);
		}
	}
	
	public void drawVip(){
		GameDrawTools.DrawNewImage(326,GameTools.setOffX+640, 360, 2, 0, 253,1,1, 255);
		GameDrawTools.DrawNewImage(616,GameTools.setOffX+640, 300, 2, 0, 253,1,1, 255);
		for(int i=0;i<1;i++)
			GameDrawTools.DrawNewImage(617,GameTools.setOffX+640, 210+90*i, 2, 0, 253,1, 1,255);
		GameDrawTools.DrawNewImage(617,GameTools.setOffX+640, 210+90, 2, 0, 253,1, 1,255);
		GameDrawTools.DrawNewImage(617,GameTools.setOffX+640, 210+90*2, 2, 0, 253,1,1,  255);
		GameDrawTools.DrawNewImage(617,GameTools.setOffX+640, 210+90*3, 2, 0, 253,1, 1,255);
		for(int i=0;i<7;i++)
			GameDrawTools.DrawNewImage(618+i,GameTools.setOffX+640, 210+45*i, 2, 0, 253,1,1,  255);
		
		GameDrawTools.DrawNewImage(627,GameTools.setOffX+880, 530,2, 0,253,1,1,255 );
		GameDrawTools.DrawNewImage(615,GameTools.setOffX+940, 110,2, 0, 253,1,1, 255);
		if( !bVipPlayer )
		{
			GameDrawTools.DrawNewImage(625,GameTools.setOffX+640, 660, 2, 0, 253,1,1, 255 );
			switch( m_index )
			{
			case 1:
				GameDrawTools.DrawNewImage(626,GameTools.setOffX+640, 660, 2, 0, 253,1,1, 255 );
				break;
			}
		}
		ctrl_vip();
	}

	void ctrl_vip() {
		int[][] pointPos = { 
				{895,65, 90, 90},
				{515,600, 250, 120},
		};

		int x = Gdx.input.getX();
		int y = Gdx.input.getY();
		if (Gdx.input.justTouched()) {
			m_index = getPoint(pointPos, x, y);
			this.isPress = true;
		}
		if (!Gdx.input.isTouched() && isPress) {
			isPress = false;

			m_index = getPoint(pointPos, x, y);
			switch (m_index) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST(YDGameCanvas.lastStatus);
				break;
			case 1:
				if ( !bVipPlayer )
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					DoGameBilling.sendGameBilling(0);
				}
				break;
			}
		}
	}
}
