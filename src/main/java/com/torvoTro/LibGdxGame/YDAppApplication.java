/*
 * At process start, registers the UC payment SDK with this Application, loads the native library
 * megjb, then initializes the Unicom payment SDK with a result listener.
 */
package com.torvoTro.LibGdxGame;

import android.app.Application;

import cn.uc.paysdk.SDKCore;

import com.unicom.dcLoader.Utils;

public class YDAppApplication extends Application{
	
	
	/**
	 * Android calls this once per process before any activity starts, so these SDK calls run
	 * before any game screen opens.
	 */
	@Override
	public void onCreate() { 
	 
	       SDKCore.registerEnvironment(this);
	       System.loadLibrary("megjb");                     
	       Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() { 
	           @Override
	           public void PayResult(String orderId, int returnCode, int remainSeconds,  
	                            String extraString) { 
	 
	           }
	       });
	}
}
