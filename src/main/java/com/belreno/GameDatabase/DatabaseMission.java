package com.belreno.GameDatabase;

import com.belreno.pak.GameConstant;

import java.io.DataInputStream;

/**
 * Reads mission.dat (and shop.dat, decoration.dat): a big-endian short row count, then that many rows of 11 shorts. Nothing in the
 * game reads these rows (the shipped file holds none), so they are not kept.
 */
public class DatabaseMission implements GameConstant {

	/** 资源加载 */
	public static void readDatabase(int id) {
		try {
			DataInputStream dis = new DataInputStream(DatabasePaotai.loadFile("database/" + DATABASE_NAME[id]));
			for (int i = dis.readShort() * 11; i > 0; i--) {
				dis.readShort();
			}
			dis.close();
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
	}
}
