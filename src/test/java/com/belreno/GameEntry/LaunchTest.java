package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.me.ui.ShopJN;
import com.me.ui.Sign;
import com.me.ui.Tili;

import java.util.Calendar;

import org.junit.Test;

/** Job 1: logo, loading (it builds and releases screens), the day's sign-in reward, then the main menu; and the next day's. */
public class LaunchTest {
	@Test
	public void firstLaunchAndNextDaySignInsReachTheMenu() throws Exception {
		GameHarness h = new GameHarness();
		h.until(18, 60);
		h.until(15, 200);
		int stamina = Tili.tiliNum;
		h.frames(30);
		h.tap(300, 425);
		h.frames(30);
		h.tap(401, 417);
		assertEquals(1, MyGameCanvas.gameStatus);
		assertEquals(stamina + 3, Tili.tiliNum);
		assertEquals(1, Sign.signDay);
		assertTrue(MyGameCanvas.saveData.getBoolean("isFirst"));
		// Loading builds the achievements and settings screens and releases them with dispose1,
		// which leaves the top layer as it was.
		Group top = GameStage.getLayer(GameLayer.top);
		int actors = top.getChildren().size;
		MyGameCanvas.achieve.init();
		MyGameCanvas.achieve.dispose1();
		MyGameCanvas.setup.init();
		MyGameCanvas.setup.dispose1();
		assertEquals(actors, top.getChildren().size);

		// The next day's start offers day 2, whose one heal charge is granted once, on claim.
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		MyGameCanvas.saveData.putInteger("lastYear", yesterday.get(Calendar.YEAR));
		MyGameCanvas.saveData.putInteger("lastMonth", yesterday.get(Calendar.MONTH));
		MyGameCanvas.saveData.putInteger("lastDay", yesterday.get(Calendar.DAY_OF_MONTH));
		MyGameCanvas.saveData.flush();
		int heal = ShopJN.jnNum_Jiaxue;
		new GameHarness(h.prefsDir).toMenu();
		assertEquals(heal + 1, ShopJN.jnNum_Jiaxue);
		assertEquals(2, Sign.signDay);
	}
}
