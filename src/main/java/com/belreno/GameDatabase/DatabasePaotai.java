/*
 * Loads a table of per-tower-type stats from a bundled binary file into the static paoTaiDatabase
 * array and names its columns. readDatabase has to run before anything indexes paoTaiDatabase, and
 * each call replaces the whole table. The file starts with a big-endian short row count. Then come
 * that many rows of 34 shorts, stored in the same column order as the I_ constants, so a row's
 * type and level select a cell.
 */
package com.belreno.GameDatabase;

import com.badlogic.gdx.Gdx;
import com.belreno.pak.GameConstant;

import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;

public class DatabasePaotai implements GameConstant {
	
	/**
	 * Holds one row per entry and I_LEN columns per row. Other code indexes it by tower type and
	 * by an I_ column offset. It stays null until readDatabase succeeds.
	 */
	public static int[][] paoTaiDatabase;
	
	public static final byte I_id     	= 0;    //id编号
	public static final byte I_type     	= 1;//怪物编号

	/**
	 * The four shot-speed columns, like the other four-column groups below, hold one value per
	 * upgrade level. Level n sits at the group's first index plus n minus 1.
	 */
	public static final byte I_shotSpeed1	= 2;//射速级别1
	public static final byte I_shotSpeed2	= 3;//射速级别2
	public static final byte I_shotSpeed3	= 4;//射速级别3
	public static final byte I_shotSpeed4	= 5;//射速级别4
	
	/**
	 * GameEffect restores a tower's attack interval from column level+6-1. For example, level 1
	 * maps to column 6 here and level 4 maps to column 9.
	 */
	public static final byte I_time1	= 6;//攻击间隔级别1
	public static final byte I_time2	= 7;//攻击间隔级别2
	public static final byte I_time3	= 8;//攻击间隔级别3
	public static final byte I_time4	= 9;//攻击间隔级别4
	
	public static final byte I_money1     	= 10;//升级价格1
	public static final byte I_money2     	= 11;//升级价格2
	public static final byte I_money3     	= 12;//升级价格3
	public static final byte I_money4     	= 13;//升级价格4
	
	public static final byte I_getMoney1  	= 14;//退钱1
	public static final byte I_getMoney2  	= 15;//退钱2
	public static final byte I_getMoney3  	= 16;//退钱3
	public static final byte I_getMoney4  	= 17;//退钱4
	
	public static final byte I_hit1	= 18;//边缘检测系数
	public static final byte I_hit2	= 19;//边缘检测系数
	public static final byte I_hit3	= 20;//边缘检测系数
	public static final byte I_hit4	= 21;//边缘检测系数
	
	public static final byte I_distance1	= 22;//攻击范围起始
	public static final byte I_distance2	= 23;//攻击距离
	public static final byte I_distance3	= 24;//攻击范围偏移
	public static final byte I_distance4	= 25;//攻击角度偏移
	
	public static final byte I_TX 		= 26;//炮筒图片位置x
	public static final byte I_TY 		= 27;//炮筒图片位置y
	public static final byte I_TW 		= 28;//炮筒图片宽度
	public static final byte I_TH 		= 29;//炮筒图片高度
	
	public static final byte I_posX 	= 30;//炮头位置x
	public static final byte I_posY 	= 31;//炮头位置y
	
	public static final byte I_diamond1 	= 32;//等级1送的钻石
	public static final byte I_diamond2 	= 33;//等级2送的钻石
	
	/**
	 * Row width, equal to the number of columns readDatabase fills (0 through 33). A new column
	 * needs a new constant, a larger I_LEN and one more read in the same position.
	 */
	public static final byte I_LEN     	= 34;//数据表总长度
	
	/**
	 * Debug dump that prints every row on its own line, each value followed by a comma.
	 */
	public static void testArray(int[][] array){
		for (int i = 0; i < array.length; i++) {
			System.out.print("paotaidata:");
			for (int j = 0; j < array[i].length; j++) {
				System.out.print(array[i][j] + ",");
			}
			System.out.println(",");
		}
	}
	
	/**
	 * Opens a read-only stream on an internal asset through libGDX.
	 */
	public static InputStream loadFile(String filename) {
		return Gdx.files.internal(filename).read();
	}
	
	/** 资源加载 */
	public static void readDatabase(int id) {
		try {
			// The file name comes from the DATABASE_NAME array of the implemented constant
			// interface, so id must be a valid index into it.
			DataInputStream dis = new DataInputStream(loadFile("database/"+DATABASE_NAME[id]));
			short len;
			//开始读取数据		
	        len  = dis.readShort();
	        
	        // Builds a rectangular len-by-I_LEN int array, the same shape new int[len][I_LEN]
	        // would give.
	        paoTaiDatabase = (int[][]) Array.newInstance(int.class, new int[]{len, I_LEN});

			for (int i = 0; i < len; i++) {
				// Every cell is read as a signed 16-bit value and widened to int. The reads must
				// stay in column order because the file has no per-field tags.
				paoTaiDatabase[i][0] = dis.readShort();
				paoTaiDatabase[i][1] = dis.readShort();
				paoTaiDatabase[i][2] = dis.readShort();
				paoTaiDatabase[i][3] = dis.readShort();
				paoTaiDatabase[i][4] = dis.readShort();
				paoTaiDatabase[i][5] = dis.readShort();
				paoTaiDatabase[i][6] = dis.readShort();
				paoTaiDatabase[i][7] = dis.readShort();
				paoTaiDatabase[i][8] = dis.readShort();
				paoTaiDatabase[i][9] = dis.readShort();
				
				paoTaiDatabase[i][10] = dis.readShort();
				paoTaiDatabase[i][11] = dis.readShort();
				paoTaiDatabase[i][12] = dis.readShort();
				paoTaiDatabase[i][13] = dis.readShort();
				paoTaiDatabase[i][14] = dis.readShort();
				paoTaiDatabase[i][15] = dis.readShort();
				paoTaiDatabase[i][16] = dis.readShort();
				paoTaiDatabase[i][17] = dis.readShort();
				paoTaiDatabase[i][18] = dis.readShort();
				paoTaiDatabase[i][19] = dis.readShort();
				
				paoTaiDatabase[i][20] = dis.readShort();
				paoTaiDatabase[i][21] = dis.readShort();
				paoTaiDatabase[i][22] = dis.readShort();
				paoTaiDatabase[i][23] = dis.readShort();
				paoTaiDatabase[i][24] = dis.readShort();
				paoTaiDatabase[i][25] = dis.readShort();
				paoTaiDatabase[i][26] = dis.readShort();
				paoTaiDatabase[i][27] = dis.readShort();
				paoTaiDatabase[i][28] = dis.readShort();
				paoTaiDatabase[i][29] = dis.readShort();
				
				paoTaiDatabase[i][30] = dis.readShort();
				paoTaiDatabase[i][31] = dis.readShort();
				paoTaiDatabase[i][32] = dis.readShort();
				paoTaiDatabase[i][33] = dis.readShort();

			}
			dis.close();

		} catch (Exception e) {
			// Any failure, such as a missing asset or a truncated file, is only logged. The table
			// is assigned before the row loop, so an error partway leaves the later rows at zero.
			System.out.println("readDatabase err");
			e.printStackTrace();

		}
	}
}
