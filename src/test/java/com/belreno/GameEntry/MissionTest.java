package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.me.ui.Mission;
import com.me.ui.ShopJN;
import com.me.ui.ShopLaojia;
import com.me.ui.Task;
import com.me.ui.Tili;

import java.util.Arrays;

import org.junit.Test;

/**
 * Jobs D and E, one walk (the game keeps its state in statics): the map's tutorial to rank 1, then
 * back on the map a pin's brief and start, the star gate, and with no stamina the brief's start and
 * the banner.
 */
public class MissionTest {
	@Test
	public void mapTutorialThenPinsBriefStartAndStarGate() throws Exception {
		GameHarness h = new GameHarness();
		h.toMenu();
		int diamonds = GameEngine.gameDiamond, stamina = Tili.tiliNum;
		Mission.missionResult[0][0] = 7; // as the tutorial level's Win stores, unlocking rank 1,
		Mission.missionResult[0][1] = 0;
		MyGameCanvas.me.setST(4); // and its Continue does
		h.frames(20);
		h.drag(600, 250, 200, 250);
		h.frames(5);
		assertEquals(0, MyGameCanvas.mission.scroll.getscrollGroupX(), 0); // no scrolling during the tutorial

		h.tap(600, 30);
		assertEquals(16, MyGameCanvas.gameStatus);
		h.frames(20);
		h.tap(630, 340);
		assertEquals(1, ShopLaojia.laojiaLv_m卖萌);
		h.tap(670, 30);
		h.until(6, 40);
		h.frames(20);
		h.tap(630, 340);
		assertEquals(1, ShopJN.jnLv_Pojia);
		h.frames(5);
		h.tap(760, 20);
		h.until(4, 40);
		h.frames(20);
		h.tap(154, 314);
		assertEquals(8, MyGameCanvas.gameStatus);
		assertEquals(1, GameEngine.gameRank); // the brief is the pointed pin's
		assertEquals(2, Task.type2);
		h.frames(20);
		h.tap(400, 440);
		assertEquals(3, MyGameCanvas.gameStatus);
		assertTrue(MyGameCanvas.isGift);
		assertTrue(MyGameCanvas.saveData.getBoolean("isGift"));
		assertEquals(1, MyGameCanvas.saveData.getInteger("achieveResult138"));
		assertEquals(diamonds, GameEngine.gameDiamond);
		assertEquals(stamina, Tili.tiliNum);
		h.until(2, 100);
		assertEquals(1, GameEngine.gameRank);
		toMapFromPlay(h);

		// A pin's brief shows the rank's three objectives; start spends one stamina and plays it.
		h.tap(157, 318);
		assertEquals(8, MyGameCanvas.gameStatus);
		assertEquals(Arrays.asList(0, 2, 7), Arrays.asList(Task.type1, Task.type2, Task.type3));
		h.frames(20);
		h.tap(400, 440);
		assertEquals(stamina - 1, Tili.tiliNum);
		assertEquals(stamina - 1, MyGameCanvas.saveData.getInteger("tiliNum"));
		h.until(3, 100);
		h.until(2, 100);
		assertEquals(1, GameEngine.gameRank);
		toMapFromPlay(h);

		// Stars: 1-3 give 1, 4-6 give 2, 7 gives 3: 3+1+1+2+2+3 = 12 < 15 for rank 11.
		int[] page0 = { 7, 1, 3, 4, 6, 7, 0, -1, -1, -1, -1 };
		System.arraycopy(page0, 0, Mission.missionResult[0], 0, 11);
		Mission.missionResult[1][0] = 0;
		h.tap(770, 20); // back to the menu and START again, so the map is built from these results
		h.tap(500, 280);
		h.frames(20);
		h.drag(600, 250, 200, 250); // the tutorial is done: page 2 scrolls in
		h.frames(5);
		h.tap(540, 165);
		assertEquals(23, MyGameCanvas.gameStatus);
		assertEquals(12, MyGameCanvas.gameStar.starHave);
		assertEquals(15, MyGameCanvas.gameStar.starNeed);

		Mission.missionResult[0][6] = 7;
		h.frames(10);
		h.tap(727, 68);
		assertEquals(4, MyGameCanvas.gameStatus);
		h.frames(20);
		h.tap(540, 165);
		assertEquals(8, MyGameCanvas.gameStatus);
		assertEquals(11, GameEngine.gameRank);
		Tili.tiliNum = 0; // the brief's start with no stamina left starts nothing
		h.frames(20);
		h.tap(400, 440);
		h.frames(90);
		assertEquals(8, MyGameCanvas.gameStatus);

		h.tap(770, 20);
		h.until(4, 20);
		h.frames(20);
		h.tap(540, 165);
		assertEquals(4, MyGameCanvas.gameStatus); // only the banner
	}

	/** Past the level's intro and tip card, pause menu → map. */
	static void toMapFromPlay(GameHarness h) {
		h.frames(150);
		h.tap(400, 240);
		h.frames(10);
		h.tap(745, 44);
		assertEquals(14, MyGameCanvas.gameStatus);
		h.frames(10);
		h.tap(390, 315);
		h.until(4, 20);
		h.frames(20);
	}
}
