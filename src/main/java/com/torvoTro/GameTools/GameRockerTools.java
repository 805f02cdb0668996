/*
 * Turns up to two touch points per frame into player actions: each point is divided by the
 * LibGdxGame zoom factors into a fixed layout space, then tested against a fire circle, three
 * action buttons and two steering rectangles. Shared statics carry state between frames. bControl
 * records whether touch 0 is steering, bChangeWeapon latches the action buttons until touch 0
 * lifts, and bAttackChose reports whether any touch is inside the fire circle. getRad, getXY and
 * getSpeed convert between angles, knob positions and velocities. initGameRocker sets the knob
 * centre.
 */
package com.torvoTro.GameTools;

import com.badlogic.gdx.Gdx;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameEngine.YDGameState;
import com.torvoTro.LibGdxGame.GameInput;
import com.torvoTro.LibGdxGame.LibGdxGame;

public class GameRockerTools 
{
	/**
	 * True while touch 0 steers the role; on release it decides whether the role is stopped, and
	 * it limits a second finger to firing only.
	 */
	static boolean bControl;
	static GameInput myInput;
	
	static int posX,posY,posX1,posY1;
	public static boolean bAttackChose;
	static int RockerCircleX ;//摇杆在屏幕上的绝对x坐标
	static int RockerCircleY;//摇杆在屏幕上的绝对y坐标
	static int RockerCircleR;//摇杆背景的半径
	static float SmallRockerCircleX;
	static float SmallRockerCircleY;
	static float SmallRockerCircleR;
	/**
	 * getSpeed scales cos and sin by this value, so each speed component lies between -8 and 8.
	 */
	final static int speedMax=8;//摇杆的最大速度
	static boolean bChangeWeapon;
	final static int startX=170,startY=390;
	//控制GameRole的上下左右
	public static int[] speedXY=new int[2];
	
	public GameRockerTools()
	{
		myInput=new GameInput();
	}
	public static void initGameRocker()
	{
		RockerCircleX=startX;
		RockerCircleY=startY;
		RockerCircleR=100;
		myInput =new GameInput();
		SmallRockerCircleX=startX;
		SmallRockerCircleY=startY;
		SmallRockerCircleR=32;
	}
	
	public static void drawGameRocker()
	{
	
	}
	
	/**
	 * Returns the shared speedXY array, overwritten on each call; casting truncates toward zero,
	 * e.g. angle π/4 gives 0.707*8≈5.66, so both components are 5.
	 */
	public static int[] getSpeed(double angel)
	{
		speedXY[1] =(int) (Math.sin(angel)*speedMax);
		speedXY[0] =(int) (Math.cos(angel)*speedMax);
		
		return speedXY;
	}
	/////////////////////////////////////////////////////
	public static final int DAO = 0,DUANQIANG=1,CHANGQIANG=2;
/*
 * 取两个点连线与x轴正方向的夹角
 * px1,py1为圆心坐标点
 * px2,py2为终点坐标
 */
	public static double getRad(float px1,float py1,float px2,float py2)					
	{
		//得到中心点的相对坐标
		float x=px2-px1;
		// y is negated so that a point above the centre (smaller screen y) gives a positive value;
		// if both points coincide, xie is 0 and the result is NaN.
		float y=py1-py2;
		//利用三角函数获得坐标之间的三角函数距离
		float xie =(float) Math.sqrt(Math.pow(x, 2)+Math.pow(y, 2));
		//求出夹角的余弦
		float cosAngle=x/xie;
		//通过余弦算出弧度制的值
		float rad=(float) Math.acos(cosAngle);
		//考虑到游戏写法上，（0，0）在左上角
		//所以终点在圆心上方时，弧度符号与计算所得弧度相反
		if(py2<py1)
		{
			// acos only yields 0..π, so the sign is taken from the vertical order; e.g. centre
			// (0,0) and end (0,-10) give π/2, negated to -π/2, matching a y-down screen where
			// negative sin points up.
			rad=-rad;
		}
		return rad;
	}
  
	//以(centerX,centerY)为圆心、R为半径，按弧度rad求小摇杆圆心的坐标
	public static void getXY(float centerX,float centerY,float R,double rad)
	{
		// Writes the knob position straight into the shared SmallRockerCircle fields.
		SmallRockerCircleX=(float) (R*Math.cos(rad))+centerX;
		SmallRockerCircleY=(float) (R*Math.sin(rad))+centerY;
	}
	
	public static void ctrl()
	{
		// Role statuses 8 and 19 and the win or lose states skip all input, and bAttackChose then
		// keeps its previous value.
		if(	GameEngine.me.role.curStatus!=8&&
			GameEngine.me.role.curStatus!=19&&YDGameCanvas.gameStatus!=YDGameState.GmState_Win&&
			YDGameCanvas.gameStatus!=YDGameState.GmState_Lose	)
		{
			// Clearing to (0,0) makes an absent touch read as far outside the fire circle at
			// (1165,605) in the test further down.
			posX=0;
			posY=0;
			posX1=0;
			posY1=0;
			if(Gdx.input.isTouched(0))
			{

				posX=(int) (Gdx.input.getX(0)/LibGdxGame.zoomX);
				posY=(int) (Gdx.input.getY(0)/LibGdxGame.zoomY);
				// Checked in priority order: fire circle, then three radius-55 buttons, which
				// trigger once per press while bChangeWeapon is set, and otherwise steering.
				if(bInCircle(posX,posY,1165,605,100))//射击摇杆
				{
					addBullet(posX,posY,1);
					bControl=false;
				}
				else if(bInCircle(posX,posY,1034,495,55)&&!bChangeWeapon)//换武器
				{
					bChangeWeapon=true;
					GameEngine.me.setWeaponIndex();
					bControl=false;
				}
				else if(bInCircle(posX,posY,1196,462,55)&&!bChangeWeapon)//药品
				{
					bChangeWeapon=true;
					GameEngine.me.useGameItems(0);
					bControl=false;
				}
				else if(bInCircle(posX,posY,1010,640,55)&&!bChangeWeapon)//道具
				{
					bChangeWeapon=true;
					GameEngine.me.useGameItems(1);
				}
				else
				{
					bControl=true;
					setGameRoleDir(posX,posY);
				}
			}
			else
			{
				// Lifting a steering finger recentres the knob and stops the role; clearing
				// bChangeWeapon re-arms the buttons for the next press.
				if(bControl)
				{
					SmallRockerCircleX=startX;
					SmallRockerCircleY=startY;
					setRoleToStop();
					bControl=false;
				}
				if(bChangeWeapon)
					bChangeWeapon=false;
			}
			
			if(Gdx.input.isTouched(1))//第二个触点
			{
				posX1=(int) (Gdx.input.getX(1)/LibGdxGame.zoomX);
				posY1=(int) (Gdx.input.getY(1)/LibGdxGame.zoomY);

				// When touch 0 steers, a second finger can only fire; otherwise the second finger
				// steers.
				if(bControl)	
				{
					if(bInCircle(posX1,posY1,1165,605,100))//射击摇杆
						addBullet(posX1,posY1,1);
				}else{
					setGameRoleDir(posX1,posY1);
				}
			}
			else
			{
				if(!bControl)
				{
					SmallRockerCircleX=startX;
					SmallRockerCircleY=startY;
					if(GameEngine.me. role.curStatus>=213&&GameEngine.me. role.curStatus<=225)
					GameEngine.me. role.setStatus(GameEngine.me. role.curStatus-13);
				}
			}
	
		// && binds tighter than ||, so attack is off when neither pointer is down or when neither
		// point lies in the fire circle.
		if(!Gdx.input.isTouched(0)&&!Gdx.input.isTouched(1)||!bInCircle(posX,posY,1165,605,100)&&!bInCircle(posX1,posY1,1165,605,100))
		{
			bAttackChose=false;
		}
		else{
			bAttackChose=true;
		}
	}
	}
	
	static void setGameRoleDir(int x,int y)
	{
		// Outside both rectangles, a status in 213–225, 226–238 or 239–251 is lowered by 13, 26 or
		// 39; inside, the left rectangle passes true to getRoleTransDir.
		if(!IsInRect(x,y,0,250,235,470)&&!IsInRect(x,y,235,250,250,470))
		{
			if(GameEngine.me.role.curStatus>=213&&GameEngine.me. role.curStatus<=225)
			{
				GameEngine.me. role.setStatus(GameEngine.me. role.curStatus-13);
			}
			else if(GameEngine.me. role. curStatus>=226&&GameEngine.me. role. curStatus<=238)
			{
				GameEngine.me. role.setStatus(GameEngine.me. role.curStatus-26);
			}
			else if(GameEngine.me . role.curStatus>=239&& GameEngine.me . role.curStatus<=251)
			{
				GameEngine.me. role.setStatus(GameEngine.me. role.curStatus-39);
			}
		}
		else
		{
			if(IsInRect(x,y,0,250,235,470))
				GameEngine.me. role.getRoleTransDir(true);
			else 
				GameEngine.me. role.getRoleTransDir(false);
			
			GameEngine.me. role.setRoleDirByWheel();
		}
	}
	static void setRoleToStop()
	{
			if(GameEngine.me. role.curStatus>=213&&GameEngine.me. role.curStatus<=225)
			{
				GameEngine.me. role.setStatus(GameEngine.me. role.curStatus-13);
			}
			else if(GameEngine.me. role.curStatus>=226&& GameEngine.me. role.curStatus<=238)
			{
				GameEngine.me. role.setStatus(GameEngine.me. role.curStatus-26);
			}
			else if(GameEngine.me . role.curStatus>=239&& GameEngine.me. role.curStatus<=251)
			{
				GameEngine.me. role.setStatus( GameEngine.me . role.curStatus-39);
			}
			
	}
	static void getFinger(int x,int y)
	{
		
	}

	public static void addBullet(float x,float y,int type)
	{
		GameEngine.me.addBullet(type);
	}
	
	/**
	 * Bounds are strict, so points on the edge count as outside; kx and ky are 1, so no scaling is
	 * applied.
	 */
	public static boolean IsInRect(int x,int y,int sx,int sy,int w,int h)
	{
		float kx,ky;
		kx=ky=1;
		  if(x>sx*kx&&x<(sx+w)*kx&&y>sy*ky&&y<(sy+h)*ky)
		  {
			 return true;
		  }
		  return false;
	}
	public static boolean IsInRectNotMatch(int x,int y,int sx,int sy,int w,int h)
	{
		// The compound division truncates back to int, so scaled coordinates lose their fraction.
		x/=LibGdxGame.zoomX;
		y/=LibGdxGame.zoomY;
		  if(x>sx&&x<(sx+w)&&y>sy&&y<(sy+h))
		  {
			 return true;
		  }
		  return false;
	}
	//点(x,y)是否在以(cirX,cirY)为圆心、r为半径的圆内
	static  boolean bInCircle(int x,int y,int cirX,int cirY,int r)
	{
		  // Compares squared distances, boundary included; e.g. (1265,605) is exactly 100 from the
		  // fire centre and counts as inside.
		  if((x-cirX)*(x-cirX)+(y-cirY)*(y-cirY)<=r*r)
		   return true;
		  else
		   return false;
	}
	
}
