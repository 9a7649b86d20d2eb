/*
 * Implements the game's MyMessage bridge. sendSMS forwards an item index as Message.what to the
 * launcher's handler, which moves purchase requests onto the UI thread. Billing checks always
 * allow the purchase, music is always reported off, and exit and MoreGame hand off to CheckTool.
 */
package com.belreno.cjlbbwzHD.egame;

import android.os.Message;

import cn.play.dserv.CheckTool;

import com.belreno.GameEntry.MyMessage;

public class MyAndiroMessage implements MyMessage {
	public static MyAndiroMessage me;
	@Override
	public void smsInit() {
		// me is set only when smsInit is called; AndroidLauncher.initSms does not call it.
		me = this;

	}
	@Override
	public boolean isBilling(int index) {
		return true;
	}

	@Override
	public void sendSMS(int index) {
		System.err.println("---------------index+" + index);
			Message mes = new Message();
			// what carries the index; the handler shows notices for 10 and 11 and pays for any
			// other value.
			mes.what = index;
			AndroidLauncher.instance.handler.sendMessage(mes);

	}

	@Override
	public void addSmsDialog(int index, boolean isRepeated, boolean useSms) {
		AndroidLauncher.instance.handler.post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public void startSendSmsPauseGame() {
	}

	public void endSendSmsResumeGame() {
	}

	@Override
	public boolean isMusicEnabled() {
		return false;
	}
	@Override
	public void exit() {
		GameBilling.exit();
		
	}
	public void saveSMS() {
		
	}

	@Override
	public void toMore() {
	}
	@Override
	public void MoreGame() {
		// Same UI-thread CheckTool call as GameBilling.MoreGame.
		AndroidLauncher.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CheckTool.more(AndroidLauncher.instance);
			}
		});
	}
}
