/*
 * Maps item indices to Egame pay requests and grants the matching rewards. pay(index) reads the id
 * and name entries at that index, opens the SDK payment with AndroidLauncher.instance, and on
 * success calls succeed(index). succeed changes static game state on MyGameCanvas and GameEngine
 * and then saves it. initBilling runs from AndroidLauncher.onCreate before any pay call. MoreGame
 * and exit post CheckTool calls to the UI thread.
 */
package com.belreno.cjlbbwzHD.egame;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.me.ui.ShopJN;
import com.me.ui.ShopLaojia;
import com.me.ui.Tili;

import java.util.HashMap;
import java.util.Map;

public class GameBilling{
 
	 static int BillingIndex;

	/**
	 * Item indices shared with price, id and name and with the cases of succeed; 10 and 11 are
	 * handled by the launcher's handler and never reach pay.
	 */
	public final static int
	Billing_体验礼包 = 0,
	Billing_购买体力上限 = 1,
	Billing_超值礼包 = 2,
	Billing_购买钻石 = 3,
	Billing_钻石礼包 = 4,
	Billing_VIP礼包 = 5,
	Billing_萝卜满级_m = 6,
	Billing_萝卜满级_x = 7,
	Billing_萝卜满级_q = 8,
	Billing_萝卜满级_w = 9,
	Billing_tishi = 10,
	Billing_ZuanShiBuZu = 11;//钻石不足
	
	
	public static int isBaohe=0 ;
	public static float VIP_huode=1f;
	
	public static String[] Billing = {
		"001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011","012","013"};
	
	
	/**
	 * Parallel arrays: entry i of price, id and name all describe item i.
	 */
	static String[] price ={ "1", "10", "19", "5", "15", "20", "2", "4", "6", "8"};
	static String[] id ={ "5172688", "5172689", "5172690", "5172691", "5172692", "5172693", "5172694", "5172695", "5172696", "5172697"};
	static String[] name = { "体验礼包", "体力上限", "超值礼包","钻石","钻石礼包","VIP礼包","卖萌萝卜满级","眩晕萝卜满级","强壮萝卜满级","无敌萝卜满级"};
	public static boolean isbean =false;
	public static void initBilling(final Activity context) {
		Log.e("初始化SDK:::", "开始");
		// An init failure is only printed, so the activity still starts.
		try {
			EgamePay.init(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public static void pay(final int index) {
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", id[index]);
		payParams.put("toolsDesc", name[index]);

		AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(AndroidLauncher.instance);
		alertDialog.setTitle("支付SDK测试");
		// Only paySuccess grants anything; a failed or cancelled payment leaves game state
		// unchanged.
		EgamePay.pay(AndroidLauncher.instance, payParams, new EgamePayListener() {
            @Override
            public void paySuccess(Map paramMap) {
                succeed(index);
            }

            @Override
            public void payFailed(Map paramMap, int errorInt) {

            }

            @Override
            public void payCancel(Map paramMap) {

            }
        });
	}
	public static boolean isBilling(int index) {// 判断这个计费点是否可用
		return true;
	}
	
	/**
	 * Index follows the Billing_ constants 0 to 9; any other value changes nothing but still
	 * saves.
	 */
	public static void succeed(int Index) {
        switch (Index){
        case 0:
			// Trial pack: one of each of the four skill items plus 20 diamonds, then both trial
			// gift views are hidden.
			MyGameCanvas.shopJN.jnNum_Jiasu +=1;
			MyGameCanvas.shopJN.jnNum_Baozha +=1;
			MyGameCanvas.shopJN.jnNum_Bing +=1;
			MyGameCanvas.shopJN.jnNum_Jiaxue +=1;
			GameEngine.gameDiamond += 20;
        	MyGameCanvas.mission.isTiyan=true;
        	MyGameCanvas.mission.giftTiyan.setVisible(false);
        	MyGameCanvas.mission.giftTiyanOne.setVisible(false);
        	MyGameCanvas.me.rechargeMoney+=0.1f;
			break;
		case 1:
			// Raises stamina max to its limit and refills stamina to that max when below it; with
			// tiliNum 3 and a limit of 10, tiliNum becomes 10.
			MyGameCanvas.tili.tiliMax = MyGameCanvas.tili.tiliLimit;// 体力上限购买
			GameEngine.gameDiamond += 20;
			if (MyGameCanvas.tili.tiliNum < MyGameCanvas.tili.tiliMax)
				MyGameCanvas.tili.tiliNum = MyGameCanvas.tili.tiliMax;// 体力上限购买
			MyGameCanvas.tili.isVisibleShangxian(false);
			MyGameCanvas.tili.isVisibleTiliBuy(true);
	       	MyGameCanvas.me.vouchers += 999;
			MyGameCanvas.me.rechargeMoney+=10f;
			break;
		case 2:
			// The multiplier is 2 while isFirst[0] is still false, and the flag is then set, so
			// only the first purchase is doubled: 8 of each skill item, 200 diamonds and 3798
			// vouchers the first time, then 4, 100 and 1899.
			int isFirst = 1;
			if (!MyGameCanvas.shop.isFirst[0])
				isFirst = 2;
			MyGameCanvas.shopJN.jnNum_Jiasu += 4 * isFirst;
			MyGameCanvas.shopJN.jnNum_Baozha += 4 * isFirst;
			MyGameCanvas.shopJN.jnNum_Bing += 4 * isFirst;
			MyGameCanvas.shopJN.jnNum_Jiaxue += 4 * isFirst;
			// A level of -1 means locked; this unlocks it at 0 without lowering a level that is
			// already set.
			if(MyGameCanvas.laojia.laojiaLv_x眩晕==-1)
				MyGameCanvas.laojia.laojiaLv_x眩晕=0;
			GameEngine.gameDiamond += 100 * isFirst;
			MyGameCanvas.me.gift.isBuy = true;
			MyGameCanvas.shop.isFirst[0] = true;
			MyGameCanvas.me.vouchers += 1899 * isFirst;
			MyGameCanvas.me.rechargeMoney+=19f;
			break;
		case 3:
			int isFirst3 = 1;
			// Same first-purchase doubling on isFirst[1]: 120 diamonds the first time, 60 after
			// that.
			if (!MyGameCanvas.shop.isFirst[1])
				isFirst3 = 2;
			GameEngine.gameDiamond += 60*isFirst3;
			MyGameCanvas.shop.isFirst[1] = true;
			MyGameCanvas.me.vouchers += 499 * isFirst3;
			MyGameCanvas.me.rechargeMoney+=5f;
			break;
		case 4:
			int isFirst4 = 1;
			// Uses isFirst[2]: 360 diamonds and 2998 vouchers the first time.
			if (!MyGameCanvas.shop.isFirst[2])
				isFirst4 = 2;
			GameEngine.gameDiamond += 180*isFirst4;
			MyGameCanvas.me.gift.isBuy = true;
			MyGameCanvas.shop.isFirst[2] = true;
			MyGameCanvas.me.vouchers += 1499 * isFirst4;
			MyGameCanvas.me.rechargeMoney+=15f;
			 
			break;
		 
		case 5:
			int isFirst5 = 1;
			// Uses isFirst[3]: 600 diamonds the first time; the strong level is unlocked at 0 in
			// the same way as case 2.
			if (!MyGameCanvas.shop.isFirst[3])
				isFirst5 = 2;
			GameEngine.gameDiamond += 300*isFirst5;
			if(MyGameCanvas.laojia.laojiaLv_q强壮==-1)
				MyGameCanvas.laojia.laojiaLv_q强壮=0;
			MyGameCanvas.me.gift.isBuy = true;
			MyGameCanvas.shop.isFirst[3] = true;
			MyGameCanvas.me.vouchers += 1999 * isFirst5;
			MyGameCanvas.me.rechargeMoney+=20f;
			break;
		case 6:
			// Sets the level straight to 10, whatever the current level is.
			MyGameCanvas.laojia.laojiaLv_m卖萌 = 10;// 卖萌萝卜满级
			MyGameCanvas.me.rechargeMoney+=2f ;
			break;
		case 7:
			MyGameCanvas.laojia.laojiaLv_x眩晕 = 10;
			MyGameCanvas.me.rechargeMoney+=4f ;
			break;
		case  8:
			MyGameCanvas.laojia.laojiaLv_q强壮 = 10;// 强壮萝卜满级
			MyGameCanvas.me.rechargeMoney+=6f ;
			break;
		case 9:
			MyGameCanvas.laojia.laojiaLv_w无敌 = 10;
			MyGameCanvas.me.rechargeMoney+=8f ;
			break;                        
		default:break;
        }
        	// Runs after every case, including default, so rewards are written out immediately.
        	MyGameCanvas.me.save();
	}
	
	 
	public static void MoreGame(){
		// Posted to the UI thread so callers on any thread can use it.
		AndroidLauncher.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CheckTool.more(AndroidLauncher.instance);
			}
		});
	}
	public static void exit(){
		AndroidLauncher.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the confirm callback ends the activity and the process; cancel leaves the
				// game running.
				CheckTool.exit(AndroidLauncher.instance, new ExitCallBack() {
					@Override
					public void exit() {
						AndroidLauncher.instance.finish();
						System.exit(0);
					}
					@Override
					public void cancel() {
					}
				});
			}
		});
	}

}
