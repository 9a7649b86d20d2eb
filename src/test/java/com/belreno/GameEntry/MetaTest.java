package com.belreno.GameEntry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.me.data.AchieveData;
import com.me.ui.AchieveT;
import com.me.ui.Liveness;
import com.me.ui.ShopJN;
import com.me.ui.Tili;

import java.util.Arrays;

import org.junit.Test;

/**
 * Jobs H2-H4, H6, I, J: the screens over the map (achievements, liveness, stamina, turntable,
 * settings, the map's gift popups), with a host that records each purchase and pays nothing. The
 * game is set past the map tutorial on the menu (isGift and achieveResult[38][1], as the
 * tutorial's last step does); each test opens its screen from the map and goes back to the map.
 */
public class MetaTest extends OnMapTest {

	void open(int x, int y, int state) {
		h.tap(x, y);
		assertEquals(state, MyGameCanvas.gameStatus);
		h.frames(12); // pop-in animation
	}

	void back(int x, int y) {
		h.tap(x, y);
		h.until(4, 30);
	}

	/** Indexed by achievement reward type: stamina, diamonds, boost, bomb, freeze, heal. */
	static int[] held() {
		return new int[] { Tili.tiliNum, GameEngine.gameDiamond, ShopJN.jnNum_Jiasu, ShopJN.jnNum_Baozha, ShopJN.jnNum_Bing,
				ShopJN.jnNum_Jiaxue };
	}

	static int[] saved() {
		return new int[] { save.getInteger("tiliNum"), save.getInteger("gameDiamond") - 10, save.getInteger("jnNum_Jiasu"),
				save.getInteger("jnNum_Baozha"), save.getInteger("jnNum_Bing"), save.getInteger("jnNum_Jiaxue") };
	}

	static int gain(int[] before) {
		return Arrays.stream(held()).sum() - Arrays.stream(before).sum();
	}

	@Test
	public void achievementClaimGrantsItsRewardAndSaves() {
		int row = 0; // claimable rows are listed first, in table order
		while (row == 43 || AchieveData.achieveResult[row][1] != 1)
			row++;
		int[] expected = held();
		expected[AchieveData.achieveData[row][0]] += AchieveData.achieveData[row][1];
		open(630, 437, 10);
		int shown = shown(MyGameCanvas.achieve.group);
		h.tap(628, 205); // the first row's claim button
		assertEquals(2, AchieveData.achieveResult[row][1]);
		assertArrayEquals(expected, held());
		assertArrayEquals(expected, saved());
		assertEquals(2, save.getInteger("achieveResult1" + row));
		// the list now shows the row as it builds a claimed one, in place of the claimable one
		assertEquals(shown - shown(row(1, row)) + shown(row(2, row)), shown(MyGameCanvas.achieve.group));
		SnapshotArray<Actor> copies = MyGameCanvas.achieve.group2.getChildren();
		float[] y = new float[copies.size];
		for (int i = 0; i < y.length; i++)
			y[i] = copies.get(i).getY();
		h.tap(750, 20); // back: the list's still copies line up with the list, each row whole
		for (int i = 0; i < y.length; i++)
			assertEquals(y[i] + MyGameCanvas.achieve.scroll.getscrollGroupY(), copies.get(i).getY(), 0);
		h.until(4, 30);
	}

	static Group row(int state, int row) {
		Group group = new Group();
		int[] data = AchieveData.achieveData[AchieveData.achieveResult[row][2]];
		new AchieveT(state, 0, 0, AchieveData.achieveResult[row][0], AchieveData.achieveResult[row][2], true, data[0],
				data[1], group);
		return group;
	}

	static int shown(Group group) {
		int n = 0;
		for (Actor a : group.getChildren())
			n += a.isVisible() ? 1 : 0;
		return n;
	}

	@Test
	public void livenessBoxOpensAndGrantsAPrize() {
		Liveness.livenessNum = 100;
		Liveness.livenessOpenNum = 0;
		int[] before = held();
		open(730, 437, 11); // a box is due, so its popup opens by itself
		h.tap(400, 410);
		h.frames(165);
		assertEquals(1, Liveness.livenessOpenNum);
		assertTrue(gain(before) >= 1 && gain(before) <= 5);
		assertArrayEquals(held(), saved());
		assertEquals(1, save.getInteger("livenessOpenNum"));
		h.tap(400, 410); // collect
		back(750, 20);
	}

	@Test
	public void staminaCapAsksTheHostAndRefillChargesDiamondsAndFills() {
		Tili.tiliMax = 5;
		Tili.tiliNum = 1;
		GameEngine.gameDiamond = 0;
		open(158, 24, 12);
		h.tap(430, 411); // raise the cap
		h.tap(595, 87); // on to the refill panel, which pops in again
		h.frames(12);
		h.tap(430, 311); // refill without diamonds: toast and the diamond pack
		h.tap(585, 403); // buy the pack: asked of the host after 40 frames
		h.frames(45);
		assertEquals(Arrays.asList(1, 11, 4), sms);
		assertEquals(1, Tili.tiliNum);
		h.tap(225, 400); // close the pack
		GameEngine.gameDiamond = 40; // exactly the shown price: charged once, counted once, liveness 4 * 5 + 5
		int spent = AchieveData.takeDiamond;
		Liveness.livenessNum = 0;
		h.tap(430, 311);
		assertEquals(5, Tili.tiliNum);
		assertEquals(0, GameEngine.gameDiamond);
		assertEquals(spent + 40, AchieveData.takeDiamond);
		assertEquals(25, Liveness.livenessNum);
		assertArrayEquals(held(), saved());
		back(595, 87);
	}

	@Test
	public void turntableFreeSpinGrantsOnCollectAndUsesTheFreeSpin() {
		MyGameCanvas.turn.isFree = true;
		int[] before = held();
		open(420, 437, 19);
		h.tap(389, 240); // spin
		h.frames(150);
		assertEquals(2, MyGameCanvas.turn.isPressNum); // stopped, prize shown
		h.tap(400, 410); // collect
		assertEquals(0, MyGameCanvas.turn.isPressNum);
		// every slot grants something but "free spin again", which keeps the free spin
		assertEquals(gain(before) == 0, MyGameCanvas.turn.isFree);
		assertTrue(GameEngine.gameDiamond >= before[1]);
		assertEquals(MyGameCanvas.turn.isFree, save.getBoolean("turnFree"));
		assertArrayEquals(held(), saved());
		back(705, 73);
	}

	@Test
	public void settingsSwitchesToggleMusicAndSound() {
		MyGameCanvas.isMusic = MyGameCanvas.isSound = true;
		open(38, 442, 17);
		h.tap(570, 197);
		h.tap(570, 301);
		assertFalse(MyGameCanvas.isMusic);
		assertFalse(MyGameCanvas.isSound);
		h.tap(465, 197); // the switch now sits on the left
		assertTrue(MyGameCanvas.isMusic);
		back(595, 96);
	}

	@Test
	public void trialPackAsksTheHostAndRechargeTierPaysOnlyOnceReached() {
		h.tap(28, 270); // trial-pack icon
		h.tap(585, 403);
		h.tap(225, 400);
		assertEquals(Arrays.asList(0), sms);
		MyGameCanvas.mission.rechargeGet = 0;
		MyGameCanvas.me.rechargeMoney = 8.9f;
		int[] before = held();
		h.tap(75, 115); // recharge panel
		h.tap(585, 403); // claim below the tier: closes only
		assertEquals(0, MyGameCanvas.mission.rechargeGet);
		MyGameCanvas.me.rechargeMoney = 9;
		h.tap(75, 115);
		h.tap(585, 403);
		assertEquals(1, MyGameCanvas.mission.rechargeGet);
		assertArrayEquals(new int[] { before[0], before[1] + 20, before[2] + 1, before[3] + 1, before[4] + 1, before[5] + 1 },
				held());
		assertEquals(11, save.getInteger("rechargeGet"));
	}
}
