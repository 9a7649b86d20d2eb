/*
 * Plays a four-scene intro cutscene. init calls opera1 to opera5, which create every scene image
 * on the max layer, hidden or at scale 0. It also adds a skip button. run is called per frame:
 * niOpera picks the scene, and index steps its animation by sliding, scaling or fading images at
 * set index values. run ends the last scene itself at index 45. For scenes 0–2 only the skip
 * button advances niOpera, so each of those scenes holds its final frame until tapped. dispose
 * resets index and clears the stage.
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

public class Opera implements GameConstant {

	ActorImage mengbanBlack, m101, m102, m103, m104, m201, m202, m203, m204, m205, m206, m207, m208, m209, m210, m301,
			m302, m303, m304, m401, m402, m403, m404, m501, m502, m503;
	ActorImage helpBack, tiaoguo;
	Group group1 = new Group();
	Group group2 = new Group();
	Group group3 = new Group();
	Group group4 = new Group();
	Group group5 = new Group();

	public void opera1() {
		mengbanBlack = new ActorImage(IMG_MENGBAN, 0, 0, 10, GameLayer.max);

		m101 = new ActorImage(IMG_M101, 0, 0, 10, GameLayer.max);
		m102 = new ActorImage(IMG_M102, 0, 0, 10, GameLayer.max);
		m103 = new ActorImage(IMG_M103, 361, 1, 10, GameLayer.max);
		m104 = new ActorImage(IMG_M104, 621, 76, 10, GameLayer.max);
		m104.setOrigin(65, 218);
		// Starts at scale 0 around origin (65, 218); scene 0 grows it from that point.
		m104.setScale(0);

		m101.setVisible(false);
		m102.setVisible(false);
		m103.setVisible(false);
		m104.setVisible(false);
	}

	public void opera2() {

		m209 = new ActorImage(IMG_M209, 0, 0, 10, GameLayer.max);
		m206 = new ActorImage(IMG_M206, 0, 228, 10, GameLayer.max);
		m207 = new ActorImage(IMG_M207, 0, 281, 10, GameLayer.max);
		m201 = new ActorImage(IMG_M201, 0, 0, 10, GameLayer.max);
		m204 = new ActorImage(IMG_M204, 721, 238, 10, GameLayer.max);
		m205 = new ActorImage(IMG_M205, 644, 259, 10, GameLayer.max);
		m202 = new ActorImage(IMG_M202, 0, 0, 10, GameLayer.max);
		m203 = new ActorImage(IMG_M203, 361, 1, 10, GameLayer.max);

		m208 = new ActorImage(IMG_M208, 438, 0, 11, GameLayer.max);

		m210 = new ActorImage(IMG_M210, 45, 28, 10, GameLayer.max);
		m210.setOrigin(240, 213);

		m201.setVisible(false);
		m202.setVisible(false);
		m203.setVisible(false);
		m204.setVisible(false);
		m205.setVisible(false);
		m206.setVisible(false);
		m207.setVisible(false);
		m208.setVisible(false);
		m209.setVisible(false);
		m210.setVisible(false);
	}

	public void opera3() {

		m301 = new ActorImage(IMG_M301, 80, 11, 10, GameLayer.max);
		m302 = new ActorImage(IMG_M302, 2, 26, 10, GameLayer.max);
		m303 = new ActorImage(IMG_M303, 580, 351, 10, GameLayer.max);
		m304 = new ActorImage(IMG_M304, 645, 357, 10, GameLayer.max);

		m301.setOrigin(711, 460);

		m301.setVisible(false);
		m302.setVisible(false);
		m303.setVisible(false);
		m304.setVisible(false);
	}

	public void opera4() {

		// The four pieces start off-screen at the corners and scene 3 slides them toward the
		// middle.
		m401 = new ActorImage(IMG_M401, -260, -206, 10, false, HCENTER_VCENTER, GameLayer.max);
		m402 = new ActorImage(IMG_M402, 800, -206, 10, false, HCENTER_VCENTER, GameLayer.max);
		m403 = new ActorImage(IMG_M403, -260, 480, 10, false, HCENTER_VCENTER, GameLayer.max);
		m404 = new ActorImage(IMG_M404, 800, 480, 10, false, HCENTER_VCENTER, GameLayer.max);

		m401.setVisible(false);
		m402.setVisible(false);
		m403.setVisible(false);
		m404.setVisible(false);
	}

	public void opera5() {

		m501 = new ActorImage(IMG_M501, 400, 240, 10, false, HCENTER_VCENTER, GameLayer.max);
		m502 = new ActorImage(IMG_M502, 378, 224, 10, false, HCENTER_VCENTER, GameLayer.max);
		m503 = new ActorImage(IMG_M503, 400, 240, 10, false, HCENTER_VCENTER, GameLayer.max);

		// Starts invisible at alpha 0 and scale 0; scene 3 scales m501 in and fades m503 in.
		m503.setAlpha(0);
		m501.setScale(0);
		m501.setVisible(false);
		m502.setVisible(false);
		m503.setVisible(false);

	}

	public void init() {
		opera1();
		opera2();
		opera3();
		opera4();
		opera5();
		tiaoguo = new ActorImage(IMG_M0, 780, 470, 101, false, BOTTOM_RIGHT, GameLayer.max);
		tiaoguo.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				tiaoguo.setScale(1.1f);

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				tiaoguo.setScale(1.0f);
				// Before the last scene, a tap moves to the next scene and zeroes both counters,
				// so that scene's index 0 branch hides the previous images. On the last scene it
				// ends the cutscene exactly as run does at index 45.
				if (niOpera < 3) {
					niOpera++;
					myIndex = 0;
					index = 0;
				} else if (niOpera == 3) {
					niOpera = 0;
					isOpera = true;
					MyGameCanvas.me.save();
					MyGameCanvas.me.setST(ST_Task);
					MyGameCanvas.me.setST(ST_STARTLOAD);
				}

			}

		});

	}

	/**
	 * index is the scene step, myIndex counts frames, niOpera is the current scene from 0 to 3.
	 */
	int index = 0, myIndex = 0, niOpera = 0;

	// each case plays one scene; index advances once every two frames
	public void run() {
		switch (niOpera) {
		case 0:
			// Index 0–4: m101 slides x from -400 to 0 in steps of 100. Index 13–14: m102 y goes
			// -30 then 0. Index 21–23: m103 x goes 654, 508, 362. Index 29–33: m104 scales 0.2 to
			// 1.0.
			if (index < 5) {
				m101.setVisible(true);
				m101.setPosition(index * 100 - 400, 0);

			} else if (index <= 14 && index > 12) {
				m102.setVisible(true);
				m102.setPosition(0, (index - 12) * 30 - 60);

			} else if (index <= 23 && index > 20) {
				m103.setVisible(true);
				m103.setPosition(800 - (index - 20) * 146, 0);

			} else if (index <= 33 && index > 28) {
				m104.setVisible(true);
				m104.setScale((index - 28) / 5.0f);

			}

			break;
		case 1:
			// Relies on the skip handler resetting index to 0 to hide scene 0's images once.
			if (index == 0) {
				m101.setVisible(false);
				m102.setVisible(false);
				m103.setVisible(false);
				m104.setVisible(false);
				m209.setVisible(true);
			}
			// Index 0–3: m201 x goes -272 to 28. Index 8–12: m210 scales 0.2 to 1.0. Index 14–17:
			// m202–m205 slide in from x 800 at different speeds, e.g. m202 goes 744 to 576.
			if (index >= 0 && index <= 3) {
				m201.setVisible(true);
				m201.setPosition(index * 100 - 272, 256);

			} else if (index < 13 && index >= 8) {
				m210.setVisible(true);
				m210.setScale((index - 7) / 5.0f);
			} else if (index >= 14 && index < 18) {
				m202.setVisible(true);
				m203.setVisible(true);
				m204.setVisible(true);
				m205.setVisible(true);
				m202.setPosition(800 - (index - 13) * 56, 316);
				m203.setPosition(800 - (index - 13) * 25, 335);

				m204.setPosition(800 - (index - 13) * 20, 238);
				m205.setPosition(800 - (index - 13) * 40, 259);

			} else if (index == 25) {
				m206.setVisible(true);
				m207.setVisible(true);
			} else if (index == 30 && index < 33) {
				m208.setVisible(true);
			}

			break;
		case 2:
			if (index == 0) {
				m201.setVisible(false);
				m202.setVisible(false);
				m203.setVisible(false);
				m204.setVisible(false);
				m205.setVisible(false);
				m206.setVisible(false);
				m207.setVisible(false);
				m208.setVisible(false);
				m209.setVisible(false);

				m210.setVisible(false);
			} else if (index > 0 && index < 6) {
				m302.setVisible(true);
				m302.setPosition(index * 40 - 200, 0);
			} else if (index > 8 && index < 14) {
				m301.setVisible(true);
				m301.setScale((index - 8) / 5.0f);
			}

			// Index 16–23 nudge m303 and m304 by a few pixels per step for a shaking effect; they
			// keep the last positions after that.
			switch (index) {
			case 16:
				m303.setVisible(true);
				m304.setVisible(true);
				break;
			case 17:
				m303.setPosition(579, 350);
				break;
			case 18:
				m303.setPosition(578, 351);
				m304.setPosition(642, 355);
				break;
			case 19:
				m304.setPosition(639, 356);
				break;

			case 20:
				m303.setPosition(577, 351);
				break;

			case 21:

				m303.setPosition(576, 350);
				break;
			case 22:

				m304.setPosition(636, 355);
				break;
			case 23:

				m304.setPosition(633, 356);
				break;
			}
			break;
		case 3:
			if (index == 0) {
				m301.setVisible(false);
				m302.setVisible(false);
				m303.setVisible(false);
				m304.setVisible(false);

				m401.setVisible(true);
				m402.setVisible(true);
				m403.setVisible(true);
				m404.setVisible(true);
			}
			// The four pieces each move 76 or 78 px horizontally and 46 or 48 px vertically per
			// step, starting one step apart. All four end at index 7, m401 at (120, 34) and m404
			// at (410, 250).
			if (index > 0 && index <= 5) {
				m401.setPosition((index) * 76 - 260, (index) * 48 - 206);
			}
			if (index > 1 && index <= 6) {
				m404.setPosition(800 - (index - 1) * 78, 480 - (index - 1) * 46);

			}
			if (index > 2 && index <= 7) {
				m402.setPosition(800 - (index - 2) * 78, (index - 2) * 48 - 206);
				m403.setPosition((index - 2) * 76 - 260, 480 - (index - 2) * 46);

			} else {
				// m501 scales 0.2 to 1.0 over index 15–19.
				if (index < 20 && index >= 15) {
					m501.setVisible(true);
					m501.setScale((index - 14) / 5.0f);

				}
			}
			// Index 30–44: m502 scale grows from 1 to 8 and m503 alpha rises by 0.1 per step.
			if (index >= 30 && index < 45) {
				m502.setVisible(true);
				m502.setScale(1 + (index - 30) / 2.0f);

				m503.setVisible(true);
				m503.setAlpha(0 + (index - 30) / 10.0f);
			} else if (index == 45) {
				niOpera = 0;
				isOpera = true;
				MyGameCanvas.me.save();
				MyGameCanvas.me.setST(ST_Task);
				MyGameCanvas.me.setST(ST_STARTLOAD);
			}

			break;

		}

		myIndex++;
		if (myIndex % 2 == 0) {
			index++;
		}

	}

	/**
	 * Set true only when the cutscene ends or is skipped from the last scene.
	 */
	public boolean isOpera = false;

	public void dispose() {
		index = 0;
		// Clears every stage layer, not only the cutscene's actors.
		GameStage.clearAllLayers();

	}
}
