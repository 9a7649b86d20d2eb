package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.GameSprites.GameSprite;
import com.me.ui.Mission;
import com.me.ui.ShopJN;
import com.me.ui.Tili;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Jobs F6-F12, F17: skills, speed, pause, the pause menu and the task card in a running level. */
public class SkillPauseTest {
	/** Opens the pause menu and taps its button at row y, which leaves the level for the map and its music. */
	static void leaveToMap(GameHarness h, int y) {
		h.tap(745, 45);
		h.frames(12);
		h.tap(390, y);
		assertEquals(4, MyGameCanvas.gameStatus);
		assertFalse(h.music.get("musicScene1.mp3"));
		assertTrue(h.music.get("musicMission.mp3"));
	}

	@Test
	public void skillsSpeedPauseMenuAndTaskCardInALevel() throws Exception {
		GameHarness h = new GameHarness();
		h.toMenu();
		// Save state: tutorial done, levels 2 and 5 open, one freeze in stock, no bombs, 12 diamonds.
		h.pastTutorial();
		Mission.missionResult[0][1] = 0;
		Mission.missionResult[0][4] = 0;
		ShopJN.jnNum_Bing = 1;
		ShopJN.jnNum_Baozha = 0;
		ShopJN.jnNum_Jiasu = 0;
		GameEngine.gameDiamond = 12;
		h.tap(500, 280);
		// Level 2 is left through the pause menu while its tip card is up.
		h.startLevel(154, 314);
		for (int i = 0; i < 300 && !GameEngine.isRankIMG; i++)
			h.frames(1);
		assertTrue(GameEngine.isRankIMG);
		leaveToMap(h, 315);
		h.startLevel(360, 224);
		GameEngine e = GameEngine.engine;
		for (int i = 0; i < 600 && e.spineSprites.size() < 3; i++)
			h.frames(1);
		assertTrue(e.spineSprites.size() >= 3);
		// Level 5 has no card: a tap on an empty tile opens the build menu, a second closes it.
		h.tap(150, 150);
		assertTrue(GameEngine.isJianzao);
		h.tap(150, 150);

		// Freeze uses the stock and freezes every enemy; the stock is saved.
		h.tap(540, 440);
		assertEquals(0, ShopJN.jnNum_Bing);
		assertEquals(0, MyGameCanvas.saveData.getInteger("jnNum_Bing"));
		for (GameSprite s : e.spineSprites)
			assertTrue(s.isBingDong);
		// Bomb without stock costs 10 diamonds and hurts every enemy when it lands.
		Map<GameSprite, Float> hp = new HashMap<>();
		for (GameSprite s : e.spineSprites)
			hp.put(s, (float) s.hp);
		h.tap(456, 440);
		assertEquals(2, GameEngine.gameDiamond);
		h.frames(80);
		for (GameSprite s : hp.keySet())
			assertTrue(!e.spineSprites.contains(s) || s.hp < hp.get(s));
		// Boost with neither stock nor 10 diamonds: message 11 and the diamond pack, which pauses.
		h.tap(372, 440);
		assertEquals(Arrays.asList(11), h.sms);
		assertEquals(2, GameEngine.gameDiamond);
		assertTrue(GameEngine.isStop);
		h.tap(225, 400);
		assertFalse(GameEngine.isStop);

		// Speed toggles 1 and 2; pause stops the enemies, play resumes.
		h.tap(550, 40);
		assertEquals(2, GameEngine.gameSpeed);
		h.tap(550, 40);
		assertEquals(1, GameEngine.gameSpeed);
		for (int i = 0; i < 600 && e.spineSprites.isEmpty(); i++)
			h.frames(1);
		h.tap(683, 35);
		assertTrue(GameEngine.isStop);
		GameSprite s = e.spineSprites.get(0);
		float x = s.spineX, y = s.spineY;
		h.frames(30);
		assertEquals(x, s.spineX, 0);
		assertEquals(y, s.spineY, 0);
		h.tap(683, 35);
		assertFalse(GameEngine.isStop);
		h.frames(10);
		assertTrue(s.spineX != x || s.spineY != y);
		// The host's pause (AndroidLauncher.onPause) ends at the next tap anywhere.
		GameEngine.isStop = MyGameCanvas.isStop2 = true;
		h.frames(10);
		assertTrue(GameEngine.isStop);
		h.tap(100, 30);
		assertFalse(GameEngine.isStop);

		// Task card opens over the level and closes back to it.
		h.tap(230, 450);
		assertEquals(9, MyGameCanvas.gameStatus);
		h.frames(12);
		h.tap(574, 135);
		assertEquals(2, MyGameCanvas.gameStatus);
		// Wind (the weather a type-21 enemy brings) quickens a walker going up as much as one going down.
		GameSprite up = null;
		for (int i = 0; i < 900 && up == null; i++) {
			h.frames(1);
			for (GameSprite q : e.spineSprites)
				if (q.dir == GameSprite.TILE_3_向上 && q.getY() > 200 && q.getY() < 350)
					up = q;
		}
		float uy = up.getY();
		e.niWind = e.niWindMax;
		h.frames(1);
		assertEquals(3, uy - up.getY(), 0);

		// Boost paid with 10 diamonds gives a type-11 tower its fixed level-1 delay, as a stock boost does.
		e.addTower(11, 2 * 14 + 1, 0);
		GameEngine.gameDiamond = 10;
		h.tap(372, 440);
		assertEquals(0, GameEngine.gameDiamond);
		assertEquals(50, e.towerSprites.get(0).attackSleepTime);

		// Pause menu: sound switch, resume, retry (one stamina, level restarts), retry with none (map, as MAP above).
		h.tap(745, 45);
		assertEquals(14, MyGameCanvas.gameStatus);
		h.frames(12);
		h.tap(357, 370);
		assertFalse(MyGameCanvas.isSound);
		h.tap(357, 370);
		h.tap(390, 195);
		assertEquals(2, MyGameCanvas.gameStatus);
		int stamina = Tili.tiliNum;
		h.tap(745, 45);
		h.frames(12);
		h.tap(390, 255);
		assertEquals(3, MyGameCanvas.gameStatus);
		assertEquals(stamina - 1, MyGameCanvas.saveData.getInteger("tiliNum"));
		h.until(2, 100);
		assertEquals(0, GameEngine.engine.spineSprites.size());
		Tili.tiliNum = 0;
		h.frames(120);
		// A bomb that lands on an empty field still ends the pause it began.
		assertEquals(0, GameEngine.engine.spineSprites.size());
		ShopJN.jnNum_Baozha = 1;
		h.tap(456, 440);
		assertEquals(0, ShopJN.jnNum_Baozha);
		h.frames(80);
		assertFalse(GameEngine.isStop);
		leaveToMap(h, 255);
	}
}
