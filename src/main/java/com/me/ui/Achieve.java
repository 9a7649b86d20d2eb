/*
 * Builds and animates the achievements screen from three groups: a frame group (group1), a clipped
 * static list (group2) and a hidden scrolling list (group). init builds each shown achievement
 * twice, so the two lists hold matching entries. run is called once per frame and advances
 * curIndex. On entry it slides the frame and static list into place over frames 0–3 and swaps in
 * the scrolling list at frame 4; when isBack is set it folds the static list into the shrinking
 * frame and switches state at frame 4. dispose and dispose1 tear the screen down and reset
 * curIndex and isBack.
 */
package com.me.ui;

import com.badlogic.gdx.Gdx;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GClipGroup;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Scroll.GameClipScroll;
import com.me.data.AchieveData;

import java.util.Vector;

//成就系统
public class Achieve extends AchieveData implements GameConstant {
	/**
	 * Static, so every instance shares this flag. It picks the exit branch in run, and both
	 * dispose methods clear it.
	 */
	public static boolean isBack = false;
	public GClipGroup group;
	public GClipGroup group1;
	public GClipGroup group2;

	ActorImage achieveMengban;
	ActorImage achieveBj;
	ActorImage achieveName;
	ActorImage achieveTishi1;
	ActorImage achieveTishi2;
	ActorImage achieveTishi3;
	ActorImage achieveTishi4;
	ActorImage guaishi1_dengLeft;
	ActorImage guaishi1_dengRight;
	ActorImage guaishi5_fuRight;
	ActorImage guaishi6_fuLeft;
	/**
	 * achieveSprites fills the scrolling group and achieveSprites1 fills group2. init adds to both
	 * in pairs, so index i matches across the two lists, which the dispose loops rely on.
	 */
	public Vector<AchieveT> achieveSprites = new Vector<AchieveT>();
	public Vector<AchieveT> achieveSprites1 = new Vector<AchieveT>();

	/**
	 * Frame counter for both animations in run. run only increments it, and only the dispose
	 * methods set it back to 0.
	 */
	int curIndex;
	/**
	 * Number of achieveResult rows scanned. With row 43 skipped, up to 55 entries are built, and
	 * 55 × 70 = 3850 is the height given to group.
	 */
	public final int arrayMax = 56; // 总成就数
	public GameClipScroll scroll;

	public void init() {
		group = new GClipGroup();
		group1 = new GClipGroup();
		group2 = new GClipGroup();
		// The overlay goes straight onto the top layer at index 11 instead of into group1, so it
		// neither slides nor shrinks with the frame.
		achieveMengban = new ActorImage(IMG_MENGBAN, 0, 0, 11, GameLayer.top);
		achieveBj = new ActorImage(IMG_ACHIEVEBJ, 39, 54, group1);
		achieveName = new ActorImage(IMG_ACHIEVENAME, 215, 69, group1);
		achieveTishi1 = new ActorImage(IMG_ACHIEVETISHI1, 86, 136, group1);
		achieveTishi2 = new ActorImage(IMG_ACHIEVETISHI2, 173, 136, group1);
		achieveTishi3 = new ActorImage(IMG_ACHIEVETISHI3, 256, 136, group1);
		achieveTishi4 = new ActorImage(IMG_ACHIEVETISHI4, 371, 130, group1);
		guaishi1_dengLeft = new ActorImage(IMG_GUAISHI1, -46, 243, group1);
		guaishi1_dengRight = new ActorImage(IMG_GUAISHI1, 641, 243, group1);
		// The negative X scale mirrors the right-hand copy of the same image.
		guaishi1_dengRight.setScaleX(-1);
		guaishi6_fuLeft = new ActorImage(IMG_GUAISHI6, 12, 63, group1);
		guaishi5_fuRight = new ActorImage(IMG_GUAISHI5, 683, 60, group1);
		// Row counter shared by all three passes, so each entry's y is typeNum × 70 in display
		// order; e.g. the third entry placed lands at y 140.
		int typeNum = 0;

		// 按状态排列：先状态 1
		for (int j = 0; j < arrayMax; j++) {
			if (achieveResult[j][achieveNo_Yes_OK] == 1 && j != 43) {

				// achieveResult[j][2] is the row index into achieveData for reward type and
				// amount, so it must be a valid achieveData row.
				AchieveT achieveMe = new AchieveT(
						achieveResult[j][achieveNo_Yes_OK], 0,
						(typeNum * 70) + 0, achieveResult[j][0],
						achieveResult[j][2], true,
						achieveData[achieveResult[j][2]][achieveRewardType],
						achieveData[achieveResult[j][2]][achieveRewardNum],
						group);
				achieveSprites.add(achieveMe);

				achieveMe = new AchieveT(achieveResult[j][achieveNo_Yes_OK], 0,
						(typeNum * 70) + 0, achieveResult[j][0],
						achieveResult[j][2], true,
						achieveData[achieveResult[j][2]][achieveRewardType],
						achieveData[achieveResult[j][2]][achieveRewardNum],
						group2);
				achieveSprites1.add(achieveMe);
				typeNum++;

			}
		}
		// 再状态 0
		for (int j = 0; j < arrayMax; j++) {
			if (achieveResult[j][achieveNo_Yes_OK] == 0 && j != 43) {

				AchieveT achieveMe = new AchieveT(
						achieveResult[j][achieveNo_Yes_OK], 0,
						(typeNum * 70) + 0, achieveResult[j][0],
						achieveResult[j][2], true,
						achieveData[achieveResult[j][2]][achieveRewardType],
						achieveData[achieveResult[j][2]][achieveRewardNum],
						group);
				achieveSprites.add(achieveMe);
				achieveMe = new AchieveT(achieveResult[j][achieveNo_Yes_OK], 0,
						(typeNum * 70) + 0, achieveResult[j][0],
						achieveResult[j][2], true,
						achieveData[achieveResult[j][2]][achieveRewardType],
						achieveData[achieveResult[j][2]][achieveRewardNum],
						group2);
				achieveSprites1.add(achieveMe);
				typeNum++;

			}
		}
		// 最后状态 2
		for (int j = 0; j < arrayMax; j++) {
			if (achieveResult[j][achieveNo_Yes_OK] == 2 && j != 43) {
				AchieveT achieveMe = new AchieveT(
						achieveResult[j][achieveNo_Yes_OK], 0,
						(typeNum * 70) + 0, achieveResult[j][0],
						achieveResult[j][2], true,
						achieveData[achieveResult[j][2]][achieveRewardType],
						achieveData[achieveResult[j][2]][achieveRewardNum],
						group);
				achieveSprites.add(achieveMe);
				achieveMe = new AchieveT(achieveResult[j][achieveNo_Yes_OK], 0,
						(typeNum * 70) + 0, achieveResult[j][0],
						achieveResult[j][2], true,
						achieveData[achieveResult[j][2]][achieveRewardType],
						achieveData[achieveResult[j][2]][achieveRewardNum],
						group2);
				achieveSprites1.add(achieveMe);
				typeNum++;

			}
		}
		GameStage.addActorByLayIndex(group1, 11, GameLayer.top);
		// group1 starts 400 to the left and scales around (400, 240), which is the pivot for the
		// exit shrink in run.
		group1.setPosition(-400, 0);
		group1.setOrigin(400, 240);
		GameStage.addActorByLayIndex(group2, 134, GameLayer.top);
		group2.setPosition(400, 0);
		// Only the 632 × 280 window at (83, 183) of group2 is drawn.
		group2.setClipArea(83, 183, 632, 280);
		group.setSize(632, 3850);
		// The scrolling list stays hidden until frame 4 of run swaps it in for group2.
		group.setVisible(false);
		scroll = new GameClipScroll(group, 83, 182, 632, 280, 88,
				GameLayer.top, true);
		scroll.setScrllMoveSpeedMax(5);
	}

	public void run() {

		if (scroll != null)
			scroll.run();

		// Entry animation: frames 0–3 move group1 from x -300 to 0 and group2 from 300 to 0 in
		// steps of 100; e.g. curIndex 1 gives -200 and 200.
		if (!isBack) {
			if (curIndex <= 3) {
				group1.setPosition(curIndex * 100 - 300, 0);
				group2.setPosition(300 - curIndex * 100, 0);
			}
			// Frame 4 hides the static copy and shows the scrolling list in its place; later
			// frames change nothing here.
			if (curIndex == 4) {
				group2.setVisible(false);
				group.setVisible(true);
			}
		} else {
			// The exit step runs at curIndex 0, so the counter must be 0 when isBack turns true.
			// Each static copy is given the scroll's current group Y, and group2 is moved into
			// group1 so it scales with the frame.
			if (curIndex == 0) {
				for (int i = achieveSprites1.size() - 1; i >= 0; i--) {
					achieveSprites1.get(i).move(scroll.getscrollGroupY());
				}
				group2.setVisible(true);
				group.setVisible(false);
				group1.addActor(group2);

			}

			if (curIndex <= 3) {
				// Over frames 0–3 the scale goes 8/8, 7/8, 6/8, 5/8, around the origin set in
				// init.
				group1.setScale((8 - curIndex) / 8.0f);
			}
			if (curIndex == 4) {
				// On frame 4 of the exit, control passes to the state held in Mission.gotoWhere.
				MyGameCanvas.me.setST(Mission.gotoWhere);
			}
		}

		curIndex++;

		ctrol();
	}

	float pointy1;
	float pointy2;
	float moveY = 0;
	boolean isTouch = false;

	public void ctrol() {
		float x, y;
		// Raw touch coordinates are scaled into the SCREEN_WIDTH × SCREEN_HEIGHT space; e.g. if
		// sceenWidth is twice SCREEN_WIDTH, a touch at x 200 becomes 100.
		x = Gdx.input.getX() * SCREEN_WIDTH / GameMain.sceenWidth;
		y = Gdx.input.getY() * SCREEN_HEIGHT / GameMain.sceenHeight;

		// isTouch stays true from the frame a touch begins until the first frame with no touch;
		// pointy1 keeps the Y where that touch began.
		if (Gdx.input.justTouched()) {
			isTouch = true;
			pointy1 = y;

		}
		if (!Gdx.input.isTouched()) {
			if (isTouch == true)
				isTouch = false;
		}
	}

	/**
	 * Full teardown. It also disposes MyGameCanvas.mission and ends with GameStage.clearAllLayers,
	 * and unlike dispose1 it does not remove achieveMengban by itself.
	 */
	public void dispose() {
		isBack = false;
		GameStage.removeActor(achieveBj);
		GameStage.removeActor(achieveName);

		moveY = 0;
		// Walking from the end keeps removeElementAt from shifting entries not yet visited.
		// Calling get(i) on achieveSprites1 relies on both lists having the same length.
		for (int i = achieveSprites.size() - 1; i >= 0; i--) {
			AchieveT achieveMe = achieveSprites.get(i);
			AchieveT achieveMe1 = achieveSprites1.get(i);
			achieveMe.dispose();
			achieveMe1.dispose();
			achieveSprites.removeElementAt(i);
			achieveSprites1.removeElementAt(i);
		}

		curIndex = 0;
		GameStage.removeActor(group);
		GameStage.removeActor(group1);
		GameStage.removeActor(group2);
		MyGameCanvas.mission.dispose();
		GameStage.clearAllLayers();

	}

	/**
	 * Lighter teardown: it removes the overlay itself, calls mission.dispose1 instead of
	 * mission.dispose, and does not call clearAllLayers.
	 */
	public void dispose1() {
		isBack = false;
		GameStage.removeActor(achieveMengban);
		GameStage.removeActor(achieveBj);
		GameStage.removeActor(achieveName);

		moveY = 0;
		for (int i = achieveSprites.size() - 1; i >= 0; i--) {
			AchieveT achieveMe = achieveSprites.get(i);
			AchieveT achieveMe1 = achieveSprites1.get(i);
			achieveMe.dispose();
			achieveMe1.dispose();
			achieveSprites.removeElementAt(i);
			achieveSprites1.removeElementAt(i);
		}

		GameStage.removeActor(group);
		GameStage.removeActor(group1);
		GameStage.removeActor(group2);
		curIndex = 0;
		MyGameCanvas.mission.dispose1();
	}
}
