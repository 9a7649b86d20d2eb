/*
 * Builds a pop-up panel on the top layer from two pieces: a dim overlay image added straight to
 * the layer, and one Group that holds the background, decorations, two purchase buttons, a back
 * button and two number displays. init must run first. After that, run is called once per frame
 * and grows the group from half size to full size around its set origin. dispose resets the
 * animation counters and clears every layer of the stage.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;

public class GameStar implements GameConstant {
	ActorImage menBan,beijing, gameStarName, gameStarBack, gameStarSuper, gameStarVIP, gameStarLine, gameStarWord,
			gameStarNum, gameStarLuobo, guaishi1_dengLeft, guaishi1_dengRight, guaishi5_fuRight, guaishi6_fuLeft;
	ActorNum starNum1, starCost;

	Group group;
	public int starHave = 0, starNeed = 0;
	
	boolean isBack=false;
	int curIndex=0;

	public void init() {
		group = new Group();
		// The overlay sits outside group, so the grow animation in run never scales it.
		menBan = new ActorImage(IMG_MENGBAN, 0, 0,2000, GameLayer.top);
		
		beijing = new ActorImage(IMG_ACHIEVEBJ, 39, 34,group);
		gameStarName = new ActorImage(IMG_GAMESTARNAME, 248, 56, group);
		guaishi1_dengLeft = new ActorImage(IMG_GUAISHI1, -46, 223, group);
		guaishi1_dengRight = new ActorImage(IMG_GUAISHI1, 641, 223, group);
		// A negative x scale mirrors this copy of the image that is also used on the left.
		guaishi1_dengRight.setScaleX(-1.0f);
		guaishi6_fuLeft = new ActorImage(IMG_GUAISHI6, 12, 43, group);
		guaishi5_fuRight = new ActorImage(IMG_GUAISHI5, 683, 40, group);
		gameStarLuobo = new ActorImage(IMG_GAMESTARLUOBO, 60, 99, group);
		gameStarWord = new ActorImage(IMG_GAMESTARWORD, 60, 331, group);
		gameStarNum = new ActorImage(IMG_GAMESTARNUM, 138, 400, group);
		gameStarLine = new ActorImage(IMG_GAMESTARLINE, 323, 104, group);
		// With touches disabled, this image never catches a hit, and touches on it reach whatever
		// actor lies beneath.
		gameStarLine.setTouchable(Touchable.disabled);
		gameStarSuper = new ActorImage(IMG_GAMESTARSUPER, 342, 108, group);
		gameStarSuper.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameStarSuper.setScale(0.95f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				gameStarSuper.setScale(1.0f);
				// The code passed to sendSMS depends on MyGameCanvas.isGift.
				if (MyGameCanvas.isGift) {
					GameMain.myMessage.sendSMS(2);
				} else {
					GameMain.myMessage.sendSMS(10);
				}

			}
		});
		gameStarVIP = new ActorImage(IMG_GAMESTARVIP, 341, 274, group);
		gameStarVIP.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameStarVIP.setScale(0.95f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				gameStarVIP.setScale(1.0f);
				if (MyGameCanvas.isGift) {
					GameMain.myMessage.sendSMS(5);
				} else {
					GameMain.myMessage.sendSMS(10);
				}

			}
		});
		gameStarBack = new ActorImage(IMG_SHOPJNBACK1, 697, 44, group);
		gameStarBack.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameStarBack.setScale(1.05f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				gameStarBack.setScale(1.0f);
				
				MyGameCanvas.me.setST(ST_MISSION);

			}
		});
		// starNeed and starHave are passed by value here, so later changes to those fields do not
		// reach these displays through this call.
		starCost = new ActorNum(13, starNeed, NUMBER_LEFT, 143, 343, group);
		starNum1 = new ActorNum(28, starHave, starNeed, 2, 207, 416, group);
		starNum1.setScale(0.8f);
		
		GameStage.addActorByLayIndex(group,2000, GameLayer.top);
		// Scaling happens about (400, 240), and the starting 0.5 matches the scale run sets for
		// curIndex 0.
		group.setOrigin(400, 240);
		group.setScale(0.5f);
	}

	public void run() {
		if(curIndex<=5&&!isBack){
		// curIndex 0..5 gives scales 0.5, 0.6 ... 1.0, so the panel reaches full size on the sixth
		// call and then stays there while curIndex keeps counting.
		group.setScale(0.5f+curIndex/10.0f);
		}
		curIndex++;
	}

	public void dispose() {
		isBack=false;
		curIndex=0;
		GameStage.clearAllLayers();
	}

}
