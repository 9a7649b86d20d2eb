package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.GameSprites.GameTower;
import com.belreno.map.GameMap;

import org.junit.Test;

/** Job F13: the tutorial level (rank 0) after the story, step by step to the win screen. */
public class TutorialTest {
	@Test
	public void tutorialLevelIsPlayedToTheWin() throws Exception {
		GameHarness h = new GameHarness();
		h.toMenu();
		h.tap(500, 280);
		for (int i = 0; i < 3; i++)
			h.tap(735, 450);
		h.until(2, 200);
		GameEngine e = GameEngine.engine;
		// Two enemies come out, then the first tip card stops the level until it is tapped.
		for (int i = 0; i < 400 && GameEngine.teachSetup != 1; i++)
			h.frames(1);
		h.frames(30);
		h.tap(400, 240);
		assertEquals(2, GameEngine.teachSetup);
		// Only the marked tile opens the build menu; its tower is free.
		int gold = GameEngine.gameGold;
		h.tap(210, 270);
		assertEquals(3, GameEngine.teachSetup);
		int[] icon = e.getJianZao_Potition(0);
		h.tap(icon[0] + 30, icon[1] + 30);
		assertEquals(4, GameEngine.teachSetup);
		assertEquals(gold, GameEngine.gameGold);
		GameTower t = e.towerSprites.get(0);
		// Tapping the tower opens its menu; the gold upgrade is paid and lets the enemies walk on.
		h.tap(210, 270);
		assertEquals(5, GameEngine.teachSetup);
		int price = t.shengjiMoney;
		h.tap(140, 270);
		assertEquals(6, GameEngine.teachSetup);
		assertEquals(2, t.level);
		assertEquals(gold - price, GameEngine.gameGold);
		// The waves follow, each after a tip card; the boss stops for the free bomb, then the win.
		for (int i = 0; i < 4000 && MyGameCanvas.gameStatus == 2; i++) {
			h.frames(1);
			if (GameEngine.isRankIMG && e.playUI.curIndex > 100) { // a tip card (the last-wave banner may hide it briefly)
				h.frames(30);
				h.tap(400, 240);
			}
			if (GameEngine.teachSetup == 15)
				h.tap(440, 440);
			if (GameEngine.teachSetup == 7) { // tapping the decoration focuses the tower on it; its fall ends step 8
				h.tap(270, 270);
				assertEquals(8, GameEngine.teachSetup);
				assertEquals(GameMap.mapObjs.get(0).id, GameEngine.niAttack);
				for (int j = 0; j < 1000 && GameEngine.teachSetup == 8; j++)
					h.frames(1);
				assertEquals(9, GameEngine.teachSetup);
				assertEquals(-1, e.map.propData[60]);
			}
		}
		assertEquals(5, MyGameCanvas.gameStatus);
	}
}
