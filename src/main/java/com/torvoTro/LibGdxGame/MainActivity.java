/*
 * Hosts the game as an Android activity: onCreate starts the libGDX game, analytics and update
 * checks, reads the SIM subscriber ID to choose a carrier type, and sets up several payment SDKs.
 * The static instance is how other code reaches the activity, so it is set before the game is
 * initialised. Payment requests are run on the UI thread, and their results come back through
 * listeners that report success or failure to DoGameBilling for the current smsIndex. The back key
 * asks for confirmation before quitting or going back to the main menu, depending on the game
 * state.
 */
package com.torvoTro.LibGdxGame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.play.dserv.CheckTool;
import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.torvoTro.GameEngine.DoGameBilling;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameEngine.YDGameState;
import com.torvoTro.LibGdxGame.uc.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;
import com.unicom.dcLoader.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AndroidApplication {

	public static MainActivity instance;
	public boolean bSuccessLoginMi;

	/**
	 * -1 means no carrier was recognised; getSimTelInfo sets 0, 1 or 2 from the subscriber ID
	 * prefix.
	 */
	public int iSimInfoType = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initialize because LibGdxGame.init builds its canvas and music tools from
		// MainActivity.instance.
		instance = this;
		bSuccessLoginMi = false;
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		initialize(new LibGdxGame(), cfg);

		UMGameAgent.init(this);
		MobclickAgent.updateOnlineConfig(this);
		UmengUpdateAgent.update(this);

		getSimTelInfo();
		initBillingInfo();

		// The same SDK is told about resume and pause in onResume and onPause.
		UCGameSdk.defaultSdk().lifeCycle(MainActivity.this, ActivityLifeCycle.LIFE_ON_CREATE);
	}
	@Override
	public  boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back never reaches super.onKeyDown, so the activity is not closed by default; the dialog
		// decides instead.
		boolean res = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// In any state other than main menu or playing, back does nothing.
			switch (YDGameCanvas.gameStatus) {

			case YDGameState.GmState_MainMenu:

				everExit(0,"你确定要退出游戏吗？");

				break;

			case YDGameState.GmState_Playing:

				everExit(1,"你确定要返回主菜单吗?");

				break;

			}
			break;

		default:
			res = super.onKeyDown(keyCode, event);
			break;
		}   

		return res;
	}

	@Override
	public void onResume() {
		super.onResume();

		UMGameAgent.onResume(this);

		UCGameSdk.defaultSdk().lifeCycle(MainActivity.this, ActivityLifeCycle.LIFE_ON_RESUME);
	}

	@Override
	public void onPause() {
		super.onPause();

		UMGameAgent.onPause(this);
		UCGameSdk.defaultSdk().lifeCycle(MainActivity.this, ActivityLifeCycle.LIFE_ON_PAUSE);
	}

	public void getSimTelInfo() {



		TelephonyManager telManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		// getSubscriberId returns null when no subscriber ID is available, which the else branch
		// below handles.
		String imsi = telManager.getSubscriberId();


		// 0: China Mobile, 1: China Telecom, 2: China Unicom
		if(imsi!=null){	
			// Example: an ID starting 46002 gives 0 and one starting 46011 gives 1.
			if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007") || imsi.startsWith("46020")) {

				this.iSimInfoType = 0;


			} else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
				this.iSimInfoType = 1;

			} else if(imsi.startsWith("46001") || imsi.startsWith("46006")){
				this.iSimInfoType = 2;

			}else {
				// An unmatched prefix leaves iSimInfoType at -1 and only shows a toast.
				showGameDailog("未知异常错误，请检查sim卡是否可用！");

			}
		}else{
			showGameDailog("未知异常错误，请检查sim卡是否可用！");
		}


	}

	public void initBillingInfo() {
		EgamePay.init(this);
		CheckTool.init(this);

		// payInstance must exist before doUniPay can hand it to a payment request.
		payInstance = new paylistener();
		// runOnUiThread runs the call at once when already on the UI thread, as it is from
		// onCreate, and posts it otherwise.
		instance.runOnUiThread(new Runnable() {
			public void run() {  
				GameInterface.initializeApp(instance);      
			}           
		}); 
		initUcPaySDK();
	}

	/**
	 * Maps return codes from a pay call: 1 is success, 2 and 3 are failure, any other code is
	 * ignored; the result applies to DoGameBilling.smsIndex rather than to orderId.
	 */
	public class paylistener implements Utils.UnipayPayResultListener
	{

		@Override
		public void PayResult(String orderId, int returnCode, int remainSeconds, String extraString) {
			switch(returnCode) {
			case 1: 
				DoGameBilling.BillingSuccess(DoGameBilling.smsIndex);
				break;
			case 2:         	
			case 3:
				DoGameBilling.BillingFailed(DoGameBilling.smsIndex);
				break;
			default:
			}
		}

	}
	public paylistener payInstance;

	public  void initUcPaySDK() {
		UCGameSdk.defaultSdk().setCallback(1, new SDKCallbackListener() {

			@Override
			public void onSuccessful(int statusCode, Response response) {


				// Only type 101 responses are handled: the message is set to "00" and the data
				// parsed as JSON, where getString throws on a missing key, the catch prints it,
				// and optString tolerates a missing EXT_INFO or ATTACH_INFO.
				if(response.getType()!=100 && response.getType()==101)
				{
					response.setMessage("00");
					try {
						JSONObject jsonObj = new JSONObject(response.getData());
						String cpOrderId = jsonObj.getString("CP_ORDER_ID");
						String tradeId = jsonObj.getString("TRADE_ID");
						String paymoney = jsonObj.getString("PAY_MONEY");
						String paytype = jsonObj.getString("PAY_TYPE");
						String orderstatus = jsonObj.getString("ORDER_STATUS");
						String orderTime = jsonObj.getString("ORDER_FINISH_TIME");
						String proName = jsonObj.getString("PRO_NAME");
						String extraInfo = jsonObj.optString("EXT_INFO");
						String attachInfo = jsonObj.optString("ATTACH_INFO");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}


			}

			@Override
			public void onErrorResponse(SDKError error) {
			}
		});

		UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>() {

			@Override
			public void callback(int statusCode, String msg) {
			}
		});


		// Any exception from SDK init is caught, so startup goes on without it.
		try {
			Bundle payInitData = new Bundle();

			UCGameSdk.defaultSdk().init(MainActivity.this, payInitData);
		} catch (Exception e) {

		}


	}


	public  void doUniPay(final String id) {
		instance.runOnUiThread(new Runnable() {
			public void run() {

				// The outcome arrives later in payInstance.PayResult.
				Utils.getInstances().pay(MainActivity.instance, id, payInstance);

			}
		});
	}



	public  void doGameBilling(final String billingdex,final String cpparam)
	{
		Log.e("+++++++++++++++++","+++++++++++"+billingdex+"-----"+cpparam+"---"+GameInterface.isMusicEnabled()+"---"+billingCallback);

		instance.runOnUiThread(new Runnable() {
			public void run() {
				Log.e("aaaaaaaaaaa","aaaaaaaaa");

				// The result arrives in billingCallback rather than as a return value.
				GameInterface.doBilling(MainActivity.instance, true, true,billingdex, cpparam,
						billingCallback);
				Log.e("bbbbbbbb","bbbbbbbbb");


			}
		});

	}

	/**
	 * Same mapping as paylistener: 1 marks the current smsIndex as paid, 2 or 3 as failed, other
	 * codes are ignored.
	 */
	GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int resultCode, String billingIndex, Object arg2) {
			switch (resultCode) {
			case 1:	
				DoGameBilling.BillingSuccess(DoGameBilling.smsIndex);
				break;   	
			case 2:
			case 3:		
				DoGameBilling.BillingFailed(DoGameBilling.smsIndex);
				break;

			}
		}
	};

	public void showGameDailog(final String info) {
		instance.runOnUiThread(new Runnable() {
			public void run() {
				Toast toast = Toast.makeText(instance.getApplicationContext(), info, Toast.LENGTH_SHORT);
				// The toast is made short and then switched to long, so it shows for the long
				// duration.
				toast.setDuration(Toast.LENGTH_LONG);
				toast.show();          
			}
		});
	}

	public void showMoreGames(){
		instance.runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	/**
	 * Confirmation dialog for the back key: type 0 quits the app, type 1 returns to the main menu
	 * and calls StartBackMusic(4, true); the negative button only closes the dialog.
	 */
	public void everExit(final int type,final String str) {
		AlertDialog.Builder build = new AlertDialog.Builder(this);
		build.setMessage(str).setIcon(R.drawable.icon)
		.setPositiveButton("是",new DialogInterface.OnClickListener() {						

			@Override
			public void onClick(DialogInterface dialog, int which) {

				switch(type){
				case 0:
					UCGameSdk.defaultSdk().exit(null);
					// Cleanup and exit are posted to the libGDX render thread, which owns the GL
					// context the batch and screen were made on; System.exit then ends the
					// process.
					Gdx.app.postRunnable(new Runnable() {
						public void run() {
							LibGdxGame.batch.dispose();
							LibGdxGame.me.myCanvas.waf.Free();
							LibGdxGame.me.screen.dispose();
							System.exit(0);
						}
					});
					return;
				case 1:
					YDGameCanvas.instance.setST(YDGameState.GmState_MainMenu);
					LibGdxGame.me.myCanvas.waf.StartBackMusic(4, true);
					return;
				}
			}
		}).setNegativeButton("否", new DialogInterface.OnClickListener() {  

			@Override  
			public void onClick(DialogInterface dialog, int which) {  
			}  
		}).show();  
	}
}
