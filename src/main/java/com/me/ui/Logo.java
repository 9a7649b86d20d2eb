/*
 * Shows the logo splash, hides its first image on frame 20 and switches to the loading state on
 * frame 40.
 */
package com.me.ui;

import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;

public class Logo implements GameConstant {
	ActorImage logo1;
	ActorImage logo3;

	int index = 0;

	public void init() {
		logo1 = new ActorImage(IMG_LOGO1, 0, 0, 1000, GameLayer.top);
		logo3 = new ActorImage(IMG_LOGO3, 400, 240, 100, false, HCENTER_VCENTER, GameLayer.top);
	}

	/**
	 * Called once per frame; index drives the splash timeline.
	 */
	public void run() {
		switch (index) {
		case 20:
			logo1.setVisible(false);
			break;
		case 40:
			MyGameCanvas.me.setST(ST_Loading);
			break;

		}

		index++;
		System.err.println("index=====" + index);
	}

	public void dispose() {
		GameStage.removeActor(logo1);
		GameStage.removeActor(logo3);
	}
}
