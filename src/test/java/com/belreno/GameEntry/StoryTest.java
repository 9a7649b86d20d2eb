package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.me.ui.Tili;

import org.junit.Test;

/** Job C: the first start spends a stamina point on the story, whose end loads the tutorial level. */
public class StoryTest {
	@Test
	public void firstStartPlaysTheStoryThenTheTutorialLevel() throws Exception {
		GameHarness h = new GameHarness();
		h.toMenu();
		int stamina = Tili.tiliNum;
		h.tap(500, 280);
		assertEquals(22, MyGameCanvas.gameStatus);
		assertEquals(stamina - 1, Tili.tiliNum);

		h.frames(150);
		assertEquals(22, MyGameCanvas.gameStatus); // scene 0 waits for skip
		for (int i = 0; i < 3; i++)
			h.tap(735, 450);
		h.until(3, 100); // scene 3 ends by itself
		assertTrue(MyGameCanvas.saveData.getBoolean("isOpera"));
		assertEquals(stamina - 1, MyGameCanvas.saveData.getInteger("tiliNum"));
		h.until(2, 60);
		assertEquals(0, GameEngine.gameRank);
	}
}
