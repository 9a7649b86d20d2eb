/*
 * Runs the libGDX game GameMain as the Android activity and stores itself in the static instance,
 * which GameBilling and MyAndiroMessage use to reach the UI. On creation it starts the Egame pay
 * SDK and installs a MyAndiroMessage as GameMain.myMessage, the game's path to billing. Game code
 * sends integer codes to handler. Code 10 shows a notice dialog, 11 shows a toast that diamonds
 * are short, and any other code starts a purchase of that item. Leaving the activity pauses a
 * running round.
 */
package com.belreno.cjlbbwzHD.egame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.egame.terminal.sdk.log.EgameAgent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameState;

public class AndroidLauncher extends AndroidApplication {
	public static AndroidLauncher instance;
	public GameMain gameMain;
	/**
	 * 短信功能中转站接口
	 */
	public MyAndiroMessage myAndiroMessage;
	/**
	 * Created while the activity is built on the main thread, so handleMessage runs on the UI
	 * thread even when codes are sent from game code; 10 and 11 equal GameBilling.Billing_tishi
	 * and Billing_ZuanShiBuZu.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			System.err.println("msg.what===" + msg.what);
			if (msg.what == 10) {// 提示
				new AlertDialog.Builder(instance)
						.setMessage("第二关游戏开始后才可以购买游戏计费点")
						.setNegativeButton("Yes",
								new android.content.DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
									}
								}).setCancelable(false).create().show();
								
			} else if (msg.what == 11) {
				// 钻石不足，请及时购买钻石
				Toast.makeText(instance, "钻石不足，请及时购买钻石", 1000).show();
			} else {
				// Every other code is treated as an item index into GameBilling's parallel arrays.
				GameBilling.pay(msg.what);
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		gameMain = new GameMain();
		initialize(gameMain, config);
		// Must be set before initBilling and before any handler message, because the dialog, toast
		// and GameBilling.pay all read instance.
		instance = this;
		GameBilling.initBilling(instance);
		initSms();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning true consumes the back key, so the default handling never sees it.
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void exit() {
		instance.finish();
		System.exit(0);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume(); 
		// 开始游戏流程统计
		EgameAgent.onResume(this);
		
	}

	@Override
	protected void onPause() {
		super.onPause();

		// 停止游戏流程统计
		EgameAgent.onPause(this);
		// Stops the round only while playing and not already stopped; both flags are set so the
		// game comes back paused, and onResume leaves them set.
		if (MyGameCanvas.gameStatus == GameState.ST_PLAY
				&& !GameEngine.isStop) {
			GameEngine.isStop = true;
			MyGameCanvas.isStop2 = true;
		}
	}

	public void initSms() {
		myAndiroMessage = new MyAndiroMessage();
		GameMain.myMessage = myAndiroMessage;
		System.err.println("----------------------myMessage");
	}

}
