/*
 * Runs a prize-wheel screen. init builds the wheel group with its back and start buttons, then the
 * super-gift and result panels. run is called once per frame: it scales the screen in or out,
 * blinks a lamp and advances the spin through decuration. Pressing start sets isPressNum to 1. The
 * next decuration draws a number, picks a slot and target angle, and turns the wheel seven full
 * turns plus that angle. It then shows the result panel via setVisible_Gift. The collect button
 * calls get, which grants the slot's reward and resets the wheel to idle.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Particle.GameParticle;
import com.kbz.tools.GameRandom;

public class Turn implements GameConstant {
	/*
	 * 转盘
	 */
	public static int turnNum = 0;
	/**
	 * Set when a spin is accepted and cleared by the collect button's touchDown; while set, the
	 * back button is ignored and start cannot begin another spin.
	 */
	boolean isStarTurn = false;
	boolean isStarTurnAgain = false;
	/**
	 * While true, start skips the diamond check; get clears it on the first prize, and from then
	 * on each paid prize deducts 20 diamonds.
	 */
	public boolean isFree = true;// 免费一次还有没有
	public int isPressNum = 0;// 0没有点开始，1点了开始，2转动中
	ActorImage guashi3, guashi4, guashi3_1, guashi4_1;
	ActorImage turnBack1, turnBj1, turnBj2, turnDeng,
			turnDeng1, turnDeng2, turnPan, turnIndicator, turnStar1, turnStar2,
			turnMengban, turnTake, turnFree, turnBtn1, turnBtnName;
	/*
	 * 礼物
	 */
	ActorImage giftCha, giftDiamond, giftFree, turnBj, turnBigMengban;
	ActorNum giftNum;
	GameParticle pOk, pGiftBaozha, pGiftBing, pGiftJiaxue, pGiftPojia,
			pXingXing, pDeng;
	int[] angel_0 = new int[] { 45, 90, 135, 180, 225, 270, 315, 360 };// 转盘每个的位置
	/**
	 * Final offset in degrees per slot, added to 2520 (seven full turns) to give the stopping
	 * rotation; slot 3, for example, stops at 2676.
	 */
	int[] angel_1 = new int[] { 23, 67, 114, 156, 201, 249, 293, 339 };// 转盘每个的位置
	/**
	 * Cumulative upper bounds: slot i is the first whose bound is at least the draw, so slot 0
	 * takes 0..199, slot 1 takes 200..299 and slot 2 only 300.
	 */
	int[][] probability = new int[][] { { 199, 299, 300, 400, 700, 800, 900,
			1000 } };// 停止概率,0到1000
	int[][] probability1 = new int[][] { { 100, 250, 300, 350, 600, 750, 850,
			950 } };// 停止概率,0到1000
	/**
	 * turnDraw is kept after the spin because get maps it back to the slot; turnSlot also indexes
	 * icon and chaBianyi and selects the result-panel branch in run.
	 */
	int turnDraw = 0, turnAngle = 0, turnSlot = 0;
	boolean isGift = false;
	int myIndex = 0;
	/*
	 * 0免费一次 1冰封 2超级礼物 3炸弹 4钻石 5加速 6钻石 7甲雪
	 */
	int[][] icon = new int[][] { { 835, 1 }, { 408, 1 }, { 408, 1 },
			{ 404, 1 }, { 720, 1 }, { 416, 1 }, { 720, 100 }, { 412, 1 } };
	/**
	 * Per-slot x offset added to the result panel's cross sign and count, so slot 2 shifts them 4
	 * pixels left.
	 */
	public int[] chaBianyi = new int[] { 0, 0, -4, -3, 2, 0, 0, 0 };
	/****************** 超级礼物 ***************/
	/*
	 * 图片,x,y,数量
	 */
	int[][] posSuperGift = { { 721, 391, 112, 3 }, { 727, 318, 113, 3 },
			{ 719, 418, 183, 3 }, { 734, 289, 183, 3 }, { 725, 339, 206, 188 } };
	ActorImage[] shopJnIcon = new ActorImage[5];// 技能图标
	ActorImage[] shopCha = new ActorImage[5];// cha
	ActorNum[] chaNum = new ActorNum[5];// cha数字
	/**
	 * group is the wheel screen, gGift the result panel and gSuper the super-gift icons;
	 * setVisible_Gift shows group only when the panel is hidden.
	 */
	Group gSuper, gGift, group;

	/**
	 * Must run before run or setVisible_Gift, which use the actors created here; superGift comes
	 * before getGift because getGift calls setVisible_Gift, which touches gSuper.
	 */
	public void init() {
		group = new Group();
		gGift = new Group();
		turnMengban = new ActorImage(IMG_MENGBAN, 400, 240, 2000, false, HCENTER_VCENTER,
				GameLayer.top);
		turnBj1 = new ActorImage(IMG_LIVENESSBJ, 53, 54, group);
		turnBj2 = new ActorImage(IMG_TURNBJ1, 143, 100, group);
		guashi3 = new ActorImage(IMG_GUAISHI4, -2, 0, group);
		guashi4 = new ActorImage(IMG_GUAISHI4, 400, 0, group);
		// A scale of -1 on x mirrors the second ornament so the two frame the screen
		// symmetrically.
		guashi4.setScale(-1, 1);
		turnBack1 = new ActorImage(IMG_SHOPJNBACK1, 675, 49, group);
		turnBack1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				turnBack1.setScale(1.1f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				turnBack1.setScale(1f);
				// Resetting index with isBack set makes run shrink the group over the next frames
				// and switch to ST_MISSION at index 6.
				if (!isStarTurn) {
					index = 0;
					isBack = true;
				}
			}
		});
		turnDeng1 = new ActorImage(IMG_TURNDENG1, 144, 108, group);
		turnDeng2 = new ActorImage(IMG_TURNDENG2, 144, 108, group);
		turnPan = new ActorImage(IMG_TURNPAN, 198, 55, group);
		// Origin at the wheel's center so the rotation set in decuration turns it in place.
		turnPan.setOrigin(207.5f, 207.5f);
		turnIndicator = new ActorImage(IMG_TURNINDICATOR, 313, 121, group);
		turnStar1 = new ActorImage(IMG_TURNSTAR1, 339, 196, group);
		turnStar2 = new ActorImage(IMG_TURNSTAR2, 339, 196, group);
		turnTake = new ActorImage(IMG_TURNTAKE, 370, 275, group);
		turnFree = new ActorImage(IMG_TURNFREE, 376, 275, group);

		turnStar2.setVisible(false);
		turnTake.setTouchable(Touchable.disabled);
		turnFree.setTouchable(Touchable.disabled);
		if (isFree) {
			turnTake.setVisible(false);
		} else {
			turnFree.setVisible(false);
		}
		turnStar1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				turnStar2.setVisible(true);
				MyGameCanvas.me.soundPlay(0);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				turnStar2.setVisible(false);
				if (!isStarTurn) {// 没开始过
					isStarTurn = true;
					if (isFree) {
						isPressNum = 1;
						curIndex = 0;
						gotoIndex = 0;
						turnDraw = 0;
						turnAngle = 0;
						turnSlot = 0;
					} else {
						// A paid spin needs at least 20 diamonds; otherwise it calls sendSMS(11)
						// and giftDiamond(false) and clears isStarTurn so start can be pressed
						// again.
						if (GameEngine.gameDiamond < 20) {
							// 缺钻石
							GameMain.myMessage.sendSMS(11);
							MyGameCanvas.me.gift.giftDiamond(false);
							isStarTurn = false;
						} else {
							// The isPressNum check keeps a press during an unfinished cycle from
							// resetting the spin counters.
							if (isPressNum == 0) {
								isPressNum = 1;
								curIndex = 0;
								gotoIndex = 0;
								turnDraw = 0;
								turnAngle = 0;
								turnSlot = 0;
							}
						}
					}
				}
				// Saves on every release of start, including refused presses.
				MyGameCanvas.me.save();
			}
		});
		GameStage.addActorByLayIndex(group, 2000, GameLayer.top);
		superGift();
		getGift();
		// Origin used by the scale-in and scale-out in run.
		group.setOrigin(363, 472);
	}

	int curIndex = 0, gotoIndex = 0;

	/**
	 * Per-frame spin step: state 1 draws once and moves to state 2; state 2 advances curIndex,
	 * rotates the wheel and finally opens the result panel.
	 */
	public void decuration() {
		if (isPressNum == 1) {// 开始
			// Example: a draw of 350 passes 300 and first fits 400, so turnSlot = 3 and turnAngle = 156.
			turnDraw = GameRandom.result(1000);
			for (int i = 0; i < probability[0].length; i++) {
				if (turnDraw <= probability[0][i]) {
					turnAngle = angel_1[i];// 转多少度
					isPressNum = 2;
					turnSlot = i;
					break;
				}
			}
		} else if (isPressNum == 2) {
			// Speeds up over six frames (5, 10, 20, 30, 45, 60), then adds 60 per frame until
			// exactly 2520.
			if (curIndex < 10) {
				curIndex += 5;
			} else if (curIndex < 30) {
				curIndex += 10;
			} else if (curIndex < 60) {
				curIndex += 15;
			} else if (curIndex < 2520) {
				curIndex += 60;
			} else if (curIndex < turnAngle + 2520) {
				int[] speedUp = new int[] { 12, 13, 20, 32, 26, 25, 30, 34 };
				if (turnAngle == angel_1[turnSlot]) {
					curIndex += speedUp[turnSlot];
				}
			}
			// Negative rotation turns the wheel clockwise in scene2d.
			turnPan.setRotation(-curIndex);
			// Counts frames spent past the target; after 25 of them the panel is shown, and this
			// repeats every frame until get sets isPressNum back to 0.
			if (curIndex > turnAngle + 2520) {// 转到位后等待
				gotoIndex++;
			}
			if (gotoIndex >= 25) {
				setVisible_Gift(true);
			}

		}
	}

	/**
	 * Finds the slot again from turnDraw with the same table as decuration(), so the paid prize
	 * matches where the wheel stopped.
	 */
	public void get() {
		for (int i = 0; i < probability[0].length; i++) {
			if (turnDraw <= probability[0][i]) {
				switch (i) {
				/*
				 * 0免费一次 1冰封 2超级礼物 3炸弹 4钻石 5加速 6钻石 7甲雪
				 */
				case 1:// 冰封
					MyGameCanvas.shopJN.jnNum_Bing++;
					// The first prize uses up the free spin; later prizes deduct the 20-diamond
					// cost and add it to Achieve.takeDiamond.
					if (isFree) {
						isFree = false;
					} else {
						GameEngine.gameDiamond -= 20;
						Achieve.takeDiamond += 20;
					}
					break;
				case 2:// 超级礼物(3加速，3爆炸，3冰封，3甲雪,188钻石)
					MyGameCanvas.shopJN.jnNum_Jiasu += 3;
					MyGameCanvas.shopJN.jnNum_Baozha += 3;
					MyGameCanvas.shopJN.jnNum_Bing += 3;
					MyGameCanvas.shopJN.jnNum_Jiaxue += 3;
					// On a paid spin the super gift nets 168 diamonds after the 20 cost.
					GameEngine.gameDiamond += 188;
					Achieve.getDiamond += 188;
					Achieve.rawardDiamond += 188;
					if (isFree) {
						isFree = false;
					} else {
						GameEngine.gameDiamond -= 20;
						Achieve.takeDiamond += 20;
					}
					break;
				case 3:// 炸弹
					MyGameCanvas.shopJN.jnNum_Baozha++;
					if (isFree) {
						isFree = false;
					} else {
						GameEngine.gameDiamond -= 20;
						Achieve.takeDiamond += 20;
					}
					break;
				case 4:// 钻石
					GameEngine.gameDiamond += 1;
					Achieve.getDiamond += 1;
					Achieve.rawardDiamond += 1;
					if (isFree) {
						isFree = false;
					} else {
						GameEngine.gameDiamond -= 20;
						Achieve.takeDiamond += 20;
					}
					break;
				case 5:// 加速
					MyGameCanvas.shopJN.jnNum_Jiasu++;
					if (isFree) {
						isFree = false;
					} else {
						GameEngine.gameDiamond -= 20;
						Achieve.takeDiamond += 20;
					}
					break;
				case 6:// 钻石
					GameEngine.gameDiamond += 100;
					Achieve.getDiamond += 100;
					Achieve.rawardDiamond += 100;
					if (isFree) {
						isFree = false;
					} else {
						GameEngine.gameDiamond -= 20;
						Achieve.takeDiamond += 20;
					}
					break;
				case 7:// 甲，雪
					MyGameCanvas.shopJN.jnNum_Jiaxue++;
					if (isFree) {
						isFree = false;
					} else {
						GameEngine.gameDiamond -= 20;
						Achieve.takeDiamond += 20;
					}
					break;
				}
				// Saves and returns to idle so the next press of start is accepted.
				MyGameCanvas.me.save();
				isPressNum = 0;
				break;
			}
		}
	}

	/**
	 * Builds the result panel at layer 3000 and puts the cross sign and count at 3010, so they
	 * draw above it.
	 */
	public void getGift() {
		turnBj = new ActorImage(IMG_SIGNBJ, 0, 0, 3000, false, TOP_LEFT,
				GameLayer.top);
		guashi3_1 = new ActorImage(IMG_GUAISHI4, -2, 0, gGift);
		guashi4_1 = new ActorImage(IMG_GUAISHI4, 400, 0, gGift);
		guashi4_1.setScale(-1, 1);
		turnDeng = new ActorImage(IMG_SHOPJNDENG, 254, 69, gGift);
		turnBtn1 = new ActorImage(IMG_TASKBTN1, 319, 385, gGift);
		turnBtnName = new ActorImage(IMG_LIVENESSGET, 376, 405, gGift);
		turnBtnName.setTouchable(Touchable.disabled);

		turnBtn1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(4);
				turnBtn1.setScale(1.1f);
				// Cleared on touchDown, so the back button works again as soon as the collect
				// press begins.
				isStarTurn = false;
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				turnBtn1.setScale(1f);
				get();
				myIndex = 0;
				setVisible_Gift(false);
			}
		});
		pOk = new GameParticle(51);
		gGift.addActor(pOk);
		pGiftPojia = new GameParticle(22);
		pGiftBaozha = new GameParticle(26);
		pGiftBing = new GameParticle(27);
		pGiftJiaxue = new GameParticle(28);
		pDeng = new GameParticle(65);
		pXingXing = new GameParticle(66);
		gGift.addActor(pGiftBaozha);
		gGift.addActor(pGiftBing);
		gGift.addActor(pGiftJiaxue);
		gGift.addActor(pGiftPojia);
		gGift.addActor(pDeng);
		gGift.addActor(pXingXing);
		// Uses turnSlot as it is at build time; setVisible_Gift moves the cross and count to the
		// current slot's offset each time it runs.
		giftFree = new ActorImage(IMG_TURNFREE, 370 + chaBianyi[turnSlot], 250, gGift);
		giftFree.setVisible(false);
		giftDiamond = new ActorImage(IMG_SHOPBIGDIAMOND, 290, 109, gGift);
		giftDiamond.setVisible(false);

		giftCha = new ActorImage(IMG_SHOPCHA, 381 + chaBianyi[turnSlot], 290, 3010,
				GameLayer.top);
		giftNum = new ActorNum(15, icon[turnSlot][1], NUMBER_LEFT, 400
				+ chaBianyi[turnSlot], 286, 3010, GameLayer.top);
		setVisible_Gift(false);
		GameStage.addActorByLayIndex(gGift, 3000, GameLayer.top);
	}

	public void setVisible_Gift(boolean b) {
		isGift = b;
		gGift.setVisible(b);
		turnBj.setVisible(b);
		group.setVisible(!b);
		giftCha.setVisible(b);
		giftNum.setVisible(b);// 显示数量和水泡
		if (giftNum != null) {
			// Refreshes the count for the current slot; slot 6, for example, shows 100.
			giftNum.setNum(icon[turnSlot][1]);
			giftNum.setPosition(400 + chaBianyi[turnSlot], 286);
			giftCha.setPosition(381 + chaBianyi[turnSlot], 290);
		}
		if (!b) {
			pGiftPojia.stop();
			pGiftBaozha.stop();
			pGiftBing.stop();
			pGiftJiaxue.stop();
		}
		// The super-gift icons are shown only for slot 2.
		if (b && turnSlot == 2)// 超级礼物
		{
			gSuper.setVisible(true);
		} else {
			gSuper.setVisible(false);
		}
	}

	/**
	 * Each row of posSuperGift gives the image, x, y and count; the last icon gets extra offsets,
	 * so its cross sits at (339+40, 206+83) = (379, 289).
	 */
	public void superGift() {
		gSuper = new Group();
		for (int i = 0; i < shopJnIcon.length; i++) {
			shopJnIcon[i] = new ActorImage(posSuperGift[i][0],
					posSuperGift[i][1], posSuperGift[i][2], gSuper);// 图标
			shopJnIcon[i].setScale(1.1f);
			shopCha[i] = new ActorImage(IMG_SHOPCHA, posSuperGift[i][1] + 30
					+ (i == shopJnIcon.length - 1 ? 10 : 0), posSuperGift[i][2]
					+ 53 + (i == shopJnIcon.length - 1 ? 30 : 0), gSuper);
			shopCha[i].setScale(0.6f);
			chaNum[i] = new ActorNum(11, posSuperGift[i][3], NUMBER_LEFT,
					posSuperGift[i][1] + 45 + (i == shopJnIcon.length - 1 ? 10 : 0),
					posSuperGift[i][2] + 51 + (i == shopJnIcon.length - 1 ? 30 : 0)
							+ 15 - 10, gSuper);
			chaNum[i].setScale(0.6f);
		}
		GameStage.addActorByLayIndex(gSuper, 3010, GameLayer.top);
	}

	int index = 0;
	boolean isBack = false;

	/**
	 * Called once per frame; index drives the open and close scaling and the lamp blink, and
	 * myIndex drives the result animation.
	 */
	public void run() {
		if (index <= 10 && !isBack) {
			// Scales the screen from 0 to 1 over the first 11 frames after opening.
			group.setScale(index / 10f);
		}
		if (index <= 5 && isBack) {
			// When going back, scales from 1 down to 0.5 over six frames, then leaves the screen
			// at index 6.
			group.setScale(1 - index / 10f);
		} else if (index == 6 && isBack) {
			MyGameCanvas.me.setST(ST_MISSION);
		}

		// The second lamp image is hidden on frames 0 to 3 and shown on frames 4 to 7 of each
		// 8-frame cycle.
		if (index % 8 == 0) {
			turnDeng2.setVisible(false);
		} else if (index % 8 == 4) {
			turnDeng2.setVisible(true);
		}
		// Re-applied every frame, so the take and free labels follow isFree as soon as get changes
		// it.
		if (isFree) {
			turnTake.setVisible(false);
			turnFree.setVisible(true);
		} else {
			turnTake.setVisible(true);
			turnFree.setVisible(false);
		}
		decuration();
		index++;

		if (isGift) {
			switch (turnSlot) {
			case 0:
				giftFree.setVisible(true);
				giftCha.setVisible(false);
				giftNum.setVisible(false);
				break;
			case 1:
			case 3:
			case 5:
			case 7:
				// Restarts the slot's particle effect every 160 frames while the panel is open.
				if (myIndex % 160 == 0) {// 效果
					switch (turnSlot) {
					case 1:
						pGiftBing.start(415, 200);
						break;
					case 3:
						pGiftBaozha.start(415, 170);
						break;
					case 5:
						pGiftPojia.start(415, 190);
						break;
					case 7:
						pGiftJiaxue.start(422, 180);
						break;
					}
				}
				break;
			case 2:// 超级礼物
				giftCha.setVisible(false);
				giftNum.setVisible(false);
				// myIndex/2%40 rises 0 to 19 and then 20 down to 1 over 80 frames, so the icons
				// bob between y -25 and -5.
				gSuper.setPosition(
						0,
						myIndex / 2 % 40 < 20 ? myIndex / 2 % 40 - 25
								: 40 - myIndex / 2 % 40 - 25);
				break;
			case 4:
			case 6:
				giftDiamond.setVisible(true);
				// Uses the same wave, so the diamond bobs between y 109 and 129.
				giftDiamond.setPosition(290, (myIndex / 2 % 40 < 20 ? myIndex
						/ 2 % 40 : 40 - myIndex / 2 % 40) + 109);
				break;
			}

			if (myIndex % 80 == 0) {// 灯
				pDeng.start(401, 279);
			}
			if (myIndex % 80 == 50) {// 星星
				pXingXing.start(424, 259);
			}
			myIndex++;
		} else {
			// With the panel closed, hides or stops the current slot's result pieces.
			switch (turnSlot) {
			case 0:
				giftFree.setVisible(false);
				break;
			case 1:
				pGiftPojia.stop();
				break;
			case 2:// 超级礼物
				gSuper.setVisible(false);
				break;
			case 3:
				pGiftBaozha.stop();
				break;
			case 5:
				pGiftBing.stop();
				break;
			case 7:
				pGiftJiaxue.stop();
				break;
			case 4:
			case 6:
				giftDiamond.setVisible(false);
				break;
			}
			giftCha.setVisible(false);
			giftNum.setVisible(false);
		}
	}

	/**
	 * Resets the spin and animation counters so the next opening starts with a scale-in and an
	 * idle wheel; isFree is left unchanged.
	 */
	public void dispose() {
		index = 0;
		isBack = false;
		curIndex = 0;
		gotoIndex = 0;
		isPressNum = 0;
		turnDraw = 0;
		turnAngle = 0;
		turnSlot = 0;
		isGift = false;
		GameStage.clearAllLayers();
	}
}
