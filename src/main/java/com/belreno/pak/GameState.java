/*
 * Defines the integer ids of the game's screens and states, the landscape screen size, and two
 * sets of anchor codes, the TYPE_ values and the byte alignment constants, each set using every
 * value from 0 to 8 exactly once.
 */
package com.belreno.pak;

public interface GameState {

	/**
	 * The state ids must stay distinct: the splash states are negative, ST_ShopJN takes 6 to fill
	 * the gap between ST_Win and ST_Lose, and ST_Move sits apart at 50.
	 */
	public final static int ST_LOGO = -1,// logo
	ST_SP = -2, // 启动界面
	ST_SM = -3,
	ST_LOAD = 0,
	ST_OPEN = 1,
	ST_PLAY = 2,
	ST_STARTLOAD = 3,// 过场载入界面
	ST_MISSION = 4,

	ST_Win = 5,
	ST_Lose = 7,
	ST_Task = 8, // 任务
	ST_TaskJL = 9,
	ST_Achieve = 10, // 成就
	ST_Liveness = 11, // 每日活跃
	ST_Tili = 12, // 体力
	ST_Shop = 13,
	ST_ShopJN = 6,
	ST_Pause = 14, //暂停
	ST_Sign = 15, //签到
	ST_Laojia = 16,
	ST_Setup = 17, //设置页面
	ST_Loading = 18,
	ST_Turn = 19, //转盘界面
	ST_Help = 20, //新手引导
	ST_About = 21, //关于
	ST_OPERA = 22,
	ST_GameStar = 23, //游戏画面
	ST_Move = 50;
	//横屏
	public final static int SCREEN_WIDTH = 800;
	public final static int SCREEN_HEIGHT = 480;
	public static final int TYPE_TL = 1;
	public static final int TYPE_BL = 7;
	public static final int TYPE_TR = 6;
	public static final int TYPE_RC = 4;
	public static final int TYPE_BR = 5;
	public static final int TYPE_LC = 2;
	public static final int TYPE_BC = 3;
	public static final int TYPE_TC = 8;
	public static final int TYPE_CENTER = 0;
	
	// 文字基础状态的对齐方式(方图对齐方式)
	public static final byte TOP_LEFT = 0;
	public static final byte BOTTOM_LEFT = 1;
	public static final byte HCENTER_VCENTER = 2;
	public static final byte HCENTER_BOTTOM = 3;
	public static final byte HCENTER_TOP = 4;
	public static final byte BOTTOM_RIGHT = 6;
	public static final byte TOP_RIGHT = 5;
	public static final byte VCENTER_LEFT = 7;
	public static final byte VCENTER_RIGHT = 8;
}
