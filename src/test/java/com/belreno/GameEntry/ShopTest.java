package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.me.ui.ShopJN;
import com.me.ui.ShopLaojia;

import java.util.Arrays;

import org.junit.Test;

/**
 * Job G: the three shops over the map, with a host that records each purchase and pays nothing.
 * The game is set past the map tutorial by setting its flags on the menu (isGift and
 * achieveResult[38][1], as the tutorial's last step does); each test opens its shop from the map
 * and goes back to the map.
 */
public class ShopTest extends OnMapTest {

	void back() {
		h.tap(750, 20);
		h.until(4, 30);
	}

	@Test
	public void diamondShopAsksTheHostAndGrantsNothingUnpaid() {
		GameEngine.gameDiamond = 7;
		h.tap(545, 435);
		assertEquals(13, MyGameCanvas.gameStatus);
		h.frames(12);
		h.tap(225, 400); // close the pack that pops up on frame 10
		for (int i = 0; i < 4; i++)
			h.tap(135 + 177 * i, 400);
		assertEquals(Arrays.asList(2, 3, 4, 5), sms);
		assertEquals(7, GameEngine.gameDiamond);
		back();
	}

	@Test
	public void skillShopUpgradesAndSellsChargesForDiamondsAndSaves() {
		ShopJN.jnLv_Baozha = 0;
		ShopJN.jnNum_Baozha = 0;
		GameEngine.gameDiamond = 1000;
		MyGameCanvas.me.vouchers = 1000;
		h.tap(675, 30);
		assertEquals(6, MyGameCanvas.gameStatus);
		h.frames(8);
		h.tap(320, 410); // bomb
		h.tap(595, 337); // upgrade, diamonds only: 5
		assertEquals(1, ShopJN.jnLv_Baozha);
		assertEquals(995, GameEngine.gameDiamond);
		h.tap(513, 310); // diamonds + vouchers: 5 + 500
		h.tap(595, 337);
		assertEquals(2, ShopJN.jnLv_Baozha);
		assertEquals(990, GameEngine.gameDiamond);
		assertEquals(500, MyGameCanvas.me.vouchers);
		h.tap(185, 328); // one charge: 10
		assertEquals(1, ShopJN.jnNum_Baozha);
		assertEquals(980, GameEngine.gameDiamond);
		assertEquals(2, save.getInteger("jnLv_Baozha"));
		assertEquals(1, save.getInteger("jnNum_Baozha"));
		assertEquals(990, save.getInteger("gameDiamond"));

		// Short of diamonds: the host is told, the diamond pack opens, nothing is spent.
		GameEngine.gameDiamond = 2;
		h.tap(513, 280);
		h.tap(595, 337);
		assertTrue(MyGameCanvas.me.gift.isOpenGift);
		h.tap(225, 400); // close it
		h.tap(185, 328);
		assertTrue(MyGameCanvas.me.gift.isOpenGift);
		h.tap(225, 400);
		assertEquals(Arrays.asList(11, 11), sms);
		assertEquals(2, ShopJN.jnLv_Baozha);
		assertEquals(1, ShopJN.jnNum_Baozha);
		assertEquals(2, GameEngine.gameDiamond);
		back();
	}

	@Test
	public void petShopBuysUpgradesDeploysAndMaxesThroughTheHost() {
		ShopLaojia.laojiaLv_x眩晕 = -1;
		GameEngine.gameDiamond = 260;
		h.tap(600, 30);
		assertEquals(16, MyGameCanvas.gameStatus);
		h.frames(12);
		h.tap(320, 410); // stun pet
		h.tap(637, 300); // buy for 250
		assertEquals(0, ShopLaojia.laojiaLv_x眩晕);
		assertEquals(10, GameEngine.gameDiamond);
		h.tap(630, 331); // upgrade, diamonds only: 3
		assertEquals(1, ShopLaojia.laojiaLv_x眩晕);
		assertEquals(7, GameEngine.gameDiamond);
		h.tap(265, 150); // deploy
		assertEquals(1, ShopLaojia.laojiaChuZhan);
		h.tap(155, 327); // one-key max: the host is asked, nothing granted unpaid
		assertEquals(Arrays.asList(7), sms);
		assertEquals(1, ShopLaojia.laojiaLv_x眩晕);
		assertEquals(1, save.getInteger("laojiaLv_x"));
		assertEquals(1, save.getInteger("laojiaChuZhan"));
		back();
	}
}
