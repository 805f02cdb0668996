package com.torvoTro.GameMenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTools;

public class GameMainMenu extends GameMenuInterface {

	public ScrollPane shopWeaponPanel;

	public String sRoleCrt[][],sRoleHp[][],sRoleRecover[][];
	public String sGunInfo[][][];
	String sGunStar[][];
	public int iRoleGuns[][],roleProperty[];
	public int iGameModel,m_index;
	float fScaleBox;

	/**
	 * 商店中装备信息的x
	 */
	int iShopEquipX,iShopRoleX;

	/**
	 * 首充程序
	 */
	public void drawFirstCharge(){
		
		GameDrawTools.DrawNewImage(326,GameTools.setOffX+640,360 , 2, 0, 53, 1,1, 255);
		GameDrawTools.DrawNewImage(656, GameTools.setOffX+640, 400, 2, 0, 530, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(676, GameTools.setOffX+640, 360, 2, 0, 531, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(657, GameTools.setOffX+640+20, 135, 2, 0, 531, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(663, GameTools.setOffX+640, 640, 2, 0, 530, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(615, GameTools.setOffX+1050, 170, 2, 0, 531, 1, 1, 255);
		
		ctrl_firstcharge();
		
	}

	boolean isPress;
	/**
	 * 控制首充
	 */
	void ctrl_firstcharge(){
		
		int ctr_rect[][]={
				
			{1000, 120, 100, 100},{520, 590, 240, 100},
			
		};
		
		int x=Gdx.input.getX();
		int y=Gdx.input.getY();
		
		if(Gdx.input.justTouched()){
			
			int i=getPoint(ctr_rect, x, y);
			m_index=i;
			isPress=true;
			
		}
		
		if(!Gdx.input.isTouched()&&isPress){
			isPress=false;
			int id=getPoint(ctr_rect, x, y);
			m_index=id;
			switch (id) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23,false); 
				resetBox();
				setST(YDGameCanvas.lastStatus);
				break;
			case 1:
				YDGameCanvas.instance.waf.StartWav(23,false); 
				//首冲
				com.torvoTro.GameEngine.DoGameBilling.sendGameBilling(9);
				break;

			}
			
		}
		
	}
	
	
	/**
	 * 商店礼包程序
	 */
	public void drawShopGiftBox(){
		
		if(shopWeaponPanel!=null)shopWeaponPanel.setVisible(false);
		
		GameDrawTools.DrawNewImage(326,GameTools.setOffX+640,360 , 2, 0, 530, 1,1, 255);
		GameDrawTools.DrawNewImage(661, GameTools.setOffX+640, 400, 2, 0, 530, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(676, GameTools.setOffX+640, 360, 2, 0, 531, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(662, GameTools.setOffX+640+10, 135, 2, 0, 531, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(663, GameTools.setOffX+640, 640, 2, 0, 530, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(615, GameTools.setOffX+1050, 170, 2, 0, 531, 1, 1, 255);
		
		ctrl_shopbox();
		
	}    

	/**
	 * 控制商店的礼包  是否 打开  背包  
	 */
	void ctrl_shopbox(){
		
		int ctr_rect[][]={
				
			{1000, 120, 100, 100},{520, 590, 240, 100},
			
		};
		
		int x=Gdx.input.getX();
		int y=Gdx.input.getY();
		
		if(Gdx.input.justTouched()){
			
			int i=getPoint(ctr_rect, x, y);
			m_index=i;
			isPress=true;
			
		}
		
		if(!Gdx.input.isTouched()&&isPress){
			isPress=false;
			int id=getPoint(ctr_rect, x, y);
			m_index=id;
			switch (id) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23,false); 		
				setST((byte)12);
				resetBox();
				if(iShopPiece==0)shopWeaponPanel.setVisible(true);
				break;
			case 1:
				YDGameCanvas.instance.waf.StartWav(23,false); 
				//商店礼包
				com.torvoTro.GameEngine.DoGameBilling.sendGameBilling(11);
				break;

			}
			
		}
		
	}
	
	
	
	
	
	
//**********************************************  购买武器 ****************************************************************//	
	
	/**
	 * 执行商店中武器的显示和点击
	 */
	public void drawWeaponInCommon(){

		GameDrawTools.DrawNewImage(326,GameTools.setOffX+640,360, 2, 0, 1400, 1,1, 255);		
		GameDrawTools.DrawNewImage(677, GameTools.setOffX+640, 400, 2, 0, 1400,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(676, GameTools.setOffX+640, 360, 2, 0, 1401,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(678, GameTools.setOffX+640-5, 135, 2, 0, 1401,fScaleBox ,fScaleBox, 255);		
		GameDrawTools.DrawNewImage(663, GameTools.setOffX+640, 640, 2, 0, 1400,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(778, GameTools.setOffX+220+790, 613, 2, 0, 1401, 1,1, 255);
		GameNumberTools.drawNumber(649, 20,GameTools.setOffX+ 250+780, 600, 21, -2, 0, 1401, 26);
		GameDrawTools.DrawNewImage(615, GameTools.setOffX+1050, 170, 2, 0, 1401, 1,1,255);
		
		ctrl_weaponincommon();
		
	}
	
	/**
	 * 执行商店中武器的显示和点击
	 */
	public void drawWeaponInDark(){

		GameDrawTools.DrawNewImage(326,GameTools.setOffX+640,360, 2, 0, 1400, 1,1, 255);		
		GameDrawTools.DrawNewImage(689, GameTools.setOffX+640, 400, 2, 0, 1400,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(676, GameTools.setOffX+640, 360, 2, 0, 1401,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(690, GameTools.setOffX+640, 140, 2, 0, 1401,fScaleBox ,fScaleBox, 255);		
		GameDrawTools.DrawNewImage(663, GameTools.setOffX+640, 640, 2, 0, 1400,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(778, GameTools.setOffX+220+790, 613, 2, 0, 1401, 1,1, 255);
		GameNumberTools.drawNumber(649, 15,GameTools.setOffX+ 250+780, 600, 21, -2, 0, 1401, 26);
		GameDrawTools.DrawNewImage(615, GameTools.setOffX+1050, 170, 2, 0, 1401, 1,1,255);
		
		ctrl_weaponincommon();
		
	}
	
	void ctrl_weaponincommon(){

		int ctr_rect[][]={
				
			{1000, 120, 100, 100},{520, 590, 240, 100},
			
		};
		
		int x=Gdx.input.getX();
		int y=Gdx.input.getY();
		
		if(Gdx.input.justTouched()){
			
			int i=getPoint(ctr_rect, x, y);
			m_index=i;
			isPress=true;
			
		}
		
		if(!Gdx.input.isTouched()&&isPress){
			isPress=false;
			int id=getPoint(ctr_rect, x, y);
			m_index=id;
			switch (id) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23,false); 
				resetBox();
				setST((byte)18);
				break;
			case 1:
				YDGameCanvas.instance.waf.StartWav(23,false); 
				//购买武器
				if(iGameModel==0||iGameModel==2)com.torvoTro.GameEngine.DoGameBilling.sendGameBilling(8);
				else if(iGameModel==1)com.torvoTro.GameEngine.DoGameBilling.sendGameBilling(10);
				break;

			}
			
		}
		
	
		
	}
	/**
	 * 记录当前的枪
	 */
	public int iGunChose,iShopPiece;
	
	
	void refreshGunShowInfo(){
		//控制枪的升级 和 增加品质
			
		//是否可以升级  或者 新增加武器品质
			//绿变蓝变紫
		if(Integer.parseInt(sGunInfo[iGunChose][0][12].trim())>1)
		GameDrawTools.DrawNewImage(Integer.parseInt(sGunInfo[iGunChose][0][12].trim())-2+513, GameTools.setOffX+665+iShopEquipX, 240, 2, 0, 40, 1, 1, 255);		
		
		GameDrawTools.DrawNewImage(iGunChose+484, GameTools.setOffX+500+iShopEquipX, 210, 0, 0, 42, 1, 1, 255);
		//枪的星星				
		for(int i=0;i<Integer.parseInt(sGunStar[0][iGunChose].trim());i++)
		GameDrawTools.DrawNewImage(518, GameTools.setOffX+520+i*55+iShopEquipX,280 , 2, 0, 42, 0.4f, 0.4f, 255);
		
		//描述伤害文字
		GameDrawTools.DrawNewImage(477, GameTools.setOffX+510+iShopEquipX, 330, 2, 0, 42, 1, 1, 255);
		//描述伤害条
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+690+iShopEquipX, 330, 2, 0, 42, 1, 1, 255);
		int len=Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]-(iRoleGuns[0][iGunChose]>0?1:0)][3].trim());
		GameDrawTools.add_Image(360, GameTools.setOffX+540+iShopEquipX, 320,0 , 0, len*295/100, 20, 0, 0, 100);
				
		//描述射速文字
		GameDrawTools.DrawNewImage(478, GameTools.setOffX+510+iShopEquipX, 395, 2, 0, 42, 1, 1, 255);
		//描述射速条
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+690+iShopEquipX, 395, 2, 0, 42, 1, 1, 255);
		len=Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]-(iRoleGuns[0][iGunChose]>0?1:0)][5].trim());
		GameDrawTools.add_Image(361, GameTools.setOffX+540+iShopEquipX, 385,0 , 0, len*295/100, 20, 0, 0, 100);
		
		//描述弹夹文字
		GameDrawTools.DrawNewImage(479, GameTools.setOffX+510+iShopEquipX, 460, 2, 0, 42, 1, 1, 255);
		//描述弹夹条
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+690+iShopEquipX, 460, 2, 0, 42, 1, 1, 255);
		len=Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]-(iRoleGuns[0][iGunChose]>0?1:0)][4].trim());
		GameDrawTools.add_Image(362, GameTools.setOffX+540+iShopEquipX, 450,0 , 0, len*295/100, 20, 0, 0, 100);
	
				
		if(iRoleGuns[0][iGunChose]>0){
			
			//升级
			GameDrawTools.DrawNewImage(532, 
					GameTools.setOffX+500+GameTools.getImage(iGunChose+484).getWidth()+iShopEquipX, 225, 0, 0, 42, 0.8f, 0.8f, 255);
			GameNumberTools.drawNumber(511, iRoleGuns[0][iGunChose], GameTools.setOffX+500+GameTools.getImage(iGunChose+484).getWidth()+60+iShopEquipX, 228, 22, -2, 0, 100, 25);
			
			
			GameDrawTools.DrawNewImage(433, GameTools.setOffX+800-40+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			GameDrawTools.DrawNewImage(433, GameTools.setOffX+650-80+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			if(iRoleGuns[0][iGunChose]<Integer.parseInt(sGunInfo[iGunChose][0][7].trim())){
				//可以升级		
				GameDrawTools.DrawNewImage(437, GameTools.setOffX+650-80+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
				
				int type=Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]][13].trim());
				int price=Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]][1].trim());
				//描述价格
				GameDrawTools.DrawNewImage(type==0?318:315, GameTools.setOffX+620-80+iShopEquipX, 575, 2, 0, 42, 0.5f, 0.5f, 255);
				GameNumberTools.drawNumber(511, price, GameTools.setOffX+630-80+iShopEquipX, 560, 22, -2, 0, 100, 25);
				
			}else{
				//不能升级
				GameDrawTools.DrawNewImage(508, GameTools.setOffX+650-80+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			}
			
			if(iRoleGuns[1][iGunChose]>0)
				GameDrawTools.DrawNewImage(481, GameTools.setOffX+800-40+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			else GameDrawTools.DrawNewImage(480, GameTools.setOffX+800-40+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
		
		}else{
			//获得
			
			GameDrawTools.DrawNewImage(433, GameTools.setOffX+730-60+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			GameDrawTools.DrawNewImage(432, GameTools.setOffX+730-60+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			
			//描述价格
			int type=Integer.parseInt(sGunInfo[iGunChose][0][10].trim());
			int price=Integer.parseInt(sGunInfo[iGunChose][0][11].trim());
			if(type==0){
			GameDrawTools.DrawNewImage(type==0?318:type==1?315:778, GameTools.setOffX+675-60+iShopEquipX, 570, 2, 0, 42, 0.5f, 0.5f, 255);
			GameNumberTools.drawNumber(216, price, GameTools.setOffX+685+(type==1?10:0)-60+iShopEquipX, 555, 26, -2, 0, 100, 28);
			}else if(type==1){
				GameDrawTools.DrawNewImage(type==0?318:type==1?315:778, GameTools.setOffX+675-60+iShopEquipX, 570, 2, 0, 42, 0.5f, 0.5f, 255);
				GameNumberTools.drawNumber(216, price, GameTools.setOffX+685+(type==1?10:0)-60+iShopEquipX, 555, 26, -2, 0, 100, 28);
			}else if(type==2){
				GameDrawTools.DrawNewImage(778, GameTools.setOffX+615+iShopEquipX+180, 545, 2, 0, 55, 1, 1, 255);
				GameNumberTools.drawNumber(649, 20, GameTools.setOffX+630+iShopEquipX+180, 530, 21, -2, 0, 55, 26);
				
				
			}
			
		}
		
		iShopEquipX-=50;
	
		if(iShopEquipX<=0)iShopEquipX=0;
		
		
		
	}
	
//************************************************************** 	角色升级 ********************************************* //
	
	/**
	 * 显示商店中的角色的等级信息
	 */
	public void drawRoleLev(){
		
		//显示三个属性的等级
		
		GameDrawTools.DrawNewImage(391, GameTools.setOffX+830+iShopRoleX, 410, 2, 0, 42, 1, 1, 255);
		GameDrawTools.DrawNewImage(610, GameTools.setOffX+830+iShopRoleX, 410, 2, 0, 42, 1, 1, 255);
		GameDrawTools.DrawNewImage(422, GameTools.setOffX+830+iShopRoleX, 270, 2, 0, 42, 1, 1, 255);
	
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+830+iShopRoleX, 380, 2, 0, 42, 1, 1, 255);
		GameDrawTools.add_ImageAlpha(360,GameTools.setOffX+682+iShopRoleX,371, 0,0, Integer.parseInt(sRoleHp[roleProperty[0]-1][3].trim())*295/100, 20, 0, 0, 42, 1, 1, 255);
		
		
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+830+iShopRoleX, 470, 2, 0, 42, 1, 1, 255);
		GameDrawTools.add_ImageAlpha(361,GameTools.setOffX+682+iShopRoleX, 460, 0,0, Integer.parseInt(sRoleRecover[roleProperty[1]-1][3].trim())*295/100, 20, 0, 0, 42, 1, 1, 255);
		
		
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+830+iShopRoleX, 560, 2, 0, 42, 1, 1, 255);
		GameDrawTools.add_ImageAlpha(362,GameTools.setOffX+682+iShopRoleX, 551, 0,0, Integer.parseInt(sRoleCrt[roleProperty[2]-1][3].trim())*295/100, 20, 0, 0, 42, 1, 1, 255);
		
		//显示关闭按钮
		GameDrawTools.DrawNewImage(325, GameTools.setOffX+1160, 670, 2, 0, 43, 1, 1, 255);
		
		for(int i=0;i<3;i++){
			
			GameDrawTools.DrawNewImage(423+i, GameTools.setOffX+745+iShopRoleX, i*90+340, 2, 0, 43, 1, 1, 255);
			GameDrawTools.DrawNewImage(426, GameTools.setOffX+920+iShopRoleX, i*90+340, 2, 0, 43, 1, 1, 255);
			String temp[][];
			if(i==0)temp=sRoleHp;
			else if(i==1)temp=sRoleRecover;
			else temp=sRoleCrt;
			if(roleProperty[i]<Integer.parseInt(temp[0][1].trim())){
				//可以升级
				GameDrawTools.DrawNewImage(428, GameTools.setOffX+920+iShopRoleX, i*90+340, 2, 0, 43, 1, 1, 255);
				int type=0;
				int price=Integer.parseInt(temp[roleProperty[i]][2].trim());
				
				//描述价格
				GameDrawTools.DrawNewImage(type==0?318:315,  GameTools.setOffX+970+iShopRoleX, i*90+345, 2, 0, 43, 0.5f, 0.5f, 255);
				GameNumberTools.drawNumber(511, price, GameTools.setOffX+980+iShopRoleX,i*90+330 , 22, -2, 0, 100, 25);
				
			
			}else {
				GameDrawTools.DrawNewImage(508, GameTools.setOffX+920+iShopRoleX, i*90+340, 2, 0, 43, 1, 1, 255);
			}
			
					
		}
		
		iShopRoleX-=50;
		if(iShopRoleX<=0)iShopRoleX=0;
		
		
		
	}

	

}
