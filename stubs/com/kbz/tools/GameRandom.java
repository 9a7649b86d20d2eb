package com.kbz.tools;

import com.badlogic.gdx.math.MathUtils;

/** Stand-in for the studio library com.kbz (not to be had): random numbers. */
public class GameRandom {
	/** 0 to n - 1. */
	public static int result(int n) {
		return MathUtils.random(n - 1);
	}

	/** min to max, both included. */
	public static int result(int min, int max) {
		return MathUtils.random(min, max);
	}

	/** True with the given chance in percent. */
	public static boolean isSuccess(int percent) {
		return MathUtils.random(99) < percent;
	}
}
