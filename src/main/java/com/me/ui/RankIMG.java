/*
 * Shows a level tip: init builds a group holding a panel and the tip image chosen by id, puts it
 * at scale 0 on the top layer at index 1500, and run spins and grows it to full size. Releasing a
 * touch on the panel closes the tip. On level 1 it runs teach; when the level appears in imgOK it
 * clears playUI.isRankImg and sets playUI.curIndex to 171. In every case it then clears
 * GameEngine.isRankIMG and removes the group.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameLogic.GameEngine;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;

/**
 * 关卡出现说明
 * 
 */
public class RankIMG implements GameConstant {

	public Group groupRankIMG;
	ActorImage taInsPan;// 说明面板
	ActorImage taInsIMG;// 说明图片
	/**
	 * Levels, counted as gameRank + 1, whose tip also resets playUI when it closes; the -1 entries
	 * match no level.
	 */
	public int[] imgOK = { -1, -1, -1, -1, -1, -1, 2, 3, 13, 15, 14, 12, 4 };// 出现提示关卡
	/**
	 * Indexed by init's id; an id outside 0-12 throws.
	 */
	int[] imgID = { IMG_TAINS00, IMG_TAINS01, IMG_TAINS02, IMG_TAINS03, IMG_TAINS04, IMG_TAINS05, IMG_TAINS06, IMG_TAINS07, IMG_TAINS08, IMG_TAINS09,
			IMG_TAINS10, IMG_TAINS11, IMG_TAINS12 };// 出现提示
	public boolean isRankIMG = false;

	public void init(int id, boolean isShown, int in) {
		// in is the starting frame for run's animation.
		index = in;
		isRankIMG = isShown;
		groupRankIMG = new Group();
		taInsPan = new ActorImage(IMG_TAINSPAN, 240, 46,  1500,
				false, TOP_LEFT, GameLayer.top, groupRankIMG);
		taInsIMG = new ActorImage(imgID[id], 280, 76,  1500,
				false, TOP_LEFT, GameLayer.top, groupRankIMG);
		taInsIMG.setTouchable(Touchable.disabled);
		taInsPan.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Only level 1, which is gameRank 0, runs the teaching check.
				switch (GameEngine.gameRank + 1) {
				case 1:
					teach(); 
					break;
				}
				
				for (int i = 0; i < imgOK.length; i++) {
					if (GameEngine.gameRank + 1 == imgOK[i]) {
						GameEngine.engine.playUI.isRankImg=false;
						GameEngine.engine.playUI.curIndex=171;
					}
				}
				GameEngine.isRankIMG = false;
				dispose();
			}
		});
		groupRankIMG.setScale(0);
		groupRankIMG.setOrigin(404, 210);
		GameStage.addActorByLayIndex(groupRankIMG, 1500,
				GameLayer.top);
	}

	/**
	 * 地图获得教学任务(关卡进入条件+1)
	 */
	public void teach() {
		// Moves teachSetup from 1 to 2, then turns on engine teaching when gameGroup g (2 to 6)
		// meets teachSetup g + 8, for example group 3 with setup 11.
		if (GameEngine.gameRank == 0) {// 大关卡1
			switch (GameEngine.teachSetup) {
			case 1:
				GameEngine.teachSetup = 2;
				break;
			}
			switch (GameEngine.gameGroup) {
			case 2:
				if (GameEngine.teachSetup == 10) {
					GameEngine.engine.isTeach = true;
				}
				break;
			case 3:
				if (GameEngine.teachSetup == 11) {
					GameEngine.engine.isTeach = true;
				}
				break;
			case 4:
				if (GameEngine.teachSetup == 12) {
					GameEngine.engine.isTeach = true;
				}
				break;
			case 5:
				if (GameEngine.teachSetup == 13) {
					GameEngine.engine.isTeach = true;
				}
				break;
			case 6:
				if (GameEngine.teachSetup == 14) {
					GameEngine.engine.isTeach = true;
				}
				break;
			}
		}
	}

	public void visible(boolean is) {
		// Hiding or reshowing the tip resets the scale to 0, and showing it also restarts the
		// animation from frame 0.
		groupRankIMG.setScale(0);
		groupRankIMG.setVisible(is);
		GameEngine.isRankIMG = is;
		GameEngine.engine.playUI.isRankImg=is;
		if (is) {
			index = 0;
		}
	}

	int index = 0;

	public void run() {
		if (taInsIMG != null && index <= 24) {// 小动画24下
			// Rotation steps by 30 degrees and wraps every 12 frames while scale grows by 1/24 per
			// frame; at index 24 the group sits at rotation 0 and scale 1.
			groupRankIMG.setRotation(index % 12 * 30);
			groupRankIMG.setScale(index / 24f);
			index++;
		}
	}

	public void dispose() {
		index = 0;
		GameStage.removeActor(groupRankIMG);
	}
}
