/*
 * Runs the game's screen flow. One object builds every screen once and keeps the current and
 * previous screen ids in static fields. On each switch it disposes the old screen and initialises
 * the new one, and every frame run calls paint, which steps the active screen and then a stamina
 * regeneration clock. Progress is kept in a libGDX Preferences store through matching load and
 * save methods, and save ends by recomputing achievement progress and unlock flags from the
 * counters. getNowTime and deculateTimeYear credit stamina for the wall-clock time that passed
 * since the last saved stamp.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.kbz.Actors.GameAction;
import com.kbz.Sound.GameSound;
import com.kbz.tools.Tools;
import com.me.data.AchieveData;
import com.me.ui.About;
import com.me.ui.Achieve;
import com.me.ui.GameStar;
import com.me.ui.Gift;
import com.me.ui.Help;
import com.me.ui.Liveness;
import com.me.ui.Loading;
import com.me.ui.Logo;
import com.me.ui.Lose;
import com.me.ui.Mission;
import com.me.ui.Opera;
import com.me.ui.Pause;
import com.me.ui.PlayUI;
import com.me.ui.RankIMG;
import com.me.ui.Setup;
import com.me.ui.Shop;
import com.me.ui.ShopJN;
import com.me.ui.ShopLaojia;
import com.me.ui.Sign;
import com.me.ui.StartLoad;
import com.me.ui.Task;
import com.me.ui.TaskJS;
import com.me.ui.Tili;
import com.me.ui.Turn;
import com.me.ui.Win;

import java.util.Calendar;

/**
 * The screens live in static fields so other classes can reach them through the class. me points
 * at the most recently built instance, so building a second canvas would repoint me and replace
 * every screen field.
 */
public class MyGameCanvas extends GameScreen implements GameConstant
{
	public static About about;
	public static Achieve achieve;
	public static GameStar gameStar;
	public static Help help;
	public static ShopLaojia laojia;
	public static Liveness liveness;
	public static Loading loading;
	public static Logo logo;
	public static Lose lose;
	public static Mission mission;
	public static Opera opera;
	public static Pause pause;
	public static PlayUI playUI;
	public static Setup setup;
	public static Shop shop;
	public static ShopJN shopJN;
	public static Sign sign;
	public static StartLoad startLoad;
	public static Task task;
	public static TaskJS taskJs;
	public static Tili tili;
	public static Turn turn;
	
	public static MyGameCanvas me;
	
	/**
	 * gameStatus starts at 999, a value setST treats as no screen yet. gameLastStatus holds the
	 * screen being left: stateDispose reads it, and several stateInit branches test it to decide
	 * whether to rebuild shared screens.
	 */
	public static int gameStatus = 999, gameLastStatus = -1;
	
	/**
	 * isSound and isMusic gate only soundPlay and musicPlay; the close methods ignore them.
	 */
	public static boolean isSound = true, isMusic = true, isGift = false, isGiftNum = false;
	
	/**
	 * Shared player; every play and close call goes through soundID or musicID before reaching it.
	 */
	public static GameSound sound = new GameSound();
	
	/**
	 * Frame counter advanced once per run, and the only clock checkTiliTime uses: it ticks on
	 * every 35th value.
	 */
	public static int curIndex = 0;
	
	protected Group curStateGroup;
	
	public static boolean isStop2 = false;
	
	/**
	 * Opened in init; load and save both dereference it, so they must not run before init.
	 */
	public static Preferences saveData;//保存的数据
	
	/**
	 * Persisted with 10 added on save and 10 subtracted on load, like the diamond, recharge and
	 * rechargeMoney values.
	 */
	public int vouchers = 0;
	
	public float rechargeMoney = 0;//充值花费的钱
	
	/**
	 * Maps a sound type index (callers pass TYPE_SOUND_* constants) to the id handed to GameSound;
	 * valid indices are 0 to 30 for these 31 entries.
	 */
	int[] soundID =
		{
		23,
		24,
		25,
		26,
		39,
		40,
		41,
		42,
		43,
		49,
		49,
		51,
		35,
		36,
		37,
		38,
		50,
		48,
		47,
		46,
		27,
		28,
		29,
		30,
		31,
		32,
		33,
		34,
		52,
		44,
		45,
		};
	/**
	 * Music type indices 0 to 8 map to the same ids, so any index past 8 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	int[] musicID =
		{ 0, 1, 2, 3, 4, 5, 6, 7, 8, };
	
	
	/**
	 * A single touch rectangle spanning 0 to 800 by 0 to 480; dianyuanPause resumes play when a
	 * touch lands in it.
	 */
	int[][] pos1 =
		{
		{ 0, 0, 800, 480 } };
	private int index1 = 0, index2 = 0;
	
	/**
	 * Set by load from the stored flag. On a store without it, load writes and flushes true so
	 * later launches read the saved values.
	 */
	public boolean isFirst = false;//是否已有存档
	AchieveData achieveData = new AchieveData();
	ShopJN jn = new ShopJN();
	RankIMG rankIMG = new RankIMG();
	Calendar calendar = Calendar.getInstance();
	/**
	 * getNowTime fills now* from the clock and last* from Tili's saved stamp. deculateTimeYear
	 * then rewrites the last* copies as it works, so they are scratch values between calls.
	 */
	int nowYear = 0, nowMonth = 0, nowDay = 0, nowHour = 0, nowMinute = 0, lastYear = 2012, lastMonth = 8, lastDay = 20, lastHour = 0, lastMinute = 0;
	
	public boolean isTiliStart = false;
	GameEngine engine;
	/**
	 * playST, not engine, is the instance the play screen initialises, steps and animates.
	 */
	public GameOpen openST;
	private GameEngine playST;
	public Win win;
	public Gift gift;
	
	/**
	 * me is set first so it is non-null while the screens below are constructed; every screen
	 * object exists once the constructor returns.
	 */
	public MyGameCanvas()
	{
		me = this;
		engine = new GameEngine();
		openST = new GameOpen();
		playST = new GameEngine();
		playUI = new PlayUI();
		startLoad = new StartLoad();
		win = new Win();
		mission = new Mission();
		lose = new Lose();
		shopJN = new ShopJN();
		task = new Task();
		taskJs = new TaskJS();
		achieve = new Achieve();
		liveness = new Liveness();
		tili = new Tili();
		shop = new Shop();
		pause = new Pause();
		sign = new Sign();
		laojia = new ShopLaojia();
		setup = new Setup();
		loading = new Loading();
		turn = new Turn();
		help = new Help();
		about = new About();
		gift = new Gift();
		opera = new Opera();
		logo = new Logo();
		gameStar = new GameStar();
	}
	
	/**
	 * Records the screen being left, unless the status is still the 999 start marker, then swaps
	 * screens. The first call from init with ST_LOGO leaves gameLastStatus at -1. A later
	 * setST(ST_MISSION) made while on ST_OPEN stores ST_OPEN as the last status.
	 */
	public void setST(int index)
	{
		if (gameStatus != 999)
			gameLastStatus = gameStatus;
		gameStatus = index;
		stateChange();
	}
	
	/**
	 * Tears down the screen named in gameLastStatus, then builds the one in gameStatus; setST must
	 * have updated both first.
	 */
	public void stateChange()
	{
		stateDispose();
		stateInit();
	}
	
	/**
	 * Several branches test gameLastStatus to avoid rebuilding. The overlay screens (ShopJN,
	 * Achieve, Liveness, Tili, Shop, Laojia, Setup, Turn) call mission.init only when not arriving
	 * from ST_MISSION. paint steps mission under them, and stateDispose has no ST_MISSION case, so
	 * mission is still built when coming from there.
	 */
	public void stateInit()
	{
		addFpsNumber();
		switch (gameStatus)
		{
			case ST_LOGO:
				logo.init();
				break;
			case ST_OPEN:
				mission.moveY_UP_DOWN = 80;
				openST.init();
				break;
			case ST_PLAY:
				mission.moveY_UP_DOWN = 80;
				// Returning from the task-result, pause or lose screens keeps the running round:
				// playST is neither re-initialised nor given the opening effect. stateDispose has
				// no ST_PLAY case, so leaving play never tears it down.
				if (gameLastStatus != ST_TaskJL && gameLastStatus != ST_Pause && gameLastStatus != ST_Lose)
				{
					playST.init();
					openScreenEff(playST.curStateGroup);
				}
				break;
			case ST_STARTLOAD:
				// Entering the loading screen is the one place mission is disposed, since leaving
				// ST_MISSION itself disposes nothing.
				mission.dispose();
				startLoad.init();
				break;
			case ST_MISSION:
				mission.init();
				break;
			case ST_Win:
				// Ranks are grouped 11 to a scene, and the integer division picks which scene
				// music to stop. gameRank 15 gives 1 and closes TYPE_MUSIC_SCENE2, while 44 or
				// more matches no case and closes nothing.
				switch (GameEngine.gameRank / 11)
				{
					case 0:
						musicClose(TYPE_MUSIC_SCENE1);
						break;
					case 1:
						musicClose(TYPE_MUSIC_SCENE2);
						break;
					case 2:
						musicClose(TYPE_MUSIC_SCENE3);
						break;
					case 3:
						musicClose(TYPE_MUSIC_SCENE4);
						break;
					default:
						break;
				}
				soundPlay(TYPE_SOUND_Win);
				win.init();
				break;
			case ST_ShopJN:
				if (gameLastStatus != ST_MISSION)
					mission.init();
				shopJN.init();
				break;
			case ST_Lose:
				// Same 11-per-group music selection as the win branch, followed by the lose sound
				// instead of the win sound.
				switch (GameEngine.gameRank / 11)
				{
					case 0:
						musicClose(TYPE_MUSIC_SCENE1);
						break;
					case 1:
						musicClose(TYPE_MUSIC_SCENE2);
						break;
					case 2:
						musicClose(TYPE_MUSIC_SCENE3);
						break;
					case 3:
						musicClose(TYPE_MUSIC_SCENE4);
						break;
					default:
						break;
				}
				soundPlay(TYPE_SOUND_lose);
				lose.init();
				break;
			case ST_Task:
				// Task can also be opened from play, and then mission is not rebuilt either,
				// although paint still steps mission.run under the task screen.
				if (gameLastStatus != ST_MISSION && gameLastStatus != ST_PLAY)
					mission.init();
				task.init();
				break;
			case ST_TaskJL:
				taskJs.init();
				break;
			case ST_Achieve:
				if (gameLastStatus != ST_MISSION)
					mission.init();
				achieve.init();
				break;
			case ST_Liveness:
				if (gameLastStatus != ST_MISSION)
					mission.init();
				liveness.init();
				break;
			case ST_Tili:
				if (gameLastStatus != ST_MISSION)
					mission.init();
				tili.init();
				break;
			case ST_Shop:
				if (gameLastStatus != ST_MISSION)
					mission.init();
				shop.init();
				break;
			case ST_Pause:
				pause.init();
				break;
			case ST_Sign:
				sign.init();
				break;
			case ST_Laojia:
				if (gameLastStatus != ST_MISSION)
					mission.init();
				laojia.init();
				break;
			case ST_Setup:
				if (gameLastStatus != ST_MISSION)
					mission.init();
				setup.init();
				break;
			case ST_Loading:
				loading.init();
				break;
			case ST_Turn:
				if (gameLastStatus != ST_MISSION)
					mission.init();
				turn.init();
				break;
			case ST_Help:
				help.init();
				break;
			case ST_About:
				about.init();
				break;
			case ST_OPERA:
				opera.init();
				break;
			case ST_GameStar:
				gameStar.init();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Plays only while the sound setting is on; index is a sound type, translated through soundID.
	 */
	public void soundPlay(int index)
	{
		if (isSound)
			sound.playSound(soundID[index]);
	}
	
	public void soundClose(int index)
	{
		sound.closeSound(soundID[index]);
	}
	
	/**
	 * Plays only while the music setting is on; index is a music type, translated through musicID.
	 */
	public void musicPlay(int index)
	{
		if (isMusic)
			sound.playMusic(musicID[index]);
	}
	
	public void musicClose(int index)
	{
		sound.closeMusic(musicID[index]);
	}
	
	public void initStartLoad()
	{
		
	}
	
	public void drawStartLoad()
	{
		
	}
	
	/**
	 * Disposes the screen named by gameLastStatus. ST_PLAY and ST_MISSION have no case, so their
	 * objects keep their state across switches and are reset only by their own init, or for
	 * mission by the ST_STARTLOAD branch of stateInit.
	 */
	public void stateDispose()
	{
		switch (gameLastStatus)
		{
			case ST_LOGO:
				logo.dispose();
				break;
			case ST_OPEN:
				// Before disposing, the opening screen's group gets the closing effect. Its last
				// action clears the group's children once the animation ends; with no group, only
				// a message is printed and dispose still runs.
				if (openST != null)
				{
					if (openST.curStateGroup == null)
					{
						System.out.println("curStaGroup == null");
					}
					else
					{
						closeScreenEff(openST.curStateGroup);
					}
				}
				openST.dispose();
				break;
			case ST_STARTLOAD:
				startLoad.dispose();
				break;
			case ST_Win:
				win.dispose();
				break;
			case ST_ShopJN:
				shopJN.dispose();
				break;
			case ST_Lose:
				lose.dispose();
				break;
			case ST_Task:
				task.dispose();
				break;
			case ST_TaskJL:
				taskJs.dispose();
				break;
			case ST_Achieve:
				achieve.dispose();
				break;
			case ST_Liveness:
				liveness.dispose();
				break;
			case ST_Tili:
				tili.dispose();
				break;
			case ST_Shop:
				shop.dispose();
				break;
			case ST_Pause:
				pause.dispose();
				break;
			case ST_Sign:
				sign.dispose();
				break;
			case ST_Laojia:
				laojia.dispose();
				break;
			case ST_Setup:
				setup.dispose();
				break;
			case ST_Loading:
				loading.dispose();
				break;
			case ST_Turn:
				turn.dispose();
				break;
			case ST_Help:
				help.dispose();
				break;
			case ST_About:
				about.dispose();
				break;
			case ST_OPERA:
				opera.dispose();
				break;
			case ST_GameStar:
				gameStar.dispose();
				break;
			default:
				break;
		}
	}
	
	public void addFpsNumber()
	{
		
	}
	
	/**
	 * Called once per frame by run, it steps only the active screen. Overlay states step mission
	 * first and then the overlay, so the map keeps updating under them.
	 */
	public void paint()
	{
		switch (gameStatus)
		{
			case ST_LOGO:
				logo.run();
				break;
			case ST_OPEN:
				openST.run();
				break;
			case ST_PLAY:
				// While both isStop2 and GameEngine.isStop are set, each frame polls for a touch
				// that clears both. The step loop below runs regardless of these flags.
				if (isStop2)
				{
					if (GameEngine.isStop)
					{
						dianyuanPause();
					}
				}
				// gameSpeed sets how many engine steps happen per frame while ctrl runs once. With
				// 2 the round advances twice per frame; with 0 it does not advance, but ctrl still
				// runs.
				for (int i = 0; i < GameEngine.gameSpeed; i++)
				{
					playST.run();
				}
				playST.ctrl();
				break;
			case ST_STARTLOAD:
				startLoad.run();
				break;
			case ST_MISSION:
				mission.run();
				break;
			case ST_Win:
				win.run();
				break;
			case ST_ShopJN:
				mission.run();
				shopJN.run();
				break;
			case ST_Lose:
				lose.run();
				break;
			case ST_Task:
				mission.run();
				task.run();
				break;
			case ST_TaskJL:
				taskJs.run();
				break;
			case ST_Achieve:
				mission.run();
				achieve.run();
				break;
			case ST_Liveness:
				mission.run();
				liveness.run();
				break;
			case ST_Tili:
				mission.run();
				tili.run();
				break;
			case ST_Shop:
				mission.run();
				shop.run();
				break;
			case ST_Pause:
				pause.run();
				break;
			case ST_Sign:
				sign.run();
				break;
			case ST_Laojia:
				mission.run();
				laojia.run();
				break;
			case ST_Setup:
				mission.run();
				setup.run();
				break;
			case ST_Loading:
				loading.run();
				break;
			case ST_Turn:
				mission.run();
				turn.run();
				break;
			case ST_Help:
				help.run();
				break;
			case ST_About:
				about.run();
				break;
			case ST_OPERA:
				opera.run();
				break;
			case ST_GameStar:
				gameStar.run();
				break;
			default:
				break;
		}
		//处理短信
		if (gift.trickyTime >= 0)
		{
			// trickyTime is a frame countdown that is negative when idle. Starting from 3, it
			// reaches 0 on the fourth frame, sends the message for whatTricky once through
			// GameMain.myMessage, then drops to -1 and stops.
			if (gift.trickyTime == 0)
			{
				GameMain.myMessage.sendSMS(gift.whatTricky);
			}
			gift.trickyTime--;
		}
	}
	
	/**
	 * Resumes play on a fresh touch inside pos1; a held touch does not count, since justTouched is
	 * true only on the frame the touch begins.
	 */
	public void dianyuanPause()
	{
		// Raw pointer coordinates are scaled from the device size stored in GameMain to the
		// SCREEN_WIDTH by SCREEN_HEIGHT space. On a device twice the design width, a touch at x
		// 1000 maps to 500.
		float posX = Gdx.input.getX() * SCREEN_WIDTH / GameMain.sceenWidth;
		float posY = Gdx.input.getY() * SCREEN_HEIGHT / GameMain.sceenHeight;
		if (Gdx.input.justTouched())
		{
			// Index 0 is the only rectangle in pos1, so any touch inside it clears both stop flags
			// at once.
			int point = Mission.getPoint(pos1, posX, posY);
			if (point == 0)
			{
				isStop2 = false;
				GameEngine.isStop = false;
			}
		}
	}
	
	/**
	 * Over half a second the group fades out, turns once and shrinks to nothing about the centre
	 * of the 800 by 480 area, then a final action clears its children. The setAction indices
	 * follow the order the actions were added (0 fade, 1 rotation, 2 scale, 3 the clearing
	 * runnable), so adding or reordering an action means renumbering these groups.
	 */
	public void closeScreenEff(final Group group)
	{
		group.setOrigin(400, 240);
		GameAction.clean();
		GameAction.alpha(0, 0.5f);
		GameAction.rotateBy(360, 0.5f);
		GameAction.scaleTo(0, 0, 0.5f);
		Action isEndAction = Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				group.clear();
			}
		});
		GameAction.addAction(isEndAction);
		GameAction.setAction(new int[]
			{ 0, 1, 2 }, false);
		GameAction.setAction(new int[]
			{ 3 }, false);
		GameAction.startAction(group, true, 1);
	}
	
	/**
	 * Actions 0 and 1 hide and collapse the group instantly. Actions 2 to 4 fade it in, grow it to
	 * full size and turn it once over half a second. Action 5 then removes the group from the
	 * bottom layer; the index groups follow the order the actions were added, as in
	 * closeScreenEff.
	 */
	public void openScreenEff(final Group group)
	{
		group.setOrigin(400, 240);
		GameAction.clean();
		GameAction.alpha(0);
		GameAction.scaleTo(0, 0, 0);
		GameAction.alpha(1, 0.5f);
		GameAction.scaleTo(1, 1, 0.5f);
		GameAction.rotateBy(360, 0.5f);
		Action isEndAction = Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				System.out.println("111111111");
				GameStage.removeActor(GameLayer.bottom, group);
			}
		});
		GameAction.addAction(isEndAction);
		GameAction.setAction(new int[]
			{ 0, 1 }, false);
		GameAction.setAction(new int[]
			{ 2, 3, 4 }, false);
		GameAction.setAction(new int[]
			{ 5 }, true);
		GameAction.startAction(group, true, 1);
	}
	
	/**
	 * Moves every actor from the five stage layers into curStateGroup, bottom first and top last,
	 * so later layers still draw above earlier ones. Each loop ends because scene2d's addActor
	 * detaches an actor from its old parent, so first() yields a new actor every pass until the
	 * layer is empty.
	 */
	public void addAllActor(Group curStateGroup)
	{
		SnapshotArray<Actor> children = GameStage.getLayer(GameLayer.bottom).getChildren();
		while (children.size > 0)
		{
			curStateGroup.addActor(children.first());
		}
		SnapshotArray<Actor> children1 = GameStage.getLayer(GameLayer.map).getChildren();
		while (children1.size > 0)
		{
			curStateGroup.addActor(children1.first());
		}
		SnapshotArray<Actor> children2 = GameStage.getLayer(GameLayer.sprite).getChildren();
		while (children2.size > 0)
		{
			curStateGroup.addActor(children2.first());
		}
		SnapshotArray<Actor> children3 = GameStage.getLayer(GameLayer.ui).getChildren();
		while (children3.size > 0)
		{
			curStateGroup.addActor(children3.first());
		}
		SnapshotArray<Actor> children4 = GameStage.getLayer(GameLayer.top).getChildren();
		while (children4.size > 0)
		{
			curStateGroup.addActor(children4.first());
		}
	}
	
	/**
	 * Entry point: it initialises the tools, opens the preferences store that load and save use,
	 * and enters the logo screen through setST, so the first dispose finds gameLastStatus still at
	 * -1.
	 */
	@Override
	public void init()
	{
		Tools.initTools(true);
		saveData = Gdx.app.getPreferences("lishun");
		System.err.println("MyGameCanvers.init();");
		setST(ST_LOGO);
	}
	
	/**
	 * Reads back the values save writes, but only when the stored isFirst flag is true. The
	 * diamond, voucher and recharge values are stored with 10 added, so 10 is subtracted here: a
	 * stored 35 gives 25 diamonds. Without the flag nothing is read and fields keep their
	 * defaults.
	 */
	public void load()
	{
		isFirst = saveData.getBoolean("isFirst");
		if (isFirst)
		{
			GameEngine.gameDiamond = saveData.getInteger("gameDiamond") - 10;
			vouchers = saveData.getInteger("vouchers") - 10;
			mission.rechargeGet = saveData.getInteger("rechargeGet") - 10;
			rechargeMoney = saveData.getFloat("rechargeMoney") - 10;
			isGift = saveData.getBoolean("isGift");
			// Arrays are read index by index under the same key patterns save uses, so their
			// lengths must match what was saved. Keys never written read as libGDX's defaults,
			// false or 0.
			for (int i = 0; i < shop.isFirst.length; i++)
			{
				shop.isFirst[i] = saveData.getBoolean("shopisFirst" + i);
			}
			gift.isBuy = saveData.getBoolean("giftisBuy");
			gift.is3Tian = saveData.getBoolean("giftis3Tian");
			//获取图片
			for (int i = 0; i < rankIMG.imgOK.length; i++)
			{
				rankIMG.imgOK[i] = saveData.getInteger("imgOK" + i);
			}
			//老家出战状态
			ShopLaojia.laojiaChuZhan = saveData.getInteger("laojiaChuZhan");
			//取成就
			for (int i = 0; i < AchieveData.achieveResult.length; i++)
			{
				AchieveData.achieveResult[i][0] = saveData.getInteger("achieveResult0" + i);
				AchieveData.achieveResult[i][1] = saveData.getInteger("achieveResult1" + i);
				AchieveData.achieveResult[i][2] = saveData.getInteger("achieveResult2" + i);
				AchieveData.achieveResult[i][3] = saveData.getInteger("achieveResult3" + i);
			}
			AchieveData.killBossNum = saveData.getInteger("killBossNum");
			AchieveData.fuhuoNum = saveData.getInteger("fuhuoNum");
			AchieveData.getDiamond = saveData.getInteger("getDiamond");
			AchieveData.takeDiamond = saveData.getInteger("takeDiamond");
			AchieveData.rawardDiamond = saveData.getInteger("rawardDiamond");
			AchieveData.signNum = saveData.getInteger("signNum");
			AchieveData.killSpineNum = saveData.getInteger("killSpineNum");
			AchieveData.killFlySpineNum = saveData.getInteger("killFlySpineNum");
			AchieveData.jnPojiaNum = saveData.getInteger("jnPojiaNum");
			AchieveData.jnBaozhaNum = saveData.getInteger("jnBaozhaNum");
			AchieveData.jnBingNum = saveData.getInteger("jnBingNum");
			AchieveData.jnJiaxueNum = saveData.getInteger("jnJiaxueNum");
			//技能赋值
			ShopJN.jnLv_Pojia = saveData.getInteger("jnLv_Pojia");
			ShopJN.jnLv_Jiaxue = saveData.getInteger("jnLv_Jiaxue");
			ShopJN.jnLv_Baozha = saveData.getInteger("jnLv_Baozha");
			ShopJN.jnLv_Bing = saveData.getInteger("jnLv_Bing");
			ShopJN.jnNum_Jiasu = saveData.getInteger("jnNum_Jiasu");
			ShopJN.jnNum_Jiaxue = saveData.getInteger("jnNum_Jiaxue");
			ShopJN.jnNum_Baozha = saveData.getInteger("jnNum_Baozha");
			ShopJN.jnNum_Bing = saveData.getInteger("jnNum_Bing");
			
			Tili.tiliMax = saveData.getInteger("tiliMax");
			Tili.tiliNum = saveData.getInteger("tiliNum");
			Tili.year = saveData.getInteger("tilitiliyear");
			Tili.month = saveData.getInteger("tilimonth");
			Tili.day = saveData.getInteger("tiliday");
			Tili.hour = saveData.getInteger("tilihuor");
			Tili.minuteCalculate = saveData.getInteger("minuteCalculate");
			System.err.println("体力读取：：：：tiliNum=" + Tili.tiliNum + ";year=" + Tili.year + ";month=" + Tili.month + ";day=" + Tili.day + ";hour=" + Tili.hour + ";tiliminute=" + Tili.minuteCalculate);
			// The countdown restarts at its full value after loading; the saved stamp, not these
			// fields, carries the elapsed time into getNowTime.
			Tili.minute = 5;
			Tili.second = 60;
			//签到信息读取
			Sign.lastYear = saveData.getInteger("lastYear");
			// The date save stored from Sign.now* comes back here as Sign.last*, so after a
			// restart the previous session's date becomes Sign's last date.
			Sign.lastMonth = saveData.getInteger("lastMonth");
			Sign.lastDay = saveData.getInteger("lastDay");
			Sign.signDay = saveData.getInteger("signDay");
			ShopLaojia.laojiaLv_m卖萌 = saveData.getInteger("laojiaLv_m");
			ShopLaojia.laojiaLv_q强壮 = saveData.getInteger("laojiaLv_q");
			ShopLaojia.laojiaLv_x眩晕 = saveData.getInteger("laojiaLv_x");
			ShopLaojia.laojiaLv_w无敌 = saveData.getInteger("laojiaLv_w");
			// Row 0's length bounds all four rows, so each row must have at least that many
			// columns; the keys missionResult1 to missionResult4 hold rows 0 to 3.
			for (int i = 0; i < Mission.missionResult[0].length; i++)
			{
				Mission.missionResult[0][i] = saveData.getInteger("missionResult1" + i);
				Mission.missionResult[1][i] = saveData.getInteger("missionResult2" + i);
				Mission.missionResult[2][i] = saveData.getInteger("missionResult3" + i);
				Mission.missionResult[3][i] = saveData.getInteger("missionResult4" + i);
			}
			mission.isTiyan = saveData.getBoolean("isTiyan");
			
			Liveness.livenessOpenNum = saveData.getInteger("livenessOpenNum");
			Liveness.livenessNum = saveData.getInteger("livenessNum");
			turn.isFree = saveData.getBoolean("turnFree");
			Turn.turnNum = saveData.getInteger("turnNum");
		}
		else
		{
			// Only the flag is written, so on the next launch every other key reads as its
			// default.
			isFirst = true;
			saveData.putBoolean("isFirst", isFirst);
			saveData.flush();
		}
	}
	
	/**
	 * Writes every persisted value, flushes once, then recomputes achievements. The recomputed
	 * achievement results are set after the flush, so they reach storage only on the next save.
	 */
	public void save()
	{
		// The 10 added here must match the 10 load subtracts; changing one side alone shifts every
		// stored balance.
		saveData.putInteger("gameDiamond", GameEngine.gameDiamond + 10);
		saveData.putInteger("vouchers", vouchers + 10);
		saveData.putInteger("rechargeGet", mission.rechargeGet + 10);
		saveData.putFloat("rechargeMoney", rechargeMoney + 10);
		saveData.putBoolean("isGift", isGift);
		for (int i = 0; i < shop.isFirst.length; i++)
		{
			saveData.putBoolean("shopisFirst" + i, shop.isFirst[i]);
		}
		saveData.putBoolean("giftisBuy", gift.isBuy);
		saveData.putBoolean("giftis3Tian", gift.is3Tian);
		saveData.putBoolean("isOpera", opera.isOpera);
		//存图片
		for (int i = 0; i < rankIMG.imgOK.length; i++)
		{
			saveData.putInteger("imgOK" + i, rankIMG.imgOK[i]);
		}
		//老家出战状态
		saveData.putInteger("laojiaChuZhan", ShopLaojia.laojiaChuZhan);
		//存成就
		for (int i = 0; i < AchieveData.achieveResult.length; i++)
		{
			saveData.putInteger("achieveResult0" + i, AchieveData.achieveResult[i][0]);
			saveData.putInteger("achieveResult1" + i, AchieveData.achieveResult[i][1]);
			saveData.putInteger("achieveResult2" + i, AchieveData.achieveResult[i][2]);
			saveData.putInteger("achieveResult3" + i, AchieveData.achieveResult[i][3]);
		}
		saveData.putInteger("killBossNum", AchieveData.killBossNum);
		saveData.putInteger("fuhuoNum", AchieveData.fuhuoNum);
		saveData.putInteger("getDiamond", AchieveData.getDiamond);
		saveData.putInteger("takeDiamond", AchieveData.takeDiamond);
		saveData.putInteger("rawardDiamond", AchieveData.rawardDiamond);
		saveData.putInteger("signNum", AchieveData.signNum);
		saveData.putInteger("killSpineNum", AchieveData.killSpineNum);
		saveData.putInteger("killFlySpineNum", AchieveData.killFlySpineNum);
		saveData.putInteger("jnPojiaNum", AchieveData.jnPojiaNum);
		saveData.putInteger("jnBaozhaNum", AchieveData.jnBaozhaNum);
		saveData.putInteger("jnBingNum", AchieveData.jnBingNum);
		saveData.putInteger("jnJiaxueNum", AchieveData.jnJiaxueNum);
		//技能的存储
		saveData.putInteger("jnLv_Pojia", ShopJN.jnLv_Pojia);
		saveData.putInteger("jnLv_Jiaxue", ShopJN.jnLv_Jiaxue);
		saveData.putInteger("jnLv_Baozha", ShopJN.jnLv_Baozha);
		saveData.putInteger("jnLv_Bing", ShopJN.jnLv_Bing);
		saveData.putInteger("jnNum_Jiasu", ShopJN.jnNum_Jiasu);
		saveData.putInteger("jnNum_Jiaxue", ShopJN.jnNum_Jiaxue);
		saveData.putInteger("jnNum_Baozha", ShopJN.jnNum_Baozha);
		saveData.putInteger("jnNum_Bing", ShopJN.jnNum_Bing);
		//体力的存储
		if (Tili.tiliNum < Tili.tiliMax)
		{
			// Runs only while stamina is below its maximum, so the stamp records the last save
			// made while stamina was still regenerating; getNowTime measures elapsed time from it.
			// DATE and DAY_OF_MONTH are the same Calendar field, so this matches getNowTime's
			// read.
			Tili.year = Calendar.getInstance().get(Calendar.YEAR);
			Tili.month = Calendar.getInstance().get(Calendar.MONTH);
			Tili.day = Calendar.getInstance().get(Calendar.DATE);
			Tili.hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			Tili.minuteCalculate = Calendar.getInstance().get(Calendar.MINUTE);
			saveData.putInteger("tilitiliyear", Tili.year);
			saveData.putInteger("tilimonth", Tili.month);
			saveData.putInteger("tiliday", Tili.day);
			saveData.putInteger("tilihuor", Tili.hour);
			saveData.putInteger("minuteCalculate", Tili.minuteCalculate);
		}
		saveData.putInteger("tiliMax", Tili.tiliMax);
		saveData.putInteger("tiliNum", Tili.tiliNum);
		//签到存储
		saveData.putInteger("lastYear", Sign.nowYear);
		// The current sign date (Sign.now*) is stored under the last* keys, which load reads into
		// Sign.last*.
		saveData.putInteger("lastMonth", Sign.nowMonth);
		saveData.putInteger("lastDay", Sign.nowDay);
		saveData.putInteger("signDay", Sign.signDay);
		saveData.putInteger("laojiaLv_m", ShopLaojia.laojiaLv_m卖萌);
		saveData.putInteger("laojiaLv_q", ShopLaojia.laojiaLv_q强壮);
		saveData.putInteger("laojiaLv_x", ShopLaojia.laojiaLv_x眩晕);
		saveData.putInteger("laojiaLv_w", ShopLaojia.laojiaLv_w无敌);
		for (int i = 0; i < Mission.missionResult[0].length; i++)
		{
			saveData.putInteger("missionResult1" + i, Mission.missionResult[0][i]);
			saveData.putInteger("missionResult2" + i, Mission.missionResult[1][i]);
			saveData.putInteger("missionResult3" + i, Mission.missionResult[2][i]);
			saveData.putInteger("missionResult4" + i, Mission.missionResult[3][i]);
		}
		saveData.putBoolean("isTiyan", mission.isTiyan);
		
		saveData.putInteger("livenessOpenNum", Liveness.livenessOpenNum);
		saveData.putInteger("livenessNum", Liveness.livenessNum);
		saveData.putBoolean("turnFree", turn.isFree);
		saveData.putInteger("turnNum", Turn.turnNum);
		saveData.flush();
		// Runs after the flush, see above; it reads the counters and levels the save just wrote.
		daculateAchieve();
	}
	
	//游戏成就计算
	public void daculateAchieve()
	{
		// Counts mission cells whose result equals 7, and records per-row progress in achievement
		// rows from 34 on, one per mission row. Each later achievement row n gets progress in
		// column 0, capped at the target achieveData[n][2], and a flag in column 1 that moves from
		// 0 to 1 once its condition holds. Nothing here sets a flag back to 0.
		int num = 0;
		for (int i = 0; i < Mission.missionResult.length; i++)
		{
			for (int j = 0; j < Mission.missionResult[i].length; j++)
			{
				if (Mission.missionResult[i][j] == 7)
				{
					num++;
				}
				// While a row's achievement is unflagged, each cell with a result of 0 or more
				// overwrites its progress with a running number, 11 to a row: row 1, column 3
				// gives 1*11+3+1 = 15. A value at column 10 also flags it, so later saves leave
				// that row alone.
				if (Mission.missionResult[i][j] >= 0 && AchieveData.achieveResult[i + 34][1] == 0)
				{
					AchieveData.achieveResult[i + 34][0] = i * 11 + j + 1;
					if (j == 10)
					{
						AchieveData.achieveResult[i + 34][1] = 1;
					}
				}
			}
		}
		AchieveData.achieveResult[0][0] = num >= AchieveData.achieveData[0][2] ? AchieveData.achieveData[0][2] : num;
		AchieveData.achieveResult[1][0] = num >= AchieveData.achieveData[1][2] ? AchieveData.achieveData[1][2] : num;
		AchieveData.achieveResult[2][0] = num >= AchieveData.achieveData[2][2] ? AchieveData.achieveData[2][2] : num;
		AchieveData.achieveResult[3][0] = num >= AchieveData.achieveData[3][2] ? AchieveData.achieveData[3][2] : num;
		AchieveData.achieveResult[4][0] = num >= AchieveData.achieveData[4][2] ? AchieveData.achieveData[4][2] : num;
		// Tiers are tested from highest to lowest in an else-if chain, so one call flags at most
		// one of rows 0 to 4. With num past all five targets and none flagged, this call flags row
		// 4 only, and later saves flag the lower rows one at a time.
		if (num >= AchieveData.achieveData[4][2] && AchieveData.achieveResult[4][1] == 0)
		{
			AchieveData.achieveResult[4][1] = 1;
		}
		else if (num >= AchieveData.achieveData[3][2] && AchieveData.achieveResult[3][1] == 0)
		{
			AchieveData.achieveResult[3][1] = 1;
		}
		else if (num >= AchieveData.achieveData[2][2] && AchieveData.achieveResult[2][1] == 0)
		{
			AchieveData.achieveResult[2][1] = 1;
		}
		else if (num >= AchieveData.achieveData[1][2] && AchieveData.achieveResult[1][1] == 0)
		{
			AchieveData.achieveResult[1][1] = 1;
		}
		else if (num >= AchieveData.achieveData[0][2] && AchieveData.achieveResult[0][1] == 0)
		{
			AchieveData.achieveResult[0][1] = 1;
		}
		
		//击败boss
		Achieve.achieveResult[5][0] = Achieve.killBossNum >= AchieveData.achieveData[5][2] ? AchieveData.achieveData[5][2] : Achieve.killBossNum;
		Achieve.achieveResult[6][0] = Achieve.killBossNum >= AchieveData.achieveData[6][2] ? AchieveData.achieveData[6][2] : Achieve.killBossNum;
		Achieve.achieveResult[7][0] = Achieve.killBossNum >= AchieveData.achieveData[7][2] ? AchieveData.achieveData[7][2] : Achieve.killBossNum;
		// From here each counter is read from Achieve. Flags use literal thresholds (1, 10 and 100
		// for bosses) while progress is capped at the table's targets, so the two must agree for a
		// full bar to coincide with its flag.
		if (Achieve.killBossNum >= 1)
		{
			if (Achieve.achieveResult[5][1] == 0)
				Achieve.achieveResult[5][1] = 1;
		}
		if (Achieve.killBossNum >= 10)
		{
			if (Achieve.achieveResult[6][1] == 0)
				Achieve.achieveResult[6][1] = 1;
		}
		if (Achieve.killBossNum >= 100)
		{
			if (Achieve.achieveResult[7][1] == 0)
				Achieve.achieveResult[7][1] = 1;
		}
		//复活
		Achieve.achieveResult[8][0] = Achieve.fuhuoNum >= AchieveData.achieveData[8][2] ? AchieveData.achieveData[8][2] : Achieve.fuhuoNum;
		Achieve.achieveResult[9][0] = Achieve.fuhuoNum >= AchieveData.achieveData[9][2] ? AchieveData.achieveData[9][2] : Achieve.fuhuoNum;
		Achieve.achieveResult[10][0] = Achieve.fuhuoNum >= AchieveData.achieveData[10][2] ? AchieveData.achieveData[10][2] : Achieve.fuhuoNum;
		if (Achieve.fuhuoNum >= 1)
		{
			if (Achieve.achieveResult[8][1] == 0)
				Achieve.achieveResult[8][1] = 1;
		}
		if (Achieve.fuhuoNum >= 10)
		{
			if (Achieve.achieveResult[9][1] == 0)
				Achieve.achieveResult[9][1] = 1;
		}
		if (Achieve.fuhuoNum >= 100)
		{
			if (Achieve.achieveResult[10][1] == 0)
				Achieve.achieveResult[10][1] = 1;
		}
		//获取钻石
		Achieve.achieveResult[11][0] = Achieve.getDiamond >= AchieveData.achieveData[11][2] ? AchieveData.achieveData[11][2] : Achieve.getDiamond;
		Achieve.achieveResult[12][0] = Achieve.getDiamond >= AchieveData.achieveData[12][2] ? AchieveData.achieveData[12][2] : Achieve.getDiamond;
		Achieve.achieveResult[13][0] = Achieve.getDiamond >= AchieveData.achieveData[13][2] ? AchieveData.achieveData[13][2] : Achieve.getDiamond;
		if (Achieve.getDiamond >= 100)
		{
			if (Achieve.achieveResult[11][1] == 0)
				Achieve.achieveResult[11][1] = 1;
		}
		if (Achieve.getDiamond >= 3000)
		{
			if (Achieve.achieveResult[12][1] == 0)
				Achieve.achieveResult[12][1] = 1;
		}
		if (Achieve.getDiamond >= 10000)
		{
			if (Achieve.achieveResult[13][1] == 0)
				Achieve.achieveResult[13][1] = 1;
		}
		//使用钻石
		Achieve.achieveResult[14][0] = Achieve.takeDiamond >= AchieveData.achieveData[14][2] ? AchieveData.achieveData[14][2] : Achieve.takeDiamond;
		Achieve.achieveResult[15][0] = Achieve.takeDiamond >= AchieveData.achieveData[15][2] ? AchieveData.achieveData[15][2] : Achieve.takeDiamond;
		Achieve.achieveResult[16][0] = Achieve.takeDiamond >= AchieveData.achieveData[16][2] ? AchieveData.achieveData[16][2] : Achieve.takeDiamond;
		if (Achieve.takeDiamond >= 100)
		{
			if (Achieve.achieveResult[14][1] == 0)
				Achieve.achieveResult[14][1] = 1;
		}
		if (Achieve.takeDiamond >= 1000)
		{
			if (Achieve.achieveResult[15][1] == 0)
				Achieve.achieveResult[15][1] = 1;
		}
		if (Achieve.takeDiamond >= 10000)
		{
			if (Achieve.achieveResult[16][1] == 0)
				Achieve.achieveResult[16][1] = 1;
		}
		//领取钻石
		Achieve.achieveResult[19][0] = Achieve.rawardDiamond >= AchieveData.achieveData[19][2] ? AchieveData.achieveData[19][2] : Achieve.rawardDiamond;
		if (Achieve.rawardDiamond >= 100)
		{
			if (Achieve.achieveResult[19][1] == 0)
				Achieve.achieveResult[19][1] = 1;
		}
		//攒体力
		Achieve.achieveResult[17][0] = Tili.tiliNum > Achieve.achieveResult[17][0] ? (Tili.tiliNum >= AchieveData.achieveData[17][2] ? AchieveData.achieveData[17][2] : Tili.tiliNum) : Achieve.achieveResult[17][0];
		Achieve.achieveResult[18][0] = Tili.tiliNum > Achieve.achieveResult[18][0] ? (Tili.tiliNum >= AchieveData.achieveData[18][2] ? AchieveData.achieveData[18][2] : Tili.tiliNum) : Achieve.achieveResult[18][0];
		if (Tili.tiliNum >= 10)
		{
			if (Achieve.achieveResult[17][1] == 0)
				Achieve.achieveResult[17][1] = 1;
		}
		if (Tili.tiliNum >= 20)
		{
			if (Achieve.achieveResult[18][1] == 0)
				Achieve.achieveResult[18][1] = 1;
		}
		//签到天数
		Achieve.achieveResult[20][0] = Achieve.signNum >= AchieveData.achieveData[20][2] ? AchieveData.achieveData[20][2] : Achieve.signNum;
		Achieve.achieveResult[21][0] = Achieve.signNum >= AchieveData.achieveData[21][2] ? AchieveData.achieveData[21][2] : Achieve.signNum;
		if (Achieve.signNum >= 7)
		{
			if (Achieve.achieveResult[20][1] == 0)
				Achieve.achieveResult[20][1] = 1;
		}
		if (Achieve.signNum >= 14)
		{
			if (Achieve.achieveResult[21][1] == 0)
				Achieve.achieveResult[21][1] = 1;
		}
		//老家卖萌升级
		Achieve.achieveResult[22][0] = ShopLaojia.laojiaLv_m卖萌 >= AchieveData.achieveData[22][2] ? AchieveData.achieveData[22][2] : ShopLaojia.laojiaLv_m卖萌;
		Achieve.achieveResult[23][0] = ShopLaojia.laojiaLv_m卖萌 >= AchieveData.achieveData[23][2] ? AchieveData.achieveData[23][2] : ShopLaojia.laojiaLv_m卖萌;
		if (ShopLaojia.laojiaLv_m卖萌 >= 5)
		{
			if (Achieve.achieveResult[22][1] == 0)
				Achieve.achieveResult[22][1] = 1;
		}
		if (ShopLaojia.laojiaLv_m卖萌 >= 10)
		{
			if (Achieve.achieveResult[23][1] == 0)
				Achieve.achieveResult[23][1] = 1;
		}
		//老家眩晕升级
		Achieve.achieveResult[24][0] = ShopLaojia.laojiaLv_x眩晕 >= 0 ? AchieveData.achieveData[24][2] : 0;
		Achieve.achieveResult[25][0] = ShopLaojia.laojiaLv_x眩晕 >= AchieveData.achieveData[25][2] ? AchieveData.achieveData[25][2] : ShopLaojia.laojiaLv_x眩晕;
		Achieve.achieveResult[26][0] = ShopLaojia.laojiaLv_x眩晕 >= AchieveData.achieveData[26][2] ? AchieveData.achieveData[26][2] : ShopLaojia.laojiaLv_x眩晕;
		if (ShopLaojia.laojiaLv_x眩晕 == -1)
		{
			Achieve.achieveResult[24][0] = 0;
			Achieve.achieveResult[25][0] = 0;
			Achieve.achieveResult[26][0] = 0;
		}
		if (ShopLaojia.laojiaLv_x眩晕 >= 0)
		{
			if (Achieve.achieveResult[24][1] == 0)
				Achieve.achieveResult[24][1] = 1;
		}
		if (ShopLaojia.laojiaLv_x眩晕 >= 5)
		{
			if (Achieve.achieveResult[25][1] == 0)
				Achieve.achieveResult[25][1] = 1;
		}
		if (ShopLaojia.laojiaLv_x眩晕 >= 10)
		{
			if (Achieve.achieveResult[26][1] == 0)
				Achieve.achieveResult[26][1] = 1;
		}
		//老家强壮升级
		Achieve.achieveResult[27][0] = ShopLaojia.laojiaLv_q强壮 >= 0 ? AchieveData.achieveData[27][2] : 0;
		Achieve.achieveResult[28][0] = ShopLaojia.laojiaLv_q强壮 >= AchieveData.achieveData[28][2] ? AchieveData.achieveData[28][2] : ShopLaojia.laojiaLv_q强壮;
		Achieve.achieveResult[29][0] = ShopLaojia.laojiaLv_q强壮 >= AchieveData.achieveData[29][2] ? AchieveData.achieveData[29][2] : ShopLaojia.laojiaLv_q强壮;
		if (ShopLaojia.laojiaLv_q强壮 == -1)
		{
			Achieve.achieveResult[27][0] = 0;
			Achieve.achieveResult[28][0] = 0;
			Achieve.achieveResult[29][0] = 0;
		}
		if (ShopLaojia.laojiaLv_q强壮 >= 0)
		{
			if (Achieve.achieveResult[27][1] == 0)
				Achieve.achieveResult[27][1] = 1;
		}
		if (ShopLaojia.laojiaLv_q强壮 >= 5)
		{
			if (Achieve.achieveResult[28][1] == 0)
				Achieve.achieveResult[28][1] = 1;
		}
		if (ShopLaojia.laojiaLv_q强壮 >= 10)
		{
			if (Achieve.achieveResult[29][1] == 0)
				Achieve.achieveResult[29][1] = 1;
		}
		//老家无敌升级
		Achieve.achieveResult[30][0] = ShopLaojia.laojiaLv_w无敌 >= 0 ? AchieveData.achieveData[30][2] : 0;
		Achieve.achieveResult[31][0] = ShopLaojia.laojiaLv_w无敌 >= AchieveData.achieveData[31][2] ? AchieveData.achieveData[31][2] : ShopLaojia.laojiaLv_w无敌;
		Achieve.achieveResult[32][0] = ShopLaojia.laojiaLv_w无敌 >= AchieveData.achieveData[32][2] ? AchieveData.achieveData[32][2] : ShopLaojia.laojiaLv_w无敌;
		if (ShopLaojia.laojiaLv_w无敌 == -1)
		{
			Achieve.achieveResult[30][0] = 0;
			Achieve.achieveResult[31][0] = 0;
			Achieve.achieveResult[32][0] = 0;
		}
		if (ShopLaojia.laojiaLv_w无敌 >= 0)
		{
			if (Achieve.achieveResult[30][1] == 0)
				Achieve.achieveResult[30][1] = 1;
		}
		if (ShopLaojia.laojiaLv_w无敌 >= 5)
		{
			if (Achieve.achieveResult[31][1] == 0)
				Achieve.achieveResult[31][1] = 1;
		}
		if (ShopLaojia.laojiaLv_w无敌 >= 10)
		{
			if (Achieve.achieveResult[32][1] == 0)
				Achieve.achieveResult[32][1] = 1;
		}
		//收集全部宠物
		Achieve.achieveResult[33][0] = (ShopLaojia.laojiaLv_m卖萌 >= 0 ? 1 : 0) + (ShopLaojia.laojiaLv_x眩晕 >= 0 ? 1 : 0) + (ShopLaojia.laojiaLv_q强壮 >= 0 ? 1 : 0) + (ShopLaojia.laojiaLv_w无敌 >= 0 ? 1 : 0);
		// Row 33 counts how many of the four levels are 0 or more, so only all four together set
		// its flag.
		if (Achieve.achieveResult[33][0] >= 4)
		{
			if (Achieve.achieveResult[33][1] == 0)
				Achieve.achieveResult[33][1] = 1;
		}
		//消灭怪物
		Achieve.achieveResult[39][0] = Achieve.killSpineNum >= AchieveData.achieveData[39][2] ? AchieveData.achieveData[39][2] : Achieve.killSpineNum;
		Achieve.achieveResult[40][0] = Achieve.killSpineNum >= AchieveData.achieveData[40][2] ? AchieveData.achieveData[40][2] : Achieve.killSpineNum;
		Achieve.achieveResult[41][0] = Achieve.killSpineNum >= AchieveData.achieveData[41][2] ? AchieveData.achieveData[41][2] : Achieve.killSpineNum;
		Achieve.achieveResult[42][0] = Achieve.killSpineNum >= AchieveData.achieveData[42][2] ? AchieveData.achieveData[42][2] : Achieve.killSpineNum;
		// Here the thresholds are tested on the capped progress rather than the raw counter, so
		// each target in achieveData for these rows must be at least its literal threshold for the
		// flag to be reachable.
		if (Achieve.achieveResult[39][0] >= 100)
		{
			if (Achieve.achieveResult[39][1] == 0)
				Achieve.achieveResult[39][1] = 1;
		}
		if (Achieve.achieveResult[40][0] >= 5000)
		{
			if (Achieve.achieveResult[40][1] == 0)
				Achieve.achieveResult[40][1] = 1;
		}
		if (Achieve.achieveResult[41][0] >= 50000)
		{
			if (Achieve.achieveResult[41][1] == 0)
				Achieve.achieveResult[41][1] = 1;
		}
		if (Achieve.achieveResult[42][0] >= 100000)
		{
			if (Achieve.achieveResult[42][1] == 0)
				Achieve.achieveResult[42][1] = 1;
		}
		//消灭飞行怪物
		Achieve.achieveResult[43][0] = Achieve.killFlySpineNum >= AchieveData.achieveData[43][2] ? AchieveData.achieveData[43][2] : Achieve.killFlySpineNum;
		if (Achieve.achieveResult[43][0] >= 1000)
		{
			if (Achieve.achieveResult[43][1] == 0)
				Achieve.achieveResult[43][1] = 1;
		}
		//	暴炸的成就
		Achieve.achieveResult[44][0] = Achieve.jnBaozhaNum >= AchieveData.achieveData[44][2] ? AchieveData.achieveData[44][2] : Achieve.jnBaozhaNum;
		Achieve.achieveResult[45][0] = Achieve.jnBaozhaNum >= AchieveData.achieveData[45][2] ? AchieveData.achieveData[45][2] : Achieve.jnBaozhaNum;
		Achieve.achieveResult[46][0] = Achieve.jnBaozhaNum >= AchieveData.achieveData[46][2] ? AchieveData.achieveData[46][2] : Achieve.jnBaozhaNum;
		if (Achieve.achieveResult[44][0] >= 10)
		{
			if (Achieve.achieveResult[44][1] == 0)
				Achieve.achieveResult[44][1] = 1;
		}
		if (Achieve.achieveResult[45][0] >= 50)
		{
			if (Achieve.achieveResult[45][1] == 0)
				Achieve.achieveResult[45][1] = 1;
		}
		if (Achieve.achieveResult[46][0] >= 100)
		{
			if (Achieve.achieveResult[46][1] == 0)
				Achieve.achieveResult[46][1] = 1;
		}
		//加血的成就
		Achieve.achieveResult[47][0] = Achieve.jnJiaxueNum >= AchieveData.achieveData[47][2] ? AchieveData.achieveData[47][2] : Achieve.jnJiaxueNum;
		Achieve.achieveResult[48][0] = Achieve.jnJiaxueNum >= AchieveData.achieveData[48][2] ? AchieveData.achieveData[48][2] : Achieve.jnJiaxueNum;
		Achieve.achieveResult[49][0] = Achieve.jnJiaxueNum >= AchieveData.achieveData[49][2] ? AchieveData.achieveData[49][2] : Achieve.jnJiaxueNum;
		if (Achieve.achieveResult[47][0] >= 10)
		{
			if (Achieve.achieveResult[47][1] == 0)
				Achieve.achieveResult[47][1] = 1;
		}
		if (Achieve.achieveResult[48][0] >= 50)
		{
			if (Achieve.achieveResult[48][1] == 0)
				Achieve.achieveResult[48][1] = 1;
		}
		if (Achieve.achieveResult[49][0] >= 100)
		{
			if (Achieve.achieveResult[49][1] == 0)
				Achieve.achieveResult[49][1] = 1;
		}
		//兵的成就
		Achieve.achieveResult[50][0] = Achieve.jnBingNum >= AchieveData.achieveData[50][2] ? AchieveData.achieveData[50][2] : Achieve.jnBingNum;
		Achieve.achieveResult[51][0] = Achieve.jnBingNum >= AchieveData.achieveData[51][2] ? AchieveData.achieveData[51][2] : Achieve.jnBingNum;
		Achieve.achieveResult[52][0] = Achieve.jnBingNum >= AchieveData.achieveData[52][2] ? AchieveData.achieveData[52][2] : Achieve.jnBingNum;
		if (Achieve.achieveResult[50][0] >= 10)
		{
			if (Achieve.achieveResult[50][1] == 0)
				Achieve.achieveResult[50][1] = 1;
		}
		if (Achieve.achieveResult[51][0] >= 50)
		{
			if (Achieve.achieveResult[51][1] == 0)
				Achieve.achieveResult[51][1] = 1;
		}
		if (Achieve.achieveResult[52][0] >= 100)
		{
			if (Achieve.achieveResult[52][1] == 0)
				Achieve.achieveResult[52][1] = 1;
		}
		//破甲的成就
		Achieve.achieveResult[53][0] = Achieve.jnPojiaNum >= AchieveData.achieveData[53][2] ? AchieveData.achieveData[53][2] : Achieve.jnPojiaNum;
		Achieve.achieveResult[54][0] = Achieve.jnPojiaNum >= AchieveData.achieveData[54][2] ? AchieveData.achieveData[54][2] : Achieve.jnPojiaNum;
		Achieve.achieveResult[55][0] = Achieve.jnPojiaNum >= AchieveData.achieveData[55][2] ? AchieveData.achieveData[55][2] : Achieve.jnPojiaNum;
		if (Achieve.achieveResult[53][0] >= 10)
		{
			if (Achieve.achieveResult[53][1] == 0)
				Achieve.achieveResult[53][1] = 1;
		}
		if (Achieve.achieveResult[54][0] >= 50)
		{
			if (Achieve.achieveResult[54][1] == 0)
				Achieve.achieveResult[54][1] = 1;
		}
		if (Achieve.achieveResult[55][0] >= 100)
		{
			if (Achieve.achieveResult[55][1] == 0)
				Achieve.achieveResult[55][1] = 1;
		}
	}
	
	/**
	 * Per-frame entry: paint the active screen, advance curIndex, then tick the stamina clock
	 * against the new frame number.
	 */
	@Override
	public void run()
	{
		paint();
		curIndex++;
		checkTiliTime();
	}
	
	@Override
	public void dispose()
	{
		
	}
	
	/**
	 * Captures the current clock into now* and copies Tili's saved stamp into last*, then credits
	 * stamina for the gap. Months are Calendar's 0-based values on both sides, so the parts
	 * compare directly.
	 */
	public void getNowTime()
	{
		// A fresh instance is needed because deculateTimeYear takes its time difference from this
		// calendar, not from the one built with the object.
		calendar = Calendar.getInstance();
		nowYear = calendar.get(Calendar.YEAR);
		nowMonth = calendar.get(Calendar.MONTH);
		nowDay = calendar.get(Calendar.DAY_OF_MONTH);
		nowHour = calendar.get(Calendar.HOUR_OF_DAY);
		nowMinute = calendar.get(Calendar.MINUTE);
		lastYear = Tili.year;
		lastMonth = Tili.month;
		lastDay = Tili.day;
		lastHour = Tili.hour;
		lastMinute = Tili.minuteCalculate;
		System.err.println("体力计算：：：：tiliNum=" + Tili.tiliNum + ";year=" + Tili.year + ";month=" + Tili.month + ";day=" + Tili.day + ";hour=" + Tili.hour + ";tiliminute=" + Tili.minuteCalculate);
		System.err.println("当前时间：：：：tiliNum=" + Tili.tiliNum + ";nowYear=" + nowYear + ";nowMonth=" + nowMonth + ";nowDay=" + nowDay + ";nowHour=" + nowHour + ";nowMinute=" + nowMinute);
		deculateTimeYear();
	}
	
	/**
	 * Credits one stamina point for each whole 6 minutes between the stamp and now, capped at
	 * tiliMax. The minute countdown is then set from the leftover minutes (elapsed % 6, with 0
	 * mapped to 5).
	 */
	public void deculateTimeYear()
	{
		// A stamp from an earlier day counts the hours of the days since then, so the elapsed time
		// earns stamina as on the same day.
		Calendar last = Calendar.getInstance();
		// last carries the stamp's date but the current hour and minute, so the millisecond gap is
		// whole days. Rounding absorbs the seconds and milliseconds each getInstance picked up.
		last.set(lastYear, lastMonth, lastDay, nowHour, nowMinute);
		int days = (int) Math.round((calendar.getTimeInMillis() - last.getTimeInMillis()) / 86400000.0);
		if (days > 0)
		{
			// Stamp at 22:10 yesterday, now 01:30: days is 1, lastHour becomes 22 - 24 = -2 and
			// the date parts become today. The elapsed time below is (1 - (-2)) * 60 + 30 - 10 =
			// 200 minutes, 33 points with 2 left over.
			lastHour -= days * 24;
			lastYear = nowYear;
			lastMonth = nowMonth;
			lastDay = nowDay;
		}
		// After that rewrite, or when the stamp is from today, all three date parts are equal and
		// this branch runs.
		if (lastYear >= nowYear && lastMonth >= nowMonth && lastDay >= nowDay)
		{
			// When the stamp's hour is more than one ahead of the current hour, stamina is set to
			// the maximum instead of counted.
			if (lastHour - nowHour > 1)
			{
				if (Tili.tiliNum <= Tili.tiliMax)
				{
					Tili.tiliNum = Tili.tiliMax;
					System.err.println("deculateTimeYear()::体力复原******tili.tiliMax=" + Tili.tiliMax);
				}
			}
			else
			{
				int num = ((nowHour - lastHour) * 60 + nowMinute - lastMinute) / 6;
				// The <= test leaves stamina already above the maximum untouched; otherwise the
				// credit is added and capped at tiliMax.
				if (Tili.tiliNum <= Tili.tiliMax)
				{
					Tili.tiliNum = Tili.tiliNum + num;
					if (Tili.tiliNum >= Tili.tiliMax)
					{
						Tili.tiliNum = Tili.tiliMax;
						System.err.println("deculateTimeYear()::体力复原------tili.tiliMax=" + Tili.tiliMax);
					}
				}
				if (Tili.tiliNum < Tili.tiliMax)
				{
					// Only while still below the maximum do the leftover minutes seed the
					// countdown, with an exact multiple of 6 mapped to a full 5; second restarts
					// at 60.
					Tili.minute = ((nowHour - lastHour) * 60 + nowMinute - lastMinute) % 6;
					if (((nowHour - lastHour) * 60 + nowMinute - lastMinute) % 6 == 0)
					{
						Tili.minute = 5;
					}
					Tili.second = 60;
					System.err.println("deculateTimeYear()::体力未复原======tili.minute=" + Tili.minute);
				}
			}
		}
		
		//当前时间大于活动的结束时间
		if (gift.is3Tian == false)
		{
			if (nowYear >= 2015 && nowMonth >= 2 && nowDay >= 19 && nowHour >= 0)
			{
				gift.is3Tian = true;
				me.save();
			}
		}
	}
	
	/**
	 * Ticks on every 35th frame while stamina is below its maximum. second counts from 60 down,
	 * and going below 0 resets it to 60 and lowers minute. When minute goes below 0 it resets to
	 * 5, stamina rises by one and the game saves, so from a freshly reset countdown one point
	 * takes 6 × 61 = 366 ticks, or 12810 frames.
	 */
	public void checkTiliTime()//体力自动恢复
	{
		if (Tili.tiliNum < Tili.tiliMax)
		{
			if (curIndex % 35 == 0)
			{
				Tili.second--;
				if (Tili.second == -1)
				{
					Tili.second = 60;
					Tili.minute--;
					if (Tili.minute == -1)
					{
						Tili.minute = 5;
						Tili.tiliNum++;
						System.out.println("save:::::::::::::::::::>>");
						save();
					}
				}
			}
		}
		else
		{
			// At or above the maximum the countdown is held at its reset values, so regeneration
			// starts from a full interval once stamina drops.
			if (Tili.minute != 5 || Tili.second != 60)
			{
				Tili.minute = 5;
				Tili.second = 60;
			}
		}
	}
	
}
