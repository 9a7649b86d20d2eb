/*
 * Sets up each of 44 levels (gameRank 0–43) and writes the result into the shared GameEngine
 * state. init copies the level's starting tower row and gold into GameEngine. It then splits
 * gameRank into groups of eleven and lets rank1–rank4 turn the level into a map index in mapData.
 * Across the four group methods each map index 0–43 is assigned exactly once, so level order and
 * map order differ. pos and missionResult use the same four-groups-by-eleven layout.
 */
package com.me.data;

import com.belreno.GameLogic.GameEngine;
import com.belreno.pak.GameConstant;

public class MissionData implements GameConstant {
	/**
	 * Four groups of eleven entries, each holding four numbers. Unlike the static tables below,
	 * this is an instance field, so every MissionData gets its own array.
	 */
	public int[][][] pos = { { { 111, 218, 42, 38 }, { 136, 300, 43, 36 },
			{ 203, 397, 47, 38 }, { 329, 327, 42, 36 }, { 330, 194, 44, 37 },
			{ 479, 136, 42, 36 }, { 429, 224, 41, 37 }, { 462, 345, 44, 38 },
			{ 631, 355, 45, 37 }, { 750, 323, 30, 39 }, { 731, 180, 45, 39 }, },
			{ { 121, 145, 45, 35 }, { 107, 211, 43, 35 }, { 80, 295, 44, 35 },
					{ 148, 336, 43, 35 }, { 251, 351, 41, 34 },
					{ 361, 333, 42, 35 }, { 455, 270, 46, 37 },
					{ 432, 169, 46, 37 }, { 542, 176, 45, 36 },
					{ 655, 171, 46, 36 }, { 750, 114, 45, 37 }, },
			{ { 143, 76, 44, 35 }, { 236, 84, 44, 35 }, { 326, 108, 44, 34 },
					{ 378, 179, 42, 34 }, { 280, 227, 45, 35 },
					{ 210, 297, 45, 35 }, { 312, 350, 45, 35 },
					{ 433, 352, 45, 37 }, { 565, 334, 44, 37 },
					{ 678, 278, 44, 36 }, { 735, 183, 44, 36 }, },
			{ { 87, 101, 42, 34 }, { 217, 118, 43, 35 }, { 333, 185, 44, 35 },
					{ 281, 317, 44, 33 }, { 360, 398, 42, 34 },
					{ 414, 212, 42, 34 }, { 477, 92, 41, 35 },
					{ 662, 92, 45, 36 }, { 701, 207, 45, 36 },
					{ 520, 276, 45, 36 }, { 657, 377, 44, 37 } } };
	/**
	 * One row per level, 44 rows, indexed by gameRank. Rows range from one to eight values, so
	 * code reading rankTa has to go by the row's own length.
	 */
	public static int[][] initGameTower = { { 0 }, { 0, 6 }, { 6, 7 },
			{ 0, 6, 12 }, { 0, 5 }, { 0, 6, 7, 5 }, { 0, 1 },
			{ 0, 6, 7, 12, 5, 1 }, { 6, 5, 1, 3 }, { 0, 7, 5, 1, 3 },
			{ 0, 6, 5, 1, 3 }, { 0, 6, 11 }, { 6, 1, 11, 8 },
			{ 0, 6, 7, 10, 4 }, { 0, 10, 4, 2, 9 }, { 0, 5 }, { 5, 1, 10, 2 },
			{ 12, 6, 7, 9 }, { 0, 6, 3, 5 }, { 0, 12, 3, 4, 11 },
			{ 6, 7, 5, 10, 2 }, { 0, 7, 8, 9 }, { 6, 2, 12, 9 },
			{ 0, 6, 7, 5, 10, 3 }, { 0, 11, 8, 1, 3, 10 }, { 6, 7, 4, 11, 9 },
			{ 6, 2, 12, 3, 11 }, { 6, 7, 1, 10, 9 }, { 0, 6, 5, 12, 2, 9 },
			{ 6, 7, 2, 9, 11 }, { 0, 6, 5, 8, 3, }, { 7, 8, 4, 5 },
			{ 12, 7, 10, 9 }, { 6, 12, 11, 8, 10, 9 }, { 0, 1, 10, 11, 3 },
			{ 6, 7, 12, 5, 4 }, { 6, 11, 2, 9, 4 }, { 12, 5, 11, 10, 2, 9 },
			{ 0, 6, 1, 3, 9 }, { 7, 4, 10, 2, 11, 8 },
			{ 11, 8, 2, 9, 10, 1, 6, 7 }, { 6, 12, 5, 4, 10, }, { 0, 12, 5, 8, 4, 9 },
			{ 0, 6, 7, 5, 1, 10, 9 } };
	/**
	 * Starting gold per level, 44 entries in the same order as initGameTower; e.g. gameRank 7
	 * starts with 2000.
	 */
	public static int[] initGameMoney = { 400, 550, 600, 550, 300, 550, 400,
			2000, 500, 700, 1000, 600, 500, 1000, 500, 2000, 750, 450, 1500,
			950, 580, 1000, 800, 2000, 750, 550, 1000, 420, 500, 1000, 420,
			3000, 600, 550, 500, 600, 2000, 550, 1000, 2500, 1000, 1000, 600,
			2500 };
	/**
	 * Four rows of eleven, where only the first entry of the first row starts at 0 and every other
	 * entry at -1. Because it is static, any change is seen by every MissionData.
	 */
	public static int[][] missionResult = {
			{ 0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 },
			{ -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 },
			{ -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 },
			{ -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 } };
	/**
	 * Written only by rank1–rank4, through init.
	 */
	public int mapData;

	public void init() {
		// Both lookups throw ArrayIndexOutOfBoundsException unless gameRank is 0–43, so the switch
		// below is only reached for those ranks. rankTa receives the table's own row, not a copy,
		// so changing its elements changes initGameTower.
		GameEngine.engine.rankTa = initGameTower[GameEngine.gameRank];
		GameEngine.gameGold = initGameMoney[GameEngine.gameRank];
		// 每 11 关为一组
		switch (GameEngine.gameRank / 11) {
		case 0:
			rank1();
			break;
		case 1:
			rank2();
			break;
		case 2:
			rank3();
			break;
		case 3:
			rank4();
			break;
		default:
			break;
		}
	}

	// 第 0-10 关对应的地图
	public void rank1() {
		// Levels 0–10 do not follow map order; e.g. level 2 uses map 12, and levels 5–9 use maps
		// 39–43.
		switch (GameEngine.gameRank) {
		case 0:
			mapData = 0;
			break;
		case 1:
			mapData = 1;
			break;
		case 2:
			mapData = 12;
			break;
		case 3:
			mapData = 23;
			break;
		case 4:
			mapData = 34;
			break;
		case 5:
			mapData = 39;
			break;
		case 6:
			mapData = 40;
			break;
		case 7:
			mapData = 41;
			break;
		case 8:
			mapData = 42;
			break;
		case 9:
			mapData = 43;
			break;
		case 10:
			mapData = 2;
			break;

		}

	}

	// 第 11-21 关对应的地图
	public void rank2() {

		// Subtracting 11 brings the cases to 0–10; e.g. gameRank 13 gives case 2 and map 5. Map 12
		// is skipped because rank1 gives it to level 2.
		switch (GameEngine.gameRank - 11) {
		case 0:
			mapData = 3;
			break;
		case 1:
			mapData = 4;
			break;
		case 2:
			mapData = 5;
			break;
		case 3:
			mapData = 6;
			break;
		case 4:
			mapData = 7;
			break;
		case 5:
			mapData = 8;
			break;
		case 6:
			mapData = 9;
			break;
		case 7:
			mapData = 10;
			break;
		case 8:
			mapData = 11;
			break;
		case 9:
			mapData = 13;
			break;
		case 10:
			mapData = 14;
			break;
		}
	}

	// 第 22-32 关对应的地图
	public void rank3() {
		// gameRank 22–32 maps to maps 15–26, skipping 23, which rank1 gives to level 3.
		switch (GameEngine.gameRank - 22) {
		case 0:
			mapData = 15;
			break;
		case 1:
			mapData = 16;
			break;
		case 2:
			mapData = 17;
			break;
		case 3:
			mapData = 18;
			break;
		case 4:
			mapData = 19;
			break;
		case 5:
			mapData = 20;
			break;
		case 6:
			mapData = 21;
			break;
		case 7:
			mapData = 22;
			break;
		case 8:
			mapData = 24;
			break;
		case 9:
			mapData = 25;
			break;
		case 10:
			mapData = 26;
			break;

		}

	}

	// 第 33-43 关对应的地图
	public void rank4() {
		// gameRank 33–43 maps to maps 27–38, skipping 34, which level 4 uses; e.g. gameRank 40
		// gives case 7 and map 35.
		switch (GameEngine.gameRank - 33) {
		case 0:
			mapData = 27;
			break;
		case 1:
			mapData = 28;
			break;
		case 2:
			mapData = 29;
			break;
		case 3:
			mapData = 30;
			break;
		case 4:
			mapData = 31;
			break;
		case 5:
			mapData = 32;
			break;
		case 6:
			mapData = 33;
			break;
		case 7:
			mapData = 35;
			break;
		case 8:
			mapData = 36;
			break;
		case 9:
			mapData = 37;
			break;
		case 10:
			mapData = 38;
			break;

		}

	}

}
