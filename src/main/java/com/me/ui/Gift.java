/*
 * Builds the modal reward and purchase dialogs. Each method creates a fresh Group with a dim
 * overlay, a panel image, a confirm button and a cancel button, and adds it to the top layer at
 * index 3000; cancel later removes it. The buy buttons of the super, diamond and VIP dialogs do
 * not act themselves: they store which dialog was used in whatTricky and start trickyTime, and
 * while trickyTime is not -1 those dialogs ignore cancel. isTricky swaps the two button slots, and
 * the recharge dialog uses the mission's rechargeGet as a tier index into the price and reward
 * tables.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;

public class Gift implements GameConstant {
	ActorImage giftBan1, giftBack1, giftBtn1, giftBan2, giftBack2, giftBtn3TIyan, giftBack3, giftBtn3, mengBan,
			mengBan1, mengBan2, mengBan3, giftBan3, giftBtn2, giftBan, giftBtn, giftBack, rechargeName;
	Group group0, group1, group2, group3, groupRecharge;
	/**
	 * Two button slots on one row: index 0 is the left one and index 1 the right. Dialogs put buy
	 * in slot 1 and cancel in slot 0, or the other way round while isTricky is true.
	 */
	int[][] position = { { 200, 378 }, { 514, 378 } };
	public boolean isTricky = false;
	public int niTrickyNum = 0;
	public boolean is3Tian = false, isBuy = true;
	/**
	 * trickyTime -1 means no purchase is pending. The super, diamond and VIP buy buttons set it to
	 * trickyTimeMax and set whatTricky to 2, 4 or 5 respectively.
	 */
	public int trickyTime = -1, trickyTimeMax = 40, whatTricky = 0;
	public boolean isOpen = false;
	public boolean isOpenGift = false;
	/**
	 * Set only by giftDiamond: true when the engine was already paused before that dialog opened,
	 * so its cancel leaves the pause in place.
	 */
	public static boolean isGiftStop = false;

	/**
	 * Per recharge reward icon: x, y and a multiplier on the tier's base amount. The first four
	 * use 1 and the last uses 20, matching what the confirm button grants.
	 */
	int[][] pos = { { 360, 256, 1 }, { 400, 202, 1 }, { 417, 303, 1 }, { 444, 240, 1 }, { 537, 263, 20 } };
	/**
	 * Seven tiers indexed by mission.rechargeGet, which must stay within 0..6. money1 is the
	 * rechargeMoney needed to claim a tier and money2 is its base reward.
	 */
	int money1[] = { 9, 29, 59, 99, 199, 599, 1999 };
	int money2[] = { 1, 3, 5, 10, 20, 50, 100 };
	/**
	 * Per tier: image id, x and y of the tier's title image.
	 */
	int[][] moneyName = { { 130, 213, 294 }, { 127, 206, 294 }, { 128, 206, 294 }, { 131, 206, 294 },
			{ 125, 195, 294 }, { 129, 200, 294 }, { 126, 195, 294 } };

	public void dispose() {

	}

	public void giftSuper() {

		// Nothing is shown unless MyGameCanvas.isGift is true; the same check guards giftDiamond
		// and giftVip.
		if (MyGameCanvas.isGift) {
			isOpenGift = true;
			group0 = new Group();
			mengBan1 = new ActorImage(IMG_MENGBAN, 0, 0, group0);
			giftBan1 = new ActorImage(MyGameCanvas.shop.isFirst[0] ? 38 : 37, 90, 129,
					group0);
			

			// With isTricky false, buy goes to slot 1 at (514, 378) and cancel to slot 0 at (200,
			// 377); with it true, the two swap.
			giftBtn1 = new ActorImage(IMG_GIFTBTNBUYSUPER, position[isTricky ? 0 : 1][0], position[isTricky ? 0 : 1][1],
					group0);
			giftBtn1.setScale(1.1f);
			giftBtn1.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					giftBtn1.setScale(1.2f);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					giftBtn1.setScale(1.1f);
					// Buying only records dialog 2 and starts the countdown; the dialog stays
					// open.
					whatTricky = 2;
					trickyTime = trickyTimeMax;
				}
			});
			giftBack1 = new ActorImage(IMG_GIFTBTNCANCLE, position[isTricky ? 1 : 0][0],
					position[isTricky ? 1 : 0][1] - 1, group0);
			giftBack1.setScale(1.1f);
			giftBack1.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					giftBack1.setScale(1.2f);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					giftBack1.setScale(1.1f);
					// Cancel closes the dialog only when no purchase countdown is pending.
					if(trickyTime==-1){
					isOpenGift = false;
					GameStage.removeActor(group0);}
				}
			});
			GameStage.addActorByLayIndex(group0, 3000, GameLayer.top);
			
		}

	}

	/**
	 * Unlike the other dialogs, this one does not check isGift, leaves isOpenGift alone and keeps
	 * its buttons in fixed slots; its cancel clears isOpen.
	 */
	public void giftTiyan() {



			group1 = new Group();
			mengBan2 = new ActorImage(IMG_MENGBAN, 0, 0, group1);
			giftBan2 = new ActorImage(IMG_GIFTTIYAN, 148, 119, group1);
		    giftBtn3TIyan = (new ActorImage(IMG_GIFTBTNONE, position[1][0], position[1][1], group1));
			giftBtn3TIyan.setScale(1.1f);
			giftBtn3TIyan.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					giftBtn3TIyan.setScale(1.2f);
					return true;
				}

				 @Override
				 public void touchUp(InputEvent event, float x, float y, int
				 pointer, int button) {
				        super.touchUp(event, x, y, pointer, button);
					giftBtn3TIyan.setScale(1.1f);
					// The confirm button sends a message code chosen by isGift and leaves the
					// dialog open.
					if (!MyGameCanvas.isGift) {
						GameMain.myMessage.sendSMS(10);
					} else {
						GameMain.myMessage.sendSMS(0);
					}
				}
			});
			giftBack2 = new ActorImage(IMG_GIFTBTNCANCLE, position[0][0], position[0][1] - 1, group1);
			giftBack2.setScale(1.1f);
			giftBack2.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					giftBack2.setScale(1.2f);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					giftBack2.setScale(1.1f);
					GameStage.removeActor(group1);
					isOpen = false;
				}
			});

			GameStage.addActorByLayIndex(group1, 3000, GameLayer.top);

	}

	ActorImage[] rechargeCha = new ActorImage[5];
	ActorNum[] rechargeChaNum = new ActorNum[5];
	int[] rechargeNum = new int[5];

	/**
	 * Shows the rewards of the current recharge tier. For rechargeGet 2, money2 gives 5, so the
	 * four small icons show 5 and the last shows 100, and confirm needs rechargeMoney of at least
	 * 59.
	 */
	public void giftRecharge() {
		isOpenGift = true;
		groupRecharge = new Group();

		mengBan2 = new ActorImage(IMG_MENGBAN, 0, 0, groupRecharge);
		giftBan2 = new ActorImage(IMG_RECHARGEGIFTBJ, 148, 119, groupRecharge);

		for (int i = 0; i < rechargeCha.length; i++) {
			rechargeNum[i] = pos[i][2] * money2[MyGameCanvas.mission.rechargeGet];
			// Each icon shifts left 3 px per extra digit (5 px for the last icon). For 100, getWei
			// gives 2, so the last icon moves from x 537 to 527 and its number is drawn 17 px
			// further right at 544.
			rechargeCha[i] = new ActorImage(IMG_SHOPCHA, pos[i][0] - (i == 4 ? 5 : 3) * getWei(rechargeNum[i]),
					pos[i][1] - (i == 4 ? -2 : 4), groupRecharge);
			rechargeChaNum[i] = new ActorNum(i == 4 ? 15 : 19,
					rechargeNum[i], (i == 4 ? 17 : 15) + pos[i][0] - (i == 4 ? 5 : 3) * getWei(rechargeNum[i]), pos[i][1],
					groupRecharge);
			rechargeCha[i].setScale(i == 4 ? 0.8f : 0.5f);
			rechargeChaNum[i].setScale(i == 4 ? 0.8f : 0.5f);
		}

		rechargeName = (new ActorImage(moneyName[MyGameCanvas.mission.rechargeGet][0],
				moneyName[MyGameCanvas.mission.rechargeGet][1], moneyName[MyGameCanvas.mission.rechargeGet][2], groupRecharge));
		giftBtn2 = new ActorImage(IMG_RECHARGEOK, position[1][0], position[1][1], groupRecharge);
		giftBtn2.setScale(1.1f);
		giftBtn2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				giftBtn2.setScale(1.2f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				 giftBtn2.setScale(1.1f);
				 // The reward is granted only once the accumulated rechargeMoney reaches the
				 // tier's threshold. It matches the displayed amounts: the base amount to each of
				 // four counters and twenty times it in diamonds. The tier is advanced before
				 // save, so the new tier is what gets stored.
				 if(MyGameCanvas.me.rechargeMoney>=money1[MyGameCanvas.mission.rechargeGet]){
					 MyGameCanvas.shopJN.jnNum_Jiasu +=	 money2[MyGameCanvas.mission.rechargeGet]*1;
					 MyGameCanvas.shopJN.jnNum_Baozha +=	 money2[MyGameCanvas.mission.rechargeGet]*1;
					 MyGameCanvas.shopJN.jnNum_Bing +=	 money2[MyGameCanvas.mission.rechargeGet]*1;
					 MyGameCanvas.shopJN.jnNum_Jiaxue +=	 money2[MyGameCanvas.mission.rechargeGet]*1;
					 GameEngine.gameDiamond += money2[MyGameCanvas.mission.rechargeGet]*20;
					 MyGameCanvas.mission.rechargeGet++;
					 MyGameCanvas.me.save();
				 }
				 // The dialog closes whether or not the reward was granted.
				 GameStage.removeActor(groupRecharge);
				 isOpenGift = false;

			}
		});
		giftBack2 = new ActorImage(IMG_GIFTBTNCANCLE, position[0][0], position[0][1] - 1, groupRecharge);
		giftBack2.setScale(1.1f);
		giftBack2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				giftBack2.setScale(1.2f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				giftBack2.setScale(1.1f);
				GameStage.removeActor(groupRecharge);
				isOpenGift = false;
			}
		});

		GameStage.addActorByLayIndex(groupRecharge, 3000, GameLayer.top);

	}

	
	public void giftDiamond(boolean isStop) {
		if (MyGameCanvas.isGift) {
			// If the engine was already paused, isGiftStop becomes true so cancel will not resume
			// it; otherwise this dialog pauses it and cancel undoes that.
			if (GameEngine.isStop) {
				isGiftStop = true;
			} else {
				GameEngine.isStop = true;
				isGiftStop = false;
			}
			System.err.println("GameEngine.isStop==" + GameEngine.isStop);
			
			isOpenGift = true;
			group2 = new Group();
			mengBan3 = new ActorImage(IMG_MENGBAN, 0, 0, group2);
			giftBan3 = new ActorImage(IMG_GIFTDIAMOND, 148, 119, group2);
			giftBtn3 = new ActorImage(IMG_GIFTBTNBUYDIAMOND, position[isTricky ? 0 : 1][0],
					position[isTricky ? 0 : 1][1], group2);
			giftBtn3.setScale(1.1f);
			giftBtn3.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					giftBtn3.setScale(1.2f);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					giftBtn3.setScale(1.1f);
					// Records dialog 4 and starts the purchase countdown without closing or
					// unpausing.
					whatTricky = 4;
					trickyTime = trickyTimeMax;
				}
			});
			giftBack3 = new ActorImage(IMG_GIFTBTNCANCLE, position[isTricky ? 1 : 0][0], position[isTricky ? 1 : 0][1] - 1,
					group2);
			giftBack3.setScale(1.1f);
			giftBack3.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					giftBack3.setScale(1.2f);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					giftBack3.setScale(1.1f);
					if(trickyTime==-1){
					isOpenGift = false;
					GameStage.removeActor(group2);
						// Only a pause started by this dialog is undone.
						if (!isGiftStop) {
							GameEngine.isStop = false;
						}
					}
				}
			});

			GameStage.addActorByLayIndex(group2, 3000, GameLayer.top);

			// While is3Tian is true and isBuy false, each opening of this dialog or giftVip
			// advances one shared counter. isTricky is set after the buttons are placed, so it
			// affects the next dialog: the fifth opening sets it, and the sixth shows swapped
			// buttons and then resets counter and flag.
			if (is3Tian && !isBuy) {
				niTrickyNum++;
				if (niTrickyNum == 5) {
					isTricky = true;
				}
				if (niTrickyNum >= 6) {
					niTrickyNum = 0;
					isTricky = false;
				}
			} else {
				isTricky = false;
			}

		}
		}
	

	public void giftVip() {
		if (MyGameCanvas.isGift) {
			isOpenGift = true;
			group3 = new Group();
			mengBan = new ActorImage(IMG_MENGBAN, 0, 0, group3);
			giftBan = new ActorImage(MyGameCanvas.shop.isFirst[3] ? 41 : 40, 90,
					130, group3);
			giftBtn = new ActorImage(IMG_GIFTBTNBUYVIP, position[isTricky ? 0 : 1][0], position[isTricky ? 0 : 1][1],
					group3);
			giftBtn.setScale(1.1f);
			giftBtn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					giftBtn.setScale(1.2f);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					giftBtn.setScale(1.1f);
					whatTricky = 5;
					trickyTime = trickyTimeMax;
				}
			});
			giftBack = new ActorImage(IMG_GIFTBTNCANCLE, position[isTricky ? 1 : 0][0], position[isTricky ? 1 : 0][1] - 1,
					group3);
			giftBack.setScale(1.1f);
			giftBack.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					giftBack.setScale(1.2f);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					giftBack.setScale(1.1f);
					if(trickyTime==-1){
					isOpenGift = false;
					GameStage.removeActor(group3);}
				}
			});

			GameStage.addActorByLayIndex(group3, 3000, GameLayer.top);
			
			if (is3Tian && !isBuy) {
				niTrickyNum++;
				if (niTrickyNum == 5) {
					isTricky = true;
				}
				if (niTrickyNum >= 6) {
					niTrickyNum = 0;
					isTricky = false;
				}
			} else {
				isTricky = false;
			}
			
			

		}
	}

	/**
	 * Returns the digit count minus one for values of at least 1: 5 gives 0, 59 gives 1 and 100
	 * gives 2. Anything below 10, including negatives, gives 0.
	 */
	public int getWei(float value) {
		int num = 0;
		while (value >= 10) {
			value /= 10;
			num++;
		}
		return num;
	}



}
