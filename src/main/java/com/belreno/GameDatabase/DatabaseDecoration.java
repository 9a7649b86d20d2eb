package com.belreno.GameDatabase;

/**
 * Reads decoration.dat, laid out like mission.dat; nothing in the game reads its rows.
 */
public class DatabaseDecoration {

	/** 资源加载 */
	public static void readDatabase(int id) {
		DatabaseMission.readDatabase(id);
	}
}
