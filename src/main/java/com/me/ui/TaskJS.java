/*
 * Builds the task overlay for the current rank and plays its pop-in animation. init lays a
 * full-screen mask on the stage and fills one group with a background, nine marker images, a back
 * button and three task rows; each row has clipped description text plus optional numbers and
 * tower images. drawStar and change then reveal markers for rows that are done, using the saved
 * mission result and the TaskData results. After init, run is called once per frame to animate the
 * group's scale, and dispose takes the overlay off the stage and resets the counters.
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
import com.me.data.TaskData;

public class TaskJS extends TaskData implements GameConstant{
	ActorImage taskMengban, taskBj, taskBtn1, tiliImg;
	Group group;
	/**
	 * Entries 0–2 are single images; pairs 3/4, 5/6 and 7/8 share a position, so showing the odd
	 * entry and hiding the even one swaps which image that row shows.
	 */
	ActorImage[] taskNumStar = new ActorImage[9];
	ActorNum[] num;
	ActorNum taskCintentNum1, taskCintentNum2, taskCintentNum3, taskCintentNum4;
	ActorClipImage taskCintent1, taskCintent2, taskCintent3;
	ActorImage taskCintentTower1, taskCintentTower2, taskCintentTower3;
	/**
	 * Each row is {image id, x, y}.
	 */
	int[][] taskImgPos = { {757,251,235},{758,250,282},{759,250,328},
			{761,550,235},{760,550,235},
			{761,549,282},{760,549,282},
			{761,549,328},{760,549,328} };
	boolean isTIli = false;
	int index;
	int curIndex = 155;
	@Override
	public void init() {
		// Column 1 of each rank row holds its task type, and the whole row is then filed under
		// data[type], so later lookups index by type, not by row order; taskContent and change
		// branch on type1..type3 set here.
		type1 = data1[(GameEngine.gameRank)][0][1];
		type2 = data1[(GameEngine.gameRank)][1][1];
		type3 = data1[(GameEngine.gameRank)][2][1];
		data[type1] = data1[(GameEngine.gameRank)][0];
		data[type2] = data1[(GameEngine.gameRank)][1];
		data[type3] = data1[(GameEngine.gameRank)][2];

		group = new Group();
		// The mask is built without group, so dispose has to remove it separately.
		taskMengban = new ActorImage(IMG_MENGBAN, 0, 0, 2000,false,TOP_LEFT,GameLayer.top);
		taskBj = new ActorImage(IMG_TASKBJ2, 169, 88,group);
		for (int i = 0; i < taskNumStar.length; i++) {
			taskNumStar[i] = new ActorImage(taskImgPos[i][0], taskImgPos[i][1],
					taskImgPos[i][2],group);
			// Odd entries from 3 upward start hidden, so 4, 6 and 8 show first; for example i=5 is
			// hidden and i=6 is shown.
			if (i >= 3 && i % 2 == 1)
				taskNumStar[i].setVisible(false);
		}
		taskBtn1 = new ActorImage(IMG_SHOPJNBACK1, 540, 133,group);
		taskBtn1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent e, float x, float y,
					int pointer, int button) {
				taskBtn1.setScale(1.1f);
				
				MyGameCanvas.me.soundPlay(0);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				 super.touchUp(event, x, y, pointer, button);
				 taskBtn1.setScale(1f);
				 // Releasing the back button switches the canvas to the play state.
				 MyGameCanvas.me.setST(ST_PLAY);
			}
		});
		// These calls only toggle markers made in the loop above, so they must follow it; change
		// can reveal a marker that drawStar left hidden.
		drawStar();
		taskContent();
		change();
		tiliImg = new ActorImage(IMG_TILIIMG, -23, -65,group);
		tiliImg.setScale(0.4f);
		tiliImg.setVisible(false);
		GameStage.addActorByLayIndex(group, 2000, GameLayer.top);
		// The origin (400, 240) is the point that run scales the group about.
		group.setOrigin(400, 240);
		group.setPosition(0, -20);
	}

	/**
	 * The saved result for the rank is read at [rank / 11][rank % 11], so rank 13 reads [1][2].
	 * Values 1, 2 and 3 each mark a single row, 4 marks rows one and two, 5 marks rows one and
	 * three, 6 marks rows two and three, and 7 marks all three. For example, 5 reveals markers 3
	 * and 7, and any other value changes nothing.
	 */
	public void drawStar() {
		Mission mission=MyGameCanvas.mission;
		
		switch (mission.missionResult[(GameEngine.gameRank) / 11][(GameEngine.gameRank) % 11]) {
		case 1:
		case 4:
		case 5:
		case 7:
			taskNumStar[3].setVisible(true);
			taskNumStar[4].setVisible(false);
			break;
		}
		mission=MyGameCanvas.mission;
		switch (mission.missionResult[(GameEngine.gameRank) / 11][(GameEngine.gameRank) % 11]) {
		case 2:
		case 4:
		case 6:
		case 7:
			taskNumStar[5].setVisible(true);
			taskNumStar[6].setVisible(false);
			break;
		}
		mission=MyGameCanvas.mission;
		switch (mission.missionResult[(GameEngine.gameRank) / 11][(GameEngine.gameRank) % 11]) {
		case 3:
		case 5:
		case 6:
		case 7:
			taskNumStar[7].setVisible(true);
			taskNumStar[8].setVisible(false);
			break;
		}
	}

	public void taskContent() {
		// Each row's text comes from the shared image at a source offset of type * 20, so type 2
		// starts at 40; the rows sit at y 240, 287 and 333.
		taskCintent1 = new ActorClipImage(IMG_TASKCONTECT, 280, 240,0, type1 * 20, 272, 20, 10, GameLayer.max);
		taskCintent2 = new ActorClipImage(IMG_TASKCONTECT, 280, 287, 0,type2 * 20, 272, 20,10,GameLayer.max);
		taskCintent3 = new ActorClipImage(IMG_TASKCONTECT, 280, 333,0, type3 * 20, 272, 20, 10, GameLayer.max);
		group.addActor(taskCintent1);
		group.addActor(taskCintent2);
		group.addActor(taskCintent3);
		taskCintent1.setTouchable(Touchable.disabled);
		taskCintent2.setTouchable(Touchable.disabled);
		taskCintent3.setTouchable(Touchable.disabled);
		// Offsets stored in data are relative to the row origin (x 280 plus the row's y); a type
		// with no case here gets only its text row.
		switch (type1) {
		case 1:

			taskCintentNum1 = new ActorNum(6, data[type1][taskLimit],NUMBER_LEFT,
					data[type1][taskLimitX] + 280, data[type1][taskLimitY]
							+ 240, group);
			break;
		}
		switch (type2) {
		case 2:

			// The tower image id is the stored action value added to a fixed base id.
			taskCintentTower2 = new ActorImage(data[type2][taskAction] + 744,
					data[type2][taskActionX] + 280,
					data[type2][taskActionY] + 287, group);
			taskCintentNum2 = new ActorNum(6,
					data[type2][taskPatiensLimit],NUMBER_LEFT, data[type2][taskPatiensLimitX] + 280,
					data[type2][taskPatiensLimitY] + 287, group);
			break;
		case 3:
		case 4:
			taskCintentTower2 = new ActorImage(data[type2][taskAction] + 744,
					data[type2][taskActionX] + 280,
					data[type2][taskActionY] + 287, group);
			taskCintentNum2 = new ActorNum(6,
					data[type2][taskActionLimit],NUMBER_LEFT, data[type2][taskActionLimitX] + 280,
					data[type2][taskActionLimitY] + 287, group);
			break;
		case 5: // 通关次数
			taskCintentNum2 = new ActorNum(6,
					data[type2][taskLimit],NUMBER_LEFT, data[type2][taskLimitX] + 280,
					data[type2][taskLimitY] + 287, group);
			break;
		}
		switch (type3) {
		case 6:
			// This number sits 2 px left of its stored offset.
			taskCintentNum3 = new ActorNum(6, data[type3][taskLimit],NUMBER_LEFT,
					data[type3][taskLimitX] + 280-2, data[type3][taskLimitY]
							+ 333, group);
			taskCintentNum4 = new ActorNum(6,
					data[type3][taskPatiensLimit],NUMBER_LEFT, data[type3][taskPatiensLimitX] + 280,
					data[type3][taskPatiensLimitY] + 333, group);
			break;
		case 7:
			taskCintentTower3 = new ActorImage(data[type3][taskAction] + 744,
					data[type3][taskActionX] + 280,
					data[type3][taskActionY] + 333, group);
			break;
		case 8:
			taskCintentNum3 = new ActorNum(6, data[type3][taskLimit],NUMBER_LEFT,
					data[type3][taskLimitX] + 280, data[type3][taskLimitY]
							+ 333, group);
			taskCintentTower3 = new ActorImage(data[type3][taskAction] + 744,
					data[type3][taskActionX] + 280,
					data[type3][taskActionY] + 333, group);
			taskCintentNum4 = new ActorNum(6,
					data[type3][taskActionLimit],NUMBER_LEFT, data[type3][taskActionLimitX] + 280,
					data[type3][taskActionLimitY] + 333, group);
			break;
		}
	}

	/**
	 * Reveals a row's marker when that row's TaskData result equals 2, using the same pairs as
	 * drawStar; it never hides a marker, so a row already shown stays shown.
	 */
	public void change() {
		switch (type1) {
		case 0:// 无尽模式
		case 1:// 通关模式
			if (taskResult1 == 2) {
				taskNumStar[3].setVisible(true);
				taskNumStar[4].setVisible(false);
			}
			break;
		}
		switch (type2) {
		case 2: // 星星猴
		case 3: // 花生猴
		case 4:// 冰冻猴
		case 5: // 通关次数
			if (taskResult2 == 2) {
				taskNumStar[5].setVisible(true);
				taskNumStar[6].setVisible(false);
			}
			break;
		}
		switch (type3) {
		case 6:
		case 7:
		case 8:
			if (taskResult3 == 2) {
				taskNumStar[7].setVisible(true);
				taskNumStar[8].setVisible(false);
			}
			break;
		}
	}

	/**
	 * Frames 0–5 scale from 0.5 to 1.0 in steps of 0.1. Frames 6–11 step through 1.05, 1.0 and
	 * 1.025 by (index - 5) % 3. After frame 11 the scale is left at 1.025.
	 */
	public void run() {
			if (index <= 5) {
				group.setScale(0.5f + index / 10f);
			} else if (index <= 11) {
				float S=1f;
				if((index-5)%3==0) S+= 0.025f;
				else if((index-5)%3==1) S+= 0.05f;
				group.setScale(S);
			}
			curIndex++;
			index++;
	}

	/**
	 * Resetting index here makes the next init replay the pop-in.
	 */
	public void dispose() {
		for (int i = 0; i < taskNumStar.length; i++) {
			group.removeActor(taskNumStar[i]);
		}
		GameStage.removeActor(taskMengban);
		curIndex = 155;
		index = 0;
		isTIli = false;
		GameStage.removeActor(group);
	}
}
