/*
 * Runs a shop screen where the player picks one of four skills, buys single uses of it for 10
 * diamonds each, or raises its level up to 10 by paying either diamonds alone or diamonds plus
 * vouchers. init builds the actors into one Group on the top layer. run is then called once per
 * frame: it slides the group in or out, reads touches in ctrol, refreshes hints, the cost panel
 * and the looping demo animation in check, and updates number labels in checkNum. Skill counts and
 * levels are static fields, so every instance shares one copy. Choosing a different skill sets
 * curIndex to 0, which makes ctrol hide the other skills' actors and check restart the chosen
 * skill's timed demo; dispose or dispose1 tear the screen down and reset the counters.
 */
package com.me.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Particle.GameParticle;
import com.kbz.Particle.GameParticleGroup;

import java.util.Vector;

/**
 * Skill shop screen; chooseNum values 0 to 3 select the skill whose level, costs and demo are
 * shown.
 */
public class ShopJN implements GameConstant {
	public static final byte JnShop_冰冻 = 3;
	public static final byte JnShop_加血 = 1;
	public static final byte JnShop_爆炸 = 2;
	public static final byte JnShop_破甲 = 0;
	/**
	 * Frames since the screen started sliding; run moves the group 72 pixels per frame from 0 to 5
	 * and increments this every frame.
	 */
	public static int groupIndex;
	/**
	 * When true, run slides the group back out instead of in and switches state once groupIndex
	 * reaches 5; dispose and dispose1 set it back to false.
	 */
	public static boolean isBack = false;
	/**
	 * Diamond cost to go from level n to n+1, indexed by the current level 0 to 10; the trailing 0
	 * keeps index 10 in range, since daculateLiveness and checkTishi read the array before testing
	 * for the cap.
	 */
	public int[] jnLvPrice = { 5, 10, 15, 20, 40, 80, 160, 320, 640, 1280, 0 };
	/**
	 * Diamond part of the voucher upgrade price, indexed by current level like jnLvPrice.
	 */
	int[] vouchersDia = { 3, 5, 8, 10, 20, 40, 80, 160, 320, 640, 0 };
	/**
	 * Voucher part of the same price; for example, at level 4 a voucher upgrade costs 20 diamonds
	 * plus 2000 vouchers.
	 */
	int[] vouchersVou = { 200, 500, 700, 1000, 2000, 4000, 8000, 16000, 32000, 64000, 0 };

	/**
	 * Effect value shown in hitNum, one row per chooseNum and one column per level 0 to 10; for
	 * example, chooseNum 2 at level 3 shows 6500.
	 */
	public int[][] jnLvHitNum = { { 10, 14, 18, 22, 26, 30, 34, 38, 42, 46, 50 },
			{ 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25 },
			{ 5000, 5500, 6000, 6500, 7000, 7500, 8000, 8500, 9000, 9500, 10000 },
			{ 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 } };

	ActorImage shopMengban, shopBj, shopName, guashi1, guashi2;

	/**
	 * Slots 0 to 3 are the base tiles and slots 4 to 7 the highlighted tiles, placed in the same
	 * screen columns as postion; ctrol shows only slot chooseNum + 4.
	 */
	ActorImage[] shopJnKuai = new ActorImage[8];
	ActorImage ms;
	Group group;

	/**
	 * Selected skill, used as the row index into jnLvHitNum and postion and as the block index
	 * into shopJn.
	 */
	public int chooseNum = 0;

	public static GameEngine engine = new GameEngine();
	/**
	 * Frames since the current skill was selected; -1 before the first run, and ctrol resets it to
	 * 0 on a new selection so check's demo cycles start over.
	 */
	public int curIndex = -1;
	/**
	 * Free-running frame counter that drives the ambient particle loops in ctrol on an 80-frame
	 * cycle.
	 */
	public int index = -1;
	/**
	 * Image ids for the four skill icons, drawn left to right in tiles 148 pixels apart.
	 */
	int[] icon = { 382, 377, 378, 379 };

	/**
	 * Owned counts of each skill, raised by 10 diamonds per use through shopBtnBuy1 and shown in
	 * jnNum.
	 */
	public static int jnNum_Jiasu;
	public static int jnNum_Baozha;
	public static int jnNum_Bing;
	public static int jnNum_Jiaxue;
	/**
	 * Skill levels from 0 to 10; daculateLiveness raises them and clamps them at 10.
	 */
	public static int jnLv_Jiaxue;
	public static int jnLv_Baozha;
	public static int jnLv_Bing;
	public static int jnLv_Pojia;
	/**
	 * Count labels, drawn left to right as indices 0, 1, 2, 3, which shows Jiasu, Baozha, Bing and
	 * Jiaxue in that order.
	 */
	ActorNum[] jnNum = new ActorNum[4];
	ActorNum[] jnLv = new ActorNum[4];
	ActorImage jnIcon;
	ActorImage bingKuai1, bingKuai2, bingKuai3, jnYuan, shopDeng, shopLv, shopJnNameGuang, shopJnLine1, shopJnLine2, shopJnTiao1,
			shopBuyName, shopGuang, shopLu;
	ActorClipImage shopJnTiao2;
	GameParticle jnTiao;
	ActorNum price, shopBuyCost, vouchers1, vouchers2;
	ActorImage MAX;
	ActorImage jnAdd01, jnAdd22_1, jnAdd22_2, jnAdd25, jnAdd26_1, jnAdd26_2, jnAdd06, jnAdd27;
	ActorNum hitNum;
	ActorImage shopBtnBuy1;
	public ActorImage teachBan04,teachBan05;//阴影
	public ActorImage teachFig;//手
	public GameParticle pTeachQuan;
	int shengjiUP = 0;//0代表钻石升级   1代表代金券升级
	ActorImage[] shopJnUpTishi = new ActorImage[4]; 

	/**
	 * Five image ids per skill, in the same blocks of five as shopJn: a bobbing figure, then four
	 * detail images.
	 */
	int[] jnImg = { 416, 417, 418, 419, 382, 412, 413, 414, 415, 379, 404, 405, 406, 407, 377, 408, 409, 410, 411, 378 };
	/**
	 * Rest position of each skill's bobbing figure, which run offsets up and down.
	 */
	int[][] jnImgPos = { { 90, 128 }, { 78, 140 }, { 108, 143 }, { 84, 140 } };
	ActorImage[] shopJn;

	/**
	 * Thirteen particle groups whose effect ids and start points sit at the same index in
	 * shopJnPartical and shopJNParticalPos.
	 */
	public GameParticleGroup[] shopJnGamePar = new GameParticleGroup[13];
	public int[] shopJnPartical = { 61, 69, 65, 66, 67, 68, 62, 70, 20, 73, 23, 73, 73 };
	public int[][] shopJNParticalPos = { { 188, 341 }, { 601, 347 }, { 185, 280 }, { 200, 280 }, { 600, 230 }, { 600, 143 }, { 100, 370 },
			{ 600, 230 }, { 2030, 721 }, { 600, 230 }, { 610, 180 }, { 600, 230 }, { 600, 230 } };

	/**
	 * Touch rectangles as x, y, width, height; the index is the chooseNum value, so 0 is the
	 * leftmost tile, 1 the rightmost, and 2 and 3 the middle two.
	 */
	public int[][] postion = { { 100, 370, 148, 79 }, { 544, 370, 148, 79 }, { 248, 370, 148, 79 }, { 396, 370, 148, 79 } };

	ShopJnTower tower1, tower2, tower3;
	ShopJnSpine spine1, spine2, spine3, spine4;
	ShopJnSpine luobo;
	ShopJnSpine spine6, spine9, spine10;
	/**
	 * Shots created through addShot for the tower demo; check moves them and ctrol, check, dispose
	 * and dispose1 remove them.
	 */
	public static Vector<ShopJnShot> jnShot = new Vector<ShopJnShot>();
	ActorImage jnBaozha;
	GameParticle dead;
	/**
	 * Mirrors whether the upgrade controls are shown, as set by setVisible; ctrol stops particle 1
	 * while this is false.
	 */
	boolean isAdd27 = true;

	/**
	 * Creates every actor once and must run before run, which reads these fields without null
	 * checks. It ends by adding the group at layer index 10 and offsetting it 360 pixels down so
	 * the slide-in starts off screen.
	 */
	public void init() {
		group = new Group();
		// Added straight to the top layer rather than to group, so removing the group leaves it;
		// dispose and dispose1 remove it separately.
		shopMengban = new ActorImage(IMG_MENGBAN, 0, 0, 10, false, TOP_LEFT, GameLayer.top);
		shopBj = new ActorImage(IMG_SHOPJNBJ, 21, 43, group);

		guashi1 = new ActorImage(IMG_GUAISHI1, -18, 67, group);
		guashi2 = new ActorImage(IMG_GUAISHI1, 612, 66, group);
		guashi2.setScale(-1, 1);
		shopName = new ActorImage(IMG_SHOPNAMEJN, 296, 67, group);
		// Pass 0 makes the four base tiles and pass 1 the four highlighted tiles, using image ids
		// 389/390 and 391/392; the tiles in columns 1 and 3 are mirrored with a negative x scale.
		for (int i = 0; i < 2; i++) {
			shopJnKuai[i * 4] = new ActorImage(i * 2 + 389, 100, 373, group);
			shopJnKuai[i * 4 + 1] = new ActorImage(i * 2 + 389, 544, 373, group);
			shopJnKuai[i * 4 + 1].setScaleX(-1);
			shopJnKuai[i * 4 + 2] = new ActorImage(i * 2 + 390, 248, 373, group);
			shopJnKuai[i * 4 + 3] = new ActorImage(i * 2 + 390, 396, 373, group);
			shopJnKuai[i * 4 + 3].setScaleX(-1);
		}
		// Only skill 0 starts selected, so its highlight in slot 4 stays visible and the other
		// three are hidden.
		shopJnKuai[5].setVisible(false);
		shopJnKuai[6].setVisible(false);
		shopJnKuai[7].setVisible(false);
		// 技能图标
		for (int i = 0; i < 4; i++) {

			// Tiles are 148 pixels apart, so icon i sits at x = 136 + 148·i; for example, i = 2
			// gives 432.
			jnIcon = new ActorImage(icon[i], i * 148 + 136, 377, group);
			jnYuan = new ActorImage(IMG_SHOPCHA, i * 148 + 182 + 15, 416, group);
			jnYuan.setScale(0.6f);
			// Upgrade hint dots, switched on each frame by checkTishi when an upgrade is
			// affordable.
			shopJnUpTishi[i] = new ActorImage(IMG_JNSHOPYUAN, i * 148 + 183, 371, group);
			shopJnUpTishi[i].setVisible(false);
		}

		// Counts start at the static values; checkNum keeps them current every frame.
		jnNum[0] = new ActorNum(11, jnNum_Jiasu, NUMBER_LEFT, 212, 418, group);
		jnNum[1] = new ActorNum(11, jnNum_Baozha, NUMBER_LEFT, 360, 418, group);
		jnNum[2] = new ActorNum(11, jnNum_Bing, NUMBER_LEFT, 508, 418, group);
		jnNum[3] = new ActorNum(11, jnNum_Jiaxue, NUMBER_LEFT, 656, 418, group);
		jnNum[0].setScale(0.6f);
		jnNum[1].setScale(0.6f);
		jnNum[2].setScale(0.6f);
		jnNum[3].setScale(0.6f);
		jnNum[0].setTouchable(Touchable.disabled);
		jnNum[1].setTouchable(Touchable.disabled);
		jnNum[2].setTouchable(Touchable.disabled);
		jnNum[3].setTouchable(Touchable.disabled);
		// 等级图
		shopDeng = new ActorImage(IMG_SHOPJNDENG, 38, 70, group);
		shopLv = new ActorImage(IMG_SHOPJNLV, 251, 151, group);
		shopJnNameGuang = new ActorImage(IMG_SHOPJNNAMEGUANG, 54, 124, group);
		shopJnLine1 = new ActorImage(IMG_SHOPJNLINE1, 299, 135, group);
		shopJnLine2 = new ActorImage(IMG_SHOPJNLINE2, 278, 250, group);
		shopJnTiao1 = new ActorImage(IMG_SHOPJNTIAO1, 278, 330, group);
		// Level bar fill; check clips its width to level × 18.2, so level 10 shows 182 pixels.
		shopJnTiao2 = new ActorClipImage(IMG_SHOPJNTIAO2, 278, 330, group);
		jnTiao = new GameParticle(48);
		group.addActor(jnTiao);
		shopGuang = new ActorImage(IMG_SHOPJNGUANG, 452, 100, group);
		shopLu = new ActorImage(IMG_SHOPJNLU, 487, 206, group);
		// "XXX升级需要： 消耗钻石：XX 代金券：消耗代金券："
		jnAdd01 = new ActorImage(IMG_JNSHENGJIBJ, 454, 259, 10, false, TOP_LEFT, GameLayer.top, group);
		jnAdd22_1 = new ActorImage(IMG_ADD22, 500, 268, 10, false, TOP_LEFT, GameLayer.top, group);
		// First payment row: releasing it moves the jnAdd25 marker onto this row and selects
		// diamond-only upgrades.
		jnAdd22_1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				jnAdd22_1.setScale(1.05f);
				if (jnAdd25.getY() == 257) {
					jnAdd25.setScale(1.05f);
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				jnAdd22_1.setScale(1.0f);
				if (jnAdd25.getY() == 257) {
					jnAdd25.setScale(1.0f);
				}
				// The marker position is only visual; shengjiUP on the next line is what
				// daculateLiveness actually reads.
				jnAdd25.setPositionAnchor(500, 268);
				shengjiUP = 0;
			}
		});
		// Second payment row, 29 pixels lower at y 297; releasing it selects diamond-plus-voucher
		// upgrades.
		jnAdd22_2 = new ActorImage(IMG_ADD22, 500, 268 + 24 * 1 + 5, 10, false, TOP_LEFT, GameLayer.top, group);
		jnAdd22_2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				jnAdd22_2.setScale(1.05f);
				if (jnAdd25.getY() == 291) {
					jnAdd25.setScale(1.05f);
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				jnAdd22_2.setScale(1.0f);
				if (jnAdd25.getY() == 291) {
					jnAdd25.setScale(1.0f);
				}
				jnAdd25.setPositionAnchor(500, 268 + 24 * 1 + 5);
				shengjiUP = 1;
			}
		});
		// The marker starts on the row that matches the current shengjiUP, which is 0 on a new
		// instance.
		jnAdd25 = new ActorImage(IMG_ADD25, 500 , shengjiUP == 0 ? 268 :268 + 24 * 1 + 5, 10, false, TOP_LEFT, GameLayer.top, group);
		jnAdd25.setTouchable(Touchable.disabled);
		jnAdd26_1 = new ActorImage(IMG_ADD26, 541, 262, 10, false, TOP_LEFT, GameLayer.top, group);
		jnAdd26_2 = new ActorImage(IMG_ADD26, 541, 293, 10, false, TOP_LEFT, GameLayer.top, group);
		jnAdd06 = new ActorImage(IMG_WINVOUCHERS, 589, 289, 10, false, TOP_LEFT, GameLayer.top, group);
		jnAdd06.setScale(0.7f);
		// Cost labels for both payment rows; checkNum sets their numbers, and setVisible hides
		// them once the skill is at level 10.
		price = new ActorNum(4, 100, NUMBER_LEFT, 573, 270, group);
		price.setTouchable(Touchable.disabled);
		vouchers1 = new ActorNum(4, 103, NUMBER_LEFT, 573, 301, group);
		vouchers1.setTouchable(Touchable.disabled);
		vouchers2 = new ActorNum(4, 103, NUMBER_LEFT, 656, 301, group);
		vouchers2.setTouchable(Touchable.disabled);
		jnAdd27 = new ActorImage(IMG_ADD27, 536, 317, group);

		// Shown by setVisible(true) in place of the cost panel when the selected skill reaches
		// level 10.
		MAX = new ActorImage(IMG_SHOPJNMAX, 574, 309, group);
		MAX.setTouchable(Touchable.disabled);
		MAX.setVisible(false);
		hitNum = new ActorNum(20, 100, NUMBER_LEFT, 430, 295, group);
		// Upgrade button: touchUp runs one upgrade attempt for the selected skill and then saves.
		jnAdd27.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x2, float y2, int pointer, int button) {
				MyGameCanvas.me.soundPlay(3);
				jnAdd27.setScale(1.1f);
				return true;
			};

			public void touchUp(InputEvent event, float x2, float y2, int pointer, int button) {
				super.touchUp(event, x2, y2, pointer, button);
				jnAdd27.setScale(1.0f);
				switch (chooseNum) {
				case 0:
					// While that achievement entry is 0 and the tutorial is at step 21, skill 0
					// cannot be upgraded here.
					if (Achieve.achieveResult[38][1] == 0 && MyGameCanvas.mission.teachSetup == 21) {

					} else {
						// After the attempt, the level particle is moved to the new bar end, 278 +
						// level × 18.2 + 20; for example, level 5 gives x 389.
						daculateLiveness(jnLv_Pojia, 0);
						// The particle is started only when the level has just reached 1, because
						// check starts it on selection only if the level is above 0.
						if (jnLv_Pojia == 1) {
							jnTiao.start(278 + jnLv_Pojia * 18.2f + 20, 335);
						}
						jnTiao.setPosition(278 + jnLv_Pojia * 18.2f + 20, 335);

					}
					break;

				case 1:
					daculateLiveness(jnLv_Jiaxue, 1);
					if (jnLv_Jiaxue == 1) {
						jnTiao.start(278 + jnLv_Jiaxue * 18.2f + 20, 335);
					}
					jnTiao.setPosition(278 + jnLv_Jiaxue * 18.2f + 20, 335);

					break;
				case 2:
					daculateLiveness(jnLv_Baozha, 2);
					if (jnLv_Baozha == 1) {
						jnTiao.start(278 + jnLv_Baozha * 18.2f + 20, 335);
					}
					jnTiao.setPosition(278 + jnLv_Baozha * 18.2f + 20, 335);

					break;
				case 3:
					daculateLiveness(jnLv_Bing, 3);
					if (jnLv_Bing == 1) {
						jnTiao.start(278 + jnLv_Bing * 18.2f + 20, 335);
					}
					jnTiao.setPosition(278 + jnLv_Bing * 18.2f + 20, 335);

					break;
				}
				// Saves even when the upgrade failed or the tutorial blocked it.
				MyGameCanvas.me.save();
			};
		});

		// 等级
		jnLv = new ActorNum[4];
		// All four level labels share one spot; ctrol makes only the selected one visible.
		jnLv[0] = new ActorNum(22, jnLv_Pojia, NUMBER_LEFT, 278, 157, group);
		jnLv[2] = new ActorNum(22, jnLv_Baozha, NUMBER_LEFT, 278, 157, group);
		jnLv[3] = new ActorNum(22, jnLv_Bing, NUMBER_LEFT, 278, 157, group);
		jnLv[1] = new ActorNum(22, jnLv_Jiaxue, NUMBER_LEFT, 278, 157, group);
		jnLv[0].setScale(0.7f);
		jnLv[1].setScale(0.7f);
		jnLv[2].setScale(0.7f);
		jnLv[3].setScale(0.7f);

		// Matches the initial chooseNum of 0.
		jnLv[1].setVisible(false);
		jnLv[2].setVisible(false);
		jnLv[3].setVisible(false);

		// 立即获得
		shopBtnBuy1 = new ActorImage(IMG_SHOPJNBUYANJIAN2, 120, 307, group);
		shopBuyName = new ActorImage(IMG_WHATBUY, 132, 316, group);
		shopBuyName.setTouchable(Touchable.disabled);
		shopBuyCost = new ActorNum(20, 10, NUMBER_LEFT, 168, 327, group);
		shopBuyCost.setTouchable(Touchable.disabled);
		// Buy button: each release tries to buy one use of the selected skill for a flat 10
		// diamonds.
		shopBtnBuy1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				shopBtnBuy1.setScale(1.1f);
				MyGameCanvas.me.soundPlay(1);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				switch (chooseNum) {
				case 0:
					// The diamond spend is also added to Achieve.takeDiamond, the same as in the
					// upgrade path.
					if (GameEngine.gameDiamond >= 10) {
						GameEngine.gameDiamond -= 10;
						Achieve.takeDiamond += 10;
						jnNum_Jiasu++;
					} else {
						// When diamonds are short, sends message 11 and opens the diamond gift,
						// the same fallback daculateLiveness uses.
						GameMain.myMessage.sendSMS(11);
						MyGameCanvas.me.gift.giftDiamond(false);
					}
					break;
				case 1:
					if (GameEngine.gameDiamond >= 10) {
						jnNum_Jiaxue++;
						GameEngine.gameDiamond -= 10;
						Achieve.takeDiamond += 10;
					} else {
						GameMain.myMessage.sendSMS(11);
						MyGameCanvas.me.gift.giftDiamond(false);

					}
					break;
				case 2:
					if (GameEngine.gameDiamond >= 10) {
						GameEngine.gameDiamond -= 10;
						Achieve.takeDiamond += 10;
						jnNum_Baozha++;
					} else {
						GameMain.myMessage.sendSMS(11);
						MyGameCanvas.me.gift.giftDiamond(false);
					}
					break;
				case 3:
					if (GameEngine.gameDiamond >= 10) {
						GameEngine.gameDiamond -= 10;
						Achieve.takeDiamond += 10;
						jnNum_Bing++;
					} else {
						GameMain.myMessage.sendSMS(11);
						MyGameCanvas.me.gift.giftDiamond(false);

					}
					break;
				}
				// Saves whether or not the purchase went through.
				MyGameCanvas.me.save();
				shopBtnBuy1.setScale(1.0f);
			}
		});
		// Builds the demo towers and enemies before the figure images, so the figures are added to
		// the group after them.
		getSpine();

		shopJn = new ActorImage[20];
		// Block i of shopJn is indices i·5 to i·5+4; slot 0 is the bobbing figure, whose position
		// run rewrites every frame.
		for (int i = 0; i < 4; i++) {
			shopJn[i * 5 + 0] = new ActorImage(jnImg[i * 5 + 0], jnImgPos[i][0], jnImgPos[i][1], group);
			shopJn[i * 5 + 0].setTouchable(Touchable.disabled);
			shopJn[i * 5 + 1] = new ActorImage(jnImg[i * 5 + 1], 125, 135, group);
			shopJn[i * 5 + 2] = new ActorImage(jnImg[i * 5 + 2], 333, 151, group);
			shopJn[i * 5 + 3] = new ActorImage(jnImg[i * 5 + 3], 337, 290, group);
			shopJn[i * 5 + 4] = new ActorImage(jnImg[i * 5 + 4], 275, 263, group);
			shopJn[i * 5 + 4].setScale(0.73f);
		}
		// Only skill 0's block (indices 0 to 4) starts visible.
		for (int i = 5; i < shopJn.length; i++)
			shopJn[i].setVisible(false);

		// Creates all 13 particle groups stopped, except group 6, which starts at once.
		for (int i = 0; i < shopJnGamePar.length; i++) {
			shopJnGamePar[i] = new GameParticleGroup(shopJnPartical[i]);
			// Group 8 goes on the stage at layer index 300 instead of inside the group, so it does
			// not move with the slide, and dispose1 removes it separately.
			if (i == 8) {
				GameStage.addActorByLayIndex(shopJnGamePar[i], 300, GameLayer.top);
			} else {
				group.addActor(shopJnGamePar[i]);
			}
			if (i == 5)
				shopJnGamePar[i].setScale(0.2f);
			if (i == 8)
				shopJnGamePar[i].setScale(0.3f);
			// Group 6 marks the selected tile; ctrol restarts it every 120 frames.
			if (i != 6) {

				shopJnGamePar[i].stop();
			} else {
				shopJnGamePar[i].start(shopJNParticalPos[i][0], shopJNParticalPos[i][1]);
			}
		}
		// Falling bomb image for the skill 2 demo, placed relative to particle point 5; check
		// moves it and hides it.
		jnBaozha = new ActorImage(IMG_JNBAOZHA1, shopJNParticalPos[5][0] - 79, shopJNParticalPos[5][1] - 130, group);
		jnBaozha.setScale(0.3f);
		jnBaozha.setVisible(false);
		dead = new GameParticle(118);
		group.addActor(dead);

		bingKuai1 = new ActorImage(IMG_BINGKUAI, 610, 269, 10, false, HCENTER_BOTTOM, GameLayer.top, group);
		bingKuai1.setScale(0.6f);
		bingKuai1.setVisible(false);
		bingKuai2 = new ActorImage(IMG_BINGKUAI, 540, 269, 10, false, HCENTER_BOTTOM, GameLayer.top, group);
		bingKuai2.setScale(0.6f);
		bingKuai2.setVisible(false);
		bingKuai3 = new ActorImage(IMG_BINGKUAI, 680, 269, 10, false, HCENTER_BOTTOM, GameLayer.top, group);
		bingKuai3.setScale(0.6f);
		bingKuai3.setVisible(false);
		// Everything above that was added to group is put on screen here as one unit.
		GameStage.addActorByLayIndex(group, 10, GameLayer.top);

		// Starts 360 pixels down, which equals (5 − 0) × 72, the offset run gives for groupIndex
		// 0, so the first frame does not jump.
		group.setPosition(0, 480 - 120);
		// The same achievement and tutorial-step test that blocks skill 0 upgrades also enables
		// the tutorial overlay; run animates it under the same test.
		if (Achieve.achieveResult[38][1] == 0 && MyGameCanvas.mission.teachSetup == 21) {
			initTeach();
		}
	}

	/**
	 * Builds the tutorial shade, the ring particle and the pointing hand at layer index 2001,
	 * above the shop. The hand starts hidden, and run shows it on its first 30-frame tick.
	 */
	public void initTeach() {
		teachBan04 = new ActorImage(IMG_TEACHBAN04, 0, 0, 2001, GameLayer.top);
		teachBan05 = new ActorImage(IMG_TEACHBAN05, 0, 0, 2001, GameLayer.top);
		teachBan05.setVisible(false);
		pTeachQuan = new GameParticle(54);
		GameStage.addActorByLayIndex(pTeachQuan, 2001, GameLayer.top);
		teachFig = new ActorImage(IMG_TEACHFIG, 560, 29, 2001, GameLayer.top);
		teachFig.setVisible(false);
		teachFig.setTouchable(Touchable.disabled);
	}

	/**
	 * Tries to raise the level of skill num, whose current level is passed as jnLv. This parameter
	 * hides the jnLv label array. shengjiUP picks the payment; if that payment fails, or is
	 * unaffordable, the diamond gift is offered, but only below level 10.
	 */
	public void daculateLiveness(int jnLv, int num) {
		// The arrays are read before jnLv < 10 is tested, which works only because each array has
		// an eleventh entry at index 10.
		if (GameEngine.gameDiamond >= jnLvPrice[jnLv] && jnLv < 10&&shengjiUP==0) {

			GameEngine.gameDiamond -= jnLvPrice[jnLv];
			Achieve.takeDiamond += jnLvPrice[jnLv];

			// Liveness gain is price / 10 × 5 in integer arithmetic plus a flat 5; for example, a
			// 20-diamond upgrade gives 10 + 5 = 15, and a 5-diamond upgrade gives 0 + 5 = 5.
			Liveness.livenessNum = Liveness.livenessNum + jnLvPrice[jnLv] / 10 * 5;

			Liveness.livenessNum = Liveness.livenessNum + 5;
			// Liveness is clamped at livenessMax, so repeated upgrades cannot overshoot it.
			if (Liveness.livenessNum >= Liveness.livenessMax) {
				Liveness.livenessNum = Liveness.livenessMax;
			}

			// num selects which static level rises by one; the clamp at 10 matches the jnLv < 10
			// guard, so a level can never pass 10.
			switch (num) {
			case 0:
				jnLv_Pojia += 1;
				if (jnLv_Pojia >= 10)
					jnLv_Pojia = 10;
				break;
			case 1:
				jnLv_Jiaxue += 1;
				if (jnLv_Jiaxue >= 10)
					jnLv_Jiaxue = 10;
				break;
			case 2:
				jnLv_Baozha += 1;
				if (jnLv_Baozha >= 10)
					jnLv_Baozha = 10;
				break;
			case 3:
				jnLv_Bing += 1;
				if (jnLv_Bing >= 10)
					jnLv_Bing = 10;
				break;

			}
		} else if (GameEngine.gameDiamond >= vouchersDia[jnLv] && MyGameCanvas.me.vouchers >= vouchersVou[jnLv]&&jnLv<10&&shengjiUP==1) {

			// Voucher path: takes both the diamond and the voucher price; liveness is based only
			// on the diamond part, so at level 4 the gain is 20 / 10 × 5 + 5 = 15.
			GameEngine.gameDiamond -= vouchersDia[jnLv];
			Achieve.takeDiamond += vouchersDia[jnLv];
			MyGameCanvas.me.vouchers-=vouchersVou[jnLv];

			Liveness.livenessNum = Liveness.livenessNum + vouchersDia[jnLv] / 10 * 5;

			Liveness.livenessNum = Liveness.livenessNum + 5;
			if (Liveness.livenessNum >= Liveness.livenessMax) {
				Liveness.livenessNum = Liveness.livenessMax;
			}
			
			switch (num) {
			case 0:
				jnLv_Pojia += 1;
				if (jnLv_Pojia >= 10)
					jnLv_Pojia = 10;
				break;
			case 1:
				jnLv_Jiaxue += 1;
				if (jnLv_Jiaxue >= 10)
					jnLv_Jiaxue = 10;
				break;
			case 2:
				jnLv_Baozha += 1;
				if (jnLv_Baozha >= 10)
					jnLv_Baozha = 10;
				break;
			case 3:
				jnLv_Bing += 1;
				if (jnLv_Bing >= 10)
					jnLv_Bing = 10;
				break;

			}
		

		} else {
			// At level 10 both branches fail silently, so the maxed button never opens the gift.
			if(jnLv<10){
			GameMain.myMessage.sendSMS(11);
			MyGameCanvas.me.gift.giftDiamond(false);
			}
		}
	}

	/**
	 * Creates the demo actors on the right of the panel: three towers for skill 0, four enemies
	 * for skill 2, luobo for skill 1 and three enemies for skill 3. All start hidden until check
	 * shows them for the selected skill.
	 */
	public void getSpine() {
		// Towers sit 70 pixels apart; check toggles their attackSleepTime and jiasuQuan to show
		// the speed-up.
		tower1 = new ShopJnTower(0, 508, 140 + 70, 6 * 15 + 11, GameLayer.top);
		tower2 = new ShopJnTower(8, 578, 140 + 70, 6 * 15 + 11, GameLayer.top);
		tower3 = new ShopJnTower(9, 648, 140 + 70, 6 * 15 + 11, GameLayer.top);
		spine1 = new ShopJnSpine(SPINE_ENEMY11, 520, 140 + 84, 6 * 15 + 11, GameLayer.top, 0.7f, motion_enemyPutong,
				(byte) 21, 1);
		spine2 = new ShopJnSpine(SPINE_ENEMY11, 572, 140 + 84, 6 * 15 + 11, GameLayer.top, 0.7f, motion_enemyPutong,
				(byte) 21, 1);
		spine3 = new ShopJnSpine(SPINE_ENEMY11, 625, 140 + 84, 6 * 15 + 11, GameLayer.top, 0.7f, motion_enemyPutong,
				(byte) 21, 1);
		spine4 = new ShopJnSpine(SPINE_ENEMY19, 682, 140 + 84, 6 * 15 + 11, GameLayer.top, 0.7f, motion_enemyPutong,
				(byte) 21, 1);
		// Each enemy's yingziActor is added to the group as well and is always hidden and shown
		// together with its enemy.
		group.addActor(spine1);
		group.addActor(spine2);
		group.addActor(spine3);
		group.addActor(spine4);

		group.addActor(spine1.yingziActor);
		group.addActor(spine2.yingziActor);
		group.addActor(spine3.yingziActor);
		group.addActor(spine4.yingziActor);
		spine1.setVisible(false);
		spine2.setVisible(false);
		spine3.setVisible(false);
		spine4.setVisible(false);
		spine1.yingziActor.setVisible(false);
		spine2.yingziActor.setVisible(false);
		spine3.yingziActor.setVisible(false);
		spine4.yingziActor.setVisible(false);
		// Status ids 125 and 121 are the two states check switches between in the skill 1 demo.
		luobo = new ShopJnSpine(SPINE_LUOBO2, 45 + 560, 140 + 84, 6 * 15 + 11, GameLayer.top, 1.3f, motion_luobo, (byte) 125,
				0);
		luobo.setVisible(false);
		group.addActor(luobo);
		// Targets of the skill 3 demo; they stand where the bingKuai images appear (x 540, 610,
		// 680).
		spine6 = new ShopJnSpine(SPINE_ENEMY16, 610, 140 + 84, 6 * 15 + 11, GameLayer.top, 0.6f, motion_enemyPutong,
				(byte) 21, 1);
		spine9 = new ShopJnSpine(SPINE_ENEMY16, 540, 140 + 84, 6 * 15 + 11, GameLayer.top, 0.6f, motion_enemyPutong,
				(byte) 21, 1);
		spine10 = new ShopJnSpine(SPINE_ENEMY16, 680, 140 + 84, 6 * 15 + 11, GameLayer.top, 0.6f, motion_enemyPutong,
				(byte) 21, 1);
		group.addActor(spine6);
		group.addActor(spine9);
		group.addActor(spine10);

		group.addActor(spine6.yingziActor);
		group.addActor(spine9.yingziActor);
		group.addActor(spine10.yingziActor);
		spine6.setVisible(false);
		spine9.setVisible(false);
		spine10.setVisible(false);
		spine6.yingziActor.setVisible(false);
		spine9.yingziActor.setVisible(false);
		spine10.yingziActor.setVisible(false);

	}

	/**
	 * Per-frame update. Order matters: ctrol may reset curIndex to 0, check then reads that same 0
	 * to show the new demo, and the counters rise only at the end so both see one value.
	 */
	public void run() {
		// The hand restarts from (660, 377) every 30 frames and slides 2 pixels left and 1 up per
		// frame; for example, teachIndex % 30 = 10 puts it at (640, 367).
		if(Achieve.achieveResult[38][1] == 0 && MyGameCanvas.mission.teachSetup == 21){
		if(MyGameCanvas.mission.teachIndex%30==0){
			pTeachQuan.start(600, 347);
			teachFig.setTouchable(Touchable.disabled);
			teachFig.setVisible(true);
			teachBan04.setVisible(true);
			teachFig.setPosition(660, 377);
		}else{
			teachFig.setPosition(660-(MyGameCanvas.mission.teachIndex%30)*2, 377-(MyGameCanvas.mission.teachIndex%30)*1);
		}
		}
		
		// Slide in: y = (5 − groupIndex) × 72, from 360 down to 0 over six frames, and then the
		// group stays put.
		if (!ShopJN.isBack) {
			if (groupIndex <= 5) {
				group.setPosition(0, (5 - groupIndex) * 72);
			}
		} else {
			// Slide out mirrors the slide in; at groupIndex 5 the game switches to the state
			// stored in Mission.gotoWhere.
			if (groupIndex < 5) {
				group.setPosition(0, groupIndex * 72);
			}
			if (groupIndex == 5) {
				MyGameCanvas.me.setST(Mission.gotoWhere);
			}
		}
		ctrol();
		check();
		checkNum();
		// Bobbing uses a triangle wave t = curIndex / 2 % 40, with offset t below 20 and 40 − t
		// otherwise, so it swings 0 to 20 to 0 every 80 frames; for example, curIndex 50 gives 40
		// − 25 = 15. Skills other than 0 are raised 20 pixels.
		shopJn[chooseNum * 5 + 0].setPosition(jnImgPos[chooseNum][0],
				jnImgPos[chooseNum][1] + (curIndex / 2 % 40 >= 20 ? 40 - curIndex / 2 % 40 : curIndex / 2 % 40) - (chooseNum != 0 ? 20 : 0));

		// Rising even past groupIndex 5 is harmless, because both slide branches stop acting after
		// 5.
		index++;
		curIndex++;
		groupIndex++;
	}

	/**
	 * isb is true when the selected skill is at level 10: it shows MAX and hides the cost panel,
	 * payment rows and upgrade button, and false does the reverse.
	 */
	public void setVisible(boolean isb) {
		MAX.setVisible(isb);
		price.setVisible(!isb);
		vouchers1.setVisible(!isb);
		vouchers2.setVisible(!isb);
		jnAdd01.setVisible(!isb);
		jnAdd22_1.setVisible(!isb);
		jnAdd22_2.setVisible(!isb);
		jnAdd25.setVisible(!isb);
		jnAdd26_1.setVisible(!isb);
		jnAdd26_2.setVisible(!isb);
		jnAdd06.setVisible(!isb);
		jnAdd27.setVisible(!isb);
		// Read by ctrol to keep particle 1 stopped while the upgrade button is hidden.
		isAdd27 = !isb;
	}

	/**
	 * Copies the static counts and the selected skill's level into the labels each frame, together
	 * with the costs of its next level and its current effect value.
	 */
	public void checkNum() {
		jnNum[0].setNum(jnNum_Jiasu);
		jnNum[3].setNum(jnNum_Jiaxue);
		jnNum[1].setNum(jnNum_Baozha);
		jnNum[2].setNum(jnNum_Bing);

		switch (chooseNum) {
		case 0:
			jnLv[0].setNum(jnLv_Pojia);
			// A two-digit level is drawn 4 pixels further left so it stays centred.
			jnLv[0].setPosition(278 +( jnLv_Pojia == 10 ? -4:0), 155);
			// Costs are refreshed only below level 10; at level 10 the labels keep old values but
			// setVisible has hidden them.
			if (jnLv_Pojia < 10) {
				price.setNum(jnLvPrice[jnLv_Pojia]);
				vouchers1.setNum(vouchersDia[jnLv_Pojia]);
				vouchers2.setNum(vouchersVou[jnLv_Pojia]);
			}
			// jnLvHitNum has 11 columns, so level 10 is a valid index here.
			hitNum.setNum(jnLvHitNum[0][jnLv_Pojia]);
			break;
		case 1:
			jnLv[1].setPosition(278 +( jnLv_Jiaxue == 10 ? -4:0), 155);
			jnLv[1].setNum(jnLv_Jiaxue);
			if (jnLv_Jiaxue < 10) {
				price.setNum(jnLvPrice[jnLv_Jiaxue]);
				vouchers1.setNum(vouchersDia[jnLv_Jiaxue]);
				vouchers2.setNum(vouchersVou[jnLv_Jiaxue]);
			}
			hitNum.setNum(jnLvHitNum[1][jnLv_Jiaxue]);
			break;
		case 2:
			jnLv[2].setPosition(278 +( jnLv_Baozha == 10 ? -4:0), 155);
			jnLv[2].setNum(jnLv_Baozha);
			if (jnLv_Baozha < 10) {
				price.setNum(jnLvPrice[jnLv_Baozha]);
				vouchers1.setNum(vouchersDia[jnLv_Baozha]);
				vouchers2.setNum(vouchersVou[jnLv_Baozha]);
			}
			hitNum.setNum(jnLvHitNum[2][jnLv_Baozha]);
			break;
		case 3:
			jnLv[3].setNum(jnLv_Bing);
			jnLv[3].setPosition(278 +( jnLv_Bing == 10 ? -4:0), 155);
			if (jnLv_Bing < 10) {
				price.setNum(jnLvPrice[jnLv_Bing]);
				vouchers1.setNum(vouchersDia[jnLv_Bing]);
				vouchers2.setNum(vouchersVou[jnLv_Bing]);
			}
			hitNum.setNum(jnLvHitNum[3][jnLv_Bing]);
			break;
		}

	}

	/**
	 * Polls the raw pointer instead of using listeners, maps it to the fixed SCREEN_WIDTH ×
	 * SCREEN_HEIGHT space, selects a tile and, on the first frame of a selection, hides everything
	 * that belongs to the other skills.
	 */
	public void ctrol() {

		// Converts window pixels to game units; for example, a 1600-pixel-wide window halves x
		// when SCREEN_WIDTH is 800.
		float touchX = Gdx.input.getX() * SCREEN_WIDTH / GameMain.sceenWidth;
		float touchY = Gdx.input.getY() * SCREEN_HEIGHT / GameMain.sceenHeight;
		// 控制技能
		if (Gdx.input.justTouched()) {
			// Tile selection stays locked while that achievement entry is 0 and is also ignored
			// while the gift dialog is open.
			if (Achieve.achieveResult[38][1] != 0) {
				int tempPoint = getPoint(postion, touchX, touchY);
				if (tempPoint != -1  && !MyGameCanvas.me.gift.isOpenGift) {
					MyGameCanvas.me.soundPlay(17);
					// Tapping the tile that is already selected does nothing, so its demo is not
					// restarted.
					if (!(chooseNum == tempPoint)) {
						chooseNum = tempPoint;
						jnTiao.stop();
						curIndex = 0;
					}
				}
			}
		}

		// Runs only on the first frame after a selection, because curIndex is 0 then and on no
		// other frame of the visit.
		if (curIndex == 0) {
			for (int i = 0; i < 4; i++) {
				if (i == chooseNum) {
					shopJnKuai[i + 4].setVisible(true);
					shopJn[i * 5 + 0].setVisible(true);
					shopJn[i * 5 + 1].setVisible(true);
					shopJn[i * 5 + 2].setVisible(true);
					shopJn[i * 5 + 3].setVisible(true);
					shopJn[i * 5 + 4].setVisible(true);

					jnLv[i].setVisible(true);
				} else {
					jnLv[i].setVisible(false);
					shopJnKuai[i + 4].setVisible(false);
					shopJn[i * 5 + 0].setVisible(false);
					shopJn[i * 5 + 1].setVisible(false);
					shopJn[i * 5 + 2].setVisible(false);
					shopJn[i * 5 + 3].setVisible(false);
					shopJn[i * 5 + 4].setVisible(false);
					// Stops the demos of skills other than the chosen one; this block runs once
					// for each unselected tile, which repeats the same stops but changes nothing.
					if (chooseNum != 2) {
						if (shopJnGamePar[4] != null)
							shopJnGamePar[4].stop();
						if (dead != null)
							dead.stop();
						jnBaozha.setVisible(false);
						if (spine1 != null) {
							spine1.setVisible(false);
							spine2.setVisible(false);
							spine3.setVisible(false);
							spine4.setVisible(false);

							spine1.yingziActor.setVisible(false);
							spine2.yingziActor.setVisible(false);
							spine3.yingziActor.setVisible(false);
							spine4.yingziActor.setVisible(false);
						}
					}
					if (chooseNum != 3) {
						if (spine6 != null) {
							spine6.setVisible(false);
							spine9.setVisible(false);
							spine10.setVisible(false);
							spine6.yingziActor.setVisible(false);
							spine9.yingziActor.setVisible(false);
							spine10.yingziActor.setVisible(false);
						}
						shopJnGamePar[7].stop();
						bingKuai1.setVisible(false);
						bingKuai2.setVisible(false);
						bingKuai3.setVisible(false);
					}
					if (chooseNum != 0) {
						tower1.setVisible(false);
						tower2.setVisible(false);
						tower3.setVisible(false);
						tower1.imgPan.setVisible(false);
						tower2.imgPan.setVisible(false);
						tower3.imgPan.setVisible(false);
						tower1.jiasuQuan.setVisible(false);
						tower2.jiasuQuan.setVisible(false);
						tower3.jiasuQuan.setVisible(false);
						// Removes shots from the end backward so the remaining indices stay valid
						// while removing.
						for (int j = jnShot.size() - 1; j >= 0; j--) {
							ShopJnShot shot = jnShot.get(j);
							GameStage.removeActor(shot);
							jnShot.remove(j);
						}
						shopJnGamePar[8].stop();
						shopJnGamePar[9].stop();
						shopJnGamePar[11].stop();
						shopJnGamePar[12].stop();

					}

					if (chooseNum != 1) {
						if (luobo != null) {
							luobo.setVisible(false);
						}
						shopJnGamePar[10].stop();
					}
					shopJnGamePar[6].stop();
				}
			}
		}

		// On an 80-frame cycle, particles 0 and 2 restart at frame 0 and particle 3 at frame 50;
		// particle 1 restarts only while the upgrade button is shown.
		if (index % 80 == 0) {
			shopJnGamePar[0].start(shopJNParticalPos[0][0], shopJNParticalPos[0][1]);
			if (isAdd27) {
				shopJnGamePar[1].start(shopJNParticalPos[1][0], shopJNParticalPos[1][1]);
			} else {
				shopJnGamePar[1].stop();
			}
			shopJnGamePar[2].start(shopJNParticalPos[2][0], shopJNParticalPos[2][1]);
		}
		if (index % 80 == 50) {
			// Particle 3 is shifted for the selected skill: 10 pixels down for 1, 10 left for 2
			// and 15 left for 3.
			shopJnGamePar[3].start(shopJNParticalPos[3][0] + (chooseNum == 1 ? 0 : chooseNum == 2 ? -10 : chooseNum == 3 ? -15 : 0),
					shopJNParticalPos[3][1] + (chooseNum == 1 ? 10 : 0));
		}
		if (curIndex % 120 == 0) {
			// Maps chooseNum to its tile column (0→0, 1→3, 2→1, 3→2) and multiplies by 148; for
			// example, chooseNum 1 gives 100 + 444 = 544, the same x as postion[1].
			shopJnGamePar[6].start(48 + 52 + (chooseNum != 0 ? chooseNum == 1 ? 3 : chooseNum == 2 ? 1 : 2 : 0) * 148, 370);
		}

		if (!isAdd27) {
			shopJnGamePar[1].stop();
		}
	}

	/**
	 * Shows tile num's hint dot when jnLv_x is below 10 and either payment is affordable; at level
	 * 10 the dot is always hidden.
	 */
	public void checkTishi(int jnLv_x, int num) {
		if (jnLv_x >= 10) {
			shopJnUpTishi[num].setVisible(false);
		} else {
			if (GameEngine.gameDiamond >= jnLvPrice[jnLv_x] || (GameEngine.gameDiamond >= vouchersDia[jnLv_x] && MyGameCanvas.me.vouchers >= vouchersVou[jnLv_x])) {
				shopJnUpTishi[num].setVisible(true);
			} else {
				shopJnUpTishi[num].setVisible(false);
			}
		}
	}

	/**
	 * Refreshes the hints, switches the cost panel to MAX at level 10, updates the level bar, and
	 * steps the selected skill's demo, whose timing comes from curIndex modulo a cycle length.
	 */
	public void check() {
		// The second argument is the tile column, not chooseNum, so Jiaxue's hint goes to column 3
		// and Baozha's to column 1.
		checkTishi(jnLv_Pojia, 0);
		checkTishi(jnLv_Jiaxue, 3);
		checkTishi(jnLv_Baozha, 1);
		checkTishi(jnLv_Bing, 2);
		switch (chooseNum) {
		case 0:
			if (jnLv_Pojia >= 10) {
				setVisible(true);
			} else {
				setVisible(false);
			}
			break;
		case 1:
			if (jnLv_Jiaxue >= 10) {
				setVisible(true);
			} else {
				setVisible(false);
			}
			break;
		case 2:
			if (jnLv_Baozha >= 10) {
				setVisible(true);
			} else {
				setVisible(false);
			}
			break;
		case 3:
			if (jnLv_Bing >= 10) {
				setVisible(true);
			} else {
				setVisible(false);
			}
			break;
		}
		switch (chooseNum) {
		case 0:
			// Bar width is level × 18.2 pixels; level 0 gives an empty clip.
			shopJnTiao2.setClip(0, 0, jnLv_Pojia * 18.2f, 19);
			if (curIndex == 0) {
				tower1.setVisible(true);
				tower2.setVisible(true);
				tower3.setVisible(true);
				tower1.imgPan.setVisible(true);
				tower2.imgPan.setVisible(true);
				tower3.imgPan.setVisible(true);
				if (jnLv_Pojia > 0) {
					jnTiao.start(278 + jnLv_Pojia * 18.2f + 20, 335);
				}
			}
			// 250-frame tower cycle: normal rate (sleep 30) at 0, particle 8 at 60, speed-up ring
			// and sleep 15 at 120, then back to 30 at 200.
			if (curIndex % 250 == 0) {
				tower1.attackSleepTime = 30;
				tower2.attackSleepTime = 30;
				tower3.attackSleepTime = 30;
			} else if (curIndex % 250 == 60) {
				shopJnGamePar[8].start(shopJNParticalPos[8][0], shopJNParticalPos[8][1]);
			} else if (curIndex % 250 == 120) {
				shopJnGamePar[8].stop();
				tower1.jiasuQuan.setVisible(true);
				tower2.jiasuQuan.setVisible(true);
				tower3.jiasuQuan.setVisible(true);
				tower1.attackSleepTime = 15;
				tower2.attackSleepTime = 15;
				tower3.attackSleepTime = 15;
			} else if (curIndex % 250 == 200) {
				tower1.jiasuQuan.setVisible(false);
				tower2.jiasuQuan.setVisible(false);
				tower3.jiasuQuan.setVisible(false);
				tower1.attackSleepTime = 30;
				tower2.attackSleepTime = 30;
				tower3.attackSleepTime = 30;
			}
			if (tower1 != null) {
				tower1.move();
				tower2.move();
				tower3.move();
			}
			// Shots fly upward and are removed once their y drops below 140; the loop runs
			// backward so removal does not skip an entry.
			for (int i = jnShot.size() - 1; i >= 0; i--) {
				ShopJnShot shot = jnShot.get(i);
				shot.move();
				if (shot.getY() < 140) {
					GameStage.removeActor(shot);
					jnShot.remove(i);
				}

			}
			break;
		case 1:
			shopJnTiao2.setClip(0, 0, jnLv_Jiaxue * 18.2f, 19);
			if (curIndex == 0) {
				luobo.setVisible(true);
				if (jnLv_Jiaxue > 0) {
					jnTiao.start(278 + jnLv_Jiaxue * 18.2f + 20, 335);
				}
			}
			// 150-frame cycle: luobo takes status 125 at 0, particle 10 plays at 10, and luobo
			// switches to status 121 at 40.
			if (curIndex % 150 == 0) {
				luobo.setStatus(125);
			} else if (curIndex % 150 == 10) {
				shopJnGamePar[10].start(shopJNParticalPos[10][0], shopJNParticalPos[10][1]);
			} else if (curIndex % 150 == 40) {
				luobo.setStatus(121);
			}
			luobo.move();
			break;
		case 2:
			shopJnTiao2.setClip(0, 0, jnLv_Baozha * 18.2f, 19);
			if (curIndex == 0) {
				if (jnLv_Baozha > 0) {
					jnTiao.start(278 + jnLv_Baozha * 18.2f + 20, 335);
				}
			}
			// 113-frame cycle: enemies and the bomb appear at 0. Before the first run curIndex is
			// −1, and −1 % 113 is −1 in Java, so none of these steps fire.
			if (curIndex % 113 == 0) {
				spine1.setVisible(true);
				spine2.setVisible(true);
				spine3.setVisible(true);
				spine4.setVisible(true);

				spine1.yingziActor.setVisible(true);
				spine2.yingziActor.setVisible(true);
				spine3.yingziActor.setVisible(true);
				spine4.yingziActor.setVisible(true);
				jnBaozha.setVisible(true);
			}
			if (curIndex % 113 >= 0 && curIndex % 113 <= 8) {
				// For frames 0 to 8 the bomb falls 9 pixels per frame from y 43 to 115; frame 9
				// hides it and plays the burst, and frame 23 hides the enemies.
				jnBaozha.setPosition(shopJNParticalPos[5][0] - 79, shopJNParticalPos[5][1] - 100 + (curIndex % 113) * 9);
			} else if (curIndex % 113 == 9) {
				jnBaozha.setVisible(false);
				shopJnGamePar[4].start(shopJNParticalPos[4][0], shopJNParticalPos[4][1]);
			} else if (curIndex % 113 == 23) {
				if (spine1 != null) {
					spine1.setVisible(false);
					spine2.setVisible(false);
					spine3.setVisible(false);
					spine4.setVisible(false);

					spine1.yingziActor.setVisible(false);
					spine2.yingziActor.setVisible(false);
					spine3.yingziActor.setVisible(false);
					spine4.yingziActor.setVisible(false);
				}
			} else if (curIndex % 113 == 25) {
				// One dead particle is started at each of the four enemy positions, 20 pixels
				// above each.
				dead.start(spine1.getX(), spine1.getY() - 20);
				dead.start(spine2.getX(), spine2.getY() - 20);
				dead.start(spine3.getX(), spine3.getY() - 20);
				dead.start(spine4.getX(), spine4.getY() - 20);
			}
			break;
		case 3:
			shopJnTiao2.setClip(0, 0, jnLv_Bing * 18.2f, 19);
			if (curIndex == 0) {
				spine6.setVisible(true);
				spine9.setVisible(true);
				spine10.setVisible(true);

				spine6.yingziActor.setVisible(true);
				spine9.yingziActor.setVisible(true);
				spine10.yingziActor.setVisible(true);
				if (jnLv_Bing > 0) {
					jnTiao.start(278 + jnLv_Bing * 18.2f + 20, 335);
				}
			}
			// 135-frame cycle: particle 7 plays at 5, ice blocks show at 20 and hide at 110; the
			// enemies stay visible from selection onward.
			if (curIndex % 135 == 5) {
				shopJnGamePar[7].start(shopJNParticalPos[7][0], shopJNParticalPos[7][1]);
			} else if (curIndex % 135 == 20) {
				bingKuai1.setVisible(true);
				bingKuai2.setVisible(true);
				bingKuai3.setVisible(true);
			} else if (curIndex % 135 == 110) {
				bingKuai1.setVisible(false);
				bingKuai2.setVisible(false);
				bingKuai3.setVisible(false);
			}
			break;
		}
	}

	/** 返回包含触点的矩形下标，没有则返回 -1 **/
	public static final int getPoint(int[][] pointPos, float touchX, float touchY) {
		// Scale factors fixed at 1, so rectangles are compared in the same units ctrol converted
		// the touch into.
		float rateX = 1;
		float rateY = 1;
		for (int i = 0; i < pointPos.length; i++) {
			float x = pointPos[i][0];
			float y = pointPos[i][1];
			float width = pointPos[i][2];
			float height = pointPos[i][3];

			// Edges are half-open and the first match wins; for example, a touch at (150, 400)
			// falls in rectangle 0 (x 100–247, y 370–448) and returns 0.
			if (touchX >= x * rateX && touchX < x * rateX + width * rateX && touchY >= y * rateY && touchY < y * rateY + height * rateY) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Full teardown: removes the screen's actors and shots, resets the slide and frame counters
	 * and the static flags, then disposes the mission and clears every stage layer.
	 */
	public void dispose() {
		GameStage.removeActor(group);
		curIndex = -1;
		index = -1;
		groupIndex = 0;
		isBack = false;
		GameStage.removeActor(shopMengban);

		GameStage.removeActor(shopBj);
		GameStage.removeActor(shopName);
		GameStage.removeActor(dead);
		for (int i = 0; i < shopJnKuai.length; i++)
			GameStage.removeActor(shopJnKuai[i]);
		for (int i = jnShot.size() - 1; i >= 0; i--) {
			ShopJnShot shot = jnShot.get(i);
			GameStage.removeActor(shot);
			jnShot.remove(i);
		}
		MyGameCanvas.mission.dispose();
		// Runs last, after each separate removeActor call.
		GameStage.clearAllLayers();
	}

	/**
	 * Lighter teardown: resets the same state as dispose but calls mission.dispose1 and leaves the
	 * other layers in place.
	 */
	public void dispose1() {
		GameStage.removeActor(group);
		curIndex = -1;
		index = -1;
		groupIndex = 0;
		isBack = false;
		GameStage.removeActor(shopMengban);

		GameStage.removeActor(shopBj);

		GameStage.removeActor(shopName);
		GameStage.removeActor(dead);
		// Particle group 8 was added to the stage directly, so removing group does not take it
		// with it.
		GameStage.removeActor(shopJnGamePar[8]);
		for (int i = 0; i < shopJnKuai.length; i++)
			GameStage.removeActor(shopJnKuai[i]);
		for (int i = jnShot.size() - 1; i >= 0; i--) {
			ShopJnShot shot = jnShot.get(i);
			GameStage.removeActor(shot);
			jnShot.remove(i);
		}
		MyGameCanvas.mission.dispose1();
	}

	/**
	 * Only stores the shot in jnShot; check then moves it each frame and removes it once it leaves
	 * the top.
	 */
	public void addShot(float x, float y, int type, float angle, int layer, GameLayer lay, int attackSleepTime) {
		ShopJnShot shot = new ShopJnShot(x, y, type, angle, layer, lay, attackSleepTime);
		jnShot.addElement(shot);
	}

}
