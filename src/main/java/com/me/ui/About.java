/*
 * Builds a full-screen image and a back button on the top layer in init. Releasing the button
 * switches the canvas to ST_OPEN. dispose takes both actors off the stage, and run does nothing
 * each frame.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;

/**
 * About screen (state 21): the about image full screen and Help's back button, which returns to
 * the main menu.
 */
public class About implements GameConstant {
	ActorImage aboutBj, aboutBack;

	public void init() {
		aboutBj = new ActorImage(IMG_ABOUTCONTENT, 0, 0, 10, GameLayer.top);
		aboutBack = new ActorImage(IMG_SHOPJNBACK1, 577, 38, 11, GameLayer.top);
		// touchDown must return true, or scene2d never delivers touchUp to this listener. The
		// button is enlarged only while it is held.
		aboutBack.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				aboutBack.setScale(1.1f);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				aboutBack.setScale(1.0f);
				// touchUp comes even when the pointer was released off the button, so any press
				// that began on it leaves the screen.
				MyGameCanvas.me.setST(ST_OPEN);
			}
		});
	}

	public void run() {
	}

	public void dispose() {
		GameStage.removeActor(aboutBj);
		GameStage.removeActor(aboutBack);
	}

}
