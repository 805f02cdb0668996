package com.torvoTro.GameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameTools;
import java.util.Vector;

public class GameEngine
{
/***掉落物品***/	
	public Vector<int[]> iTems;
	
	public YDGameRole role;
	public GameEffect effect;
	public Vector<EnemyManager> enemys;
	
	public int iGold=500,iJewel=30;
	
/***通关保护***/
	int iProtectX,iProtectY,iProtectDelay,iProtectType,iProtectHp;
	public boolean bProtectNpc;
	
	float iProtectScale=1.0f;
	
	int scaleTime;
	public int iRankGold;
		
	
/////////////////////////
	
	public void addItem(int x,int y,int iType,int aboutx,int abouty,int speedX,int speedY,int modify_a,int scale,int iEnemy_aboutY,int iEnemy_rD,int iEnemy_modify_a,int iEnemy_used,int num)
	{
		int[] temp={x,y,iType,aboutx,abouty,speedX,speedY,modify_a,scale,iEnemy_aboutY,iEnemy_rD,iEnemy_modify_a,iEnemy_used,num};
		iTems.addElement(temp);
	}
	
	/**  
     * 通过添加进来的new int[14]数组 绘制物品
     */  
	void drawDropItems()
	{
		for(int i=0;i<iTems.size();i++)
		{
			int[] temp=iTems.elementAt(i);
			
			switch(temp[2])
			{
			case 3://金币
				int[] pic_gold={0,1,2,3,4,5,2,6};
				role.data=GameData.data_gold;
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.renderAnimPic2(124, pic_gold[temp[10]/4%8], temp[0], temp[1]+50, role.data, true,110);
					}
				}
				else
				{
					GameDrawTools.renderAnimPic2(124, pic_gold[temp[10]/4%8], temp[0], temp[1]+50, role.data, true,110);
				}
				
				temp[9]++;
				if(temp[9]<20)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case 4://红宝石
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.add_Image(315, temp[0], temp[1], 0, 0, 83, 62, 2, 0,111);
					}
				}
				else
				{
					GameDrawTools.add_Image(315, temp[0], temp[1], 0, 0, 83, 62, 2, 0,111);
				}
				
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case 5:
				GameDrawTools.add_Image(32, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case 6:
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.add_Image(41, temp[0], temp[1], 0, 0, 100, 100, 2, 0,111);
					}
				}
				else
				{
					GameDrawTools.add_Image(41, temp[0], temp[1], 0, 0, 100, 100, 2, 0,111);
				}
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case 7:
				GameDrawTools.DrawNewImage(447, temp[0], temp[1], 2, 0, 110, 0.5f, 0.5f, 0xff);
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case 8:
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.add_Image(31, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
					}
				}
				else
				{
					GameDrawTools.add_Image(31, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
				}
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case 9:
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.add_Image(21, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
					}
				}
				else
				{
					GameDrawTools.add_Image(21, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
				}
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case 10:
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.add_Image(22, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
					}
				}
				else
				{
					GameDrawTools.add_Image(22, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
				}
				
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case 11:
				GameDrawTools.DrawNewImage(14, temp[0], temp[1], 2, 0, 29, 1.0f, 1.0f, 0xff);
				GameDrawTools.add_Rect(temp[0]-68, temp[1]+68, 68<<1, 68<<1, false, 2, 0xffff00ff, 200);
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				else
				{
					GameDrawTools.DrawNewImage(75, temp[0]+20, temp[1]+15+temp[12], 2, 0, 29, 0.8f, 0.8f, 0xff);

						if(temp[11]<20)
						{
							temp[12]++;
						}else if(temp[11]<40)
						{
							temp[12]--;
						}else
						{
							temp[12]=0;
							temp[11]=0;
						}
					
					
					temp[11]++;
				}
				break;
				
			case 12:
				GameDrawTools.DrawNewImage(126, temp[0], temp[1], 2, 0, 29, 1.0f, 1.0f, 0xff);
				GameDrawTools.add_Rect(temp[0]-68, temp[1]+68, 68<<1, 68<<1, false, 2, 0xffff00ff, 200);
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				else
				{
					GameDrawTools.DrawNewImage(75, temp[0]+20, temp[1]+15+temp[12], 2, 0, 29, 0.8f, 0.8f, 0xff);
	
						if(temp[11]<20)
						{
							temp[12]++;
						}else if(temp[11]<40)
						{
							temp[12]--;
						}else
						{
							temp[12]=0;
							temp[11]=0;
						}
					
					
					temp[11]++;
				}
				break;
				
			case 13:
				GameDrawTools.DrawNewImage(138, temp[0], temp[1], 2, 0, 29, 1.0f, 1.0f, 0xff);
				GameDrawTools.add_Rect(temp[0]-68, temp[1]+68, 68<<1, 68<<1, false, 2, 0xffff00ff, 200);
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				else
				{
					GameDrawTools.DrawNewImage(75, temp[0]+20, temp[1]+15+temp[12], 2, 0, 29, 0.8f, 0.8f, 0xff);

						if(temp[11]<20)
						{
							temp[12]++;
						}else if(temp[11]<40)
						{
							temp[12]--;
						}else
						{
							temp[12]=0;
							temp[11]=0;
						}
					
					
					temp[11]++;
				}
				break;
				
			case 14:
				GameDrawTools.DrawNewImage(151, temp[0], temp[1], 2, 0, 110, 1.0f, 1.0f, 0xff);
			
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				
				break;
				
			case 15:
				GameDrawTools.DrawNewImage(168, temp[0], temp[1], 2, 0, 110, 1.0f, 1.0f, 0xff);
			
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				
				break;
			}	
		}
	}
	
	/**  
     * 物品碰撞事件，当人碰到后
     */  
	void iTemHit()
	{
		if(iTems.size()==0)return;
		for(int i=0;i<iTems.size();i++)
		{
			int[] temp=iTems.elementAt(i);
			
			switch(temp[2])
			{
			case 3://金币
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol((int)role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					iGold+=temp[13];
					YDGameCanvas.menu.addGameAccount_OtherType(2, temp[13]);
					effect.addEffect(temp[0], temp[1]+80, (byte)32, 220, 0, 125);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
				}
				break;
				
			case 4://红宝石
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol((int)role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					iJewel+=temp[13];
					YDGameCanvas.menu.addGameAccount_OtherType(3, temp[13]);
					effect.addEffect(temp[0], temp[1]+80, (byte)101, 360, 29, 125);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
				}
				
				break;
				
			case 5:
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol((int)role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					if(temp[2]==3)
					{
						iRankGold+=40;
						iGold+=40;
					}
					effect.addEffect(640+GameTools.setOffX, 300, (byte)103, 0, 0, 0xff);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(7, 0);
				}
				break;
				
			case 6://冷却时间缩减
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol((int)role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					YDGameCanvas.menu.setCoolTime(3, 150);
					effect.addEffect(640+GameTools.setOffX, (int)role.y-100, (byte)109, 0, 0, 0);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(7, 0);
				}
				break;
				
			case 7:
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol((int)role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					if(temp[2]==3)
					{
						iRankGold+=40;
						iGold+=40;
					}
					effect.addEffect(640+GameTools.setOffX, 300, (byte)105, 0, 0, 0xff);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(7, 0);
				}
				break;
				
			case 8://回复30%血量
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol((int)role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					role.iTempHp+=role.iHp*0.3;
					if(role.iTempHp>role.iHp)role.iTempHp=role.iHp;
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(7, 0);
					effect.addEffect(0, 0, (byte)12, 0, 80, (int)(role.iHp*0.3));
				}
				break;
				
			case 9:
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol((int)role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					effect.addEffect(640+GameTools.setOffX, -100, (byte)107, 0, 80, 0);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(7, 0);
				}
				break;
				
			case 10:
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol((int)role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					effect.addEffect(640+GameTools.setOffX, -100, (byte)108, 0, 80, 0);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(7, 0);
				}
				break;
				
			case 14://宠物碎片
			case 15:
				if(rectTorectCol((int)role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					if(temp[2]==14)
					{
						YDGameCanvas.menu.iPetPiece[0]+=temp[13];
					}else{
						YDGameCanvas.menu.iPetPiece[1]+=temp[13];
					}
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(7, 0);
				}
				break;
			}
		}
	}
	
	/**  
     * 添加通关神秘npc
     */  
	void addProtectNpc()
	{
		int gameRank=0;
		if(YDGameCanvas.menu.iGameModel==0)
    	{
    		gameRank=YDGameCanvas.menu.gameRank;
    	}else{
    		gameRank=YDGameCanvas.menu.gameRankInDark;
    	}
		
		if(YDGameCanvas.menu.iGameModel!=2&&(gameRank==6||gameRank==10||gameRank==21))
		{
			bProtectNpc=true;
			iProtectType=1;
			setNpc(20, role.y-50+50, 0, 200);
		}
	}
	
	/**  
     * 神秘npc移动
     */  
	void moveNPC(int sp)
	{
		if(bProtectNpc)
		{
			switch(iProtectType)
			{
			case 1://急行车
				if(iProtectDelay>0)
					iProtectDelay--;
				else
				{
					iProtectX+=sp;
				}
				break;
			}
	
			if(iProtectHp<=0)
			{
				bProtectNpc=false;
				if(iProtectType==1)
				effect.addEffect(iProtectX, iProtectY, (byte)27, 0, 100, 0);
			}
		}
	}
	
	/**  
     * 绘制神秘npc
     */  
	void drawNPC()
	{
		switch(iProtectType)
		{
		case 1://急行车
			if(bProtectNpc)
			{
				role.data=GameData.data_renwuche;
				int[] pic={0,1,2};
				scaleTime--;
				if(scaleTime>=4)
				{
					iProtectScale+=0.08f;
				}
				else if(scaleTime>0)
				{
					iProtectScale-=0.08f;
				}
				else
				{
					iProtectScale=1.0f;
				}
				
				GameDrawTools.renderAnimPic33(155, pic[YDGameCanvas.gameTime/3%3], iProtectX, iProtectY, role.data, false, 29, iProtectScale, iProtectScale);
			}
			break;
		default:
			break;
		}

		
	}
	
	/**  
     * 设置神秘npc
     */  
	void setNpc(int x,int y,int delay,int hp)
	{
		iProtectX=x;
		iProtectY=y;
		iProtectDelay=delay;
		iProtectHp=hp;
	}
	
	void setNpcScaleTime(int time)
	{
		if(scaleTime<=0)scaleTime=time;
	}
	/**  
     * 关卡加载障碍物
     */ 
	void addBarrierEnemy()
	{
		switch(YDGameCanvas.menu.iGameModel)
		{
		case 0:
			for(int i=0;i<iRankBarrierNomalType[YDGameCanvas.menu.gameRank].length;i++)
			{
				enemys.addElement(new EnemyManager(iRankBarrierNormalXY[YDGameCanvas.menu.gameRank][i], 500, iRankBarrierNomalType[YDGameCanvas.menu.gameRank][i]+100, false));
				enemys.elementAt(i).setStatus(9);
			}
			break;
			
		case 1://暗杀
			for(int i=0;i<iRankBarrierDarkType[YDGameCanvas.menu.gameRankInDark].length;i++)
			{
				enemys.addElement(new EnemyManager(iRankBarrierDarkXY[YDGameCanvas.menu.gameRankInDark][i], 500, iRankBarrierDarkType[YDGameCanvas.menu.gameRankInDark][i]+100, false));
				enemys.elementAt(i).setStatus(9);
			}
			break;
		}
	}
	//障碍物类型
	int[][] iRankBarrierNomalType;
	int[][] iRankBarrierDarkType;
	//障碍物位置
	int[][] iRankBarrierNormalXY;
	int[][] iRankBarrierDarkXY;
	
	

/////////////////////////
	//以a,b两点来看，若a在b下面y为正270°，若a在b上面为90°
	public int setDir(int ax,int ay,int bx,int by)
	{
		int dis=(int)Math.sqrt((bx-ax)*(bx-ax)+(by-ay)*(by-ay));
		float a=(float)(bx-ax)/dis;
		int jd=0;
	
		if(a==0)
		{
			jd=by-ay>=0?270:90;
		}
		else if(a<0)
		{
			if(by-ay==0)
			{
				jd=180;
			}
			else if(by-ay>0)
			{
				jd=(int)(Math.acos(Math.abs(a))*180/3.1415927410125732)+180;
			}
			else
			{
				jd=180-(int)(Math.acos(Math.abs(a))*180/3.1415927410125732);
			}
		}
		else
		{
			if(by-ay==0)
			{
				jd=0;
			}
			else if(by-ay>0)
			{
				jd=360-(int)(Math.acos(Math.abs(a))*180/3.1415927410125732);
			}
			else
			{
				jd=(int)(Math.acos(Math.abs(a))*180/3.1415927410125732);
			}
		}
		
		return jd;
	}
	
	public static boolean bInCircle(int tx,int ty,int cx,int cy,int r)
	{
		return (tx-cx)*(tx-cx)+(ty-cy)*(ty-cy)<=r*r;
	}
	
	  public static final boolean rectTorectCol(int x1,int y1,int w1,int h1,int x2,int y2,int w2,int h2)
	  {
	      if((x1<(x2+w2))&&(x2<(x1+w1))&&(y1<(y2+h2))&&(y2<(y1+h1))) 
	    	  return true;
	      else
	    	  return false;
	  }

/***保存金币设置***/
		
	/**  
     * 保存个人金币总量
     */		
	void saveGame()
	{
		//获取需要用来保存的实例
        Preferences prefs = Gdx.app.getPreferences("My Preferences");
        prefs.putInteger("iGold", (int)iGold);
        prefs.flush();//只要改变了偏好就要保存
	}
	
	/**  
     * 读取个人金币总量
     */	
	public void loadGame()
	{
        Preferences prefs = Gdx.app.getPreferences("My Preferences");
        prefs.getInteger("shopEquip");
        int igold=prefs.getInteger("iGold");
    	prefs.getBoolean("bPet");
	
		iGold=igold;
  	}
}
