package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belreno.GameLogic.MyGameCanvas;
import com.me.ui.Sign;
import com.me.ui.Tili;

import org.junit.Test;

/** Job 1: logo, loading, the day's sign-in reward, then the main menu. */
public class LaunchTest {
	@Test
	public void firstLaunchSignsInAndReachesTheMenu() throws Exception {
		GameHarness h = new GameHarness();
		h.until(18, 60);
		h.until(15, 200);
		int stamina = Tili.tiliNum;
		h.frames(30);
		h.tap(300, 425);
		h.frames(30);
		h.tap(401, 417);
		assertEquals(1, MyGameCanvas.gameStatus);
		assertEquals(stamina + 3, Tili.tiliNum);
		assertEquals(1, Sign.signDay);
		assertTrue(MyGameCanvas.saveData.getBoolean("isFirst"));
	}
}
