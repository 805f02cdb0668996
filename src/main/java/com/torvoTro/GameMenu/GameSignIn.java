/*
 * Daily sign-in screen that tracks a five-day login streak and grants one reward per day. The
 * constructor loads the streak, the per-day claimed flags and the last visit date from
 * SharedPreferences, and takes today's date once. init() must run after that to advance or reset
 * the streak and write everything back. Each frame, drawSignIn() draws the panel and calls
 * ctrl_SignIn(), which turns a button release into open(). open() marks the day claimed and
 * getSingnGift() applies the reward read from YDGameCanvas.menu.sSignIn.
 */
package com.torvoTro.GameMenu;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.torvoTro.GameEngine.GameEffect;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameRockerTools;
import com.torvoTro.GameTools.GameTools;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class GameSignIn extends GameMenuInterface
{
	/**
	 * Length of one streak round; openGift has one slot per day.
	 */
	public static final int MaxSignDays = 5;

	public static GameSignIn me = null;
	public static int loginDays = 0;

	/**
	 * Claimed flag per day of the current round, stored under strOpenGift plus the 1-based day
	 * number.
	 */
	public static boolean[] openGift = new boolean[MaxSignDays];

	public SharedPreferences sp;
	String	strLoginDays	= "gift_loginDays";
	String	strOpenGift		= "gift_openGift";
	String strLastTime = "gift_lastTime";
	String strLastDate = "gift_lastDate";
	String strLastMonth = "gift_lastMonth";
	String strLastYear = "gift_lastYear";

	/**
	 * These starting values are always replaced in the constructor by stored values or by the
	 * defaults 31, 0 and 1900.
	 */
	int		lastDate		= 20;
	int		lastMonth		= 8;
	int		lastYear		= 2012;
	int		nowDate			= 0;
	int		nowMonth		= 0;
	int		nowYear			= 0;
	Long	lastTime		= 0l;
	Long	nowTime			= 0l;
	int		dateNum			= 0;
	/**
	 * Captured when the object is built, so the now* fields reflect construction time, not the
	 * time init() runs.
	 */
	Calendar calendar	     = Calendar.getInstance();
	long offset;
	public ScrollPane signPanel;
	public int iScaleIndex;
	public boolean bSameDay;
	
	public int m_index = -1;
	boolean isPress = false;
	public float fScaleSignIn =1.0f;

	public GameSignIn(Context context)
	{
		me = this;
		// The defaults below matter on first launch: day 31 of month 0 of year 1900 lies far in
		// the past, so init() resets the streak and then starts it at day 1.
		sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
		loginDays = sp.getInt(strLoginDays, 0);
		for (int i = 0; i < MaxSignDays; i++)
		{
			openGift[i] = sp.getBoolean(strOpenGift + String.valueOf(i + 1), false);
		}
		lastTime = sp.getLong(strLastTime, 0);
		lastDate = sp.getInt(strLastDate, 31);
		lastMonth = sp.getInt(strLastMonth, 0);
		lastYear = sp.getInt(strLastYear, 1900);
		nowTime = System.currentTimeMillis();
		nowDate = calendar.get(Calendar.DATE);
		nowMonth = calendar.get(Calendar.MONTH);
		nowYear = calendar.get(Calendar.YEAR);

	}

	int	index	= 0;
	int count = 0;

	boolean openBox = false;

	public void init()
	{
		
		Calendar date;
		// Calendar.MONTH is 0-based and GregorianCalendar takes a 0-based month too, so stored
		// months can be passed through unchanged.
		date = new GregorianCalendar(lastYear, lastMonth, lastDate);
		// 86400000 * 2 is 172,800,000 ms and fits in int. The limit is measured from midnight of
		// the last visit date, so a gap of more than two calendar days breaks the streak.
		if (nowTime > date.getTimeInMillis() + 86400000 * 2)//如果超过2天
		{
			loginDays = 0;
				bSameDay = false;
				Log.e("每日签到", "签到已被中途断掉，需要重头来!"+lastDate +";"+nowDate);
		}
		// Only the first visit on a new date moves the streak; later visits that day keep
		// loginDays and just set bSameDay.
		if (lastDate != nowDate || lastMonth != nowMonth || lastYear != nowYear)
		{
			loginDays++;
			// If any earlier day of this round went unclaimed, the streak restarts. Example:
			// loginDays becomes 3 but openGift[0] is false, so loginDays is set to 1.
			for (int i =1; i< loginDays; i++)
			{
				if (!openGift[i -1])//上次签到中断，需要重新计数
				{
					loginDays = 1;
				}
			}
			// Restart or completed round: with loginDays 5, all claimed, the next day gives 6, so
			// all flags are cleared and day 1 begins again. After this block loginDays is always 1
			// to 5.
			if (loginDays == 1 || loginDays >= MaxSignDays + 1)
			{
				for (int i = 0; i < MaxSignDays; i++)//签满一轮或重新开始签到时把领奖标记设为false
				{
					openGift[i] = false;
				}	
				loginDays = 1;//重新计数
			}
			openGift[loginDays -1] =false;
			bSameDay = false;
			Log.e("每日签到", "不是同一天，累计签到第 ：" + loginDays + "  天");
		} else
		{
			bSameDay = true;
			Log.e("每日签到", "今天判断是同一天"+bSameDay);
		}
		lastTime = nowTime;
		lastDate = nowDate;
		lastMonth = nowMonth;
		lastYear = nowYear;
		// 保存数据
		sp.edit().putInt(strLoginDays, loginDays).commit();
		sp.edit().putLong(strLastTime, lastTime).commit();
		sp.edit().putInt(strLastDate, lastDate).commit();
		sp.edit().putInt(strLastMonth, lastMonth).commit();
		sp.edit().putInt(strLastYear, lastYear).commit();
		for (int i = 0; i < MaxSignDays; i++)
		{
			sp.edit().putBoolean(strOpenGift + String.valueOf(i + 1), openGift[i]).commit();
		}
	}

	/**
	 * num is a 1-based day. Only the current streak day, clamped to MaxSignDays, can be claimed,
	 * and any other num does nothing. A repeated claim shows a notice effect and grants nothing.
	 */
	public void open(int num)
	{
		int k = loginDays;
		if (k > MaxSignDays)
		{
			k = MaxSignDays;
		}
		if (num == k)
		{	
			if (openGift[num -1])//已经领取过，再领给提示
			{
				GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 8);

			} else
			{
				openBox = true;
				dateNum = num;
				openGift[num -1] = true;
				sp.edit().putBoolean(strOpenGift + String.valueOf(num), openGift[num -1]).commit();//保存领奖状态
				// The reward row comes from loginDays rather than num; both are equal whenever
				// loginDays is within 1 to 5.
				getSingnGift(loginDays -1);//减一是因为数组从0开始计数
			}
		}
	}

	public void drawImg()
	{
	}
	
	public void drawSignIn()
	{
		// Sizes drawn here use fScaleSignIn as it was before this frame's update below, so the
		// pulse shows one frame late.
		GameDrawTools.DrawNewImage(326, GameTools.setOffX + 640, 360, 2, 0, 98, 1.0f, 1.0f, 255);
		GameDrawTools.DrawNewImage(57, GameTools.setOffX + 480+160, 390, 2, 0, 98, fScaleSignIn, fScaleSignIn, 255);
		if (YDGameCanvas.menu.bVipPlayer)
		{
			GameDrawTools.DrawNewImage(68, GameTools.setOffX + 480+160, 560+85, 2, 0, 100, 1.15f, 1.15f, 255);
		} else
		{
			GameDrawTools.DrawNewImage(65, GameTools.setOffX + 480+160, 560+75, 2, 0, 100, 1.15f, 1.15f, 255);
			GameDrawTools.DrawNewImage(68, GameTools.setOffX + 480+440, 560-30, 2, 0, 100, 1f, 1f, 255);
		}
		GameDrawTools.DrawNewImage(676, GameTools.setOffX + 480+160, 350, 2, 0, 100, fScaleSignIn, fScaleSignIn, 255);
		GameDrawTools.DrawNewImage(295, GameTools.setOffX + 480+160, 125, 2, 0, 100, fScaleSignIn, fScaleSignIn, 255);	
		// Pop-in pulse driven by the frame counter: from 1.0, three frames at +0.04 reach 1.12,
		// nine at -0.02 reach 0.94, two at +0.02 reach 0.98, then it snaps to 1.
		if (iScaleIndex < 3)
		{
			fScaleSignIn += 0.04f;
		}else if (iScaleIndex < 12) 
		{
			fScaleSignIn -= 0.02;
		}else if (iScaleIndex < 14) 
		{
			fScaleSignIn += 0.02;
		}
		else
		{
			fScaleSignIn = 1;
		}
		// Six cells: days 1 to 3 on the top row at x 380, 560 and 740; days 4 and 5 below at x 470
		// and 650; a sixth fixed cell at x 920 showing the number in sSignIn[0][3]. The claimed
		// mark is drawn only for the five real days.
		for (int i = 0; i < MaxSignDays+1; i++) 
		{
			if (i <= 2) {
				GameDrawTools.DrawNewImage(70, GameTools.setOffX + 380+i*180, 185, 2, 0, 100, 1.f, 1.f, 255);
				GameDrawTools.DrawNewImage((i==0)?73:85+i-1, GameTools.setOffX + 380+i*180, 185, 2, 0, 100, 1.f, 1.f, 255);
				GameDrawTools.DrawNewImage(296, GameTools.setOffX + 380+i*180, 290, 2, 0, 100, 1.f, 1.f, 255);
				drawSignItem(i, GameTools.setOffX + 380+i*180, 280);
			}else if (i <= 4) {
				GameDrawTools.DrawNewImage(70, GameTools.setOffX + 470+(i-3)*180, 395, 2, 0, 100, 1.f, 1.f, 255);
				GameDrawTools.DrawNewImage(85+i-1, GameTools.setOffX + 470+(i-3)*180, 395, 2, 0, 100, 1.f, 1.f, 255);
				GameDrawTools.DrawNewImage(i==3?296:292, GameTools.setOffX + 470+(i-3)*180, 500, 2, 0, 100, 1.f, 1.f, 255);
				drawSignItem(i,GameTools.setOffX +  470+(i-3)*180, 490);//图片以及数量
			} else {
				GameDrawTools.DrawNewImage(297, GameTools.setOffX + 920, 280, 2, 0, 100, 1.f, 1.f, 255);
				GameDrawTools.DrawNewImage(89, GameTools.setOffX + 920, 280, 2, 0, 100, 1.f, 1.f, 255);
				GameDrawTools.DrawNewImage(293, GameTools.setOffX + 920, 390, 2, 0, 100, 1.f, 1.f, 255);
				GameDrawTools.DrawNewImage(251, GameTools.setOffX + 920, 380, 2, 0, 100, 1.f, 1.f, 255);
				GameDrawTools.DrawNewImage(258, GameTools.setOffX + 920, 370, 2, 0, 100, 1.f, 1.f, 255);
				GameDrawTools.add_ImageScale(773, GameTools.setOffX + 930-50, 425, 0, 0, 36, 41, 0, 0, 100 , 0.65f, 0.65f);
				GameNumberTools.drawNumber(577, Integer.parseInt(YDGameCanvas.menu.sSignIn[0][3].trim()), GameTools.setOffX + 930-20, 430, 20, -2, 0, 100, 30);
			}
			if (i < MaxSignDays && openGift[i])
			{
				if (i <= 2) {
					GameDrawTools.DrawNewImage(71, GameTools.setOffX +  380+i*180, 280, 2, 0, 100, 1.f, 1.f, 255);
				}else {
					GameDrawTools.DrawNewImage(71, GameTools.setOffX +  470+(i-3)*180, 480, 2, 0, 100, 1.f, 1.f, 255);
				}
			}
		}
		
		GameDrawTools.DrawNewImage(800, GameTools.setOffX + 480+80+165, 590, 0, 0, 100, 0.9f, 0.9f, 255);
		GameDrawTools.DrawNewImage(615, GameTools.setOffX + 1080-30, 160, 2, 0, 100, 1.f, 1.f, 255);
		// drawSignIn also handles this screen's input, so it must run once per frame while the
		// state is active.
		iScaleIndex ++;
		ctrl_SignIn();
	}
	/**
	 * 绘制每日签到物品图片以及数量
	 * @param i
	 * @param x
	 * @param y
	 */
	void drawSignItem(int i, int x, int y)
	{
		// Column 0 of a reward row is the reward type and column 1 its amount; both are parsed
		// from text on every frame.
		int type = Integer.parseInt(YDGameCanvas.menu.sSignIn[i][0].trim());
		int num = Integer.parseInt(YDGameCanvas.menu.sSignIn[i][1].trim());
		
		switch (type)
		{
			case 200:
				GameDrawTools.DrawNewImage(251, x, y-5, 2, 0, 100, 1.f, 1.f, 255);
				GameDrawTools.DrawNewImage(671, x, y-10, 2, 0, 100, 0.7f, 0.7f, 255);
				break;
			case 0:
				GameDrawTools.DrawNewImage(250, x, y-5, 2, 0, 100, 1.f, 1.f, 255);
				// Gold icons exist only for 500, 1000 and 1500; any other amount shows the frame
				// and count with no icon.
				if (num == 500)
				{
					GameDrawTools.DrawNewImage(253, x, y-10, 2, 0, 100, 1.f, 1.f, 255);			
				}else if (num == 1000)
				{
					GameDrawTools.DrawNewImage(254, x, y-10, 2, 0, 100, 1.f, 1.f, 255);
				}else if (num == 1500)
				{
					GameDrawTools.DrawNewImage(256, x, y-10, 2, 0, 100, 1.f, 1.f, 255);
				}
				break;
			case 1:
				GameDrawTools.DrawNewImage(252, x, y-5, 2, 0, 100, 1.f, 1.f, 255);
				if (num <= 10)
				{
					GameDrawTools.DrawNewImage(257, x, y-10, 2, 0, 100, 1.f, 1.f, 255);
				}else {
					GameDrawTools.DrawNewImage(258, x, y-10, 2, 0, 100, 1.f, 1.f, 255);
				}
				break;
			case 301:
				GameDrawTools.DrawNewImage(251, x, y-5, 2, 0, 100, 1.f, 1.f, 255);
				GameDrawTools.DrawNewImage(255, x, y-10, 2, 0, 100, 1.f, 1.f, 255);
				break;
			default:
				break;
		}
		GameDrawTools.add_ImageScale(773, x-50, y+45, 0, 0, 36, 41, 0, 0, 100 , 0.65f, 0.65f);
		GameNumberTools.drawNumber(577, num, x-20, y+50, 20, -2, 0, 100, 30);
	}
		
	/**
	 * 领取每日签到物品	
	 * @param day
	 */
	void getSingnGift(int day)
	{
		// Types 200, 201, 300 and 301 add to iSkillNum slots 0 to 3. Type 0 adds gold and type 1
		// adds jewels to both the live total and the account total. Unknown types grant nothing,
		// but the VIP bonus and the save below still run.
		int type = Integer.parseInt(YDGameCanvas.menu.sSignIn[day][0].trim());
		int num = Integer.parseInt(YDGameCanvas.menu.sSignIn[day][1].trim());
		switch (type)
		{
			case 200:
				YDGameCanvas.menu.iSkillNum[0] += num;
				break;
			case 0:	//金币
				GameEngine.me.iGold += num;
				YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.GameTotalGolds, num);
				GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, num, 13);
				break;
			case 1://砖石
				GameEngine.me.iJewel += num;
				YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.GameTotalJewels, num);
				GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, num, 14);
				break;
			case 201:
				YDGameCanvas.menu.iSkillNum[1] += num;
				break;
			case 301:
				YDGameCanvas.menu.iSkillNum[2] += num;
				GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, num, 16);
				break;
			case 300:
				YDGameCanvas.menu.iSkillNum[3] += num;
				break;
	
			default:
				break;
		}
		if (YDGameCanvas.menu.bVipPlayer)//VIP领奖额外获得砖石
		{
			// Column 3 of the same row is the extra jewel count for VIP players.
			GameEngine.me.iJewel += Integer.parseInt(YDGameCanvas.menu.sSignIn[day][3].trim());
			YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.GameTotalJewels, Integer.parseInt(YDGameCanvas.menu.sSignIn[day][3].trim()));
		}
		// Persists the reward at once; the claimed flag was already committed by open().
		YDGameCanvas.instance.saveGame();
	}
	
	void ctrl_SignIn()
	{
		if(YDGameCanvas.gameStatus == GmState_SignIn)
		{
			int[][] point =
			{
				{ 1000, 110, 100, 100 }, // 返回
			};
			
			int x = Gdx.input.getX();
			int y = Gdx.input.getY();
			// Press and release form one tap: the back button is hit-tested on touch-down, then
			// tested again on release at the last touch position.
			if (Gdx.input.justTouched())
			{
				m_index = getPoint(point, x, y);
				isPress = true;
				out(m_index);
			}
			if(!Gdx.input.isTouched() && isPress )
			{
				isPress = false;
				m_index = getPoint(point, x, y);
				switch (m_index)
				{
					case 0:
						setST(GmState_BigMapChose);
						YDGameCanvas.instance.waf.StartWav(23, false); // 返回按钮
						iScaleIndex = 0;
						fScaleSignIn = 1;
						break;
						// Any result other than the back button falls here. The claim area (550,
						// 605, 180x80) calls open() for either player type, and a non-VIP tap in
						// the area at (830, 490) opens the VIP screen instead.
						default :
						{
							if (GameRockerTools.IsInRectNotMatch(x, y, 480+70, 605, 180, 80) && !YDGameCanvas.menu.bVipPlayer)//领取签到奖励
							{
								Log.e("开始签到", "非vip玩家领取普通奖励，签到第："+ loginDays);
								open(loginDays);
							}else if (GameRockerTools.IsInRectNotMatch(x, y, 480+350, 490, 180, 80) && !YDGameCanvas.menu.bVipPlayer)
							{
								YDGameCanvas.instance.setST(GmState_Vip);
							}else if(GameRockerTools.IsInRectNotMatch(x, y, 480+70, 605, 180, 80) && YDGameCanvas.menu.bVipPlayer)//vip 领取签到奖励
							{
								open(loginDays);
								// A VIP claim also zeroes YDGameCanvas.gameTime; a non-VIP claim
								// does not.
								YDGameCanvas.gameTime = 0;
							}
						}
						break;
				}
			}
		}

	}
	
	public void outGift()
	{
		openBox = false;
		index = 0;
	}
	
}
