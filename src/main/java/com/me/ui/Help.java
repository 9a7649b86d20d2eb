/*
 * Shows four help pages laid side by side 800 px apart inside one group, with page dots on the top
 * layer. run must be called every frame: a horizontal drag of more than 40 px starts a one-page
 * slide, which moves the group 40 px per frame for 20 frames. moveX holds the target page offset,
 * from 0 to 2400. Each page's back button switches to ST_OPEN, and dispose resets the slide state
 * and clears every layer.
 */
package com.me.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;

public class Help implements GameConstant {
	Group group;

	ActorImage help1, help2, help3, help4, helpWhite, helpBj;
	ActorImage[] helpBack = new ActorImage[4];
	int num = 0;
	ActorImage[] helpBlack = new ActorImage[4];
	/**
	 * Dot position for each page; moveX / 800 gives the page index 0..3.
	 */
	int[][] position = { { 326, 450 }, { 368, 450 }, { 410, 450 }, { 452, 450 } };
	int index = 0, curIndex = 0, moveX = 0, dir = -1;
	float pointX = 0;

	public void init() {
		group = new Group();
		helpBj = new ActorImage(IMG_SIGNBJ, 0, 0,10, GameLayer.top);
		help1 = new ActorImage(IMG_HELP1, 126, 44,group);
		help2 = new ActorImage(IMG_HELP2, 926, 44,group);
		help3 = new ActorImage(IMG_HELP3, 1726, 44,group);
		help4 = new ActorImage(IMG_HELP4, 2526, 44,group);
		
		for (int i = 0; i < 4; i++) {
			helpBack[i] = new ActorImage(IMG_SHOPJNBACK1, 577+i*800, 38,group);
			final int n = i;
			helpBack[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					helpBack[n].setScale(1.1f);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					helpBack[n].setScale(1.0f);
					MyGameCanvas.me.setST(ST_OPEN);
				}
			});
		}
		
		GameStage.addActorByLayIndex(group, 100, GameLayer.top);
		
		for (int i = 0; i < 4; i++) {
			helpBlack[i]=new ActorImage(IMG_HELPBLACK,position[i][0], position[i][1],101,false, TOP_LEFT,GameLayer.top);
			if(i==moveX / 800){
				helpBlack[i].setVisible(false);
			}
		}

		helpWhite=new ActorImage(IMG_HELPWHITE, position[moveX/800][0], position[moveX/800][1],101,false, TOP_LEFT,GameLayer.top);
		}
	
	/**
	 * Shows every black dot, then hides the one for the current page and moves the white dot onto
	 * it; it must follow any change to moveX.
	 */
	public void checkDian(){
		for (int i = 0; i < 4; i++) {
			helpBlack[i].setVisible(true);
		}
		helpBlack[moveX / 800].setVisible(false);
		helpWhite.setPositionAnchor(position[moveX/800][0], position[moveX/800][1]);
	}

	public void run() {
		move();
		index++;
		curIndex++;
	}

	/*
	 * 1 左， 0 右
	 */
	public void move() {
	
		// Converts the raw touch x from real screen pixels to the game's SCREEN_WIDTH coordinates.
		float posX = Gdx.input.getX() * SCREEN_WIDTH / GameMain.sceenWidth;
		
		// While a slide runs the start point follows the finger, so a held finger must drag 40 px
		// again for the next page.
		if (Gdx.input.justTouched() || dir != -1) {
			pointX = posX;
		}
	
		// A new slide is only accepted when none is running.
		if (Gdx.input.isTouched()&&dir == -1) {
			// Dragging right goes back a page and dragging left goes forward; at the first or last
			// page the drag is ignored.
			if ((posX - pointX) > 40) {
				if (moveX <= 0)
				{
					dir = -1;
				return;
			}
				// moveX and the dots change at once, and the group catches up over the next 20
				// frames.
				moveX -= 800;
				checkDian();
				dir = 1;
				index = 0;
			} else if ((posX - pointX) < -40) {
				if (moveX >= 2400)
				{
					dir = -1;
	               return;
	          }
				moveX += 800;
				checkDian();
				dir = 0;
				index = 0;
			}
		}

		// 20 steps of 40 px make exactly the 800 px page width.
		if (dir == 0 && index < 20) {
			group.setPosition(group.getX() - 40, 0);
		} else if (dir == 1 && index < 20) {
			group.setPosition(group.getX() + 40, 0);
		}

		if (index == 20)dir = -1;
		
	}

	public void dispose() {
		moveX = 0;
		dir = -1;
		pointX = 0;
		index = 0;
		curIndex = 0;
		GameStage.clearAllLayers();
	}

}
