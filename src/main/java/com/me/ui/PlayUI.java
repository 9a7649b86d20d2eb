/*
 * Builds and drives the in-level display: a top bar with money, diamonds, the wave count or boss
 * timer, and pause, menu and speed buttons; a bottom bar of four consumable skills; task markers;
 * and timed banners. init() reads GameEngine.gameMode, gameRank and the wave data to decide which
 * actors to create, so those must be set before it runs. run() is then called once per frame and
 * advances the static counter curIndex, which sequences a countdown (frames 5–100), direction
 * arrows (110–169) and an optional rank image. Touch handlers act only once curIndex passes 100,
 * and dispose() resets the shared counters before the next level.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameDatabase.DatabasePaotai;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.GameSprites.GameTower;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Particle.GameParticle;

public class PlayUI implements GameConstant{	
	/**
	 * Boss health read by the boss bar in run(); -1 means no value yet, and dispose() puts it back
	 * to -1.
	 */
	public static int bossHp = -1;//boss血量
	public static int bossHp_Max = -1;//boss最大血量
	public PlayUI() {
	}
	/**
	 * Only its jnLvHitNum tables are read, in initJN().
	 */
	ShopJN jn = new ShopJN();
	/**
	 * bossORputong() zeroes this used count, and run() raises it as timeBoss falls.
	 */
	public static int timeBossLe;//boss使用过的时间
	public static int timeBoss;//boss剩余时间
	
	/**
	 * A 257 × 27 clip image whose visible width is cut to the share of boss health left.
	 */
	public ActorClipImage bossXueTiao;//boss血条
	/**
	 * Frame counter for the boss timer; it only advances in boss mode, after frame 175 and while
	 * the engine is not paused.
	 */
	int index;	
	//上面的所有小图标
	ActorImage playUI_caidan;//菜单
	ActorImage playUI_stop1;//暂停
	ActorImage playUI_stop2;//向前
	ActorImage playUI_sudu;//加速
	ActorImage playUI_menu;//上UI
	ActorImage jiasuX;//加速X	
	ActorNum gold;//钱
	ActorNum diamond;//钻石
	ActorNum jiasu;//加速数值
	ActorNum boshu1;//波数1
	ActorNum boshu2;//波数2
	ActorNum boshu3;//波数3
	ActorImage bossIcon1;
	ActorImage bossIcon2;
	ActorNum bossTime;
	ActorImage bossTimeS;

	/**
	 * Hit counts for the skills, copied from ShopJN's level tables by initJN().
	 */
	public static int pojiaNum = 0;
	public static int baozhaNum = 0;
	public static int bingNum = 0;
	public static int jiaxueNum = 0;
	public static final int jnPrice = 10;
	/**
	 * Shared frame counter for the level. run() adds one per frame unless a rank image is pending,
	 * and every touch handler ignores input until it exceeds 100, which is when ui123Go() finishes
	 * the countdown.
	 */
	public static int curIndex = 0;
	/**
	 * Banner flags consumed by uiTishi(); isLastGroup clears itself after 50 frames, and isBoss
	 * waits until it has cleared.
	 */
	public static boolean isDecuration = false;
	public static boolean isLastGroup = false;//是否是最后一波
	public static boolean isBoss=false;//是否是BOSS来了
	ActorImage jnban;//前面的技能板
	ActorImage jnpojia;//技能破甲
	ActorImage jnbaozha;//技能爆炸
	ActorImage jnbing;//技能冰冻
	ActorImage jnjiaxue;//技能加血
	ActorImage jnjiaxueZheBan;//技能加血遮罩
	public GameParticle pBossCome;//BOSS来了
	
	ActorImage[] playUI123 = new ActorImage[5];

	ActorImage taskTishiBan1;//任务提示板
	ActorImage[] taskTishiBan2 = new ActorImage[3];//三个任务提示底
	ActorImage[] taskTishiYes = new ActorImage[3];//三个任务提示对
	ActorImage[] taskTishiNo = new ActorImage[3];//三个任务提示错

	/**
	 * Cooldown masks, one per skill slot, whose visible height shrinks from 61 px as the remaining
	 * cooldown falls.
	 */
	ActorClipImage[] jnmengban = new ActorClipImage[4];
	ActorImage[] jnNumBan = new ActorImage[4];
	ActorNum[] jnNum = new ActorNum[4];
	/**
	 * While true, run() stops advancing curIndex, so every frame-keyed step holds on the rank
	 * image.
	 */
	public boolean isRankImg = false;
	/**
	 * Frames since the current countdown image appeared; ui123Go() resets it at each switch and
	 * uses it for the fade.
	 */
	int ahple;
	/**
	 * Skill cooldowns in frames, one per slot. Using a skill sets one to jnTimeCD (400), and
	 * uiJn() counts it down while the game runs. On expiry slot 1 drops to -1 while slots 2–4 rest
	 * at 0, which is why the first handler tests < 0 and the others test <= 0.
	 */
	int jnTime1 = 0;
	int jnTime2 = 0;
	int jnTime3 = 0;
	int jnTime4 = 0;
	int jnTimeCD = 400;

	/**
	 * Loads the hit count for each skill's bought level; the blast count is the level plus one
	 * rather than a table entry, so level 2 gives 3.
	 */
	public void initJN() {
		pojiaNum = jn.jnLvHitNum[0][ShopJN.jnLv_Pojia];
		jiaxueNum = jn.jnLvHitNum[1][ShopJN.jnLv_Jiaxue];
		baozhaNum = ShopJN.jnLv_Baozha + 1;
		bingNum = jn.jnLvHitNum[3][ShopJN.jnLv_Bing];
	}

	/**
	 * Builds the mode-specific top bar. Mode 0 gets the speed toggle and a two-digit wave counter
	 * over the total; mode 1 gets the boss health bar, a boss icon and the boss countdown. In boss
	 * mode boshu1 and jiasu stay null, which is why run() checks them.
	 */
	public void bossORputong() {
		if (GameEngine.gameMode == 0) {
			playUI_menu = new ActorImage(IMG_MENU, 0, 0, 1000, GameLayer.top);
			playUI_menu.setTouchable(Touchable.disabled);
			playUI_sudu = new ActorImage(IMG_SUDU, 516, 65, 1000, false, BOTTOM_LEFT,
					GameLayer.top);
			jiasuX = new ActorImage(IMG_X, 565, 25, 1000, false, TOP_LEFT,
					GameLayer.top);
			jiasu = new ActorNum(23, GameEngine.gameSpeed, NUMBER_LEFT, 585, 21, 1000,
					GameLayer.top);
			jiasuX.setTouchable(Touchable.disabled);
			jiasu.setTouchable(Touchable.disabled);
			playUI_sudu.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {
					MyGameCanvas.me.soundPlay(0);
					// Works only after the countdown; it flips speed between 1 and 2 and leaves
					// any other speed value as it is.
					if (curIndex > 100) {
						if (GameEngine.gameSpeed == 1) {
							GameEngine.gameSpeed = 2;
						} else if (GameEngine.gameSpeed == 2) {
							GameEngine.gameSpeed = 1;
						}
					}
					return true;
				}
			});
			// The wave shown is gameGroup + 1, split into tens and units, so gameGroup 11 gives 1
			// and 2; boshu3 shows the length of production.
			boshu1 = new ActorNum(2, (GameEngine.gameGroup + 1) / 10, NUMBER_LEFT, 345, 17, 1000,
					GameLayer.top);
			boshu2 = new ActorNum(2, (GameEngine.gameGroup + 1) % 10, NUMBER_LEFT, 374, 17,
					1000, GameLayer.top);
			boshu3 = new ActorNum(2, GameEngine.production.length, 2, 412, 17, 1000,
					GameLayer.top);
		} else if (GameEngine.gameMode == 1) {
			playUI_menu = new ActorImage(IMG_MENUBOSS, 0, 0, 1000, GameLayer.top);
			playUI_menu.setTouchable(Touchable.disabled);

			bossXueTiao=new ActorClipImage(IMG_BOSSXUE, 294, 18, 0, 0,257, 27, 1000, GameLayer.top);
			bossIcon1=new ActorImage(IMG_BOSSICON, 510, 7, 1000, GameLayer.top);

			// Each boss rank picks an icon image, a small pixel offset for it and a time limit
			// from bossTimeNum, so rank 15 takes 600. A rank not listed leaves num at 0 and
			// timeBoss at its previous value.
			int num=0;
			int pianX = 0;
			int pianY = 0;
			timeBossLe=0;
			switch (GameEngine.gameRank) {
				case 7:
					num=1054;
					pianX = 0;
					pianY = 0;
					timeBoss=bossTimeNum[0];
				break;
				case 15:
					num=1052;
					pianX = 0;
					pianY = -2;
					timeBoss=bossTimeNum[1];
				break;
				case 23:
					num=1050;
					pianX = 2;
					pianY = -3;
					timeBoss=bossTimeNum[2];
				break;
				case 31:
					num=1053;
					pianX = 2;
					pianY = -4;
					timeBoss=bossTimeNum[3];
				break;
				case 39:
					num=1051;
					pianX = 0;
					pianY = 0;
					timeBoss=bossTimeNum[4];
				break;
				case 43:
					num=1053;
					pianX = 2;
					pianY = -4;
					timeBoss=bossTimeNum[5];
				break;
			}
			bossIcon2=new ActorImage(num, 510+pianX, 2+pianY, 1000, GameLayer.top);

			bossTime=new ActorNum(24, timeBoss, 3, 611, 28, 1000, GameLayer.top);
			bossTimeS=new ActorImage(IMG_N1510, 645, 28, 1000, GameLayer.top);
		}
	}
	/**
	 * Boss time limits in seconds for the six boss ranks, in the order of the switch cases.
	 * Instance initializers run at construction, so the table is filled before init() calls
	 * bossORputong().
	 */
	int[] bossTimeNum={450,600,800,600,850,750};
	/**
	 * Creates every actor of the display. bossORputong() goes first so the mode-specific actors
	 * exist, then initJN() loads the skill counts. In boss mode some x positions shift: pause by
	 * +15, gold by −5 and diamonds by −20.
	 */
	public void init() {
		bossORputong();
		initJN();

		playUI_stop1 = new ActorImage(IMG_STOP1, (GameEngine.gameMode == 0 ? 0 : 15) + 658, 60, 1000, false,
				BOTTOM_LEFT, GameLayer.top);
		// Pressing scales the button to 1.2 and releasing restores it; the pause itself only
		// happens after the countdown and once the engine's isTeach is true.
		playUI_stop1.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				playUI_stop1.setScale(1.2f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				playUI_stop1.setScale(1.0f);
				if (curIndex > 100 && GameEngine.engine.isTeach) {
					playUI_stop1.setVisible(false);
					playUI_stop2.setVisible(true);
					GameEngine.isStop=true;
				}
			}
		});
		playUI_stop2 = new ActorImage(IMG_STOP2, (GameEngine.gameMode == 0 ? 0 : 15) + 658, 60, 1000,
				false, BOTTOM_LEFT, GameLayer.top);
		playUI_stop2.setVisible(false);
		// Resuming needs only the countdown to be over, not isTeach. run() re-syncs both buttons
		// to GameEngine.isStop every frame, so these visibility swaps last only until the next
		// frame.
		playUI_stop2.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				playUI_stop2.setScale(1.2f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				playUI_stop2.setScale(1.0f);
				if (curIndex > 100 ) {
					playUI_stop1.setVisible(true);
					playUI_stop2.setVisible(false);
					GameEngine.isStop=false;
				}
			}
		});

		playUI_caidan = new ActorImage(IMG_CAIDAN1, 716, 69, 1000, false,
				BOTTOM_LEFT, GameLayer.top);
		playUI_caidan.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				playUI_caidan.setScale(1.2f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				playUI_caidan.setScale(1.0f);
				// Opens the pause state only after the countdown and when isTeach is set.
				if (curIndex > 100 && GameEngine.engine.isTeach) {
					MyGameCanvas.me.setST(ST_Pause);
				}
			}
		});

		// Starting values only; run() refreshes both from GameEngine every frame.
		gold = new ActorNum(23, GameEngine.gameGold, NUMBER_LEFT, 70-(GameEngine.gameMode == 0 ? 0 : 5), 17,
				1000, GameLayer.top);
		diamond = new ActorNum(23, GameEngine.gameDiamond, NUMBER_LEFT, 210-(GameEngine.gameMode == 0 ? 0 : 20), 17, 1000,
				GameLayer.top);

		jnban = new ActorImage(IMG_JNBAN, 400, 480, 1000, false, HCENTER_BOTTOM,
				GameLayer.top);
		jnpojia = new ActorImage(IMG_SHOPPOJIAICON, 335, 415, 1000, false, TOP_LEFT,
				GameLayer.top);
		jnbaozha = new ActorImage(IMG_SHOPBAOZHAICON, 419, 415, 1000, false,
				TOP_LEFT, GameLayer.top);
		jnbing = new ActorImage(IMG_SHOPBINGDONGICON, 503, 415, 1000, false, TOP_LEFT,
				GameLayer.top);
		jnjiaxue = new ActorImage(IMG_SHOPJIAXUEICON, 587, 415, 1000, false,
				TOP_LEFT, GameLayer.top);
		jnjiaxueZheBan = new ActorImage(IMG_SHOPJIAXUEICONZHEBAN, 587, 415, 1000,
				false, TOP_LEFT, GameLayer.top);
		// The masks sit 84 px apart from x 338, 3 px right of each icon, fully covered (60 × 61)
		// but hidden until a skill is used.
		for (int i = 0; i < jnmengban.length; i++) {
			jnmengban[i] = new ActorClipImage(IMG_JNCD, 338 + 84 * i, 415,1000, GameLayer.top);
			jnmengban[i].setClip(0, 0, 60, 61);
			jnmengban[i].setVisible(false);
		}
		for (int i = 0; i < jnNumBan.length; i++) {
			jnNumBan[i] = new ActorImage(IMG_JNQUAN, 385 + 84 * i, 452, 1000, false,TOP_LEFT,
					GameLayer.top);
			jnNumBan[i].setTouchable(Touchable.disabled);
		}
		// All four counters start at slot 0's x. On its first call uiJn() moves each to its own
		// slot and digit width, and it replaces slot 0's starting value of 9 with jnNum_Jiasu.
		jnNum[0] = new ActorNum(8, 9, NUMBER_LEFT,
				(ShopJN.jnNum_Jiasu >= 100 ? 386 : ShopJN.jnNum_Jiasu >= 10 ? 389 : 393) + 0, 459,
				1000, GameLayer.top);
		jnNum[1] = new ActorNum(8, ShopJN.jnNum_Baozha, NUMBER_LEFT,
				(ShopJN.jnNum_Jiasu >= 100 ? 386 : ShopJN.jnNum_Jiasu >= 10 ? 389 : 393) + 0, 459,
				1000, GameLayer.top);
		jnNum[2] = new ActorNum(8, ShopJN.jnNum_Bing, NUMBER_LEFT,
				(ShopJN.jnNum_Jiasu >= 100 ? 386 : ShopJN.jnNum_Jiasu >= 10 ? 389 : 393) + 0, 459,
				1000, GameLayer.top);
		jnNum[3] = new ActorNum(8, ShopJN.jnNum_Jiaxue, NUMBER_LEFT,
				(ShopJN.jnNum_Jiasu >= 100 ? 386 : ShopJN.jnNum_Jiasu >= 10 ? 389 : 393) + 0, 459,
				1000, GameLayer.top);
		jnNum[0].setTouchable(Touchable.disabled);
		jnNum[1].setTouchable(Touchable.disabled);
		jnNum[2].setTouchable(Touchable.disabled);
		jnNum[3].setTouchable(Touchable.disabled);

		// In normal mode the heal overlay is hidden; in boss mode the heal icon is shown but its
		// count and count badge are hidden.
		if (GameEngine.gameMode == 0) {
			jnjiaxueZheBan.setVisible(false);
		}else {
			jnjiaxue.setVisible(true);
			jnNum[3].setVisible(false);
			jnNumBan[3].setVisible(false);
		}

		// Slot 0 spends a jnNum_Jiasu charge and boosts the towers through jiasuTowers(). Every
		// skill handler follows the same order: use a stock charge if there is one, otherwise pay
		// 10 diamonds. If diamonds are short and achieveResult[38][1] is nonzero, it calls
		// sendSMS(11) and, above rank 1, offers a diamond gift. Each successful use starts the
		// cooldown, saves, shows the mask and spawns the skill effect.
		jnpojia.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				if (curIndex > 100) {
					// jnTime1 must be below 0, which it only reaches after uiJn() has run its
					// expiry step; a press at exactly 0 is ignored.
					if (jnTime1 < 0 && ShopJN.jnNum_Jiasu > 0) {
						MyGameCanvas.achieve.jnPojiaNum++;
						ShopJN.jnNum_Jiasu--;
						jnTime1 = jnTimeCD;
						MyGameCanvas.me.save();
						jnmengban[0].setVisible(true);
						GameEngine.engine.addToEffect(400, 240, 5, 0, 0,GameLayer.top, 1, 0);

						jiasuTowers();
					}  else if (jnTime1 < 0 && ShopJN.jnNum_Jiasu <= 0) {
						if (GameEngine.gameDiamond >= 10) {
							GameEngine.gameDiamond -= 10;
							MyGameCanvas.achieve.takeDiamond += 10;
							MyGameCanvas.achieve.jnPojiaNum++;
							jnTime1 = jnTimeCD;
							MyGameCanvas.me.save();
							jnmengban[0].setVisible(true);
							GameEngine.engine.addToEffect(400, 240, 5, 0, 0,
									GameLayer.top, 1, 0);


							jiasuTowers();
						} else if (GameEngine.gameDiamond < 10) {
							if (MyGameCanvas.achieve.achieveResult[38][1] != 0) {
								GameMain.myMessage.sendSMS(11);
								if (GameEngine.gameRank > 1) {
									MyGameCanvas.me.gift
											.giftDiamond(GameEngine.isStop);
								}
							}
						}
					}
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);

			}
		});
		jnbaozha.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				if (curIndex > 100) {
					// On rank 0 this slot belongs to the tutorial. It fires only at teachSetup 15,
					// advances that to 16 and sets isTeach, which the pause and menu buttons need,
					// and it spends neither stock nor diamonds.
					if (GameEngine.gameRank != 0) {
						if (jnTime2 <= 0 && ShopJN.jnNum_Baozha > 0) {
							MyGameCanvas.achieve.jnBaozhaNum++;
							jnTime2 = jnTimeCD;
							ShopJN.jnNum_Baozha--;
							MyGameCanvas.me.save();
							jnmengban[1].setVisible(true);
							GameEngine.engine.addToEffect(400, 0, 6, 0, 0,
									GameLayer.top, 1, 0);

						} else if (jnTime2 <= 0 && ShopJN.jnNum_Baozha <= 0) {
							if (GameEngine.gameDiamond >= 10) {
								GameEngine.gameDiamond -= 10;
								MyGameCanvas.achieve.takeDiamond += 10;
								MyGameCanvas.achieve.jnBaozhaNum++;
								jnTime2 = jnTimeCD;
								MyGameCanvas.me.save();
								jnmengban[1].setVisible(true);
								GameEngine.engine.addToEffect(400, 0, 6, 0, 0,
										GameLayer.top, 1, 0);
							} else if (GameEngine.gameDiamond < 10) {
								if (MyGameCanvas.achieve.achieveResult[38][1] != 0) {
									GameMain.myMessage.sendSMS(11);
									if (GameEngine.gameRank > 1) {
										MyGameCanvas.me.gift
												.giftDiamond(GameEngine.isStop);
									}
								}
							}
						}
					} else {
						if (GameEngine.gameRank == 0
								&& GameEngine.teachSetup == 15) {
							GameEngine.teachSetup = 16;
							GameEngine.engine.isTeach = true;
							jnTime2 = jnTimeCD;
							MyGameCanvas.me.save();
							jnmengban[1].setVisible(true);
							GameEngine.engine.addToEffect(400, 0, 6, 0, 0,GameLayer.top, 1, 0);
						}
					}
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);

			}
		});
		jnbing.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				if (curIndex > 100) {
					if (jnTime3 <= 0 && ShopJN.jnNum_Bing > 0) {
						jnTime3 = jnTimeCD;
						MyGameCanvas.achieve.jnBingNum++;
						ShopJN.jnNum_Bing--;
						MyGameCanvas.me.save();
						jnmengban[2].setVisible(true);
						GameEngine.engine.addToEffect(400, 240, 7, 0, 0,GameLayer.top, 1, 0);
					} else if (jnTime3 <= 0 && ShopJN.jnNum_Bing <= 0) {
						if (GameEngine.gameDiamond >= 10) {
							GameEngine.gameDiamond -= 10;
							MyGameCanvas.achieve.takeDiamond += 10;
							jnTime3 = jnTimeCD;
							MyGameCanvas.achieve.jnBingNum++;
							MyGameCanvas.me.save();
							jnmengban[2].setVisible(true);
							GameEngine.engine.addToEffect(400, 240, 7, 0, 0,
									GameLayer.top, 1, 0);
						} else if (GameEngine.gameDiamond < 10) {
							if (MyGameCanvas.achieve.achieveResult[38][1] != 0) {
								GameMain.myMessage.sendSMS(11);
								if (GameEngine.gameRank > 1) {
									MyGameCanvas.me.gift.giftDiamond(GameEngine.isStop);
								}
							}
						}
					}
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
			}
		});
		jnjiaxue.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				// Nothing fires, and no charge or diamonds are spent, while laojiaSprite.hp is at
				// hp_max.
				if (curIndex > 100 && GameEngine.engine.laojiaSprite.hp < GameEngine.engine.laojiaSprite.hp_max) {
					if (jnTime4 <= 0 && ShopJN.jnNum_Jiaxue > 0) {
						MyGameCanvas.achieve.jnJiaxueNum++;
						jnTime4 = jnTimeCD;
						ShopJN.jnNum_Jiaxue--;
						MyGameCanvas.me.save();
						jnmengban[3].setVisible(true);
						GameEngine.engine.addToEffect(400, 240, 8, 0, 0,GameLayer.top, 1, 0);

					} else if (jnTime4 <= 0 && ShopJN.jnNum_Jiaxue <= 0) {
						if (GameEngine.gameDiamond >= 10) {
							GameEngine.gameDiamond -= 10;
							MyGameCanvas.achieve.takeDiamond += 10;
							MyGameCanvas.achieve.jnJiaxueNum++;
							jnTime4 = jnTimeCD;
							MyGameCanvas.me.save();
							jnmengban[3].setVisible(true);
							GameEngine.engine.addToEffect(400, 240, 8, 0, 0,GameLayer.top, 1, 0);
						} else if (GameEngine.gameDiamond < 10) {
							if (MyGameCanvas.achieve.achieveResult[38][1] != 0) {
								GameMain.myMessage.sendSMS(11);
								if (GameEngine.gameRank > 1) {
									MyGameCanvas.me.gift.giftDiamond(GameEngine.isStop);
								}
							}
						}
					}
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// 显示提示

		taskTishiBan1 = new ActorImage(IMG_TASKTISHIBAN1, 168, 420, 1000, false,
				TOP_LEFT, GameLayer.top);
		taskTishiBan1.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				// Opens the task screen only from the play state after the countdown.
				if (curIndex > 100) {
					if (MyGameCanvas.gameStatus == ST_PLAY) {
						MyGameCanvas.me.setST(ST_TaskJL);
					}
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Three task slots 32 px apart; the yes and no markers overlay each slot and stay hidden
		// until uiTask() sets them.
		for (int i = 0; i < taskTishiBan2.length; i++) {
			taskTishiBan2[i] = new ActorImage(IMG_TASKTISHIBAN2, 185 + 32 * i, 432, 1000,false, TOP_LEFT, GameLayer.top);
			taskTishiNo[i] = new ActorImage(IMG_TASKTISHINO, 185 + 32 * i, 432, 1000,false, TOP_LEFT, GameLayer.top);
			taskTishiYes[i] = new ActorImage(IMG_TASKTISHIYES, 185 + 32 * i, 432, 1000,false, TOP_LEFT, GameLayer.top);
			taskTishiBan2[i].setTouchable(Touchable.disabled);
			taskTishiNo[i].setTouchable(Touchable.disabled);
			taskTishiYes[i].setTouchable(Touchable.disabled);
			taskTishiNo[i].setVisible(false);
			taskTishiYes[i].setVisible(false);
		}
		uiDecuration = new ActorImage(IMG_UIDECURATION, 266, 0, 900, false,
				TOP_LEFT, GameLayer.top);
		uiDecuration.setVisible(false);


		// Each banner part takes x, y and layer index from posLastGroup; parts 0 and 2 start at x
		// −138 and 794 and slide inward during uiTishi().
		for (int i = 0; i < lastGroup.length; i++) {
			lastGroup[i] = new ActorImage(i + 1071, posLastGroup[i][0], posLastGroup[i][1],posLastGroup[i][2], false, TOP_LEFT, GameLayer.top);
			lastGroup[i].setVisible(false);
		}
		//BOSS来了效果
		pBossCome=new GameParticle(53);
		GameStage.addActorByLayIndex(pBossCome, 2001, GameLayer.top);

		// Countdown images, all centred at (400, 240) with the last four shifted 10 px left;
		// ui123Go() shows them in turn.
		for (int i = 0; i < playUI123.length; i++) {
			playUI123[i] = new ActorImage(i + 1076, (i > 0 ? -10 : 0) + 400,240, 1001, false,
					HCENTER_VCENTER, GameLayer.top);
			playUI123[i].setVisible(false);
		}
		// arrowSecond is built only when chuSecond is set, and uiArrow() touches it only under the
		// same flag, so the flag must not turn on between init() and the arrow frames.
		for (int i = 0; i < arrow.length; i++) {
			arrow[i] = new ActorImage(IMG_ARROW1, 266, 0, 10, false,
					TOP_LEFT, GameLayer.top);
			arrow[i].setTouchable(Touchable.disabled);
			arrow[i].setVisible(false);
			if (GameEngine.chuSecond) {
				arrowSecond[i] = new ActorImage(IMG_ARROW1, 266, 0, 10, false,
						TOP_LEFT, GameLayer.top);
				arrowSecond[i].setTouchable(Touchable.disabled);
				arrowSecond[i].setVisible(false);
			}
		}
		// Ranks whose gameRank + 1 is listed here may carry a rank image. The first imgOK entry
		// equal to gameRank + 1 initialises it hidden and sets isRankImg, which freezes curIndex;
		// uiArrow() reveals it at frame 170. The inner break ends the search and the outer one
		// ends the switch.
		switch (GameEngine.gameRank + 1) {
			case 2:
			case 3:
			case 4:
			case 12:
			case 13:
			case 14:
			case 15:
				for (int i = 0; i < rankImag.imgOK.length; i++) {
					if ((GameEngine.gameRank + 1) == rankImag.imgOK[i]) {
						rankImag.init(i, true, 0);
						GameEngine.isRankIMG = true;
						isRankImg = true;
						rankImag.visible(false);
						break;
					}
				}
			break;
		}
		// Hint arrows above the four skill slots, driven by niJnTime in jnArrowCalculation().
		for (int i = 0; i < jnArrow.length; i++) {
			jnArrow[i] = new ActorImage(IMG_UIAARROW, 342 + 84 * i, 383, 1001,
					GameLayer.top);
			jnArrow[i].setVisible(false);
			jnArrow[i].setTouchable(Touchable.disabled);
		}
	}
	int[] data = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18,
			19, 20, 21, 22 };
	public int enenum = 0;

	ActorImage arrow[] = new ActorImage[3];
	ActorImage arrowSecond[] = new ActorImage[3];




	RankIMG rankImag = new RankIMG();


	/**
	 * Places three arrows 30 px apart along direction dir from (x, y): 0 below, 3 above, 1 and 2
	 * to the side with a ±90° turn. Call it only when curIndex ≥ 110, since (curIndex − 110) % 20
	 * indexes the three 20-step tables. For example, curIndex 114 gives step 4, so the arrows get
	 * 1.0, 0.3 and 0, a pulse that runs outward every 20 frames.
	 */
	public void arrowThree(int x, int y, int dir, ActorImage[] actor) {
		switch (dir) {
			case 0:
				actor[0].setPosition(x, y + 60);
				actor[1].setPosition(x, y + 90);
				actor[2].setPosition(x, y + 120);
				break;
			case 1:
				actor[0].setRotation(-90);
				actor[1].setRotation(-90);
				actor[2].setRotation(-90);
				actor[0].setPosition(x + 30, y + 15);
				actor[1].setPosition(x + 60, y + 15);
				actor[2].setPosition(x + 90, y + 15);
				break;
			case 2:
				actor[0].setRotation(90);
				actor[1].setRotation(90);
				actor[2].setRotation(90);
				actor[0].setPosition(x - 40, y + 15);
				actor[1].setPosition(x - 70, y + 15);
				actor[2].setPosition(x - 100, y + 15);
				break;
			case 3:
				actor[0].setRotation(180);
				actor[1].setRotation(180);
				actor[2].setRotation(180);
				actor[0].setPosition(x, y - 10);
				actor[1].setPosition(x, y - 40);
				actor[2].setPosition(x, y - 70);
				break;
		}

		actor[0].setAlpha(dataAlphe1[(curIndex - 110) % 20]);
		actor[0].setScale(dataAlphe1[(curIndex - 110) % 20]);
		actor[1].setAlpha(dataAlphe2[(curIndex - 110) % 20]);
		actor[1].setScale(dataAlphe2[(curIndex - 110) % 20]);
		actor[2].setAlpha(dataAlphe3[(curIndex - 110) % 20]);
		actor[2].setScale(dataAlphe3[(curIndex - 110) % 20]);

		if (curIndex == 170) {
			actor[0].setVisible(false);
			actor[1].setVisible(false);
			actor[2].setVisible(false);
		}
	}

	/**
	 * Plays the countdown over frames 5–100 in steps of 25 frames (20 for the first). Image 0
	 * stays shown throughout while images 1 to 4 each appear with a sound, grow and fade. Scale
	 * follows curIndex and alpha follows ahple, so at curIndex 15 image 1 has scale 1.15 and alpha
	 * 1 − 10/20 = 0.5. Frame 100 hides the images and unpauses the engine.
	 */
	public void ui123Go() {

		if (curIndex == 5) {
			playUI123[0].setVisible(true);
			playUI123[1].setVisible(true);
			MyGameCanvas.me.soundPlay(14);
			ahple = 0;
		} else if (curIndex > 5 && curIndex < 25) {
			playUI123[1].setScale(curIndex / 100f + 1);
			playUI123[1].setAlpha(1 - ahple / 20f);
		} else if (curIndex == 25) {
			playUI123[1].setVisible(false);
			playUI123[2].setVisible(true);
			MyGameCanvas.me.soundPlay(13);
			ahple = 0;
		} else if (curIndex > 25 && curIndex < 50) {
			playUI123[2].setScale((curIndex - 20) / 100f + 1);
			playUI123[2].setAlpha(1 - ahple / 20f);
		} else if (curIndex == 50) {
			playUI123[2].setVisible(false);
			playUI123[3].setVisible(true);
			MyGameCanvas.me.soundPlay(12);
			ahple = 0;
		} else if (curIndex > 50 && curIndex < 75) {
			playUI123[3].setScale((curIndex - 45) / 100f + 1);
			playUI123[3].setAlpha(1 - ahple / 20f);
		} else if (curIndex == 75) {
			playUI123[3].setVisible(false);
			playUI123[4].setVisible(true);
			MyGameCanvas.me.soundPlay(15);
			ahple = 0;
		} else if (curIndex > 75 && curIndex < 100) {
			playUI123[4].setScale((curIndex - 70) / 100f + 1);
			playUI123[4].setAlpha(1 - ahple / 20f);
		} else if (curIndex == 100) {
			playUI123[0].setVisible(false);
			playUI123[4].setVisible(false);
			ahple = 0;
			GameEngine.isStop = false;
		}




		ahple++;
	}

	/**
	 * In frames 110–169 it places the arrows each frame at chuX/chuY in direction chuDir, plus the
	 * second set if chuSecond. At frame 170 curIndex is bumped once: ranks with a rank image show
	 * it, every other rank jumps to 190. The arrows stay hidden for the rest of 170–190.
	 */
	public void uiArrow() {

		if (curIndex >= 110 && curIndex < 170) {
			if (curIndex == 110) {
				arrow[0].setVisible(true);
				arrow[1].setVisible(true);
				arrow[2].setVisible(true);
				if (GameEngine.chuSecond) {
					arrowSecond[0].setVisible(true);
					arrowSecond[1].setVisible(true);
					arrowSecond[2].setVisible(true);
				}
			}
			int x = GameEngine.chuX ;
			int y = GameEngine.chuY ;
			arrowThree(x, y,
					GameEngine.chuDir, arrow);
			if (GameEngine.chuSecond) {
				arrowThree(GameEngine.chuXSecond,
						GameEngine.chuYSecond, GameEngine.chuDirSecond,
						arrowSecond);
			}
		} else if (curIndex >= 170 && curIndex <= 190) {
			if (curIndex == 170) {
				curIndex++;
				switch (GameEngine.gameRank + 1) {
					case 2:
					case 3:
					case 4:
					case 12:
					case 13:
					case 14:
					case 15:
						rankImag.visible(true);
						break;
					default:
						curIndex = 190;
						break;
				}
			}
			arrow[0].setVisible(false);
			arrow[1].setVisible(false);
			arrow[2].setVisible(false);
			if (GameEngine.chuSecond) {
				arrowSecond[0].setVisible(false);
				arrowSecond[1].setVisible(false);
				arrowSecond[2].setVisible(false);
			}
		}
	}

	/**
	 * A task's marker changes only when its type falls in that slot's range (0–1, 2–5, 6–8). A
	 * result of 2 shows the yes marker, 1 shows the no marker, and any other value leaves both as
	 * they are.
	 */
	public void uiTask() {
		switch (MyGameCanvas.task.type1) {
			case 0:
			case 1:
				if (MyGameCanvas.task.taskResult1 == 2) {
					taskTishiYes[0].setVisible(true);
					taskTishiNo[0].setVisible(false);
				} else if (MyGameCanvas.task.taskResult1 == 1) {
					taskTishiYes[0].setVisible(false);
					taskTishiNo[0].setVisible(true);
				}
				break;
		}

		switch (MyGameCanvas.task.type2) {
			case 2:
			case 3:
			case 4:
			case 5:
				if (MyGameCanvas.task.taskResult2 == 2) {
					taskTishiYes[1].setVisible(true);
					taskTishiNo[1].setVisible(false);
				} else if (MyGameCanvas.task.taskResult2 == 1) {
					taskTishiNo[1].setVisible(true);
					taskTishiYes[1].setVisible(false);
				}
				break;
		}

		switch (MyGameCanvas.task.type3) {
			case 6:
			case 7:
			case 8:
				if (MyGameCanvas.task.taskResult3 == 2) {
					taskTishiYes[2].setVisible(true);
					taskTishiNo[2].setVisible(false);
				} else if (MyGameCanvas.task.taskResult3 == 1) {
					taskTishiNo[2].setVisible(true);
					taskTishiYes[2].setVisible(false);
				}
				break;
		}
	}

	public ActorImage uiDecuration;
	public int tishiTime1;
	public int tishiTime2;
	/**
	 * Runs timed banners from counters that other code starts. The decoration moves down 5 px a
	 * frame while tishiTime1 is 1–9, up 5 px a frame over 50–59, and hides at 60. Starting from
	 * tishiTime2 0, the last-wave banner moves part 0 right by 35 and part 2 left by 48 for 11
	 * frames (−138 to 247, 794 to 266) while part 1 fades in; all parts hide at 50.
	 */
	public void uiTishi(){
		if (isDecuration) {
			tishiTime1++;
			if ((tishiTime1 < 10)) {
				uiDecuration.setPosition(266, uiDecuration.getY() + 5);
			}
			if ((tishiTime1 >= 50 && tishiTime1 < 60)) {
				uiDecuration.setPosition(266, uiDecuration.getY() - 5);
			} else if (tishiTime1 == 60) {
				uiDecuration.setVisible(false);
			}
		}
		if (isLastGroup) {
			if(tishiTime2 == 1){
				MyGameCanvas.me.soundPlay(29);
			}
			if ((tishiTime2 <= 10)) {
				lastGroup[0].setPosition(lastGroup[0].getX() + 35, 75);
				lastGroup[2].setPosition(lastGroup[2].getX() - 48, 167);

				lastGroup[1].setAlpha(tishiTime2 / 10f);
			} else if ((tishiTime2 == 50)) {
				for (int i = 0; i < lastGroup.length; i++) {
					lastGroup[i].setVisible(false);
				}
				isLastGroup = false;

			}
			tishiTime2++;
		}
		// The boss particle waits for the last-wave banner to finish. tishiTime3 starts it at 0
		// and clears isBoss at 50, and it is not reset here.
		if (isBoss) {
			if (!isLastGroup) {
				if((tishiTime3 == 0)){
					pBossCome.start(200, 240);
				}
				if((tishiTime3 == 50)){
					isBoss = false;
				}
				tishiTime3 ++;
			}
		}

	}

	/**
	 * Refreshes the skill bar each frame. Each counter shifts left as it gains digits: x is 386
	 * for ≥100, 389 for ≥10 and 393 otherwise, plus 84 per slot, so a jnNum_Bing of 12 sits at 389
	 * + 168 = 557. A running cooldown ticks only while not paused and sets its mask to
	 * remaining/400 of 61 px, so 200 frames left gives 30.5 px.
	 */
	public void uiJn() {
		jnNum[0].setNum(ShopJN.jnNum_Jiasu);
		jnNum[1].setNum(ShopJN.jnNum_Baozha);
		jnNum[2].setNum(ShopJN.jnNum_Bing);
		jnNum[3].setNum(ShopJN.jnNum_Jiaxue);
		jnNum[0]
				.setPosition(
						(ShopJN.jnNum_Jiasu >= 100 ? 386
								: ShopJN.jnNum_Jiasu >= 10 ? 389 : 393) + 0,
						459);
		jnNum[1]
				.setPosition(
						(ShopJN.jnNum_Baozha >= 100 ? 386
								: ShopJN.jnNum_Baozha >= 10 ? 389 : 393) + 84,
						459);
		jnNum[2].setPosition(
				(ShopJN.jnNum_Bing >= 100 ? 386
						: ShopJN.jnNum_Bing >= 10 ? 389 : 393) + 168, 459);
		jnNum[3].setPosition(
				(ShopJN.jnNum_Jiaxue >= 100 ? 386
						: ShopJN.jnNum_Jiaxue >= 10 ? 389 : 393) + 252, 459);
		if (jnTime1 > 0) {
			if (!GameEngine.isStop) {
				jnTime1--;
				jnmengban[0].setClip(0, 0, 60, jnTime1 * 1f / jnTimeCD * 61);
			}
		} else if (jnTime1 == 0) {
			jnTime1--;
			jnmengban[0].setVisible(false);
			for (int i = GameEngine.engine.towerSprites.size() - 1; i >= 0; i--) {
				GameTower t = GameEngine.engine.towerSprites.get(i);
				t.attack = DatabasePaotai.paoTaiDatabase[t.type][t.level + 19
						- 2];

			}
		}

		if (jnTime2 > 0) {
			if (!GameEngine.isStop) {
				jnTime2--;
				jnmengban[1].setClip(0, 0, 60, jnTime2 * 1f / jnTimeCD * 61);
			}
		} else if (jnTime2 == 0) {
			jnmengban[1].setVisible(false);
		}
		if (jnTime3 > 0) {
			if (!GameEngine.isStop) {
				jnTime3--;
				jnmengban[2].setClip(0, 0, 60, jnTime3 * 1f / jnTimeCD * 61);
			}
		} else if (jnTime3 == 0) {
			jnmengban[2].setVisible(false);

		}
		if (jnTime4 > 0) {
			if (!GameEngine.isStop) {
				jnTime4--;
				jnmengban[3].setClip(0, 0, 60, jnTime4 * 1f / jnTimeCD * 61);
			}
		} else if (jnTime4 == 0) {
			jnmengban[3].setVisible(false);
		}
	}

	/**
	 * Limits the hint arrows on slots 0–2 and animates all four. While slot 3's timer is above 0
	 * one of slots 0–2 is kept, otherwise two, and the rest are set to 0. The scans compare each
	 * timer with the index chosen so far, so timers {-1, 300, -1} pick ni = 1, since only 300 ≥ 0.
	 * When not paused, a zeroed slot hides its arrow and drops back to -1 in the same call.
	 */
	public void jnArrowCalculation() {

		if (niJnTime[3] > 0) {
			int ni = 0;
			for (int i = 0; i < jnArrow.length - 1; i++) {
				if (niJnTime[i] >= ni) {
					ni = i;
				}
			}
			for (int i = 0; i < jnArrow.length - 1; i++) {
				if (i != ni) {
					niJnTime[i] = 0;
				}
			}
		} else {
			int ni = 0;
			int ni2 = 0;
			for (int i = 0; i < jnArrow.length - 1; i++) {
				if (niJnTime[i] >= ni) {
					ni = i;
				}
			}
			for (int i = 0; i < jnArrow.length - 1; i++) {
				if (i == ni) {
				} else {
					if (niJnTime[i] >= ni2) {
						ni2 = i;
					}
				}
			}
			for (int i = 0; i < jnArrow.length - 1; i++) {
				if (i != ni && i != ni2) {
					niJnTime[i] = 0;
				}
			}
		}
		// For each slot, 300 shows the arrow, 0 hides it and -1 is idle. Any other value bobs the
		// arrow 0–10 px on a 20-frame triangle wave of jnIndex, so jnIndex 35 gives 20 − 15 = 5
		// and y 378. Slots 0–2 count down by one per unpaused frame; slot 3 only steps 300→299 and
		// 0→−1 here.
		for (int i = 0; i < jnArrow.length; i++) {
			if (niJnTime[i] == 300) {
				jnArrow[i].setVisible(true);
				if (i == 3) {
					niJnTime[i]--;
				}
			} else if (niJnTime[i] == 0) {
				jnArrow[i].setVisible(false);
				if (i == 3) {
					niJnTime[i]--;
				}

			} else if (niJnTime[i] == -1) {
			} else {
				jnArrow[i].setPosition(342 + 84 * i, 373 + 1
						* (jnIndex % 20 <= 10 ? jnIndex % 20
						: 20 - jnIndex % 20));
			}
			if (i != 3 && niJnTime[i] > -1 && !GameEngine.isStop) {
				niJnTime[i]--;
			}
		}
		jnIndex++;
	}

	int jnIndex = 0;
	ActorImage jnArrow[] = new ActorImage[4];

	/**
	 * The entry point called each frame. The UI steps all run before curIndex advances, so every
	 * step sees the same frame number. Wave counters, money and speed are then refreshed from
	 * GameEngine.
	 */
	public void run() {



		// Because the buttons follow GameEngine.isStop every frame, a pause made by other code
		// also updates them.
		if (GameEngine.isStop) {
			playUI_stop1.setVisible(false);
			playUI_stop2.setVisible(true);
		} else {
			playUI_stop1.setVisible(true);
			playUI_stop2.setVisible(false);
		}
		switch (GameEngine.gameRank + 1) {
			case 2:
			case 3:
			case 4:
			case 12:
			case 13:
			case 14:
			case 15:
				rankImag.run();
				break;
		}
		ui123Go();

		uiArrow();
		uiTask();
		uiTishi();
		uiJn();
		jnArrowCalculation();

		if(boshu1!=null){
			boshu1.setNum((GameEngine.gameGroup + 1) / 10);
			boshu2.setNum((GameEngine.gameGroup + 1) % 10);
		}

		gold.setNum(GameEngine.gameGold);
		diamond.setNum(GameEngine.gameDiamond);
		if (jiasu != null) {
			jiasu.setNum(GameEngine.gameSpeed);
		}
		// In boss mode only, after frame 175 and while not paused, the bar width is bossHp /
		// bossHp_Max of 257 px, so 300 of 600 gives 128.5 px.
		if(GameEngine.gameMode == 1 && curIndex > 175){
			if(!GameEngine.isStop){
				bossXueTiao.setClip(0, 0, bossHp * 1f / bossHp_Max * 257, 27);
				bossTime.setNum(timeBoss);
				// One second of boss time per 35 running frames, e.g. 450 lasts 15750 frames; on
				// reaching 0 the state switches to 7.
				if (index % 35 == 34) {
					timeBossLe++;
					timeBoss--;
					if(timeBoss <= 0){
						timeBoss = 0;
						MyGameCanvas.me.setST(ST_Lose);
					}
				}
				// index counts only unpaused boss frames, so pausing also stops the boss clock.
				index++;
			}
		}
		if (!isRankImg) {
			curIndex++;
		}
	}

	public ActorImage[]lastGroup=new ActorImage[3];
	/**
	 * Holds x, y and layer index for each of the three banner parts.
	 */
	public int[][] posLastGroup = new int[][] { { -138, 75, 2001 }, { 246, 47, 2000 },{ 794, 167, 2001 } };
	int[] rotaNum = new int[] { 36, 86, 136, 186 };
	/**
	 * Alpha and scale steps for the three arrows; arrowThree() reads only entries 0–19 of each
	 * table.
	 */
	float[] dataAlphe1 = { 0.3f, 0.5f, 0.7f, 0.8f, 1f, 1f, 1f, 1f, 1f, 1f, 1f,
			1f, 1f, 1f, 1f, 0.8f, 0.7f, 0.5f, 0.3f, 0.1f };
	float[] dataAlphe2 = { 0.0f, 0.0f, 0.0f, 0.0f, 0.3f, 0.5f, 0.7f, 0.8f, 1f,
			1f, 1f, 1f, 1f, 1f, 1f, 1f, 0.8f, 0.7f, 0.5f, 0.3f, 0.1f, 0f, 0f,
			0f, 0f };
	float[] dataAlphe3 = { 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
			0.3f, 0.5f, 0.7f, 0.8f, 1f, 1f, 1f, 1f, 0.8f, 0.7f, 0.5f, 0.3f };

	/**
	 * Ends a level. It unpauses, disposes the engine, and resets the flags, cooldowns and frame
	 * counters so that the next init() replays the countdown from frame 0. It then calls
	 * GameStage.clearAllLayers().
	 */
	public void dispose() {
		GameEngine.isStop=false;
		GameEngine.engine.dispose();
		isRankImg=false;
		bossHp=-1;
		jnTime1 = 0;
		jnTime2 = 0;
		jnTime3 = 0;
		jnTime4 = 0;
		curIndex=0;

		jnIndex=0;
		isDecuration=false;
		isLastGroup=false;
		isBoss=false;
		GameStage.clearAllLayers();
	}

	/**
	 * Hint-arrow timers, one per skill slot: -1 is idle and 300 (niJnTimeMax) shows the arrow.
	 */
	public int[] niJnTime = { -1, -1, -1, -1 };
	public int niJnTimeMax = 300;
	public int tishiTime3;

	/** The boost on every tower on the field, whether paid from stock or with diamonds. */
	void jiasuTowers() {
		GameEngine.engine.isJIasu = true;
		for (int i = GameEngine.engine.towerSprites.size() - 1; i >= 0; i--) {
			GameTower t = GameEngine.engine.towerSprites.get(i);
			// Type 11 towers get fixed sleep times by level: 1→50, 2→45 and 3–4→35, with other
			// levels unchanged. Every other tower gets half of column level + 5 of its row, so a
			// level-2 tower with 60 there gets 30.
			if (t.type == 11) {
				switch (t.level - 1) {
					case 0:
						t.attackSleepTime = 50;
						break;
					case 1:
						t.attackSleepTime = 45;
						break;
					case 2:
					case 3:
						t.attackSleepTime = 35;
						break;
				}
			} else {
				t.attackSleepTime = DatabasePaotai.paoTaiDatabase[t.type][t.level
						+ 7 - 2] / 2;
			}
			// Whatever its type, each tower shows jiasuQuan and is flagged with isJiasu.
			t.jiasuQuan.setVisible(true);
			t.isJiasu = true;
		}
	}
}
