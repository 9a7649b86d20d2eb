/*
 * Drives AndroidLauncher under Robolectric: each test builds a fresh activity, then checks how it
 * hands GameMain its message bridge, how billing messages sent through that bridge end as a
 * dialog, a toast or no change, and how pause and the back key act on the game's static flags.
 * Because the game keeps this state in static fields, tearDown resets them so one test's values do
 * not carry into the next.
 */
package com.belreno.cjlbbwzHD.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Android host: launcher start, billing messages, pause during a level, back key. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	private ActivityController<AndroidLauncher> controller;
	private AndroidLauncher launcher;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so its startup code has run
		// before each test body.
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
	}

	@After
	public void tearDown() {
		// These statics outlive the activity; 999 keeps gameStatus off 2, the value the pause test
		// treats as being in a level.
		GameMain.myMessage = null;
		AndroidLauncher.instance = null;
		MyGameCanvas.gameStatus = 999;
		MyGameCanvas.isStop2 = false;
		GameEngine.isStop = false;
		GameEngine.gameDiamond = 0;
	}

	// --- start ---

	@Test
	public void startHandsTheMessageBridgeToTheGame() {
		assertTrue(launcher.getApplication() instanceof CmgameApplication);
		assertSame(launcher.myAndiroMessage, GameMain.myMessage);
	}

	// --- billing messages ---

	@Test
	public void tipShowsTheSecondLevelDialog() {
		GameMain.myMessage.sendSMS(GameBilling.Billing_tishi);
		// Each billing test idles the main looper before checking, so any work the message queues
		// there has run.
		ShadowLooper.idleMainLooper();
		assertEquals("第二关游戏开始后才可以购买游戏计费点",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void tooFewDiamondsShowsAToast() {
		GameMain.myMessage.sendSMS(GameBilling.Billing_ZuanShiBuZu);
		ShadowLooper.idleMainLooper();
		assertEquals("钻石不足，请及时购买钻石", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidDiamondPurchaseGrantsNothing() {
		// EgamePay.pay answers every purchase with payFailed, so the 7 diamonds set here must
		// still be 7 afterwards.
		GameEngine.gameDiamond = 7;
		GameMain.myMessage.sendSMS(GameBilling.Billing_购买钻石);
		ShadowLooper.idleMainLooper();
		assertEquals(7, GameEngine.gameDiamond);
	}

	// --- lifecycle and keys ---

	@Test
	public void pauseDuringALevelStopsTheGame() {
		// Status 2 is the one play() in WinLoseTest reaches during a level; pausing in it must
		// raise both stop flags.
		MyGameCanvas.gameStatus = 2;
		GameEngine.isStop = false;
		controller.pause();
		assertTrue(GameEngine.isStop);
		assertTrue(MyGameCanvas.isStop2);
	}

	@Test
	public void backKeyIsSwallowed() {
		// A true return means the launcher consumed the key, so the system does not act on it.
		assertTrue(launcher.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}
}
