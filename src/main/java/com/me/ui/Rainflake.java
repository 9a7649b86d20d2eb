/*
 * A spine-animated raindrop placed at a random spot just above the screen and added to the max
 * layer when it is constructed. Its random type scales a random fall speed of 20 to 32 by 1, 0.7
 * or 0.4. move is called per frame and branches on the current status, 9, 21 or 69.
 * SetWindDirection picks a new target wind at intervals, and move eases the drift toward it.
 */
package com.me.ui;

import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.spine.MySpine;
import com.kbz.tools.GameRandom;

public class Rainflake extends MySpine implements GameConstant{
	public static final int TYPE1 = 0;
	public static final int TYPE2 = 1;
	public static final int TYPE3 = 2;
	float scale = 1f;
	float gravitation = 10;
	/**
	 * type selects the speed factor in initSpeed; a value outside TYPE1 to TYPE3 keeps the raw
	 * speed.
	 */
	int type = GameRandom.result(0, 3);
	int x = GameRandom.result(-100, 900);
	int y = GameRandom.result(-30, -10);
	
	public Rainflake() {
		initSpeed();
		createSpineRole(SPINE_WATER, 1.0f);
		initMotion(motion_Rain);
		setAniSpeed(1);
		setMix(0.3f);
		setPosition(x, y);
		GameStage.addActorByLayIndex(this, 1000, GameLayer.max);
		
		// Starts in status 69, where each move call picks a fresh random start position.
		this.setStatus(69);
		setRotation(-10);
	}
	void initSpeed(){
		// For example, a raw 30 with TYPE2 becomes 21, added to y on each move call while falling.
		gravitation = GameRandom.result(20, 32);
		switch (type) {
		case TYPE1:
			gravitation *= 1f;
			break;
		case TYPE2:
			gravitation *= 0.7f;
			break;
		case TYPE3:
			gravitation *= 0.4f;
			break;
		}
	}
	public void move() {
		if(getStatusNum(curStatus, motion) == -1){
			return;
		}
		switch (this.curStatus) {
		case 9:
			setLayer(y);
			// Once index passes 20 in status 9, the drop switches to falling (21) from position
			// 100,0.
			if(++index > 20){
				this.setStatus(21);
				x = 100;
				y = 0;
			}
			break;
		case 21:
			if(windChangeTime > 0){
				// Eases windDirection toward windDirection2 by a sixtieth of the target per call,
				// for the 20 calls set in windChangeTime; for example a target of 3 adds 0.05 each
				// call.
				if(windDirection2 > 0){
					if(windDirection < windDirection2){
						windDirection += windDirection2/60f;
					}
				}else{
					if(windDirection > windDirection2){
						windDirection += windDirection2/60f;
					}
				}
				windChangeTime--;
			}
			x += windDirection;
			y += gravitation;
			setPosition(x, y);
			setScale(scale);
			if(++index > 15){
				this.setStatus(9);
			}
			break;
		case 69:
			x = GameRandom.result(-100, 900);
			y = GameRandom.result(-30, -10);
			setPosition(x, y);
			break;
		}
		if (this.isEnd()) {
			statusToAnimation();
		}
	}
	//时间
	int time;
	//风向
	float windDirection,windDirection2;
	//风向变化时间
	int windChangeTime;
	public void SetWindDirection() {
		time++;
		// time is compared with a fresh random draw on every call, so the gap between wind changes
		// varies.
		if (time > GameRandom.result(300, 600)) {
			time = 0;
			windChangeTime = 20;
			windDirection2 = GameRandom.result(-5,5);
		}
	}
}
