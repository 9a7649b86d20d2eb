/*
 * Gathers the shared game constants: directions, music and sound ids, and the sprite status codes
 * that key the GameData motion tables. It also holds index constants for shops, billing,
 * discounts, towers, achievements, bases, enemies and tasks. Several groups restart at 0, so a
 * value only has meaning together with the group it is used for.
 */
package com.belreno.GameSprites;

public interface GameSpriteType {
	
	/**
	 * Direction codes run from 0 to 6 with no gaps.
	 */
	byte DIR_DOWN=0;
	byte DIR_RIGHT=1;
	byte DIR_LEFT=2;
	byte DIR_UP=3;
	byte DIR_STOP=4;
	byte DIR_ATTACK=5;
	byte DIR_Dead=6;
	
	/**
	 * Music ids run from 0 to 8 and the sound ids below run from 0 to 30, each without gaps.
	 */
	byte TYPE_MUSIC_BEIJING=0;
	byte TYPE_MUSIC_MENU=1;
	byte TYPE_MUSIC_MISSION=2;
	byte TYPE_MUSIC_RAIN=3;
	byte TYPE_MUSIC_SCENE1=4;
	byte TYPE_MUSIC_SCENE2=5;
	byte TYPE_MUSIC_SCENE3=6;
	byte TYPE_MUSIC_SCENE4=7;
	
	byte TYPE_MUSIC_WIND=8;
	
	
	

	byte TYPE_SOUND_BTN=0;
	byte TYPE_SOUND_BTNBUY=1;
	byte TYPE_SOUND_BTNMAXLV=2;
	byte TYPE_SOUND_BTNUP=3;
	byte TYPE_SOUND_GOT=4;
	byte TYPE_SOUND_JNBAOZHA=5;
	byte TYPE_SOUND_JNBING=6;
	byte TYPE_SOUND_JNJIAXUE=7;
	byte TYPE_SOUND_JNPOJIA=8;
	byte TYPE_SOUND_NOTCREAT=9;
	byte TYPE_SOUND_STARTGAME=10;
	byte TYPE_SOUND_TOWERUP=11;
	byte TYPE_SOUND_UI1=12;
	byte TYPE_SOUND_UI2=13;
	byte TYPE_SOUND_UI3=14;
	byte TYPE_SOUND_UIGO=15;
	byte TYPE_SOUND_CREATTOWER=16;
	byte TYPE_SOUND_SHOPJNKUAI=17;
	byte TYPE_SOUND_UNCLICK=18;
	byte TYPE_SOUND_MAICHU=19;
	byte TYPE_SOUND_Dead1=20;
	byte TYPE_SOUND_Dead2=21;
	byte TYPE_SOUND_Dead3=22;
	byte TYPE_SOUND_Dead4=23;
	byte TYPE_SOUND_Dead5=24;
	byte TYPE_SOUND_Dead6=25;
	byte TYPE_SOUND_Dead7=26;
	byte TYPE_SOUND_Dead8=27;
	byte TYPE_SOUND_Win=28;
	byte TYPE_SOUND_lastGroup=29;
	byte TYPE_SOUND_lose=30;

	
	/**
	 * Status codes are not in order and leave gaps. Values such as 9, 21 and 10 reappear as the
	 * first column of GameData motion rows.
	 */
	byte STATUS_NULL=19;
	
	byte STATUS_SQUAT=4;
	byte STATUS_SQUAT_ATT=5;

	
	byte STATUS_STOP=9;
	byte STATUS_ATTACK=10; 
	byte STATUS_ATTACK_END=11;	
	byte STATUS_LEVEL_UP=18;
	byte STATUS_SKILL1=12;
	byte STATUS_SKILL2=13;
	byte STATUS_SKILL4=20;
	byte STATUS_SKILL5=14;
	
	byte STATUS_JUMP_ATTACK=25;
	
	byte STATUS_JUMP_UP=6;
	byte STATUS_JUMP_DOWN=7;
	
	byte STATUS_JUMP_UP2=28;
	byte STATUS_JUMP_DOWN2=29;
	
	byte STATUS_READY=69;
	
	
	byte STATUS_MOVE=21;
	byte STATUS_UP=22;
	byte STATUS_MOVESCREEN=23;
	byte STATUS_READY_ATTACK=24;
	
	byte STATUS_RUNTOPOINT=30;
	
	byte STATUS_RUN=31;
	byte STATUS_RUN_ATTACK=32; 
	
	byte STATUS_DEAD=8;
	byte STATUS_CUSHION=39;
	
	byte STATUS_BACK=40;
	byte STATUS_WAIT=42;
	byte STATUS_WUDI=45;
	/**
	 * This has the same value, 45, as STATUS_WUDI, so a comparison on the number treats both
	 * alike.
	 */
	byte STATUS_DAODI=45;
	byte STATUS_DAODI_END=46;
	
	
	byte STATUS_FUKONG=43;
	byte STATUS_FUKONG_END=44;
	
	byte STATUS_INJURE=17;
	byte STATUS_DECLINE=15;
	
	byte STATUS_DEFEND=38;
	byte STATUS_DEFEND_END=37;
	
	byte STATUS_APPEAR=36;
	byte STATUS_DISAPPEAR=35;
	
	byte STATUS_FAIL=52;
	byte STATUS_MENU_SHOW=59;
	byte STATUS_WIN=51;
	
	
	byte STATUS_SUMMON=64;
	
	byte STATUS_SPLIT=63;
	
	byte STATUS_COOK=55;
	byte STATUS_FREEZE=56;
	byte STATUS_ICE=58;
	/**
	 * This has the same value, 59, as STATUS_MENU_SHOW.
	 */
	byte STATUS_ICE_END=59;
	byte STATUS_YUN=57;
	byte STATUS_MOVE_ATTACK=60;
	byte STATUS_TREAT=61;
	byte STATUS_HIDE=62;
	
	byte STATUS_MAP=65;
	byte STATUS_XIALUO=66;
	byte STATUS_CHENMO=67;
	byte STATUS_CHAIQIAN=68;
	
	
	byte STATUS_TUI=54;
	byte STATUS_FLY=53;
	
	byte TYPE_ROLE=1;
	
	
	byte STATUS_LAOJIA_XUANYUN=70;
	byte STATUS_LAOJIA_WUDI=71;
	
	
	/**
	 * Shop slots for the base run from 0 to 3.
	 */
	byte LaojiaShop_luobo_m卖萌 = 0;
	byte LaojiaShop_luobo_x眩晕 = 1;
	byte LaojiaShop_luobo_q强壮 = 2;
	byte LaojiaShop_luobo_w无敌 = 3;		
	
	
	/**
	 * Billing ids run from 0 to 11.
	 */
	int Billing_体验礼包 = 0;
	int Billing_购买体力上限 = 1;
	int Billing_超值礼包 = 2;
	int Billing_购买钻石 = 3;
	
	int Billing_钻石礼包 = 4;
	int Billing_VIP礼包 = 5;
	
	
	int Billing_萝卜满级_m = 6;
	int Billing_萝卜满级_x = 7;
	int Billing_萝卜满级_q = 8;
	int Billing_萝卜满级_w = 9;
	
	
	int Billing_tishi = 10;
	int Billing_ZuanShiBuZu = 11;
	
	
	/**
	 * Discount ids 0 to 3 cover the jn items, and 4 to 6 cover the laojia items.
	 */
	int Discount_jn_jiasu = 0;
	int Discount_jn_baozha = 1;
	int Discount_jn_bing = 2;
	int Discount_jn_jiaxue = 3;
	
	int Discount_laojia_xuan = 4;
	int Discount_laojia_qiang = 5;
	int Discount_laojia_wu = 6;
	
	
	byte TYPE_TOWER_0=0;
	byte TYPE_TOWER_1=1;
	byte TYPE_TOWER_2=2;
	byte TYPE_TOWER_3=3;
	byte TYPE_TOWER_4=4;
	byte TYPE_TOWER_5=5;
	byte TYPE_TOWER_6=6;
	byte TYPE_TOWER_7=7;
	byte TYPE_TOWER_8=8;
	byte TYPE_TOWER_9=9;
	byte TYPE_TOWER_10=10;
	byte TYPE_TOWER_11=11;
	byte TYPE_TOWER_12=12;
	
	byte TYPE_ACHIEBE_0=0;
	byte TYPE_ACHIEBE_1=1;
	byte TYPE_ACHIEBE_2=2;
	byte TYPE_ACHIEBE_3=3;
	byte TYPE_ACHIEBE_4=4;
	byte TYPE_ACHIEBE_5=5;
	byte TYPE_ACHIEBE_6=6;
	byte TYPE_ACHIEBE_7=7;
	byte TYPE_ACHIEBE_8=8;
	byte TYPE_ACHIEBE_9=9;
	byte TYPE_ACHIEBE_10=10;
	byte TYPE_ACHIEBE_11=11;
	byte TYPE_ACHIEBE_12=12;
	byte TYPE_ACHIEBE_13=13;
	byte TYPE_ACHIEBE_14=14;
	byte TYPE_ACHIEBE_15=15;
	byte TYPE_ACHIEBE_16=16;
	byte TYPE_ACHIEBE_17=17;
	byte TYPE_ACHIEBE_18=18;
	byte TYPE_ACHIEBE_19=19;
	byte TYPE_ACHIEBE_20=20;
	
	/**
	 * Values 0 to 3 match the index into GameLaojia's spine_laojia and the cases of its
	 * constructor's switch.
	 */
	byte TYPE_老家_1=0;
	byte TYPE_老家_2=1;
	byte TYPE_老家_3=2;
	byte TYPE_老家_4=3;
	/**
	 * Enemy types run from 0 to 22, and the last four are bosses. TYPE_ENEMY_dexuration takes the
	 * next value, 23.
	 */
	byte TYPE_ENEMY_1=0;
	byte TYPE_ENEMY_2=1;
	byte TYPE_ENEMY_3=2;
	byte TYPE_ENEMY_4=3;
	byte TYPE_ENEMY_5=4;
	byte TYPE_ENEMY_6=5;
	byte TYPE_ENEMY_7=6;
	byte TYPE_ENEMY_8=7;
	byte TYPE_ENEMY_9=8;
	byte TYPE_ENEMY_10=9;
	byte TYPE_ENEMY_11=10;
	byte TYPE_ENEMY_12=11;
	byte TYPE_ENEMY_13=12;
	byte TYPE_ENEMY_14=13;
	byte TYPE_ENEMY_15=14;
	byte TYPE_ENEMY_16=15;
	byte TYPE_ENEMY_17=16;
	byte TYPE_ENEMY_18=17;
	byte TYPE_ENEMY_19=18;
	byte TYPE_ENEMY_20BOSS1=19;	
	byte TYPE_ENEMY_21BOSS2=20;	
	byte TYPE_ENEMY_22BOSS3=21;	
	byte TYPE_ENEMY_23BOSS4=22;	
	
	byte TYPE_TASK_0=0;
	byte TYPE_TASK_1=1;
	byte TYPE_TASK_2=2;
	byte TYPE_TASK_3=3;
	byte TYPE_TASK_4=4;
	byte TYPE_TASK_5=5;
	byte TYPE_TASK_6=6;
	byte TYPE_TASK_7=7;
	byte TYPE_TASK_8=8;
	byte TYPE_TASK_9=9;
	
	byte TYPE_ENEMY_dexuration=23;	
	
	byte TYPE_box=1;
	byte TYPE_money=0;
	/**
	 * These four ints cover 0 to 3, with fei at 3 and ts at 2.
	 */
	int boss=0;
	int pao=1;
	int fei=3;
	int ts=2;
	
	/**
	 * Values 121 to 127 reach the top of the byte range, so a further byte status at 128 would not
	 * compile. GameLaojia's setST picks among 123 to 127, plus 9.
	 */
	byte STATUS_LUOBO_ST1_1=121;
	byte STATUS_LUOBO_ST1_2=122;
	byte STATUS_LUOBO_ST2_1=123;
	byte STATUS_LUOBO_ST2_2=124;
	byte STATUS_LUOBO_ST3_1=125;
	byte STATUS_LUOBO_ST3_2=126;
	byte STATUS_LUOBO_ST4=127;
	
	

}
