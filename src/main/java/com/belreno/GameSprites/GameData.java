/*
 * Holds the motion tables that sprites pass to initMotion. Each String row lists two status codes
 * from GameSpriteType and an animation name, while motion_enemy0 keeps short rows of numbers
 * instead.
 */
package com.belreno.GameSprites;

public interface GameData extends GameSpriteType {
	
	short[][]  motion_enemy0={
			{61 , 61,0,0,0,0},
			{21 , 21,0,1,2,3},
			{ 9 ,21,0,1,2,3},
			{10 , 10,0,1,2,3},
			{63 ,8,0,1,2,3,0,1,2,3},
			{64,64,0,1,2,3}
		
	};
	
	String[][]  motion_enemy = {
			{"9","9",        "move"},
			{"21","21",  "move" },
			{"11","10",    "move" },
			{"10","11",    "attack"},
	};
	
	/**
	 * GameLaojia uses this table. The rows for 9, 121 and 122 chain back round, from 9 to 121 to
	 * 122 and back to 9. Rows 123 to 127 are the damage statuses that setST picks from.
	 */
	String[][]  motion_luobo = {
			{"9","121",    		"1xt1"},
			{"121","122",    		"1xt1"},
			{"122","9",    		"1xt2"},
			{"123","123",    		"2xt1"},
			{"124","124",    		"2xt2"},
			{"125","125",    		"3xt1"},
			{"126","126",    		"3xt2"},
			{"127","127",    		"4xt"},
	};
	String[][]  motion_enemyPutong = {
			{"9","9",    		"animation"},
			{"21","21",  		"animation"},
	};
	String[][]  motion_enemy10 = {
			{"9","9",    		"animation"},
			{"21","21",  		"animation"},
			{"64","64", 		"attack"},
	};
	String[][]  motion_enemy13 = {
			{"9","9",    		"animation"},
			{"21","21",  		"animation"},
			{"63","63", 		"animation"},
	};
	String[][]  motion_enemy18 = {
			{"9","9",    		"animation"},
			{"21","21",  		"animation"},
			{"61","61", 		"animation"},
	};
	String[][]  motion_enemy20Boss = {
			{"9","9",    		"animation"},
			{"21","21",  		"animation"},
			{"61","61", 		"attack"},
	};
	String[][]  motion_enemy21Boss = {
			{"9","9",    		"animation"},
			{"21","21",  		"animation"},
			{"67","67", 		"attack"},
	};
	String[][]  motion_enemy22Boss3 = {
			{"9","9",    		"animation"},
			{"21","21",  		"animation"},
			{"66","68", 		"attack"},
			{"68","68", 		"attack"},
	};
	/**
	 * GameShot1 loads this table, and its constructor starts the shot in status 21.
	 */
	String[][]  motion_shot12 = {
			{"9","9",    		"animation"},
			{"21","21",  		"animation"},
			{"10","10", 		"attack"},
	};
	/**
	 * The 69 row is STATUS_READY, a code found in no other String table here.
	 */
	String[][]  motion_Rain = {
			{"69","69",    		"shuidi"},
			{"9","9",  		    "animation"},
			{"21","21", 		"shuidi"},
			};
	String[][]  motion_Wind = {
			{"21","21",    		"animation"},
			{"9","9",  		    "animation"},
			};
}
