package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.map.GameMap;
import com.kbz.tools.Tools;

import org.junit.Test;

/**
 * The runtime files: every image index below the spine pages resolves, and every rank starts a
 * level with its map (a spawn tile, no earlier map's decorations left in force) and waves that each hold enemies of the 23 known types.
 */
public class AssetsTest {
	@Test
	public void everyImageAndEveryRankLoads() throws Exception {
		GameHarness h = new GameHarness();
		h.toMenu();
		for (int i = 0; i < 1141; i++)
			assertNotNull("image " + i, Tools.getImage(i));
		for (int rank = 0; rank < 44; rank++) {
			GameEngine.gameRank = rank;
			h.canvas.setST(3);
			h.until(2, 100);
			boolean spawn = false;
			for (short code : GameEngine.engine.map.propData)
				spawn |= code >= 8 && code <= 11;
			assertTrue("spawn tile of rank " + rank, spawn);
			if (GameMap.mapObjs.size == 0) // focus fire takes ids above blockNum for enemies
				assertEquals("blockNum of rank " + rank, 0, GameMap.blockNum);
			assertTrue(GameEngine.production.length > 0);
			for (int[] wave : GameEngine.production) {
				assertTrue("empty wave in rank " + rank, wave.length > 0);
				for (int enemy : wave)
					assertTrue(enemy >= 0 && enemy <= 22);
			}
			GameEngine.engine.dispose();
			GameEngine.engine.playUI.dispose();
		}
		assertEquals(2, MyGameCanvas.gameStatus);
	}
}
