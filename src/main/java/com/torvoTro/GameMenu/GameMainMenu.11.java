package com.torvoTro.GameMenu;

import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameRandomTools;
import com.torvoTro.GameTools.GameTools;
import java.util.Vector;

/*
 * This file holds part of the GameMainMenu class. It covers drawing the pet shop,
 * the shop's sliding and flutter effects, and the helpers that manage shop items.
 */
public class GameMainMenu extends GameMenuInterface {
	
	
	
	int iPetChose; //当前选中的宠物
	public String sPet[][][] = new String[5][][]; // 所有宠物
	public int iPetGet[][];			// 宠物得到情况
	public int iPetEquip[][];		//宠物背包
	public int iPetPiece[];			//宠物碎片
	
	//移动相关设置
	int iShopEquipX;
	int iShopRoleX;
	int iShopPetX;
	
	Vector<int[]> shopItem;			//物品飘动
	
	
	public void drawShopPet() {
		 GameDrawTools.DrawNewImage(363, GameTools.setOffX + (870+iShopPetX), 380, 2,0, 2,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(604, GameTools.setOffX + (870+iShopPetX), 380, 2,0, 2,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(605+iPetChose, GameTools.setOffX + (870+iShopPetX), 320, 2,0, 2,1.0f,1.0f,255);
		 int model=0;
		 switch(iPetChose){
		 case 0:
			 if(iPetGet[0][iPetChose] < Integer.parseInt(sPet[iPetChose][0][2])){
				 model = iPetGet[0][iPetChose];
			 }else{
				 model = iPetGet[0][iPetChose] -1;
			 }
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][6].trim())/30, GameTools.setOffX + 920+iShopPetX, 312, 20, -2, 0, 100, 30);
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][5].trim()), GameTools.setOffX + 690+iShopPetX, 372, 20, -2, 0, 100, 30);
			 if(iPetGet[0][iPetChose]>0)
				 {
					 GameDrawTools.DrawNewImage(532, GameTools.setOffX + 920+iShopPetX, 250, 0, 0, 42,0.8f,0.8f,255);
					 GameNumberTools.drawNumber(511, iPetGet[0][iPetChose], GameTools.setOffX + 920+iShopPetX+60, 253, 22, -2, 0, 100, 25);
				 }
			 break;
		 case 1:
			 if(iPetGet[0][iPetChose] < Integer.parseInt(sPet[iPetChose][0][2])){
				 model = iPetGet[0][iPetChose];
			 }else{
				 model = iPetGet[0][iPetChose] -1;
			 }
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][6].trim())/30,GameTools.setOffX + 920+iShopPetX, 312, 20, -2, 0, 100, 30);
			 if(iPetGet[0][iPetChose]>0)
			 {
				 GameDrawTools.DrawNewImage(532, GameTools.setOffX + 970+iShopPetX, 250, 0, 0, 42,0.8f,0.8f,255);
				 GameNumberTools.drawNumber(511, iPetGet[0][iPetChose], GameTools.setOffX + 970+iShopPetX+60, 253, 22, -2, 0, 100, 25);
			 }
			 break;
		 case 2:
			 if(iPetGet[0][iPetChose] < Integer.parseInt(sPet[iPetChose][0][2])){
				 model = iPetGet[0][iPetChose];
			 }else{
				 model = iPetGet[0][iPetChose] -1;
			 }
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][6].trim())/30, GameTools.setOffX + 920+iShopPetX, 312, 20, -2, 0, 100, 30);
			 if(iPetGet[0][iPetChose]>0)
			 {
				 GameDrawTools.DrawNewImage(532, GameTools.setOffX + 980+iShopPetX, 250, 0, 0, 42,0.8f,0.8f,255);
				 GameNumberTools.drawNumber(511, iPetGet[0][iPetChose], GameTools.setOffX + 980+iShopPetX+60, 253, 22, -2, 0, 100, 25);
			 }
			 
			 break;
		 case 3:
			 if(iPetGet[0][iPetChose] < Integer.parseInt(sPet[iPetChose][0][2])){
				 model = iPetGet[0][iPetChose];
			 }else{
				 model = iPetGet[0][iPetChose] -1;
			 }
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][6].trim())/30,GameTools.setOffX + 910+iShopPetX, 312, 20, -2, 0, 100, 30);
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][5].trim())/30,GameTools.setOffX + 900+iShopPetX, 372, 20, -2, 0, 100, 30);
			 if(iPetGet[0][iPetChose]>0){
				 GameDrawTools.DrawNewImage(532,GameTools.setOffX +  1000+iShopPetX, 250, 0, 0, 42,0.8f,0.8f,255);
				 GameNumberTools.drawNumber(511, iPetGet[0][iPetChose], GameTools.setOffX + 1000+iShopPetX+60, 253, 22, -2, 0, 100, 25);
			 }else
				 GameDrawTools.DrawNewImage(801, GameTools.setOffX + 870+iShopPetX, 515, 2,0, 42,1.0f,1.0f,255);
			 break;
		 case 4:
			 if(iPetGet[0][iPetChose] < Integer.parseInt(sPet[iPetChose][0][2])){
				 model = iPetGet[0][iPetChose];
			 }else{
				 model = iPetGet[0][iPetChose] -1;
			 }
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][6].trim())/30, GameTools.setOffX + 920+iShopPetX, 312, 20, -2, 0, 100, 30);
			 if(iPetGet[0][iPetChose]>0)
			  {
				  GameDrawTools.DrawNewImage(532, GameTools.setOffX + 990+iShopPetX, 250, 0, 0, 42,0.8f,0.8f,255);
				  GameNumberTools.drawNumber(511, iPetGet[0][iPetChose], GameTools.setOffX + 990+iShopPetX+60, 253, 22, -2, 0, 100, 25);
			  }
			 break;
		 }
		 for(int i=0;i<4;i++){
			 GameDrawTools.DrawNewImage(147, GameTools.setOffX + (520+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);	
			 if(i == 0){
				 GameDrawTools.DrawNewImage(684, GameTools.setOffX + (520+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);
			 }else if (i<=2)
				 GameDrawTools.DrawNewImage(685, GameTools.setOffX + (520+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);
			 else 
				 GameDrawTools.DrawNewImage(686, GameTools.setOffX + (520+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);
			 GameDrawTools.DrawNewImage(148, GameTools.setOffX + (520+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);
			 switch(iPetEquip[0][i]){
			 case 0:
					if(i==1){
					GameDrawTools.add_Image(195, GameTools.setOffX + 485+iShopPetX, 210+(i*105), 0, 46, 95, 45,  2, 0, 35);
					GameDrawTools.add_Image(195, GameTools.setOffX + 565+iShopPetX, 210+(i*105), 0, 0, 78, 42,  2, 0, 35);
					}else{
					GameDrawTools.DrawNewImage(196, GameTools.setOffX + (480+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);	
					GameDrawTools.add_Image(195, GameTools.setOffX + 540+iShopPetX, 210+(i*105), 0, 0, 78, 42,  2, 0, 35);
					}
				 break;
			 case 1:
				 if(iPetEquip[1][i]>0)GameDrawTools.DrawNewImage(679+iPetEquip[1][i]-1, GameTools.setOffX + (520+iShopPetX-10), 205+(i*105), 2,0, 35,1.0f,1.0f,255);
				 break;
			 }
		 }
		 for(int i=0;i<5;i++){
			 GameDrawTools.DrawNewImage(353, GameTools.setOffX + 220+(i*190), 640, 2,0, 35,1.0f,1.0f,255);
			 GameDrawTools.DrawNewImage(510, GameTools.setOffX + 220+(i*190), 640, 2,0, 35,0.95f,0.95f,255);
			 if(i==iPetChose) GameDrawTools.DrawNewImage(25, GameTools.setOffX + 220+(i*190), 640, 2,0, 35,0.95f,0.95f,255);
			 for(int j=0;j<4;j++){
				 if(iPetEquip[1][j]>0 && iPetEquip[1][j]-1==i){
					 GameDrawTools.DrawNewImage(799, GameTools.setOffX + 245+(i*190), 600, 2,0, 36,1.0f,1.0f,255);
					 break;
				 }
			 }
		 }
		 GameDrawTools.DrawNewImage(187, GameTools.setOffX + 220+0, 630, 2,0, 35,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(188, GameTools.setOffX + 220+190+8, 628, 2,0, 35,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(189, GameTools.setOffX + 220+380+10, 640, 2,0, 35,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(190, GameTools.setOffX + 220+570, 640, 2,0, 35,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(191, GameTools.setOffX + 220+760+6, 630, 2,0, 35,1.0f,1.0f,255);
		 if(iPetGet[0][iPetChose]>0){
			 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (810-20+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
			 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (930+20+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
			 if(iPetGet[0][iPetChose]<Integer.parseInt(sPet[iPetChose][0][2].trim())){
				GameDrawTools.DrawNewImage(437, GameTools.setOffX + (930+20+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				int price = Integer.parseInt(sPet[iPetChose][iPetGet[0][iPetChose]][4].trim());
				int num =Integer.parseInt(sPet[iPetChose][iPetGet[0][iPetChose]][3].trim());
				GameDrawTools.DrawNewImage(price==0?318:315, GameTools.setOffX + (860+50+iShopPetX), 520, 2,0, 42,0.5f,0.5f,255);
				GameNumberTools.drawNumber(511, num,GameTools.setOffX + (860+70)+iShopPetX, 505, 22, -2, 0, 100, 25);
			 }else GameDrawTools.DrawNewImage(508, GameTools.setOffX + (860+90+iShopPetX), 470, 2,0,  42,1.0f,1.0f,255);
			 if(iPetGet[1][iPetChose]>0)
				 GameDrawTools.DrawNewImage(436, GameTools.setOffX + (810-20+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
			 else 
				 GameDrawTools.DrawNewImage(435, GameTools.setOffX + (810-20+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
		 }else{
			 int price = Integer.parseInt(sPet[iPetChose][0][7].trim());
			 int num =Integer.parseInt(sPet[iPetChose][0][8].trim());
			 if(iPetChose==1 || iPetChose==2){
				 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (790+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				 GameDrawTools.DrawNewImage(432, GameTools.setOffX + (790+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				 
				 GameDrawTools.DrawNewImage(price==0?318:315, GameTools.setOffX + (750+iShopPetX), 520, 2,0, 42,0.5f,0.5f,255);
				 GameNumberTools.drawNumber(511, num,GameTools.setOffX + (750+20)+iShopPetX, 505, 22, -2, 0, 100, 25);
				 
				 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (950+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				 GameDrawTools.DrawNewImage(4, GameTools.setOffX + (950+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				 
				 GameDrawTools.DrawNewImage(iPetChose==1?151:168, GameTools.setOffX + (900+iShopPetX), 522, 2,0, 2,0.6f,0.6f,255);
				 GameNumberTools.drawNumber(577, iPetPiece[iPetChose-1], GameTools.setOffX + (950-20+iShopPetX), 510, 20, -2, 0, 100, 30);
				 GameDrawTools.DrawNewImage(154, GameTools.setOffX + (967+18+iShopPetX), 525, 2,0, 42,0.8f,0.8f,255);
				 GameNumberTools.drawNumber(511, 120, GameTools.setOffX + (970+20+iShopPetX), 510, 22, -2, 0, 100, 25);
			 }else{
				 if(iPetChose==0 || iPetChose==3){ 
					 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (870+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
					 GameDrawTools.DrawNewImage(641, GameTools.setOffX + (870+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				 }	 else{
					 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (870+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
					 GameDrawTools.DrawNewImage(432, GameTools.setOffX + (870+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
					 if(price==0){
						 GameDrawTools.DrawNewImage(318, GameTools.setOffX + (840+iShopPetX), 520, 2,0, 42,0.5f,0.5f,255);
					 }else if(price==1) GameDrawTools.DrawNewImage(315, GameTools.setOffX + (840+iShopPetX), 520, 2,0, 42,0.5f,0.5f,255);
					 else if (price==2) {
							GameDrawTools.DrawNewImage(778, GameTools.setOffX + (840+iShopPetX)+155, 512, 2,0,55,1.0f,1.0f,255);
							GameNumberTools.drawNumber(649,8, GameTools.setOffX + (840+iShopPetX)+170, 500, 21, -2, 0, 55, 26); 
					 }else if(price==5){
						 GameDrawTools.DrawNewImage(357, GameTools.setOffX + (840+iShopPetX), 520, 2,0, 42,0.5f,0.5f,255);
					 }
					 if(price!=2){
						GameNumberTools.drawNumber(511, num,GameTools.setOffX + (840+20)+iShopPetX, 505, 22, -2, 0, 100, 25);
					 }
				 } 
			 }
		 }
		 iShopPetX-=50;
		 if(iShopPetX <=0) iShopPetX=0;
		 GameDrawTools.DrawNewImage(325, GameTools.setOffX + (1160), 670, 2,0, 3,1.0f, 1.0f,255);
	
	}
	
	void resetShopRunAction(int model)
	{
		switch(model){
		case -1: iShopEquipX=450;iShopRoleX=450;iShopPetX=450;break;
		case 0:iShopEquipX=450;break; 
		case 1:iShopRoleX=450;break;
		case 2:iShopPetX=450;break;
		case 3:iShopEquipX=450;iShopRoleX=450;iShopPetX=450;break;
		case 4:iShopEquipX=450;iShopRoleX=450;iShopPetX=450;break;
		}	
	}
	public void drawParticleEff(int model){
		shopFlutter();
 		for(int i=0;i<shopItem.size();i++){
			int temp[] = shopItem.elementAt(i);
			GameDrawTools.DrawNewImage(temp[2], temp[0], temp[1],0,0,model,1.0f,1.0f,255);
		}
	}	

	void shopFlutter(){
		int imgs[] = {118, 119, 120, 121, 122};
		int x = GameTools.setOffX + 1280;
		switch(GameRandomTools.result(0,30)){//随机生成飘动物品
		case 0:
			int y = GameRandomTools.result(0, 360);
			int imgId = imgs[GameRandomTools.result(0, 5)];
			addItemFlutter(x, y, imgId, y + y / 2, 0, 0, 0, 0, 0, 0);
			break;
		}
		for(int i = 0; i < shopItem.size(); i++) {
			int temp[] = shopItem.elementAt(i);
			int tmp[] = getFireSpeed(temp[0], temp[1], GameTools.setOffX - 400, temp[3], 100);
			temp[0] = temp[0] + tmp[0];
			temp[1] = temp[1] + tmp[1];
			if(temp[0] <= GameTools.setOffX - 100 || temp[1] >= 720 || temp[1] >= 550) {
				shopItem.removeElementAt(i);
			}
		}
	}	
	
	public static int[] getFireSpeed(int sx, int sy, int ex, int ey, int lot) {
		int[] temp = new int[2];
		temp[0] = (ex - sx) / lot;
		temp[1] = (ey - sy) / (lot / 2);
		if(temp[0] == 0 && temp[1] == 0) {
			temp[0] = 15;
			temp[1] = 15;
		}
		return temp;
	}
	
	public void addItemFlutter(int x, int y, int id, int color, int w, int h, int foodGroup, int star_end, int extra1, int extra2) {
		int[] temp = {x,y,id,color,w,h,foodGroup,star_end,extra1,extra2,0,0,0};
		shopItem.addElement(temp);
	}


}
