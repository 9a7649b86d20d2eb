/*
 * Builds the pause overlay: a full-screen mask plus a scalable group holding the background,
 * ornaments, four buttons with overlay images, a star particle and the sound and music toggles.
 * init must run first to create the actors and put them on the top layer at index 2000. run is
 * called each frame: it animates the group's pop-in scale, keeps the toggle icons in step with
 * MyGameCanvas.isSound and isMusic, and fires the particle at intervals. The buttons act on
 * release: they hand control to MyGameCanvas through setST or the gift screen, and tear down
 * GameEngine when leaving the level. dispose removes the actors and resets both counters, so the
 * next init and run replay the animation.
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
import com.kbz.Actors.ActorImage;
import com.kbz.Particle.GameParticle;

/**
 * 暂停界面
 * 
 */
public class Pause implements GameConstant{

	/**
	 * Holds every panel actor except the mask, so run can scale them together about the origin set
	 * at the end of init, and dispose can remove them in one call.
	 */
	Group group;//缩放选项

	ActorImage pauseMengban,// 暂停界面遮罩
			pauseBj,// 暂停背景
			pauseName,// 暂停名称
			guashi5, guashi6,//挂饰
			pauseSound, pauseSoundNo, pauseSoundYes, pauseMusic, pauseMusicYes,
			pauseMusicNo;//音乐图标

	/**
	 * Slots 0-3 are the touchable buttons and slots 4-7 the overlay images laid on them; the
	 * overlays have touch disabled so presses reach the button underneath.
	 */
	ActorImage[] pauseBtn_Zi = new ActorImage[8];// 暂停按钮字
	/**
	 * One row per button: image id, x and y of the button, then image id, x and y of its overlay,
	 * read by init as columns 0-2 and 3-5.
	 */
	int[][] pauseBtnZi = {{440, 291, 114, 441, 312, 109},
			{429, 292, 172, 430, 330, 189}, {431, 292, 230, 427, 324, 246},
			{431, 292, 289, 432, 322, 302}};

	int index;//小动画
	/**
	 * Particle frame counter; starting at 155 makes the first burst fire at 240, the first
	 * multiple of 120 not below 155, which is 85 frames in; later bursts come every 120 frames.
	 */
	int curIndex = 155;//星星出现循环的节奏
	GameParticle pBtn;//暂停界面的特效
	public void init() {
		group = new Group();//缩放选项
		// The mask sits outside group, so the pop-in scaling never shrinks it.
		pauseMengban = new ActorImage(IMG_MENGBAN, 0, 0, 2000, false,
				TOP_LEFT, GameLayer.top);
		pauseBj = new ActorImage(IMG_PAUSEBJ, 231, 62, group);//暂停背景
		 guashi5 = new ActorImage(IMG_GUAISHI5, 520, 58,group);//挂饰1
		 guashi6 = new ActorImage( IMG_GUAISHI6, 189, 59,group);//挂饰2
		 pauseName = new ActorImage(IMG_PAUSENAME, 341, 67, group);//暂停名称
		pBtn = new GameParticle(50);//暂停界面的特效
		for (int i = 0; i < 4; i++) {
			pauseBtn_Zi[i] = new ActorImage(pauseBtnZi[i][0], pauseBtnZi[i][1], pauseBtnZi[i][2], group);//按钮位置
			pauseBtn_Zi[i + 4] = new ActorImage(pauseBtnZi[i][3], pauseBtnZi[i][4], pauseBtnZi[i][5], group);//按钮选择
			pauseBtn_Zi[i + 4].setTouchable(Touchable.disabled);
			// num captures the loop index so each listener knows which of the four buttons it
			// serves.
			final int num = i;
			pauseBtn_Zi[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					pauseBtn_Zi[num].setScale(1.1f);
					switch (num) {
					case 0:
						MyGameCanvas.me.soundPlay(1);
						break;
					case 1:
						MyGameCanvas.me.soundPlay(0);
						break;
					case 2:// 再来一次
						MyGameCanvas.me.soundPlay(0);
						break;
					case 3:
						MyGameCanvas.me.soundPlay(0);
						break;
					}
					// Returning true claims the touch so this listener also gets the matching
					// touchUp.
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					pauseBtn_Zi[num].setScale(1f);
					// 0 calls gift.giftSuper, 1 resumes play with ST_PLAY, 2 retries the level,
					// and 3 leaves for the mission map.
					switch (num) {
					case 0:
						MyGameCanvas.me.gift.giftSuper();//转入超级大礼包
						break;
					case 1:
						MyGameCanvas.me.setST(ST_PLAY);
						break;
					case 2:// 再来一次
						// Retry costs one stamina point, which is saved before the engine is torn
						// down. With none left it falls through to the quit path below.
						if (MyGameCanvas.tili.tiliNum > 0) {
							MyGameCanvas.tili.tiliNum--;//体力数减少1
							MyGameCanvas.me.save();
							GameEngine.engine.dispose();//关掉游戏引擎
							GameEngine.engine.playUI.dispose();//关掉游戏游戏界面
							MyGameCanvas.me.setST(ST_STARTLOAD);
							// Each background covers 11 ranks, so gameRank / 11 picks the track to
							// stop; for example rank 23 gives 2 and closes music 6, and rank 44 or
							// above matches no case and stops nothing.
							switch (GameEngine.gameRank / 11) {//按背景关闭音乐
							case 0://背景0
								MyGameCanvas.me.musicClose(4);
								break;
							case 1:
								MyGameCanvas.me.musicClose(5);
								break;
							case 2:
								MyGameCanvas.me.musicClose(6);
								break;
							case 3:
								MyGameCanvas.me.musicClose(7);
								break;
							}
							break;
						}
						// With no stamina left, retry leaves for the map as MAP (case 3) does.
					case 3:
						// Unlike the retry path, this one also clears every stage layer and
						// disposes the win screen before leaving, then starts map music 2.
						GameStage.clearAllLayers();
						MyGameCanvas.me.win.dispose();
						GameEngine.engine.dispose();
						GameEngine.engine.playUI.dispose();
						MyGameCanvas.me.setST(ST_MISSION);
						switch (GameEngine.gameRank / 11) {
						case 0:
							MyGameCanvas.me.musicClose(4);
							break;
						case 1:
							MyGameCanvas.me.musicClose(5);
							break;
						case 2:
							MyGameCanvas.me.musicClose(6);
							break;
						case 3:
							MyGameCanvas.me.musicClose(7);
							break;
						}
						MyGameCanvas.me.musicPlay(2);
						break;
					}
				}
			});
		}
		group.addActor(pBtn);

		// pauseSound and pauseMusic take the touches; the Yes and No icons placed over them are
		// display-only and are switched by run.
		pauseSound = new ActorImage(IMG_PAUSESOUND, 324, 340, group);
		pauseSoundNo = new ActorImage(IMG_PAUSESOUNDNO, 343, 365, group);
		pauseSoundYes = new ActorImage( IMG_PAUSESOUNDYES, 343, 365, group);
		pauseMusic = new ActorImage(IMG_PAUSEMUSIC, 408, 340, group);
		pauseMusicYes = new ActorImage( IMG_PAUSEMUSICYES, 407, 339, group);
		pauseMusicNo = new ActorImage(IMG_PAUSEMUSICNO, 456, 386, group);

		// The indicators start hidden until the first run call. pauseMusicYes is never hidden, and
		// pauseMusicNo is shown over it when music is off.
		pauseSoundNo.setVisible(false);
		pauseSoundYes.setVisible(false);
		pauseMusicNo.setVisible(false);
		pauseSoundNo.setTouchable(Touchable.disabled);
		pauseSoundYes.setTouchable(Touchable.disabled);
		pauseMusicNo.setTouchable(Touchable.disabled);
		pauseMusicYes.setTouchable(Touchable.disabled);
		pauseSound.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				pauseSound.setScale(1.1f);
				// Flips the global sound flag; run updates the Yes and No icons on the next frame.
				if (MyGameCanvas.isSound) {
					MyGameCanvas.isSound = false;
				} else {
					MyGameCanvas.isSound = true;
				}
				MyGameCanvas.me.soundPlay(0);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				pauseSound.setScale(1f);
			}
		});

		pauseMusic.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				pauseMusic.setScale(1.1f);
				// Turning music off stops the background track, and turning it on starts it; the
				// track is chosen by gameRank / 11, the same mapping the retry path uses.
				if (MyGameCanvas.isMusic) {
					MyGameCanvas.isMusic = false;
					switch (GameEngine.gameRank / 11) {
					case 0:
						MyGameCanvas.me.musicClose(4);
						break;
					case 1:
						MyGameCanvas.me.musicClose(5);
						break;
					case 2:
						MyGameCanvas.me.musicClose(6);
						break;
					case 3:
						MyGameCanvas.me.musicClose(7);
						break;
					}
				} else {
					MyGameCanvas.isMusic = true;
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
				}
				MyGameCanvas.me.soundPlay(0);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				pauseMusic.setScale(1f);
			}
		});
		GameStage.addActorByLayIndex(group, 2000, GameLayer.top);
		// Origin 400,240 is the point the pop-in scale grows from.
		group.setOrigin(400, 240);
	}

	public void run() {
		/**缩放动画*/
		if (index <= 5) {//5下
			// Frames 0-5 grow the scale from 0.5 to 1.0 in steps of 0.1. Frames 6-11 wobble
			// through 1.05, 1.0, 1.025, 1.05, 1.0, 1.025, and the scale then stays at 1.025.
			group.setScale(index / 10f + 0.5f);
		} else if (index <= 11) {//11下
			group.setScale(1 + (((index - 5) % 3 == 0) ? 0.025f : (((index - 5) % 3 == 1) ? 0.05f:0)));
		}

		if (MyGameCanvas.isSound) {
			pauseSoundYes.setVisible(true);
			pauseSoundNo.setVisible(false);
		} else {
			pauseSoundYes.setVisible(false);
			pauseSoundNo.setVisible(true);
		}

		if (MyGameCanvas.isMusic) {
			pauseMusicNo.setVisible(false);
		} else {
			pauseMusicNo.setVisible(true);
		}

		if (curIndex % 120 == 0 && curIndex >= 155) {
			// Bursts at the first button's x,y offset by 108,28, that is at 399,142.
			pBtn.start( pauseBtnZi[0][1] + 108, pauseBtnZi[0][2] + 28);//发出星星特效
		} 
		
		index++;
		curIndex++;
	}

	public void dispose() {
		// Removing the buttons one by one and then the whole group, and resetting index and
		// curIndex, lets a later init start the pop-in and the particle delay over again.
		for (int i = 0; i < pauseBtn_Zi.length; i++) {
			GameStage.removeActor(pauseBtn_Zi[i]);
		}
		curIndex = 155;
		index = 0;
		GameStage.removeActor(pauseMengban);
		GameStage.removeActor(group);
	}
}
