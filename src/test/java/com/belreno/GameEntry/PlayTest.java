package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belreno.GameDatabase.DatabasePaotai;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameSprites.GameSprite;
import com.belreno.GameSprites.GameTower;
import com.belreno.map.GameMap;
import com.belreno.map.GameMapObj;
import com.me.ui.Mission;
import com.me.ui.ShopLaojia;

import java.util.Arrays;

import org.junit.Test;

/** Jobs F1-F5: a level from the map: build, upgrade (gold, diamonds, max-out), sell, enemies walking and shot dead, stopped by the stun pet on a code-27 tile. */
public class PlayTest {
	GameHarness h;
	GameEngine e;

	/** Taps the empty tile at column c, row r and then build icon i of its menu. */
	void build(int c, int r, int i) {
		h.tap(c * 60 + 30, r * 60 + 30);
		int[] p = e.getJianZao_Potition(i);
		h.tap(p[0] + 30, p[1] + 30);
	}

	GameTower towerAt(int mapIndex) {
		for (GameTower t : e.towerSprites)
			if (t.mapIndex == mapIndex)
				return t;
		return null;
	}

	@Test
	public void buildUpgradeSellAndShootOnALevel() throws Exception {
		h = new GameHarness();
		h.toMenu();
		// Save state: tutorial done, level 2 (rank 1) open.
		h.pastTutorial();
		Mission.missionResult[0][1] = 0;
		ShopLaojia.laojiaLv_x眩晕 = 0; // the stun pet bought and deployed
		ShopLaojia.laojiaChuZhan = 1;
		h.tap(500, 280);
		h.startLevel(154, 314);
		e = GameEngine.engine;
		assertEquals(1, GameEngine.gameRank);
		// Countdown: paused until curIndex 100; the tip card of this rank then waits for a tap.
		h.frames(90);
		assertTrue(GameEngine.isStop);
		for (int i = 0; i < 100 && !GameEngine.isRankIMG; i++)
			h.frames(1);
		assertTrue(!GameEngine.isStop && GameEngine.isRankIMG);
		h.frames(30);
		h.tap(400, 240);

		// Building on an empty tile pays the table's price (column 10).
		int[] row = DatabasePaotai.paoTaiDatabase[e.rankTa[0]];
		int gold = GameEngine.gameGold;
		build(1, 2, 0);
		assertEquals(1, e.towerSprites.size());
		assertEquals(gold - row[10], GameEngine.gameGold);
		GameTower t = e.towerSprites.get(0);
		// Gold upgrades to levels 2 and 3 (button left of the tile).
		for (int level = 2; level <= 3; level++) {
			gold = GameEngine.gameGold;
			h.tap(90, 150);
			h.tap(20, 150);
			assertEquals(level, t.level);
			assertEquals(gold - row[9 + level], GameEngine.gameGold);
		}
		// Level 3 to 4 costs diamonds.
		GameEngine.gameDiamond = t.shengjiMoney;
		h.tap(90, 150);
		h.tap(20, 150);
		assertEquals(4, t.level);
		assertEquals(0, GameEngine.gameDiamond);
		// Selling (button right of the tile) refunds the level-4 price.
		gold = GameEngine.gameGold;
		h.tap(90, 150);
		h.tap(160, 150);
		assertEquals(0, e.towerSprites.size());
		assertEquals(gold + row[17], GameEngine.gameGold);
		// One gold short of the price builds nothing.
		GameEngine.gameGold = row[10] - 1;
		build(1, 2, 0);
		assertEquals(0, e.towerSprites.size());
		assertEquals(row[10] - 1, GameEngine.gameGold);

		// A tower maxed out with diamonds (button above the tile) shoots down the enemy tapped on the path.
		GameEngine.gameGold = gold;
		build(1, 2, 0);
		t = e.towerSprites.get(0);
		GameEngine.gameDiamond = t.manjiDiamond;
		h.tap(90, 150);
		h.tap(90, 80);
		assertEquals(4, t.level);
		assertEquals(0, GameEngine.gameDiamond);
		GameSprite s = null;
		for (int i = 0; i < 900 && s == null; i++) {
			h.frames(1);
			for (GameSprite x : e.spineSprites)
				if (x.spineX > 75 && x.spineX < 120)
					s = x;
		}
		h.tap((int) s.spineX, (int) s.spineY);
		assertEquals(s.id, GameEngine.niAttack);
		gold = GameEngine.gameGold;
		for (int i = 0; i < 300 && e.spineSprites.contains(s); i++)
			h.frames(1);
		assertTrue(!e.spineSprites.contains(s) && GameEngine.gameGold > gold);
		assertEquals(e.laojiaSprite.hp_max, e.laojiaSprite.hp, 0);
		// Tapping the decoration at (60,300) turns the tower on it; destroying it pays its money and frees its tile.
		GameMapObj d = GameMap.mapObjs.get(0);
		h.tap(90, 270);
		assertEquals(d.id, GameEngine.niAttack);
		for (int i = 0; i < 900 && GameMap.mapObjs.contains(d, true); i++) {
			gold = GameEngine.gameGold;
			h.frames(1);
		}
		assertEquals(gold + d.money, GameEngine.gameGold);
		assertTrue(e.canBuilt(4 * 14 + 1, 90, 270));
		// One fall in ten drops a free level-1 tower of the rank's kinds on its tile: the fall's payout is run until one does, then it is sold.
		for (int i = 0; i < 300 && towerAt(4 * 14 + 1) == null; i++)
			e.getIndex(d, 1);
		t = towerAt(4 * 14 + 1);
		assertEquals(1, t.level);
		int kind = t.type;
		assertTrue(Arrays.stream(e.rankTa).anyMatch(k -> k == kind));
		h.tap(90, 270);
		h.tap(160, 270);
		assertEquals(null, towerAt(4 * 14 + 1));
		// Without towers the enemies walk the path to the base, which loses 5 HP for each.
		h.tap(90, 150);
		h.tap(160, 150);
		// The stun pet stops an enemy on a code-27 tile of the path for its window.
		s = null;
		for (int i = 0; i < 1500 && s == null; i++) {
			h.frames(1);
			for (GameSprite x : e.spineSprites)
				if (e.map.propData[e.map.getMapIndex(x.getX(), x.getY())] == 27 && x.curStatus == 9)
					s = x;
		}
		float sx = s.getX();
		h.frames(40);
		assertTrue(GameEngine.laojiaJnTime > 0 && s.getX() == sx && s.curStatus == 9);
		for (int i = 0; i < 3000 && e.laojiaSprite.hp == e.laojiaSprite.hp_max; i++)
			h.frames(1);
		float lost = e.laojiaSprite.hp_max - e.laojiaSprite.hp; // the stun bunches them: some arrive together
		assertTrue(lost > 0 && lost % 5 == 0);
	}
}
