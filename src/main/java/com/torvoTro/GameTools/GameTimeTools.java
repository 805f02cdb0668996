/*
 * Counts down the round timer: runThread starts a thread that takes one second off totalSecond
 * each second until subtractTime finds none left and clears flag.
 */
package com.torvoTro.GameTools;

public class GameTimeTools 
{
	//游戏的时间
		public boolean flag=true;
		//动态根据需要设置本局的游戏时间
		public int totalSecond=120;
		Thread time=new Thread();
		public void runThread()
		{
		  time=new Thread(){
			  		@Override
					public void run()
					 {
						while(flag)
						{
							try {
								Thread.sleep(1000);
							} catch (Exception e) {
								e.printStackTrace();
							}
							subtractTime(1);
						}
					 }
				  };
				  time.start();
		}

		public void	subtractTime(int second)
		{
			// The stop comes one tick after totalSecond reaches zero, so 120 seconds loops 121
			// times.
			if(totalSecond>0)//减剩余时间
			{
				totalSecond-=second;
			}
			else
				flag=false;	
		}
}
