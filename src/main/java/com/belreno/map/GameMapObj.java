/*
 * Represents one map block as a stage actor. It snaps to a 60-pixel grid, reads its texture size,
 * hit box, hit points and money from its type code, and owns the actors drawn with it: a two-part
 * blood bar, two blinking attack markers, a fire particle, optional decoration actors and 27 break
 * particles. The constructor must run initProp, effectShot and drawDecoration in that order,
 * because decorations are placed from the position and height that initProp sets. Per-frame
 * callers then drive drawXueTiao, drawAttack_Img, drawHuo, decurateDecoration and move, each
 * advancing its own counter, and dispose takes the added actors back off the stage.
 */
package com.belreno.map;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.GameLogic.GameEngine;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorSprite;
import com.kbz.Actors.GameInterface;
import com.kbz.Particle.GameParticle;
import com.kbz.tools.Tools;

public class GameMapObj extends GameInterface implements GameConstant {
	TextureAtlas.AtlasRegion atlasRegion;
	/**
	 * time counts down the frames the blood bar stays visible, and huoTime counts down the frames
	 * of the fire particle.
	 */
	public int time, virtualHPTime = -1, virtualHPTimeMax = 10, huoTime,
			type1, bloodW, bloodH, virtualHP, money, hp2;
	int array_zs[] = { 0, 1, 2, 1 };
	public boolean isCanHit;

	float scale_zs[] = { 1, 1.025f };

	int move_zs[][] = { { 1, 0 }, { -1, 0 } };
	/**
	 * Each row is one decoration animation. decurateDecoration holds each entry for 4 calls, so
	 * repeating an id holds that frame longer. For example, row 0 shows 141 for 28 calls, then 142
	 * and 143 for 4 calls each, a 36-call cycle. Rows are chosen by type, for example 458 uses row
	 * 0, 488 row 11 and 485 row 13.
	 */
	int imgDecID[][] = {
			{ 141, 141, 141, 141, 141, 141, 141, 142, 143 },
			{ 144, 144, 144, 144, 144, 144, 144, 145, 146 },
			{},
			{ 148 },
			{ 149 },
			{ 150, 151 },
			{},
			{ 152, 152, 152, 152, 152, 152, 152, 153, 154, 155 },
			{ 156, 156, 156, 156, 156, 156, 157 },
			{ 158, 158, 158, 158, 158, 158, 159, 160, 161 },
			{ 162, 162, 162, 162, 162, 162, 162, 163 },
			{ 169, 169, 169, 169, 169, 169, 169, 169, 170 }, { 171 }, { 164 },
			{ 165, 165, 165, 165, 165, 165, 165, 165, 166, 167, 168 } };
	public GameParticle pDecoration;// 装饰动画
	public ActorSprite decorationSprite = new ActorSprite();
	public ActorImage decorationIMG1, decorationIMG2;

	public int[] hitArray = new int[4];
	public GameParticle[] blockSotGamePartical = new GameParticle[27];
	/**
	 * A value of -1 means idle. move counts each positive entry down, stops some particles at 0,
	 * then parks the entry at -1 so the stop runs once.
	 */
	public int[] timePartical = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1 };
	ActorImage actor_xue_down;
	public ActorClipImage actor_xue_up;
	int random, myIndex;
	public float x, y;
	public GameParticle huo;

	/**
	 * Position must be set before initProp, which calls setPosition with these fields. The final
	 * setStatus(65) overrides the setStatus(9) made inside initProp.
	 */
	public GameMapObj(int x, int y, int type, int g) {
		// 这两种类型不对齐到60的网格
		if (type == 465 || type == 452) {
			this.x = x;
			this.y = y;
		} else {
			this.x = getInt(x);
			this.y = getInt(y);
		}
		isAttack = false;
		setId();
		this.type = type;
		initProp(type, g);// 初始化地图块属性
		effectShot();// 创建砖块破裂粒子
		drawDecoration(type);
		setStatus(65);

	}

	// 画血条

	public void drawXueTiao() {

		// The bars become visible only on the call where time drops from 100 to 99, so a countdown
		// started at 99 or lower never shows them. They hide once time reaches 0.
		if (time > 0) {
			time--;
			if (time == 99) {
				actor_xue_down.setVisible(true);
				actor_xue_up.setVisible(true);
			}
		} else {
			actor_xue_down.setVisible(false);
			actor_xue_up.setVisible(false);
		}

	}

	public void removeXueTiao() {
		if (actor_xue_down != null) {

			GameStage.removeActor(actor_xue_down);
			GameStage.removeActor(actor_xue_up);
		}
	}

	ActorImage img_attack1, img_attack2;
	int img_attack_num;
	public boolean isAttack;

	/**
	 * Blinks two marker images above the block while it is attacked and hittable. img_attack_num/5
	 * alternates parity every 5 calls, so each image shows for 5 frames in turn. The second image
	 * sits 1 pixel further left, which gives a small jitter.
	 */
	public void drawAttack_Img() {
		if (isAttack) {
			if (isCanHit) {
				img_attack_num++;
				if ((img_attack_num / 5) % 2 == 0) {
					img_attack1.setVisible(true);
					img_attack2.setVisible(false);
				} else {
					img_attack1.setVisible(false);
					img_attack2.setVisible(true);
				}
				// Centres the marker over the block (w/2 minus 17) and lifts it 35 pixels above
				// the top edge, which lies at getY() minus h.
				img_attack1.setPosition((int) getX() + w / 2 - 17, (int) getY() - h + 2
						- 37);
				img_attack2.setPosition((int) getX() + w / 2 - 17 - 1, (int) getY() - h + 2
						- 37);

			} else {
				img_attack1.setVisible(false);
				img_attack2.setVisible(false);
			}
		} else {
			img_attack1.setVisible(false);
			img_attack2.setVisible(false);
		}

	}

	public void removeAttack_img() {
		if (img_attack1 != null) {

			img_attack1.setVisible(false);
			img_attack2.setVisible(false);

		}
	}

	/**
	 * The particle is started at the given x and y only on the call where huoTime equals 10. While
	 * time remains and hp is positive, it follows the top centre of the block. Once either runs
	 * out, huoTime is clamped back to 0 and the particle is stopped, and this repeats on every
	 * later call.
	 */
	public void drawHuo(float x, float y) {
		if (huoTime == 10) {
			huo.start( x,  y);
		}
		huoTime--;
		if (huoTime > 0 && hp > 0) {
			if (huo != null) {
				huo.setPosition(getX()+getWidth() / 2, getY());
			}
		} else {
			huoTime = 0;
			removeHuo();
		}
	}

	/**
	 * Returns the atlas region size rather than the actor's own size, so draw and every offset in
	 * this class use the texture dimensions.
	 */
	public float getHeight() {
		return h;
	}

	public float getWidth() {
		return w;
	}

	public void removeHuo() {
		huo.stop();
	}

	// 装饰物初始化

	public void drawDecoration(int type) {
		switch (type) {

		case 450:
			pDecoration = new GameParticle(34);
			GameStage.addActorByLayIndex(pDecoration, 0, GameLayer.sprite);

			break;

		case 457:
			pDecoration = new GameParticle(34);
			GameStage.addActorByLayIndex(pDecoration, 0, GameLayer.sprite);

			break;
		case 458:
			setScale(0);
			decorationSprite = new ActorSprite((int) getX(), (int) getY()- h, 0, GameLayer.sprite,
					new int[] { 141 });
			break;
		case 460:
			pDecoration = new GameParticle(34);
			GameStage.addActorByLayIndex(pDecoration, 0, GameLayer.sprite);
			break;
		case 461:
			setScale(0);
			decorationSprite = new ActorSprite((int) getX(), (int) getY() - h, 0, GameLayer.sprite,
					new int[] { 144 });
			break;
		case 465:

			setScale(0);
			// Type 465 swaps between two stacked images instead of animating a sprite, starting
			// with the second one visible.
			decorationIMG1 = new ActorImage(IMG_S212, (int) getX(), (int) getY() - h, 0,
					GameLayer.sprite);
			decorationIMG2 = new ActorImage(IMG_DECS212, (int) getX(), (int) getY() - h, 0,
					GameLayer.sprite);
			decorationIMG1.setVisible(false);
			decorationIMG2.setVisible(true);
			break;
		case 467:
			decorationSprite = new ActorSprite((int) getX(), (int) getY()- h, 0, GameLayer.sprite,
					new int[] { 148 });
			break;
		case 468:
			decorationSprite = new ActorSprite((int) getX(), (int) getY()- h, 0, GameLayer.sprite,
					new int[] { 149 });
			break;
		case 470:
			setScale(0);
			decorationSprite = new ActorSprite((int) getX(), (int) getY()- h, 0, GameLayer.sprite,
					new int[] { 150 });
			break;
		case 471:
			pDecoration = new GameParticle(35);
			GameStage.addActorByLayIndex(pDecoration, 0, GameLayer.sprite);
			break;
		case 472:

			setScale(0);
			decorationSprite = new ActorSprite((int) getX(), (int) getY()- h, 0, GameLayer.sprite,
					new int[] { 152 });
			break;

		case 478:

			setScale(0);
			decorationSprite = new ActorSprite((int) getX(), (int) getY()- h, 0, GameLayer.sprite,
					new int[] { 156 });
			break;
		case 479:

			setScale(0);
			decorationSprite = new ActorSprite((int) getX(), (int) getY()- h, 0, GameLayer.sprite,
					new int[] { 158 });
			break;
		case 480:

			setScale(0);
			decorationSprite = new ActorSprite((int) getX(), (int) getY()- h, 0, GameLayer.sprite,
					new int[] { 162 });
			break;
		case 485:

			decorationSprite = new ActorSprite((int) getX(), (int) getY()- h, 0, GameLayer.sprite,
					new int[] { 164 });
			break;
		case 486:
			decorationSprite = new ActorSprite((int) getX(), (int) getY() - h, 0, GameLayer.sprite,
					new int[] { 165 });
			break;

		case 488:

			setScale(0);
			decorationSprite = new ActorSprite((int) getX(), (int) getY()- h, 0, GameLayer.sprite,
					new int[] { 169 });
			break;

		case 494:
			decorationSprite = new ActorSprite((int) getX(), (int) getY() - h, 0, GameLayer.sprite,
					new int[] { 171 });
			break;

		default:
			break;
		}
		huo = new GameParticle(93);
		GameStage.addActorByLayIndex(huo, 101, GameLayer.top);
		

	}

	// 装饰物的动态逻辑
	public void decurateDecoration(int type) {
		// myIndex advances once per call and drives every timing below. Particle types restart
		// their effect every 60 calls, and sprite types pick frame (myIndex/4) mod the row length.
		myIndex++;

		switch (type) {

		case 450:
			if (myIndex % 60 == 0) {
				pDecoration.start((int) getX() + 60, (int) getY() - h + 11);
			}
			break;

		case 457:
			if (myIndex % 60 == 0) {
				pDecoration.start((int) getX() + 91, (int) getY() - h + 10);
			}
			break;
		case 458:

			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[0][(myIndex / 4) % imgDecID[0].length]);

			break;

		case 460:

			if (myIndex % 60 == 0) {
				pDecoration.start((int) getX() + 101, (int) getY() - h + 12);
			}

			break;

		case 461:
			// With 9 entries the test is (myIndex/4)/18 < 9, which holds only up to myIndex 647.
			// After that the sprite stops being re-initialised and keeps its last frame.
			if ((myIndex / 4) / (imgDecID[1].length * 2) < imgDecID[1].length) {
				decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
						imgDecID[1][(myIndex / 4) % imgDecID[1].length]);
			}

			break;
		case 465:

			// Swaps the two images every 5 calls: the first shows at myIndex mod 10 == 0 and the
			// second at 5.
			if (myIndex % 10 == 0) {
				decorationIMG1.setVisible(true);
				decorationIMG2.setVisible(false);
			} else if (myIndex % 10 == 5) {
				decorationIMG1.setVisible(false);
				decorationIMG2.setVisible(true);
			}
			break;

		case 467:

			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[3][(myIndex / 4) % imgDecID[3].length]);

			// Shows the sprite for 20 calls and hides it for the next 20.
			if ((myIndex / 20) % 2 == 0) {
				decorationSprite.setVisible(true);
			} else {
				decorationSprite.setVisible(false);
			}

			break;
		case 468:

			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[4][(myIndex / 4) % imgDecID[4].length]);

			if ((myIndex / 20) % 2 == 0) {
				decorationSprite.setVisible(true);
			} else {
				decorationSprite.setVisible(false);
			}

			break;

		case 470:

			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[5][(myIndex / 4) % imgDecID[5].length]);

			break;

		case 471:
			if (myIndex % 60 == 0) {
				pDecoration.start((int) getX() + 60, (int) getY() - h + 11);
			}
			break;

		case 472:
			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[7][(myIndex / 4) % imgDecID[7].length]);

			break;

		case 478:
			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[8][(myIndex / 4) % imgDecID[8].length]);
			break;

		case 479:
			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[9][(myIndex / 4) % imgDecID[9].length]);
			break;

		case 480:
			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[10][(myIndex / 4) % imgDecID[10].length]);
			break;

		case 485:
			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[13][(myIndex / 4) % imgDecID[13].length]);
			if ((myIndex / 20) % 2 == 0) {
				decorationSprite.setVisible(true);
			} else {
				decorationSprite.setVisible(false);
			}

			break;
		case 486:
			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[14][(myIndex / 4) % imgDecID[14].length]);

			break;

		case 488:
			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[11][(myIndex / 4) % imgDecID[11].length]);

			break;

		case 494:
			decorationSprite.init((int) getX(), (int) getY() - h, 1000, GameLayer.map,
					imgDecID[12][(myIndex / 4) % imgDecID[12].length]);
			if ((myIndex / 20) % 2 == 0) {
				decorationSprite.setVisible(true);
			} else {
				decorationSprite.setVisible(false);
			}
			break;

		default:
			break;
		}

	}

	// 计算获取60的整数倍的x,y 边界值

	public static int getInt(float x) {
		// Rounds to the nearest multiple of 60, with a remainder of 30 rounding up. For example,
		// 95 gives remainder 35, so 95 - 35 + 60 = 120, and 80 gives 20, so 60.
		float x2 = (x % 60);
		if (x2 < 30) {
			x2 = x - x2;
		} else {
			x2 = x - (x2) + 60;
		}
		return (int) x2;
	}

	// 初始化地图块属性

	public void initProp(int type, int g) {
		// The image id is the type code itself, so w and h come straight from that texture region.
		this.type1 = 23;
		this.imgIndex = type;

		// 设置sprite的长宽
		atlasRegion = Tools.getImage(type);
		w = atlasRegion.getRegionWidth();
		h = atlasRegion.getRegionHeight();
		// Blocks 120 wide use the bar images two ids further on, and bloodW and bloodH are
		// measured from the same images that are drawn below.
		if (w == 120) {
			bloodW = Tools.getImage(IMG_XUE1 + 2).getRegionWidth();
		} else {
			bloodW = Tools.getImage(IMG_XUE1).getRegionWidth();
		}
		if (w == 120) {
			bloodH = Tools.getImage(IMG_XUE2 + 2).getRegionHeight();
		} else {
			bloodH = Tools.getImage(IMG_XUE2).getRegionHeight();
		}

		setPosition(x, y);
		switch (type){
		case 450:
			setHitPolygon(g, 13, 22, 92, 85);
			isCanHit = true;
			break;
		case 454:
			setHitPolygon(g, 34, 11, 48, 42);
			isCanHit = true;
			break;
		case 455:
			setHitPolygon(g, 4, 17, 50, 24);
			isCanHit = true;
			break;
		case 456:
			setHitPolygon(g, 13, 16, 87, 89);
			isCanHit = true;
			break;
		case 457:
			setHitPolygon(g, 15, 17, 89, 87);
			isCanHit = true;
			break;
		case 458:
			setHitPolygon(g, 29, 13, 63, 36);
			isCanHit = true;
			break;
		case 459:
			setHitPolygon(g, 13, 13, 30, 30);
			isCanHit = true;
			break;
		case 460:
			setHitPolygon(g, 9, 8, 107, 45);
			isCanHit = true;
			break;
		case 461:
			setHitPolygon(g, 30, 25, 58, 66);
			isCanHit = true;
			break;
		case 462:
			setHitPolygon(g, 23, 14, 64, 30);
			isCanHit = true;
			break;
		case 463:
			setHitPolygon(g, 6, 7, 47, 44);
			isCanHit = true;
			break;
		case 464:
			setHitPolygon(g, 22, 12, 70, 28);
			isCanHit = true;
			break;
		case 466:
			setHitPolygon(g, 19, 5, 22, 52);
			isCanHit = true;
			break;
		case 467:
			setHitPolygon(g, 34, 11, 48, 42);
			isCanHit = true;
			break;
		case 468:
			setHitPolygon(g, 12, 14, 88, 86);
			isCanHit = true;
			break;
		case 469:
			setHitPolygon(g, 25, 29, 75, 71);
			isCanHit = true;
			break;
		case 470:
			setHitPolygon(g, 11, 6, 41, 49);
			isCanHit = true;
			break;
		case 471:
			setHitPolygon(g, 6, 18, 94, 83);
			isCanHit = true;
			break;
		case 472:
			setHitPolygon(g, 23, 22, 71, 83);
			isCanHit = true;
			break;
		case 473:
			setHitPolygon(g, 14, 15, 30, 26);
			isCanHit = true;
			break;
		case 475:
			setHitPolygon(g, 24, 28, 69, 83);
			isCanHit = true;
			break;
		case 476:
			setHitPolygon(g, 9, 12, 42, 40);
			isCanHit = true;
			break;
		case 477:
			setHitPolygon(g, 14, 14, 86, 36);
			isCanHit = true;
			break;
		case 478:
			setHitPolygon(g, 11, 6, 41, 49);
			isCanHit = true;
			break;
		case 479:
			setHitPolygon(g, 23, 22, 71, 83);
			isCanHit = true;
			break;
		case 480:
			setHitPolygon(g, 19, 24, 81, 76);
			isCanHit = true;
			break;
		case 481:
			setHitPolygon(g, 24, 16, 72, 30);
			isCanHit = true;
			break;
		case 482:
			setHitPolygon(g, 9, 10, 41, 41);
			isCanHit = true;
			break;
		case 483:
			setHitPolygon(g, 11, 6, 34, 48);
			isCanHit = true;
			break;
		case 485:
			setHitPolygon(g, 19, 5, 22, 52);
			isCanHit = true;
			break;
		case 486:
			setHitPolygon(g, 23, 22, 71, 83);
			isCanHit = true;
			break;
		case 487:
			setHitPolygon(g, 21, 21, 74, 88);
			isCanHit = true;
			break;
		case 488:
			setHitPolygon(g, 11, 6, 41, 49);
			isCanHit = true;
			break;
		case 489:
			setHitPolygon(g, 29, 13, 58, 99);
			isCanHit = true;
			break;
		case 490:
			setHitPolygon(g, 5, 25, 108, 69);
			isCanHit = true;
			break;
		case 491:
			setHitPolygon(g, 13, 13, 30, 30);
			isCanHit = true;
			break;
		case 492:
			setHitPolygon(g, 22, 12, 70, 28);
			isCanHit = true;
			break;
		case 493:
			setHitPolygon(g, 11, 6, 34, 48);
			isCanHit = true;
			break;
		case 494:
			setHitPolygon(g, 34, 11, 48, 42);
			isCanHit = true;
			break;
			// Types without a hit box get 1 hit point, no hit area and isCanHit false, so setHp
			// leaves these values alone.
			default:
			hp_max = 1;
			hp = 1;
			isCanHit=false;
			setHitPolygon(g, 0, 0, 0, 0);
			break;
		}
	


		setStatus(9);
		setHp();// 血

		// These types override the size-based values from setHp with fixed hit points and money,
		// so this block must stay after setHp.
		if (type == 470 || type == 478 || type == 488) {
			money = 1000;

			hp_max = 15000;
			hp = hp_max;
		}
		if (type == 472 || type == 479 || type == 486) {
			money = 2500;

			hp_max = 30000;
			hp = hp_max;
		}
		this.actor_xue_down = new ActorImage(
				(IMG_XUE1
						+ ((w == 120) ? 2 : 0)),
				(int) x + w / 2, (int) y-h, 1001, false, HCENTER_TOP,
				GameLayer.top);
		// The upper bar is placed at its left edge, half of bloodW left of the block centre, so it
		// lines up with the lower bar, which is centred on the same point.
		this.actor_xue_up = new ActorClipImage(
				IMG_XUE2 + ((w == 120) ? 2 : 0),
				(int) x + w / 2 - (bloodW / 2),(int) y - h,
				1001, GameLayer.top);
		img_attack1 = new ActorImage(IMG_PLAYXUAN1, (int) getX() + w / 2 - 17,
				(int) getY() - h + 2 - 37, 1001, false, HCENTER_BOTTOM, GameLayer.top);
		img_attack2 = new ActorImage(IMG_PLAYXUAN2, (int) getX() + w / 2 - 17
				- 1, (int) getY() - h + 2 - 37, 1001, false, HCENTER_BOTTOM,
				GameLayer.top);

		img_attack1.setVisible(false);
		img_attack2.setVisible(false);
		actor_xue_down.setVisible(false);
		actor_xue_up.setVisible(false);
	}

	public void setHp() {
		// Hit points depend on the texture size and on GameEngine.gameRank: rank 0 gets the base
		// value and any other rank four times that. For example, 60x60 gives 500 or 2000 and 60
		// money. Sizes other than 60 or 120 keep whatever hp_max already held before hp and
		// virtualHP are set to it.
		if (isCanHit) {
			if (w == 60) {
				if (h == 60) {
					if (GameEngine.gameRank == 0) {
						hp_max = 500;
					} else {
						hp_max = 2000;
					}
					money = 70;
				} else if (h == 120) {
					if (GameEngine.gameRank == 0) {
						hp_max = 1000;
					} else {
						hp_max = 4000;
					}

					money = 150;
				}

			} else if (w == 120) {
				if (h == 60) {
					if (GameEngine.gameRank == 0) {
						hp_max = 1000;
					} else {
						hp_max = 4000;
					}

					money = 150;
				} else if (h == 120) {
					if (GameEngine.gameRank == 0) {
						hp_max = 2500;
					} else {
						hp_max = 10000;
					}

					money = 300;
				}

			}
			hp = hp_max;
			virtualHP=hp_max;
		}

	}

	/**
	 * The y offset is shifted up by h because the block's image spans from getY() minus h down to
	 * getY(). The single hitArray is reused and refilled on each call.
	 */
	public void setHitPolygon(int g, int tx, int ty, int tw, int th) {
		hitArray[0] = tx;
		hitArray[1] = ty - h;
		hitArray[2] = tw;
		hitArray[3] = th;
		initHitPolygon(hitArray);

	}

	public void move() {
		// Any break particle with time left is kept at the block centre. When its counter reaches
		// 0, only particles 15, 16, 17 and 20 are stopped explicitly.
		for (int i = 0; i < timePartical.length; i++) {
			if (timePartical[i] > 0) {
				timePartical[i]--;
				blockSotGamePartical[i]
						.setPosition(getX() + w / 2.0f, getY() - h / 2.0f);
			} else if (timePartical[i] == 0) {
				if (i == 15 || i == 16 || i == 17 || i == 20) {
					blockSotGamePartical[i].stop();
				}
				timePartical[i]--;

			}
		}

	}

	// 砖块破裂粒子
	public void effectShot() {
		// Fills all 27 slots, so move and dispose can index any slot without a null check,
		// although the assignment order is not sequential.
		blockSotGamePartical[0] = new GameParticle(86);
		GameStage.addActorByLayIndex(blockSotGamePartical[0], 1, GameLayer.sprite);
		blockSotGamePartical[1] = new GameParticle(85);
		GameStage.addActorByLayIndex(blockSotGamePartical[1], 1, GameLayer.sprite);
		blockSotGamePartical[2] = new GameParticle(87);
		blockSotGamePartical[2].setScale(0.3f);
		GameStage.addActorByLayIndex(blockSotGamePartical[2], 1, GameLayer.sprite);
		blockSotGamePartical[3] = new GameParticle(88);
		blockSotGamePartical[3].setScale(0.3f);
		GameStage.addActorByLayIndex(blockSotGamePartical[3], 1, GameLayer.sprite);
		blockSotGamePartical[4] = new GameParticle(89);
		blockSotGamePartical[4].setScale(0.3f);
		GameStage.addActorByLayIndex(blockSotGamePartical[4], 1, GameLayer.sprite);
		blockSotGamePartical[5] = new GameParticle(90);
		blockSotGamePartical[5].setScale(0.3f);
		GameStage.addActorByLayIndex(blockSotGamePartical[5], 1, GameLayer.sprite);
		blockSotGamePartical[6] = new GameParticle(91);
		GameStage.addActorByLayIndex(blockSotGamePartical[6], 1, GameLayer.sprite);
		blockSotGamePartical[7] = new GameParticle(92);
		GameStage.addActorByLayIndex(blockSotGamePartical[7], 1, GameLayer.sprite);
		blockSotGamePartical[8] = new GameParticle(100);
		GameStage.addActorByLayIndex(blockSotGamePartical[8], 1, GameLayer.sprite);
		blockSotGamePartical[9] = new GameParticle(101);
		GameStage.addActorByLayIndex(blockSotGamePartical[9], 1, GameLayer.sprite);
		blockSotGamePartical[10] = new GameParticle(102);
		GameStage.addActorByLayIndex(blockSotGamePartical[10], 1, GameLayer.sprite);

		blockSotGamePartical[13] = new GameParticle(107);
		GameStage.addActorByLayIndex(blockSotGamePartical[13], 1, GameLayer.sprite);
		blockSotGamePartical[14] = new GameParticle(108);
		GameStage.addActorByLayIndex(blockSotGamePartical[14], 1, GameLayer.sprite);

		blockSotGamePartical[15] = new GameParticle(96);
		GameStage.addActorByLayIndex(blockSotGamePartical[15], 1, GameLayer.sprite);
		blockSotGamePartical[16] = new GameParticle(97);
		GameStage.addActorByLayIndex(blockSotGamePartical[16], 1, GameLayer.sprite);
		blockSotGamePartical[17] = new GameParticle(98);
		GameStage.addActorByLayIndex(blockSotGamePartical[17], 1, GameLayer.sprite);
		blockSotGamePartical[20] = new GameParticle(99);
		GameStage.addActorByLayIndex(blockSotGamePartical[20], 1, GameLayer.sprite);

		blockSotGamePartical[18] = new GameParticle(94);
		GameStage.addActorByLayIndex(blockSotGamePartical[18], 1, GameLayer.sprite);
		blockSotGamePartical[19] = new GameParticle(95);
		GameStage.addActorByLayIndex(blockSotGamePartical[19], 1, GameLayer.sprite);
		blockSotGamePartical[21] = new GameParticle(109);
		GameStage.addActorByLayIndex(blockSotGamePartical[21], 1, GameLayer.sprite);
		blockSotGamePartical[22] = new GameParticle(110);
		GameStage.addActorByLayIndex(blockSotGamePartical[22], 1, GameLayer.sprite);
		blockSotGamePartical[23] = new GameParticle(111);
		GameStage.addActorByLayIndex(blockSotGamePartical[23], 1, GameLayer.sprite);
		blockSotGamePartical[24] = new GameParticle(112);
		GameStage.addActorByLayIndex(blockSotGamePartical[24], 1, GameLayer.sprite);

		blockSotGamePartical[11] = new GameParticle(103);
		GameStage.addActorByLayIndex(blockSotGamePartical[11], 1, GameLayer.sprite);
		blockSotGamePartical[12] = new GameParticle(104);
		GameStage.addActorByLayIndex(blockSotGamePartical[12], 1, GameLayer.sprite);
		blockSotGamePartical[25] = new GameParticle(105);
		GameStage.addActorByLayIndex(blockSotGamePartical[25], 1, GameLayer.sprite);
		blockSotGamePartical[26] = new GameParticle(106);
		GameStage.addActorByLayIndex(blockSotGamePartical[26], 1, GameLayer.sprite);

	}

	public void dispose() {
		// Loops over timePartical.length, which equals the 27 particle slots.
		for (int i = 0; i < timePartical.length; i++) {
			if (blockSotGamePartical[i] != null) {
				GameStage.removeActor(blockSotGamePartical[i]);
			}
		}

		if (pDecoration != null) {
			GameStage.removeActor(pDecoration);
		}
		if (decorationSprite != null) {
			GameStage.removeActor(decorationSprite);
		}
		if (decorationIMG1 != null) {
			GameStage.removeActor(decorationIMG1);
		}
		if (decorationIMG2 != null) {
			GameStage.removeActor(decorationIMG2);
		}
		GameStage.removeActor(img_attack1);
		GameStage.removeActor(img_attack2);
		GameStage.removeActor(actor_xue_up);
		GameStage.removeActor(actor_xue_down);
		GameStage.removeActor(huo);
	}
	
	
	/**
	 * Tints with the actor colour times parentAlpha and draws the region from getY() minus height,
	 * flipped vertically, applying actor origin, scale and rotation, so setScale(0) makes the
	 * block invisible.
	 */
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(atlasRegion.getTexture(), //
				getX(), getY() - getHeight(), getOriginX(), getOriginY(), //
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), //
				atlasRegion.getRegionX(), atlasRegion.getRegionY(),//
				(int) getWidth(), (int) getHeight(), false, true);
	}

	
}
