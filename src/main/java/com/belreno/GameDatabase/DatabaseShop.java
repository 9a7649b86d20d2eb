package com.belreno.GameDatabase;

/**
 * Reads shop.dat, laid out like mission.dat; nothing in the game reads its rows.
 */
public class DatabaseShop {

	/** 资源加载 */
	public static void readDatabase(int id) {
		DatabaseMission.readDatabase(id);
	}
}
