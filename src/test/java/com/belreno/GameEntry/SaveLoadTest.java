/*
 * Checks that a restart reads back what save() wrote: one harness sets values and saves into a
 * fresh preferences directory, the static fields are then overwritten, and a second harness over
 * the same directory must restore them.
 */
package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;

import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.me.ui.Mission;
import com.me.ui.ShopJN;
import com.me.ui.ShopLaojia;

import java.nio.file.Files;

import org.junit.Test;

/** Job 10: what save() writes, the next start's load() reads back. */
public class SaveLoadTest {
	@Test
	public void progressSurvivesARestart() throws Exception {
		String dir = Files.createTempDirectory("prefs").toString();
		GameHarness h = new GameHarness(dir);
		h.toMenu();
		GameEngine.gameDiamond = 77;
		h.canvas.vouchers = 1234;
		ShopJN.jnLv_Bing = 3;
		ShopLaojia.laojiaChuZhan = 2;
		Mission.missionResult[0][2] = 5;
		h.canvas.save();

		// These fields are statics that outlive the first harness, so they are cleared here;
		// otherwise the asserts below would pass without load() doing anything.
		GameEngine.gameDiamond = 0;
		ShopJN.jnLv_Bing = 0;
		ShopLaojia.laojiaChuZhan = 0;
		Mission.missionResult[0][2] = -1;
		GameHarness again = new GameHarness(dir);
		again.until(1, 300); // signed in today already: straight to the menu
		assertEquals(77, GameEngine.gameDiamond);
		assertEquals(1234, again.canvas.vouchers);
		assertEquals(3, ShopJN.jnLv_Bing);
		assertEquals(2, ShopLaojia.laojiaChuZhan);
		assertEquals(5, Mission.missionResult[0][2]);
		assertEquals(1, MyGameCanvas.saveData.getInteger("signDay"));
	}
}
