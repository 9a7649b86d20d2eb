/*
 * Spawns tappable pickups at a point: type 0 is six coin sprites scattered up to 30 px either side
 * horizontally, and type 1 is a single box sprite. A coin tap adds 20 money and plays an effect.
 * Once the total number of taps reaches the sprite count, or the box is tapped once, status 19 is
 * set. run cycles the animation frame every 4 calls and counts lifetime frames only while the game
 * is neither stopped nor in discount. When that count reaches 400 it also sets status 19.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorSprite;
import com.kbz.Actors.GameInterface;
import com.kbz.tools.GameRandom;

public class Money extends GameInterface implements GameConstant {
	public ActorSprite[] money;

	int myIndex;

	/**
	 * One row per type; a row's length sets both how many sprites are made and how many animation
	 * frames run cycles through.
	 */
	public int[][] moneyImg = { { IMG_ENEMYGOLD1, IMG_ENEMYGOLD2, IMG_ENEMYGOLD3, IMG_ENEMYGOLD4, IMG_ENEMYGOLD5, IMG_ENEMYGOLD6 }, { IMG_BOX1 } };

	int type;
	float niMoneyX, niMoneyY;

	int clickNum = 0;

	public Money(int type, float x, float y) {
		niMoneyX = x;
		niMoneyY = y;
		this.type = type;
		init();
		setStatus(21);
	}

	@Override
	public void init() {
		money = new ActorSprite[moneyImg[type].length];
		switch (type) {
		case 0:
			for (int i = 0; i < money.length; i++) {

				// Copy of the loop index so each listener refers to its own sprite.
				final int num = i;
				money[i] = new ActorSprite((int) niMoneyX + GameRandom.result(-30, 30), (int) niMoneyY, 9,
						GameLayer.top, new int[] { moneyImg[type][0] });
				money[i].addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

						MyGameCanvas.me.soundPlay(0);
						// isMoney stays true from touchDown until touchUp, marking a pickup touch
						// in progress.
						GameEngine.isMoney = true;
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
						clickNum++;
						GameEngine.isMoney = false;
						GameEngine.engine.addToEffect(money[num].getX(), money[num].getY(), 2, 0, 1000, GameLayer.top,
								1.0f, 0.0f);
						GameEngine.setMoney(20.0f);

						// clickNum counts every tap on any coin, so six taps in total end a type 0
						// pickup, whichever coins were hit.
						if (clickNum >= moneyImg[type].length) {
							setStatus(19);

						}

					}

				});
			}
			break;
		case 1:
			for (int i = 0; i < money.length; i++) {
				money[i] = new ActorSprite((int) niMoneyX, (int) niMoneyY - 20, 9, GameLayer.top,
						new int[] { moneyImg[type][0] });
				money[i].addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

						MyGameCanvas.me.soundPlay(0);
						GameEngine.isMoney = true;
						return true;

					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);

						GameEngine.isMoney = false;
						GameEngine.engine.addToEffect(niMoneyX, niMoneyY - 30, 0, 0, 100, GameLayer.top, 1.0f, 0.0f);
						setStatus(19);
					}
				});

			}
			break;
		}

	}

	int curIndex;

	public void run() {
		for (int i = 0; i < money.length; i++) {
			// Frame is (myIndex / 4) % length: calls 0–3 show frame 0, 4–7 frame 1, and type 0
			// wraps back to frame 0 at call 24. Type 1 always shows its only frame.
			money[i].init((int) money[i].getX(), (int) money[i].getY(), 9, GameLayer.top,
					moneyImg[type][(myIndex / 4) % moneyImg[type].length]);
		}
		myIndex++;

		if (!GameEngine.isStop && !GameEngine.isDiscount) {
			curIndex++;
		}
		if (curIndex == 400) {
			setStatus(19);
		}

	}

	@Override
	public void dispose() {
		for (int i = 0; i < money.length; i++) {
			GameStage.removeActor(money[i]);
		}
	}

}
