package com.me.data;

import com.belreno.pak.GameConstant;

/**
 * Achievement table and the counters that MyGameCanvas.daculateAchieve turns into progress. Rows
 * are achievement ids 0-55 (also the title index in image 21).
 */
public class AchieveData implements GameConstant {
	/**
	 * One row per achievement: {reward type, reward amount, target}. Reward types: 0 stamina,
	 * 1 diamonds, 2 boost, 3 bomb, 4 freeze, 5 heal skill stock. Column 2 must not be 0, because
	 * AchieveT divides by it.
	 */
	public static int[][] achieveData = {
			// 0-4 三星关卡数
			{ 1, 10, 1 }, { 1, 20, 5 }, { 1, 30, 10 }, { 1, 50, 25 }, { 1, 200, 44 },
			// 5-7 击败 boss
			{ 3, 1, 1 }, { 3, 3, 10 }, { 1, 100, 100 },
			// 8-10 复活
			{ 0, 1, 1 }, { 0, 3, 10 }, { 1, 50, 100 },
			// 11-13 获取钻石
			{ 2, 1, 100 }, { 2, 5, 3000 }, { 1, 100, 10000 },
			// 14-16 使用钻石
			{ 4, 1, 100 }, { 4, 3, 1000 }, { 1, 100, 10000 },
			// 17-18 攒体力
			{ 0, 2, 10 }, { 0, 5, 20 },
			// 19 领取钻石
			{ 1, 10, 100 },
			// 20-21 签到天数
			{ 1, 10, 7 }, { 1, 20, 14 },
			// 22-23 卖萌等级
			{ 5, 2, 5 }, { 5, 5, 10 },
			// 24-26 眩晕: owned, level 5, level 10
			{ 4, 1, 1 }, { 4, 2, 5 }, { 4, 5, 10 },
			// 27-29 强壮
			{ 5, 1, 1 }, { 5, 2, 5 }, { 5, 5, 10 },
			// 30-32 无敌
			{ 3, 1, 1 }, { 3, 2, 5 }, { 3, 5, 10 },
			// 33 收集全部宠物
			{ 1, 50, 4 },
			// 34-37 chapter progress, stored as rank + 1
			{ 0, 2, 11 }, { 0, 3, 22 }, { 0, 4, 33 }, { 0, 5, 44 },
			// 38 tutorial
			{ 1, 5, 1 },
			// 39-42 消灭怪物
			{ 2, 1, 100 }, { 2, 3, 5000 }, { 1, 50, 50000 }, { 1, 100, 100000 },
			// 43 消灭飞行怪物 (never listed)
			{ 1, 10, 1000 },
			// 44-46 爆炸, 47-49 加血, 50-52 冰冻, 53-55 加速 (jnPojiaNum)
			{ 3, 1, 10 }, { 3, 3, 50 }, { 3, 5, 100 },
			{ 5, 1, 10 }, { 5, 3, 50 }, { 5, 5, 100 },
			{ 4, 1, 10 }, { 4, 3, 50 }, { 4, 5, 100 },
			{ 2, 1, 10 }, { 2, 3, 50 }, { 2, 5, 100 } };

	/**
	 * Per achievement: {progress, state (0 open, 1 claimable, 2 claimed), id, unused}. Saved and
	 * loaded whole by MyGameCanvas.
	 */
	public static int[][] achieveResult = new int[achieveData.length][4];
	static {
		for (int i = 0; i < achieveResult.length; i++) {
			achieveResult[i][2] = i;
		}
	}

	// Column indices: achieveData[id][achieveRewardType/achieveRewardNum/achieveLimit],
	// achieveResult[row][achieveNo_Yes_OK]
	public int achieveRewardType = 0;
	public int achieveRewardNum = 1;
	public int achieveLimit = 2;
	public int achieveNo_Yes_OK = 1;

	public static int killBossNum;
	public static int fuhuoNum;
	public static int getDiamond;
	public static int takeDiamond;
	public static int rawardDiamond;
	public static int signNum;
	public static int killSpineNum;
	public static int killFlySpineNum;
	public static int jnPojiaNum;
	public static int jnBaozhaNum;
	public static int jnBingNum;
	public static int jnJiaxueNum;
}
