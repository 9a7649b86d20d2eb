package com.me.data;

import com.belreno.pak.GameConstant;

/**
 * The three objectives of each rank. Slot 0 holds type 0 (home unhurt) or 1 (boss killed in
 * time), slot 1 types 2-4, slot 2 type 7; each type's text is row `type` of image 743.
 */
public abstract class TaskData implements GameConstant {
	// Column indices of an objective row (data1[rank][slot], data[type]):
	// 0 slot, 1 type, then the values and their x/y offsets inside the 272x20 text row.
	/** Time limit, counted as value x 35 ticks of GameEngine.index (types 1, 5, 6, 8). */
	public static int taskLimit = 2;
	/** Tower type 0-12, drawn as image 744 + type (types 2, 3, 4, 7, 8). */
	public static int taskAction = 3;
	/** Tower count (types 3, 4, 8). */
	public static int taskActionLimit = 4;
	/** Enemy or decoration count (types 2, 6). */
	public static int taskPatiensLimit = 5;
	public int taskLimitX = 6;
	public int taskLimitY = 7;
	public int taskActionX = 8;
	public int taskActionY = 9;
	public int taskActionLimitX = 10;
	public int taskActionLimitY = 11;
	public int taskPatiensLimitX = 12;
	public int taskPatiensLimitY = 13;

	/** The current rank's rows, indexed by their type. */
	public static int[][] data = new int[9][];
	public static int type1, type2, type3;
	/** 0 undecided, 1 failed, 2 met. */
	public static int taskResult1, taskResult2, taskResult3;
	public static int resultNum1, resultNum2, resultNum3;

	/**
	 * Per rank and slot: {type, time limit, tower, count}. Towers are taken from the rank's
	 * MissionData.initGameTower row; boss ranks (7, 15, 23, 31, 39, 43) have no home, so they use
	 * type 1 instead of 0. Type 3 only counts upgrades to level 4 (paid in diamonds), so its
	 * counts stay small. Types 5, 6 and 8 (decorations) are unused.
	 */
	static final int[][][] TASKS = {
			{ { 0, 0, 0, 0 }, { 4, 0, 0, 5 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 0, 10 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 7, 10 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 4, 0, 12, 2 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 0, 15 }, { 7, 0, 5, 0 } },
			{ { 0, 0, 0, 0 }, { 4, 0, 5, 2 }, { 7, 0, 7, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 1, 15 }, { 7, 0, 0, 0 } },
			{ { 1, 40, 0, 0 }, { 4, 0, 12, 2 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 3, 15 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 4, 0, 1, 2 }, { 7, 0, 5, 0 } },
			{ { 0, 0, 0, 0 }, { 3, 0, 3, 1 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 11, 15 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 3, 0, 8, 1 }, { 7, 0, 1, 0 } },
			{ { 0, 0, 0, 0 }, { 4, 0, 10, 2 }, { 7, 0, 4, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 2, 20 }, { 7, 0, 4, 0 } },
			{ { 1, 45, 0, 0 }, { 3, 0, 0, 1 }, { 7, 0, 5, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 10, 20 }, { 7, 0, 1, 0 } },
			{ { 0, 0, 0, 0 }, { 3, 0, 9, 1 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 4, 0, 3, 2 }, { 7, 0, 5, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 12, 20 }, { 7, 0, 4, 0 } },
			{ { 0, 0, 0, 0 }, { 3, 0, 2, 1 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 4, 0, 8, 2 }, { 7, 0, 9, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 9, 20 }, { 7, 0, 6, 0 } },
			{ { 1, 50, 0, 0 }, { 4, 0, 10, 2 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 3, 0, 11, 1 }, { 7, 0, 8, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 7, 20 }, { 7, 0, 4, 0 } },
			{ { 0, 0, 0, 0 }, { 3, 0, 3, 1 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 4, 0, 1, 2 }, { 7, 0, 9, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 2, 25 }, { 7, 0, 5, 0 } },
			{ { 0, 0, 0, 0 }, { 3, 0, 11, 1 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 4, 0, 8, 2 }, { 7, 0, 5, 0 } },
			{ { 1, 55, 0, 0 }, { 3, 0, 8, 2 }, { 7, 0, 4, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 10, 25 }, { 7, 0, 12, 0 } },
			{ { 0, 0, 0, 0 }, { 3, 0, 12, 2 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 4, 0, 10, 3 }, { 7, 0, 1, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 12, 25 }, { 7, 0, 4, 0 } },
			{ { 0, 0, 0, 0 }, { 3, 0, 9, 2 }, { 7, 0, 4, 0 } },
			{ { 0, 0, 0, 0 }, { 4, 0, 2, 3 }, { 7, 0, 5, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 3, 25 }, { 7, 0, 6, 0 } },
			{ { 1, 60, 0, 0 }, { 4, 0, 11, 2 }, { 7, 0, 4, 0 } },
			{ { 0, 0, 0, 0 }, { 3, 0, 9, 2 }, { 7, 0, 6, 0 } },
			{ { 0, 0, 0, 0 }, { 2, 0, 10, 25 }, { 7, 0, 4, 0 } },
			{ { 0, 0, 0, 0 }, { 4, 0, 8, 3 }, { 7, 0, 0, 0 } },
			{ { 1, 60, 0, 0 }, { 3, 0, 1, 2 }, { 7, 0, 6, 0 } } };

	/** One row per rank (0-43) and slot, in the column layout above. */
	public int[][][] data1 = new int[TASKS.length][3][];

	public TaskData() {
		for (int i = 0; i < TASKS.length; i++) {
			for (int j = 0; j < 3; j++) {
				int[] t = TASKS[i][j];
				// The count fills both count columns; each type reads only one of them. The
				// offsets are the same for every type: counts at x 60, tower name at x 100,
				// time at x 200.
				data1[i][j] = new int[] { j, t[0], t[1], t[2], t[3], t[3],
						200, 1, 100, 0, 60, 1, 60, 1 };
			}
		}
	}

	public abstract void init();
}
