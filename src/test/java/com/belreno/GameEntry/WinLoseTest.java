package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.GameSprites.GameTower;
import com.me.ui.Liveness;
import com.me.ui.Mission;
import com.me.ui.PlayUI;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs F14-F16: a level's end. The game is set past the map tutorial on the menu (isGift and
 * achieveResult[38][1], as the tutorial's last step does) with ranks 1 and 7 open; each test starts
 * its level from a map pin and the Task brief and ends back on the map.
 */
public class WinLoseTest extends OnMapTest {
	@BeforeClass
	public static void openRanks() {
		Mission.missionResult[0][1] = 0;
		Mission.missionResult[0][7] = 0;
		h.tap(770, 20); // back to the menu and START again, so the map is built from these results
		h.tap(500, 280);
		h.until(4, 0);
	}

	/** Map pin → Task brief → start → loading → playing, past the intro countdown. */
	static GameEngine play(int pinX, int pinY, int rank) {
		h.frames(20);
		h.tap(pinX, pinY);
		assertEquals(8, MyGameCanvas.gameStatus);
		assertEquals(rank, GameEngine.gameRank);
		h.frames(10);
		h.tap(400, 440);
		h.until(2, 150);
		h.frames(200);
		if (rank == 1)
			h.tap(400, 200); // rank 2's tip card holds the intro until tapped
		return GameEngine.engine;
	}

	static void back() {
		h.frames(20);
		h.tap(620, 75);
		h.until(4, 0);
	}

	@Test
	public void winStoresStarsUnlocksTheNextRankAndPaysDiamonds() {
		GameEngine e = play(155, 315, 1);
		for (int tile : new int[] { 2 * 14 + 1, 4 * 14 + 6 }) { // beside the path
			h.tap(tile % 14 * 60 + 30, tile / 14 * 60 + 30);
			int[] icon = e.getJianZao_Potition(0); // tower type 0
			h.tap(icon[0] + 30, icon[1] + 30);
		}
		assertEquals(2, e.towerSprites.size());
		for (GameTower t : e.towerSprites)
			t.attack = 100000;
		GameEngine.gameGold = 2500; // and the kills add to it
		int diamonds = GameEngine.gameDiamond, liveness = Liveness.livenessNum, vouchers = MyGameCanvas.me.vouchers;
		h.until(5, 5000);
		// Home unhurt, 10 kills with tower 0, tower 6 never built: 3 new stars, 15 diamonds.
		assertEquals(7, Mission.missionResult[0][1]);
		assertEquals(0, Mission.missionResult[0][2]);
		assertEquals(diamonds + 15, GameEngine.gameDiamond);
		assertEquals(liveness + 5, Liveness.livenessNum);
		assertEquals(vouchers + GameEngine.gameGold * 9 / 1000, MyGameCanvas.me.vouchers); // as shown: 9 per 1000 gold, pro rata
		assertEquals(7, save.getInteger("missionResult11"));
		assertEquals(0, save.getInteger("missionResult12"));
		assertEquals(diamonds + 15 + 10, save.getInteger("gameDiamond"));
		h.frames(30);
		h.tap(286, 436); // Continue
		h.until(4, 0);
	}

	@Test
	public void loseRevivesForDiamondsRetriesAndOffersAPet() {
		GameEngine e = play(155, 315, 1);
		h.until(7, 2000);
		h.frames(20);
		GameEngine.gameDiamond = 15;
		h.tap(292, 224); // revive: 10
		assertEquals(2, MyGameCanvas.gameStatus);
		assertEquals(5, GameEngine.gameDiamond);
		assertEquals(e.laojiaSprite.hp_max, e.laojiaSprite.hp, 0);
		assertEquals(15, save.getInteger("gameDiamond"));
		h.frames(10);
		assertEquals(4, e.discountSprite.get(0).type); // the stun pet, 250 → 220
		h.tap(445, 401); // cancel the offer

		h.until(7, 2000);
		h.frames(20);
		sms.clear();
		h.tap(292, 224); // the second revive costs 20
		assertEquals(7, MyGameCanvas.gameStatus);
		assertEquals(List.of(11), sms);
		assertEquals(5, GameEngine.gameDiamond);

		h.tap(293, 368); // retry
		assertEquals(3, MyGameCanvas.gameStatus);
		h.until(2, 150);
		assertEquals(0, GameEngine.gameGroup); // the level starts over
		h.frames(200);
		h.tap(400, 200);
		h.frames(30);
		assertTrue(GameEngine.isDiscount); // and offers again
		h.tap(445, 401);
		h.until(7, 2000);
		back();
	}

	@Test
	public void bossTimerRunningOutLoses() {
		play(470, 350, 7); // pin 8's top: the turning shop glow can cover its lower edge
		assertEquals(1, GameEngine.gameMode);
		PlayUI.timeBoss = 1;
		h.until(7, 80);
		h.frames(20);
		GameEngine.gameDiamond = 10;
		h.tap(292, 224); // revive: +100 s
		assertEquals(2, MyGameCanvas.gameStatus);
		assertEquals(100, PlayUI.timeBoss);
		h.frames(10);
		h.tap(445, 401);
		PlayUI.timeBoss = 1;
		h.until(7, 80);
		back();
	}
}
