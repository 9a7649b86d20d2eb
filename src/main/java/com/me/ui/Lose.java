/*
 * Builds and animates the defeat dialog: a dimming overlay plus a group holding images, two number
 * displays, a spine character and a particle emitter, all added to the top stage layer. run is
 * called once per frame to scale the group in, give it a short bounce and fire button particles.
 * Four buttons handle the outcome: back to the mission screen, open the shop, restart loading, or
 * revive for a diamond price that grows with each revive. Each button that closes the dialog calls
 * dispose, which removes the overlay and group and resets the animation counter.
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

public class Lose implements GameConstant {
	ActorImage loseMengban, loseBack, loseBj, loseKuang, loseWord, loseBtnAgain, loseBtnShop, loseBtnFuhuo,
			guaishi6_fuLeft, guaishi5_fuRight;

	ActorImage loseBtn1Name, loseBtn2Name, loseBtn3Name;

	/**
	 * Revive price multiplier: a revive costs costNum * 10 diamonds. Each paid revive increments
	 * it, so the second revive in a battle costs 20. The back, shop and restart buttons reset it
	 * to 1.
	 */
	public int costNum = 1;

	GameParticle pBtn;
	Group group;
	ShopJnSpine luobo;
	ActorNum lastGroup, loseCost;

	public void init() {
		group = new Group();
		loseMengban = new ActorImage(IMG_MENGBAN, 400, 240, 1000, false, HCENTER_VCENTER, GameLayer.top);
		loseBj = new ActorImage(IMG_LOSEBJ, 155, 40, group);
		loseWord = new ActorImage(IMG_LOSEWORD, 213, 128, group);
		guaishi6_fuLeft = new ActorImage(IMG_GUAISHI6, 121, 52, group);
		guaishi5_fuRight = new ActorImage(IMG_GUAISHI5, 580, 51, group);
		loseBack = new ActorImage(IMG_SHOPJNBACK1, 590, 50, group);
		// touchDown returns true so this listener also receives the matching touchUp, where the
		// action happens; the other buttons follow the same pattern.
		loseBack.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				loseBack.setScale(1.1f);

				MyGameCanvas.me.soundPlay(0);

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				loseBack.setScale(1.0f);
				costNum = 1;
				// The dialog is removed first, then the paused engine and play UI are torn down,
				// and only then is the state switched to the mission screen.
				dispose();
				GameEngine.isStop = false;
				GameEngine.engine.dispose();
				MyGameCanvas.playUI.dispose();
				MyGameCanvas.mission.moveY_UP_DOWN = 0;
				MyGameCanvas.me.musicPlay(2);
				MyGameCanvas.me.setST(ST_MISSION);

			}

		});

		loseBtnShop = new ActorImage(IMG_PAUSESUPERGIFT, 194, 270, group);
		loseBtn1Name = new ActorImage(IMG_WINSHOP, 230, 279, group);
		loseBtn1Name.setTouchable(Touchable.disabled);
		loseBtnShop.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				loseBtnShop.setScale(1.1f);

				MyGameCanvas.me.soundPlay(0);

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				loseBtnShop.setScale(1.0f);
				costNum = 1;

				dispose();
				GameEngine.isStop = false;
				GameEngine.engine.dispose();
				MyGameCanvas.playUI.dispose();
				MyGameCanvas.me.setST(ST_Shop);
				MyGameCanvas.mission.moveY_UP_DOWN = 0;
				MyGameCanvas.me.musicPlay(2);

			}

		});

		loseBtnFuhuo = new ActorImage(IMG_PAUSECONTINU, 192, 199, group);
		loseBtn2Name = new ActorImage(IMG_LOSEDIAMOND, 269, 205, group);
		// The shown price is computed once here from costNum when init runs.
		loseCost = new ActorNum(15, costNum * 10, 237, 216, group);
		loseCost.setScale(0.83f);
		loseBtn2Name.setTouchable(Touchable.disabled);
		loseCost.setTouchable(Touchable.disabled);
		loseBtnFuhuo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				loseBtnFuhuo.setScale(1.1f);
				MyGameCanvas.me.soundPlay(1);

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				loseBtnFuhuo.setScale(1.0f);
				// Revive only when enough diamonds are held; e.g. with costNum 2 and 25 diamonds,
				// 20 are spent, 20 are added to takeDiamond and costNum becomes 3.
				if (GameEngine.gameDiamond >= costNum * 10) {
					GameEngine.isLose = true;
					GameEngine.gameDiamond -= costNum * 10;
					MyGameCanvas.achieve.takeDiamond += costNum * 10;
					costNum++;
					// Mode 0 refills the base sprite's hp to its maximum; mode 1 instead adds 100
					// to the boss timer.
					if (GameEngine.gameMode == 0) {
						GameEngine.engine.laojiaSprite.hp = GameEngine.engine.laojiaSprite.hp_max;

						GameEngine.engine.laojiaSprite.setST();
					} else if (GameEngine.gameMode == 1) {
						MyGameCanvas.playUI.timeBoss += 100;
					}

					dispose();
					// Unlike the other buttons, this goes straight back to state 2 without
					// disposing the engine, so the current battle resumes.
					MyGameCanvas.me.setST(2);
					// Picks battle music by rank band: ranks 0–10 play track 4, 11–21 track 5,
					// 22–32 track 6, 33–43 track 7; higher ranks match no case and leave the music
					// unchanged.
					switch (GameEngine.gameRank / 11) {
					case 0:
						MyGameCanvas.me.musicPlay(4);
						break;
					case 1:
						MyGameCanvas.me.musicPlay(5);
						break;
					case 2:
						MyGameCanvas.me.musicPlay(6);
						break;
					case 3:
						MyGameCanvas.me.musicPlay(7);
						break;
					}
					MyGameCanvas.achieve.fuhuoNum++;
					MyGameCanvas.me.save();

				} else {
					// Too few diamonds: message 11 is sent, and above rank 1 the diamond gift
					// offer is also shown.
					GameMain.myMessage.sendSMS(11);
					if (GameEngine.gameRank > 1) {
						MyGameCanvas.me.gift.giftDiamond(false);
					}

				}

			}

		});

		loseBtnAgain = new ActorImage(IMG_PAUSEMENU, 193, 343, group);
		loseBtn3Name = new ActorImage(IMG_LOSEAGAIN, 237, 353, group);
		loseBtn3Name.setTouchable(Touchable.disabled);
		loseBtnAgain.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				loseBtnAgain.setScale(1.1f);
				MyGameCanvas.me.soundPlay(0);

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				loseBtnAgain.setScale(1.0f);
				costNum = 1;

				dispose();
				GameEngine.isLose = true;
				GameEngine.isStop = false;
				GameEngine.engine.dispose();
				MyGameCanvas.playUI.dispose();
				MyGameCanvas.me.setST(ST_STARTLOAD);
				MyGameCanvas.me.musicPlay(2);
			}

		});

		loseKuang = new ActorImage(IMG_LOSEKUANG, 435, 189, group);

		luobo = new ShopJnSpine(SPINE_LUOBO2, 520, 321, 101, GameLayer.max, 1.5f, motion_luobo, (byte) 126, 0);
		group.addActor(luobo);
		// Displays production.length - gameGroup - 1, the number of groups after the current one;
		// e.g. 10 groups with gameGroup 3 shows 6.
		lastGroup = new ActorNum(10, GameEngine.production.length - GameEngine.gameGroup - 1, 2, 284, 134, 1000,
				GameLayer.max);
		group.addActor(lastGroup);

		pBtn = new GameParticle(50);
		group.addActor(pBtn);

		GameStage.addActorByLayIndex(group, 2000, GameLayer.top);

		// Scaling in run grows and shrinks the group around this point.
		group.setOrigin(400, 240);

	}

	int curIndex = 0;

	public void run() {
		luobo.move();

		// Frames 0–10 scale from 0 to 1 in steps of 0.1. Frames 11–16 cycle on (curIndex - 10) %
		// 3: 1 gives 1.05, 2 gives 1.0, 0 gives 1.025. From frame 17 on the scale stays at 1.025.
		if (curIndex <= 10) {
			group.setScale(curIndex / 10.0f);
		} else if (curIndex <= 16) {
			group.setScale(1 + (((curIndex - 10) % 3 == 0) ? 0.025f : ((curIndex - 10) % 3 == 1) ? 0.05f : 0));
		}
		// Fires both button particles at frames 36, 156, 276 and so on.
		if (curIndex % 120 == 36) {
			pBtn.start(300, 227);
			pBtn.start(302, 298);
		}

		curIndex++;
	}

	public void dispose() {
		// Resetting the counter makes the next showing replay the scale-in.
		curIndex = 0;
		GameStage.removeActor(loseMengban);
		GameStage.removeActor(group);
	}

}
