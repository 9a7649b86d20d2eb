/*
 * Runs the game through one shared harness and drives MyGameCanvas and the UI classes' static
 * fields directly. It pushes every achievement counter past its target, counts stamina ticks
 * through curIndex, runs the offline catch-up from a saved timestamp, and runs the sign-in check
 * against dates two days, three days and a month old.
 */
package com.belreno.GameEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belreno.GameLogic.MyGameCanvas;
import com.me.data.AchieveData;
import com.me.ui.Mission;
import com.me.ui.ShopLaojia;
import com.me.ui.Sign;
import com.me.ui.Tili;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/** Rules under jobs H2, H4 and H5: achievement progress, stamina regeneration, the sign-in streak. */
public class MetaRulesTest {
	/**
	 * Started once for the class. The game keeps its state in static fields, so values one test
	 * sets are still there for the next.
	 */
	static GameHarness h;

	@BeforeClass
	public static void start() throws Exception {
		h = new GameHarness();
	}

	@Test
	public void everyAchievementCanBeReachedAndItsProgressStopsAtItsTarget() {
		for (int[] chapter : Mission.missionResult)
			Arrays.fill(chapter, 7);
		// A million is above every target in achieveData, so each row whose progress comes from
		// these counters can reach its cap.
		AchieveData.killBossNum = AchieveData.fuhuoNum = AchieveData.getDiamond = AchieveData.takeDiamond = 1000000;
		AchieveData.rawardDiamond = AchieveData.signNum = AchieveData.killSpineNum = AchieveData.killFlySpineNum = 1000000;
		AchieveData.jnPojiaNum = AchieveData.jnBaozhaNum = AchieveData.jnBingNum = AchieveData.jnJiaxueNum = 1000000;
		ShopLaojia.laojiaLv_m卖萌 = ShopLaojia.laojiaLv_x眩晕 = ShopLaojia.laojiaLv_q强壮 = ShopLaojia.laojiaLv_w无敌 = 10;
		Tili.tiliNum = 20;
		// Five calls are needed because each call flags only one of the 3-star tiers.
		for (int i = 0; i < 5; i++) // the 3-star tiers 0-4 flag one per call
			h.canvas.daculateAchieve();
		for (int k = 0; k < AchieveData.achieveData.length; k++) {
			if (k == 38) // the tutorial's row is set by the map tutorial
				continue;
			// Progress is expected to equal the target exactly, which shows daculateAchieve clamps
			// it rather than copying the counter.
			assertEquals("progress of " + k, AchieveData.achieveData[k][2], AchieveData.achieveResult[k][0]);
			assertEquals("state of " + k, 1, AchieveData.achieveResult[k][1]);
		}
	}

	@Test
	public void staminaRegeneratesAPointEverySixMinutesRunningAndOffline() {
		Tili.tiliMax = 5;
		Tili.tiliNum = 1;
		Tili.minute = 5;
		Tili.second = 60;
		// 6 x 61 x 35 = 12810 ticks covers the countdown from 5:60, at 35 ticks a second. The loop
		// stops one tick short, so the point must arrive only on the call that follows.
		for (MyGameCanvas.curIndex = 1; MyGameCanvas.curIndex < 6 * 61 * 35; MyGameCanvas.curIndex++)
			h.canvas.checkTiliTime();
		assertEquals(1, Tili.tiliNum);
		h.canvas.checkTiliTime();
		assertEquals(2, Tili.tiliNum);
		// The new point is written to the saved data straight away, not only kept in Tili.
		assertEquals(2, MyGameCanvas.saveData.getInteger("tiliNum"));

		Calendar now = Calendar.getInstance(); // offline: stamped 20 minutes ago today
		Tili.year = now.get(Calendar.YEAR);
		Tili.month = now.get(Calendar.MONTH);
		Tili.day = now.get(Calendar.DATE);
		Tili.hour = now.get(Calendar.HOUR_OF_DAY);
		// Twenty minutes at one point per six minutes earns 3 whole points, leaving two minutes
		// unpaid.
		Tili.minuteCalculate = now.get(Calendar.MINUTE) - 20;
		Tili.tiliNum = 1;
		h.canvas.getNowTime();
		assertEquals(1 + 3, Tili.tiliNum);

		now.add(Calendar.DATE, -1); // stamped yesterday at this time: a day earns the cap
		Tili.year = now.get(Calendar.YEAR);
		Tili.month = now.get(Calendar.MONTH);
		Tili.day = now.get(Calendar.DATE);
		Tili.minuteCalculate = now.get(Calendar.MINUTE);
		Tili.tiliNum = 2;
		h.canvas.getNowTime();
		// A full day would earn 240 points, but the result stops at tiliMax, 5.
		assertEquals(5, Tili.tiliNum);
	}

	@Test
	public void signInStreakResetsWhenTheLastSignInIsMoreThanTwoDaysOld() {
		Calendar now = Calendar.getInstance();
		Sign.lastYear = now.get(Calendar.YEAR);
		Sign.lastMonth = now.get(Calendar.MONTH);
		Sign.lastDay = now.get(Calendar.DAY_OF_MONTH) - 2;
		Sign.signDay = 4;
		MyGameCanvas.turn.isFree = false;
		MyGameCanvas.sign.check();
		// A last sign-in two days ago keeps the streak.
		assertEquals(4, Sign.signDay);

		Sign.lastDay = now.get(Calendar.DAY_OF_MONTH) - 3;
		AchieveData.signNum = 9;
		MyGameCanvas.sign.check();
		// Three days resets both the streak and the sign-in achievement counter, and makes the
		// turn free again.
		assertEquals(0, Sign.signDay);
		assertEquals(0, AchieveData.signNum);
		assertTrue(MyGameCanvas.turn.isFree);

		// Same day of the month but one month back must also reset, so the check compares the
		// month, not only the day.
		Sign.lastMonth = now.get(Calendar.MONTH) - 1; // a month ago, on today's day of the month
		Sign.lastDay = now.get(Calendar.DAY_OF_MONTH);
		Sign.signDay = 4;
		MyGameCanvas.sign.check();
		assertEquals(0, Sign.signDay);
	}
}
