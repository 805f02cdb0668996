package com.torvoTro.GameMenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTools;
import com.torvoTro.LibGdxGame.LibGdxGame;

public class GameMainMenu extends GameMenuInterface {
	
	public boolean bVipPlayer;
	public boolean bFirstCharge;
	
	 
	public boolean []bShowRedPoint;
	
	int iMapDirindex,iMapDirX;
	// Moves iMapDirX forward for 20 steps, back for 20 steps, then resets
	void setMapDirRun(){
		if(iMapDirindex<20) iMapDirX++;
		else if(iMapDirindex<40) iMapDirX--;
		else {
			iMapDirindex=0;
			iMapDirX=0;
		}
		iMapDirindex++;
	}
	
	public void DrawBaseUi(){	
		
        drawBaseBgUI(); 
		
        if(YDGameCanvas.gameStatus==13||YDGameCanvas.gameStatus==19) return;

        //顶部UI
        //用户座位       
        GameDrawTools.DrawNewImage(306, GameTools.setOffX+1, TopTitle_y+10, 0,0, 2,1.0f, 1.0f, 255);      
        //用户等级
        GameDrawTools.DrawNewImage(307, GameTools.setOffX+235-20, TopTitle_y+56, 2,0, 2,1.0f, 1.0f, 255);  
        if(bShowRedPoint[0])
        	GameDrawTools.DrawNewImage(421, GameTools.setOffX+285-20, TopTitle_y+40,2,0,3, 1.0f, 1.0f, 255);
       
        //用户昵称
        GameDrawTools.DrawNewImage(309, GameTools.setOffX+400-20, TopTitle_y+56, 2,0, 2,1.0f, 1.0f, 255);  
        //游戏金币
        GameDrawTools.DrawNewImage(318, GameTools.setOffX+520-20, 40+TopTitle_y+10,2,0, 3,1.0f, 1.0f, 255);  
        GameDrawTools.DrawNewImage(316, GameTools.setOffX+605-20+10, 40+TopTitle_y+10,2,0, 2,1.0f, 1.0f, 255);  
        GameNumberTools.drawNumber(577, YDGameCanvas.engine.iGold, GameTools.setOffX+550-20, 20+TopTitle_y+16, 20, -2, 0, 2, 30);
        GameDrawTools.DrawNewImage(317, GameTools.setOffX+680, 40+TopTitle_y+10,2,0, 2,1.0f, 1.0f, 255);  

        // 游戏砖石
        GameDrawTools.DrawNewImage(315, GameTools.setOffX+755+20-10, 40+TopTitle_y+10,2,0,3, 1.0f, 1.0f, 255); // 等比缩放 缩放x 缩放y 透明度
        GameDrawTools.DrawNewImage(316, GameTools.setOffX+840+20, 40+TopTitle_y+10,2,0, 2,1.0f, 1.0f, 255);
        GameNumberTools.drawNumber(578, YDGameCanvas.engine.iJewel, GameTools.setOffX+780+20, 20+TopTitle_y+16, 20, -2, 0, 2, 29);
        GameDrawTools.DrawNewImage(317, GameTools.setOffX+925+20, 40+TopTitle_y+10,2,0, 2,1.0f, 1.0f, 255);
        // 游戏电量
        GameDrawTools.DrawNewImage(311, GameTools.setOffX+1050+20, TopTitle_y+56,2,0, 2,1.0f, 1.0f, 255);  
        GameDrawTools.DrawNewImage(313, GameTools.setOffX+1050+20, TopTitle_y+56,2,0, 2,1.0f, 1.0f, 255); // 等比缩放 缩放x 缩放y 透明度
    
        // 大地图方向键
        if(YDGameCanvas.gameStatus!=24)
        {
            GameDrawTools.DrawNewImage(375, GameTools.setOffX+80+40-40, 190, 2, 0, 2, 1.0f, 1.0f, 255);
            if(bShowRedPoint[1]){
            	GameDrawTools.DrawNewImage(421, GameTools.setOffX+100+40-40, 150, 2,0,2, 1.0f, 1.0f, 255);

            }
        }
        // 签到
        GameDrawTools.DrawNewImage(3, GameTools.setOffX+80, 340, 2,0, 2,1.0f, 1.0f, 255);
        if(!GameSignIn.openGift[GameSignIn.loginDays-1]){
        	GameDrawTools.DrawNewImage(421, GameTools.setOffX+110, 310, 2,0,3, 1.0f, 1.0f, 255);

        }
        // vip奖励
        GameDrawTools.DrawNewImage_RotateScale(366, GameTools.setOffX+1180, 180, 2,0, 2, (YDGameCanvas.gameTime*2)%360, 0.5f, 0.5f, 255);
        GameDrawTools.DrawNewImage(150, GameTools.setOffX+1180, 180,2,0, 2,1.0f, 1.0f, 255);
        
        if(!bVipPlayer){
        	GameDrawTools.DrawNewImage(421, GameTools.setOffX+1220, 150,2,0,44, 1.0f, 1.0f, 255);

        }
       // 首冲
        if(!bFirstCharge){
            GameDrawTools.DrawNewImage_RotateScale(366, GameTools.setOffX+1180, 320, 2,0, 2, (YDGameCanvas.gameTime*2)%360, 0.5f, 0.5f, 255);       
            GameDrawTools.DrawNewImage(647, GameTools.setOffX+1170, 310,2,0, 2,1.0f, 1.0f, 255);
            GameDrawTools.DrawNewImage(421, GameTools.setOffX+1220, 300,2,0,44, 1.0f, 1.0f, 255);

        }

    }
	
	int iMapLiveModelX;
	
	void retMapLiveModelX(){
		iMapLiveModelX=450;
	}
	
	
	public int TopTitle_y;
	    public int iGameModel;

		ParticleEffect goldEffect;//金币特效
		ParticleActor goldActor;
		
		ParticleEffect jewelEffect;//砖石特效
		ParticleActor jewelActor;
		
		ParticleEffect jiahaoEffect;//家号和数字特效
		ParticleActor jiahaoActor;	
		ParticleEffect jiahaoEffect2;//家号和数字特效
		ParticleActor jiahaoActor2;	
		
		ParticleEffect achieveEffect;//成就特效
		ParticleActor achieveActor;	
			
		ParticleEffect optionEffect;//设置特效
		ParticleActor optionActor;	
		
		ParticleEffect shopEffect;//商城特效
		ParticleActor shopActor;	
		
		ParticleEffect vipEffect;//vip特效
		ParticleActor vipActor;	
		
		ParticleEffect firstChargeEffect;//首充特效
		ParticleActor firstChargeActor;
		
		public void createParticle() {

			if (goldActor == null) {
				goldEffect = new ParticleEffect();
				goldEffect.load(
						Gdx.files.internal("particle2/jinbishan"),
						Gdx.files.internal("particle/"));
				goldActor = new ParticleActor(goldEffect);
				goldActor.setPosition(497, 682);
				goldActor.setVisible(false);
				goldActor.start();
				LibGdxGame.me.screen.stage.addActor(goldActor);
			}
			if (jewelActor == null) {
				jewelEffect = new ParticleEffect();
				jewelEffect.load(
						Gdx.files.internal("particle2/zuanshishan.p"),
						Gdx.files.internal("particle/"));
				jewelActor = new ParticleActor(jewelEffect);
				jewelActor.setPosition(760, 682);
				jewelActor.setVisible(false);
				jewelActor.start();
				LibGdxGame.me.screen.stage.addActor(jewelActor);
			}	
			if (jiahaoActor == null) {
				jiahaoEffect = new ParticleEffect();
				jiahaoEffect.load(
						Gdx.files.internal("particle2/jiahao.p"),
						Gdx.files.internal("particle/"));
				jiahaoActor = new ParticleActor(jiahaoEffect);
				jiahaoActor.setPosition(680, 682);
				jiahaoActor.setVisible(false);
				jiahaoActor.start();
				LibGdxGame.me.screen.stage.addActor(jiahaoActor);
			}
			
			if (achieveActor == null) {
				achieveEffect = new ParticleEffect();
				achieveEffect.load(
						Gdx.files.internal("particle2/chengjiu"),
						Gdx.files.internal("particle/"));
				achieveActor = new ParticleActor(achieveEffect);
				achieveActor.setPosition(220, 675);
				achieveActor.setVisible(false);
				achieveActor.start();
				LibGdxGame.me.screen.stage.addActor(achieveActor);
			}
			
			if (optionActor == null) {
				optionEffect = new ParticleEffect();
				optionEffect.load(
						Gdx.files.internal("particle2/chengjiu"),
						Gdx.files.internal("particle/"));
				optionActor = new ParticleActor(optionEffect);
				optionActor.setPosition(380, 675);
				optionActor.setVisible(false);
				optionActor.start();
				LibGdxGame.me.screen.stage.addActor(optionActor);
			}
			
			if (shopActor == null) {
				shopEffect = new ParticleEffect();
				shopEffect.load(
						Gdx.files.internal("particle2/shangdian"),
						Gdx.files.internal("particle/"));
				shopActor = new ParticleActor(shopEffect);
				shopActor.setPosition(1065, 675);
				shopActor.setVisible(false);
				shopActor.start();
				LibGdxGame.me.screen.stage.addActor(shopActor);
			}
			
			if (jiahaoActor2 == null) {
				jiahaoEffect2 = new ParticleEffect();
				jiahaoEffect2.load(
						Gdx.files.internal("particle2/jiahao.p"),
						Gdx.files.internal("particle/"));
				jiahaoActor2 = new ParticleActor(jiahaoEffect2);
				jiahaoActor2.setPosition(945, 682);
				jiahaoActor2.setVisible(false);
				jiahaoActor2.start();
				LibGdxGame.me.screen.stage.addActor(jiahaoActor2);
			}
			
			if (vipActor == null) {
				vipEffect = new ParticleEffect();
				vipEffect.load(
						Gdx.files.internal("particle2/vipanniu"),
						Gdx.files.internal("particle/"));
				vipActor = new ParticleActor(vipEffect);
				vipActor.setPosition(1180,540);
				vipActor.setVisible(false);
				vipActor.start();
				LibGdxGame.me.screen.stage.addActor(vipActor);
			}
			
			if (firstChargeActor == null) {
				firstChargeEffect = new ParticleEffect();
				firstChargeEffect.load(
						Gdx.files.internal("particle2/vipanniu"),
						Gdx.files.internal("particle/"));
				firstChargeActor = new ParticleActor(firstChargeEffect);
				firstChargeActor.setPosition(1180, 380);
				firstChargeActor.setVisible(false);
				firstChargeActor.start();
				LibGdxGame.me.screen.stage.addActor(firstChargeActor);
			}
		}
		
		 
		public void runParticle()
		{					
			if (YDGameCanvas.gameStatus == 10) {
				
				if (goldEffect.isComplete()) {
					goldActor.limit();
					goldActor.start();
				}
				
				if (jewelEffect.isComplete()) {
					jewelActor.limit();
					jewelActor.start();
				}
		
				
				if (achieveEffect.isComplete()) {
					achieveActor.limit();
					achieveActor.start();
				}
				
				if (optionEffect.isComplete()) {
					optionActor.limit();
					optionActor.start();
				}
				
				if (shopEffect.isComplete()) {
					shopActor.limit();
					shopActor.start();
				}
				
				if (jiahaoEffect.isComplete()) {
					jiahaoActor.limit();
					jiahaoActor.start();
				}
				
				if (jiahaoEffect2.isComplete()) {
					jiahaoActor2.limit();
					jiahaoActor2.start();
				}
				
				if (vipEffect.isComplete()) {
					vipActor.limit();
					vipActor.start();
				}
				
				if (firstChargeEffect.isComplete()) {
					firstChargeActor.limit();
					firstChargeActor.start();
				}
							
										
			}			
			
		
		}
			
		public void setParticleVisible(boolean bV) {

			if (goldActor != null)
				goldActor.setVisible(bV);
			if (jewelActor != null)
				jewelActor.setVisible(bV);			
			if (jiahaoActor != null)
				jiahaoActor.setVisible(bV);
			if (jiahaoActor2 != null)
				jiahaoActor2.setVisible(bV);
			
			if(vipActor!=null&&iGameModel!=2)
				vipActor.setVisible(bV);	
			if (achieveActor != null)
				achieveActor.setVisible(bV);
			if (shopActor != null)
				shopActor.setVisible(bV);
			
			if(firstChargeActor!=null&&!bFirstCharge&&iGameModel!=2)
				firstChargeActor.setVisible(bV);	
			
			if(optionActor!=null)
				optionActor.setVisible(bV);	
		}	

}
