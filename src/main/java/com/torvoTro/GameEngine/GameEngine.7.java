package com.torvoTro.GameEngine;
import com.torvoTro.GameMenu.GameTeach;
import com.torvoTro.GameTools.GameRandomTools;
import com.torvoTro.GameTools.GameTimeTools;
import com.torvoTro.GameTools.GameTools;

import java.util.Vector;

public class GameEngine {
	public static GameEngine me;
	public Vector<EnemyManager> enemys;
	int[] iRunDistancePoint;
	// [3][length]
	int[][] iRunTimeDisIndex;
	GameEnemyData eneData;
	public int iGameTypeNum;
	public int iColdTime;
	int iWave;
	int iWaveIndex;
	int iTempDIr;
	int iAddEnemyType;
	int iGameTime;
	public int iShot;
	public int iEliteMonsterShot;
	public int iBossMonsterKill;
	public int iGameType;
	public int iProtectHp;
	public int iCarHp;
	public int iShitouHp;
	int iBossHp;
	public int iSkillNeg;
	public int iSkillTime;
	int iZhangaiwuCount;
	int iRobotX;
	int iRobotY;
	int iRobotDelay;
	int iOutX;
	int iOutY;
	int iWaveInLiveModel;
	public int iLiveModelWaveIndex = 0;
	public YDGameRole role;
	int iWaveLastTime;
	boolean[] bBoxDrop = new boolean[2];
	public GameTimeTools th;
	void addEnemy(){
		if(YDGameCanvas.gameStatus==22){
			return;
		}
		if(YDGameCanvas.menu.iGameModel==2){
			for(int i=0;i<iRunDistancePoint.length;i++){
				if(iColdTime>=(iRunDistancePoint[i])*30&&iRunTimeDisIndex[0][i]<=0){
					if(iRunTimeDisIndex[2][i]>0){
						iRunTimeDisIndex[2][i]--;
					}
					if(iRunTimeDisIndex[2][i]==0){
						if(iRunTimeDisIndex[1][i]>=eneData.enemyData[i].length){
							if(i==iRunDistancePoint.length-1){
								iZhangaiwuCount=0;
								for(int t=0;t<enemys.size();t++){
									EnemyManager enemya = enemys.elementAt(t);
									if(enemya.iEnemyType>=100&&enemya.iEnemyType<=108){
										iZhangaiwuCount++;
									}
								}
								if(enemys.size()==0||enemys.size()==iZhangaiwuCount){
									iRunTimeDisIndex[0][i]=1;
									iLiveModelWaveIndex++;
									iWaveInLiveModel++;
									bBoxDrop[1]=true;
									if(iLiveModelWaveIndex>27){
										iLiveModelWaveIndex=27;
									}
									switch(iLiveModelWaveIndex%3){
									case 0 :
									{
										eneData.enemyData=new int[][]{
												new int[]{2,10,2,2,2},
												new int[]{4,4,12,4},
												new int[]{7,7,16,17},
										};
										break;
									}
									case 1 :
									{
										eneData.enemyData=new int[][]{
												new int[]{1,1,12,1,1},
												new int[]{3,3,14,3},
												new int[]{6,15,6,16},
										};
										break;
									}
									case 2 :
									{
										eneData.enemyData=new int[][]{
												new int[]{3,3,11,3,3},
												new int[]{4,4,13,4},
												new int[]{17,5,5,15},
										};
										break;
									}
									default :
										break;
									}
									iRunTimeDisIndex=new int[3][iRunDistancePoint.length];
									break;
								}
								continue;
							}
							iRunTimeDisIndex[0][i]=1;
						}else{
							iTempDIr = GameRandomTools.result(0, 2);
							switch(eneData.enemyData[i][iRunTimeDisIndex[1][i]]){
							case 8 :
							case 18 :
								iOutY=role.y-45;
								break;
							case 20 :
								iOutY=role.y-45;
								break;
							case 21 :
								iOutY=role.y-45;
								break;
							case 22 :
								iOutY=role.y-65;
								break;
							default :
								iOutY=role.y+15;
								break;
							}
							if(iTempDIr==0){
								iOutX=GameTools.setOffX;
							}else if(iTempDIr==1){
								iOutX=GameTools.setOffX+1280;
							}
							switch(iTempDIr){
							case 0 :
								enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],false));
								break;
							case 1 :
								enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],true));
								break;
							}
							if(eneData.enemyData[iWave][iWaveIndex]>=20&&eneData.enemyData[iWave][iWaveIndex]<=23){
								YDGameCanvas.instance.waf.StartWav(45, false);
							}
							iRunTimeDisIndex[1][i]++;
							iRunTimeDisIndex[2][i]=50;
						}
					}
				}
			}
		}else{
			switch(iAddEnemyType){
			case 0:
				if (iGameTime>0) {
					iGameTime--;
				}
				if (iGameTime==0) {
					if(iWaveIndex>=eneData.enemyData[iWave].length){
						if(iWave!=eneData.enemyData.length-1){
							iZhangaiwuCount=0;
							for(int i=0;i<enemys.size();i++){
								EnemyManager enemy = enemys.elementAt(i);
								if((enemy.iEnemyType>=100&&enemy.iEnemyType<=108)||enemy.iEnemyType==23){
									iZhangaiwuCount++;
								}
							}
							if(enemys.size()==0||enemys.size()==iZhangaiwuCount){
								iWaveIndex=0;
								iWaveLastTime=0;
								if(iWave<eneData.enemyData.length-1){
									iWave++;
								}
							}
						}
						break;
					}
					iTempDIr = GameRandomTools.result(0, 2);
					getOutXY(eneData.enemyData[iWave][iWaveIndex]);
					if(GameTeach.iTeachStep<=3&&!GameTeach.bTeachEveryStep[3]){
						if (iWaveIndex==0&&iWave==0) {
							iTempDIr=0;
						}
					}
					if(YDGameCanvas.menu.iGameModel==0&&YDGameCanvas.menu.gameRank==1&&GameTeach.iTeachStep==12&&!GameTeach.bTeachEveryStep[12]){
						if (iWave==eneData.enemyData.length-1) {
							enemys.addElement(new EnemyManager(GameTools.setOffX+0,iOutY,eneData.enemyData[iWave][iWaveIndex],false));
							enemys.addElement(new EnemyManager(GameTools.setOffX+1280+200,iOutY,eneData.enemyData[iWave][iWaveIndex],true));
							enemys.addElement(new EnemyManager(GameTools.setOffX+1280,iOutY,eneData.enemyData[iWave][iWaveIndex],true));
						}else{
							switch(iTempDIr){
							case 0 :
								enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[iWave][iWaveIndex],false));
								break;
							case 1 :
								enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[iWave][iWaveIndex],true));
								break;
							}
						}
					}else{
						switch(iTempDIr){
						case 0 :
							enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[iWave][iWaveIndex],false));
							break;
						case 1 :
							enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[iWave][iWaveIndex],true));
							break;
						}
					}
					if(eneData.enemyData[iWave][iWaveIndex]>=20&&eneData.enemyData[iWave][iWaveIndex]<=23){
						YDGameCanvas.instance.waf.StartWav(45, false);
					}
					iWaveIndex++;
					iGameTime=25;
				}
				break;
				case 1:
					for(int i=0;i<iRunDistancePoint.length;i++){
						if(iRunTimeDisIndex[2][i]>0){
							iRunTimeDisIndex[2][i]--;
						}
						if(iColdTime>=(iRunDistancePoint[i])*25&&iRunTimeDisIndex[0][i]<=0&&iRunTimeDisIndex[2][i]==0){
							if(iRunTimeDisIndex[1][i]>=eneData.enemyData[i].length){
								iRunTimeDisIndex[0][i]=1;
							}else{
								iTempDIr = GameRandomTools.result(0, 2);
								getOutXY(eneData.enemyData[i][iRunTimeDisIndex[1][i]]);
								switch(iTempDIr){
								case 0 :
									enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],false));
									break;
								case 1 :
									enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],true));
									break;
								}
								if(eneData.enemyData[iWave][iWaveIndex]>=20&&eneData.enemyData[iWave][iWaveIndex]<=23){
									YDGameCanvas.instance.waf.StartWav(45, false);
								}
								iRunTimeDisIndex[1][i]++;
								iRunTimeDisIndex[2][i]=25;
							}
						}
					}
					break;
				case 2:
					for(int i=0;i<iRunDistancePoint.length;i++){
						if(iRunTimeDisIndex[2][i]>0){
							iRunTimeDisIndex[2][i]--;
						}
						if(role.x>=(iRunDistancePoint[i])*320&&iRunTimeDisIndex[0][i]<=0&&iRunTimeDisIndex[2][i]==0){
							if(iRunTimeDisIndex[1][i]>=eneData.enemyData[i].length){
								iRunTimeDisIndex[0][i]=1;
							}else{
								iTempDIr = GameRandomTools.result(0, 2);
								getOutXY(eneData.enemyData[i][iRunTimeDisIndex[1][i]]);
								switch(iTempDIr){
								case 0 :
									enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],false));
									break;
								case 1 :
									enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],true));
									break;
								}
								if(eneData.enemyData[iWave][iWaveIndex]>=20&&eneData.enemyData[iWave][iWaveIndex]<=23){
									YDGameCanvas.instance.waf.StartWav(45, false);
								}
								iRunTimeDisIndex[1][i]++;
								iRunTimeDisIndex[2][i]=25;
							}
						}
					}
					break;
				default:
					break;
			}
		}
		
	}
	void getOutXY(int type){
		switch(type){
		case 4 :
		case 14 :
			iOutY=role.y-5+5;
			break;
		case 8 :
		case 18 :
			iOutY=role.y-45;
			break;
		case 20 :
			iOutY=role.y-45;
			break;
		case 21 :
			iOutY=role.y-45;
			break;
		case 22 :
			iOutY=role.y-65;
			break;
		default :
			iOutY=role.y+15;
			break;
		}
		switch(iGameType){
		case 3:
		{
			if (type==8) {
				iTempDIr = 0;
				iOutX=role.x-640;
			}else{
				iTempDIr = 1;
				if(role.x<640){
					iOutX=role.x+1280;
				}else{
					iOutX=role.x+640;
				}
			}
			break;
		}
		case 4:
		{
			iTempDIr = 1;
			if(role.x<640){
				iOutX=role.x+1280;
			}else{
				iOutX=role.x+640;
			}
			break;
		}
		default:
		{
			switch(iTempDIr){
			case 0:
				if(role.x<640){
					iOutX=0;
				}else{
					iOutX=GameTools.setOffX+0;
				}
				break;
			case 1:
				if(role.x<640){
					iOutX=GameTools.setOffX+1280;
				}else{
					iOutX=GameTools.setOffX+1280;
				}
				break;
			}
			break;
		}
		}
		if(type==18||type==8){
			iTempDIr = 0;
			iOutX=role.x-640;
		}
		if(type==21){
			iOutX=GameTools.setOffX+640;
			iOutY=-200;
		}else if(type==23){
			if(YDGameCanvas.menu.iGameModel==0||YDGameCanvas.menu.iGameModel==1){
				if(YDGameCanvas.menu.gameRank==17||YDGameCanvas.menu.gameRankInDark==17){
					iOutX=1920;
				}else{
					iOutX=3840;
				}
			}else{
				iOutX=1280;
			}
			iOutY=600;
		}
	}
	/*
	 * 全关卡游戏过关条件判断
	 */
	void goToWin(){
		if(YDGameCanvas.gameStatus==22){
			return;
		}
		if(YDGameCanvas.menu.iGameModel==2){
			return;
		}
		int rank;
		if(YDGameCanvas.menu.iGameModel==0){
			rank=YDGameCanvas.menu.gameRank;
		}else{
			rank=YDGameCanvas.menu.gameRankInDark;
		}
		switch(rank){
		case 0 :
		case 3 :
		case 9 :
		case 14 :
			if(iShot>=iGameTypeNum){
				YDGameCanvas.instance.setST((byte)22);
			}
			break;
		case 1 :
		case 5 :
		case 12 :
		case 20 :
			if(iEliteMonsterShot>=iGameTypeNum){
				YDGameCanvas.instance.setST((byte)22);
			}
			break;
		case 2:
		case 13 :
		case 16 :
			if(role.x-640>=iGameTypeNum*320){
				YDGameCanvas.instance.setST((byte)22);
			}
			break;
		case 4:
		case 11:
		case 19:
			if(th.totalSecond<=0&&role.iTempHp>0){
				YDGameCanvas.instance.setST((byte)22);
			}
			break;
		case 6:
		case 10:
		case 21 :
			if(th.totalSecond<=0&&iProtectHp>0){
				YDGameCanvas.instance.setST((byte)22);
			}
			break;
		case 7 :
		case 15 :
		case 22 :
			if(iBossMonsterKill>=iGameTypeNum){
				YDGameCanvas.instance.setST((byte)22);
			}
			break;
		case 8:
		case 18 :
			if(th.totalSecond<=0&&role.iTempHp>0){
				YDGameCanvas.instance.setST((byte)22);
			}
			break;
		case 17:
			if(iBossMonsterKill>=iGameTypeNum){
				YDGameCanvas.instance.setST((byte)22);
			}
			break;
		case 23:
			if(iBossMonsterKill>=iGameTypeNum){
				YDGameCanvas.instance.setST((byte)22);
			}
			break;
		}
		if(YDGameCanvas.gameStatus==22){
			th.flag=false;
			for(int i=0;i<enemys.size();i++){
				enemys.elementAt(i).nextStatus=8;
			}
		}
	}
	/*
	 * 过关奖励
	 */
	void getReward(int rank){
	}
	public void setRobotXY(int x,int y){
		iRobotX=x;
		iRobotY=y;
	}
	void robotFall(){
		if(role.bZhaohuan&& iRobotY < role.y-55){
			iRobotDelay++;
			iRobotY=iRobotDelay*5*iRobotDelay;
			if(iRobotY>=role.y-55){
				iRobotY=role.y-55;
				// 震动
				setShake(30,2);
			}
		}
	}
	void addBomb(int type){
		if(iSkillTime>0){
			iSkillTime--;
		}
		if(iSkillTime>0){
			if(iSkillTime%50==0){
			}else{
				return;
			}
		}else{
			return;
		}
		int[] dis=new int[5];
		dis[0]=-150;
		dis[1]=-75;
		dis[3]=75;
		dis[4]=150;
		int ranm;
		switch(type){
		case 103 :
			ranm = GameRandomTools.result(4, 6);
			if(iSkillNeg==1 ){
				for(int i=0;i<ranm;i++){
					me.role.addBullet(me.role.x-200+dis[GameRandomTools.result(0, 5)], -50-GameRandomTools.result(-100, 100), type,1,0,0,0,30,0,0,1);
				}
			}else{
				for(int i=0;i<ranm;i++){
					me.role.addBullet(me.role.x-200+dis[GameRandomTools.result(0, 5)], role.y-100-GameRandomTools.result(-50, 50), type,-1,0,0,0,30,0,0,-1);
				}
			}
			break;
		default :
			ranm = GameRandomTools.result(2, 5);
			if(iSkillNeg==1 ){
				for(int i=0;i<ranm;i++){
					me.role.addBullet(me.role.x-390+dis[GameRandomTools.result(0, 5)]+90, GameRandomTools.result(-100, 100)-50, type,1,0,0,0,30,0,0,1);
				}
			}else{
				for(int i=0;i<ranm;i++){
					me.role.addBullet(me.role.x+390+dis[GameRandomTools.result(0, 5)]-90, GameRandomTools.result(-100, 100)-50, type,-1,0,0,0,30,0,0,-1);
				}
			}
			break;
		}
	}
	void reSetSkillTime(){
		if(iSkillTime>0){
			iSkillTime--;
		}
	}
	/*
	 * 初始化每关特殊任务
	 */
	public void InitEveryRankTask(){
		int rank;
		if(YDGameCanvas.menu.iGameModel==0){
			rank=YDGameCanvas.menu.gameRank;
		}else{
			rank=YDGameCanvas.menu.gameRankInDark;
		}
		if(YDGameCanvas.menu.iGameModel==2){
			return;
		}
		switch(rank){
		case 0 :
		{
			iGameTypeNum=10;
			iGameType=0;
			break;
		}
		case 1 :
		{
			iGameTypeNum=3;
			iGameType=1;
			break;
		}
		case 2 :
		{
			iGameType=4;
			iGameTypeNum=10;
			break;
		}
		case 3 :
		{
			iGameTypeNum=30;
			iGameType=0;
			break;
		}
		case 4 :
		{
			iGameType=3;
			iGameTypeNum=45;
			break;
		}
		case 5 :
		{
			iGameTypeNum=5;
			iGameType=1;
			break;
		}
		case 6 :
		{
			iGameType=5;
			iGameTypeNum=45;
			iCarHp=iProtectHp;
			break;
		}
		case 7 :
		{
			iGameType=6;
			iShitouHp=800;
			iBossHp=800;
			iGameTypeNum=1;
			break;
		}
		case 8 :
		{
			iGameType=2;
			iGameTypeNum=75;
			break;
		}
		case 9 :
		{
			iGameTypeNum=50;
			iGameType=0;
			break;
		}
		case 10 :
		{
			iGameType=5;
			iGameTypeNum=90;
			iCarHp=iProtectHp;
			break;
		}
		case 11 :
		{
			iGameType=3;
			iGameTypeNum=90;
			break;
		}
		case 12 :
		{
			iGameTypeNum=15;
			iGameType=1;
			break;
		}
		case 13 :
		{
			iGameType=4;
			iGameTypeNum=20;
			break;
		}
		case 14 :
		{
			iGameTypeNum=60;
			iGameType=0;
			break;
		}
		case 15 :
		{
			iGameType=6;
			iShitouHp=800;
			iBossHp=800;
			iGameTypeNum=1;
			break;
		}
		case 16 :
		{
			iGameType=4;
			iGameTypeNum=30;
			break;
		}
		case 17 :
		{
			iShitouHp=1500;
			iBossHp=1500;
			iGameType=6;
			iGameTypeNum=1;
			break;
		}
		case 18 :
		{
			iGameType=2;
			iGameTypeNum=120;
			break;
		}
		case 19 :
		{
			iGameType=3;
			iGameTypeNum=120;
			break;
		}
		case 20 :
		{
			iGameTypeNum=30;
			iGameType=1;
			break;
		}
		case 21 :
		{
			iGameType=5;
			iGameTypeNum=120;
			iCarHp=iProtectHp;
			break;
		}
		case 22 :
		{
			iGameType=6;
			iShitouHp=800;
			iBossHp=800;
			iGameTypeNum=1;
			break;
		}
		case 23 :
		{
			iGameTypeNum=5;
			iGameType=7;
			break;
		}
		default :
			iGameType=-1;
			break;
		}
	}
	/*
	 * 获取任务中特殊攻击
	 */
	void getSpecialAttack(int attack,int type,EnemyManager enemy,int shotType){
		double d=0.2;
		switch(iGameType){
		case 3 :
		{
			if(type==23){
				if(shotType==6||
						shotType==7||
						shotType==4||
						shotType==5){
					iShitouHp-=attack*0.3;
				}else{
					iShitouHp-=attack;
				}
				enemy.setScaleTime(9);
			}
			break;
		}
		case 4 :
			if(type==5){
				iShitouHp-=attack*(enemy.curStatus!=91?1:d);
			}
			break;
		case 6 :
			iShitouHp-=attack*(enemy.curStatus!=91?1:d);
			break;
		default	:
			
			break;
		}
	}
}
