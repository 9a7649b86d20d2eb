/*
 * Builds and drives the level-select screen: a top bar (gUp), a bottom bar (gDown), a horizontally
 * scrolling map of four pages with eleven level buttons each, a recharge progress widget, and a
 * scripted tutorial. init builds everything once, and run is then called every frame to scroll the
 * map, advance the tutorial, refresh the counters and animate particles, glows and the bottom
 * bar's slide-in. The tutorial is a single counter, teachSetup: teach handles steps 18–22 with the
 * position1 rectangles, and gotoGameRank2 handles steps 23–25 with position2. Buttons switch
 * screens through MyGameCanvas.me.setST when on the mission screen, and through deculate
 * otherwise.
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
import com.kbz.Scroll.GameClipScroll2;
import com.me.data.MissionData;

public class Mission extends MissionData implements GameConstant {
	ActorImage missionBack, missionVouchers, mission2;
	/**
	 * The four map page images sit side by side in groupCenter, 800 px apart, one per scroll page.
	 */
	ActorImage missionDitu[] = new ActorImage[4], missionUp, missionBj,
			missionShopGuang1, missionShopGuang2, missionStarKuang,
			missionShop, missionLivenessTishi, missionLaojiaZi,
			missionAchieveTishi, missionLiveness, missionAchieve, missionSetup,
			missionJn, missionJnZi, missionTiliIcon, missionTiliMAX, missionTili,
			missionDown, missionBan1, missionBan2, missionBan3, missionLaojia,
			missionTurnBj, tiliNoMore, missionTurnDeng1,
			missionTurnDeng2, missionTurnPan, missionTurnStart,missionDiamondIcon,missionDiamond;
	/**
	 * One button per level, indexed [page][slot]. The zero-based level number is page*11+slot.
	 */
	ActorImage missionRank[][] = new ActorImage[4][11];
	ActorNum missionRankNum[][] = new ActorNum[4][11];
	/**
	 * Target screen recorded by deculate. It is static, so it survives this object being rebuilt.
	 */
	public static int gotoWhere;
	ActorNum missionTiliNum, missionAchieveTishiNum,
			missionLivenessTishiNum, missionTiliTime1,missionVouchersNum,missionStarNum;
	public ActorNum missionDiamondNum;
	/**
	 * Eight particle effects. Entries 0–3 live in gUp and entries 4–7 in gDown, and run restarts
	 * all of them every 120 frames.
	 */
	GameParticle pMission[] = new GameParticle[8];
	/**
	 * Each row is {particle id, x, y} for the matching pMission entry. The trailing index is a
	 * frame counter used only for the bobbing of giftTiyanOne.
	 */
	int posParticalMission[][] = { { 47, 35, 24 }, { 42, 224, 24 },
			{ 44, 595, 24 }, { 44, 669, 24 }, { 45, 44, 448 },
			{ 43, 161, 467 }, { 41, 645, 440 }, { 41, 743, 443 } }, index;
	public ActorImage giftTiyan, giftTiyanOne;
	public GameClipScroll2 scroll;
	Group groupCenter;
	public Group gUp, gDown;
	Group groupRecharge;
	public GameParticle pTeachQuan;
	ActorImage rechargeGiftIcon, rechargeGiftTiao2,
			rechargeGiftMoneyBJ, rechargeGiftYuan;
	ActorClipImage rechargeGiftTiao1;
	ActorNum rechargeNum;
	/**
	 * Vertical offset of gDown. It starts at 80, and run subtracts 5 per frame while it is still
	 * >= 0, so the bar slides up over 17 frames and rests at -5.
	 */
	public int moveY_UP_DOWN = 80;
	public ActorImage teachBan01, teachBan02, teachBan03, teachFig;
	public int teachIndex = 0, teachSetup = 0; // current tutorial step, 0 when no tutorial runs
	/**
	 * Frame counter for the looping animations in run. dispose resets it to 0.
	 */
	int curIndex;
	ActorImage teachBan06, teachBan07;
	/**
	 * Tap rectangles {x, y, width, height} in virtual screen coordinates, with y measured from the
	 * top because they are tested against Gdx.input.getY. position1 serves tutorial steps 18–21
	 * and position2 serves steps 23–25.
	 */
	int position1[][] = {
			{ 540, 0, 120, 60 },
			{ 540, 310, 180, 69 },
			{ 608, 0, 120, 60 } },
			position2[][] = {
					{ 720, 0, 120, 60 },
					{ 124, 480 - 196, 60, 60 },
					{ 319, 480 - 67, 195, 67 } }, pPos[][][] = {
					{ { 422, 480 - 93 }, { 718, 480 - 126 }, { 718, 480 - 290 } },
					{ { 54, 480 - 240 }, { 700, 480 - 344 }, { 700, 480 - 122 } },
					{ { 63, 480 - 112 }, { 600, 480 - 61 }, { 720, 480 - 390 } },
					{ { 63, 480 - 280 }, { 600, 480 - 70 }, { 700, 480 - 365 } }, };
	public boolean isClick;
	/**
	 * Static counters shown on the bottom bar. starNum is also read by the star-gated levels in
	 * the level button listener.
	 */
	public static int starNum = 0, achieveNum = 0, livenessNum = 0;
	/**
	 * When true, the gift icons are hidden at build time and run keeps gift.group1 hidden.
	 */
	public boolean isTiyan;
	Gift gift;
	/**
	 * money1 holds the recharge thresholds that rechargeGet steps through, and money2 has one
	 * entry per tier alongside it.
	 */
	int money1[] = 
		{ 9, 29, 59, 99, 199, 599,1999}, money2[] = {1,3,5,10,20,50,100};
	/**
	 * Index into money1 for the tier currently shown. Once it reaches 7, the length of money1, the
	 * recharge widget is hidden.
	 */
	public int rechargeGet;
	public Tili tili;
	/**
	 * Countdown for the "no tili" warning. A blocked level tap sets it to tiliNoMoreTime_Max (65),
	 * and run animates the warning from it.
	 */
	int tiliNoMoreTime, tiliNoMoreTime_Max;
	int pos1[][] = { { 0, 0, 100, 100 } };
	public Mission() {
		gift = new Gift();
		tiliNoMoreTime = 0;
		tiliNoMoreTime_Max = 65;
		rechargeGet = 0;
		isTiyan = false;
		isClick = false;
	}

	

	/**
	 * Order matters. missionLookUP fills gUp, including the tili labels that checkTiliTime
	 * updates. missionLookDown computes starNum before creating its label. missionCenter builds
	 * the map and the recharge widget. tiliTishi must run before run animates tiliNoMore.
	 */
	@Override
	public void init() {
		gUp = new Group();
		gDown = new Group();
		missionLookUP();
		missionLookDown();
		missionCenter();
		// gUp goes at index 2000 on the top layer, just under the tutorial actors at 2001. gDown
		// goes at index 100 on the ui layer.
		GameStage.addActorByLayIndex(gUp, 2000, GameLayer.top);
		GameStage.addActorByLayIndex(gDown, 100, GameLayer.ui);
		gDown.setPosition(0, moveY_UP_DOWN);
		tiliTishi();
		// Entry 38 of achieveResult acts as the tutorial-done flag. gotoGameRank2 sets it to 1 on
		// the last tutorial tap, so this branch fires only until the tutorial is finished and only
		// on the mission screen.
		if (MyGameCanvas.achieve.achieveResult[38][1] == 0
				&& MyGameCanvas.gameStatus == ST_MISSION) {
			initTeach();
			teachSetup = 18;
			teachIndex = 0;
		} 

	}
	/**
	 * Creates the tutorial overlays hidden, at index 2001 on the top layer. It must run before
	 * teach or gotoGameRank2 touch these fields. teachFig is made untouchable so that taps fall
	 * through to the screen beneath, where they are hit-tested by rectangle.
	 */
	public void initTeach() {
		teachBan06 = new ActorImage(IMG_TEACHBAN06, 0, 0, 2001, GameLayer.top);
		teachBan06.setVisible(false);
		teachBan07 = new ActorImage(IMG_TEACHBAN07, 0, 0, 2001, GameLayer.top);
		teachBan07.setVisible(false);
		teachBan01 = new ActorImage(IMG_TEACHBAN01, 0, 0, 2001, GameLayer.top);
		teachBan02 = new ActorImage(IMG_TEACHBAN02, 0, 0, 2001, GameLayer.top);
		teachBan03 = new ActorImage(IMG_TEACHBAN03, 0, 0, 2001, GameLayer.top);
		teachBan01.setVisible(false);
		teachBan02.setVisible(false);
		teachBan03.setVisible(false);
		pTeachQuan = new GameParticle(54);
		GameStage.addActorByLayIndex(pTeachQuan, 2001, GameLayer.top);
		teachFig = new ActorImage(IMG_TEACHFIG, 560, 29, 2001, GameLayer.top);
		teachFig.setVisible(false);
		teachFig.setTouchable(Touchable.disabled);
	}
	/**
	 * Two phases run each frame. A fresh tap is converted to virtual coordinates and hit-tested
	 * against position1, and teachSetup advances only when the step's expected rectangle is hit.
	 * Then the current step is animated, repeating on a 30-frame cycle driven by teachIndex.
	 */
	public void teach() {
		{
			// Scales window pixels to the virtual SCREEN_WIDTH×SCREEN_HEIGHT space. With a window
			// twice the virtual width, a touch at x=1200 maps to 600.
			float x = Gdx.input.getX() * SCREEN_WIDTH / GameMain.sceenWidth;
			float y = ((Gdx.input.getY()) * SCREEN_HEIGHT / GameMain.sceenHeight);
			if (Gdx.input.justTouched()&&!MyGameCanvas.me.gift.isOpenGift) {
				// getPoint returns the first rectangle that matches. position1[0] spans x 540–659
				// and position1[2] spans x 608–727 in the same row, so a tap at (620,30) gives 0,
				// and only x 660–727 yields 2.
				int index=getPoint(position1, x, y);
				if (index!=-1) {
					MyGameCanvas.me.soundPlay(17);
					switch (teachSetup) {
					case 18:
						if (index == 0) {
							MyGameCanvas.me.setST(ST_Laojia);
							
							teachSetup = 19;
							teachIndex = 0;
						
						}
						break;
					case 19:
						// Sets ShopLaojia.laojiaLv_m卖萌 to 1, then re-reads GameEngine.laojiaHP_Max
						// from laojiaLvShuXingNum_HP for the chosen entry and that value.
						if (index == 1) {
							ShopLaojia.laojiaLv_m卖萌 = 1;
							teachSetup = 20;
							teachIndex = 0;
							GameEngine.laojiaHP_Max = ShopLaojia.laojiaLvShuXingNum_HP[MyGameCanvas.laojia.chooseNum]
									[ShopLaojia.laojiaLv_m卖萌];
						}
						break;
					case 20:
						if (index == 2) {
							// deculate only records ST_ShopJN in gotoWhere and flags the current
							// screen to back out. It does not call setST.
							deculate(ST_ShopJN, MyGameCanvas.gameStatus);
							teachSetup = 21;
							teachIndex = 0;
						}
						break;
					case 21:
						// Sets ShopJN.jnLv_Pojia to 1 and places jnTiao at x = 278 + 1*18.2 + 20 =
						// 316.2, y = 335. The hint and highlight are hidden here because step 21's
						// animation does not hide them.
						if (index == 1) {
							
							teachSetup = 22;
							pTeachQuan.stop();
							teachFig.setVisible(false);
							ShopJN.jnLv_Pojia = 1;
							if (ShopJN.jnLv_Pojia == 1) {
								MyGameCanvas.shopJN.jnTiao.start(278 + ShopJN.jnLv_Pojia
										* 18.2f + 20, 335);

							}
							MyGameCanvas.shopJN.jnTiao.setPosition(278 + ShopJN.jnLv_Pojia
									* 18.2f + 20, 335);
							teachIndex = 0;
						}
						break;
					default:
						break;
					}
				}
			}
			switch (teachSetup) {
			case 18:
				// At teachIndex 0, 30, 60 and so on, the hint and highlight are re-shown and
				// teachFig resets to (660,59). In between it sits at (660-2k, 59-k) with k =
				// teachIndex%30, so k=10 gives (640,49).
				if (teachIndex % 30 == 0) {
					teachBan01.setVisible(true);
					pTeachQuan.start(600, 29);
					teachFig.setTouchable(Touchable.disabled);
					teachFig.setVisible(true);
					teachFig.setPosition( 600 + 60, 59);
				} else {
					teachFig.setPosition(660 - teachIndex % 30 * 2, 59
							- teachIndex % 30 * 1);
				}
				teachIndex++;
				break;
			case 19:
				// Same cycle for step 19: the highlight is at (640,341), and teachFig starts at
				// (700,371) and moves 2 px left and 1 px up per frame.
				if (teachIndex % 30 == 0) {
					teachBan01.setVisible(false);
					teachBan03.setVisible(true);
					pTeachQuan.start(640, 341);
					teachFig.setTouchable(Touchable.disabled);
					teachFig.setVisible(true);
					teachFig.setPosition(700, 341+30);
				} else {
					teachFig.setPosition(700 - teachIndex % 30 * 2, 371
							- teachIndex % 30 * 1);
				}
				teachIndex++;
				break;
			case 20:
				// Step 20 swaps teachBan03 for teachBan02. The highlight is at (672,29), and
				// teachFig slides from (732,59).
				if (teachIndex % 30 == 0) {
					teachBan03.setVisible(false);
					teachBan02.setVisible(true);
					
					pTeachQuan.start(672, 29);
					
					teachFig.setTouchable(Touchable.disabled);
					teachFig.setVisible(true);
					teachFig.setPosition(732 , 29+30);
				} else {
					teachFig.setPosition(732 - teachIndex % 30 * 2, 59
							- teachIndex % 30 * 1);
				}
				teachIndex++;
				break;
			case 21:
				if (teachIndex % 30 == 0) {
					teachBan02.setVisible(false);
					
					
				}
				teachIndex++;
				break;
			
			// Runs once. It clears the ShopJN tutorial actors and saves if the tutorial is not yet
			// marked done, then hands over to step 23, which gotoGameRank2 animates.
			case 22:
				MyGameCanvas.shopJN.pTeachQuan.stop();
				MyGameCanvas.shopJN.teachFig.setVisible(false);
				MyGameCanvas.shopJN.teachBan04.setVisible(false);
				if (MyGameCanvas.achieve.achieveResult[38][1] == 0)
					MyGameCanvas.me.save();
				teachSetup = 23;
				teachIndex = 0;
				break;
		
			}
		}
	}
	/**
	 * Scroll x at touch start (pointX1) and the current scroll x (pointX2), compared by move to
	 * tell a drag from a tap.
	 */
	float pointX1,pointX2;
	boolean isMove;
	/**
	 * Continues the tutorial for steps 23–25, tapped against position2. run calls it only while
	 * MyGameCanvas.isGift is false, and step 25 sets isGift to true, which ends these calls.
	 */
	public void gotoGameRank2() {
		float x = Gdx.input.getX() * SCREEN_WIDTH / GameMain.sceenWidth;
		float y = ((Gdx.input.getY()) * SCREEN_HEIGHT / GameMain.sceenHeight);
		if (Gdx.input.justTouched()&&!MyGameCanvas.me.gift.isOpenGift) {
			int index=getPoint(position2, x, y);
			
			if (index!=-1) {
				MyGameCanvas.me.soundPlay(17);
				switch (teachSetup) {
				case 23:
					// The rectangle {720,0,120,60} returns to the mission screen.
					if (index == 0) {
						MyGameCanvas.me.setST(ST_MISSION);
							
						teachSetup = 24;
						teachIndex = 0;
					}
					break;
				case 24:
					// The rectangle at (124,284), sized 60×60, picks rank 1 and opens ST_Task.
					if (index == 1) {
						GameEngine.gameRank = 1;
						MyGameCanvas.me.setST(ST_Task);
						teachSetup = 25;
						teachIndex = 0;
					}
					break;
				case 25:
					
					// The rectangle at (319,413), sized 195×67, starts loading rank 1. It then
					// writes 1 to both columns of achievement 38 and saves, so the tutorial never
					// starts again. teachSetup 26 matches no case, so the animation stops.
					if (index == 2) {
						GameEngine.gameRank = 1;
						MyGameCanvas.me.setST(ST_STARTLOAD);
						MyGameCanvas.isGift=true;
						if(	MyGameCanvas.achieve.achieveResult[38][1] == 0)
						{
							MyGameCanvas.achieve.achieveResult[38][0] = 1;
							MyGameCanvas.achieve.achieveResult[38][1] = 1;
							MyGameCanvas.me.save();
						}
						teachSetup = 26;
							
					}
					break;
				
				default:
					break;
				}
			
			}
		}
		switch (teachSetup) {
	
		case 23:
			if (teachIndex % 30 == 0) {
				// Step 23 drives ShopJN's tutorial actors. Its figure moves 1 px left and 1 px up
				// per frame from (780,59), resetting every 30 frames.
				MyGameCanvas.shopJN.pTeachQuan.start(750, 29);
				MyGameCanvas.shopJN.teachFig.setTouchable(Touchable.disabled);
				MyGameCanvas.shopJN.teachFig.setVisible(true);
				MyGameCanvas.shopJN.teachBan05.setVisible(true);
			}
			MyGameCanvas.shopJN.teachFig.setPosition(780 - teachIndex % 30 * 1,
					59 - teachIndex % 30 * 1);
			teachIndex++;
			break;
		case 24:
			if (teachIndex % 30 == 0) {
				// The highlight is at (154,314), and the figure slides from (214,344) by 2 px left
				// and 1 px up per frame.
				pTeachQuan.start(124 + 30, 314);
				teachFig.setTouchable(Touchable.disabled);
			}
			 teachBan06.setVisible(true);
			teachFig.setVisible(true);
			teachFig.setPosition(
					214 - teachIndex % 30 * 2,
					344 - teachIndex % 30 * 1);
			teachIndex++;
			System.err.println("----------------");
			break;
		case 25:
			 teachBan06.setVisible(false);
			if (teachIndex % 30 == 0) {
				pTeachQuan.start(419 , 444);
				teachFig.setTouchable(Touchable.disabled);
			}
			 teachBan07.setVisible(true);
			teachFig.setVisible(true);
			// In step 25 the figure moves only horizontally, from x 479 leftward at y 444.
			teachFig.setPosition(
					479 - teachIndex % 30 * 2,
					444);
			teachIndex++;
			System.err.println("----------------");
			break;
		
		}
	
	}

	/**
	 * Builds the 3200×480 map group and wraps it in an 800×480 GameClipScroll2 viewport. Each
	 * level button is placed at pos[page][slot] from MissionData, offset by page*800. The scroll
	 * is restored to moveX, the x that run saved during an earlier use of this object.
	 */
	public void missionCenter() {
		groupCenter = new Group();
		giftTiyan = new ActorImage(IMG_GIFTICON, 0, 240, 10, false, TOP_LEFT, GameLayer.top);
		// touchDown returns true so that scene2d delivers touchUp to this listener. The isOpen
		// check keeps a second tap from reopening the gift.
		giftTiyan.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (!gift.isOpen) {
					gift.isOpen = true;
					gift.giftTiyan();
				}
				System.err.println("---------------------" + gift.isOpen);
			};
		});
		
		giftTiyanOne = new ActorImage(IMG_GIFTMONEY,  30, 217, 10, false, TOP_LEFT, GameLayer.top);
		// Untouchable so taps pass to giftTiyan. run bobs it vertically.
		giftTiyanOne.setTouchable(Touchable.disabled);
		if (isTiyan) {
			giftTiyan.setVisible(false);
			giftTiyanOne.setVisible(false);
		}
		for (int i = 0; i < missionDitu.length; i++) {
			missionDitu[i] = new ActorImage(1136 + i, 0 + i * 800, 0, groupCenter);
			for (int h = 0; h < missionRank[i].length; h++) {
				// A result of -1 gives a blue button with its number hidden. Any other value gives
				// a yellow button with a visible number.
				if (missionResult[i][h] == -1) {
					missionRank[i][h] = new ActorImage(IMG_MISSIONBLUE, pos[i][h][0] + i
							* 800, pos[i][h][1], groupCenter);
				} else {
					missionRank[i][h] = new ActorImage(IMG_MISSIONYELLOW, pos[i][h][0] + i
							* 800, pos[i][h][1], groupCenter);
				}
				// Labels 1–9 (page*11+slot <= 8) are offset 12 px and wider labels 4 px. Page 0
				// slot 8 shows 9 at +12, and slot 9 shows 10 at +4.
				if (i * 11 + h <= 8) {
					missionRankNum[i][h] = new ActorNum(9, h + 1 + i * 11,
							NUMBER_LEFT, pos[i][h][0] + i * 800 + 12,
							pos[i][h][1] + 4, groupCenter);
				} else {
					missionRankNum[i][h] = new ActorNum(9, h + 1 + i * 11,
							NUMBER_LEFT, pos[i][h][0] + i * 800 + 4,
							pos[i][h][1] + 4, groupCenter);
				}
				if (missionResult[i][h] == -1) {
					missionRankNum[i][h].setVisible(false);
				}
				missionRankNum[i][h].setTouchable(Touchable.disabled);
				// Copies the loop indices into finals so each listener keeps its own level.
				final int groupIdx = i;
				final int rankIdx = h;
				missionRank[i][h].addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {

						missionRank[groupIdx][rankIdx].setScale(1.1f);
						return true;
					}

					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);

						missionRank[groupIdx][rankIdx].setScale(1);
						// A release after the map was dragged at least 40 px (see move) is
						// ignored, so scrolling never starts a level.
						if (!isMove) {
							if (missionResult[groupIdx][rankIdx] >= 0) {
								
								{
									// Needs at least one tili. Otherwise the warning countdown
									// starts at 65 and run animates tiliNoMore.
									if (Tili.tiliNum > 0) {
										MyGameCanvas.me.soundPlay(0);
										if (missionResult[groupIdx][rankIdx] >= 0) {
											// The rank is zero-based while the label is one-based.
											// Page 1 slot 2 gives rank 13, labelled 14.
											GameEngine.gameRank = (groupIdx * 11 + rankIdx);
										}
										// Ranks 7, 15, 23, 31, 39 and 43 play in gameMode 1, and
										// every other rank in mode 0.
										switch (GameEngine.gameRank) {
										case 7:
										case 15:
										case 23:
										case 31:
										case 39:
										case 43:
											GameEngine.gameMode = 1;
											break;

										default:
											GameEngine.gameMode = 0;
											break;
										}

										// Ranks 11, 22 and 33 are star gates needing 15, 50 and 90
										// stars. A shortfall opens ST_GameStar with the have and
										// need counts instead of the level.
										switch (GameEngine.gameRank) {
										case 11:
											if (starNum >= 15) {
												MyGameCanvas.me.setST(ST_Task);

											} else {
												MyGameCanvas.gameStar.starHave = starNum;
												MyGameCanvas.gameStar.starNeed = 15;
												MyGameCanvas.me.setST(ST_GameStar);
											}
											break;
										case 22:
											if (starNum >= 50)
												MyGameCanvas.me.setST(ST_Task);
											else {
												MyGameCanvas.gameStar.starHave = starNum;
												MyGameCanvas.gameStar.starNeed = 50;
												MyGameCanvas.me.setST(ST_GameStar);
											}
											break;
										case 33:
											if (starNum >= 90)
												MyGameCanvas.me.setST(ST_Task);
											else {
												MyGameCanvas.gameStar.starHave = starNum;
												MyGameCanvas.gameStar.starNeed = 90;
												MyGameCanvas.me.setST(ST_GameStar);
											}
											break;
										default:
											MyGameCanvas.me.setST(ST_Task);
											break;
										}
										isMove = false;
									} else {
										tiliNoMoreTime = tiliNoMoreTime_Max;
										tiliNoMore.setVisible(true);
									}
								}
							}
						}
					};
				});

			}
		}

		recharge();
		groupCenter.setSize(4 * 800, 480);
		scroll = new GameClipScroll2(groupCenter, 0f,0f, 800,480,88, GameLayer.ui,true);
		scroll.setScrllMoveSpeedMax(1);
		scroll.setIsPortait(false);
		scroll.setTop(true);
		scroll.scrollGroup.setPosition(moveX, 0);
		
		
		
	} 

	/**
	 * Builds the recharge widget in its own group at index 10 on the top layer. Only the icon
	 * takes touches. The closing rechargeCalculate sets the initial bar, and run repeats it every
	 * frame.
	 */
	public void recharge() {
		groupRecharge = new Group();
		rechargeGiftIcon = new ActorImage(IMG_RECHARGEICON, 26, 72, groupRecharge);
		rechargeGiftTiao2 = new ActorImage(IMG_RECHARGETIAO2, 22, 162, groupRecharge);

		rechargeGiftTiao1 = new ActorClipImage(IMG_RECHARGETIAO1, 23, 164, groupRecharge);
		rechargeGiftMoneyBJ = new ActorImage(IMG_RECHARGEBJ, 91, 175, groupRecharge);
		rechargeNum = new ActorNum(24, 10, 95, 191, groupRecharge);
		rechargeGiftYuan = new ActorImage(IMG_RECHARGEYUAN, 50, 191, groupRecharge);
		rechargeGiftIcon.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				rechargeGiftIcon.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				rechargeGiftIcon.setScale(1);
				gift.giftRecharge();
			};
		});

		rechargeGiftTiao1.setTouchable(Touchable.disabled);
		rechargeGiftTiao2.setTouchable(Touchable.disabled);
		rechargeNum.setTouchable(Touchable.disabled);
		rechargeGiftYuan.setTouchable(Touchable.disabled);
		rechargeGiftMoneyBJ.setTouchable(Touchable.disabled);
		GameStage.addActorByLayIndex(groupRecharge, 10, GameLayer.top);
		rechargeCalculate();
	}

	/**
	 * The fill ratio t is rechargeMoney/money1[rechargeGet], capped at 1. With 20 paid and tier 1
	 * (29), t ≈ 0.69 and the bar is clipped to about 62.8 of its 91 px. The label shows 29, and
	 * the unit image sits at 106 + getWei(29)*11 = 117.
	 */
	public void rechargeCalculate() {
		if (rechargeGet >= money1.length) {
			groupRecharge.setVisible(false);
		} else {
			float t;
			t = MyGameCanvas.me.rechargeMoney * 1.0f / money1[rechargeGet] >= 1 ? 1
					: MyGameCanvas.me.rechargeMoney * 1.0f / money1[rechargeGet];
			rechargeGiftTiao1.setClip(0, 0, 91 * t, 9);
			rechargeNum.setNum(money1[rechargeGet]);
			rechargeGiftYuan.setPositionAnchor(106 + getWei(money1[rechargeGet])
					* 11, 191);

		}
	}

	/**
	 * Creates the tili count and timer labels in gUp. The count sits at x 85 for two or more
	 * digits and 93 for one, keeping its right edge steady. The MAX image starts hidden.
	 */
	public void tiliTime() {
		missionTiliNum = new ActorNum(9, Tili.tiliNum, NUMBER_LEFT,
				Tili.tiliNum >= 10 ? 85 : 93, 13, gUp);

		missionTiliTime1 = new ActorNum(14, 14, 22 * 3,

		99, 2, 99, 33, gUp);

		missionTiliMAX = new ActorImage(IMG_TILIMAX, 81, 33, gUp);
		missionTiliMAX.setVisible(false);
	}

	/**
	 * The timer and the MAX image are mutually exclusive.
	 */
	public void setTiliVisible(boolean b) {
		missionTiliTime1.setVisible(b);
		missionTiliMAX.setVisible(!b);
	}

	/**
	 * Called every frame by run. The countdown shows Tili.minute and Tili.second while below
	 * Tili.tiliMax, and the MAX image shows at or above it.
	 */
	public void checkTiliTime() {
		if (Tili.tiliNum < Tili.tiliMax) {
			setTiliVisible(true);
			missionTiliTime1.setNum(Tili.minute, Tili.second);
		} else {
			setTiliVisible(false);

		}
		missionTiliNum.setNum(Tili.tiliNum);
		missionTiliNum
				.setPosition(Tili.tiliNum >= 10 ? 85 : 93, 13);
	}

	public void tiliTishi() {
		// Created off-screen at x 800 and hidden. run slides it in and out after a blocked level
		// tap.
		tiliNoMore = new ActorImage(IMG_TILINOMORE, 800, 160, 100, false, TOP_LEFT, GameLayer.ui);
		tiliNoMore.setVisible(false);
	}
public void missionLookDown() {
		// total stars earned over all level results
		int stars = 0;
		for (int i = 0; i < missionResult.length; i++) {
			for (int j = 0; j < missionResult[i].length; j++) {
				// Results of -1 and 0 give no star, 1–3 give one, 4–6 give two, 7 gives three, and
				// any other value gives none. So results {7,4,1,-1} add up to 6.
				switch (missionResult[i][j]) {
				case -1:
					stars += 0;
					break;

				case 0:
					stars += 0;
					break;
				case 1:
				case 2:
				case 3:
					stars += 1;
					break;
				case 4:
				case 5:
				case 6:
					stars += 2;
					break;
				case 7:
					stars += 3;
					break;
				default:
					break;
				}
			}
		}
		starNum = stars;
		missionDown = new ActorImage(IMG_MISSIONDOWN, 0,  466, gDown);
		missionTurnBj = new ActorImage(IMG_MISSIONTURNBJ, 286, 404, gDown);
		missionTurnDeng1 = new ActorImage(IMG_MISSIONTURNDENG1, 286, 404, gDown);
		missionTurnDeng2 = new ActorImage(IMG_MISSIONTURNDENG2, 286, 404, gDown);
		missionTurnPan = new ActorImage(IMG_MISSIONTURNPAN, 301, 419, gDown);
		missionTurnStart = new ActorImage(IMG_MISSIONTURNSTAR, 336, 440, gDown);

		missionTurnDeng1.setTouchable(Touchable.disabled);
		missionTurnDeng2.setTouchable(Touchable.disabled);
		missionTurnPan.setTouchable(Touchable.disabled);
		missionTurnStart.setTouchable(Touchable.disabled);
		// The background image takes the touch for the whole wheel widget. The pieces drawn over
		// it are untouchable so taps reach it.
		missionTurnBj.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				missionTurnStart.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				missionTurnStart.setScale(1);
				MyGameCanvas.me.setST(ST_Turn);
			};
		});
		missionSetup = new ActorImage(IMG_MISSIONSETUP, 10,  421, gDown);
		missionSetup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				missionSetup.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				missionSetup.setScale(1);
				MyGameCanvas.me.setST(ST_Setup);
			};
		});
		missionStarKuang = new ActorImage(IMG_MISSIONSTARKUANG, 108, 455, gDown);
		missionStarKuang.setTouchable(Touchable.disabled);
		// x = 140 + 15 for 0–9 stars, +7 for 10–99, and +0 from 100. So 42 stars sit at x 147.
		missionStarNum = new ActorNum(9, starNum, 140
				+ (starNum < 10 ? 15 : (starNum < 100 ? 7 : 0)), 480 - 21,
				gDown);
		// Two identical glow images that run rotates in opposite directions.
		missionShopGuang1 = new ActorImage(IMG_YELLOWGUANG, 459, 364, gDown);
		missionShopGuang2 = new ActorImage(IMG_YELLOWGUANG, 459, 364, gDown);

		missionShop = new ActorImage(IMG_MISSIONSHOP, 508, 480 - 73, gDown);
		missionShop.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				missionShop.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				missionShop.setScale(1);
				MyGameCanvas.me.setST(ST_Shop);
			};
		});
		missionAchieve = new ActorImage(IMG_MISSIONACHIEVE, 598, 407, gDown);
		missionAchieveTishi = new ActorImage(IMG_SHOPJNNUM, 658, 407, gDown);
		// The badge number is shifted right by 8, 4 or 1 px for one, two or three or more digits,
		// centring it on the badge at x 658.
		missionAchieveTishiNum = new ActorNum(8, achieveNum, NUMBER_LEFT,
				658
						+ (achieveNum >= 100 ? 1
								: (achieveNum >= 10 ? 4 : 8)), 415,
				gDown);
		missionAchieveTishi.setTouchable(Touchable.disabled);
		missionAchieveTishiNum.setTouchable(Touchable.disabled);

		missionAchieve.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				missionAchieve.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				missionAchieve.setScale(1);
				MyGameCanvas.me.setST(ST_Achieve);
			};
		});
		missionLiveness = new ActorImage(IMG_MISSIONLIVENESS, 695, 408, gDown);
		missionLivenessTishi = new ActorImage(IMG_SHOPJNNUM, 755, 408, gDown);
		missionLivenessTishiNum = new ActorNum(8, livenessNum, NUMBER_LEFT,
				755 + (livenessNum >= 100 ? 1 : (livenessNum >= 10 ? 4 : 8)),
				416, gDown);
		missionLivenessTishi.setTouchable(Touchable.disabled);
		missionLivenessTishiNum.setTouchable(Touchable.disabled);
		missionLiveness.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				missionLiveness.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				missionLiveness.setScale(1);
				MyGameCanvas.me.setST(ST_Liveness);
			};
		});

		// Particles 4–7 are started, stopped, and then reparented into gDown, so they move with
		// the bar's slide-in. scene2d's addActor removes an actor from its previous parent.
		for (int i = 4; i < pMission.length; i++) {
			pMission[i] = new GameParticle(posParticalMission[i][0]);
			pMission[i].start(posParticalMission[i][1],
					posParticalMission[i][2]);
			GameStage.addActorByLayIndex(pMission[i], 100 + 1, GameLayer.ui);
			pMission[i].stop();
			gDown.addActor(pMission[i]);
		}
		
	}
	public void missionLookUP() {
		
		missionUp = new ActorImage(IMG_MISSIONUP, 0, 0, gUp);
		missionBan1 = new ActorImage(IMG_MISSIONBAN, 12 , 2, gUp);

		missionTiliIcon = new ActorImage(IMG_TILIIMG, -56, -65, gUp);
		
		missionTiliIcon.setScale(0.4f);
		missionTiliIcon.setTouchable(Touchable.disabled);

		missionTili = new ActorImage(IMG_MISSIONJIA, 139, 4,  gUp);

		tiliTime();
		missionTili.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				missionTili.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				missionTili.setScale(1);

				// From the mission screen this switches directly. From another screen it goes
				// through deculate so that screen backs out first. It does nothing when already on
				// ST_Tili.
				if (MyGameCanvas.gameStatus != ST_Tili) {
					if (MyGameCanvas.gameStatus != ST_MISSION)
						deculate(ST_Tili, MyGameCanvas.gameStatus);
					else
						MyGameCanvas.me.setST(ST_Tili);
				}
			};
		});
		missionBan2 = new ActorImage(IMG_MISSIONBAN, 200, 2,  gUp);

		missionDiamondIcon = new ActorImage(IMG_DIAMOND2, 197, 0,2000,false,TOP_LEFT,GameLayer.top, gUp);
		// A negative y scale flips the diamond icon vertically at 90% size.
		missionDiamondIcon.setScale(0.9f,-0.9f);
		missionDiamondIcon.setTouchable(Touchable.disabled);
		missionDiamond = new ActorImage(IMG_MISSIONJIA, 329, 4,2000,false,TOP_LEFT, GameLayer.top,gUp);
		// x = 279 - 8*getWei(value): 0–9 gives 279, 10–99 gives 271, and 100–999 gives 263, so the
		// number grows leftward. run reapplies this every frame.
		missionDiamondNum = new ActorNum(9, GameEngine.gameDiamond, NUMBER_LEFT,
				279-(getWei(GameEngine.gameDiamond))*8, 17, gUp);
		missionDiamondNum.setTouchable(Touchable.disabled);
		missionDiamond.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				missionDiamond.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				missionDiamond.setScale(1);
				// Unlike the tili button, this one also calls deculate when already on ST_Shop.
				if (MyGameCanvas.gameStatus != ST_Shop)
					if (MyGameCanvas.gameStatus != ST_MISSION)
						deculate(ST_Shop,
								MyGameCanvas.gameStatus);
					else
						MyGameCanvas.me.setST(ST_Shop);
				else
					deculate(ST_Shop,
							MyGameCanvas.gameStatus);

			};
		});
		//劵
				missionBan3 = new ActorImage(IMG_MISSIONBAN, 395, 2,  gUp);

				missionVouchers = new ActorImage(IMG_MISSIONVOUCHERS, 390, 0, gUp);
				// Same right-anchored placement as the diamonds, from x 489.
				missionVouchersNum = new ActorNum(9, MyGameCanvas.me.vouchers, NUMBER_LEFT,
						489-(getWei(MyGameCanvas.me.vouchers))*8, 17, gUp);
				
				missionLaojia = new ActorImage(IMG_MISSIONBTN1, 567, 0,2000,false,TOP_LEFT,GameLayer.top, gUp);
				missionLaojiaZi = new ActorImage(IMG_MISSIONLOAJIA, 575, 12,2000,false,TOP_LEFT, GameLayer.top, gUp);
				missionLaojiaZi.setTouchable(Touchable.disabled);
				missionLaojia.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						MyGameCanvas.me.soundPlay(0);
						missionLaojia.setScale(1.05f);
						return true;
					}

					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {

						missionLaojia.setScale(1);
						if (MyGameCanvas.gameStatus != ST_Laojia)
							if (MyGameCanvas.gameStatus != ST_MISSION)
								deculate(ST_Laojia, MyGameCanvas.gameStatus);
							else
								MyGameCanvas.me.setST(ST_Laojia);
						else
							deculate(ST_Laojia, MyGameCanvas.gameStatus);

						super.touchUp(event, x, y, pointer, button);
					};
				});
		missionJn = new ActorImage(IMG_MISSIONBTN1, 641, 0,2000,false,TOP_LEFT,GameLayer.top, gUp);
		missionJnZi = new ActorImage(IMG_MISSIONJN, 650, 12,2000,false,TOP_LEFT, GameLayer.top,gUp);
		missionJnZi.setTouchable(Touchable.disabled);
		missionJn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				missionJn.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				missionJn.setScale(1);
				if (MyGameCanvas.gameStatus != ST_ShopJN)
					if (MyGameCanvas.gameStatus != ST_MISSION)
						deculate(ST_ShopJN, MyGameCanvas.gameStatus);
					else
						MyGameCanvas.me.setST(ST_ShopJN);
				else
					deculate(ST_ShopJN, MyGameCanvas.gameStatus);

			};
		});
		missionBack = new ActorImage(IMG_MISSIONBACK, 750, -5,2000,false,HCENTER_TOP,GameLayer.top, gUp);
		missionBack.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				missionBack.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				missionBack.setScale(1);
				// From the mission screen, the back button tears down all layers, returns to
				// ST_OPEN and swaps music 2 for music 1. Elsewhere it routes back to the mission
				// screen through deculate.
				if (MyGameCanvas.gameStatus == ST_MISSION) {
					dispose();
					MyGameCanvas.me.setST(ST_OPEN);
					MyGameCanvas.me.musicClose(2);
					MyGameCanvas.me.musicPlay(1);
				} else
					deculate(ST_MISSION, MyGameCanvas.gameStatus);
			};
		});

		// Particles 0–3 are started, stopped and moved into gUp in the same way as 4–7 in
		// missionLookDown.
		for (int i = 0; i < 4; i++) {
			pMission[i] = new GameParticle(posParticalMission[i][0]);
			pMission[i].start(posParticalMission[i][1],
					posParticalMission[i][2]);
			GameStage.addActorByLayIndex(pMission[i], 2000, GameLayer.top);
			pMission[i].stop();
			gUp.addActor(pMission[i]);
		}
	}
	/**
	 * Changes no screen itself. It stores the target in gotoWhere, and a target outside the five
	 * listed cases leaves gotoWhere unchanged. For the current screen it resets that screen's
	 * index and sets its isBack flag. Statuses not listed are left as they are, and the task
	 * screen is skipped while isStarGame is set.
	 */
	public void deculate(int where, int status) {
		switch (where) {
		case ST_MISSION:
			gotoWhere = ST_MISSION;

			break;
		case ST_ShopJN:
			gotoWhere = ST_ShopJN;

			break;
		case ST_Tili:
			gotoWhere = ST_Tili;

			break;
		case ST_Shop:
			gotoWhere = ST_Shop;

			break;
		case ST_Laojia:
			gotoWhere = ST_Laojia;

			break;
		}
		switch (status) {
		case ST_ShopJN:
			MyGameCanvas.shopJN.groupIndex = 0;
			MyGameCanvas.shopJN.isBack = true;
			break;
		case ST_Task:
			if (!MyGameCanvas.task.isStarGame) {
				MyGameCanvas.task.index = 0;
				MyGameCanvas.task.isBack = true;
			}
			break;
		case ST_Achieve:
			MyGameCanvas.achieve.curIndex = 0;
			MyGameCanvas.achieve.isBack = true;
			break;

		case ST_Liveness:
			MyGameCanvas.liveness.index = 0;
			MyGameCanvas.liveness.isBack = true;
			break;
		case ST_Tili:
			MyGameCanvas.tili.index = 0;
			MyGameCanvas.tili.isBack = true;
			break;
		case ST_Shop:
			MyGameCanvas.shop.curIndex = 0;
			MyGameCanvas.shop.isBack = true;
			break;
		case ST_Laojia:
			MyGameCanvas.laojia.index = 0;
			MyGameCanvas.laojia.isBack = true;
			break;
		}

	}

	/**
	 * Last scroll x, saved by run every frame and restored by missionCenter.
	 */
	float moveX;
	/**
	 * While the map is not touched, the current scroll x becomes the baseline and isMove is
	 * cleared. While it is touched, a shift of 40 px or more marks a drag: pressing at -800 and
	 * reaching -835 is still a tap, but reaching -845 is a drag.
	 */
	public void move() {
		if (MyGameCanvas.gameStatus == ST_MISSION) {
			if (scroll.isTouchIng == false) {
				isMove = false;
				pointX1=scroll.getscrollGroupX();
			} else if (scroll.isTouchIng == true) {
				pointX2=scroll.getscrollGroupX();
				
				if(Math.abs(pointX1-pointX2)>=40)
					isMove=true;
				else isMove=false;
			}
		}

	}

	public void run() {
		// The map scrolls only on the mission screen, with the gift popup closed, and once
		// MyGameCanvas.isGift is true.
		if(scroll!=null&&MyGameCanvas.gameStatus == ST_MISSION&&!MyGameCanvas.me.gift.isOpenGift&&MyGameCanvas.isGift)
		scroll.run();
		if (MyGameCanvas.achieve.achieveResult[38][1] == 0) {
				teach();
		}
		if(!MyGameCanvas.isGift)
		{
			gotoGameRank2();
			System.err.println("teachSetup=="+teachSetup);
		}
		
		 rechargeCalculate();
		 move();
		if (isTiyan) {
			if (gift.group1 != null)
				gift.group1.setVisible(false);
		}
		// k = index/3%10 folds into 0,1,2,3,4,4,3,2,1,0, and the offset is k*2. The icon therefore
		// bobs between y 217 and 225 over a 30-frame cycle.
		giftTiyanOne.setPosition(30,  (index/3%10 < 5 ? index / 3 % 10 : 9 - index / 3 % 10) * 2 + 217);
		moveX = scroll.getscrollGroupX();
		// Recounted every frame as the number of achievements whose second column is 1.
		achieveNum=0;
		for (int i = 0; i < MyGameCanvas.achieve.achieveResult.length; i++) {
			
			if (MyGameCanvas.achieve.achieveResult[i][1] == 1)
				achieveNum++;
				
		}
		missionAchieveTishiNum.setNum(achieveNum);
		livenessNum = 0;
		// Below 100 the badge shows 0. Otherwise it shows livenessNum/100 minus the opened count,
		// so 350 with 2 opened gives 3-2 = 1.
		if (Liveness.livenessNum >= 100) {
			livenessNum = Liveness.livenessNum/100 - Liveness.livenessOpenNum;
		}
		missionLivenessTishiNum.setNum(livenessNum);

		missionDiamondNum.setNum(GameEngine.gameDiamond);
		missionDiamondNum.setPosition(279-(getWei(GameEngine.gameDiamond))*8, 17);
		
		missionVouchersNum.setNum(MyGameCanvas.me.vouchers);
		missionVouchersNum.setPosition(489-(getWei(MyGameCanvas.me.vouchers))*8, 17);
		
		
		
		if (curIndex % 120 == 0) {
			for (int i = 0; i < pMission.length; i++) {
				pMission[i].start(posParticalMission[i][1],
						posParticalMission[i][2]);
			}
		}
		// ±3° per frame, wrapping every 120 frames, which is one full turn.
		missionShopGuang1.setRotation(-curIndex % 120 * 3);
		missionShopGuang2.setRotation(curIndex % 120 * 3);
		if (moveY_UP_DOWN >= 0) {
			moveY_UP_DOWN -= 5;
			gDown.setPosition(0, moveY_UP_DOWN);
		}
		
		// Hidden at curIndex%8 == 3 and shown at 7, so the second lamp blinks with 4 frames off
		// and 4 frames on.
		if (curIndex % 8 == 3) {
			missionTurnDeng2.setVisible(false);
		} else if (curIndex % 8 == 7) {
			missionTurnDeng2.setVisible(true);
		}
		// 4° per frame, giving a full turn every 90 frames.
		missionTurnPan.setRotation(curIndex % 90 * 4);
		checkTiliTime();
		// Counting down from 65: frames 65–56 slide the warning in from x 800 by 62 px per frame
		// (56 gives 242). Frames 55–11 hold it at 180 while pulsing. Frames 10–1 slide it out
		// leftward (1 gives -378). Frame 0 hides it, and at -1 the block stops running.
		if (tiliNoMoreTime >= 0) {
			if (tiliNoMoreTime > 55)// 移动时间
				tiliNoMore.setPositionAnchor(800
						- (tiliNoMoreTime_Max - tiliNoMoreTime) * 62, 160);
			else if (tiliNoMoreTime > 10) {// 停顿时间
				tiliNoMore.setPositionAnchor(180, 160);
				// tiliNoMoreTime/3%5 cycles 0–4, so the scale pulses from 1.0 to 1.4 while the
				// alpha falls from 1.0 to 0.6.
				tiliNoMore.setScale(1 + tiliNoMoreTime / 3 % 5 / 10f);
				tiliNoMore.setAlpha(1 - tiliNoMoreTime / 3 % 5 / 10f);
			}

			else if (tiliNoMoreTime > 0) {
				tiliNoMore
						.setPositionAnchor(180 - (10 - tiliNoMoreTime) * 62, 160);
			} else if (tiliNoMoreTime == 0) {
				tiliNoMore.setVisible(false);
			}
			tiliNoMoreTime--;
		}
		index++;
		curIndex++;

		
	}

	/**
	 * Removes the four groups this screen built, resets the counters, and then empties every
	 * GameStage layer.
	 */
	public void dispose() {

		GameStage.removeActor(groupCenter);

		GameStage.removeActor( groupRecharge);

		GameStage.removeActor(gUp);

		GameStage.removeActor(gDown);
		achieveNum = 0;
		curIndex = 0;
		GameStage.clearAllLayers();

	}

	/**
	 * Same as dispose but without clearing the layers, so actors on other layers stay on stage.
	 */
	public void dispose1() {

		GameStage.removeActor(groupCenter);

		GameStage.removeActor(groupRecharge);

		GameStage.removeActor(gUp);

		GameStage.removeActor(gDown);
		achieveNum = 0;
		curIndex = 0;

	}

	/**
	 * Returns the digit count minus one for values of 1 or more: 9 gives 0, 29 gives 1 and 999
	 * gives 2. Values below 10, including 0 and negatives, give 0.
	 */
	public int getWei(float a) {
		int t = 0;

		while (a >= 10) {
			a = a / 10;
			t++;
		}
		return t;
	}
	/**
	 * Each row is {x, y, width, height}, tested with half-open ranges. The scales kx and ky are 1,
	 * so the coordinates are used as given. It returns the first row containing the point, or -1
	 * if none does. For example (150,300) falls in {124,284,60,60}.
	 */
	public static final int getPoint(int pointPos[][], float x, float y) {
		float kx=1,ky=1;
		int point = -1;
		for (int i = 0; i < pointPos.length; i++) {
			if (x >= pointPos[i][0]*kx && x < pointPos[i][0]*kx + pointPos[i][2]*kx
					&& y >= pointPos[i][1]*ky && y < pointPos[i][1]*ky + pointPos[i][3]*ky) {
				point = i;
				return point;
			}
		}
		return point;
	}
}
