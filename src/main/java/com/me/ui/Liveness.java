/*
 * Drives the liveness screen, where accumulated liveness points unlock up to six treasure boxes,
 * each costing livenessMax / 6 = 100 points, and each box gives a random reward. init() builds
 * three stage groups: the progress page, the box popup and the gift popup. Per-frame run()
 * animates whichever one is showing, redraws the progress bar from the points left after opened
 * boxes, and 160 frames after a box is opened rolls and grants the gift, then saves. Button
 * listeners and run() share the flags isOpenBox, isVisibleGift, isVisibleOpenBoxtoGift and
 * touchNum, plus the frame counters index and curIndex.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Particle.GameParticle;
import com.kbz.tools.GameRandom;

public class Liveness implements GameConstant {
	/**
	 * Running total that is not reduced in this class; spent points are derived as livenessOpenNum
	 * * livenessMax / 6 and subtracted wherever progress is shown.
	 */
	public static int livenessNum = 500;// 活跃值
	/**
	 * Six boxes share this maximum, so every box threshold is 600 / 6 = 100 points, and the open
	 * button ignores taps once livenessOpenNum reaches 6.
	 */
	public static final int livenessMax = 600;
	public static final int livenessDiamond = 5;
	public static final int livenessSign = 30;
	public static final int livenessJn = 5;
	public static final int livenessLaojia = 5;
	public static final int livenessRank = 5;
	public static final int livenessTask = 5;
	public static int livenessOpenNum = 0;// 已开启宝箱次数

	ActorImage livenessBj;
	ActorImage guaishi1_dengLeft;
	ActorImage guaishi1_dengRight;
	ActorImage livenessName;
	ActorImage livenessWord;
	ActorImage livenessContecnt;
	ActorImage livenessTiao1;
	ActorClipImage livenessTiao2;
	ActorImage livenessBtn1;
	// 开宝箱
	ActorImage openBoxBtn1;
	ActorImage openBoxBack1;
	ActorImage openBoxMengban;
	public static boolean livenessFirst = false;
	/**
	 * Chooses, together with isVisibleGift, which of the three groups run() pop-animates; only one
	 * combination animates at a time.
	 */
	boolean isOpenBox;
	ActorImage livenessBtnZi;// 领取，开启宝物
	ActorNum num1;

	ActorNum num2;
	ActorImage livenessBox;
	ActorImage livenessMengban;
	GameParticle pTiao;
	Group groupFirst;
	GameParticle pBtn1;
	Group groupGift;
	Group groupBox;
	ActorImage openBoxBJ;
	ActorImage guaishi6_fuLeft;
	ActorImage guaishi5_fuRight;
	ActorImage giftMengban;
	ActorImage giftDeng;
	ActorImage guashi3;
	ActorImage guashi4;
	ActorImage giftBtn1;
	ActorImage giftBtnName;
	ActorImage openBoxName;
	ActorImage openBoxBtnName;
	ActorImage openBoxBox;
	public ShopJN jn = new ShopJN();
	public static boolean isBack = false;
	public static int index = 0;
	GameParticle pOpenBox;
	ActorImage livenessBoxGuang1;
	ActorImage livenessBoxGuang2;

	GameParticle pGiftBaozha;
	GameParticle pGiftBing;
	GameParticle pGiftJiaxue;
	GameParticle pGiftPojia;
	GameParticle pOpenBtn;
	GameParticle pDeng;
	GameParticle pXingXing;

	ActorNum giftGet;

	/**
	 * Stays -1 until the first roll, so giftVisible() shows no icon during init(); afterwards
	 * 0..10 indexes giftAmount and selects the reward.
	 */
	public int giftNum = -1;
	public boolean isVisibleGift = false;
	public boolean isVisibleOpenBoxtoGift = false;

	/**
	 * States: -1 idle, 0 pressed, 1 opening in progress; run() puts it back to -1 after the gift
	 * is granted.
	 */
	int touchNum = -1;// 0防止多次点击 开启开始

	ActorImage tiliTishi;
	/**
	 * Displayed amounts, which match the increments in run(): entries 4..6 are 1, 2, 3 stamina and
	 * entries 7..10 are 1, 2, 3, 5 diamonds.
	 */
	int[] giftAmount = { 1, 1, 1, 1, 1, 2, 3, 1, 2, 3, 5 };

	ActorImage diamond;
	ActorImage giftCha;

	public void init() {

		groupFirst = new Group();
		livenessMengban = new ActorImage(IMG_MENGBAN, 0, 0, 10, false, TOP_LEFT,
				GameLayer.top);

		livenessBj = new ActorImage(IMG_LIVENESSBJ, 29, 62, groupFirst);

		guaishi1_dengLeft = new ActorImage(IMG_GUAISHI1, -34, 63, groupFirst);
		guaishi1_dengRight = new ActorImage(IMG_GUAISHI1, 623, 63, groupFirst);

		guaishi1_dengRight.setScaleX(-1);

		livenessName = new ActorImage(IMG_LIVENESSNAME, 293, 63, groupFirst);
		livenessContecnt = new ActorImage(IMG_LIVENESSCONTECNT, 33, 204, groupFirst);
		livenessWord = new ActorImage(IMG_LIVENESSWORD, 85, 125, groupFirst);
		livenessTiao1 = new ActorImage(IMG_LIVENESSTIAO1, 84, 207, groupFirst);

		livenessTiao2 = new ActorClipImage(IMG_LIVENESSTIAO2, 84, 207, groupFirst);
		// Only the initial width; run() recomputes the clip each frame from the points left after
		// opened boxes.
		livenessTiao2.setClip(0, 0, livenessNum / 100f * 360, 30);

		livenessBtn1 = new ActorImage(IMG_SHOPJNBUYANJIAN2, 338, 388, groupFirst);
		livenessBtnZi = new ActorImage(IMG_LIVENESSBTNZI, 375, 399, groupFirst);

		pBtn1 = new GameParticle(61);
		pBtn1.start(406, 422);
		livenessBtnZi.setTouchable(Touchable.disabled);
		livenessBtn1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				livenessBtn1.setScale(1.1f);
				MyGameCanvas.me.soundPlay(0);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				livenessBtn1.setScale(1f);
				// Points left after opened boxes must cover one box: with livenessNum 250 and two
				// boxes opened, 250 - 200 = 50 < 100, so nothing happens.
				if (livenessNum - livenessOpenNum * livenessMax / 6 >= livenessMax / 6) {
					// Restarts curIndex so the popup's timed particle effects begin from frame
					// zero.
					curIndex = 0;
					openBoxVisible(true);
					groupBox.setVisible(true);
					groupFirst.setVisible(false);
					openBoxBox.setVisible(true);
				}
			}
		});

		livenessBoxGuang1 = new ActorImage(IMG_YELLOWGUANG, 589, 87, groupFirst);
		livenessBoxGuang2 = new ActorImage(IMG_YELLOWGUANG, 589, 87, groupFirst);
		livenessBoxGuang2.setScale(.7f);

		livenessBox = new ActorImage(IMG_LIVENESS04, 577, 66, groupFirst);
		livenessBox.setScale(.6f, -.6f);
		livenessBox.setTouchable(Touchable.disabled);

		num1 = new ActorNum(23, livenessNum, NUMBER_LEFT, 378, 178, groupFirst);
		// Shows progress inside the current 100-point segment, with an exact multiple shown as a
		// full 100.
		num2 = new ActorNum(16, 16, livenessNum % 100 == 0 ? 100 : livenessNum % 100, livenessMax/6, 3, 250, 215,
				groupFirst);
		pTiao = new GameParticle(40);
		pTiao.start(279, 202);
		groupFirst.addActor(pTiao);

		groupFirst.addActor(pBtn1);

		GameStage.addActorByLayIndex(groupFirst, 10, GameLayer.top);

		// Both popups must exist before the check below and before the first run(), which touches
		// groupBox and groupGift every frame.
		openBox();
		openBoxVisible(false);
		gift();
		giftVisible(false);

		// With the defaults, (500 - 0) / 100 = 5 >= 1, so the box popup opens at once instead of
		// the progress page.
		if ((livenessNum - livenessOpenNum * livenessMax / 6) / (livenessMax / 6) >= 1) {
			openBoxVisible(true);
			groupFirst.setVisible(false);
		}
		// 以中心为缩放原点
		groupFirst.setOrigin(400, 240);
		// run() scales all three groups, so each needs the same centre.
		groupBox.setOrigin(400, 240);
		groupGift.setOrigin(400, 240);
	}

	/**
	 * Builds the hidden box popup on layer 3000, above the progress page, with an open button that
	 * starts the opening sequence and a back button.
	 */
	public void openBox() {
		groupBox = new Group();
		openBoxMengban = new ActorImage(IMG_MENGBAN, 0, 0, 3000, GameLayer.top);

		openBoxBJ = new ActorImage(IMG_LIVENESSKUANG, 137, 40, groupBox);

		guaishi6_fuLeft = new ActorImage(IMG_GUAISHI6, 131, 57, groupBox);
		guaishi5_fuRight = new ActorImage(IMG_GUAISHI5, 571, 56, groupBox);

		openBoxBtn1 = new ActorImage(IMG_TASKBTN1, 320, 385, groupBox);
		openBoxBtnName = new ActorImage(IMG_LIVENESSOPEN, 365, 404, groupBox);
		openBoxBtnName.setTouchable(Touchable.disabled);

		openBoxBtn1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);

				openBoxBtn1.setScale(1.1f);
				// Arms the button only from the idle state, so presses during an opening do not
				// restart it.
				if (touchNum == -1) {
					touchNum = 0;
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				openBoxBtn1.setScale(1f);
				// touchNum 1 blocks repeat opens until run() hands out this box's gift.
				if (touchNum == 0 && livenessOpenNum < 6) {
					openBoxBox.setVisible(false);
					// run() grants the gift when curIndex reaches 160, so the opening effect plays
					// for 160 frames.
					curIndex = 0;

					touchNum = 1;
					pOpenBox.start(420, 250);
					// The box is counted as soon as it opens, which drops the remaining points by
					// 100 before the gift appears.
					livenessOpenNum++;
					isVisibleOpenBoxtoGift = true;
				}

			}
		});

		openBoxBack1 = new ActorImage(IMG_SHOPJNBACK1, 571, 61, groupBox);

		openBoxBack1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				openBoxBack1.setScale(1.1f);
				MyGameCanvas.me.soundPlay(0);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				openBoxBack1.setScale(1f);
				// While an opening is pending the popup stays visible, so run() can still reach
				// frame 160 and grant the gift.
				if (!isVisibleOpenBoxtoGift) {
					openBoxVisible(false);
				}
				groupFirst.setVisible(true);
			}
		});
		pOpenBox = new GameParticle(25);
		groupBox.addActor(pOpenBox);
		pOpenBtn = new GameParticle(51);
		groupBox.addActor(pOpenBtn);

		openBoxBox = new ActorImage(IMG_LIVENESS03, 285, 168, groupBox);
		openBoxBox.setScale(1, -1);
		GameStage.addActorByLayIndex(groupBox, 3000, GameLayer.top);
	}

	/**
	 * Resetting index replays the pop-in animation in run() each time the popup is shown.
	 */
	public void openBoxVisible(boolean visible) {
		openBoxMengban.setVisible(visible);
		groupBox.setVisible(visible);
		isOpenBox = visible;
		index = 0;
		if (visible == false) {
			pOpenBox.stop();
			pOpenBtn.stop();
		}

	}

	/**
	 * Builds the hidden reward popup; its icon, amount and particles are chosen later in run()
	 * from giftNum.
	 */
	public void gift() {
		groupGift = new Group();
		giftMengban = new ActorImage(IMG_MENGBAN, 0, 0, 3000, false, TOP_LEFT,
				GameLayer.top);

		giftDeng = new ActorImage(IMG_SHOPJNDENG, 254, 69, groupGift);

		guashi3 = new ActorImage(IMG_GUAISHI4, -2, 0, groupGift);
		guashi4 = new ActorImage(IMG_GUAISHI4, 400, 0, groupGift);
		guashi4.setScale(-1, 1);

		giftBtn1 = new ActorImage(IMG_TASKBTN1, 319, 385, groupGift);
		giftBtnName = new ActorImage(IMG_LIVENESSGET, 376, 405, groupGift);
		giftBtnName.setTouchable(Touchable.disabled);

		giftBtn1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(4);
				giftBtn1.setScale(1.1f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				giftBtn1.setScale(1f);
				// Hiding also clears isVisibleGift, which hands the per-frame animation back to
				// the progress page.
				giftVisible(false);

				pGiftPojia.stop();
				pGiftBaozha.stop();
				pGiftBing.stop();
				pGiftJiaxue.stop();

				groupFirst.setVisible(true);
			}
		});

		{
			pGiftPojia = new GameParticle(22);
			pGiftBaozha = new GameParticle(26);
			pGiftBing = new GameParticle(27);
			pGiftJiaxue = new GameParticle(28);
			pDeng = new GameParticle(65);
			pXingXing = new GameParticle(66);
			groupGift.addActor(pGiftPojia);
			groupGift.addActor(pGiftBaozha);
			groupGift.addActor(pGiftBing);
			groupGift.addActor(pGiftJiaxue);
			groupGift.addActor(pDeng);
			groupGift.addActor(pXingXing);
		}
		tiliTishi = new ActorImage(IMG_TILIIMG, 313, 141, groupGift);
		diamond = new ActorImage(IMG_SHOPBIGDIAMOND, 290, 109, groupGift);
		giftCha = new ActorImage(IMG_SHOPCHA, 381, 290, groupGift);
		giftGet = new ActorNum(11, 1, NUMBER_LEFT, 400, 288, groupGift);
		tiliTishi.setVisible(false);
		diamond.setVisible(false);
		GameStage.addActorByLayIndex(groupGift, 3000, GameLayer.top);
	}

	/**
	 * Must be called after giftNum is set, since the stamina or diamond icon it shows depends on
	 * that value.
	 */
	public void giftVisible(boolean visible) {
		giftMengban.setVisible(visible);

		groupGift.setVisible(visible);

		isVisibleGift = visible;
		index = 0;
		if (visible == false) {
			pGiftPojia.stop();
			pGiftBaozha.stop();
			pGiftBing.stop();
			pGiftJiaxue.stop();
			pXingXing.stop();
			pDeng.stop();

			pOpenBtn.stop();
		}
		// Gifts 0..3 are skills and show no icon here; their particle effect in run() serves as
		// the visual.
		if (giftNum == 4 || giftNum == 5 || giftNum == 6) {
			tiliTishi.setVisible(visible);
		}
		if (giftNum == 7 || giftNum == 8 || giftNum == 9 || giftNum == 10) {
			diamond.setVisible(visible);
		}

	}

	/**
	 * Runs once per frame; index times the pop animations and resets on each show, while curIndex
	 * times the looping effects and the box-to-gift delay.
	 */
	public void run() {
		// 首页的动画
		if (!isOpenBox && !isVisibleGift) {
			if (isBack == false) {
				if (index <= 5) {
					// Frames 0..5 grow from 0.5 to 1.0, e.g. index 3 gives 0.8.
					groupFirst.setScale(.5f + index / 10f);

				} else if (index <= 5 + 6) {
					// Frames 6..11 wobble by (index - 5) % 3: index 6 gives 1.05, 7 gives 1.0, 8
					// gives 1.025.
					groupFirst.setScale(1
							+ (((index - 5) % 3 == 0) ? 0.025f
									: (((index - 5) % 3 == 1) ? 0.05f : 0.0f)));
				}
			} else {
				if (index <= 5) {
					// Shrinks 1.0 to 0.5 over frames 0..5, then on frame 5 changes to the state
					// stored in mission.gotoWhere.
					groupFirst.setScale(1f - index / 10f);

				}
				if (index == 5) {
					MyGameCanvas.me.setST(MyGameCanvas.mission.gotoWhere);
				}
			}

		}
		// 宝箱打开的动画
		if (isOpenBox && !isVisibleGift) {
			if (index <= 5) {
				groupBox.setScale(.5f + index / 10f);

			} else if (index <= 5 + 6) {
				groupBox.setScale(1
						+ (((index - 5) % 3 == 0) ? 0.025f
								: (((index - 5) % 3 == 1) ? 0.05f : 0.0f)));
			}
		}
		// 宝箱礼物打开的动画
		if (!isOpenBox && isVisibleGift) {
			if (index <= 5) {
				groupGift.setScale(.5f + index / 10f);

			} else if (index <= 5 + 6) {
				groupGift.setScale(1
						+ (((index - 5) % 3 == 0) ? 0.025f
								: (((index - 5) % 3 == 1) ? 0.05f : 0.0f)));
			}
		}
		index++;

		// A full turn every 90 frames; unary minus binds before %, so the second glow turns the
		// other way.
		livenessBoxGuang1.setRotation(curIndex % 90 * 4);
		livenessBoxGuang2.setRotation(-curIndex % 90 * 4);

		// Width is 360 times the fraction of a box earned: 50 points left give 180.
		livenessTiao2.setClip(0, 0, (livenessNum - livenessOpenNum
				* livenessMax / 6)
				/ (livenessMax / 6f) * 360, 30);
		// The particle follows the bar's end, capped at the full length: 50 points left put it at
		// 104 + 180 = 284, and 250 points cap it at 464.
		pTiao.setPosition(
				104
						+ ((livenessNum - livenessOpenNum * livenessMax / 6)
								/ (livenessMax / 6) >= 1 ? 1
								: ((livenessNum - livenessOpenNum * livenessMax / 6) / (livenessMax / 6f)))
						* 360, 220);
		// With no points left the bar is empty, so its end effect is stopped.
		if (livenessNum - livenessOpenNum * livenessMax / 6 == 0) {
			pTiao.stop();
		}
		// Remainder within a segment, with exact multiples shown as 100 and zero as 0: 250 shows
		// 50, 200 shows 100.
		num2.setNum((livenessNum - livenessOpenNum * livenessMax / 6)
				% (livenessMax / 6) == 0 ? (livenessNum - livenessOpenNum
				* livenessMax / 6) == 0 ? 0 : livenessMax / 6
				: (livenessNum - livenessOpenNum * livenessMax / 6)
						% (livenessMax / 6), livenessMax / 6);
		// 宝箱打开后礼物出现，给玩家送奖品
		if (curIndex == 160 && isVisibleOpenBoxtoGift) {
			openBoxVisible(false);
			// The roll picks one of the 11 gift types, so each outcome indexes giftAmount below.
			giftNum =  GameRandom.result(11);
			// Re-arms the open button for the next box.
			touchNum = -1;
			
			
			curIndex = 0;

			isVisibleOpenBoxtoGift = false;
			// Called after giftNum is assigned so the matching icon becomes visible.
			giftVisible(true);
			// giftAmount has 11 entries, one per giftNum 0..10.
			giftGet.setNum(giftAmount[giftNum]);
			// 赋值
			switch (giftNum) {
			case 0:
				ShopJN.jnNum_Jiasu++;
				break;
			case 1:
				ShopJN.jnNum_Baozha++;
				break;
			case 2:
				ShopJN.jnNum_Bing++;
				break;
			case 3:
				ShopJN.jnNum_Jiaxue++;
				break;
			case 4:
				Tili.tiliNum++;
				break;
			case 5:
				Tili.tiliNum += 2;
				break;
			case 6:
				Tili.tiliNum += 3;
				break;
			case 7:
				GameEngine.gameDiamond++;
				MyGameCanvas.achieve.getDiamond++;
				break;
			case 8:
				GameEngine.gameDiamond += 2;
				MyGameCanvas.achieve.getDiamond += 2;
				break;
			case 9:
				GameEngine.gameDiamond += 3;
				MyGameCanvas.achieve.getDiamond += 3;
				break;
			case 10:
				GameEngine.gameDiamond += 5;
				MyGameCanvas.achieve.getDiamond += 5;
				break;

			default:
				break;
			}
			// Persists the new counts right after they change.
			MyGameCanvas.me.save();
		}

		// Replays the button highlight every 120 frames while either popup is open.
		if (curIndex % 120 == 0 && (isOpenBox || isVisibleGift)) {
			pOpenBtn.start(400, 416);
		}

		if (isVisibleGift) {
			if (giftNum == 4 || giftNum == 5 || giftNum == 6) {
				// Triangle wave of period 80 frames and height 20: curIndex 50 gives 25 % 40 = 25,
				// so an offset of 40 - 25 = 15.
				tiliTishi.setPosition(313, 141 + (curIndex / 2 % 40 < 20 ? curIndex / 2 % 40 : 40 - curIndex / 2 % 40));
			}
			if (giftNum == 7 || giftNum == 8 || giftNum == 9 || giftNum == 10) {
				diamond.setPosition(290, 109 + (curIndex / 2 % 40 < 20 ? curIndex / 2 % 40 : 40 - curIndex / 2 % 40));
			}
			// Each skill gift loops its own effect: 200 frames for type 0, 160 for types 1..3.
			switch (giftNum) {
			case 0:

				if (curIndex % 200 == 0) {
					pGiftPojia.start(413, 190);
				}

				break;
			case 1:

				if (curIndex % 160 == 0) {
					pGiftBaozha.start(415, 170);
				}

				break;
			case 2:

				if (curIndex % 160 == 0) {
					pGiftBing.start(415, 200);
				}

				break;
			case 3:

				if (curIndex % 160 == 0) {
					pGiftJiaxue.start(422, 180);
				}

				break;

			default:
				break;
			}
			// The two effects alternate 50 frames apart within each 80-frame cycle.
			if (curIndex % 80 == 0) {
				pDeng.start(401, 279);
			}
			if (curIndex % 80 == 50) {
				pXingXing.start(424, 259);
			}
		}

		curIndex++;
	}

	/**
	 * Frame counter used by run() for the rotation, bobbing and particle timings, and for the
	 * 160-frame box-to-gift delay.
	 */
	public int curIndex;

	/**
	 * Full teardown: resets the shared flags and counters, disposes the mission screen and clears
	 * every stage layer.
	 */
	public void dispose() {
		isBack = false;
		index = 0;
		curIndex = 0;
		touchNum = -1;
		isVisibleGift = false;
		isVisibleOpenBoxtoGift = false;
		MyGameCanvas.mission.dispose();
		GameStage.clearAllLayers();
	}

	/**
	 * Lighter teardown that resets the same state but removes only this screen's three groups from
	 * the stage.
	 */
	public void dispose1() {
		isBack = false;
		index = 0;
		curIndex = 0;
		touchNum = -1;
		isVisibleGift = false;
		isVisibleOpenBoxtoGift = false;
		GameStage.removeActor(groupBox);
		GameStage.removeActor(groupFirst);
		GameStage.removeActor(groupGift);
		MyGameCanvas.mission.dispose1();
	}

}
