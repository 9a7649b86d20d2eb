package com.belreno.GameDatabase;

import com.belreno.pak.GameConstant;

import java.io.DataInputStream;

/**
 * Enemy table loaded from a binary file, one row per enemy type. GameSprite reads columns 2
 * (speed), 3 (attack), 5-8 (hit box) and 9-10 (hp bar offset).
 */
public class DatabaseEnemy implements GameConstant {

	public static int[][] enemyDatabase;

	/** 资源加载 */
	public static void readDatabase(int id) {
		// Layout: a big-endian short row count, then that many rows of 11 signed shorts.
		try {
			DataInputStream dis = new DataInputStream(DatabasePaotai.loadFile("database/" + DATABASE_NAME[id]));
			enemyDatabase = new int[dis.readShort()][11];
			for (int i = 0; i < enemyDatabase.length; i++) {
				for (int j = 0; j < 11; j++) {
					enemyDatabase[i][j] = dis.readShort();
				}
			}
			dis.close();
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
	}
}
