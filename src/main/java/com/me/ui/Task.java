/*
 * Builds and animates the pre-level task panel for GameEngine.gameRank. init takes the level's
 * three task rows from the table, lays the panel out in one Group, and marks the earned stars from
 * the stored mission result. run advances the shared static index once per call: it slides the
 * group in over indices 0 to 5, or out when isBack is set, pulses the button particle after index
 * 10, and drives tiliMove. A start press spends one tili in touchDown, and touchUp then jumps
 * index to 20 so the tili animation plays; at index 80 the state switches to loading.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameDatabase.DatabaseChuBing;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Particle.GameParticle;
import com.me.data.TaskData;

public class Task extends TaskData implements GameConstant{
	/**
	 * Frame counter shared by run and tiliMove; being static it outlives an instance and is only
	 * zeroed by dispose.
	 */
	public static int index = 0;	
	/**
	 * When set, run slides the panel out and at index 6 goes to mission.gotoWhere; the slide only
	 * shows if index is at or below 5 at that time.
	 */
	public static boolean isBack = false;
	/**
	 * Set by the first touchDown that spends a tili, so further presses cost nothing; cleared when
	 * the panel leaves.
	 */
	boolean isStarGame  = false;
	Group group;

	ActorImage taskMengban;
	ActorImage taskBj;
	ActorImage guashi7;
	ActorImage guashi8;
	ActorImage taskBtn1;
	ActorImage taskStartGame;
	
	ActorImage[] taskStar = new ActorImage[6];
	/**
	 * Each row is {image id, x, y}; rows pair up at one spot, the even one hidden at first and
	 * shown instead of the odd one for each earned star.
	 */
	int[][] starImgPos = {{762,346,13},{763,346,13},{764,236,47},{765,236,47},{764,484,51},{765,484,51}};
	ActorImage[] taskNumStar = new ActorImage[9];
	/**
	 * Rows 0 to 2 stay shown; rows 3/4, 5/6 and 7/8 are pairs for task lines one to three, with 3,
	 * 5 and 7 hidden until that task is marked done.
	 */
	int[][] taskImgPos = {{757,251,235},{758,250,282},{759,250,328},{761,550,235},{760,550,235},
			{761,549,282},{760,549,282},{761,549,328},{760,549,328}};
	
	ActorImage taskCintentTower1;
	ActorImage taskCintentTower2;
	ActorImage taskCintentTower3;
	ActorNum taskCintentNum1;
	ActorNum taskCintentNum2;
	ActorNum taskCintentNum3;
	ActorNum taskCintentNum4;
	
	ActorClipImage taskCintent1;
	ActorClipImage taskCintent2;
	ActorClipImage taskCintent3;
	
	GameParticle pBtn1;
	GameParticle pTili;
	
	public Tili tili;
	ActorImage tiliImg;
	ActorNum[] num;
	
	/**
	 * Latches on the first release after a paid press so index is jumped to 20 only once; reset in
	 * dispose.
	 */
	boolean isTIli = false;
	/**
	 * Counts run calls after index passes 10 and paces the button particle restart every 120
	 * calls.
	 */
	int curIndex=0;
	
	
	@Override
	public void init() {
		System.err.println("GameEngine.gameRank=="+GameEngine.gameRank);
		// Column 1 of each of the level's three task rows is its type; the whole row is then
		// stored in data under that type so later lookups go by type.
		type1 = data1[GameEngine.gameRank][0][1];
		type2 = data1[GameEngine.gameRank][1][1];
		type3 = data1[GameEngine.gameRank][2][1];
		data[type1] = data1[GameEngine.gameRank][0];
		data[type2] = data1[GameEngine.gameRank][1];
		data[type3] = data1[GameEngine.gameRank][2];
		group = new Group();
		taskMengban = new ActorImage(IMG_MENGBAN, 0, 0, 1000,false,TOP_LEFT, GameLayer.top);
		taskBj = new ActorImage(IMG_TASKBJ, 169, 63, group);
		
		guashi7 = new ActorImage(IMG_GUAISHI7,532,122, group);
		guashi8 = new ActorImage(IMG_GUAISHI7,163,125,  group);
		guashi8.setScale(-1, 1);
		
		taskBtn1 = new ActorImage(IMG_TASKBTN1,339,379, group);
		taskBtn1.addListener(new InputListener() {  
			@Override  
			public boolean touchDown(InputEvent event, float x, float y, int pointer,  
					int button) {
				taskBtn1.setScale(1.1f);
				// With no tili left the press is consumed but nothing starts, and touchUp does
				// nothing either because isStarGame stays false.
				if(Tili.tiliNum<=0){
					return true;
				}
				if(!isStarGame){
					Tili.tiliNum--;
					isStarGame = true;
					if (GameEngine.gameRank==1) {
						MyGameCanvas.isGift=true;
						MyGameCanvas.me.save();
					}
					MyGameCanvas.me.save();
					MyGameCanvas.me.soundPlay(10);
				}
		        return true;  
		    }  
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				taskBtn1.setScale(1f);
				// Only a press that spent a tili (isStarGame) starts the game.
				if(!isTIli && isStarGame){
					isTIli = true;
					// Rewinds the counter so tiliMove starts its animation on the next run call.
					index = 20;
				}
			}  
		});
		taskStartGame = new ActorImage(IMG_TASKSTARGAME, 368, 395,  group);
		// Lies over the button, so it ignores touches to let them reach taskBtn1.
		taskStartGame.setTouchable(Touchable.disabled);
		
		pBtn1 = new GameParticle(51);
		group.addActor(pBtn1);
		
		for (int i = 0; i < taskNumStar.length; i++) {
			taskNumStar[i] = new ActorImage(taskImgPos[i][0], taskImgPos[i][1], taskImgPos[i][2],  group);
			// Hides 3, 5 and 7, leaving the unmarked image of each pair visible.
			if(i>=3&&i%2==1){
				taskNumStar[i].setVisible(false);
			}
		}
		
		// drawStar needs taskNumStar, and change needs the stars drawStar creates, so this order
		// must hold.
		drawStar();
		
		taskContent();
		change();
		
		//体力
		tiliImg = new ActorImage(IMG_TILIIMG,-23,-65, group);
		tiliImg.setScale(0.4f);
		tiliImg.setVisible(false);
		
		pTili = new GameParticle(55);
		group.addActor(pTili);
		
		
		GameStage.addActorByLayIndex(group, 1000, GameLayer.top);
		// run overwrites this on its first call: at index 0 it places the group at y 275.
		group.setPosition(0, 35);
		
		DatabaseChuBing.readChuBing(GameEngine.gameRank);
	}
		
	public void tiliMove(){
		if(isTIli){
			if(index==20){
				tiliImg.setVisible(true);
			}
			// Ten steps, indices 21 to 30, each adding 34 to x and 40 to y, take the icon from
			// (-23,-65) to (317,335) before it hides at 31.
			if(index>20&&index<31){
				tiliImg.setPosition(tiliImg.getX()+34, tiliImg.getY()+40);
			}
			if(index==31){
				tiliImg.setVisible(false);
				pTili.start(420, 410);
			}
			if(index==80){
				Liveness.livenessNum = Liveness.livenessNum+5;
				// Adds 5 per started game, clamped at livenessMax.
				if(Liveness.livenessNum>=Liveness.livenessMax){
					Liveness.livenessNum = Liveness.livenessMax;
				}
				isStarGame = false;
				MyGameCanvas.me.setST(ST_STARTLOAD);
			}
		}
	}

	
	float[] dataScale = {0.05f,0,0.05f,0,0.05f,0};
	public void drawStar(){
		// The result read at [gameRank/11][gameRank%11] (rank 23 reads [2][1]) tells which tasks
		// were done: 1, 2, 3 mean only task one, two or three; 4 is one and two, 5 one and three,
		// 6 two and three, 7 all. Each done task's taskResult is set to 2; values outside 0 to 7
		// leave the fields as they were.
		switch(  MyGameCanvas.mission.missionResult[GameEngine.gameRank/11][GameEngine.gameRank%11]){
		case 0:
			MyGameCanvas.task.taskResult3 = 0;
			MyGameCanvas.task.taskResult2 = 0;
			MyGameCanvas.task.taskResult1 = 0;
			break;
		case 1:
			MyGameCanvas.task.taskResult3 = 0;
			MyGameCanvas.task.taskResult2 = 0;
			MyGameCanvas.task.taskResult1 = 2;
			break;
		case 2:
			MyGameCanvas.task.taskResult3 = 0;
			MyGameCanvas.task.taskResult2 = 2;
			MyGameCanvas.task.taskResult1 = 0;
			break;
		case 3:
			MyGameCanvas.task.taskResult3 = 2;
			MyGameCanvas.task.taskResult2 = 0;
			MyGameCanvas.task.taskResult1 = 0;
			break;
		case 4:
			MyGameCanvas.task.taskResult3 = 0;
			MyGameCanvas.task.taskResult2 = 2;
			MyGameCanvas.task.taskResult1 = 2;
			break;
		case 5:
			MyGameCanvas.task.taskResult3 = 2;
			MyGameCanvas.task.taskResult2 = 0;
			MyGameCanvas.task.taskResult1 = 2;
			break;
		case 6:
			MyGameCanvas.task.taskResult3 = 2;
			MyGameCanvas.task.taskResult2 = 2;
			MyGameCanvas.task.taskResult1 = 0;
			break;
		case 7:
			MyGameCanvas.task.taskResult3 = 2;
			MyGameCanvas.task.taskResult2 = 2;
			MyGameCanvas.task.taskResult1 = 2;
			break;
		}
		
		for (int i = 0; i < taskStar.length; i++) {
			taskStar[i] =  new ActorImage(starImgPos[i][0], starImgPos[i][1], starImgPos[i][2],  group);
			// Mirrors the third pair horizontally.
			if(i>=4){
				taskStar[i].setScaleX(-1);
			}
			if(i%2==0){
				taskStar[i].setVisible(false);
			}
		}
		// Cases fall through on purpose so the number of lit stars equals the number of done
		// tasks: 7 lights pairs 4, 0 and 2; 4 to 6 light 0 and 2; 1 to 3 light only 2; 0 lights
		// none.
		switch(  MyGameCanvas.mission.missionResult[GameEngine.gameRank/11][GameEngine.gameRank%11]){
		case 7:
			taskStar[4].setVisible(true);
			taskStar[5].setVisible(false);
			
		case 4:
		case 5:
		case 6:
			taskStar[0].setVisible(true);
			taskStar[1].setVisible(false);
			
		case 1:
		case 2:
		case 3:
			taskStar[2].setVisible(true);
			taskStar[3].setVisible(false);
			break;
		}
		// Marks task line one done for the codes that include task one (1, 4, 5, 7); the next two
		// switches do the same for lines two and three.
		switch( MyGameCanvas.mission.missionResult[GameEngine.gameRank/11][GameEngine.gameRank%11]){
		case 1:
		case 4:
		case 5:
		case 7:
			taskNumStar[3].setVisible(true);
			taskNumStar[4].setVisible(false);
			break;
		}
		switch( MyGameCanvas.mission.missionResult[GameEngine.gameRank/11][GameEngine.gameRank%11]){
		case 2:
		case 4:
		case 6:
		case 7:
			taskNumStar[5].setVisible(true);
			taskNumStar[6].setVisible(false);
			break;
		}
		switch( MyGameCanvas.mission.missionResult[GameEngine.gameRank/11][GameEngine.gameRank%11]){
		case 3:
		case 5:
		case 6:
		case 7:
			taskNumStar[7].setVisible(true);
			taskNumStar[8].setVisible(false);
			break;
		}
	}
	
	
	public void taskContent(){
		// Each type's text is a 272 by 20 strip cut from one sheet at y = type*20, so type 3 reads
		// the strip at y 60; the three lines sit at y 240, 287 and 333.
		taskCintent1 = new ActorClipImage(IMG_TASKCONTECT,280,240,0,type1*20,272,20,10,GameLayer.max);
		taskCintent2 = new ActorClipImage(IMG_TASKCONTECT,280,287,0,type2*20,272,20,10,GameLayer.max);
		taskCintent3 = new ActorClipImage(IMG_TASKCONTECT,280,333,0,type3*20,272,20,10,GameLayer.max);
		group.addActor(taskCintent1);
		group.addActor(taskCintent2);
		group.addActor(taskCintent3);
		
		//拖动不响应
		taskCintent1.setTouchable(Touchable.disabled);
		taskCintent2.setTouchable(Touchable.disabled);
		taskCintent3.setTouchable(Touchable.disabled);
		
		//第一项
		switch(type1){
		case 1:
			// Counts and icons are placed by table offsets added to the line's origin; only the
			// listed types get extra actors, any other type shows text alone.
			taskCintentNum1 = new ActorNum(6, data[type1][taskLimit] , NUMBER_LEFT, data[type1][taskLimitX]+280, 
					data[type1][taskLimitY]+240, group);
			break;
		}
		
		
		//第二项
		switch(type2){
		case 2:
			// The tower image id is the table's action value plus a fixed base of 744.
			taskCintentTower2 = new ActorImage((data[type2][taskAction]+744), (data[type2][taskActionX]+280),data[type2][taskActionY]+287,  group);
			taskCintentNum2 = new ActorNum(6,data[type2][taskPatiensLimit], NUMBER_LEFT, data[type2][taskPatiensLimitX]+280,data[type2][taskPatiensLimitY]+287, group);
			break;
		case 3:
		case 4:
			taskCintentTower2 = new ActorImage((data[type2][taskAction]+744), data[type2][taskActionX]+280, data[type2][taskActionY]+287,  group);
			taskCintentNum2 = new ActorNum(6, data[type2][taskActionLimit] , NUMBER_LEFT, data[type2][taskActionLimitX]+280, data[type2][taskActionLimitY]+287, group);
			break;
		case 5:
			taskCintentNum2 = new ActorNum(6, data[type2][taskLimit] , NUMBER_LEFT, data[type2][taskLimitX]+280, data[type2][taskLimitY]+287, group);
			break;
		}
		
		//第三项
		switch(type3){
		case 6:
			// Placed 2 pixels left of its table offset, unlike the other numbers.
			taskCintentNum3 = new ActorNum(6,data[type3][taskLimit] , NUMBER_LEFT, data[type3][taskLimitX]+280-2, data[type3][taskLimitY]+333, group);
			taskCintentNum4 = new ActorNum(6,data[type3][taskPatiensLimit] , NUMBER_LEFT, data[type3][taskPatiensLimitX]+280, data[type3][taskPatiensLimitY]+333, group);
			break;
		case 7:
			taskCintentTower3 = new ActorImage((data[type3][taskAction]+744), (data[type3][taskActionX]+280),data[type3][taskActionY]+333,  group);
			break;
		case 8:
			taskCintentNum3 = new ActorNum(6, data[type3][taskLimit], NUMBER_LEFT, data[type3][taskLimitX]+280, data[type3][taskLimitY]+333, group);
			taskCintentTower3 = new ActorImage((data[type3][taskAction]+744), (data[type3][taskActionX]+280),data[type3][taskActionY]+333,  group);
			taskCintentNum4 = new ActorNum(6, data[type3][taskActionLimit] , NUMBER_LEFT, data[type3][taskActionLimitX]+280, data[type3][taskActionLimitY]+333, group);
			break;
		}
	}
	
	public void change(){

		// With last status 2 the panel shows no start option: button, particle and stars are
		// hidden, and only the done marks from this object's taskResult fields are shown.
		if (MyGameCanvas.gameLastStatus==2){
			taskStartGame.setVisible(false);
			taskBtn1.setVisible(false);
			pBtn1.stop();
			//星星消失
			for (int i = 0; i < taskStar.length; i++) {
				taskStar[i].setVisible(false);
			}
			switch(type1){
			case 0:
			case 1:
				// Type 0 is matched here too, though taskContent adds no actor for it.
				if(taskResult1==2){
					taskNumStar[3].setVisible(true);
					taskNumStar[4].setVisible(false);
				}
				break;
			}
			switch(type2){
			case 2:
			case 3:
			case 4:
			case 5:
				if(taskResult2==2){
					taskNumStar[5].setVisible(true);
					taskNumStar[6].setVisible(false);
				}
				break;
			}
			switch(type3){
			case 6:
			case 7:
			case 8:
				if(taskResult3==2){
					taskNumStar[7].setVisible(true);
					taskNumStar[8].setVisible(false);
				}
				break;
			}

			for (int i = 0; i < taskStar.length; i++) {
				taskStar[i].setVisible(false);
			}
			pBtn1.stop();
			pTili.stop();
		}
	}
	
	public void run() {
		//返回
		if(!isBack){
			if(index<=5){
				// Slide in: y is 275 at index 0 and drops 48 per call to 35 at index 5.
				group.setPosition(0, 35+(5-index)*48);
			}
		}else{
			if(index<=5){
				// Slide out: y climbs from 35 at index 0 to 275 at index 5, then index 6 leaves
				// the panel.
				group.setPosition(0, 35+index*48);
			}
			if(index==6){
				isStarGame = false;
				MyGameCanvas.me.setST(MyGameCanvas.mission.gotoWhere);
			}
		}
		if(index>10){
			// curIndex starts counting only once index passes 10, so the particle fires on the
			// first such call and every 120 calls after.
			if(curIndex%120==0){
				pBtn1.start(419, 410);
			}
			tiliMove();
			curIndex++;
		}
		// Incremented after tiliMove, so the 20 set in touchUp is seen by tiliMove on the next
		// call.
		index++;		
	}
	
	public void dispose() {
		// Resets the statics so the next panel slides in from index 0; isStarGame is left as it is
		// here.
		curIndex =0;
		index = 0;
		isBack = false;
		isTIli = false;
		GameStage.clearAllLayers();
	}
}
