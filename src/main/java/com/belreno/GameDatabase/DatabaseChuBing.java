/*
 * Loads per-stage enemy wave tables from binary asset files and expands them into per-row lists of
 * enemy ids and hit points. readChuBing maps a stage index from 0 to 43 to one of the loaders
 * rank01 to rank44. Each loader sets I_LEN from rankGroup, then reads a big-endian short row count
 * followed by fixed-width rows of shorts into missionDatabase. It then passes that array through
 * testArray to creatArray, which rebuilds bingDatabase and hpDatabase so that each enemy appears
 * once per unit of its count. All state is static and shared, so each load overwrites what the
 * previous stage left, and callers should read the arrays only after readChuBing returns.
 */
package com.belreno.GameDatabase;

import com.badlogic.gdx.Gdx;
import com.belreno.pak.GameConstant;

import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;

/**
 * Holds only static members, so the loaded tables are global: every caller sees the arrays of the
 * most recent stage loaded. DATABASE_NAME, used to build each file path, comes through the
 * GameConstant interface rather than from a field declared here.
 */
public class DatabaseChuBing implements GameConstant{
	/**
	 * One value per stage index 0 to 43, copied into I_LEN as rankGroup[i] by rank01 to rank44.
	 * Its length must cover every index readChuBing accepts.
	 */
	public static int[] rankGroup={15,20,20,20,30,25,20,3,25,25,20,20,25,20,
		20,5,20,25,20,25,30,20,22,5,25,18,20,24,20,19,25,6,25,20,25,25,20,25,20,5,15,25,20,8};
	/**
	 * 获取db编号
	 * */
	public final static byte I_id=0,
	I_enemy1=1,I_hp1=2,I_num1=3,
	I_enemy2=4,I_hp2=5,I_num2=6,
	I_enemy3=7,I_hp3=8,I_num3=9,
	I_enemy4=10,I_hp4=11,I_num4=12,
	I_enemy5=13,I_hp5=14,I_num5=15,
	I_enemy6=16,I_hp6=17,I_num6=18,
	I_enemy7=19,I_hp7=20,I_num7=21,
	I_enemy8=22,I_hp8=23,I_num8=24,
	I_enemy9=25,I_hp9=26,I_num9=27;
	
	/**
	 * Assigned only by the rank methods, from rankGroup, before the file is opened, so it takes
	 * the new stage's value even if reading that file then fails.
	 */
	public static int I_LEN;//当前梯队读入的数组长度
	
	//获取文件数据
	public static InputStream loadFile(String DBpath){
		return Gdx.files.internal(DBpath).read();
	}
	/**
	 * Flattened output of creatArray: for row r both arrays have one slot per unit of count, with
	 * bingDatabase holding the enemy id and hpDatabase the matching hp at the same index, so the
	 * two stay parallel.
	 */
	public static int[][] bingDatabase,hpDatabase;
	/**
	 * Raw rows of the stage file as read, each short widened to int with its sign kept; its width
	 * depends on which rank method loaded it.
	 */
	public static int[][] missionDatabase;
	/**
	 * Delegates straight to creatArray; every loader reaches the flattening step through this
	 * entry point after filling missionDatabase.
	 */
	public static void testArray(int[][] db){
		creatArray(db);
	}
	//创建新数组，对兵线编号与数量进行重新排布
	public static void creatArray(int[][] db){
		bingDatabase=new int[db.length][];
		hpDatabase=new int[db.length][];
		// First pass sums the count columns of row i; a count of -1 marks an unused slot and adds
		// nothing to the size.
		for (int i = 0; i < bingDatabase.length; i++) {
			int count=0;
			// Starting at column 3 and stepping by 3 lands only on the count of each triple; for a
			// 10-wide row, j takes 3, 6 and 9 and then stops at the row length.
			for (int j = 3; j <db[i].length; j+=3) {
				if (db[i][j]!=-1) {
					count+=db[i][j];
				}
			}
			// Allocating both rows with the same length keeps bingDatabase and hpDatabase
			// index-aligned; a row whose counts are all -1 or 0 gets length 0.
			bingDatabase[i]=new int[count];
			hpDatabase[i]=new int[count];
		}
		// Second pass writes slots in triple order, so the enemies of earlier triples come first
		// in each output row.
		for (int i = 0; i < db.length; i++) {
			int z=0;
			for (int j = 3; j <db[i].length; j+=3) {
				// Runs count times for this triple; a count of -1 or 0 runs it zero times,
				// matching the first pass, which left such counts out of the size.
				for (int k = 0; k < db[i][j]; k++) {
					// When the enemy id is -1 but the count is positive, the first pass still
					// counted those slots; they are skipped here and keep their default value 0 in
					// both arrays.
					if (db[i][j-2]!=-1) {
						bingDatabase[i][z]=db[i][j-2];
						hpDatabase[i][z]=db[i][j-1];
					}
					// z advances even for skipped slots, so later triples still land at the
					// offsets the first pass sized for, and z ends exactly at the row's count.
					z++;
				}
			}
		}		
	}
	
	/**
	 * Chooses the loader for stage i; the loaders differ in how many shorts each row holds, which
	 * must match the layout of that stage's file. Any i outside 0 to 43 matches no case, so
	 * nothing is loaded and all static state stays as it was.
	 */
	public static void readChuBing(int i){
  		// Each case passes its own index on, so rankNN always receives NN-1 and reads rankGroup
  		// and DATABASE_NAME at that position.
  		switch (i) {
		case 0:
			rank01(0);
			break;
		case 1:
			rank02(1);
			break;
		case 2:
			rank03(2);
			break;
		case 3:
			rank04(3);
			break;
		case 4:
			rank05(4);
			break;	
		case 5:
			rank06(5);
			break;	
		case 6:
			rank07(6);
			break;	
		case 7:
			rank08(7);
			break;	
		case 8:
			rank09(8);
			break;	
		case 9:
			rank10(9);
			break;	
		case 10:
			rank11(10);
			break;
		case 11:
			rank12(11);
			break;	
		case 12:
			rank13(12);
			break;	
		case 13:
			rank14(13);
			break;	
		case 14:
			rank15(14);
			break;	
		case 15:
			rank16(15);
			break;	
		case 16:
			rank17(16);
			break;
		case 17:
			rank18(17);
			break;	
		case 18:
			rank19(18);
			break;	
		case 19:
			rank20(19);
			break;	
		case 20:
			rank21(20);
			break;	
		case 21:
			rank22(21);
			break;
		case 22:
			rank23(22);
			break;
		case 23:
			rank24(23);
			break;	
		case 24:
			rank25(24);
			break;	
		case 25:
			rank26(25);
			break;	
		case 26:
			rank27(26);
			break;	
		case 27:
			rank28(27);
			break;
		case 28:
			rank29(28);
			break;	
		case 29:
			rank30(29);
			break;	
		case 30:
			rank31(30);
			break;	
		case 31:
			rank32(31);
			break;	
		case 32:
			rank33(32);
			break;
		case 33:
			rank34(33);
			break;
		case 34:
			rank35(34);
			break;
		case 35:
			rank36(35);
			break;	
		case 36:
			rank37(36);
			break;	
		case 37:
			rank38(37);
			break;	
		case 38:
			rank39(38);
			break;	
		case 39:
			rank40(39);
			break;	
		case 40:
			rank41(40);
			break;
		case 41:
			rank42(41);
			break;	
		case 42:
			rank43(42);
			break;	
		case 43:
			rank44(43);
			break;	
		}
	}	
	/**
	 * Reads stage 0, whose rows are 10 shorts wide: the id plus three enemy triples. Unlike the
	 * other loaders, it builds the flattened arrays before closing the stream; creatArray touches
	 * only missionDatabase, so the result is the same.
	 */
	public static void rank01(int i) {
		// Runs before the try block, so an index outside rankGroup would escape uncaught;
		// readChuBing passes only 0 to 43, all of which rankGroup covers.
		I_LEN=rankGroup[i];
		try {
			// The path is the folder database/ followed by the name at DATABASE_NAME[i]; if that
			// asset cannot be opened, libGDX throws and the catch below reports it.
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			// The file begins with the row count as a big-endian two-byte signed value, so at most
			// 32767 rows; a negative count makes the allocation below throw, and the catch reports
			// it.
			short j=dis.readShort();
			// Replaces the previous stage's table at once. If a later read fails, the unread rows
			// stay filled with zeros, creatArray is never reached, and bingDatabase and hpDatabase
			// keep the earlier load.
			missionDatabase=new int[j][10];
			// Rows are stored back to back with no separators, read as the id and then enemy, hp
			// and count for each triple; the file must hold exactly this many shorts per row, or
			// every later row is misaligned.
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();		
			}
			// Must run after every row is read, since creatArray sizes its output from the count
			// columns.
			testArray(missionDatabase);
			dis.close();
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
	}
	/**
	 * Stage 1 loader with the same 10-short row as rank01, the id plus three triples, but it
	 * closes the stream before flattening.
	 */
	public static void rank02(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();	
			}
			// Closing first releases the asset stream before the flatten step, which needs only
			// the in-memory rows.
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 2 loader with 10-short rows; rankGroup gives I_LEN 20 here.
	 */
	public static void rank03(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();	
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 3 loader with the widest rows, 19 shorts: the id and six triples, filling columns up
	 * to I_num6 = 18.
	 */
	public static void rank04(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			// The width must be 19 because the loop writes index 18 for I_num6; each row then
			// takes 38 bytes of the file.
			missionDatabase=new int[j][19];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();			
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();				
				missionDatabase[k][I_enemy5]=dis.readShort();
				missionDatabase[k][I_hp5]=dis.readShort();
				missionDatabase[k][I_num5]=dis.readShort();				
				missionDatabase[k][I_enemy6]=dis.readShort();
				missionDatabase[k][I_hp6]=dis.readShort();
				missionDatabase[k][I_num6]=dis.readShort();	
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 4 loader with 7-short rows, the id and two triples; creatArray then visits count
	 * columns 3 and 6 only.
	 */
	public static void rank05(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			// Seven columns hold indexes 0 to 6, exactly up to I_num2, so a file for this stage
			// carries 14 bytes per row after the 2-byte count.
			missionDatabase=new int[j][7];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 5 loader with 13-short rows, the id and four triples ending at I_num4 = 12.
	 */
	public static void rank06(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 6 loader with the 13-short layout of rank06; the width is fixed in code, so the stage
	 * file must store exactly four triples per row.
	 */
	public static void rank07(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 7 loader with 13-short rows; rankGroup sets I_LEN to 3 for this stage, the smallest
	 * value in the table.
	 */
	public static void rank08(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 8 loader with 13-short rows of four triples and an I_LEN of 25.
	 */
	public static void rank09(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 9 loader reading DATABASE_NAME[9]; its 13-short layout and I_LEN of 25 match rank09.
	 */
	public static void rank10(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 10 loader, back to 10-short rows with three triples; creatArray stops after column 9
	 * because its loop is bounded by the row length.
	 */
	public static void rank11(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 11 loader with 10-short rows and an I_LEN of 20.
	 */
	public static void rank12(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 12 loader with 10-short rows and an I_LEN of 25.
	 */
	public static void rank13(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 13 loader with 10-short rows and an I_LEN of 20.
	 */
	public static void rank14(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 14 loader, the second with 19-short rows of six triples, so each row takes 38 bytes of
	 * the file after the 2-byte count.
	 */
	public static void rank15(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][19];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();
				
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();				
				missionDatabase[k][I_enemy5]=dis.readShort();
				missionDatabase[k][I_hp5]=dis.readShort();
				missionDatabase[k][I_num5]=dis.readShort();				
				missionDatabase[k][I_enemy6]=dis.readShort();
				missionDatabase[k][I_hp6]=dis.readShort();
				missionDatabase[k][I_num6]=dis.readShort();							
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 15 loader with 7-short rows of two triples, so a file of n rows is 2 + 14n bytes long;
	 * I_LEN is 5.
	 */
	public static void rank16(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][7];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 16 loader with 10-short rows, each 20 bytes in the file, and an I_LEN of 20.
	 */
	public static void rank17(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 17 loader with 10-short rows and an I_LEN of 25.
	 */
	public static void rank18(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 18 loader with 7-short rows of two triples and an I_LEN of 20.
	 */
	public static void rank19(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][7];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 19 loader with 10-short rows and an I_LEN of 25.
	 */
	public static void rank20(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 20 loader with 10-short rows; its I_LEN of 30 is the largest value in rankGroup,
	 * shared only with stage 4.
	 */
	public static void rank21(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();	
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 21 loader with 13-short rows of four triples and an I_LEN of 20.
	 */
	public static void rank22(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 22 loader with 10-short rows and an I_LEN of 22.
	 */
	public static void rank23(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 23 loader with 10-short rows and an I_LEN of 5.
	 */
	public static void rank24(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();							
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 24 loader with 10-short rows and an I_LEN of 25.
	 */
	public static void rank25(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();								
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 25 loader with 10-short rows and an I_LEN of 18.
	 */
	public static void rank26(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 26 loader with 13-short rows of four triples and an I_LEN of 20.
	 */
	public static void rank27(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 27 loader with 10-short rows and an I_LEN of 24.
	 */
	public static void rank28(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();									
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 28 loader with 13-short rows of four triples and an I_LEN of 20.
	 */
	public static void rank29(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();	
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();			
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 29 loader with 10-short rows and an I_LEN of 19.
	 */
	public static void rank30(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();											
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 30 loader with 10-short rows and an I_LEN of 25.
	 */
	public static void rank31(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();						
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 31 loader with the narrowest rows, 4 shorts: the id and one triple, with an I_LEN of
	 * 6.
	 */
	public static void rank32(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][4];
			for (int k = 0; k <j; k++) {
				// The literal indexes 0 to 3 equal I_id, I_enemy1, I_hp1 and I_num1, so creatArray
				// reads count column 3 alone, and each output row holds that count of one enemy.
				missionDatabase[k][0]=dis.readShort();
				missionDatabase[k][1]=dis.readShort();
				missionDatabase[k][2]=dis.readShort();
				missionDatabase[k][3]=dis.readShort();
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 32 loader with 13-short rows of four triples and an I_LEN of 25.
	 */
	public static void rank33(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 33 loader with 13-short rows of four triples and an I_LEN of 20.
	 */
	public static void rank34(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();				
				
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 34 loader with 10-short rows and an I_LEN of 25.
	 */
	public static void rank35(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();									
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 35 loader with 10-short rows and an I_LEN of 25.
	 */
	public static void rank36(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();					
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 36 loader with 16-short rows: the id and five triples ending at I_num5 = 15. Only this
	 * loader and rank38 use that width.
	 */
	public static void rank37(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			// Sixteen columns cover indexes 0 to 15; creatArray then visits count columns 3, 6, 9,
			// 12 and 15.
			missionDatabase=new int[j][16];
			for (int k = 0; k <j; k++) {
				
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();			
				missionDatabase[k][I_enemy5]=dis.readShort();
				missionDatabase[k][I_hp5]=dis.readShort();
				missionDatabase[k][I_num5]=dis.readShort();
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 37 loader with the same 16-short, five-triple rows as rank37 and an I_LEN of 25.
	 */
	public static void rank38(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][16];
			for (int k = 0; k <j; k++) {
				
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();			
				missionDatabase[k][I_enemy5]=dis.readShort();
				missionDatabase[k][I_hp5]=dis.readShort();
				missionDatabase[k][I_num5]=dis.readShort();
										
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 38 loader with 13-short rows of four triples and an I_LEN of 20.
	 */
	public static void rank39(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();				
							
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 39 loader with 7-short rows of two triples and an I_LEN of 5.
	 */
	public static void rank40(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][7];
			for (int k = 0; k <j; k++) {
				
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();													
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 40 loader with 13-short rows of four triples and an I_LEN of 15.
	 */
	public static void rank41(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();
														
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 41 loader with 10-short rows and an I_LEN of 25.
	 */
	public static void rank42(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][10];
			for (int k = 0; k <j; k++) {
				
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
								
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Stage 42 loader with 13-short rows of four triples and an I_LEN of 20.
	 */
	public static void rank43(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][13];
			for (int k = 0; k <j; k++) {
				
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();				
				missionDatabase[k][I_enemy3]=dis.readShort();
				missionDatabase[k][I_hp3]=dis.readShort();
				missionDatabase[k][I_num3]=dis.readShort();				
				missionDatabase[k][I_enemy4]=dis.readShort();
				missionDatabase[k][I_hp4]=dis.readShort();
				missionDatabase[k][I_num4]=dis.readShort();
														
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	/**
	 * Loader for stage 43, the highest index readChuBing dispatches and the last entry of
	 * rankGroup, giving an I_LEN of 8; its rows are 7 shorts wide, holding the id and two triples.
	 */
	public static void rank44(int i) {
		I_LEN=rankGroup[i];
		try {
			DataInputStream dis=new DataInputStream(loadFile("database/"+DATABASE_NAME[i]));
			short j=dis.readShort();
			missionDatabase=new int[j][7];
			for (int k = 0; k <j; k++) {
				
				missionDatabase[k][I_id]=dis.readShort();				
				missionDatabase[k][I_enemy1]=dis.readShort();
				missionDatabase[k][I_hp1]=dis.readShort();
				missionDatabase[k][I_num1]=dis.readShort();				
				missionDatabase[k][I_enemy2]=dis.readShort();
				missionDatabase[k][I_hp2]=dis.readShort();
				missionDatabase[k][I_num2]=dis.readShort();													
			}
			dis.close();
			testArray(missionDatabase);
		} catch (Exception e) {
			System.out.println("readDatabase err");
			e.printStackTrace();
		}
		
	}
	
}
