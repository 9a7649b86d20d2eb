/*
 * Runs one level of a tower-defence round on a Scene2D stage. init reads the map, finds the spawn
 * and laojia tiles, and builds the weather particles and the build, upgrade and clearing panels.
 * After that, run is called once per tick and drives waves, towers, shots, hit resolution,
 * effects, weather and tutorial steps in a fixed order, while ctrl turns taps into building,
 * upgrading, clearing or target selection. Much state lives in static fields reached through the
 * static engine reference, so listeners and other classes share the same counters. The int counter
 * index is the clock for spawning, tutorial gates, task deadlines and the win check. map.propData
 * holds one code per tile, which spawning, building, clearing and arrival checks read and rewrite.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameDatabase.DatabaseChuBing;
import com.belreno.GameDatabase.DatabasePaotai;
import com.belreno.GameEffect.GameEffect;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameShot.GameShot;
import com.belreno.GameSprites.GameLaojia;
import com.belreno.GameSprites.GameSprite;
import com.belreno.GameSprites.GameTower;
import com.belreno.map.GameMap;
import com.belreno.map.GameMapObj;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.belreno.util.GameTools;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Particle.GameParticle;
import com.kbz.Sound.GameSound;
import com.kbz.tools.GameMath;
import com.kbz.tools.GameRandom;
import com.kbz.tools.PolygonHit;
import com.me.data.MissionData;
import com.me.ui.Discount;
import com.me.ui.Money;
import com.me.ui.PlayUI;
import com.me.ui.RankIMG;
import com.me.ui.ShopLaojia;
import com.me.ui.StartLoad;
import com.me.ui.Task;

import java.util.Vector;

/**
 * 游戏逻辑
 */
public class GameEngine extends GameScreen implements GameConstant {
	public static int[] PPath;
	public static int[][] production;// 每波出兵的怪物种类
	public static int[] production2;
	public static int[][] productionHP;// 每波出兵的怪物血量

	/**
	 * Build price for each entry of rankTa, in the same order. init_Jianta fills it from column 10
	 * of the tower table, and checkJianta_shengji compares it with gameGold every tick to choose
	 * between bright and dim icons.
	 */
	int[] money;
	/**
	 * Pixel top-left of the last tile whose code is 12, 13, 14, 19, 25 or 26, as found by
	 * init_Laojia_Chu. The laojia sprite is placed 30 px further in on both axes, at the tile
	 * centre.
	 */
	public static int laojiaX, laojiaY;
	public int[] rankTa;// 可造的塔
	public GameMap map = new GameMap();
	public GameLaojia laojiaSprite;
	public ActorNum laojiaHP;
	/**
	 * Offer dialogs now on screen. addDiscount1 disposes the oldest when three are shown, and
	 * addDiscount2 adds nothing at three, so these paths keep the list at three or fewer.
	 */
	public Vector<Discount> discountSprite = new Vector<Discount>();
	/**
	 * Counts offers created this round. Taken modulo 3 it picks the slot passed to each new
	 * Discount, so slots cycle 0, 1, 2, 0.
	 */
	public int discountNum = 0;
	public boolean isBossCome = false;
	/**
	 * Despite the name, this gates the clock. chuBing advances index only while it is true, and
	 * spineMove moves enemies only while it is true, so tutorial steps set it false to freeze the
	 * wave while the player follows a prompt.
	 */
	public boolean isTeach = true;// 是否教学

	/**
	 * Gold for the round. In this class only setMoney writes it, and that cast truncates
	 * fractional amounts toward zero.
	 */
	public static int gameGold = 0;// 游戏开始金币数
	public static int gameDiamond = 0;
	/**
	 * Facing code 0 to 3 of the primary spawn point, taken in order from tile codes 8 to 11 by
	 * init_Laojia_Chu.
	 */
	public static byte chuDir;
	/**
	 * Same for the second spawn point, taken from tile codes 21 to 24. chuSecond becomes true as
	 * soon as any of those codes is present.
	 */
	public static byte chuDirSecond;
	private static byte laojiaDir;
	public static int chuX, chuY;
	public static int chuXSecond, chuYSecond;
	/**
	 * When true, chuBing spawns a copy of each enemy at the second spawn point as well, with the
	 * same type and HP.
	 */
	public static boolean chuSecond = false;
	/**
	 * Pixel top-left of the tile with code 5, where the laojia HP icon and number are drawn.
	 */
	public static int posX, posY;

	/**
	 * Top-left pixel of the tile chosen for building. jianTa sets it, and getJianZao_Potition
	 * reads it to keep the build menu on screen.
	 */
	public int buildX;
	public int buildY;
	private int screenX;

	/**
	 * Hit points removed from a burning, hittable map object on each blockMove tick while its
	 * huoTime is positive.
	 */
	public int huoHurt = 1;
	public int duHurt = 10;
	GameSound sound = new GameSound();

	/**
	 * Placed towers in order of placement. getTowerIndex returns positions in this list, not map
	 * indices, and towerMove removes sold towers from it.
	 */
	public Vector<GameTower> towerSprites = new Vector<GameTower>();
	public Vector<GameSprite> spineSprites = new Vector<GameSprite>();
	/**
	 * Shots fired by towers. init replaces it with an empty vector at the start of each level,
	 * moveShot advances it, and check resolves its hits each tick.
	 */
	public static Vector<GameShot> roleShot = new Vector<GameShot>();

	public static GameEngine engine;// 一个引擎实例来操作

	public static boolean isShengji = false;
	/**
	 * Advanced by chuBing, reset to 2 at each wave end, and bumped by one at several tutorial
	 * steps so that teach sees a new remainder modulo chuBingTime.
	 */
	public int index;// 计时器
	GameParticle particle1;
	GameParticle particle2;
	GameParticle particle3;
	/**
	 * True while the build menu is open. ctrl opens no other panel until removeJianZao clears it.
	 */
	public static boolean isJianzao = false;

	/**
	 * True while the clearing panel for a snowed tile is shown. ctrl checks it before opening
	 * other panels.
	 */
	public static boolean isXiaochu = false;
	/**
	 * Map index of the tile the clearing panel acts on. drawXiaochu sets it, and the panel
	 * listener resets that tile code and hides its overlay.
	 */
	static int xiaochuIndex;
	public PlayUI playUI = new PlayUI();

	public StartLoad startLoad = new StartLoad();
	public Task task = new Task();

	public ShopLaojia laojia = new ShopLaojia();

	public MissionData missionData = new MissionData();

	ActorImage xiaochu1;
	ActorImage xiaochu2;
	ActorImage xiaochu3;
	ActorNum money_XC;


	// 天气效果
	GameParticle snowWeather;// 下雪
	/**
	 * One snow overlay per cell of an 8 by 14 grid of 60 px cells. It is indexed like
	 * map.propData, as column plus row times 14, so xue[j] covers tile j.
	 */
	ActorImage[] xue = new ActorImage[112];
	GameParticle rainWeather;// 下雨
	ActorNum[] numBlock = new ActorNum[112];

	GameParticle fogWeather;// 下雾
	/**
	 * Countdown for the snow event. The particle starts on the tick it equals niSnowMax, tiles
	 * freeze ten ticks later, and the particle stops at 0. Because moveSnow only decreases it, and
	 * only while not paused, an event begins only when something sets it to niSnowMax.
	 */
	public int niSnow = -1;
	public int niSnowMax = 200;
	/**
	 * Countdown for rain, with the same shape as the snow one. While it is 0 or above, moveRain
	 * recomputes tower attack every tick.
	 */
	public int niRain = -1;
	public int niRainMax = 200;
	GameParticle leafWeather;// 吹风
	/**
	 * Countdown for wind. It only starts and stops the leaf particle.
	 */
	public int niWind = -1;
	public int niWindMax = 200;
	/**
	 * Countdown for fog. While it is 0 or above, moveFog recomputes tower reload time every tick.
	 */
	public int niFog = -1;
	public int niFogMax = 200;

	public static boolean isDiscount = false;
	public static boolean isMoney = false;// 对话框同时只留一个
	/**
	 * Advances through values 1 to 16 as the player performs each prompted action. Values with no
	 * case in teach leave it idle.
	 */
	public static int teachSetup = 0;// 教学步骤，0--无教学
	public static int gameSpeed = 1;
	public static int gameRank = 0;
	public static int gameMode = 0;// 游戏模式
	/**
	 * Skill timer in ticks. init_Laojia_Chu fills both values from the shop tables. check counts
	 * the timer down while isLaojiaJn is set and restores the max 300 ticks after it reaches 0.
	 */
	public static int laojiaJnTime = 0;
	public static int laojiaJnTime_MAX = 0;
	public static boolean isLaojiaJn = false;
	public static int laojiaHP_Max = 20;
	/**
	 * Pause flag. While set, chuBing, tower movement, weather countdowns and poison ticks are
	 * skipped, but panels and effects still run.
	 */
	public static boolean isStop = false;
	/**
	 * Id of the enemy or map object the player has selected as a target, or -1 when there is none.
	 * The selection methods in this class keep a single selection.
	 */
	public static int niAttack = -1;

	/**
	 * Offset of the spawn marker image from its spawn tile. Only row 0 exists, which matches the
	 * rank 0 that init passes to init_Laojia_Chu.
	 */
	int[][] biancha = new int[][] { { -15, -24, -11, -21 } };
	int boxNum = 0;
	public int enemyNum = 0;
	/**
	 * Position in production[gameGroup] of the next enemy to spawn. It rises by one per spawn even
	 * when the second spawn point doubles that spawn.
	 */
	public int enemyNum2 = 0;
	/**
	 * Enemies removed at status 8 during the current wave. It is one of the wave-end conditions in
	 * spineMove.
	 */
	public int enemyDead = 0;
	/**
	 * Stays true until the last wave is cleared. Once it is false, spineMove sets index to 2 and
	 * run declares a win when index reaches 59.
	 */
	public boolean isChuBing = true;
	RankIMG rankImag = new RankIMG();
	public ActorImage teachFig;// 点哪里
	public GameParticle pTeachQuan;// 点哪里的小圈特效
	public int teachIndex = 0;// 用来计算画小圈次数的
	/**
	 * Frame of the fade for the warning shown when a tile cannot be built on. run advances it from
	 * 0 to 21.
	 */
	public int uiUnCreatIndex = 0;
	public boolean isUnCreat = false;
	ActorImage uiUnCreat;// 显示不能放置的

	/**
	 * Image id for each tower type, indexed by type. init_Jianta uses the id for the affordable
	 * icon and the id plus one for the unaffordable one.
	 */
	int[] imgTa = new int[] { 1000, 1002, 1004, 1006, 1008, 1010, 1012, 1014,
			1016, 1018, 1020, 1022, 1024 };
	// 主要ui
	int xiaochuMoney = 50;

	ActorNum money_MC;
	ActorNum money_SJ;
	ActorNum[] numIcon;// 建塔所需金币数
	ActorNum money_MJ;

	ActorImage play_chu;// 出兵口
	ActorImage play_chuSecond;
	ActorImage play_sheng4;
	ActorImage play_jianzao;
	ActorImage chooseQuan2;
	ActorImage play_sheng2;// 升级//绿色
	ActorImage play_sheng2_NoMoney;// 升级//金币不足
	ActorImage play_sheng2_Dia;// 升级//钻石
	ActorImage play_sheng2_Max;// 升级//满级
	ActorImage play_sheng3;// 升级//卖出
	public static int getDiamondNum = 0;// 获得钻石数量
	public static int gameGroup = 0;// 游戏波数
	public static boolean isRankIMG = false;

	ActorImage play_shengManji;// 满级钻石
	ActorClipImage[] imgIcon2;// 建塔背景(白)
	ActorClipImage[] imgIcon2_1;// 建塔背景2
	ActorImage[] moneyBan;// 金币背景

	ActorImage imgIcon1;// 选中框
	/**
	 * Map index where the build menu was opened. The icon listeners in init_Jianta place the tower
	 * on this tile.
	 */
	static int jianTaPosition = 0;
	static int niDecurationNum = 0;
	/**
	 * Ticks between spawns. chuBing spawns when index modulo this value is 1, and the tutorial
	 * gates in teach test other remainders of the same modulus.
	 */
	public static final int chuBingTime = 30;

	public static boolean isLose = false;
	public static int loseTime = -1;// 老家血量归零后的倒计时

	Group testGroup = new Group();
	/**
	 * When true, spineMove skips enemy movement but still runs the tile checks.
	 */
	public boolean isJIasu = false;

	/**
	 * Order matters here. map.init must fill propData before init_Laojia_Chu scans it, playUI.init
	 * runs before the panels are built, and rankTa must already be set because init_Jianta sizes
	 * its arrays from it.
	 */
	@Override
	public void init() {
		initScreenTouch();
		engine = this;
		missionData.init();
		map.init(missionData.mapData);
		GameStage.addActorByLayIndex(map, 100, GameLayer.map);
		// Builds the hidden snow overlays, one per 60 px cell in 8 rows of 14, each centred 30 px
		// into its cell. That layout makes xue[j + i * 14] line up with propData index j + i * 14.
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 14; j++) {
				xue[j + i * 14] = new ActorImage(IMG_SNOW1, j * 60 + 30, i * 60 + 30,
						1000, false, HCENTER_VCENTER, GameLayer.map);
				xue[j + i * 14].setVisible(false);
			}
		
		// Fresh shot queues each level, so shots from an earlier level are not moved or hit-tested
		// again.
		roleShot = new Vector<GameShot>();// 玩家发射的子弹队列
		enemyShot = new Vector<GameShot>();// 敌人发射的子弹队列
		init_Laojia_Chu(0);
		initWeather();
		// production[g][k] is the enemy type of the k-th spawn of wave g, and productionHP[g][k]
		// is its hit points. chuBing and spineMove read both tables.
		production = DatabaseChuBing.bingDatabase;
		productionHP = DatabaseChuBing.hpDatabase;
		playUI.init();
		tishiUnCreat();
		// Rank 0 is the tutorial level. Only it gets the ring and finger actors that teach moves
		// around.
		if (gameRank == 0) {
			initTeach();
		}
		init_Jianta();
		initShengji();
		initXiaochu();
	}

	/**
	 * At the tick niSnow equals niSnowMax - 10, the loop tests every tile whose code is -1 and
	 * that has no tower. Where GameRandom.result(2) returns 1, the code becomes 20 and the overlay
	 * shows. ctrl then opens the clearing panel for that tile instead of the build menu, until the
	 * player pays.
	 */
	public void moveSnow() {
		if (niSnow == niSnowMax && !isStop) {
			// The particle is started at 400, 240, since 240 * 2 - 80 is 400.
			snowWeather.start(240 * 2 - 80, 240);// 暴风雪
		} else if (niSnow == 0) {
			snowWeather.stop();// 暴风雪
		}
		// The countdown only ever moves down, so this block runs once per event.
		if (niSnow == niSnowMax - 10)
		{
			for (int j = map.propData.length - 1; j >= 0; j--) {
				int index = getTowerIndex(j);
				if (map.propData[j] == -1 && index == -1 && GameRandom.result(2) == 1) {
					map.propData[j] = 20;
					System.err.print(j + ";;");
					xue[j].setVisible(true);
				}
			}
			System.err.println();
		}
		if (!isStop)
			niSnow--;
	}

	/**
	 * While niRain is 0 or above, each tower's attack is recomputed from column 17 plus its level
	 * in the tower table. It is 0.7 times the base during rain and the full base on the tick
	 * niRain reaches 0, so upgrades made in the rain are picked up. For example, a base of 100
	 * gives 70 until that last tick restores 100.
	 */
	public void moveRain() {
		if (niRain == niRainMax && !isStop) {
			rainWeather.start(240 * 2 - 80, 240);// 下雨
		} else if (niRain == 0) {
			rainWeather.stop();// 下雨
		}

		if (niRain >= 0) {
			for (int j = towerSprites.size() - 1; j >= 0; j--) {
				GameTower tower = towerSprites.get(j);

				tower.attack = (int) ((niRain == 0 ? 1 : 0.7f)		* DatabasePaotai.paoTaiDatabase[tower.type][18 - 1 + tower.level]);
			}
		}

		if (!isStop)
			niRain--;
	}

	/**
	 * Only starts and stops the leaf particle. Wind changes no tower or enemy value in this
	 * method.
	 */
	public void moveWind() {
		if (niWind == niWindMax && !isStop) {
			leafWeather.start(240 * 2 - 80, 240);// 吹风
		} else if (niWind == 0) {
			leafWeather.stop();// 吹风
		}

		if (!isStop)
			niWind--;
	}

	/**
	 * Same shape as moveRain, but it scales attackSleepTime, taken from column 5 plus level, by
	 * 1.5 while the fog lasts. A base of 40 becomes 60, and the tick where niFog is 0 restores 40.
	 */
	public void moveFog() {
		if (niFog == niFogMax && !isStop) {
			fogWeather.start(240 * 2 - 80, 240);// 下雾
		} else if (niFog == 0) {
			fogWeather.stop();// 下雾
		}

		if (niFog >= 0) {
			for (int j = towerSprites.size() - 1; j >= 0; j--) {
				GameTower tower = towerSprites.get(j);

				tower.attackSleepTime = (int) ((niFog == 0 ? 1 : 1.5f)  * DatabasePaotai.paoTaiDatabase[tower.type][6 - 1 + tower.level]);
			}
		}
		if (!isStop)
			niFog--;
	}

	/**
	 * All four particles sit on the top layer at index 101 and stay idle until a move method
	 * starts them.
	 */
	public void initWeather() {
		fogWeather = new GameParticle(17);// 浓雾
		GameStage.addActorByLayIndex(fogWeather, 101, GameLayer.top);

		snowWeather = new GameParticle(78);// 暴风雪
		GameStage.addActorByLayIndex(snowWeather, 101, GameLayer.top);

		rainWeather = new GameParticle(58);// 下雨
		GameStage.addActorByLayIndex(rainWeather, 101, GameLayer.top);

		leafWeather = new GameParticle(24);// 吹风
		GameStage.addActorByLayIndex(leafWeather, 101, GameLayer.top);
	}

	/**
	 * A mapX of 14 creates a money effect, and when that effect ends moveEffect turns it into a
	 * Money pickup. Any other value shows a gold effect and credits param gold at once.
	 */
	public void drop(int mapX, float x, float y, int param) {
		switch (mapX) {

		case 14:
			engine.addToEffect(x, y, EFFECT_Money, 0, 100, GameLayer.top, 1, 0);
			break;
		default:
			engine.addToEffect(x + 3, y + 2, EFFECT_Gold, 0, 1000, GameLayer.top, 1, 0);
			engine.setMoney(param);
			break;
		}
	}

	/**
	 * First sets laojia HP and the skill timer from the chosen shop entry. It then scans every
	 * tile code to find both spawn points, the laojia tile and the HP label tile, and finally
	 * builds the spawn markers and, in mode 0, the laojia sprite.
	 */
	public void init_Laojia_Chu(int rank) {
		switch (ShopLaojia.laojiaChuZhan) {
		case 0:
		// Entries 0 and 2 have no timed skill, so both timers are zero. Entry 2 instead adds its
		// skill value to the HP maximum.
		laojiaHP_Max=ShopLaojia.laojiaLvShuXingNum_HP[0][ShopLaojia.laojiaLv_m卖萌];
		laojiaJnTime = 0;
		laojiaJnTime_MAX = 0;
			break;
		case 1:
			laojiaHP_Max=ShopLaojia.laojiaLvShuXingNum_HP[1][ShopLaojia.laojiaLv_x眩晕];
			// The skill time becomes ticks as the table value times 35, minus half of 35. A value
			// of 3 gives 105 - 17.5 = 87.5, which truncates to 87.
			laojiaJnTime_MAX = (int) (ShopLaojia.laojiaLvShuXingNum_JN[1][ShopLaojia.laojiaLv_x眩晕]
					* 35 - 0.5f * 35);
			laojiaJnTime = laojiaJnTime_MAX;

			break;
		case 2:
			laojiaHP_Max=ShopLaojia.laojiaLvShuXingNum_HP[2][ShopLaojia.laojiaLv_q强壮];
			laojiaHP_Max += ShopLaojia.laojiaLvShuXingNum_JN[2][ShopLaojia.laojiaLv_q强壮];
		laojiaJnTime = 0;
		laojiaJnTime_MAX = 0;
			break;
		case 3:
			laojiaHP_Max=ShopLaojia.laojiaLvShuXingNum_HP[3][ShopLaojia.laojiaLv_w无敌];
			// Entry 3 subtracts 1.5 units of 35 instead. A value of 4 gives 140 - 52.5 = 87.5, so
			// 87.
			laojiaJnTime_MAX = (int) (ShopLaojia.laojiaLvShuXingNum_JN[3][ShopLaojia.laojiaLv_w无敌]* 35 - 1.5f * 35);
			laojiaJnTime = laojiaJnTime_MAX;
			break;

		}
		// The scan does not stop at a match, so when a code appears on several tiles the last one
		// wins. A tile index becomes pixels as x = i % width * tileWidth and y = i / width *
		// tileWidth. With 14 columns of 60 px, index 75 is x 300, y 300.
		for (int i = 0; i < map.propData.length; i++) {
			if (map.propData[i] == 8) {
				this.chuDir = 0;
			} else if (map.propData[i] == 9) {
				this.chuDir = 1;
			} else if (map.propData[i] == 10) {
				this.chuDir = 2;
			} else if (map.propData[i] == 11) {
				this.chuDir = 3;
			}

			if (map.propData[i] == 21) {
				this.chuDirSecond = 0;
				chuSecond = true;
			} else if (map.propData[i] == 22) {
				this.chuDirSecond = 1;
				chuSecond = true;
			} else if (map.propData[i] == 23) {
				this.chuDirSecond = 2;
				chuSecond = true;
			} else if (map.propData[i] == 24) {
				this.chuDirSecond = 3;
				chuSecond = true;
			}

			if (map.propData[i] == 12) {
				this.laojiaDir = 0;
			} else if (map.propData[i] == 13) {
				this.laojiaDir = 1;
			} else if (map.propData[i] == 14) {
				this.laojiaDir = 2;
			} else if (map.propData[i] == 19) {
				this.laojiaDir = 3;
			}

			if (map.propData[i] == 8 || map.propData[i] == 9
					|| map.propData[i] == 10 || map.propData[i] == 11) {
				chuX = i % map.mapSize[0] * map.tileWidth;
				chuY = i / map.mapSize[0] * map.tileWidth;
			}

			if (map.propData[i] == 21 || map.propData[i] == 22
					|| map.propData[i] == 23 || map.propData[i] == 24) {
				chuXSecond = i % map.mapSize[0] * map.tileWidth;
				chuYSecond = i / map.mapSize[0] * map.tileWidth;
			}

			if (map.propData[i] == 12 || map.propData[i] == 13
					|| map.propData[i] == 14 || map.propData[i] == 19
					|| map.propData[i] == 25 || map.propData[i] == 26) {
				laojiaX = i % map.mapSize[0] * map.tileWidth;
				laojiaY = i / map.mapSize[0] * map.tileWidth;
			}

			if (map.propData[i] == 5) {
				posX = i % map.mapSize[0] * map.tileWidth;
				posY = i / map.mapSize[0] * map.tileWidth;
			}

		}

		// The marker is drawn at the biancha offset from the spawn tile, and the third value
		// passed is that y plus 86. The second marker is built only when a second spawn tile was
		// found.
		if (rank == 0) {
			int x = chuX + biancha[rank][0];
			int y = chuY + biancha[rank][1];
			int yy = chuY + biancha[rank][1] + 86;
			play_chu = new ActorImage(IMG_CHU, x, y, yy, false, TOP_LEFT,
					GameLayer.sprite);
			if (chuSecond) {
				x = chuXSecond + biancha[rank][0];
				y = chuYSecond + biancha[rank][1];
				yy = chuYSecond + biancha[rank][1] + 86;
				play_chuSecond = new ActorImage(IMG_CHU, x, y, yy, false, TOP_LEFT,
						GameLayer.sprite);
			}
		}
		// Mode 0 only. laojia is scaled 0.6 for entry 2, 0.5 for entry 3 and 1 otherwise. The HP
		// number sits 7 px further right while HP is a single digit.
		if (gameMode == 0) {
			laojiaSprite = new GameLaojia(MyGameCanvas.laojia.laojiaChuZhan+0
					, laojiaX + 30, laojiaY + 30, 0, laojiaDir, 
					ShopLaojia.laojiaChuZhan == 2 ? 0.6f
					:  (MyGameCanvas.laojia.laojiaChuZhan == 3 ? 0.5f : 1));
			new ActorImage(IMG_LAOJIAHP, posX, posY, 2, false,TOP_LEFT, GameLayer.sprite);
			laojiaHP = new ActorNum(1, laojiaSprite.hp, NUMBER_LEFT,
					posX + 30, posY + 9, 1000, GameLayer.sprite);

			if (laojiaSprite.hp < 10) {
				laojiaHP.setPosition(posX + 32, posY + 6);
			} else if (laojiaSprite.hp < 20) {
				laojiaHP.setPosition(posX + 25, posY + 6);
			} else
				laojiaHP.setPosition(posX + 25, posY + 6);
		}
	}

	/**
	 * Spawns at most one enemy per spawn point when index modulo chuBingTime is 1, so with 30 a
	 * spawn happens at index 1, 31, 61 and so on. The clock moves only while PlayUI.curIndex is at
	 * least 195, isTeach holds, and neither the last-wave flag nor the boss flag is up. Spawning
	 * also waits while spineNum, last set by spineMove, is above 30.
	 */
	public void chuBing() {
		if (PlayUI.curIndex >= 195 && isTeach && !PlayUI.isLastGroup
				&& !PlayUI.isBoss && !isLose)
			index++;
		// Under the same conditions, a set isLose calls addDiscount1 instead of advancing the
		// clock. addDiscount1 clears isLose, so this fires once per setting.
		if (PlayUI.curIndex >= 195 && isTeach && !PlayUI.isLastGroup
				&& !PlayUI.isBoss && isLose)
			addDiscount1();

		if (isChuBing && spineNum <= 30) {
			// enemyNum2 must stay inside the current wave row. Once it reaches the row length,
			// this wave spawns nothing more until spineMove resets it.
			if (index % chuBingTime == 1
					&& enemyNum2 <= production[gameGroup].length - 1) {
				// Types up to 18 spawn at scale 1, and higher types at 0.8.
				GameSprite spine = new GameSprite(production[gameGroup][enemyNum2], chuX + 30, chuY + 30, chuDir,
						0, GameLayer.sprite, production[gameGroup][enemyNum2]<=18?1:0.8f , false, true, false,
						productionHP[gameGroup][enemyNum2]); //怪物出兵
				spineSprites.add(spine);
				// In the tutorial level, an enemy whose type1 is 0 raises the boss flags at once
				// and restarts the boss notice timer.
				if (spine.type1 == 0 && gameRank == 0) {
					isBossCome = true;
					PlayUI.isBoss = true;
					playUI.tishiTime3 = 0;
				}
				// niJnTime entries are armed only while idle at -1, so a repeat spawn of the same
				// kind does not restart them.
				if (spine.type == 19 && playUI.niJnTime[0] == -1) {
					playUI.niJnTime[0] = playUI.niJnTimeMax;
				}
				if ((spine.type == 4 || spine.type == 10) && playUI.niJnTime[2] == -1) {
					playUI.niJnTime[2] = playUI.niJnTimeMax;
				}
				// The copy uses the same type and HP. enemyNum2 still moves by one, so both spawn
				// points share one wave row.
				if (chuSecond) {
					GameSprite spineSecond = new GameSprite(
							production[gameGroup][enemyNum2], chuXSecond + 30,chuYSecond + 30, chuDirSecond, 0, GameLayer.sprite,
							production[gameGroup][enemyNum2]<=18?1:0.8f ,false, true, true, productionHP[gameGroup][enemyNum2]);
					spineSprites.add(spineSecond);
				}

				enemyNum2++;
				// In mode 1, the boss bar is sized from the spawned enemy's hp_max and starts
				// full.
				if (gameMode == 1 && spine.type1 == 0) {
					PlayUI.bossHp_Max=spine.hp_max;
					PlayUI.bossHp = PlayUI.bossHp_Max;
				}
			}
		}
		// Tutorial hand-off. After two spawns, at remainder 20, index is bumped to 21 and isTeach
		// is cleared. That freezes the clock at 21, so teach step 1 sees remainder 21 on the next
		// run, and the bump keeps this test from matching again.
		if (gameRank == 0 && enemyNum2 == 2 && index % chuBingTime == chuBingTime
				- 10 && teachSetup == 0) {
			index++;
			isTeach = false;
			teachSetup = 1;
		}
	}

	/**
	 * Removes every map object of type 453 whose x equals the column's pixel x, in any row. With
	 * 14 columns of 60 px, index 75 gives x 300. The loop runs backwards so removeIndex does not
	 * skip entries.
	 */
	public void removeDeraction(int index) {
		int X = index % map.mapSize[0] * map.tileWidth;
		for (int i = GameMap.mapObjs.size - 1; i >= 0; i--) {
			GameMapObj mapObj = GameMap.mapObjs.get(i);
			if (mapObj.type == 453 && X == mapObj.getX()) {
				GameStage.removeActor(mapObj);
				GameMap.mapObjs.removeIndex(i);
			}
		}
	}

	/**
	 * The finger image ignores touches, so taps reach the map underneath.
	 */
	public void initTeach() {
		pTeachQuan = new GameParticle(54);
		GameStage.addActorByLayIndex(pTeachQuan, 2001, GameLayer.top);
		teachFig = new ActorImage(IMG_TEACHFIG, 100, 100, 2001, GameLayer.top);
		teachFig.setVisible(false);
		teachFig.setTouchable(Touchable.disabled);
	}

	// teachSetup==0教学完毕，可以加钱了
	public void teach() {
		// Each tutorial step waits for a given remainder of index modulo chuBingTime. The action
		// that finishes a step bumps index by one, so the frozen clock walks 21 to 27 and opens
		// the next gate. Pointer steps restart the ring when teachIndex modulo 30 is 0, and
		// otherwise slide the finger 2 px left and 1 px up per tick, so the motion loops every 30
		// ticks.
		switch (teachSetup) {
		case 1:
			// 第一次波次
			if (index % chuBingTime == 21) {
				isRankIMG = true;
				rankImag.init(0, true, 0);
				index++;
			}
			break;
		case 2:
			// 建塔教学,点地图
			if (index % chuBingTime == 22) {
				index++;
				teachIndex = 0;
			}
			if (index % chuBingTime == 23) {
				if (teachIndex % chuBingTime == 0) {
					pTeachQuan.start(210, 270);
					teachFig.setTouchable(Touchable.disabled);
					teachFig.setVisible(true);
					teachFig.setPosition(270, 300);
				} else {
					// At teachIndex 29 the finger has slid to 212, 271, and on the next tick it
					// snaps back to 270, 300.
					teachFig.setPosition(270 - teachIndex % chuBingTime * 2,
							300 - teachIndex % chuBingTime * 1);
				}
				teachIndex++;
			}
			break;
		case 3:
			// Gate 24 opens when the player taps the build spot in ctrl during step 2.
			if (index % chuBingTime == 24) {
				if (teachIndex % chuBingTime == 0) {
					pTeachQuan.start(210, 210);
					teachFig.setTouchable(Touchable.disabled);
					teachFig.setVisible(true);
					teachFig.setPosition(270, 300);
				} else {
					teachFig.setPosition(270 - teachIndex % chuBingTime * 2,
							240 - teachIndex % chuBingTime * 1);
				}
				teachIndex++;
			}
			break;
		case 4:
			// Gate 25 opens after the free placement in the build icon listener during step 3.
			if (index % chuBingTime == 25) {
				if (teachIndex % chuBingTime == 0) {
					pTeachQuan.start(210, 270);
					teachFig.setTouchable(Touchable.disabled);
					teachFig.setVisible(true);
					teachFig.setPosition(270, 300);
				} else {
					teachFig.setPosition(270 - teachIndex % chuBingTime * 2,
							300 - teachIndex % chuBingTime * 1);
				}
				teachIndex++;
			}
			break;
		case 5:
			// Gate 26 opens after the player taps the placed tower in ctrl during step 4.
			if (index % chuBingTime == 26) {
				if (teachIndex % chuBingTime == 0) {
					pTeachQuan.start(140, 270);
					teachFig.setTouchable(Touchable.disabled);
					teachFig.setVisible(true);
					teachFig.setPosition(200, 300);
				} else {
					teachFig.setPosition(200 - teachIndex % chuBingTime * 2,
							300 - teachIndex % chuBingTime * 1);
				}
				teachIndex++;
			}
			break;
		case 6:
			// Reached after the upgrade button is pressed in step 5. The pointer is put away, and
			// isTeach is already true again, so the clock runs.
			if (pTeachQuan != null) {
				pTeachQuan.stop();
				teachFig.setVisible(false);
				teachFig.setTouchable(Touchable.disabled);
			}
			break;

		case 7:
			// If tile 60 is already -1, steps 7 and 8 are skipped and the clock resumes. That is
			// the tile under the map object at 240, 300, which blockMove watches.
			if (map.propData[59 + 1] == -1) {
				teachSetup = 9;
				isTeach = true;
				break;
			}
			// Gate 2 matches the index = 2 that spineMove writes when a wave ends.
			if (index % chuBingTime == 2) {
				if (teachIndex % chuBingTime == 0) {
					pTeachQuan.start(300, 270);
					teachFig.setTouchable(Touchable.disabled);
					teachFig.setVisible(true);
					teachFig.setPosition(360, 300);
				} else {
					teachFig.setPosition(360 - teachIndex % chuBingTime * 2,
							300 - teachIndex % chuBingTime * 1);
				}
				teachIndex++;
			}
			break;
		// Cases 10 to 14 run their body on the first tick only, since teachIndex grows afterwards.
		// Each shows the next tutorial page. If the listed tile holds code 4, it places a level-2
		// tower there (which addTower raises with setLevel(4)), sets the tile to -1 and strips
		// type-453 objects in that column.
		case 10:
			if (teachIndex == 0) {
				rankImag.init(1, true, 0);
				isRankIMG = true;
				if (map.propData[60 + 15] == 4) {
					addTower(1, 60 + 15, 2);
					map.propData[60 + 15] = -1;
					removeDeraction(60 + 15);
				}

			}
			teachIndex++;
			break;
		case 11:
			if (teachIndex == 0) {
				rankImag.init(2, true, 0);
				isRankIMG = true;
				if (map.propData[39] == 4) {
					addTower(2, 39, 2);
					map.propData[39] = -1;
					removeDeraction(39);
				}
			}
			teachIndex++;
			break;
		case 12:
			if (teachIndex == 0) {
				rankImag.init(3, true, 0);
				isRankIMG = true;
				if (map.propData[42] == 4) {
					addTower(3, 42, 2);
					map.propData[42] = -1;
					removeDeraction(42);
				}
			}
			teachIndex++;
			break;
		case 13:
			if (teachIndex == 0) {
				rankImag.init(4, true, 0);
				isRankIMG = true;
				if (map.propData[77] == 4) {
					addTower(4, 77, 2);
					map.propData[77] = -1;
					removeDeraction(77);
				}
			}
			teachIndex++;
			break;
		case 14:
			if (teachIndex == 0) {
				rankImag.init(5, true, 0);
				isRankIMG = true;
				if (map.propData[51] == 4) {
					addTower(5, 51, 2);
					map.propData[51] = -1;
					removeDeraction(51);
				}
			}
			teachIndex++;
			break;
		case 15:
			// A horizontal-only pointer near the bottom of the screen, sliding left from x 513.
			if (teachIndex % chuBingTime == 0) {
				pTeachQuan.start(453, 444);
				teachFig.setTouchable(Touchable.disabled);
				teachFig.setVisible(true);
				teachFig.setPosition(513, 444);
			} else {
				teachFig.setPosition(513 - teachIndex % chuBingTime * 2, 444);
			}
			teachIndex++;
			break;
		case 16:
			if (pTeachQuan != null) {
				pTeachQuan.stop();
				teachFig.setVisible(false);
				teachFig.setTouchable(Touchable.disabled);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Puts the tutorial back to step 0 with the clock free to run.
	 */
	public void teachDispose() {
		isTeach = true;
		teachIndex = 0;
		teachSetup = 0;
	}

	/**
	 * Order per tick: tutorial, UI, spawning, then towers, effects, enemies, shots and map objects
	 * move, and check resolves hits against the new positions. Weather, map-object upkeep and
	 * panel refreshes follow. The win test fires once spawning has stopped and index, set to 2 by
	 * spineMove, has counted up to 59, which takes 57 more clock ticks.
	 */
	@Override
	public void run() {
		if (gameRank == 0) {
			teach();
			rankImag.run();
		}

		playUI.run();
		screenX++;

		if (laojiaSprite != null) {
			laojiaSprite.move();
			// The HP number is refreshed here only while laojia is at full HP. Losses and heals
			// update it where they happen.
			if (laojiaSprite.hp == laojiaSprite.hp_max)
				laojiaHP.setNum(laojiaSprite.hp);
		}

		if (!isStop)
			chuBing();

		moveDiscount();
		towerMove();
		moveEffect();
		spineMove();
		moveShot(roleShot);
		moveZhuangshiWu();

		check();
		moveSnow();
		moveRain();
		moveWind();
		moveFog();
		blockMove();

		checkJianta_shengji();
		taskCaculate();
		if (!isChuBing && index == 59) {
			if (teachSetup != 5)
				remove_shengji();
			removeJianZao();
			removeXue();
			System.err.println("---------");
			MyGameCanvas.me.setST(ST_Win);
		}

		// While the upgrade panel is open, the tile marker pulses between scale 1 and 0.95 every
		// two ticks, and the ring turns by a further 10 degrees per tick.
		if (isShengji) {
			play_jianzao.setScale(index % 4 >= 2 ? 1 - 0.05f : 1 - 0);
			chooseQuan2.setRotation(-index % 36 * 10);
		}

		if (isJianzao && imgIcon1 != null) {
			imgIcon1.setScale(index % 4 < 2 ? 1 - 0 : 1 - 0.05f);
		}
		// Warning fade. Alpha climbs by 0.1 per tick to 1 over ticks 0 to 10, falls back to 0 by
		// tick 20, and the image is hidden at tick 21.
		if (isUnCreat) {
			if (uiUnCreatIndex <= 10) {
				uiUnCreat.setAlpha(uiUnCreatIndex / 10f);
			} else if (uiUnCreatIndex <= 20 && uiUnCreatIndex > 10) {
				uiUnCreat.setAlpha(1 - (uiUnCreatIndex - 10) / 10f);
			} else if (uiUnCreatIndex == 21) {
				isUnCreat = false;
				uiUnCreat.setVisible(false);
			}
			uiUnCreatIndex++;
		}
		// spineMove sets loseTime to 10. Counting that same tick, the lose screen comes on the
		// 11th run, when loseTime passes from 0 to -1.
		if (loseTime >= 0) {
			loseTime--;
			if (loseTime == -1)
				MyGameCanvas.me.setST(ST_Lose);
		}
	}

	/**
	 * Settles the three task slots. A result stays 0 while undecided, and each check here needs 0,
	 * so a slot already at 1 or 2 is left alone. Deadlines are Task.data[type][taskLimit] times 35
	 * in clock ticks, so a limit of 60 expires once index passes 2100.
	 */
	public void taskCaculate() {
		if (Task.type1 == 1 && Task.taskResult1 == 0
				&& index > Task.data[1][Task.taskLimit] * 35)
			Task.taskResult1 = 1;

		// 清除所有装饰物
		if (Task.type2 == 5 && Task.taskResult2 == 0) {
			if (GameMap.mapObjs.size == 0
					&& index <= Task.data[5][Task.taskLimit] * 35)
				Task.taskResult2 = 2;
			if (index > Task.data[5][Task.taskLimit] * 35)
				Task.taskResult2 = 1;
		}
		if (Task.type3 == 6 && Task.taskResult3 == 0) {
			if (Task.resultNum3 >= Task.data[6][Task.taskPatiensLimit] && index <= Task.data[6][Task.taskLimit] * 35)
				Task.taskResult3 = 2;
			if (index > Task.data[6][Task.taskLimit] * 35)
				Task.taskResult3 = 1;
		}
		if (Task.type3 == 8 && Task.taskResult3 == 0
				&& index > Task.data[8][Task.taskLimit] * 35) {
			Task.taskResult3 = 1;
		}

		// Once spawning is over, pending results are decided from the end-of-round state. For type
		// 0, laojia must still be at full HP to get 2.
		if (!isChuBing) {
			// 老家不受伤
			if (Task.type1 == 0 && Task.taskResult1 == 0) {
				if (laojiaSprite.hp == laojiaSprite.hp_max) {
					Task.taskResult1 = 2;
				} else
					Task.taskResult1 = 1;
			}

			if (Task.type2 == 2 && Task.taskResult2 == 0
					&& Task.resultNum2 < Task.data[2][Task.taskPatiensLimit])
				Task.taskResult2 = 1;

			// 升级多少塔
			if (Task.type2 == 3 && Task.taskResult2 == 0
					&& Task.resultNum2 < Task.data[3][Task.taskActionLimit])
				Task.taskResult2 = 1;

			if (Task.type2 == 4 && Task.taskResult2 == 0
					&& Task.taskResult2 < Task.data[4][Task.taskActionLimit])
				Task.taskResult2 = 2;

			// 清除所有装饰物
			if (Task.type2 == 5 && Task.taskResult2 == 0)
				Task.taskResult2 = 1;
			if (Task.type3 == 6 && Task.taskResult3 == 0)
				Task.taskResult3 = 1;

			if (Task.type3 == 7 && Task.taskResult3 == 0)
				Task.taskResult3 = 2;
		}
	}

	/**
	 * The loop runs backwards so remove(i) leaves unvisited entries in place. A dialog goes when
	 * its time is 0 with isCancle set, or when its status reaches 19.
	 */
	public void moveDiscount() {
		for (int i = (discountSprite.size() - 1); i >= 0; i--) {
			Discount curDris = discountSprite.get(i);
			curDris.run();
			if ((curDris.time == 0 && curDris.isCancle)
					|| curDris.curStatus == 19) {
				curDris.dispose();
				discountSprite.remove(i);
			}
		}
	}

	/**
	 * Consumes isLose once. It offers the first laojia shop entry after the current one whose
	 * level field is still -1, checked in order. When no such entry is left, it falls back to a
	 * random offer from addDiscount2.
	 */
	public void addDiscount1() {
		if (isLose) {
			isLose = false;
			GameRandom.result(3);
			int posX = engine.discountNum % 3;
			// With three dialogs already shown, the oldest is disposed so the new one fits.
			if (discountSprite.size() == 3) {
				Discount discount_ = discountSprite.get(0);
				discount_.dispose();
				discountSprite.remove(0);
			}

			switch (ShopLaojia.laojiaChuZhan) {
			case 0:
				if (ShopLaojia.laojiaLv_x眩晕 == -1) {
					engine.discountSprite.add(new Discount(4, posX, isStop));
					isDiscount = true;
					engine.discountNum++;
				} else if (ShopLaojia.laojiaLv_q强壮 == -1) {
					engine.discountSprite.add(new Discount(5, posX, isStop));
					isDiscount = true;
					engine.discountNum++;
				} else if (ShopLaojia.laojiaLv_w无敌 == -1) {
					engine.discountSprite.add(new Discount(6, posX, isStop));
					isDiscount = true;
					engine.discountNum++;
				} else
					addDiscount2();

				break;
			case 1:
				if (ShopLaojia.laojiaLv_q强壮 == -1) {
					engine.discountSprite.add(new Discount(5, posX, isStop));
					isDiscount = true;
					engine.discountNum++;
				} else if (ShopLaojia.laojiaLv_w无敌 == -1) {
					engine.discountSprite.add(new Discount(6, posX, isStop));
					isDiscount = true;
					engine.discountNum++;
				} else
					addDiscount2();
				break;
			case 2:
				if (ShopLaojia.laojiaLv_w无敌 == -1) {
					engine.discountSprite.add(new Discount(6, posX, isStop));
					isDiscount = true;
					engine.discountNum++;
				} else
					addDiscount2();
				break;
			case 3:
				addDiscount2();
				break;
			}
		}
	}

	/**
	 * A result of 0 to 3 from GameRandom.result(4) creates Discount type 0 to 3. Nothing is added
	 * when three dialogs are shown or for any other result.
	 */
	public void addDiscount2() {
		int type = GameRandom.result(4);
		int posX = engine.discountNum % 3;
		if (engine.discountSprite.size() < 3) {
			if (type == 0) {
				Discount disJiasu = new Discount(0, posX, isStop);
				engine.discountSprite.add(disJiasu);
				isDiscount = true;
				engine.discountNum++;
			} else if (type == 1) {
				Discount disBaozha = new Discount(1, posX, isStop);
				engine.discountSprite.add(disBaozha);
				isDiscount = true;
				engine.discountNum++;
			} else if (type == 2) {
				Discount disBing = new Discount(2, posX, isStop);
				engine.discountSprite.add(disBing);
				isDiscount = true;
				engine.discountNum++;
			} else if (type == 3) {
				Discount disJiaxue = new Discount(3, posX, isStop);
				engine.discountSprite.add(disJiaxue);
				isDiscount = true;
				engine.discountNum++;
			}
		}
	}

	/**
	 * Coin pickups. moveEffect creates them from finished EFFECT_Money effects, and moveMoney
	 * advances and removes them.
	 */
	public Vector<Money> moneySpine = new Vector<Money>();

	/**
	 * Runs the coin pickups and drops those at status 19. ctrl calls this, so coins advance only
	 * while no tutorial page or offer dialog blocks input.
	 */
	public void moveMoney() {
		for (int i = (moneySpine.size() - 1); i >= 0; i--) {
			Money moneyspine = engine.moneySpine.get(i);
			moneyspine.run();
			if (moneyspine.curStatus == 19) {
				moneyspine.dispose();
				engine.moneySpine.remove(i);
			}
		}
	}

	/**
	 * True only for a tile whose code is -1 and whose pixel top-left has y from 60 to 360 and x
	 * below 780. With 60 px tiles, that is rows 1 to 6 and columns 0 to 12.
	 */
	public boolean canBuilt(int index, float posX, float posY) {
		boolean can = false;

		if (map.propData[index] == -1) {
			int row = index / map.mapSize[0];
			int col = index % map.mapSize[0];

			int x = col * map.tileWidth;
			int y = row * map.tileWidth;
			if (y >= 60 && y < 420 && x < 780) {
				can = true;
			}
		}
		return can;
	}

	/**
	 * Handles a tap on the tick Gdx.input.justTouched reports it. The window coordinates are
	 * scaled to the SCREEN_WIDTH by SCREEN_HEIGHT logical space that the map and panels use.
	 */
	public void ctrl() {

		float posX = Gdx.input.getX() * SCREEN_WIDTH / GameMain.sceenWidth;
		float posY = (Gdx.input.getY() * SCREEN_HEIGHT / GameMain.sceenHeight);

		// An open tutorial page swallows input and keeps the build menu closed. An open offer
		// dialog swallows input as well, which also stops coin movement.
		if (isRankIMG) {
			removeJianZao();
			return;
		}
		if (isDiscount)
			return;

		moveMoney();
		if (!isMoney && Gdx.input.justTouched()) {
			int mapIndex = map.getMapIndex(posX, posY);
			int idx = getTowerIndex(mapIndex);
			int row = mapIndex / map.mapSize[0];
			int col = mapIndex % map.mapSize[0];
			int x = col * map.tileWidth;
			int y = row * map.tileWidth;

			// On a buildable tile, enemies of types 18 to 22 are hit-tested first. A tap on one of
			// them over open ground toggles its selection instead of opening the build menu.
			if (canBuilt(mapIndex, posX, posY)) {
				for (int i = 0; i < spineSprites.size(); i++) {
					GameSprite spine = spineSprites.get(i);

					if (spine.type == 18) {
						if (attack_ENEMY_19(posX, posY, spine, i))
							return;
					} else if (spine.type == 19) {
						if (attack_ENEMY_19(posX, posY, spine, i))
							return;
					} else if (spine.type == 20) {
						if (attack_ENEMY_19(posX, posY, spine, i))
							return;
					} else if (spine.type == 21) {
						if (attack_ENEMY_19(posX, posY, spine, i))
							return;
					} else if (spine.type == 22
							&& attack_ENEMY_19(posX, posY, spine, i))
						return;

				}
				if (idx == -1 && !isShengji && !isJianzao
						&& !isXiaochu && !isMoney) {
					if (teachSetup == 2) {
						// Tutorial step 2 accepts only a tap inside x 182 to 238, y 242 to 298,
						// which lies within the tile spanning x 180 to 240 and y 240 to 300.
						if (posX >= 158 + 24 && posX <= 238
								&& posY >= 212 + 30 && posY <= 298 + 0
								&& teachSetup == 2) {
							isJianzao = true;
							index++;
							teachIndex = 0;
							jianTaPosition = mapIndex;
							jianTa();
							teachSetup = 3;

							pTeachQuan.stop();
							teachFig.setTouchable(Touchable.disabled);
							teachFig.setVisible(false);
							teachFig.setTouchable(Touchable.disabled);
						}
					} else if (gameRank != 0 || teachSetup > 4) {
						isJianzao = true;
						jianTaPosition = mapIndex;
						jianTa();
					}
				} else if (idx != -1 && !isShengji && !isJianzao
						&& !isXiaochu && !isMoney) {
					// Tapping an existing tower opens its upgrade panel. In step 4 this also moves
					// the tutorial to step 5 and bumps index to 26.
					isShengji = true;
					GameTower tower = towerSprites.elementAt(idx);
					tower.isChoose = true;
					drawShengji(tower, mapIndex);
					if (teachSetup == 4) {
						index++;
						teachSetup = 5;
						teachIndex = 0;
					}
				} else {
					// A tap elsewhere while a panel is open closes the panels, except the one the
					// current tutorial step is waiting on.
					removeXue();
					if (teachSetup != 5)
						remove_shengji();
					if (teachSetup != 3)
						removeJianZao();
				}
			} else {
				// On an unbuildable tile, an open panel is closed first and the tap does nothing
				// else.
				if (isShengji || isJianzao || isXiaochu || isMoney) {
					removeXue();
					removeJianZao();
					if (teachSetup != 5)
						remove_shengji();
				} else if (map.propData[mapIndex] == 20) {
					isXiaochu = true;
					drawXiaochu(mapIndex);
				} else if (!isXiaochu) {
					// Every hit among types 18 to 22 toggles, and is_AttackMap becomes true if any
					// did. Only when none was hit does the tap fall through to the tile tests
					// below.
					boolean is_AttackMap = false;
					for (int i = 0; i < spineSprites.size(); i++) {
						GameSprite spine = spineSprites.get(i);
						if (spine.type == 18) {
							is_AttackMap |= attack_ENEMY_19(posX, posY, spine, i);
						} else if (spine.type == 19) {
							is_AttackMap |= attack_ENEMY_19(posX, posY, spine, i);
						} else if (spine.type == 20) {
							is_AttackMap |= attack_ENEMY_19(posX, posY, spine, i);
						} else if (spine.type == 21) {
							is_AttackMap |= attack_ENEMY_19(posX, posY, spine, i);
						} else if (spine.type == 22) {
							is_AttackMap |= attack_ENEMY_19(posX, posY, spine, i);
						}
					}
					if (!is_AttackMap) {
						// Codes 15 to 18 go to the map-object test. Codes 1 to 4, 6 and 7 go to
						// the test against enemy centres.
						if (map.propData[mapIndex] == 15
								|| map.propData[mapIndex] == 16
								|| map.propData[mapIndex] == 17
								|| map.propData[mapIndex] == 18) {
							attack_Zhuangshiwu(posX, posY, mapIndex);
						} else if (map.propData[mapIndex] == 7
								|| map.propData[mapIndex] == 6
								|| (map.propData[mapIndex] >= 1 && map.propData[mapIndex] <= 4)) {

							attack_spine(posX, posY);
						}
					}

				}

				// Taps on code 4 or 5 tiles flash the warning over that tile, unless the tap falls
				// in the bottom area (x 114 to 684, y 416 to 480) or in the top 60 px.
				if (map.propData[mapIndex] == 4 || map.propData[mapIndex] == 5) {
					if (!(posX > 114 && posX < 114 + 570 && posY > 416
							&& posY < 480)
							&& !(posY < 60)) {
						MyGameCanvas.me.soundPlay(TYPE_SOUND_UNCLICK);
						uiUnCreat.setVisible(true);
						uiUnCreat.setPosition(x, y);
						uiUnCreat.setAlpha(0);
						isUnCreat = true;
						uiUnCreatIndex = 0;
					}
				}
			}
		}
	}

	/**
	 * Creates the warning image hidden. ctrl positions it and run fades it in and out.
	 */
	public void tishiUnCreat() {
		uiUnCreat = new ActorImage(IMG_UIUNCREAT, 335,
				415, 1000, false, TOP_LEFT, GameLayer.top);
		uiUnCreat.setVisible(false);
	}

	/**
	 * Toggles selection of one enemy when the point is inside its hitArray box, offset from x, y
	 * by hitArray[0] and [1], with size [2] by [3]. Selecting first clears the flag on every enemy
	 * and map object and stores the id in niAttack. Returns true for either toggle, which tells
	 * ctrl the tap was used.
	 */
	public boolean attack_ENEMY_19(float posX, float posY, GameSprite spine, int i) {
		boolean is_AttackMap;
		if ((posX < (spine.x + spine.hitArray[0])
				|| posX > (spine.x + spine.hitArray[0] + spine.hitArray[2])
				|| posY > (spine.y + spine.hitArray[1] + spine.hitArray[3]) || posY < (spine.y + spine.hitArray[1]))) {
			is_AttackMap = false;
		} else {
			if (!spine.isAttack) {
				for (int j = 0; j < spineSprites.size(); j++) {
					GameSprite spine_ = spineSprites.get(j);
					spine_.isAttack = false;
					if (spine_.chooseQuan1 != null)
						spine_.chooseQuan1.setVisible(false);
				}
				for (int j = 0; j < GameMap.mapObjs.size; j++) {
					GameMapObj mapObj = GameMap.mapObjs.get(j);
					mapObj.isAttack = false;
				}
				spine.isAttack = true;
				niAttack = spine.id;
			} else if (spine.isAttack) {
				spine.isAttack = false;
				if (spine.chooseQuan1 != null)
					spine.chooseQuan1.setVisible(false);
				niAttack = -1;

			}

			is_AttackMap = true;
		}
		return is_AttackMap;
	}

	/**
	 * The same toggle, tested against a 60 by 60 square around each enemy's centre. The loop keeps
	 * going after a hit, so with overlapping enemies each one toggles in turn, and selecting a
	 * later one clears the earlier selection.
	 */
	public void attack_spine(float posX, float posY) {
		for (int i = 0; i < spineSprites.size(); i++) {
			GameSprite spine = spineSprites.get(i);

			if ((posX < (spine.spineX - 30))
					|| posX > (spine.spineX + 30)
					|| posY < (spine.spineY - 30)
					|| posY > (spine.spineY + 30)) {
				continue;
			}

			if (!spine.isAttack) {
				for (int j = 0; j < spineSprites.size(); j++) {
					GameSprite spine_ = spineSprites.get(j);
					spine_.isAttack = false;
					if (spine_.chooseQuan1 != null)
						spine_.chooseQuan1.setVisible(false);
				}
				for (int j = 0; j < GameMap.mapObjs.size; j++) {
					GameMapObj mapObj = GameMap.mapObjs.get(j);
					mapObj.isAttack = false;
				}
				spine.isAttack = true;
				niAttack = spine.id;
				System.err.println("怪物：：：：niAttack===" + niAttack);
			} else if (spine.isAttack) {
				spine.isAttack = false;
				if (spine.chooseQuan1 != null)
					spine.chooseQuan1.setVisible(false);
				niAttack = -1;
			}

		}
	}

	/**
	 * In tutorial step 7, only a tap inside x 242 to 358, y 242 to 298 counts. It moves to step 8
	 * and hides the pointer. Map objects span x to x + w and y - h to y, so y is their bottom
	 * edge. An already selected object is cleared by any tap that reaches this loop, wherever it
	 * lands.
	 */
	public void attack_Zhuangshiwu(float posX, float posY, int index) {
		if (gameRank == 0 && teachSetup == 7) {
			if (posX > 242 && posX < 358 && posY > 242
					&& posY < 298) {
				teachSetup = 8;
				pTeachQuan.stop();
				teachFig.setVisible(false);
				teachFig.setTouchable(Touchable.disabled);
				System.err.println("teachSetup = 8");
			} else
				return;
		}

		for (int i = 0; i < GameMap.mapObjs.size; i++) {
			GameMapObj mapObj = GameMap.mapObjs.get(i);
			if (mapObj.isCanHit) {

				if (!mapObj.isAttack) {
					if ((posX < (mapObj.x) || posX > (mapObj.x + mapObj.w)
							|| posY > (mapObj.y) || posY < (mapObj.y - mapObj.h))) {
						continue;
					}

					for (int j = 0; j < GameMap.mapObjs.size; j++) {
						GameMapObj mapObj_ = GameMap.mapObjs
								.get(j);
						mapObj_.isAttack = false;
					}
					for (int j = 0; j < spineSprites.size(); j++) {
						GameSprite spine_ = spineSprites.get(j);
						spine_.isAttack = false;
					}

					mapObj.isAttack = true;
					niAttack = mapObj.id;
					System.err.println("装饰物：：：：niAttack===" + niAttack);
				} else if (mapObj.isAttack) {
					mapObj.isAttack = false;
					niAttack = -1;
				}
			}
		}
	}

	/**
	 * Builds, for each entry of rankTa, a bright icon, a dim icon, a price plate and a price
	 * label, all hidden until jianTa shows them. rankTa must be set before this runs.
	 */
	public void init_Jianta() {
		particle3 = new GameParticle(19);
		GameStage.addActorByLayIndex(particle3, 1000, GameLayer.top);
		money = new int[rankTa.length];
		imgIcon2 = new ActorClipImage[rankTa.length];
		imgIcon2_1 = new ActorClipImage[rankTa.length];
		moneyBan = new ActorImage[rankTa.length];
		numIcon = new ActorNum[rankTa.length];
		imgIcon1 = new ActorImage(IMG_JIANZAO, buildX + 30, buildY + 30, 100, false,
				HCENTER_VCENTER, GameLayer.sprite);
		imgIcon1.setVisible(false);
		for (int i = 0; i < rankTa.length; i++) {
			// Column 10 of the tower table is the build price, and the touchUp handler reads the
			// same column when charging.
			money[i] = DatabasePaotai.paoTaiDatabase[rankTa[i]][10];
			imgIcon2[i] = new ActorClipImage(imgTa[rankTa[i]],
					getJianZao_Potition(i)[0], getJianZao_Potition(i)[1], 0, 0,
					60, 60, 1002, GameLayer.top);
			imgIcon2_1[i] = new ActorClipImage(imgTa[rankTa[i]] + 1,
					getJianZao_Potition(i)[0], getJianZao_Potition(i)[1], 0, 0,
					60, 60, 1002, GameLayer.top);
			moneyBan[i] = new ActorImage(IMG_UIMONEYBAN, getJianZao_Potition(i)[0],
					getJianZao_Potition(i)[1] + 33, 1002, false, TOP_LEFT,
					GameLayer.top);
			moneyBan[i].setTouchable(Touchable.disabled);
			numIcon[i] = new ActorNum(3, money[i], NUMBER_LEFT,
					getJianZao_Potition(i)[0] + 23,
					getJianZao_Potition(i)[1] + 33 + 5, 1002, GameLayer.top);
			numIcon[i].setTouchable(Touchable.disabled);
			imgIcon2[i].setVisible(false);
			imgIcon2_1[i].setVisible(false);
			moneyBan[i].setVisible(false);
			numIcon[i].setVisible(false);
			final int id = i;
			// Only the bright icon gets a listener. touchDown returns true so Scene2D delivers the
			// matching touchUp, where the building happens.
			imgIcon2[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					// In step 3 the tower is free and the buildable and gold checks are skipped.
					// The step moves to 4 and index to 25.
					if (teachSetup == 3 && getTowerIndex(jianTaPosition) == -1) {
						addTower(rankTa[id], jianTaPosition, 0);
						MyGameCanvas.me.soundPlay(TYPE_SOUND_CREATTOWER);
						teachSetup = 4;
						index++;
						teachIndex = 0;
						removeJianZao();
					} else if (canBuilt(jianTaPosition, buildX + 30, buildY + 30)
							&& getTowerIndex(jianTaPosition) == -1
							&& gameGold >= DatabasePaotai.paoTaiDatabase[rankTa[id]][10]) {
						// Gold is taken before addTower runs. Task 7 is settled by building its
						// named type, and task 4 counts builds of its type and is settled once the
						// count passes its limit.
						engine.setMoney(-DatabasePaotai.paoTaiDatabase[rankTa[id]][10]);
						if (Task.type3 == 7 && Task.taskResult3 == 0
								&& rankTa[id] == Task.data[7][Task.taskAction]) {
							Task.taskResult3 = 1;
						}
						if (Task.type2 == 4 && Task.taskResult2 == 0) {
							if (rankTa[id] == Task.data[4][Task.taskAction])
								Task.resultNum2++;
							if (Task.resultNum2 > Task.data[4][Task.taskActionLimit])
								Task.taskResult2 = 1;
						}
						addTower(rankTa[id], jianTaPosition, 0);
						MyGameCanvas.me.soundPlay(TYPE_SOUND_CREATTOWER);
					}
				}

			});
		}
	}

	/**
	 * Opens the build menu at jianTaPosition. It stores the tile's pixel corner in buildX and
	 * buildY for getJianZao_Potition, then shows the bright or dim icon of each entry by comparing
	 * gameGold with its price.
	 */
	public void jianTa() {
		int row = jianTaPosition / map.mapSize[0];
		int col = jianTaPosition % map.mapSize[0];
		int x = col * map.tileWidth;
		int y = row * map.tileWidth;
		buildX = x;
		buildY = y;
		imgIcon1.setVisible(true);
		imgIcon1.setPosition(buildX, buildY);
		for (int i = 0; i < rankTa.length; i++) {
			int money = (DatabasePaotai.paoTaiDatabase[rankTa[i]][10]);
			if (engine.gameGold >= money) {
				imgIcon2[i].setVisible(true);
				imgIcon2[i].setPosition(getJianZao_Potition(i)[0],
						getJianZao_Potition(i)[1]);
				imgIcon2_1[i].setVisible(false);
				imgIcon2_1[i].setPosition(getJianZao_Potition(i)[0],
						getJianZao_Potition(i)[1]);
			} else {
				imgIcon2[i].setVisible(false);
				imgIcon2[i].setPosition(getJianZao_Potition(i)[0],
						getJianZao_Potition(i)[1]);
				imgIcon2_1[i].setVisible(true);
				imgIcon2_1[i].setPosition(getJianZao_Potition(i)[0],
						getJianZao_Potition(i)[1]);
			}
			moneyBan[i].setVisible(true);
			moneyBan[i].setTouchable(Touchable.disabled);
			numIcon[i].setVisible(true);
			numIcon[i].setTouchable(Touchable.disabled);
			moneyBan[i].setPosition(getJianZao_Potition(i)[0],
					getJianZao_Potition(i)[1] + 33);
			numIcon[i].setPosition(getJianZao_Potition(i)[0] + 23,
					getJianZao_Potition(i)[1] + 33 + 5);
		}
	}

	/**
	 * In the tutorial level the menu stays until step 4, so the free build in step 3 cannot be
	 * dismissed.
	 */
	public void removeJianZao() {
		if (teachSetup > 3 || gameRank != 0) {
			isJianzao = false;
			if (imgIcon1 != null) {
				imgIcon1.setVisible(false);
				for (int i = 0; i < imgIcon2.length; i++) {
					imgIcon2[i].setVisible(false);
					imgIcon2_1[i].setVisible(false);
					moneyBan[i].setVisible(false);
					numIcon[i].setVisible(false);
				}
			}
		}
	}

	/**
	 * Lays the menu out in rows of num icons, 60 px apart. num is 1, 2 or 3 for that many towers,
	 * 4 for up to 8, 5 for up to 10, 6 for up to 12 and 7 above that. Near the left or right edge
	 * the row is shifted to stay on screen, and elsewhere it is centred on the tile. Rows go below
	 * the tile when buildY is under 180, otherwise above it.
	 */
	public int[] getJianZao_Potition(int index) {
		int addY = 60;
		int addY_ = 0;
		int[] xy = new int[2];
		int num = (rankTa.length <= 1 ? 1 : (rankTa.length <= 2 ? 2 : (rankTa.length <= 3 ? 3
				: (rankTa.length <= 8 ? 4
						: (rankTa.length <= 10 ? 5
								: (rankTa.length <= 12 ? 6 : 7))))));
		if (buildX < 60 * 2) {
			if (buildX < 60) {
				xy[0] = buildX + index % num * 60;
			} else {
				xy[0] = buildX
						- (num == 1 ? 0 : (num == 2 ? 30 : 60)) + index % num
						* 60;
			}
		} else if (buildX >= 60 * 10) {
			if (buildX >= 60 * 12) {
				xy[0] = buildX - (num - 1 - index % num) * 60;
			} else if (buildX >= 60 * 11)
				xy[0] = buildX - (num - index % num) * 60 + 2 * 60
						- (num == 1 ? 60 : (num == 2 ? 30 : 0));
			else {
				if (num % 2 == 0) {
					xy[0] = buildX + index % num * 60 - num * 60 / 2 + 60 / 2;
				} else {
					xy[0] = buildX + index % num * 60 - num * 60 / 2
							- (num % 2 == 1 ? -60 / 2 : 0);
				}
			}
		} else {
			// Worked case with 5 towers, so num is 4, and buildX 300. The start is 300 - 2 * 30 -
			// 30 = 210, giving x 210, 270, 330 and 390, and the fifth icon returns to 210 on the
			// next row.
			if (num % 2 == 0) {
				if (buildX - num / 2f * 30 - 60 / 2 >= 0)
					xy[0] = (buildX - num / 2 * 30 - 60 / 2)
							+ index % num
							* 60
							+ (num == 2 ? 30 : 0);
				else {
					xy[0] = index % num * 60;
				}
			} else if (num % 2 == 1) {
				if (buildX - num / 2f * 30 - 60 >= 0)
					xy[0] = (buildX - num / 2 * 30 - 60)
							+ index % num
							* 60
							+ (num == 1 ? 30 * 3 : (num == 3 ? 30 * 2 : 0))
							- 60 / 2;
				else {
					xy[0] = index % num * 60;
				}
			}

		}

		if (buildY < 60 * 3) {
			xy[1] = buildY + addY + index / num * addY + addY_;
		} else {// 如果下面空间不够，就把建塔贴建塔点上面
			// With buildY 240 and 5 towers, the rows land at 240 - 130 = 110 and 170. When every
			// icon fits in one row, that row moves down 60 to 170 so it sits right above the tile.
			xy[1] = buildY - 130 + index / num * addY
					+ (rankTa.length <= num ? addY : addY_);
		}

		return xy;
	}

	/**
	 * Creates the upgrade panel, all hidden. It has a range ring, tile marker and spinning ring on
	 * the sprite layer, plus upgrade, short-of-gold, diamond, max, sell and buy-to-max buttons
	 * with price labels on top. The listeners act on myTower, which drawShengji sets before the
	 * panel becomes visible.
	 */
	public void initShengji() {
		int x = 0;
		int y = 0;
		int x2 = 0;
		int y2 = 0;

		play_sheng4 = new ActorImage(IMG_SHENG4, 30, 30, 1, false, HCENTER_VCENTER,
				GameLayer.sprite);
		play_jianzao = new ActorImage(IMG_JIANZAO, 30, 30, 1, false, HCENTER_VCENTER,
				GameLayer.sprite);
		chooseQuan2 = new ActorImage(IMG_CHOOSEQUAN2, 30, 30, 1, false, HCENTER_VCENTER,
				GameLayer.sprite);

		play_sheng2 = new ActorImage(IMG_SHENG2, x, y, 1100, false, HCENTER_VCENTER,
				GameLayer.top);
		play_sheng2_NoMoney = new ActorImage(IMG_SHENG1, x, y, 1100, false, HCENTER_VCENTER,
				GameLayer.top);
		play_sheng2_Dia = new ActorImage(IMG_SHENG6, x, y, 1100, false, HCENTER_VCENTER,
				GameLayer.top);
		play_sheng2_Max = new ActorImage(IMG_MAX, x, y, 1100, false, HCENTER_VCENTER,
				GameLayer.top);
		play_sheng3 = new ActorImage(IMG_SHENG3, x2, y2, 1100, false, HCENTER_VCENTER,
				GameLayer.top);

		money_SJ = new ActorNum(3, 0, NUMBER_LEFT, -7, 15, 1100, GameLayer.top);
		money_SJ.setTouchable(Touchable.disabled);
		money_MC = new ActorNum(3, 0, NUMBER_LEFT, -7, 15, 1100, GameLayer.top);
		money_MC.setTouchable(Touchable.disabled);
		play_sheng4.setVisible(false);
		play_jianzao.setVisible(false);
		chooseQuan2.setVisible(false);
		play_sheng2.setVisible(false);
		play_sheng2_NoMoney.setVisible(false);
		play_sheng2_Dia.setVisible(false);

		play_sheng2_Max.setVisible(false);
		play_sheng3.setVisible(false);
		money_SJ.setVisible(false);
		money_MC.setVisible(false);

		particle1 = new GameParticle(60);
		GameStage.addActorByLayIndex(particle1, 101, GameLayer.top);
		play_sheng2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// The gold upgrade applies only below level 3 and only when it is affordable. A
				// press during tutorial step 5 ends the guided part, unpauses, and bumps index to
				// 27.
				if (myTower.level < 3 && myTower.shengjiMoney <= engine.gameGold) {
					MyGameCanvas.me.soundPlay(TYPE_SOUND_TOWERUP);
					particle1.start(shengjiX + 30, shengjiY + 30);
					if (teachSetup == 5) {
						index++;
						teachSetup = 6;
						isTeach = true;
						isStop = false;
					}
					engine.setMoney(-myTower.shengjiMoney);
					if (myTower.level == 3) {
						if (Task.type2 == 3 && Task.taskResult2 == 0
								&& myTower.type == Task.data[3][Task.taskAction]) {
							Task.resultNum2++;
							if (Task.resultNum2 >= Task.data[3][Task.taskActionLimit])
								Task.taskResult2 = 2;
						}
					}
					// The pre-increment writes the new level into the field before setLevel
					// receives it.
					myTower.setLevel(++myTower.level);

				}

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Releasing closes the panel, whether or not the press changed anything.
				remove_shengji();
			}

		});

		particle2 = new GameParticle(59);
		GameStage.addActorByLayIndex(particle2, 101, GameLayer.top);
		play_sheng2_Dia.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Going from level 3 to 4 costs shengjiMoney in diamonds. It adds to the
				// achievement diamond total and counts toward task type 3 when the type matches.
				if (myTower.level == 3 && myTower.shengjiMoney <= gameDiamond) {
					MyGameCanvas.me.soundPlay(TYPE_SOUND_TOWERUP);
					particle2.start(shengjiX + 30, shengjiY + 30);
					gameDiamond -= myTower.shengjiMoney;
					MyGameCanvas.achieve.takeDiamond += myTower.shengjiMoney;
					if (myTower.level == 3) {
						if (Task.type2 == 3 && Task.taskResult2 == 0
								&& myTower.type == Task.data[3][Task.taskAction]) {
							Task.resultNum2++;
							if (Task.resultNum2 >= Task.data[3][Task.taskActionLimit])
								Task.taskResult2 = 2;
						}
					}
					myTower.setLevel(++myTower.level);
				} else if (myTower.shengjiMoney > gameDiamond) {
					// When diamonds are short and achieveResult[38][1] is non-zero,
					// GameMain.myMessage.sendSMS(11) is called, and above rank 1 the gift dialog
					// opens as well.
					if (MyGameCanvas.achieve.achieveResult[38][1] != 0) {
						GameMain.myMessage.sendSMS(11);
						if (gameRank > 1)
							MyGameCanvas.me.gift.giftDiamond(isStop);
					}
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				remove_shengji();
			}

		});

		play_sheng3.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(TYPE_SOUND_MAICHU);
				// Selling only marks the tower with status 19. towerMove removes it and refunds
				// maichu_Money on the next tick. The tutorial tower on tile 59 and towers flagged
				// isChaiQian are kept.
				if (!(myTower.mapIndex == 59 && gameRank == 0)
						&& !myTower.isChaiQian)
					myTower.setStatus(19);

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (teachSetup != 5)
					remove_shengji();
			}

		});

		play_shengManji = new ActorImage(IMG_SHENG6, x, y, 1100, false, HCENTER_VCENTER,
				GameLayer.top);
		money_MJ = new ActorNum(3, 0, NUMBER_LEFT, -7, 15, 1100, GameLayer.top);
		money_MJ.setTouchable(Touchable.disabled);
		play_shengManji.setVisible(false);
		money_MJ.setVisible(false);
		play_shengManji.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(TYPE_SOUND_TOWERUP);
				// Buy-to-max works at levels 1 and 2, jumps straight to level 4 for manjiDiamond,
				// and is ignored during tutorial step 5.
				if (teachSetup != 5)
					if (myTower.level - 1 < 2) {

						if (myTower.manjiDiamond <= gameDiamond) {
							particle2.start(shengjiX + 30, shengjiY + 30);
							gameDiamond -= myTower.manjiDiamond;
							MyGameCanvas.achieve.takeDiamond += myTower.manjiDiamond;
							if (Task.type2 == 3 && Task.taskResult2 == 0
									&& myTower.type == Task.data[3][Task.taskAction]) {
								Task.resultNum2++;
								if (Task.resultNum2 >= Task.data[3][Task.taskActionLimit])
									Task.taskResult2 = 2;
							}
							myTower.setLevel(4);
						} else if (myTower.manjiDiamond > gameDiamond) {
							if (MyGameCanvas.achieve.achieveResult[38][1] != 0) {
								GameMain.myMessage.sendSMS(11);
								if (gameRank > 1)
									MyGameCanvas.me.gift
											.giftDiamond(isStop);
							}
						}
					}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (teachSetup != 5)
					remove_shengji();
			}

		});
	}

	/**
	 * Tile corner and tower of the open upgrade panel. drawShengji sets them, and the listeners in
	 * initShengji read them.
	 */
	int shengjiX;
	int shengjiY;
	GameTower myTower;

	/**
	 * Opens the upgrade panel on a tower and remembers it in myTower. The range ring is scaled so
	 * its radius equals tower.distance. For example, distance 120 with a 160 px wide image gives a
	 * scale of 1.5.
	 */
	public void drawShengji(GameTower tower, int index) {
		int row = index / map.mapSize[0];
		int col = index % map.mapSize[0];
		int x = col * map.tileWidth;
		int y = row * map.tileWidth;
		// x1,y1升级按钮；x2,y2卖出按钮；x3,y3满级按钮
		int x1;
		int y1;
		int x2;
		int y2;
		int x3 = 0;
		int y3 = 0;
		shengjiX = x;
		shengjiY = y;
		myTower = tower;
		play_sheng4.setVisible(true);
		play_sheng4.setPositionAnchor(x + 30, y + 30);
		play_jianzao.setVisible(true);
		play_jianzao.setPositionAnchor(x + 30, y + 30);
		chooseQuan2.setVisible(true);
		chooseQuan2.setPositionAnchor(x + 30, y + 30);

		play_sheng4.setScale(tower.distance/(1 * play_sheng4.getWidth() / 2));
		// Button spots around the 60 px tile. In the left column, the upgrade sits right on the
		// top two rows and above lower down, with sell below and buy-to-max to the right. In
		// middle columns, upgrade is left and sell right, with buy-to-max below on the top two
		// rows and above elsewhere. In the right column, buy-to-max goes left.
		if (x < 60) {
			if (y < 120) {
				x1 = x + 90 + 10;
				y1 = y + 30;
				x2 = x + 30;
				y2 = y + 90 + 10;
			} else if (y < 60 * 6) {
				x1 = x + 30;
				y1 = y - 30 - 10;
				x2 = x + 30;
				y2 = y + 90 + 10;
				x3 = x + 90 + 10;
				y3 = y + 30;
			} else {
				x1 = x + 30;
				y1 = y - 30 - 10;
				x2 = x + 30;
				y2 = y + 90;
				x3 = x + 90 + 10;
				y3 = y + 30;
			}
		} else if (x < 60 * 12) {
			x1 = x - 30 - 10;
			y1 = y + 30;
			x2 = x + 90 + 10;
			y2 = y + 30;
			if (y < 60 * 2) {
				x3 = x + 30;
				y3 = y + 90;
			} else {
				x3 = x + 30;
				y3 = y - 30 - 10;
			}
		} else {
			if (y < 120) {
				x1 = x - 30 - 10;
				y1 = y + 30;
				x2 = x + 30;
				y2 = y + 90 + 10;
			} else if (y < 60 * 6) {
				x1 = x + 30;
				y1 = y - 30 - 10;
				x2 = x + 30;
				y2 = y + 90 + 10;
			} else {
				x1 = x + 30;
				y1 = y - 30 - 10;
				x2 = x + 30;
				y2 = y + 90;
			}
			x3 = x - 30 - 10;
			y3 = y + 30;
		}
		
		// Buy-to-max is offered only at levels 1 and 2.
		if(tower.level-1<2)
		{	
			play_shengManji.setPositionAnchor(x3, y3);//满级
			play_shengManji.setVisible(true);
			money_MJ.setNum(tower.manjiDiamond);//满级
			money_MJ.setPosition(x3 - 7, y3 + 15);
			money_MJ.setVisible(true);
		}

		if (tower.level==3) {
			if (tower.shengjiMoney <= gameDiamond) {
				play_sheng2_Dia.setVisible(true);
				play_sheng2_Dia.setPositionAnchor(x1, y1);
				play_sheng2_Dia.setVisible(false);
				play_sheng2_Dia.setPositionAnchor(x1, y1);
			} else {
				play_sheng2_Dia.setVisible(false);
				play_sheng2_Dia.setPositionAnchor(x1, y1);
				play_sheng2_Dia.setVisible(true);
				play_sheng2_Dia.setPositionAnchor(x1, y1);
			}
		} else if (tower.level > 3) {
			play_sheng2_Max.setVisible(true);
			play_sheng2_Max.setPositionAnchor(x1, y1);
		} else if (tower.level <= 3)

		{
			if (tower.shengjiMoney <= gameGold) {
				play_sheng2.setVisible(true);
				play_sheng2.setPositionAnchor(x1, y1);
				play_sheng2_NoMoney.setVisible(false);
				play_sheng2_NoMoney.setPositionAnchor(x1, y1);
			} else {
				play_sheng2.setVisible(false);
				play_sheng2.setPositionAnchor(x1, y1);
				play_sheng2_NoMoney.setVisible(true);
				play_sheng2_NoMoney.setPositionAnchor(x1, y1);
			}

		}

		play_sheng3.setVisible(true);
		play_sheng3.setPositionAnchor(x2, y2);
		// Levels below 4 show the next upgrade price. The sell refund is shown at every level.
		if (tower.level< 4) {
			money_SJ.setVisible(true);// 最高四级，钻石兑换另算
			money_SJ.setPosition(x1 - 7, y1 + 15);
			money_SJ.setNum(tower.shengjiMoney);
		}
		money_MC.setVisible(true);
		money_MC.setPosition(x2 - 7, y2 + 15);
		money_MC.setNum(tower.maichu_Money);

	}

	/**
	 * Runs each tick so open menus follow gold and diamonds changing while they are shown. Build
	 * icons switch between bright and dim, and the upgrade button switches between its affordable
	 * and short-of-gold images.
	 */
	public void checkJianta_shengji() {
		if (isJianzao) {
			for (int i = 0; i < rankTa.length; i++) {
				if (gameGold >= money[i]) {
					imgIcon2[i].setVisible(true);
					imgIcon2_1[i].setVisible(false);
				} else {
					imgIcon2[i].setVisible(false);
					imgIcon2_1[i].setVisible(true);
				}
			}
		}

		if (isShengji) {
			if (myTower.level==3) {
				if (myTower.shengjiMoney <= gameDiamond) {
					play_sheng2_Dia.setVisible(true);
				} else {
					play_sheng2_Dia.setVisible(true);
				}
			} else if (myTower.level > 3) {
				play_sheng2_Max.setVisible(true);
			} else if (myTower.level <= 3) {
				if (myTower.shengjiMoney <= gameGold) {
					play_sheng2.setVisible(true);
					play_sheng2_NoMoney.setVisible(false);
				} else {
					play_sheng2_NoMoney.setVisible(true);
					play_sheng2.setVisible(false);
				}
			}
		} else {
			play_sheng2_Dia.setVisible(false);
			play_sheng2.setVisible(false);
			play_sheng2_NoMoney.setVisible(false);
			play_sheng2_Max.setVisible(false);
		}
	}

	/**
	 * Hides the upgrade panel and clears isChoose on every tower. myTower keeps its last value.
	 */
	public void remove_shengji() {
		isShengji = false;
		play_sheng4.setVisible(false);
		play_jianzao.setVisible(false);
		chooseQuan2.setVisible(false);
		play_sheng2.setVisible(false);
		play_sheng2_NoMoney.setVisible(false);
		play_sheng2_Dia.setVisible(false);

		play_sheng2_Max.setVisible(false);
		play_sheng3.setVisible(false);
		money_SJ.setVisible(false);
		money_MC.setVisible(false);

		play_shengManji.setVisible(false);
		money_MJ.setVisible(false);
		for (int i = (towerSprites.size() - 1); i >= 0; i--) {
			GameTower tower = towerSprites.get(i);
			tower.isChoose = false;
		}
	}

	/**
	 * Builds the clearing panel for snowed tiles. On release with at least xiaochuMoney gold (50),
	 * the tile code goes back to -1, its overlay is hidden, the gold is taken and the panel
	 * closes. With less gold nothing happens and the panel stays open.
	 */
	public void initXiaochu() {
		int x = 0;
		int y = 0;

		xiaochu1 = new ActorImage(IMG_SHENG4, 30, 30, 1, false, HCENTER_VCENTER,
				GameLayer.sprite);
		xiaochu1.setTouchable(Touchable.disabled);
		xiaochu2 = new ActorImage(IMG_UIXIAOCHU, x, y, 1, false, HCENTER_VCENTER, GameLayer.top);
		xiaochu3 = new ActorImage(IMG_UIMONEYBAN, x, 20, 1, false, HCENTER_VCENTER, GameLayer.top);
		xiaochu3.setTouchable(Touchable.disabled);
		xiaochu2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.err.println("===xiaochuIndex=" + xiaochuIndex
						+ ";gameGold=" + gameGold + ";xiaochuMoney="
						+ xiaochuMoney);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				System.err.println("===xiaochuIndex=" + xiaochuIndex
						+ ";gameGold=" + gameGold + ";xiaochuMoney="
						+ xiaochuMoney);
				if (gameGold >= xiaochuMoney) {
					xue[(xiaochuIndex)].setVisible(false);
					map.propData[(xiaochuIndex)] = -1;
					setMoney(-xiaochuMoney);
					removeXue();
				}
			}

		});
		money_XC = new ActorNum(3, xiaochuMoney, NUMBER_LEFT, -5, 11, 1000,
				GameLayer.top);
		money_XC.setTouchable(Touchable.disabled);
		xiaochu1.setVisible(false);
		xiaochu2.setVisible(false);
		xiaochu3.setVisible(false);
		money_XC.setVisible(false);

	}

	/**
	 * Places the panel above the tile, or below it when the tile's top is at y 120 or less. A tile
	 * at y 60 gets its button at y 160, and one at y 240 gets it at y 200.
	 */
	public void drawXiaochu(int index) {
		int row = index / map.mapSize[0];
		int col = index % map.mapSize[0];
		int x = col * map.tileWidth;
		int y = row * map.tileWidth;
		int x2 = x + 30;
		int y2 = 0;
		if (y <= 120) {
			y2 = y + 60 + 10 + 30;
		} else {
			y2 = y - 30 - 10;
		}
		xiaochuIndex = (index);
		System.err.println("---xiaochuIndex=" + xiaochuIndex + ";gameGold="
				+ gameGold + ";xiaochuMoney=" + xiaochuMoney);
		xiaochu1.setVisible(true);
		xiaochu2.setVisible(true);
		xiaochu3.setVisible(true);
		money_XC.setVisible(true);

		xiaochu1.setPositionAnchor(x + 30, y + 30);
		xiaochu2.setPositionAnchor(x2, y2);
		xiaochu3.setPositionAnchor(x2, y2 + 20);
		xiaochu3.setTouchable(Touchable.disabled);
		money_XC.setPosition(x2 - 5, y2 + 11);
	}

	/**
	 * Hides the clearing panel and leaves the tile code untouched.
	 */
	public void removeXue() {
		isXiaochu = false;
		xiaochu1.setVisible(false);
		xiaochu2.setVisible(false);
		xiaochu3.setVisible(false);
		money_XC.setVisible(false);
	}

	// -------------------------------------------------

	public int getTowerIndex(int idx) {
		// Linear search that returns the position in towerSprites of the first tower on map index
		// idx, or -1 when there is none. Callers treat -1 as a tile without a tower.
		int index = -1;
		int size = towerSprites.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				GameTower tower = towerSprites.elementAt(i);
				if (tower.mapIndex == idx) {
					index = i;
					return index;
				}
			}
		} else
			return index;

		return index;
	}

	/**
	 * Serial for the next tower. dispose resets it.
	 */
	public int towerNum = 0;

	/**
	 * level 2 marks a gifted tower, raised to level 4 with setLevel. Levels 0 and 1 keep the
	 * constructor level, and calls with 1, used by random drops, count toward task type 8.
	 * towerNum becomes the tower's myNum, which towerMove matches against each shot's towerNum.
	 */
	public void addTower(int type, int mapIndex, int level) {
		if (Task.type3 == 8 && level == 1 && Task.taskResult3 == 0) {
			if (type == Task.data[8][Task.taskAction])
				Task.resultNum3++;
			if (Task.resultNum3 >= Task.data[8][Task.taskActionLimit]
					&& index <= Task.data[8][Task.taskLimit] * 35)
				Task.taskResult3 = 2;
		}
		// Closing the build menu here covers both the paid path and the free tutorial path.
		removeJianZao();
		int row = mapIndex / map.mapSize[0];
		int col = mapIndex % map.mapSize[0];
		int x = col * map.tileWidth;
		int y = row * map.tileWidth;
		particle3.start(x + 30, y + 30);

		GameTower tower = new GameTower(type, x, y, 100, GameLayer.sprite,
				towerNum);
		if (level == 2)
			tower.setLevel(4);
		towerNum++;
		tower.mapIndex = (mapIndex);
		towerSprites.addElement(tower);
		GameStage.addActorByLayIndex(tower, 100, GameLayer.sprite);
	}

	/**
	 * Enemy count from the last spineMove that had enemies. chuBing stops spawning while it is
	 * above 30.
	 */
	int spineNum = 0;

	/**
	 * The loop runs backwards so removeElement does not skip towers. A tower at status 19 first
	 * ends its shots of types 1, 4, 10 and 11 by matching towerNum. It then shows the sell effect,
	 * leaves the stage and refunds maichu_Money.
	 */
	public void towerMove() {
		int size = towerSprites.size();
		if (size > 0)
			for (int i = size - 1; i >= 0; i--) {
				GameTower tower = towerSprites.elementAt(i);
				if (!isStop)
					tower.move();
				// The direction marker is drawn even while paused. Only tower.move is skipped.
				tower.drawJiantou();
				if (tower.curStatus == 19) {
					tower.closeSound(tower.type);
					int shotSize = roleShot.size();
					for (int j = shotSize - 1; j >= 0; j--) {
						GameShot shot = roleShot.elementAt(j);
						if (shot.type == 1 && tower.myNum == shot.towerNum)
						{
							shot.setStatus(19);
						}

						if (shot.type == 4 && tower.myNum == shot.towerNum)
						{
							shot.setStatus(19);
						}

						if (shot.type == 10 && tower.myNum == shot.towerNum)
						{
							shot.setStatus(19);
						}
						if (shot.type == 11 && tower.myNum == shot.towerNum)
						{
							shot.setStatus(19);
						}
					}
					engine.addToEffect(tower.getX(), tower.getY(), EFFECT_maichu, 0, 1000,
							GameLayer.top, 1.5f, 0);
					tower.dispose();
					towerSprites.removeElement(tower);
					GameStage.removeActor(tower);
					setMoney(tower.maichu_Money);

				}
			}
	}

	public int myIndex;

	// 塔攻击范围内伤害
	public void check() {

		// Resolves every player shot for this tick according to its niChuantou mode, then applies
		// poison and runs the laojia skill timer. canHitId and addToshotId keep a shot from
		// damaging the same id twice. Lock-on modes compare ids with idHit before any geometry
		// test.
		int size = roleShot.size();
		myIndex++;
		for (int j = size - 1; j >= 0; j--) {
			GameShot roleShot2 = roleShot.elementAt(j);
			// Mode 3 damages its locked enemy by id, with no position test. It ends when its
			// locked map object reaches 0 hp or below.
			if (roleShot2.niChuantou == 3)
			{
				for (int i = 0; i < spineSprites.size(); i++) {
					GameSprite spine = spineSprites.get(i);
					if (spine.id == roleShot2.idHit) {

						if (roleShot2.canHitId(spine.id)) {
							roleShot2.addToshotId(spine.id);
							spine.injured(roleShot2.attack,0, roleShot2.type);
							texiao_GJ_Spine(roleShot2, spine);
						}
						break;
					}
				}
				for (int k = 0; k < GameMap.mapObjs.size; k++) {
					GameMapObj mapObj = GameMap.mapObjs.get(k);
					if (mapObj.id == roleShot2.idHit) {

						if (roleShot2.canHitId(mapObj.id)) {
							roleShot2.addToshotId(mapObj.id);
							texiao_GJ_zhuangshi(roleShot2, mapObj);
							hurtBlock(mapObj, roleShot2, k);
							if (mapObj.hp <= 0)
								roleShot2.setStatus(19);
						}
						break;
					}
				}
			} else if (roleShot2.niChuantou == 5)
			{

				// Mode 5 covers an area of roleShot2.distance around the firing tower's towerX and
				// towerY. Every enemy and map object in range is hit once. Type 5 shots also set a
				// struck map object burning with huoTime 10, unless that hit killed it.
				for (int i = 0; i < spineSprites.size(); i++) {
					GameSprite spine = spineSprites.get(i);
					if (getDistance_shot(roleShot2.towerX, roleShot2.towerY,
							spine.spineX, spine.spineY, spine.hitArray[2],
							spine.hitArray[3], roleShot2.distance))// 子弹与塔的距离
					{
						if (roleShot2.canHitId(spine.id)) {
							roleShot2.addToshotId(spine.id);
							texiao_GJ_Spine(roleShot2, spine);
							spine.injured(roleShot2.attack,0, roleShot2.type);
						}
					}

				}
				for (int k = 0; k < GameMap.mapObjs.size; k++) {
					GameMapObj mapObj = GameMap.mapObjs.get(k);
					if (getDistance_shot(roleShot2.towerX, roleShot2.towerY,
							mapObj.getX() + (mapObj.w) / 2, mapObj.getY()
									- mapObj.h / 2, mapObj.hitArray[2],
							mapObj.hitArray[3], roleShot2.distance))// 子弹与塔的距离
					{
						if (roleShot2.canHitId(mapObj.id)) {
							roleShot2.addToshotId(mapObj.id);
							hurtBlock(mapObj, roleShot2, k);
							if (roleShot2.type == 5) {
								texiao_GJ_zhuangshi(roleShot2, mapObj);
								mapObj.huoTime = 10;
								if (mapObj.hp <= 0) {
									mapObj.huoTime = 0;
									mapObj.removeHuo();
								}
							}
						}
					}
				}
			} else if (roleShot2.niChuantou == 6)// 子弹与敌人接触时就爆炸
			{
				// Mode 6 explodes on touching its locked target. Besides the direct hit, it spawns
				// effect 19 (or 20 from level 4 up) carrying a quarter of the attack. For enemies,
				// the target's id goes in the scale slot so the splash in moveEffect skips it. For
				// map objects, that slot gets 1.
				for (int i = 0; i < spineSprites.size(); i++) {
					GameSprite spine = spineSprites.get(i);
					if (spine.id == roleShot2.idHit) {

						if (PolygonHit.isHitPolygons(roleShot2.polygon,
								spine.polygon)) {
							if (roleShot2.canHitId(spine.id)) {
								roleShot2.addToshotId(spine.id);
								texiao_GJ_Spine(roleShot2, spine);
								spine.injured(roleShot2.attack,0, roleShot2.type);
								if(roleShot2.level-1<3)
									addToEffect(spine.spineX, spine.spineY, 19,
											0, 1000, GameLayer.top, spine.id,
											roleShot2.attack / 4f);
									
								else
									addToEffect(spine.spineX, spine.spineY, 20,
											0, 1000, GameLayer.top, spine.id,
											roleShot2.attack / 4f);
											
								roleShot2.setStatus(19);
							}
						}
						break;
					}
				}

				for (int k = 0; k < GameMap.mapObjs.size; k++) {
					GameMapObj mapObj = GameMap.mapObjs.get(k);
					if (roleShot2.idHit == mapObj.id) {
						if (PolygonHit.isHitPolygons(roleShot2.polygon,
								mapObj.polygon)) {
							if (roleShot2.canHitId(mapObj.id)) {
								roleShot2.addToshotId(mapObj.id);
								texiao_GJ_zhuangshi(roleShot2, mapObj);
								hurtBlock(mapObj, roleShot2, k);
								if(roleShot2.level-1<3)
									addToEffect(mapObj.getX() + (mapObj.w) / 2f,
											mapObj.getY() - mapObj.h / 2f, 19,
											0, 1000, GameLayer.top, 1,
											roleShot2.attack / 4f);
								else
									addToEffect(mapObj.getX() + (mapObj.w) / 2f,
											mapObj.getY() - mapObj.h / 2f, 20,
											0, 1000, GameLayer.top, 1,
											roleShot2.attack / 4f);
								roleShot2.setStatus(19);
							}
						}
						break;
					}
				}
			} else if (roleShot2.niChuantou == 7)
			{

				// Mode 7 hits what overlaps it, but only ahead of the shot, where the wrapped
				// angle difference is under 90. With a target angle of 10 and a shot angle of 350,
				// (10 - 350 + 540) % 360 - 180 = 20, so it hits. A target outside the cone is not
				// recorded and can still be hit on a later tick.
				for (int i = 0; i < spineSprites.size(); i++) {
					GameSprite spine = spineSprites.get(i);
					if (PolygonHit
							.isHitPolygons(roleShot2.polygon, spine.polygon)) {
						if (roleShot2.canHitId(spine.id)) {
							float rotaAngle = GameMath
									.calcNormalAngle(roleShot2.towerX,
											roleShot2.towerY, spine.getX()
													+ spine.hitArray[0],
											spine.getY()
													+ spine.hitArray[1]);// 怪物与塔的角度
							if ((Math.abs((rotaAngle - roleShot2.rotaAngle + 540) % 360 - 180) < 90)) {
								texiao_GJ_Spine(roleShot2, spine);
								spine.injured(roleShot2.attack,0, roleShot2.type);
								roleShot2.addToshotId(spine.id);
							}
						}
					}
				}
				for (int k = 0; k < GameMap.mapObjs.size; k++) {
					GameMapObj mapObj = GameMap.mapObjs.get(k);
					if (PolygonHit
							.isHitPolygons(roleShot2.polygon, mapObj.polygon)) {
						if (roleShot2.canHitId(mapObj.id)) {
							float rotaAngle = GameMath
									.calcNormalAngle(roleShot2.towerX,
											roleShot2.towerY, mapObj.getX()
													+ mapObj.w / 2f,
											mapObj.getY() - mapObj.h / 2f);// 障碍物与塔的角度
							if ((Math.abs((rotaAngle - roleShot2.rotaAngle + 540) % 360 - 180) < 90)) {
								texiao_GJ_zhuangshi(roleShot2, mapObj);
								hurtBlock(mapObj, roleShot2, k);
								roleShot2.addToshotId(mapObj.id);
							}
						}
					}
				}
			} else if (roleShot2.niChuantou == 0) {

				// Mode 0 is single-target. The shot ends on its locked enemy, or on overlapping
				// its locked map object even if that id was already hit.
				for (int i = 0; i < spineSprites.size(); i++) {
					GameSprite spine = spineSprites.get(i);
					if (spine.id == roleShot2.idHit) {

						if (PolygonHit.isHitPolygons(roleShot2.polygon,
								spine.polygon)) {
							if (roleShot2.canHitId(spine.id)) {
								texiao_GJ_Spine(roleShot2, spine);
								roleShot2.addToshotId(spine.id);
								spine.injured(roleShot2.attack,0, roleShot2.type);
								roleShot2.setStatus(19);
							}
						}
						break;
					}
				}
				for (int k = 0; k < GameMap.mapObjs.size; k++) {
					GameMapObj mapObj = GameMap.mapObjs.get(k);
					if (mapObj.id == roleShot2.idHit) {
						if (PolygonHit.isHitPolygons(roleShot2.polygon,
								mapObj.polygon)) {
							if (roleShot2.canHitId(mapObj.id)) {
								texiao_GJ_zhuangshi(roleShot2, mapObj);
								roleShot2.addToshotId(mapObj.id);
								hurtBlock(mapObj, roleShot2, k);
							}
							roleShot2.setStatus(19);
						}
						break;
					}
				}

			} else if (roleShot2.niChuantou == 1) {
				// Mode 1 ends on the first overlapping enemy and also, in the same tick, on the
				// first overlapping map object, so it can damage one of each.
				for (int i = 0; i < spineSprites.size(); i++) {
					GameSprite spine = spineSprites.get(i);
					if (PolygonHit.isHitPolygons(roleShot2.polygon,
							spine.polygon)) {
						texiao_GJ_Spine(roleShot2, spine);
						spine.injured(roleShot2.attack,0, roleShot2.type);
						roleShot2.setStatus(19);
						break;
					}
				}
				for (int i = 0; i < GameMap.mapObjs.size; i++) {
					GameMapObj mapObj = GameMap.mapObjs.get(i);
					if (PolygonHit.isHitPolygons(roleShot2.polygon,
							mapObj.polygon)) {
						texiao_GJ_zhuangshi(roleShot2, mapObj);
						hurtBlock(mapObj, roleShot2, i);
						roleShot2.setStatus(19);
						break;
					}
				}

			} else {
				// The remaining modes pierce, hitting each overlapping enemy once. Only modes 2
				// and 4 also damage map objects. A type 2 shot in mode 2 stops at its locked
				// object when that object is selected.
				for (int i = 0; i < spineSprites.size(); i++) {
					GameSprite spine = spineSprites.get(i);
					if (PolygonHit.isHitPolygons(roleShot2.polygon,
							spine.polygon)) {
						if (roleShot2.canHitId(spine.id)) {
							texiao_GJ_Spine(roleShot2, spine);
							roleShot2.addToshotId(spine.id);
							spine.injured(roleShot2.attack,0, roleShot2.type);
						}
					}
				}
				for (int i = 0; i < GameMap.mapObjs.size; i++) {
					GameMapObj mapObj = GameMap.mapObjs.get(i);
					if (PolygonHit.isHitPolygons(roleShot2.polygon,
							mapObj.polygon)) {
						if (roleShot2.canHitId(mapObj.id)) {
							if (roleShot2.niChuantou == 2 || roleShot2.niChuantou==4) {
								texiao_GJ_zhuangshi(roleShot2, mapObj);
								roleShot2.addToshotId(mapObj.id);
								hurtBlock(mapObj, roleShot2, i);
								if (roleShot2.niChuantou == 2
										&& roleShot2.type == 2
										&& mapObj.id == roleShot2.idHit
										&& mapObj.isAttack)
									roleShot2.setStatus(19);
							}
						}
					}
				}
				// Mode 4 bursts once its hitbox centre has left distance around the tower. It
				// shows effect 17 there and damages every enemy within level times 50, for example
				// 150 px at level 3.
				if (roleShot2.niChuantou==4)
				{
					float towerX = roleShot2.towerX;
					float towerY = roleShot2.towerY;

					float hitBoxX = roleShot2.getX() + roleShot2.hitArray[0];// 碰撞盒x坐标
					float hitBoxX2 = roleShot2.hitArray[2] / 2f + hitBoxX;// 碰撞盒中心x坐标

					float hitBoxY = roleShot2.getY() + roleShot2.hitArray[1];// 碰撞盒y坐标
					float hitBoxY2 = roleShot2.hitArray[3] / 2f + hitBoxY;// 碰撞盒中心y坐标
					if (!getDistance_shot(towerX, towerY, hitBoxX2, hitBoxY2,
							roleShot2.hitArray[2] / 2f, roleShot2.hitArray[3] / 2f,
							roleShot2.distance))// 子弹与塔的距离
					{
						engine.addToEffect(
								roleShot2.getX() + roleShot2.hitArray[0]+ roleShot2.hitArray[2] / 2f,
								roleShot2.getY() + roleShot2.hitArray[1]+ roleShot2.hitArray[3] / 2f, 17, 0, 0,
								GameLayer.top, 1, 0);
						for (int h = spineSprites.size() - 1; h >= 0; h--) {
							GameSprite spine_ = spineSprites.get(h);
							float hitBoxX1 = roleShot2.getX()+ roleShot2.hitArray[0];// 碰撞盒x坐标
							float hitBoxX22 = roleShot2.hitArray[2] / 2f+ hitBoxX1;// 碰撞盒中心x坐标

							float hitBoxY1 = (roleShot2.getY()+ roleShot2.hitArray[1]);// 碰撞盒y坐标
							float hitBoxY22 = roleShot2.hitArray[3] / 2f+ hitBoxY1;// 碰撞盒中心y坐标
							if (getDistance_shot(hitBoxX22, hitBoxY22, spine_.spineX,
									spine_.spineY, spine_.hitArray[2],
									spine_.hitArray[3], roleShot2.level * 50)) {
								spine_.injured(roleShot2.attack,0, roleShot2.type);
							}
						}

						roleShot2.setStatus(19);
					}
				}
			}
		}
		for (int i = 0; i < spineSprites.size(); i++) {
			GameSprite spine = spineSprites.get(i);
			spine.drawAttack_Img();// 怪物状态
			if (!isStop)
				if (spine.duTime > 0) {
					if (spine.duTime % 10 == 0)
						spine.injured(1, 2, 8);
					spine.duCalculate();
				}
		}

		// While active, the skill timer drops by one per tick. At 0 the type 3 skill particle
		// stops. At -300 the skill is ready again with the timer back at its max, giving a
		// 300-tick cooldown after it runs out.
		if (isLaojiaJn) {
			laojiaJnTime--;

			if (laojiaJnTime == 0)
				switch (laojiaSprite.type) {

				case 3:
					laojiaSprite.pJn.stop();
					break;

				default:
					break;
				}

			if (laojiaJnTime == -300) {
				isLaojiaJn = false;
				laojiaJnTime = laojiaJnTime_MAX;
				switch (laojiaSprite.type) {
				default:
					break;
				}
			}
		}

	}

	/**
	 * Counts hittable map objects still above 0 hp. The first time none is left, it shows the
	 * uiDecuration notice, and PlayUI.isDecuration keeps that from repeating.
	 */
	public void tongjiBlock() {
		niDecurationNum = 0;
		for (int i = 0; i < GameMap.mapObjs.size; i++) {
			GameMapObj mapObj = GameMap.mapObjs.get(i);
			if (mapObj.isCanHit && mapObj.hp>0)
				niDecurationNum++;
		}
		if (niDecurationNum <= 0 && !PlayUI.isDecuration) {
			PlayUI.isDecuration = true;
			playUI.tishiTime1 = 0;
			playUI.uiDecuration.setVisible(true);

		}
	}

	/**
	 * Per-tick upkeep of map objects in a forward loop, with i-- after each removal.
	 * decurateDecoration runs while index / 30 is odd, that is, index 30 to 59, 90 to 119 and so
	 * on.
	 */
	public void blockMove() {
		for (int i = 0; i < GameMap.mapObjs.size; i++) {
			GameMapObj mapObj = GameMap.mapObjs.get(i);
			mapObj.drawAttack_Img();
			if ((index / 30) % 2 == 1)
				mapObj.decurateDecoration(mapObj.type);
			// Burning hittable objects lose huoHurt hp every tick. This method does not count
			// huoTime down.
			if (mapObj.huoTime > 0&&mapObj.isCanHit) {
				mapObj.drawHuo(mapObj.x + mapObj.w + 20, mapObj.y);
				mapObj.hp -= huoHurt;
			} else
				mapObj.removeHuo();
			// virtualHP follows hp only once virtualHPTime has run down to -1, and then follows it
			// on every later tick.
			if (mapObj.virtualHPTime >= 0)
				mapObj.virtualHPTime--;
			else if (mapObj.virtualHPTime == -1) {
				mapObj.virtualHP = mapObj.hp;
			}

			// The health bar clip width is bloodW * hp / hp_max in integer arithmetic. bloodW 50,
			// hp 30 and hp_max 120 give 12.
			if (mapObj.time > 0) {
				mapObj.drawXueTiao();
				if (mapObj.hp >= 0 && mapObj.hp < mapObj.hp_max) {
					mapObj.actor_xue_up.setClip(0, 0, mapObj.bloodW
							* mapObj.hp / mapObj.hp_max, mapObj.bloodH);
				}
			} else
				mapObj.drawXueTiao();

			mapObj.move();// 动画
			// Removal order: tongjiBlock counts first. Then tutorial step 8 ends if the object at
			// 240, 300 goes, task type 6 counts it, and getIndex frees its tiles, pays its money
			// and may drop towers.
			if (mapObj.curStatus == 19 || (mapObj.hp <= 0&&mapObj.isCanHit)) {
				tongjiBlock();
				if(mapObj.getX()==(60*4)&&mapObj.getY()==(60*5))
					if(teachSetup == 8){
					teachSetup = 9;
					isTeach = true;
					}
				

				mapObj.time = 0;
				if (mapObj.isAttack) {
					mapObj.isAttack = false;
					niAttack = -1;
					mapObj.removeAttack_img();
				}
				if (Task.type3 == 6 && Task.taskResult3 == 0) {
					Task.resultNum3++;
					if (Task.resultNum3 >= Task.data[6][Task.taskPatiensLimit]
							&& index <= Task.data[6][Task.taskLimit] * 35)
						Task.taskResult3 = 2;
					if (Task.taskResult3 == 0
							&& index > Task.data[6][Task.taskLimit] * 35)
						Task.taskResult3 = 1;
				}
				addToEffect(mapObj.getX() + mapObj.w / 2 - 90 - 10, mapObj.getY()
						- 92 - 20, 1, 0, 100, GameLayer.top, 1, 0);// 烟雾
				getIndex(mapObj, 1);
				mapObj.dispose();
				mapObj.remove();
				GameStage.removeActor(mapObj);
				GameMap.mapObjs.removeIndex(i);
				i--;
			}
		}
	}

	/**
	 * Deducts the shot's attack from a hittable object and sets time to 100, which keeps its
	 * health bar drawn. At 0 hp or below, the object goes to status 19 and a mode 3 shot aimed at
	 * it ends.
	 */
	public void hurtBlock(GameMapObj mapObj, GameShot roleShot2, int i) {
		if (mapObj.isCanHit) {

			mapObj.hp -= roleShot2.attack;
			mapObj.time = 100;
			if (mapObj.hp <= 0) {
				mapObj.setStatus(19);
				if (roleShot2.niChuantou == 3) {
					roleShot2.setStatus(19);
				}
			}
		}
	}

	/**
	 * Same as above for damage without a shot, used by the splash from effects 19 and 20.
	 */
	public void hurtBlock(GameMapObj mapObj, int attack, int i) {
		if (mapObj.isCanHit) {

			mapObj.hp -= attack;
			mapObj.time = 100;
			if (mapObj.hp <= 0) {
				mapObj.setStatus(19);
			}
		}
	}

	/**
	 * Range test with size padding. When GameTools.getDistance_XY returns 1, the reach grows by
	 * half the width; for 2, by half the height; and 0 counts as in range at once. The squares are
	 * truncated to int. Example: tower at 0,0, target at 100,0, width 40, reach 80, result 1 gives
	 * 100 against 100, so in range.
	 */
	public boolean getDistance_shot(float towerX, float towerY, float spineX,
			float spineY, float sprWidth, float sprHeight, float shotDistance) {
		boolean isNear = true;
		int num = GameTools.getDistance_XY(towerX, towerY, spineX, spineY);
		if (num == 1)// x方向与中心点距离较大
			shotDistance += (sprWidth / 2);
		else if (num == 2)// y方向与中心点距离较大
			shotDistance += (sprHeight / 2);
		else if (num == 0) {
			return isNear;
		}
		int d_xx = (int) ((towerX - spineX) * (towerX - spineX));
		int d_yy = (int) ((towerY - spineY) * (towerY - spineY));
		int d_d = (int) (shotDistance * shotDistance);
		if ((d_xx + d_yy) > d_d)
			isNear = false;
		return isNear;
	}

	/**
	 * Starts the hit particle for the shot's type and level on a hittable map object. Each
	 * particle has a timer slot and starts only while that slot is negative, after which the slot
	 * is set to a hold value, so hits on consecutive ticks do not restart it. Type 11 uses slots
	 * 15 to 17 for levels 1 to 3 and slot 20 above, and type 12 uses slot level + 20.
	 */
	public void texiao_GJ_zhuangshi(GameShot roleShot2,GameMapObj mapObj)
	{
		if (mapObj.isCanHit ) {
			switch (roleShot2.type) {
			case 0:
				if (roleShot2.level < 3) {
					if (mapObj.timePartical[0] < 0) {
						mapObj.timePartical[0] = 5;
						mapObj.blockSotGamePartical[0].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}
				} else if (roleShot2.level >= 3) {
					if (mapObj.timePartical[1] < 0) {
						mapObj.timePartical[1] = 5;
						mapObj.blockSotGamePartical[1].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}

				}
				break;
			case 1:
				switch (roleShot2.level - 1) {
				case 0:
					if (mapObj.timePartical[2] < 0) {
						mapObj.timePartical[2] = 5;
						mapObj.blockSotGamePartical[2].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}
					break;

				case 1:
					if (mapObj.timePartical[3] < 0) {
						mapObj.timePartical[3] = 5;
						mapObj.blockSotGamePartical[3].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}
					break;

				case 2:

					if (mapObj.timePartical[4] < 0) {
						mapObj.timePartical[4] = 5;
						mapObj.blockSotGamePartical[4].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}

					break;
				case 3:
					if (mapObj.timePartical[5] < 0) {
						mapObj.timePartical[5] = 5;
						mapObj.blockSotGamePartical[5].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}
					break;

				}
				break;
			case 2:
				if (mapObj.timePartical[6] < 0) {
					mapObj.timePartical[6] = 1;
					mapObj.blockSotGamePartical[6].start(mapObj.getX() + mapObj.w
							/ 2f, mapObj.getY() - mapObj.h / 2f);
				}

				break;
			case 3:
				if (mapObj.timePartical[7] < 0) {
					mapObj.timePartical[7] = 5;
					mapObj.blockSotGamePartical[7].start(mapObj.getX() + mapObj.w
							/ 2f, mapObj.getY() - mapObj.h / 2f);
				}

				break;
			case 4:
				if (mapObj.timePartical[8] < 0) {
					mapObj.timePartical[8] = 3;
					mapObj.blockSotGamePartical[8].start(mapObj.getX() + mapObj.w
							/ 2f, mapObj.getY() - mapObj.h / 2f);
				}

				break;


			case 6:
				if (roleShot2.level <=3) {
					if (mapObj.timePartical[9] < 0) {
						mapObj.timePartical[9] = 10;
						mapObj.blockSotGamePartical[9].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}
				} else if (roleShot2.level > 3) {
					if (mapObj.timePartical[10] < 0) {
						mapObj.timePartical[10] = 10;
						mapObj.blockSotGamePartical[10].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}
				}
				break;
			case 7:
				if (roleShot2.level <=3) {
					if (mapObj.timePartical[18] < 0) {
						mapObj.timePartical[18] = 5;
						mapObj.blockSotGamePartical[18].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}
				} else{
					if (mapObj.timePartical[19] < 0) {
						mapObj.timePartical[19] = 5;
						mapObj.blockSotGamePartical[19].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}
				}
				break;
			case 8:
				if (roleShot2.level - 1 == 0) {
					if (mapObj.timePartical[11] < 0) {
						mapObj.timePartical[11] = 5;
						mapObj.blockSotGamePartical[11]
								.start(
										mapObj.getX() + mapObj.w / 2f,
										mapObj.getY() - mapObj.h / 2f);
					}
				} else if (roleShot2.level - 1 == 1) {
					if (mapObj.timePartical[12] < 0) {
						mapObj.timePartical[12] = 5;
						mapObj.blockSotGamePartical[12]
								.start(
										mapObj.getX() + mapObj.w / 2f,
										mapObj.getY() - mapObj.h / 2f);
					}
				} else if (roleShot2.level - 1 == 2) {
					if (mapObj.timePartical[25] < 0) {
						mapObj.timePartical[25] = 5;
						mapObj.blockSotGamePartical[25].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}
				} else {
					if (mapObj.timePartical[26] < 0) {
						mapObj.timePartical[26] = 5;
						mapObj.blockSotGamePartical[26].start(mapObj.getX()
								+ mapObj.w / 2f, mapObj.getY() - mapObj.h / 2f);
					}
				}
				break;
			case 9:
				if (mapObj.timePartical[13] < 0) {
					mapObj.timePartical[13] = 5;
					mapObj.blockSotGamePartical[13].start(
							mapObj.getX() + mapObj.w / 2f, mapObj.getY()
									- mapObj.h / 2f);
				}

				break;
			case 10:
				if (mapObj.timePartical[14] < 0) {
					mapObj.timePartical[14] = 5;
					mapObj.blockSotGamePartical[14].start(
							mapObj.getX() + mapObj.w / 2f, mapObj.getY()
									- mapObj.h / 2f);
				}
				break;
			case 11:
				if (roleShot2.level - 1 <= 2) {
					if (mapObj.timePartical[roleShot2.level + 15 - 1] < 0) {
						mapObj.timePartical[roleShot2.level + 15 - 1] = 14;
						mapObj.blockSotGamePartical[roleShot2.level + 15 - 1]
								.start(
										mapObj.getX() + mapObj.w / 2f,
										mapObj.getY() - mapObj.h / 2f);
					}

				} else  {
					if (mapObj.timePartical[20] < 0) {
						mapObj.timePartical[20] = 14;
						mapObj.blockSotGamePartical[20]
								.start(
										mapObj.getX() + mapObj.w / 2f,
										mapObj.getY() - mapObj.h / 2f);
					}

				} 
				break;
			case 12:

				if (mapObj.timePartical[roleShot2.level + 21 - 1] < 0) {
					mapObj.timePartical[roleShot2.level + 21 - 1] = 5;
					mapObj.blockSotGamePartical[roleShot2.level + 21 - 1]
							.start(mapObj.getX() + mapObj.w / 2f, mapObj.getY()
									- mapObj.h / 2f);
				}
				break;

			}

		}
	}

	/**
	 * The same slot scheme for enemies, with side effects. Type 5 only sets its timer to 18. Type
	 * 6 slows an enemy whose ta06Time is negative, for ta06Time 300. Type 8 resets poison to 300
	 * on every hit. Type 10 sets slot 14 to 100 when GameRandom.result(100) is below 50. Type 12
	 * uses slot level + 21.
	 */
	public void texiao_GJ_Spine(GameShot roleShot2,GameSprite spine)
	{
	
		switch (roleShot2.type) {
		case 0:
			if (roleShot2.level < 3) {
				if (spine.timePartical[0] < 0) {
					spine.timePartical[0] = 1;
					spine.spineSotGamePartical[0].start(
							spine.spineX, spine.spineY);
				}
			} else if (roleShot2.level >= 3) {
				if (spine.timePartical[1] < 0) {
					spine.timePartical[1] = 1;
					spine.spineSotGamePartical[1].start(
							spine.spineX, spine.spineY);
				}

			}
			break;
		case 1:
			switch (roleShot2.level - 1) {
			case 0:
				if (spine.timePartical[2] < 0) {
					spine.timePartical[2] = 1;
					spine.spineSotGamePartical[2].start(
							spine.spineX, spine.spineY);
				}
				break;

			case 1:
				if (spine.timePartical[3] < 0) {
					spine.timePartical[3] = 1;
					spine.spineSotGamePartical[3].start(
							spine.spineX, spine.spineY);
				}
				break;

			case 2:

				if (spine.timePartical[4] < 0) {
					spine.timePartical[4] = 1;
					spine.spineSotGamePartical[4].start(
							spine.spineX, spine.spineY);
				}

				break;
			case 3:
				if (spine.timePartical[5] < 0) {
					spine.timePartical[5] = 1;
					spine.spineSotGamePartical[5].start(
							spine.spineX, spine.spineY);
				}
				break;

			}
			break;
		case 2:
			if (spine.timePartical[6] < 0) {
				spine.timePartical[6] = 1;
				spine.spineSotGamePartical[6].start(spine.spineX,
						spine.spineY);
			}

			break;
		case 3:
			if (spine.timePartical[7] < 0) {
				spine.timePartical[7] = 5;
				spine.spineSotGamePartical[7].start(
						spine.spineX, spine.spineY);
			}

			break;
		case 4:
			if (spine.timePartical[8] < 0) {
				spine.timePartical[8] = 1;
				spine.spineSotGamePartical[8].start(
						spine.spineX, spine.spineY);
			}

			break;
		case 5:
			if (spine.timePartical[18] < 0) {
				spine.timePartical[18] = 18;
			}
			break;
		case 6:
			if (roleShot2.level <=3) {
				if (spine.timePartical[9] < 0) {
					spine.timePartical[9] = 10;
					spine.spineSotGamePartical[9].start(
							spine.spineX, spine.spineY);
					if(spine.ta06Time<0)
					{
						spine.isDecelerate = true;
						spine.ta06Time=300;
						spine.actor_ta06jiansu.setVisible(true);
					}
				}
			} else if (roleShot2.level > 3) {
				if (spine.timePartical[10] < 0) {
					spine.timePartical[10] = 10;
					spine.spineSotGamePartical[10].start(
							spine.spineX, spine.spineY);
					if(spine.ta06Time<0)
					{
						spine.isDecelerate = true;
						spine.ta06Time=300;
						spine.actor_ta06jiansu.setVisible(true);
					}
				}
			}
			break;
		case 7:

			if (roleShot2.level <=3) {
				if (spine.timePartical[19] < 0) {
					spine.timePartical[19] = 5;
					spine.spineSotGamePartical[19].start(
							spine.spineX, spine.spineY);
				}
			} else if (spine.timePartical[20] < 0) {
				spine.timePartical[20] = 5;
				spine.spineSotGamePartical[20].start(
						spine.spineX, spine.spineY);
			}

			break;
		case 8:
			spine.duTime=300;
			if (roleShot2.level - 1 == 0) {
				if (spine.timePartical[11] < 0) {
					spine.timePartical[11] = 5;
					spine.spineSotGamePartical[11].start(
							spine.spineX, spine.spineY);
				}
			} else if (roleShot2.level - 1 == 1) {
				if (spine.timePartical[12] < 0) {
					spine.timePartical[12] = 5;
					spine.spineSotGamePartical[12].start(
							spine.spineX, spine.spineY);
				}
			} else if (roleShot2.level - 1 == 2) {
				if (spine.timePartical[26] < 0) {
					spine.timePartical[26] = 5;
					spine.spineSotGamePartical[26].start(
							spine.spineX, spine.spineY);
				}
			} else {
				if (spine.timePartical[27] < 0) {
					spine.timePartical[27] = 5;
					spine.spineSotGamePartical[27].start(
							spine.spineX, spine.spineY);
				}
			}
			break;
		case 9:
			if (spine.timePartical[13] < 0) {
				spine.timePartical[13] = 10;
				spine.spineSotGamePartical[13].start(
						spine.spineX, spine.spineY);
			}

			break;
		case 10:
			if (spine.timePartical[14] < 0
					&& GameRandom.result(100) < 50) {
				spine.timePartical[14] = 100;
			}
			break;
		case 11:
			if (roleShot2.level - 1 <= 2) {
				if (spine.timePartical[roleShot2.level + 15 - 1] < 0) {
					spine.timePartical[roleShot2.level + 15 - 1] = 14;
					spine.spineSotGamePartical[roleShot2.level
							+ 15 - 1].start(spine.spineX,
							spine.spineY);
				}

			} else {
				if (spine.timePartical[21] < 0) {
					spine.timePartical[21] = 14;
					spine.spineSotGamePartical[21].start(
							spine.spineX, spine.spineY);
				}

			}
			break;
		case 12:

			if (spine.timePartical[roleShot2.level + 22 - 1] < 0) {
				spine.timePartical[roleShot2.level + 22 - 1] = 5;
				spine.spineSotGamePartical[roleShot2.level
						+ 22 - 1].start(spine.spineX, spine.spineY);
			}
			break;
		}

	}

	/**
	 * Adds to gameGold with the fraction dropped toward zero, and negative amounts spend. Nothing
	 * here stops the total going below zero, so callers that spend compare gameGold first.
	 */
	public static void setMoney(float amount) {

		gameGold += (int) amount;
	}

	/**
	 * Builds a w_Hit by h_Hit box polygon at x + x_Hit, y + y_Hit, rotated about its centre by 360
	 * - rotaAngle degrees. The origin uses integer halves, so a width of 25 turns about 12.
	 */
	public Polygon myPolygon(float x, float y, float rotaAngle, int x_Hit,
			int y_Hit, int w_Hit, int h_Hit)// 物体,碰撞盒
	{
		float[] floatArr = new float[8];
		Polygon polygon = new Polygon();
		floatArr[0] = 0;
		floatArr[1] = 0;
		floatArr[2] = w_Hit;
		floatArr[3] = 0;
		floatArr[4] = 0;
		floatArr[5] = h_Hit;
		floatArr[6] = w_Hit + 0;
		floatArr[7] = h_Hit + 0;
		polygon.setVertices(floatArr);
		polygon.setPosition(x_Hit + x, y_Hit + y);
		polygon.setOrigin(w_Hit / 2, h_Hit / 2);
		polygon.setRotation(360 - rotaAngle);
		return polygon;
	}

	/**
	 * Overlap test of rectangle x, y, w, h against a box around mapObj. The box spans x from
	 * mapObj.x - 5 to mapObj.x + mapObj.w - 15 and y from mapObj.y - mapObj.h - 15 to mapObj.y -
	 * 25. It returns false only when the rectangle lies entirely to one side.
	 */
	public boolean click_map(float x, float y, int w, int h, GameMapObj mapObj) {
		if ((x > ((mapObj.x - 5) + mapObj.w - 10) || (w + x) < (mapObj.x - 5)
				|| y > ((mapObj.y - 5) - mapObj.h - 10 + mapObj.h - 10) || (h + y) < (mapObj.y
				- 5 - mapObj.h - 10))) {
			return false;
		}

		return true;
	}

	/**
	 * Rounds the object's corner to the nearest 60 px grid line and returns the tile above it,
	 * (row - 1) * 14 + col. Example, x 95 and y 250: col rounds up to 2 and row down to 4, giving
	 * 44.
	 */
	public int getIndex_Attack(GameMapObj mapObj) {
		float w = mapObj.x % 60;
		float h = mapObj.y % 60;
		int row = 0;
		int col = 0;
		if (w < 30)
			col = (int) ((mapObj.x - (w)) / 60);
		else
			col = (int) ((mapObj.x - (w) + 60) / 60);

		if (h < 30)
			row = (int) ((mapObj.y - (h)) / 60);
		else
			row = (int) ((mapObj.y - (h) + 60) / 60);

		return (row - 1) * 14 + col;
	}

	/**
	 * Frees the tiles under an object by setting them to -1. Its corner maps to column x / 60 and
	 * row y / 60, and the covered tiles are the one or two rows above that row, in one or two
	 * columns from col. Example: x 240, y 300, 60 by 60 gives col 4, row 5 and tile 60. With num 1
	 * it also shows gold, pays mapObj.money and rolls for tower drops.
	 */
	public void getIndex(GameMapObj mapObj, int num) {
		int col = (int) (mapObj.x) / 60;
		int row = (int) (mapObj.y) / 60;

		if (mapObj.w == 60) {
			if (mapObj.h == 60) {
				map.propData[(row - 1) * 14 + col] = -1;
			} else {
				map.propData[(row - 1) * 14 + col - 14] = -1;
				map.propData[(row - 0) * 14 + col - 14] = -1;
			}
		} else {
			if (mapObj.h == 60) {
				map.propData[(row - 1) * 14 + col] = -1;
				map.propData[(row - 1) * 14 + col + 1] = -1;
			} else {
				map.propData[(row - 1) * 14 + col - 14] = -1;
				map.propData[(row - 1) * 14 + col + 1
						- 14] = -1;
				map.propData[(row - 0) * 14 + col - 14] = -1;
				map.propData[(row - 0) * 14 + col + 1
						- 14] = -1;
			}
		}
		if (num == 1) {
			engine.addToEffect(
					(int) mapObj.x + mapObj.w / 2 + 3,
					(int) mapObj.y - mapObj.h / 2 +2,EFFECT_Gold, 0, 1000,
					GameLayer.top, 1, 0);
			engine.setMoney(mapObj.money);
			getTower_Zhuangshiwu((int) mapObj.x, (int) mapObj.y, mapObj.w,
					mapObj.h);
		}
	}

	/**
	 * Drops go on the tiles getIndex has just freed, so towers land on the object's old footprint.
	 * Footprints other than 60 or 120 px on a side drop nothing.
	 */
	public void getTower_Zhuangshiwu(int x, int y, int w, int h) {
		int col = x / 60;
		int row = y / 60;

		// Towers drop one time in ten, when GameRandom.result(1, 100) is 10 or less. Each gets a
		// random kind from rankTa and level 1.
		int ran = GameRandom.result(1, 100);
		if (ran <= 10) {
			// Four kinds are drawn on every successful roll, and only as many as the footprint has
			// tiles are used.
			int r1 = GameRandom.result(rankTa.length);
			int r2 = GameRandom.result(rankTa.length);
			int r3 = GameRandom.result(rankTa.length);
			int r4 = GameRandom.result(rankTa.length);
			if (h == 60 && w == 60) {
				addTower(rankTa[r1], (row - 1) * 14 + col, 1);
			} else if (h == 120 && w == 60) {
				addTower(rankTa[r1], (row - 1) * 14 + col - 14, 1);
				addTower(rankTa[r2], (row - 0) * 14 + col - 14, 1);
			} else if (h == 60 && w == 120) {
				addTower(rankTa[r1], (row - 1) * 14 + col, 1);
				addTower(rankTa[r2], col + 1 + (row - 1) * 14, 1);
			} else if (h == 120 && w == 120) {
				addTower(rankTa[r1],
						(row - 1) * 14 + col - 14, 1);
				addTower(rankTa[r2], (row - 0) * 14 + col
						- 14, 1);
				addTower(rankTa[r3], col + 1 + (row - 1) * 14
						- 14, 1);
				addTower(rankTa[r4], col + 1 + row * 14
						- 14, 1);
			}
		}
	}

	/**
	 * Per-tick enemy update in a forward loop, with i-- after each removal. Each enemy moves,
	 * resolves skill and arrival tiles, and at status 8 is removed along with its bookkeeping. The
	 * wave advances when the list is empty, enemyDead equals enemyNum, and the whole wave row has
	 * spawned.
	 */
	public void spineMove() {

		if (spineSprites.size() == 0)
			return;
		

		// spineNum feeds the spawn cap in chuBing. With 15 or more enemies, niJnTime[1] is armed
		// if idle.
		spineNum = spineSprites.size();
		if (spineNum >= 15 && playUI.niJnTime[1] == -1) {
			playUI.niJnTime[1] = playUI.niJnTimeMax;

		}
		for (int i = 0; i < spineSprites.size(); i++) {
			GameSprite spine = spineSprites.elementAt(i);
			// virtualHP tracks hp only after virtualTime has gone below 0.
			if (spine.virtualTime >= 0) {
				spine.virtualTime--;
			} else
				spine.virtualHP = spine.hp;
			if (isTeach && !isJIasu)
				spine.move();
			if (spine.isAttack && spine.chooseQuan1 != null) {
				spine.chooseQuan1.setVisible(true);
				spine.chooseQuan1.setPosition(spine.spineX - 40 - 15,
						spine.spineY - 40 - 17);
			}
			// Tutorial step 14 ends when the boss is between x 420 and 480. The game pauses, the
			// clock freezes, and step 15 starts its pointer.
			if (spine.type1 == 0 && gameRank == 0 && isBossCome
					&& spine.getX() > (60 * 7) && spine.getX() < (60 * 8)
					&& teachSetup==14) {

				teachSetup = 15;
				isTeach = false;
				isStop = true;
			}

			int mapIndex = map.getMapIndex(spine.getX(), spine.getY());
			// An off-map position ends this tick's update for this enemy and every later one in
			// the list.
			if (mapIndex == -1) {
				return;
			}

			// Code 27 tiles apply the laojia skill unless the enemy is already at status 8. While
			// laojiaJnTime is positive, type 1 stuns with status 9 and shows its marker, and type
			// 3 sets status 9. The first trigger starts the skill particle and the countdown in
			// check. With the timer spent, the enemy gets status 21.
			if (map.propData[mapIndex] == 27&&spine.curStatus!=8) {
				if (laojiaJnTime <= 0) {
					spine.setStatus(21);
					spine.xuanyunSprite.setVisible(false);
				} else
					switch (laojiaSprite.type) {
					case 1:
						spine.setStatus(9);// 老家技能，眩晕敌人
						spine.xuanyunSprite.setVisible(true);
						if (!isLaojiaJn) {
							isLaojiaJn = true;
							laojiaSprite.pJn.start(laojiaSprite.getX(),
									laojiaSprite.getY() - 30);
						}
						break;
					case 3:
						spine.setStatus(9);
						if (!isLaojiaJn) {
							isLaojiaJn = true;
							laojiaSprite.pJn.start(laojiaSprite.getX(),
									laojiaSprite.getY() - 30);
						}
						break;
					}
			}

			// 怪物到达老家
			if (map.propData[mapIndex] == 12 || map.propData[mapIndex] == 13
					|| map.propData[mapIndex] == 14 || map.propData[mapIndex] == 19
					|| map.propData[mapIndex] == 25 || map.propData[mapIndex] == 26) {
				spine.setStatus(8);
			}

			// Status 8 cleanup: achievement counts and a save, task type 1 settled on a boss by
			// comparing index with its limit, mode 3 shots locked on this enemy ended, and isfirst
			// set on towers that were aiming at it.
			if (spine.curStatus == 8) {
				MyGameCanvas.achieve.killSpineNum++;
				spine.virtualTime = -1;
				if (spine.type1 == 3)
					MyGameCanvas.achieve.killFlySpineNum++;
				if (spine.type1 == 0)
					MyGameCanvas.achieve.killBossNum++;
				MyGameCanvas.me.save();

				if (Task.type1 == 1 && Task.taskResult1 == 0
						&& spine.type1 == 0) {
					if (index <= Task.data[1][Task.taskLimit] * 35)
						Task.taskResult1 = 2;
					else
						Task.taskResult1 = 1;
				}
				enemyDead++;
				addToEffect(spine.getX() - 90 - 10, spine.getY() - 92 - 20, 1,
						0, 100, GameLayer.top, 1, 0);// 烟雾

				spine.dispose();
				if (spine.isAttack) {
					spine.removeAttack_img();
					spine.isAttack = false;
					niAttack = -1;
				}

				for (int j = roleShot.size() - 1; j >= 0; j--) {
					GameShot roleShot2 = roleShot.elementAt(j);
					if (roleShot2.idHit == spine.id
							&& roleShot2.spineORblock == 1
							&& roleShot2.niChuantou == 3) {
						roleShot2.setStatus(19);
					}
				}

				for (int j = towerSprites.size() - 1; j >= 0; j--) {
					GameTower tower = towerSprites.elementAt(j);
					if (tower.idHit == spine.id) {
						tower.isfirst = true;
					}
				}
				// Ending on a laojia tile costs 5 HP. At 0 HP, loseTime starts once at 10.
				if (map.propData[mapIndex] == 12 || map.propData[mapIndex] == 13
						|| map.propData[mapIndex] == 14 || map.propData[mapIndex] == 19
						|| map.propData[mapIndex] == 25
						|| map.propData[mapIndex] == 26) {
					laojiaSprite.hp -= 5;

					if (laojiaSprite.hp >= 0)
						laojiaHP.setNum(laojiaSprite.hp);
					if (laojiaSprite.hp <= 0) {
						laojiaSprite.hp = 0;
						if (loseTime == -1)
							loseTime = 10;
					}
					laojiaSprite.setST();

				}

				GameStage.removeActor(spine);
				spineSprites.removeElementAt(i);
				i--;

				// Wave end in mode 0. gameGroup is not advanced while the lose screen is up.
				if (gameMode == 0 && spineSprites.size() == 0
						&& enemyDead == enemyNum
						&& enemyNum2 == production[gameGroup].length) {
					if (MyGameCanvas.gameStatus != ST_Lose)
						gameGroup++;
					// Tutorial chaining: wave 1 after step 6 starts step 7, and waves 2 to 6 move
					// steps 9 to 13 on by one, freezing the clock for the next page.
					if (gameGroup == 1&&teachSetup==6) {
						isTeach = false;
						teachSetup = 7;
						teachIndex = 0;
						index=437;
						System.err.println("teachSetup = 7");
					}

					switch (gameGroup) {

					case 2:
						if(teachSetup==9){
						teachSetup = 10;
						isTeach = false;
						teachIndex = 0;}
						break;
					case 3:
						if(teachSetup==10){
						teachSetup = 11;
						isTeach = false;
						teachIndex = 0;}
						break;
					case 4:
						if(teachSetup==11){
						teachSetup = 12;
						isTeach = false;
						teachIndex = 0;}
						break;
					case 5:
						if(teachSetup==12){
						teachSetup = 13;
						isTeach = false;
						teachIndex = 0;}
						break;
					case 6:
						if(teachSetup==13){
						teachSetup = 14;
						isTeach = false;
						teachIndex = 0;}

						break;
					}
					if (!PlayUI.isLastGroup && gameGroup == production.length - 1
							&& gameMode != 1) {
						PlayUI.isLastGroup = true;
						playUI.tishiTime2 = 0;
						for (int j = 0; j < playUI.lastGroup.length; j++)
							playUI.lastGroup[j].setVisible(true);
					}
					// Past the last wave, gameGroup holds the last row and spawning stops, which
					// starts the win countdown in run. Otherwise the counters reset and index 2
					// puts the next spawn at 31, 29 ticks later. The boss notice is raised if the
					// new row has a type of 19 or more, or 16 outside the tutorial.
					if (gameGroup >= production.length) {
						gameGroup = production.length - 1;
						isChuBing = false;
						index = 2;

					} else {
						index = 2;
						enemyNum = 0;
						enemyNum2 = 0;
						enemyDead = 0;
						for (int h = 0; h < production[gameGroup].length; h++) {
							if (production[gameGroup][h] >= 19 || (production[gameGroup][h] == 16 && gameRank!=0)) {
								PlayUI.isBoss = true;
								playUI.tishiTime3 = 0;
								isBossCome = true;
								break;
							}
						}
					}
				}
			}

			// Mode 1 advances as soon as the whole row has spawned, without waiting for kills.
			// Resetting enemyNum2 to 0 stops this from matching again on the next enemy.
			if (gameMode == 1 && enemyNum2 == production[gameGroup].length) {
				if (MyGameCanvas.gameStatus != ST_Lose)
					gameGroup++;
				if (!PlayUI.isLastGroup && gameGroup == production.length - 1
						&& gameMode == 0) {
					PlayUI.isLastGroup = true;
					playUI.tishiTime2 = 0;
					for (int j = 0; j < playUI.lastGroup.length; j++)
						playUI.lastGroup[j].setVisible(true);
				}
				if (gameGroup < production.length) {
					index = 2;
					enemyNum = 0;
					enemyNum2 = 0;
					enemyDead = 0;
					for (int h = 0; h < production[gameGroup].length; h++) {
						if (production[gameGroup][h] >= 19|| production[gameGroup][h] == 16) {
							PlayUI.isBoss = true;
							playUI.tishiTime3 = 0;
							break;
						}
					}
				} else {
					gameGroup = production.length - 1;
					isChuBing = false;
					index = 2;
				}
			}
		}
	}

	/**
	 * Resets the round. Tutorial state and static flags go first. Then the panels, weather
	 * particles, pickups, dialogs, towers, enemies, shots, map objects, snow overlays and effects
	 * are removed from the stage and from their lists, and the stage layers are cleared. gameGold,
	 * gameDiamond, gameRank and gameMode are not changed here.
	 */
	@Override
	public void dispose() {
		teachDispose();
		boxNum = 0;
		index = 0;
		isStop = false;
		isRankIMG = false;
		chuSecond = false;
		isChuBing = true;
		isShengji = false;
		isJianzao = false;
		isXiaochu = false;
		isDiscount = false;
		isMoney = false;
		getDiamondNum = 0;
		discountNum = 0;
		gameSpeed = 1;
		towerNum = 0;
		enemyNum = 0;
		enemyNum2 = 0;
		enemyDead = 0;
		gameGroup = 0;
		GameStage.removeActor(particle1);
		GameStage.removeActor(particle2);
		GameStage.removeActor(play_sheng4);
		GameStage.removeActor(play_jianzao);
		GameStage.removeActor(chooseQuan2);
		GameStage.removeActor(play_sheng2);
		GameStage.removeActor(play_sheng2_NoMoney);
		GameStage.removeActor(play_sheng2_Dia);

		GameStage.removeActor(play_sheng2_Max);
		GameStage.removeActor(play_sheng3);
		GameStage.removeActor(money_SJ);
		GameStage.removeActor(money_MC);

		GameStage.removeActor(play_shengManji);
		GameStage.removeActor(play_shengManji);

		GameStage.removeActor(particle3);
		GameStage.removeActor(imgIcon1);
		for (int i = 0; i < imgIcon2.length; i++) {
			GameStage.removeActor(imgIcon2[i]);
			GameStage.removeActor(imgIcon2_1[i]);
			GameStage.removeActor(moneyBan[i]);
			GameStage.removeActor(numIcon[i]);
		}
		GameStage.removeActor(xiaochu1);
		GameStage.removeActor(xiaochu2);
		GameStage.removeActor(xiaochu3);
		GameStage.removeActor(money_XC);

		// The weather counters return to -1, below their max, so no event starts until one is
		// armed.
		niSnow = -1;
		niRain = -1;
		niWind = -1;
		niFog = -1;
		niAttack = -1;
		GameStage.removeActor(snowWeather);
		GameStage.removeActor(rainWeather);
		GameStage.removeActor(leafWeather);
		GameStage.removeActor(fogWeather);

		for (int i = (moneySpine.size() - 1); i >= 0; i--) {
			Money money = engine.moneySpine.get(i);
			money.dispose();
			GameStage.removeActor(money);
			engine.moneySpine.remove(i);
		}

		for (int i = (discountSprite.size() - 1); i >= 0; i--) {
			Discount discount = engine.discountSprite.get(i);
			discount.dispose();
			GameStage.removeActor(discount);
			engine.discountSprite.remove(i);
		}
		for (int i = (towerSprites.size() - 1); i >= 0; i--) {
			GameTower tower = towerSprites.elementAt(i);
			tower.dispose();
			tower.dispose();
			towerSprites.removeElement(tower);
			GameStage.removeActor(tower);
		}

		for (int i = (spineSprites.size() - 1); i >= 0; i--) {
			GameSprite spine = spineSprites.elementAt(i);
			spine.dispose();
			GameStage.removeActor(spine);
			engine.spineSprites.removeElementAt(i);
		}

		for (int i = (roleShot.size() - 1); i >= 0; i--) {
			GameShot oRoleShot = roleShot.elementAt(i);
			oRoleShot.clean();
			GameStage.removeActor(oRoleShot);
			roleShot.remove(i);
		}
		for (int i = (GameMap.mapObjs.size - 1); i >= 0; i--) {
			GameMapObj mapObj = GameMap.mapObjs.get(i);
			mapObj.hp = 0;
			mapObj.time = 0;
			mapObj.isAttack = false;
			mapObj.removeAttack_img();
			mapObj.removeXueTiao();
			mapObj.removeHuo();
			mapObj.remove();
			GameStage.removeActor(mapObj);
			GameMap.mapObjs.removeIndex(i);
			mapObj.dispose();
		}

		// Every tile code is reset to -1.
		for (int j = 0; j < map.propData.length; j++) {
			map.propData[j] = -1;
		}
		for (int i = 0; i < 8 * 14; i++) {
			GameStage.removeActor(xue[i]);
		}
		for (int i = (gameEffects.size() - 1); i >= 0; i--) {
			GameEffect gameEffect = gameEffects.elementAt(i);
			GameStage.removeActor(gameEffect);
			gameEffects.remove(i);
		}

		GameStage.clearAllLayers();

	}

	/**
	 * Queue for enemy shots. init replaces it with an empty vector each level.
	 */
	public Vector<GameShot> enemyShot = new Vector<GameShot>();// 敌人发射的炮弹队列

	/**
	 * @param x
	 *            发射点x
	 * @param y
	 *            发射点y
	 * @param type
	 *            炮弹种类
	 * @param speedX
	 *            发射点偏移x
	 * @param speedY
	 *            发射点偏移y
	 * @param vec
	 *            所属队列
	 * @param rota
	 *            炮弹角度
	 * @param layIndex
	 *            所属图层
	 * @param lay
	 *            所属图层
	 * @param level
	 *            塔等级
	 * @param idHit
	 *            锁定怪物或障碍物
	 * @param spineORblock
	 *            1锁定怪物，2锁定障碍物
	 * @param towerNum
	 *            塔编号
	 * @param distance
	 *            爆炸范围或者射程范围
	 */
	public void addToVector(float x, float y, int type, float speedX,
							float speedY, Vector<GameShot> vec, int rota, int layIndex,
							GameLayer lay, int level, int idHit, int spineORblock, int towerNum,
							int distance, int attackSleepTime, float alpha, int attack) {
		// A shot is created only while its locked target still exists: an enemy with id idHit for
		// spineORblock 1, or a map object for 2. Other values skip the check. An early return
		// leaves vec unchanged.
		if (spineORblock == 1)// 锁定怪物
		{
			int b = 0;
			for (int j = (engine.spineSprites.size() - 1); j >= 0; j--) {
				GameSprite sprite = engine.spineSprites.get(j);
				if (sprite.id == idHit) {
					b = 1;
				}
			}

			if (!(engine.spineSprites.size() > 0 && b == 1))// 无锁定怪物
				return;
		} else if (spineORblock == 2) // 锁定障碍物
		{
			int b = 0;
			for (int j = (GameMap.mapObjs.size - 1); j >= 0; j--) {
				GameMapObj mapObj = GameMap.mapObjs.get(j);
				if (mapObj.id == idHit) {
					b = 1;
				}
			}

			if (!(GameMap.mapObjs.size > 0 && b == 1))// 无锁定障碍物
				return;
		}

		GameShot oGameShot = new GameShot(x, y, speedX, speedY, type, rota,
				layIndex, lay, level, idHit, spineORblock, towerNum, distance,
				attackSleepTime, alpha, attack);
		vec.addElement(oGameShot);
	}

	/**
	 * Moves every shot in vec. Shots outside x -30 to 830 or y -30 to 510 get status 19, except in
	 * modes 3, 5 and 7. A shot at status 19 stays for one more tick and is cleaned when its index
	 * counter, bumped here, reaches 2.
	 */
	public void moveShot(Vector<GameShot> vec) {
		int size = vec.size();
		for (int i = size - 1; i >= 0; i--) {
			GameShot shot = vec.elementAt(i);
			shot.move();
			if ((shot.getX() <= -30 || shot.getX() >= 830 || shot.getY() <= -30
					|| shot.getY() >= 510) && shot.niChuantou != 7
					&& shot.niChuantou != 5 && shot.niChuantou != 3)
				shot.setStatus(19);

			if (shot.curStatus == 19) {
				if (++shot.index >= 2) {
					shot.clean();
					vec.remove(i);
				}
			}
		}
	}

	/**
	 * Advances map-object animation in a backward loop.
	 */
	public void moveZhuangshiWu() {
		for (int i = GameMap.mapObjs.size - 1; i >= 0; i--) {
			GameMapObj mapObj = GameMap.mapObjs.get(i);
			mapObj.move();
		}
	}

	// ---------------------------------------------------特效begin--------------------------------------------

	public Vector<GameEffect> gameEffects = new Vector<GameEffect>();

	/**
	 * attack carries the splash damage for effects 19 and 20. For those two effects, scale also
	 * carries the id the splash must skip.
	 */
	public void addToEffect(float x, float y, int type, int rota, int layerIndex, GameLayer layer, float scale, float attack) {
		GameEffect oGameEffect = new GameEffect(x, y, type, rota, layerIndex,
				layer, scale, attack);
		gameEffects.addElement(oGameEffect);
	}

	/**
	 * Runs effects and acts when one reaches status 19. It removes the bomb actor, heals laojia by
	 * PlayUI.jiaxueNum up to hp_max, spawns a Money pickup 24 px left and 50 px up, or applies
	 * splash.
	 */
	public void moveEffect() {
		int size = gameEffects.size();
		for (int i = size - 1; i >= 0; i--) {
			GameEffect oGameEffect = gameEffects.elementAt(i);
			oGameEffect.move();
			if (oGameEffect.curStatus == 19) {
				if (oGameEffect.type == EFFECT_baozha) {
					GameStage.removeActor(oGameEffect.zhadan);
				}
				if (oGameEffect.type == EFFECT_jiaxue) {// 老家回血
					laojiaSprite.hp += PlayUI.jiaxueNum;
					if (laojiaSprite.hp >= laojiaSprite.hp_max)
						laojiaSprite.hp = laojiaSprite.hp_max;
					laojiaHP.setNum(laojiaSprite.hp);
					laojiaSprite.setST();
				}
				if (oGameEffect.type == EFFECT_Money) {// 硬币掉落物理效果
					Money money = new Money(0, oGameEffect.getX() - 24,
							oGameEffect.getY() - 50);
					moneySpine.add(money);
				}
				// Splash from effects 19 and 20 hits every enemy and hittable map object within 80
				// px, except the id in scaleOrID. The follow-up effects carry attack 0, so the
				// splash does not chain.
				if (oGameEffect.type == 19 || oGameEffect.type == 20) {
					if (oGameEffect.attack != 0) {
						for (int h = 0; h < spineSprites.size(); h++) {
							GameSprite spine = spineSprites.get(h);
							if (getDistance_shot(oGameEffect.getX(),
									oGameEffect.getY(), spine.spineX,
									spine.spineY, spine.hitArray[2],
									spine.hitArray[3], 80))// 定点到敌人的距离
							{
								if (oGameEffect.scaleOrID != spine.id
										&& oGameEffect.attack != 0) {
									spine.injured((int) oGameEffect.attack,0, 7);
									if (oGameEffect.type == 19)
										addToEffect(spine.spineX, spine.spineY,
												19, 0, 1000, GameLayer.top, 1, 0);
									else
										addToEffect(spine.spineX, spine.spineY,
												20, 0, 1000, GameLayer.top, 1, 0);
								}
							}
						}
						for (int h = 0; h < GameMap.mapObjs.size; h++) {
							GameMapObj mapObj = GameMap.mapObjs
									.get(h);
							if (getDistance_shot(oGameEffect.getX(),
									oGameEffect.getY(), mapObj.getX() + mapObj.w
									/ 2, mapObj.getY() - mapObj.h / 2,
									mapObj.hitArray[2], mapObj.hitArray[3], 80)
									&& mapObj.isCanHit) {
								if (oGameEffect.scaleOrID != mapObj.id
										&& oGameEffect.attack != 0) {
									hurtBlock(mapObj, (int) oGameEffect.attack, h);
									if (oGameEffect.type == 19)
										addToEffect(mapObj.getX() + mapObj.w
												/ 2f, mapObj.getY() - mapObj.h
												/ 2f, 19, 0, 1000, GameLayer.top,
												1, 0);
									else
										addToEffect(mapObj.getX() + mapObj.w
												/ 2f, mapObj.getY() - mapObj.h / 2f,
												20, 0, 1000, GameLayer.top, 1, 0);
								}
							}

						}
					}
				}

				GameStage.removeActor(oGameEffect);
				gameEffects.remove(i);
			}
		}
	}
	// ---------------------------------------------------特效end--------------------------------------------

}
