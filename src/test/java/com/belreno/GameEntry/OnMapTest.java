package com.belreno.GameEntry;

import com.badlogic.gdx.Preferences;
import com.belreno.GameLogic.MyGameCanvas;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * One game for a class of tests over the map: a fresh install signed in, set past the map tutorial
 * on the menu (isGift and achieveResult[38][1], as the tutorial's last step does), then START to the
 * map. The host records each purchase and pays nothing; each test starts and ends on the map.
 */
public abstract class OnMapTest {
	static GameHarness h;
	static List<Integer> sms;
	static Preferences save;

	@BeforeClass
	public static void toMap() throws Exception {
		h = new GameHarness();
		sms = h.sms;
		h.toMenu();
		h.pastTutorial();
		h.tap(500, 280);
		h.until(4, 0);
		save = MyGameCanvas.saveData;
	}

	@Before
	public void onMap() {
		h.frames(20); // bottom bar slid in
		sms.clear();
	}
}
