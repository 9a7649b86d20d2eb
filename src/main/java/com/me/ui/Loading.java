/*
 * Runs the loading screen as a frame-indexed script: each run() call advances index, performs
 * whatever step is tied to that frame and widens the progress bar. Early frames set up sound,
 * music, saved data, achievements and time; later frames each build one screen and tear it down
 * again on the next frame, one screen per frame. Frame 160 moves on to the sign-in state.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;

//加载页面
public class Loading implements GameConstant {
	ActorImage loadingBj;
	ActorImage loadingTiao1;
	ActorClipImage loadingTiao2;
	ActorImage loadingTiaoZi;
	Group group;
	int index = 0;

	public void init() {
		System.err.println("*****loading******");

		group = new Group();
		loadingBj = new ActorImage(IMG_LOADINGBJ, 0, 0, group);

		loadingTiao1 = new ActorImage(IMG_LOADINGTIAO1, 150, 275, group);
		loadingTiao2 = new ActorClipImage(IMG_LOADINGTIAO2, 150, 275, group);

		loadingTiao2.setClip(0, 0, 0, 40);

		loadingTiaoZi = new ActorImage(IMG_LOADINGTIAOZI, 352, 242, group);

		GameStage.addActorByLayIndex(group, 3100, GameLayer.top);

	}

	public void run() {

		// Cases are listed out of order but each fires only on its own frame; e.g. achieve is
		// built on 120 and torn down on 121, the same frame mission is built.
		switch (index) {
		case 0:
			MyGameCanvas.sound.init(SOUND_NAME, MUSIC_NAME);
			break;
		case 5:
			MyGameCanvas.me.musicPlay(1);
			break;
		case 15:
			MyGameCanvas.me.load();
			break;
		case 16:
			MyGameCanvas.me.daculateAchieve();
			break;
		case 20:
			MyGameCanvas.me.getNowTime();
			break;
		case 81:
			MyGameCanvas.shopJN.dispose1();
			break;
		case 101:
			MyGameCanvas.laojia.dispose1();
			break;
		case 80:
			MyGameCanvas.shopJN.init();
			System.err.println("---------shopJN----------");
			break;
		case 100:
			MyGameCanvas.laojia.init();
			System.err.println("---------laojia----------");
			break;
		case 120:
			MyGameCanvas.achieve.init();
			System.err.println("---------achieve----------");
			break;
		case 122:
			MyGameCanvas.mission.dispose1();
			MyGameCanvas.tili.init();
			System.err.println("---------tili----------");
			break;
		case 124:
			MyGameCanvas.liveness.dispose1();
			MyGameCanvas.setup.init();
			System.err.println("---------setup----------");
			break;
		case 125:
			MyGameCanvas.setup.dispose1();
			System.err.println("---------win----------");
			break;
		case 126:
			System.err.println("---------lose----------");
			break;
		case 123:
			MyGameCanvas.tili.dispose1();
			MyGameCanvas.liveness.init();
			System.err.println("---------liveness----------");
			break;
		case 121:
			MyGameCanvas.achieve.dispose1();
			MyGameCanvas.mission.init();
			System.err.println("---------mission----------");
			break;
		case 127:
			// tili is built again here and has no later teardown in this script.
			MyGameCanvas.tili.init();
			System.err.println("---------tili----------");
			break;
		case 160:
			MyGameCanvas.me.setST(ST_Sign);
			break;

		}
		// 3.2875 pixels per frame, so the bar is 3.2875 * 160 = 526 pixels wide when the state
		// changes.
		loadingTiao2.setClip(0, 0, 3.2875f * index, 40);
		index++;
	}

	public void dispose() {
		GameStage.clearAllLayers();
	}
}
