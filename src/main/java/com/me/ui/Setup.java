/*
 * Builds the settings panel: a mask and a scalable group holding the background, back button, and
 * one switch each for music and sound, each made of a track, on and off labels and a knob. init
 * creates everything and sets each switch to the current MyGameCanvas.isMusic and isSound. run is
 * called per frame: it pops the group in, or after Back it shrinks the group and switches to
 * ST_MISSION on the fifth frame. Tapping a knob flips the matching global flag and moves the knob
 * between x 415 (off) and 519 (on).
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;

public class Setup implements GameConstant{

	Group group;//从中间小放大的效果
	ActorImage setupMengban,// 遮罩
	setupBj,// 背景
	setupName,// 名称
	setupMusic,// 音乐
	setupSound,// 音效
	setupBack,// 返回
	guashi6;// 挂饰

	/**
	 * In each switch array, index 0 is music and index 1 is sound, with the rows 104 pixels apart.
	 */
	ActorImage[] setupGray = new ActorImage[2];// 一条灰色轨道
	ActorImage[] setupYellow = new ActorImage[2];// 一条黄色轨道
	ActorImage[] setupOn = new ActorImage[2];// on
	ActorImage[] setupOff = new ActorImage[2];// off
	ActorImage[] setupBtn = new ActorImage[2];

	/**
	 * Shared by both animations; the back button's release resets it to 0 so the shrink starts
	 * from full size.
	 */
	int index = 0;//记录从中间小到放大的刻度
	/**
	 * Set by the back button's release; it turns run from the grow animation to the shrink
	 * animation.
	 */
	boolean isBack =false;
	public void init() {
		group = new Group();//整体效果

		setupMengban = new ActorImage(IMG_MENGBAN,400,240,1000, false, HCENTER_VCENTER, GameLayer.top);
		
		setupBj = new ActorImage(IMG_PAUSEBJ, 256, 70, 10, false, TOP_LEFT,GameLayer.top, group);
		
		
		 guashi6 = new ActorImage(IMG_GUAISHI6, 209, 68,  group);
		 setupBack = new ActorImage(IMG_SHOPJNBACK1, 591, 100, 10, false, HCENTER_VCENTER,GameLayer.top, group);//返回
		 setupBack.addListener(new InputListener() {
			 public boolean touchDown(InputEvent event, float x, float y,
			 int pointer,int button) {
			  setupBack.setScale(1.1f);
			 MyGameCanvas.me.soundPlay(0);
			 return true;
			 }
			 public void touchUp(InputEvent event, float x, float y, int pointer,
			  int button) {
			 super.touchUp(event, x, y, pointer, button);
			 setupBack.setScale(1f);
			  index = 0;
			  isBack = true;
			 }
			 });
		setupName = new ActorImage( IMG_SETUPNAME, 370, 74, 10, false, TOP_LEFT,GameLayer.top, group);//设置
		setupMusic = new ActorImage( IMG_SETUPMUSIC, 304, 186, 10, false, TOP_LEFT,GameLayer.top, group);//音乐
		setupSound = new ActorImage( IMG_SETUPSOUND, 304, 282, 10, false, TOP_LEFT,GameLayer.top, group);//声音

		for (int i = 0; i < 2; i++) {
			setupGray[i] = new ActorImage(IMG_SETUPOFF1, 431, 183 + i * 104, 10, false, TOP_LEFT, GameLayer.top, group);
			setupYellow[i] = new ActorImage(IMG_SETUPON1, 431, 183 + i * 104, 10, false, TOP_LEFT, GameLayer.top, group);
			setupOn[i] = new ActorImage(IMG_SETUPON2, 471, 194 + i * 104, 10, false, TOP_LEFT, GameLayer.top, group);
			setupOff[i] = new ActorImage( IMG_SETUPOFF2, 478, 194 + i * 104, 10, false, TOP_LEFT, GameLayer.top, group);
			setupBtn[i] = new ActorImage( IMG_SETUPBTN, 415, 173 + i * 104, 10, false, TOP_LEFT,GameLayer.top, group);
			final int num = i;
			setupBtn[i].addListener(new InputListener() {//选项点击事件
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					setupBtn[num].setScale(1.1f);
					MyGameCanvas.me.soundPlay(0);
					return true;
				}

				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					setupBtn[num].setScale(1f);

					// Only the music switch starts or stops a track (track 2); the sound switch
					// only flips its flag.
					if (MyGameCanvas.isMusic && num == 0) {
						setVisibleOFF(0);//音乐开关按钮
						MyGameCanvas.isMusic = false;
						MyGameCanvas.me.musicClose(2);
					} else if (!MyGameCanvas.isMusic && num == 0) {
						setVisibleON(0);
						MyGameCanvas.isMusic = true;
						MyGameCanvas.me.musicPlay(2);
					}
					if (MyGameCanvas.isSound && num == 1) {
						setVisibleOFF(1);//声音开关按钮
						MyGameCanvas.isSound = false;
					} else if (!MyGameCanvas.isSound && num == 1) {
						setVisibleON(1);
						MyGameCanvas.isSound = true;
					}
				}
			});
		}

		// Sets both switches to the current flags before the panel is shown.
		if (MyGameCanvas.isMusic) {
			setVisibleON(0);
		} else {
			setVisibleOFF(0);
		}
		if (MyGameCanvas.isSound) {
			setVisibleON(1);
		} else {
			setVisibleOFF(1);
		}
		GameStage.addActorByLayIndex(group, 1000, GameLayer.top);
		group.setOrigin(400, 240);
	}

	public void setVisibleON(int i) {//一共2个，所以为2，0是第一个，1是第二个
		setupGray[i].setVisible(false);
		setupYellow[i].setVisible(true);
		setupOn[i].setVisible(true);
		setupOff[i].setVisible(false);
		setupBtn[i].setPosition( 519, setupBtn[i].getY());
	}

	public void setVisibleOFF(int i) {
		setupGray[i].setVisible(true);
		setupYellow[i].setVisible(false);
		setupOn[i].setVisible(false);
		setupOff[i].setVisible(true);
		setupBtn[i].setPosition( 415, setupBtn[i].getY());
	}

	public void run() {
		//这一便作用是设置随着时间的缩放动画，从中间放大到原图
		if(!isBack){//如果没有点击返回按钮
			if (index <= 5) {
				// Same pop-in as the pause panel: 0.5 up to 1.0, then a 1.05, 1.0, 1.025 wobble,
				// ending at 1.025.
				group.setScale(index / 10f + 0.5f);
			} else if (index <= 11) {
				group.setScale(1+  (((index - 5) % 3 == 0) ? 0.025f : (((index - 5) % 3 == 1) ? 0.05f:0)));
			}
		}else{
			if (index < 5) {
				// Scale goes 1.0, 0.9, 0.8, 0.7, 0.6 for index 0-4, and index 5 switches to
				// ST_MISSION once; later frames only count.
				group.setScale( 1-index / 10f);
			} else if (index == 5) {
				MyGameCanvas.me.setST(ST_MISSION);
			}
		}
		
		index++;
	}

	/**
	 * dispose clears every layer, while dispose1 removes only this group and its mask and leaves
	 * the rest of the stage in place.
	 */
	public void dispose() {
		index = 0;
		isBack = false;
		// The mission screen is disposed as well as the stage layers cleared.
		MyGameCanvas.mission.dispose();
		GameStage.clearAllLayers();
	}
	
	public void dispose1(){
		// Resetting index and isBack makes a reopened panel pop in again instead of shrinking.
		index = 0;
		GameStage.removeActor(group);
		GameStage.removeActor(setupMengban);
		isBack = false;
		MyGameCanvas.mission.dispose1();
	}
}
