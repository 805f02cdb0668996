package com.torvoTro.GameEngine;
import com.torvoTro.GameTools.GameTools;
import java.util.Vector;

public class GameEngine {
	public YDGameRole role;
	public BulletManager bullet;
	public Vector<BulletManager> roleShot;
	public Vector<EnemyManager> enemys;
	public Vector<GamePet> pets;
	GamePet pet;
	public GameEffect effect;
	int[][] jiguangGun={{12,11,10,9,8},{9,8,7,5,5}};
	public boolean bInCrtStatus;
	//添加角色发射子弹
	void addEBullet(int t){
		switch(t){
		case 0://星雄H1
		case 1://伽云龙H2
		case 2://突袭者H3
		case 3://加特林
			role.addBullet(role.x, role.y, 1000+t, role.iNeg, 0, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[t][YDGameCanvas.menu.iRoleGuns[0][t]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[t][YDGameCanvas.menu.iRoleGuns[0][t]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[t][YDGameCanvas.menu.iRoleGuns[0][t]-1][3].trim()))), 0, 0, role.iNeg==1?1:-1);
			break;
		case 4://光谱L1
			role.addBullet(role.x+(role.iNeg==1?125:-125), role.y-20+13, 1004, role.iNeg, 28, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[4][YDGameCanvas.menu.iRoleGuns[0][4]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[4][YDGameCanvas.menu.iRoleGuns[0][4]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[4][YDGameCanvas.menu.iRoleGuns[0][4]-1][3].trim()))), 0, 0, role.iNeg==1?1:-1);
			break;
		case 5://激光L2
			role.addBullet(role.x+(role.iNeg==1?165:-75), role.y+10, 1005, role.iNeg, 25, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[5][YDGameCanvas.menu.iRoleGuns[0][5]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(jiguangGun[0][YDGameCanvas.menu.iRoleGuns[0][5]-1])),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(jiguangGun[0][YDGameCanvas.menu.iRoleGuns[0][5]-1])), 0, 0, role.iNeg==1?1:-1);
			break;
		case 6://战术L
			role.addBullet(role.x+(role.iNeg==1?210:-210), role.y-10, 1006, role.iNeg, 0, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[6][YDGameCanvas.menu.iRoleGuns[0][6]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[6][YDGameCanvas.menu.iRoleGuns[0][6]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[6][YDGameCanvas.menu.iRoleGuns[0][6]-1][3].trim()))), 0, 0, role.iNeg==1?1:-1);
			break;
		case 7://轻机枪ML
			role.addBullet(role.x+(role.iNeg==1?125:-125), role.y-20, 1007, role.iNeg, 18, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[7][YDGameCanvas.menu.iRoleGuns[0][7]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[7][YDGameCanvas.menu.iRoleGuns[0][7]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[7][YDGameCanvas.menu.iRoleGuns[0][7]-1][3].trim()))),0 , 0, role.iNeg==1?1:-1);
			break;
		case 8://燃烧喷枪
			role.addBullet(role.x+(role.iNeg==1?80:-200), role.y-20, 1008, role.iNeg, 20, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[8][YDGameCanvas.menu.iRoleGuns[0][8]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[8][YDGameCanvas.menu.iRoleGuns[0][8]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[8][YDGameCanvas.menu.iRoleGuns[0][8]-1][3].trim()))),0 , 0, role.iNeg==1?1:-1);
			break;
		case 9://雷神Mar
			role.addBullet(role.x+(role.iNeg==1?180:-95), role.y+20, 1009, role.iNeg, 35, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[9][YDGameCanvas.menu.iRoleGuns[0][9]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[9][YDGameCanvas.menu.iRoleGuns[0][9]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[9][YDGameCanvas.menu.iRoleGuns[0][9]-1][3].trim()))), 0, 0, role.iNeg==1?1:-1);
			break;
		case 10://雷神Mlr
			role.addBullet(role.x+(role.iNeg==1?110:-110), role.y-10, 1010, role.iNeg, 0, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[10][YDGameCanvas.menu.iRoleGuns[0][10]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[10][YDGameCanvas.menu.iRoleGuns[0][10]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[10][YDGameCanvas.menu.iRoleGuns[0][10]-1][3].trim()))),0 , 0, role.iNeg==1?1:-1);
			break;
		case 11://鳄龙龙光枪
			role.addBullet(role.x+(role.iNeg==1?190:-60), role.y+0, 1011, role.iNeg, 20, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[11][YDGameCanvas.menu.iRoleGuns[0][11]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[11][YDGameCanvas.menu.iRoleGuns[0][11]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[11][YDGameCanvas.menu.iRoleGuns[0][11]-1][3].trim()))),0 , 0, role.iNeg==1?1:-1);
			break;
		case 12://泰坦
			role.addBullet(role.x+(role.iNeg==1?125:-125), role.y+0, 1012, role.iNeg, 0, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[12][YDGameCanvas.menu.iRoleGuns[0][12]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[12][YDGameCanvas.menu.iRoleGuns[0][12]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[12][YDGameCanvas.menu.iRoleGuns[0][12]-1][3].trim()))),0 , 0, role.iNeg==1?1:-1);
			
			break;
		}
	}
	public void addShopShowBullet(int t){
		switch(t){
		case 4://光谱L1
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+125, role.iShopShowRoleY-20+15, 1004, role.iNeg, 18, 0, (int)(0), (int)(0), 0, 0, 1);
			break;
		case 5://激光L2
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+165, role.iShopShowRoleY+10, 1005, role.iNeg, 20, 0, 0, 0, 0, 0, 1);
			break;
		case 6://战术L
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+210, role.iShopShowRoleY-10, 1006, role.iNeg, 0, 0, 0, 0, 0, 0, 1);
			break;
		case 7://轻机枪ML
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+125, role.iShopShowRoleY-20, 1007, role.iNeg, 15, 0, 0, 0, 0, 0, 1);
			break;
		case 8://燃烧喷枪
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+70, role.iShopShowRoleY-10, 1008, role.iNeg, 18, 0, 0, 0, 0, 0, 1);
			break;
		case 9://雷神Mar
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+150, role.iShopShowRoleY+20, 1009, role.iNeg, 30, 0, 0, 0, 0, 0, 1);
			break;
		case 10://雷神Mlr
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+110, role.iShopShowRoleY-10, 1010, role.iNeg, 0, 0, 0, 0, 0, 0, 1);
			break;
		case 11://鳄龙龙光枪
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+190, role.iShopShowRoleY+0, 1011, role.iNeg, 15, 0, 0, 0, 0, 0, 1);
			break;
		case 12://泰坦
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+125, role.iShopShowRoleY+5, 1012, role.iNeg, 0, 0, 0, 0, 0, 0, 1);
			break;
		case 0://星雄H1
		case 1://伽云龙H2
		case 2://突袭H3
		case 3://加特林
			break;
		}
	}
	public void addShopShowGunKouEff(int t){
		switch(t){
		case 4://光谱L1
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+160, role.iShopShowRoleY-21, (byte)42,0, 80, -1);
			break;
		case 5://激光L2
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+130, role.iShopShowRoleY-10, (byte)43,0, 80, -1);
			break;
		case 6://战术L
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+120, role.iShopShowRoleY-10, (byte)44,0, 80, -1);
			break;
		case 7://轻机枪ML
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+95, role.iShopShowRoleY-10, (byte)45,0, 80, -1);
			break;
		case 9://雷神Mar
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+130, role.iShopShowRoleY-30, (byte)47,0, 80,-1);
			break;
		case 11://鳄龙龙光枪
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+140, role.iShopShowRoleY-10, (byte)49,0, 80, -1);
			break;
		case 12://泰坦机枪
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+100, role.iShopShowRoleY-10, (byte)50,0, 80, -1);
			break;
		case 8://燃烧喷枪
		case 10://雷神Mlr
		case 0://星雄H1
		case 1://伽云龙H2
		case 2://突袭H3
		case 3://加特林
			break;
		}
	}
	public void BulletMove() {
		if(roleShot!=null){        //游戏角色子弹
			for(int i=0;i<roleShot.size();i++){
				BulletManager bh;
				bh=roleShot.elementAt(i);
				bh.moveShot();
			}	
		}
	}
	public void drawBullet() {
		if(roleShot!=null){
			BulletManager bh;
			for(int i=0;i<roleShot.size();i++){
				bh=roleShot.elementAt(i);
			}
		}
	}
	public void drawPet() {
		if(pets!=null){
			GamePet ph;
			for(int i=0;i<pets.size();i++){
				ph=pets.elementAt(i);
				ph.drawPet();
			}
		}
	}
	public void petMove(){
		if(pets.size()!=0){
			for(int i=0;i<pets.size();i++){
				GamePet ph;
				ph=pets.elementAt(i);
				ph.move();
			}
		}
	}
	public void drawEnemy() {
		if(enemys!=null){
			EnemyManager eh;
			for(int i=0;i<enemys.size();i++){
				eh=enemys.elementAt(i);
				eh.drawEnemy();
			}
		}
	}
}
