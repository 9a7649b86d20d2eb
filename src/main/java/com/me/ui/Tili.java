/*
 * Runs the stamina popup, which has two views. The cap view raises tiliMax through an SMS purchase
 * and is shown while tiliMax differs from tiliLimit. The buy view refills tiliNum to tiliMax for
 * 10 diamonds per missing point. The static counters hold the shared stamina state and the
 * animation frame. init builds both views into one group and shows one of them; run is then called
 * each frame to spin the light rays, keep the cost figure current, scale the popup in or out and
 * pulse a particle over the button. When isBack is set, run plays the close and then switches to
 * Mission.gotoWhere.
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

public class Tili implements GameConstant {
	/**
	 * tiliMax is compared with this value, both in init and in the cap-purchase choice.
	 */
	public static int tiliLimit = 10;// 体力可用数
	public static int tiliMax = 5;// 体力上限
	public static int tiliNum = 5;// 体力数
	public static int year = 2015, month = 2, day = 2, hour = 1,
			minuteCalculate = 5, minute = 5, second = 60;// 时间
	ActorImage tiliBack1, tiliBtn1;
	Group group;
	ActorImage tiliTishi, tiliName1, tiliBtnName1, tiliName2, tiliBtnName2,tiliKuang;
	ActorNum tiliNumTCost, tiliNumNum, chaNum;
	ActorImage tiliLimitImg, tiliCost, tiliGive;
	ActorImage tiliMengban,tiliImg,tiliJiantou,missionTiliMAX,tiliGuang1,tiliGuang2;
	ActorImage guashi6,cha;
	/**
	 * This flag and isTilibuy are set only by isVisibleShangxian and isVisibleTiliBuy, which init
	 * and the back button call with opposite values.
	 */
	boolean isTiliLimit = false;
	int[][] posCha = { { 500, 220, 10 }, { 414, 312, 20 } };
	boolean isTilibuy = false;
	/**
	 * Frame counter for the light-ray rotation.
	 */
	int curIndex = 0;
	GameParticle pBtn;
	/**
	 * Static, shared frame counter for the open and close animation and the particle timing; the
	 * dispose methods reset it.
	 */
	public static int index = 0;
	public static boolean isBack = false;
	public void init() {
		group = new Group();
		tiliMengban = new ActorImage(IMG_MENGBAN, 0, 0,1000,false,TOP_LEFT,GameLayer.top);
		tiliKuang = new ActorImage(IMG_TILIKUANG, 235, 75,group);
		guashi6 = new ActorImage(IMG_GUAISHI6, 236, 74, group);
		tiliBack1 = new ActorImage(IMG_SHOPJNBACK1, 559, 66,group);
		tiliBack1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent e, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				tiliBack1.setScale(1.1f);
				// In the buy view a tap starts the close, and run switches to ST_MISSION five
				// frames later. In the cap view touchUp switches to the buy view instead, so a
				// second tap closes.
				if (isTilibuy) {
					index = 0;
					isBack = true;
					Mission.gotoWhere = ST_MISSION;
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				tiliBack1.setScale(1f);
				if(isTiliLimit){
					isVisibleShangxian(false);
					isVisibleTiliBuy(true);
				}
			}
		});
		tiliBtn1 = new ActorImage(IMG_SHOPJNBUYANJIAN2, 364, 389,group);
		pBtn=new GameParticle(61);
		GameStage.addActorByLayIndex(pBtn, 3100, GameLayer.top);
		tiliBtn1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent e, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(1);
				tiliBtn1.setScale(1.1f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				tiliBtn1.setScale(1f);
				if (isTiliLimit) {
					// Picks which SMS purchase to send, based on the cap still being below
					// tiliLimit and the gift flag.
					if(Tili.tiliMax < Tili.tiliLimit && MyGameCanvas.isGift){
						GameMain.myMessage.sendSMS(1);
					}else{
						GameMain.myMessage.sendSMS(10);
					}
				}
				if(isTilibuy){
					// The cost is 10 per missing point, so tiliMax 5 with tiliNum 2 costs 30; a
					// full bar charges and changes nothing.
					if(GameEngine.gameDiamond >= (tiliMax-tiliNum)*10 && tiliMax>tiliNum){
						GameEngine.gameDiamond-=(tiliMax-tiliNum)*10;
						
						Achieve.takeDiamond+=(tiliMax-tiliNum)*10;
						if(tiliNum<=tiliMax){
							// daculateLiveness reads the gap tiliMax - tiliNum, so it must run
							// before tiliNum is filled.
							daculateLiveness();
							tiliNum=tiliMax;
						}
					}else if(GameEngine.gameDiamond < (tiliMax-tiliNum)*10 && tiliMax>tiliNum){
						//余额不足
						GameMain.myMessage.sendSMS(11);
						// When diamonds fall short, message 11 is sent and the diamond gift is
						// opened with false.
						MyGameCanvas.me.gift.giftDiamond(false);
					}
				}
				// Saving runs after every release in either view, even when nothing was bought.
				MyGameCanvas.me.save();
			}
		});
		tiliGuang1=new ActorImage(IMG_TILIGUANG1, 343, 110,group);
		tiliGuang2=new ActorImage(IMG_TILIGUANG1, 343, 110,group);
		tiliGuang1.setTouchable(Touchable.disabled);
		tiliGuang2.setTouchable(Touchable.disabled);
		tiliTishi = new ActorImage(IMG_TILIIMG, 342, 101,group);
		tiliTishi.setTouchable(Touchable.disabled);
		tiliBuy();
		tiliShangXian();
		// The popup opens in the cap view until the cap has reached tiliLimit.
		if (tiliMax != tiliLimit) {
			isVisibleShangxian(true);
			isVisibleTiliBuy(false);
		} else {
			isVisibleTiliBuy(true);
			isVisibleShangxian(false);
		}
		group.setOrigin(400,240);
		GameStage.addActorByLayIndex(group, 1000, GameLayer.top);
	}
	/**
	 * Liveness grows by 5 per missing point plus 5 per refill and is capped at 600, e.g. 3 missing
	 * adds 20.
	 */
	public void daculateLiveness(){
			Liveness.livenessNum += (tiliMax - tiliNum) * 5;
			//恢复次数增加
			Liveness.livenessNum+=5;
			//体力里程碑
			if(Liveness.livenessNum>=Liveness.livenessMax)
				Liveness.livenessNum=Liveness.livenessMax;
	}
	public void tiliShangXian() {
		tiliName2 = new ActorImage(IMG_TILIDUOBLEZI, 376, 85,group);
		tiliBtnName2 = new ActorImage(IMG_TILIBTNZI1, 402, 401,group);
		tiliBtnName2.setTouchable(Touchable.disabled);
		tiliLimitImg = new ActorImage(IMG_TILILIMIT, 363, 260,group);
		tiliGive = new ActorImage(IMG_TILIGIVE, 280, 301,group);
		tiliJiantou = new ActorImage(IMG_TILIJIANTOU, 446, 215,group);
		tiliCost = new ActorImage(IMG_TILICOST, 357, 287,group);
		cha = new ActorImage(IMG_SHOPCHA, posCha[0][0], posCha[0][1],group);
		// The count comes from posCha[0][2] and sits at (520, 217), just right of and above the
		// cross.
		chaNum = new ActorNum(10, posCha[0][2],NUMBER_LEFT, posCha[0][0] + 19 + 1,
				posCha[0][1] - 4 + 1, group);
	}

	public void isVisibleShangxian(boolean visible) {
		tiliName2.setVisible(visible);
		tiliBtnName2.setVisible(visible);
		tiliLimitImg.setVisible(visible);
		tiliGive.setVisible(visible);
		tiliJiantou.setVisible(visible);
		isTiliLimit = visible;
		tiliCost.setVisible(visible);
		cha.setVisible(visible);
		chaNum.setVisible(visible);
		// Hiding the cap view resets index, which makes run replay the scale-in from 0.5 and
		// restart the particle timing.
		if(!visible){
			index=0;
			if(pBtn!=null)
				pBtn.stop();
		
		}
	}

	public void tiliBuy() {
		tiliName1 = new ActorImage(IMG_TILINAME, 375, 87,group);
		tiliBtnName1 = new ActorImage(IMG_TILIGET, 387, 402,group);
		tiliBtnName1.setTouchable(Touchable.disabled);
		tiliTishi = new ActorImage(IMG_TILITISHI, 282, 242,group);
		tiliTishi.setTouchable(Touchable.disabled);
		// The starting value 99 is overwritten by run on each frame while the buy view is shown.
		tiliNumTCost = new ActorNum(15, 99,NUMBER_LEFT, 395 + 33, 257, group);
		tiliNumTCost.setScale(0.8f);
		tiliTime();
	}

	public void tiliTime() {
	}

	public void isVisibleTiliBuy(boolean visible) {
		tiliName1.setVisible(visible);
		tiliBtnName1.setVisible(visible);
		tiliTishi.setVisible(visible);
		tiliNumTCost.setVisible(visible);
		isTilibuy = visible;
		if(isTilibuy){
			// Showing the buy view moves the button and its label up 101 px; hiding the view
			// leaves them where they are.
			tiliBtn1.setPosition(364, 288);
			tiliBtnName1.setPosition(387, 301);
		}
	}
	public void run(){
		// The two rays turn 4 degrees per frame in opposite directions and complete a turn every
		// 90 frames.
		tiliGuang1.setRotation(-curIndex%90*4);
		tiliGuang2.setRotation(curIndex%90*4);
		if(isTilibuy){
			if(tiliMax>tiliNum){
				tiliNumTCost.setNum((tiliMax-tiliNum)*10);
				// A cost of 0 is drawn 7 px further right.
				tiliNumTCost.setPosition((tiliMax-tiliNum)*10==0?428+7:428, 257);
			}else{
				tiliNumTCost.setNum(0);
				tiliNumTCost.setPosition(428+7, 257);
			}
		}
		curIndex ++;
		if (!isBack) {
			if (index <= 5) {
				group.setScale(0.5f + index / 10f);
			} else if (index <= 11) {
				float S=1f;
				if((index-5)%3==0) S+= 0.025f;
				else if((index-5)%3==1) S+= 0.05f;
				group.setScale(S);
			}else if(index%80==12){
				if(isTilibuy)
					pBtn.start(432, 318);
				else
					pBtn.start(432, 423);
			}
		}
		// While closing, the scale goes 1.0, 0.9, 0.8, 0.7, 0.6 for index 0–4, and at index 5 the
		// state switches.
		if (isBack) {
			pBtn.stop();
			if (index < 5)
				group.setScale((5-index) /10f+ 0.5f);
			if (index == 5) {
				MyGameCanvas.me.setST(Mission.gotoWhere);
			}
		}
		index++;
	}
	/**
	 * Resets the static counters so the next open animates again, then disposes the mission screen
	 * and clears every stage layer.
	 */
	public void dispose(){
		index=0;
		curIndex = 0;
		isBack=false;
		MyGameCanvas.mission.dispose();
		GameStage.clearAllLayers();
	}
	/**
	 * Unlike dispose, this removes only this popup's group and calls mission.dispose1, leaving the
	 * other layers in place.
	 */
	public void dispose1(){
		index=0;
		curIndex = 0;
		isBack=false;
		GameStage.removeActor(group);
		MyGameCanvas.mission.dispose1();
	}
}
