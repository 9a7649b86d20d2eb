package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.util.GameStage;
import com.me.data.AchieveData;
import com.me.ui.Tili;

import java.util.Arrays;

import org.junit.Test;

/** Jobs B and C: the main menu's buttons, help's swiped pages, about, and the start button's branches. */
public class MenuTest {
	@Test
	public void menuButtonsReachTheirScreensAndComeBack() throws Exception {
		GameHarness h = new GameHarness();
		h.toMenu();

		h.tap(215, 440);
		assertEquals(20, MyGameCanvas.gameStatus);
		h.drag(600, 250, 300, 250);
		h.frames(20);
		h.drag(600, 250, 300, 250);
		h.frames(20);
		h.drag(300, 250, 600, 250);
		h.frames(20);
		Actor page = GameStage.getStage().hit(300, 200, true);
		assertEquals(-800, page.getParent().getX(), 0); // second of the four pages in view
		h.tap(600, 60);
		assertEquals(1, MyGameCanvas.gameStatus);

		h.tap(133, 440);
		assertEquals(21, MyGameCanvas.gameStatus);
		h.tap(600, 60);
		assertEquals(1, MyGameCanvas.gameStatus);

		h.tap(53, 440);
		h.tap(757, 30);
		assertEquals(Arrays.asList("MoreGame", "exit"), h.host);
		assertEquals(1, MyGameCanvas.gameStatus);

		// Before the tutorial, start needs stamina; after it, start opens the map for free.
		Tili.tiliNum = 0;
		h.tap(500, 280);
		assertEquals(1, MyGameCanvas.gameStatus);
		AchieveData.achieveResult[38][1] = 1;
		h.tap(500, 280);
		assertEquals(4, MyGameCanvas.gameStatus);
		assertEquals(0, Tili.tiliNum);
	}
}
