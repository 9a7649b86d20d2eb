/*
 * Builds a popup shop panel with four laojia choices (index 0 to 3), where the player buys locked
 * choices with diamonds, upgrades owned ones one level at a time and picks which one is deployed.
 * init creates every actor inside one Group and wires the touch listeners. Each run call then
 * steps the group's scale animation, refreshes the shared widgets for chooseNum through
 * setBtnVisible and calls ctrol for tile picking and particle timing. Levels live in four static
 * fields (-1 not owned, 0..10 owned) that index 11-entry tables of HP, skill value and prices.
 * Spending updates GameEngine.gameDiamond, Achieve.takeDiamond and Liveness.livenessNum, and each
 * listener ends with MyGameCanvas.me.save().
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
import com.kbz.Particle.GameParticleGroup;

/**
 * Per-panel actors are instance fields, while the owned levels, the deployed choice and the step
 * counter are static, so they are shared by every instance of the panel.
 */
public class ShopLaojia implements GameConstant{
	
	public static GameEngine engine = new GameEngine();
	/**
	 * Level of choice 0 starts at 0, so it is owned from the start; the other three start at -1
	 * (not owned). shengji caps each level at 10, and each level is the column into the 11-entry
	 * tables below.
	 */
	public static int laojiaLv_m卖萌 = 0;
	public static int laojiaLv_x眩晕 = -1;
	public static int laojiaLv_q强壮 = -1;
	public static int laojiaLv_w无敌 = -1;
	/**
	 * HP per choice (row 0..3) and level (column 0..10); for example, choice 3 at level 4 gives
	 * 90. It is written to GameEngine.laojiaHP_Max on upgrade and on deploy.
	 */
	public static int[][]laojiaLvShuXingNum_HP = new int[][]{{20,26,32,38,44,50,56,62,68,74,80},
			{30,37,44,51,58,65,72,79,86,93,100},{30,37,44,51,58,65,72,79,86,93,100},{50,60,70,80,90,100,110,120,130,140,150}};;
	/**
	 * Skill value shown in laojiaLvShuXing; row 0 is all zeros, and setBtnVisible hides that row
	 * of the panel for choice 0.
	 */
	public static int[][]laojiaLvShuXingNum_JN = new int[][]{{0,0,0,0,0,0,0,0,0,0,0},{3,4,5,6,7,8,9,10,11,12,13},{5,7,9,11,13,15,17,19,21,23,25},{3,4,5,6,7,8,9,10,11,12,13}};;
	/**
	 * Diamond cost of the next upgrade in mode 0; the column is the current level, and column 10
	 * holds 0 because level 10 takes no further upgrade.
	 */
	public static int[][]laojiaLvPrice = new int[][]{{1,2,4,8,10,16,32,64,128,256,0},{3,6,9,12,24,48,96,192,384,768,0},
			{3,6,9,12,24,48,96,192,384,768,0},{5,10,15,20,40,80,160,320,640,1280,0}};
	/**
	 * Payment mode set by the two laojiaAdd22 rows: 0 pays laojiaLvPrice in diamonds, 1 pays
	 * vouchersDia diamonds plus vouchersVou vouchers.
	 */
	int shengjiUP = 0;
	ActorImage[] yijianshengji = new ActorImage[4];
	/**
	 * Deployed choice, 0..3; it places chuzhanTiao at x = 202+148*laojiaChuZhan.
	 */
	public static int laojiaChuZhan = 0;
	/**
	 * Price to buy choices 1..3 (250, 300, 600 diamonds); the buy listener has no case for choice
	 * 0, so entry 0 is only ever shown, never charged.
	 */
	int[] cost = {0,250,300,600};
	/**
	 * Mode 1 costs per level, laid out like laojiaLvPrice; for example, choice 1 at level 0 needs
	 * 2 diamonds plus 100 vouchers.
	 */
	int[][]vouchersDia = {{0,1,2,4,5,8,16,32,64,128,0},{2,3,5,6,12,24,48,96,192,384,0},{2,3,5,6,12,24,48,96,192,384,0},{3,5,8,10,20,40,80,160,320,640,0}}; 
	int[][]vouchersVou = {{100,100,200,400,500,800,1600,3200,6400,12800,0},{100,300,400,600,1200,2400,4800,9600,19200,38400,0},{100,300,400,600,1200,2400,4800,9600,19200,38400,0},{200,500,700,1000,2000,4000,8000,16000,32000,64000,0}}; 
	/**
	 * Static step counter advanced by run; it drives the open and close scale steps and the
	 * 80-step particle cycle, and both dispose methods reset it to 0.
	 */
	public static int index = 0;
	/**
	 * Selected choice 0..3 and the row used in every table; it starts at 0 and changes only
	 * through a tile hit in ctrol.
	 */
	public int chooseNum;
	/**
	 * When true, run plays the shrink steps instead of the grow steps and switches state at index
	 * 5.
	 */
	public static boolean isBack = false;
	/**
	 * Steps since the selection last changed; 0 triggers the refresh block in ctrol, and every
	 * multiple of 120 restarts particle 4.
	 */
	public int curIndex;
	ActorImage MAX;
	
	
	/**
	 * Effect ids for the six particle groups, paired by index with shopJNParticalPos.
	 */
	public int[] shopJnPartical = new int[]{69,61,65,66,62,61};
	public int[][]shopJNParticalPos = new int[][]{{630,340},{178,332},{185,280},{200,280},{100,370},{637,307}};
	public GameParticleGroup[] shopJnGamePar;
	
	/**
	 * One animated figure per choice; only the figure for chooseNum is visible and moved.
	 */
	ShopJnSpine[] luoboSpine = new ShopJnSpine[4];
	float[] spineScale = new float[]{1.5f,1.4f,0.8f,0.8f};
	int[] motionName = new int[]{23,24,25,26};
	
	/**
	 * Six images per choice, with slot s of choice i at i*6+s (choice 2 uses 12..17). Slots 0..3
	 * are panel art shown only for the selected choice; slots 4 and 5 sit on the choice's tile and
	 * show the owned or the not-owned look.
	 */
	ActorImage[] luobo = new ActorImage[4*6];
	int[][]luoboActor = new int[][]{{356,353,354,355,352,352},{362,359,360,361,358,363},{368,365,366,367,364,369},{374,371,372,373,370,375}};
	/**
	 * Tile hit boxes as x, y, width, height, one per choice and 148 px apart; getPoint tests them,
	 * and their x values match the tile images in shopJnKuai.
	 */
	public int[][]postion = new int[][]{{100,373,148,79},{248,373,148,79},{396,373,148,79},{544,373,148,79}};
	
	Group group;
	ActorImage shopBj;
	ActorImage shopBtn2;
	ActorImage shopBtn2Zi;
	ActorImage shopDeng;
	ActorImage laojiaAdd01;
	ActorImage laojiaAdd22_1;
	ActorImage laojiaAdd22_2;
	ActorImage laojiaAdd25;
	ActorImage laojiaAdd26_1;
	ActorImage laojiaAdd26_2;
	ActorImage laojiaAdd06;
	ActorImage chuzhanKuang;
	ActorImage laojiaAdd27;
	ActorImage shopBtnBuy;
	ActorImage shopBuyName;
	ActorImage shopLine1;
	ActorImage shopLine2;
	ActorImage shopTiao1;
	ActorClipImage shopTiao2;
	ActorImage shopTiao3;
	ActorClipImage shopTiao4;
	ActorImage shopXue;
	ActorImage shopXueZi;
	ActorImage shopMengban;
	ActorImage shopJnKuai[];
	ActorImage chuzhanWait;
	ActorImage chuzhanTiao;
	ActorImage chuzhanChu;
	ActorNum price;
	ActorNum vouchers1;
	ActorNum vouchers2;
	ActorImage shopMaxLv;
	ActorImage shopLv;
	ActorImage shopName;
	ActorNum laojiaLv;
	ActorNum laojiaLvShuXing;
	ActorNum shopXueNum;
	ActorNum shopBuyCost;
	
	/**
	 * Must run before run or ctrol, which use the actors built here. The creation order matters,
	 * because setBtnVisible, called inside the luobo loop, reads widgets created before that loop.
	 */
	public void init(){
		group = new Group();
		// Created outside group, so the group's scale animation leaves it alone; both dispose
		// methods remove it separately.
		shopMengban = new ActorImage(IMG_MENGBAN,400,240,10,false,HCENTER_VCENTER,GameLayer.top);
		shopBj = new ActorImage(IMG_SHOPJNBJ,400,257,10,false,HCENTER_VCENTER,GameLayer.top,group);
		shopName = new ActorImage(IMG_LAOJIASHOPNAME,296,67,10,false,TOP_LEFT,GameLayer.top,group);
		shopMaxLv = new ActorImage(IMG_LAOJIASHOPMAXLV,510,154,10,false,TOP_LEFT,GameLayer.top,group);
		shopLv = new ActorImage(IMG_SHOPJNLV,454,154,10,false,TOP_LEFT,GameLayer.top,group);
		shopDeng = new ActorImage(IMG_SHOPJNDENG,38,70,100,false,TOP_LEFT,GameLayer.top,group);
		laojiaAdd01 = new ActorImage(IMG_ADD01,529,243,10,false,TOP_LEFT,GameLayer.top,group);
		laojiaAdd22_1 = new ActorImage(IMG_ADD22,540,257,10,false,TOP_LEFT,GameLayer.top,group);
		// Touching the first row sets shengjiUP to 0 and moves the laojiaAdd25 marker onto it. The
		// marker is scaled along with the row only when its y already equals that row's y.
		laojiaAdd22_1.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				laojiaAdd22_1.setScale(1.05f);
				if(laojiaAdd25.getY() == 257){
					laojiaAdd25.setScale(1.05f);
				}
				return true;
			}
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				laojiaAdd22_1.setScale(1.0f);
				if(laojiaAdd25.getY() == 257){
					laojiaAdd25.setScale(1.0f);
				}
				laojiaAdd25.setPositionAnchor(540, 257);
				shengjiUP = 0;
			}
		});
		laojiaAdd22_2 = new ActorImage(IMG_ADD22,540,291,10,false,TOP_LEFT,GameLayer.top,group);
		// Same behaviour as the first row, for y 291 and mode 1.
		laojiaAdd22_2.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				laojiaAdd22_2.setScale(1.05f);
				if(laojiaAdd25.getY() == 291){
					laojiaAdd25.setScale(1.05f);
				}
				return true;
			}
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				laojiaAdd22_2.setScale(1.0f);
				if(laojiaAdd25.getY() == 291){
					laojiaAdd25.setScale(1.0f);
				}
				laojiaAdd25.setPositionAnchor(540, 291);
				shengjiUP = 1;
			}
		});
		// Created after the row listeners, which only use it when touched. Its start y follows
		// shengjiUP: 257 for mode 0, 291 for mode 1. Touch is disabled so touches reach the row
		// underneath.
		laojiaAdd25 = new ActorImage(IMG_ADD25,540,shengjiUP == 0?257:291,10,false,TOP_LEFT,GameLayer.top,group);
		laojiaAdd25.setTouchable(Touchable.disabled);
		laojiaAdd26_1 = new ActorImage(IMG_ADD26,571,257,10,false,TOP_LEFT,GameLayer.top,group);
		laojiaAdd26_2 = new ActorImage(IMG_ADD26,571,290,10,false,TOP_LEFT,GameLayer.top,group);
		laojiaAdd06 = new ActorImage(IMG_WINVOUCHERS,619,286,10,false,TOP_LEFT,GameLayer.top,group);
		laojiaAdd06.setScale(0.7f);
		// vouchers1 and vouchers2 show the mode 1 diamond and voucher costs, and price shows the
		// mode 0 cost; setBtnVisible fills all three.
		vouchers1 = new ActorNum(21,103,NUMBER_LEFT,598,295,group);
		vouchers1.setTouchable(Touchable.disabled);
		vouchers2 = new ActorNum(21,103,NUMBER_LEFT,676,295,group);
		vouchers2.setTouchable(Touchable.disabled);
		laojiaAdd27 = new ActorImage(IMG_ADD27,566,309,10,false,TOP_LEFT,GameLayer.top,group);
		price = new ActorNum(21,100,NUMBER_LEFT,598,262,group);
		price.setTouchable(Touchable.disabled);
		// MAX takes the place of the cost numbers once the selected choice reaches level 10, as
		// set in setBtnVisible.
		MAX = new ActorImage(IMG_SHOPJNMAX,602,299,group);
		MAX.setTouchable(Touchable.disabled);
		MAX.setVisible(false);
		laojiaAdd27.addListener(new InputListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				MyGameCanvas.me.soundPlay(3);
				laojiaAdd27.setScale(1.1f);
				return true;
			}
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				laojiaAdd27.setScale(1.0f);
				// The upgrade is skipped only when Achieve.achieveResult[38][1] is 0 and
				// mission.teachSetup is 19; save runs either way.
				if(Achieve.achieveResult[38][1] != 0 || MyGameCanvas.mission.teachSetup != 19){
					// Passes the selected choice's current level. checkYiJianManJi hides this
					// button at level -1 or 10, and daculateLiveness needs a level in 0..10.
					switch (chooseNum) {
					case 0:
						daculateLiveness(0,laojiaLv_m卖萌);
						break;
					case 1:
						daculateLiveness(1,laojiaLv_x眩晕);
						break;
					case 2:
						daculateLiveness(2,laojiaLv_q强壮);
						break;
					case 3:
						daculateLiveness(3,laojiaLv_w无敌);
						break;
					}
				}
				MyGameCanvas.me.save();
			}
		});
		shopBtn2 = new ActorImage(IMG_LAOJIASHOPBTNUP,102,300,10,false,TOP_LEFT,GameLayer.top,group);
		shopBtn2Zi = new ActorImage(IMG_LAOJIASHOPBTNZI,139,316,10,false,TOP_LEFT,GameLayer.top,group);
		// Only the label for chooseNum starts visible; ctrol and checkYiJianManJi keep it in step
		// with the selection.
		for(int i =0; i < yijianshengji.length; i++){
			yijianshengji[i] = new ActorImage(i+320, 102, 300, group);
			yijianshengji[i].setTouchable(Touchable.disabled);
			if(i == chooseNum){
				yijianshengji[i].setVisible(true);
			}else{
				yijianshengji[i].setVisible(false);
			}
			
		}
		shopBtn2Zi.setTouchable(Touchable.disabled);
		shopBtn2.addListener(new InputListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				shopBtn2.setScale(1.1f);
				MyGameCanvas.me.soundPlay(2);
				return true;
			}
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				shopBtn2.setScale(1.0f);
				// With MyGameCanvas.isGift set, sends code 6 to 9 for the selected choice unless
				// it is at level 10; otherwise sends code 10 for any choice.
				if(MyGameCanvas.isGift)
				{
					switch (chooseNum) {
					case 0:
						if(laojiaLv_m卖萌<10)
						{
							GameMain.myMessage.sendSMS(6);
						}
						break;
					case 1:
						if(laojiaLv_x眩晕<10)
						{
							GameMain.myMessage.sendSMS(7);
						}	
						break;
					case 2:
						if(laojiaLv_q强壮<10)
						{
							GameMain.myMessage.sendSMS(8);
						}	
						break;
					case 3:
						if(laojiaLv_w无敌<10)
						{
							GameMain.myMessage.sendSMS(9);
						}	
						break;
					}
				}else
				{
					GameMain.myMessage.sendSMS(10);
				}
				MyGameCanvas.me.save();
			}
		});
		//一键升级结束
		shopLine1 = new ActorImage(IMG_LAOJIASHOPLINE1,308,196,10,false,TOP_LEFT,GameLayer.top,group);
		shopLine2 = new ActorImage(IMG_LAOJIASHOPLINE2,308,186,10,false,TOP_LEFT,GameLayer.top,group);
		shopTiao1 = new ActorImage(IMG_SHOPJNTIAO1,346,274,100,false,TOP_LEFT,GameLayer.top,group);
		// The clip width sets how much of the level bar shows; setBtnVisible later uses 18.2 px
		// per level, so 91 here equals level 5.
		shopTiao2 = new ActorClipImage(IMG_LAOJIASHOPTIAO,346,274,group);
		shopTiao2.setClip(0, 0, 91, 19);
		shopTiao3 = new ActorImage(IMG_SHOPJNTIAO1,346,325,100,false,TOP_LEFT,GameLayer.top,group);
		shopTiao4 = new ActorClipImage(IMG_LAOJIASHOPTIAO,346,325,group);
		shopTiao4.setClip(0, 0, 91, 19);
		shopXue = new ActorImage(IMG_LUOBO1XUE,301,246,100,false,TOP_LEFT,GameLayer.top,group);
		shopXueZi = new ActorImage(IMG_LAOJIASHOPXUEZI,357,244,100,false,TOP_LEFT,GameLayer.top,group);
		shopXueNum = new ActorNum(20,100,NUMBER_LEFT,407,248,group);
		laojiaLvShuXing = new ActorNum(20,100,NUMBER_LEFT,441,303,group);
		// Slots 0..3 are the four tile backs at the postion x values, and slots 4..7 are the
		// highlight for each tile, hidden except 4+chooseNum. Slots 2, 3, 6 and 7 are mirrored
		// with scaleX -1.
		shopJnKuai = new ActorImage[8];
		for(int i = 0; i < 2 ; i++){
			shopJnKuai[0+4*i] = new ActorImage(389+i*2, 100, 375, 100, false, TOP_LEFT, GameLayer.top,group);
			shopJnKuai[3+4*i] = new ActorImage(389+i*2, 544, 375, 100, false, TOP_LEFT, GameLayer.top,group);
			shopJnKuai[3+4*i].setScaleX(-1);
			shopJnKuai[1+4*i] = new ActorImage(390+i*2, 248, 375, 100, false, TOP_LEFT, GameLayer.top,group);
			shopJnKuai[2+4*i] = new ActorImage(390+i*2, 396, 375, 100, false, TOP_LEFT, GameLayer.top,group);
			shopJnKuai[2+4*i].setScaleX(-1);
		}
		shopJnKuai[4].setVisible(false);
		shopJnKuai[5].setVisible(false);
		shopJnKuai[6].setVisible(false);
		shopJnKuai[7].setVisible(false);
		shopJnKuai[0+chooseNum].setVisible(true);
		shopJnKuai[4+chooseNum].setVisible(true);
		
		
		// All groups except 4 are started once, then every group is stopped, so they stay idle
		// until ctrol's timed starts. Group 4 is then started under the selected tile at x =
		// chooseNum*148+100, which is 396 for choice 2.
		shopJnGamePar = new GameParticleGroup[6];
		for(int i =0; i < shopJnGamePar.length; i++){
			shopJnGamePar[i] = new GameParticleGroup(shopJnPartical[i]);
			if(i != 2 && i != 3 && i != 4){
				shopJnGamePar[i].start(shopJNParticalPos[i][0], shopJNParticalPos[i][1]);
			}
			if(i == 2 || i == 3){
				shopJnGamePar[i].start(shopJNParticalPos[i][0], shopJNParticalPos[i][1]);
			}
			group.addActor(shopJnGamePar[i]);
			shopJnGamePar[i].stop();
		}
		shopJnGamePar[4].start(chooseNum*148+100, 370);
		// Created before the luobo loop because setBtnVisible writes to it.
		laojiaLv = new ActorNum(22, laojiaLv_m卖萌, NUMBER_LEFT, 481, 159, group);
		laojiaLv.setScale(0.7f);
		// Builds each choice's six images, then applies that choice's state through setBtnVisible.
		// Choice 0 is always passed as owned; the others are owned when their level is not
		// negative. A negative level is passed as 0 so the table lookups stay in range. The last
		// pass leaves the shared widgets showing choice 3 until run applies chooseNum.
		for(int i =0; i < luobo.length/6; i++){
			luobo[0+i*6] = new ActorImage(luoboActor[i][0], 308, 130, 100, false, TOP_LEFT, GameLayer.top, group);
			luobo[1+i*6] = new ActorImage(luoboActor[i][1], 338, 209, 100, false, TOP_LEFT, GameLayer.top, group);
			luobo[2+i*6] = new ActorImage(luoboActor[i][2], 301, 303, 100, false, TOP_LEFT, GameLayer.top, group);
			luobo[3+i*6] = new ActorImage(luoboActor[i][3], 357, 298, 100, false, TOP_LEFT, GameLayer.top, group);
			luobo[4+i*6] = new ActorImage(luoboActor[i][4], 136+i*148, 378, 100, false, TOP_LEFT, GameLayer.top, group);
			luobo[5+i*6] = new ActorImage(luoboActor[i][5], 136+i*148, 378, 100, false, TOP_LEFT, GameLayer.top, group);
			
			switch (i) {
			case 0:
				setBtnVisible(true,0,laojiaLv_m卖萌);
				break;
			case 1:
				if(laojiaLv_x眩晕<0)
				{
					setBtnVisible(false,i,laojiaLv_x眩晕<0?0:laojiaLv_x眩晕);
				}
				else
				{	
					setBtnVisible(true,i,laojiaLv_x眩晕<0?0:laojiaLv_x眩晕);
				}
				
				break;
			case 2:
				if(laojiaLv_q强壮<0)
				{
				setBtnVisible(false,i,laojiaLv_q强壮<0?0:laojiaLv_q强壮);
				}else
				{
					setBtnVisible(true,i,laojiaLv_q强壮<0?0:laojiaLv_q强壮);
				}
				break;
			case 3:
				if(laojiaLv_w无敌<0)
				{
					setBtnVisible(false,i,laojiaLv_w无敌<0?0:laojiaLv_w无敌);
				}else
				{
					setBtnVisible(true,i,laojiaLv_w无敌<0?0:laojiaLv_w无敌);
				}
				break;
			}
			if(i != chooseNum){
				luobo[0+i*6].setVisible(false);
				luobo[1+i*6].setVisible(false);
				luobo[2+i*6].setVisible(false);
				luobo[3+i*6].setVisible(false);
			}
			
		}
		shopBtnBuy = new ActorImage(IMG_SHOPJNBUYANJIAN2,568,277,100,false,TOP_LEFT,GameLayer.top,group);
		shopBuyName = new ActorImage(IMG_WHATBUY,580,285,100,false,TOP_LEFT,GameLayer.top,group);
		shopBuyName.setTouchable(Touchable.disabled);
		shopBuyCost =new ActorNum(20, 100, NUMBER_LEFT, 612, 297, group);
		shopBuyCost.setTouchable(Touchable.disabled);
		shopBtnBuy.addListener(new InputListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				shopBtnBuy.setScale(1.1f);
				MyGameCanvas.me.soundPlay(1);
				return true;
			}
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Buys a locked choice 1..3; there is no case for choice 0. The button shows only
				// while the level is negative, so the ++ takes -1 to 0, owned at level 0. Particle
				// 5 is stopped whenever the level is -1, even if the purchase then fails.
				switch (chooseNum) {
				case 1:
					if(laojiaLv_x眩晕==-1 && shopJnGamePar[5] != null){
						shopJnGamePar[5].stop();
					}
					if(GameEngine.gameDiamond>=cost[1])
					{
						laojiaLv_x眩晕++;
						GameEngine.gameDiamond-=cost[1];
						Achieve.takeDiamond+=cost[1];
							// Liveness grows by cost/10*5, which is 125 for 250, 150 for 300 and
							// 300 for 600, capped at Liveness.livenessMax.
							Liveness.livenessNum+=(cost[1]/10*5);
							if(Liveness.livenessNum>=Liveness.livenessMax)
								{
								Liveness.livenessNum=Liveness.livenessMax;
								}			
					}else 
					{
						// A shortfall sends code 11 and calls gift.giftDiamond(false), the same
						// response as a failed upgrade.
						GameMain.myMessage.sendSMS(11);
						MyGameCanvas.me.gift.giftDiamond(false);
					}
					break;
				case 2:
					if(laojiaLv_q强壮==-1 && shopJnGamePar[5] != null){
						shopJnGamePar[5].stop();
					}
					if(GameEngine.gameDiamond>=cost[2])
					{
						laojiaLv_q强壮++;
						GameEngine.gameDiamond-=cost[2];
						Achieve.takeDiamond+=cost[2];
							Liveness.livenessNum+=(cost[2]/10*5);
							if(Liveness.livenessNum>=Liveness.livenessMax)
								{
								Liveness.livenessNum=Liveness.livenessMax;
								}			
					}else 
					{
						GameMain.myMessage.sendSMS(11);
						MyGameCanvas.me.gift.giftDiamond(false);
					}
					break;
				case 3:
					if(laojiaLv_w无敌==-1 && shopJnGamePar[5] != null){
						shopJnGamePar[5].stop();
					}
					if(GameEngine.gameDiamond>=cost[3])
					{
						laojiaLv_w无敌++;
						GameEngine.gameDiamond-=cost[3];
						Achieve.takeDiamond+=cost[3];
							Liveness.livenessNum+=(cost[3]/10*5);
							if(Liveness.livenessNum>=Liveness.livenessMax)
								{
								Liveness.livenessNum=Liveness.livenessMax;
								}			
					}else 
					{
						GameMain.myMessage.sendSMS(11);
						MyGameCanvas.me.gift.giftDiamond(false);
					}
					break;
				}
				MyGameCanvas.me.save();
				shopBtnBuy.setScale(1.0f);
			}
		});
		for(int i = 0; i < luoboSpine.length; i++){
			// All four figures share the position (181,250) and differ in motion and scale.
			luoboSpine[i] = new ShopJnSpine(motionName[i],181.0f,250.0f,101,GameLayer.top,spineScale[i],motion_luobo,(byte) 121,0);
			group.addActor(luoboSpine[i]);
			if(i != chooseNum){
				luoboSpine[i].setVisible(false);
			}
		}
		chuzhanKuang = new ActorImage(IMG_LAOJIASHOPCHUZHANKUANG,220,133,group);
		chuzhanKuang.addListener(new InputListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				chuzhanKuang.setScale(1.1f);
				return true;
			}
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				chuzhanKuang.setScale(1.0f);
				// Deploys the selected choice only when it is owned; choice 0 is accepted with no
				// level check. On success it sets GameEngine.laojiaHP_Max from the HP table at the
				// current level, stores laojiaChuZhan and moves the marker to x =
				// 202+148*chooseNum, which is 498 for choice 2.
				boolean isOK = false;
				switch (chooseNum) {
				case 0:
					isOK = true;
					GameEngine.laojiaHP_Max = laojiaLvShuXingNum_HP[chooseNum][laojiaLv_m卖萌];
					break;
				case 1:
					if(laojiaLv_x眩晕 >= 0){
						isOK = true;
						GameEngine.laojiaHP_Max = laojiaLvShuXingNum_HP[chooseNum][laojiaLv_x眩晕];
					}
					break;
				case 2:
					if(laojiaLv_q强壮 >= 0){
						isOK = true;
						GameEngine.laojiaHP_Max = laojiaLvShuXingNum_HP[chooseNum][laojiaLv_q强壮];
					} 
					break;
				case 3:
					if(laojiaLv_w无敌 >= 0){
						isOK = true;
						GameEngine.laojiaHP_Max = laojiaLvShuXingNum_HP[chooseNum][laojiaLv_w无敌];
					}
					break;
				}
				if(isOK){
					laojiaChuZhan = chooseNum;
					chuzhanTiao.setPosition(202+chooseNum*148, 372);
					chuzhanChu.setVisible(true);
					chuzhanWait.setVisible(false);
				}
				MyGameCanvas.me.save();
			}
		});
		// The deploy listener above uses these three actors, and they exist before any touch can
		// arrive.
		chuzhanChu = new ActorImage(IMG_LAOJIASHOPCHUZHANCHU,235,141,group);
		chuzhanWait = new ActorImage(IMG_LAOJIASHOPCHUZHANWAIT,235,141,group);
		// The marker starts under the deployed tile, which may differ from the selected one.
		chuzhanTiao = new ActorImage(IMG_LAOJIASHOPCHUZHANTIAO,202+laojiaChuZhan*148,372,group);
		chuzhanChu.setTouchable(Touchable.disabled);
		chuzhanWait.setTouchable(Touchable.disabled);
		chuzhanTiao.setTouchable(Touchable.disabled);
		chuzhanChu.setVisible(false);
		chuzhanWait.setVisible(false);
		if(laojiaChuZhan == chooseNum){
			chuzhanChu.setVisible(true);
		}else{
			chuzhanWait.setVisible(true);
		}
		GameStage.addActorByLayIndex(group, 100,GameLayer.top);
		// Scaling about (400,240) from 0.5 gives the grow-in that run plays from index 0.
		group.setOrigin(400, 240);
		group.setScale(0.5f);
		// Needs laojiaAdd27, shopBtn2 and yijianshengji, all created above.
		checkYiJianManJi();
	}
	/**
	 * Pays for and applies one upgrade of choice num from level jnLv, using the mode in shengjiUP.
	 * jnLv must be 0..10; every cost table has an entry at 10 (value 0), so the lookups run before
	 * the jnLv < 10 test without leaving the array. At level 10 nothing happens. Any other
	 * shortfall in either mode sends code 11 and calls gift.giftDiamond(false).
	 */
	public void daculateLiveness(int num,int jnLv)
	{		
		if(shengjiUP == 0 && GameEngine.gameDiamond>=laojiaLvPrice[num][jnLv] && jnLv < 10)
		{
			GameEngine.gameDiamond-=laojiaLvPrice[num][jnLv];
			Achieve.takeDiamond+=laojiaLvPrice[num][jnLv];
			// With integer division, a price of 40 adds 40/10*5+5 = 25 and a price of 8 adds 0+5 =
			// 5; the total is then capped at livenessMax.
			Liveness.livenessNum+=(laojiaLvPrice[num][jnLv]/10*5+5);
			if(Liveness.livenessNum>=Liveness.livenessMax)
			{
				Liveness.livenessNum=Liveness.livenessMax;
			}			
			shengji(num);
		}else if(shengjiUP == 1 && GameEngine.gameDiamond>=vouchersDia[num][jnLv] && MyGameCanvas.me.vouchers>=vouchersVou[num][jnLv] && jnLv < 10)
		{
			// Mode 1 takes both currencies, but only the diamond part counts toward takeDiamond
			// and liveness. For example, choice 3 at level 4 costs 20 diamonds and 2000 vouchers
			// and adds 15 liveness.
			GameEngine.gameDiamond-=vouchersDia[num][jnLv];
			MyGameCanvas.me.vouchers-=vouchersVou[num][jnLv];
			Achieve.takeDiamond+=vouchersDia[num][jnLv];
			Liveness.livenessNum+=(vouchersDia[num][jnLv]/10*5+5);
			if(Liveness.livenessNum>=Liveness.livenessMax)
			{
				Liveness.livenessNum=Liveness.livenessMax;
			}			
			shengji(num);
		}
		else if(jnLv<10)//如果技能没有全部升级完
		{
			GameMain.myMessage.sendSMS(11);
			MyGameCanvas.me.gift.giftDiamond(false);
			
		}
	}
	/**
	 * Raises choice num by one level, capped at 10, and sets GameEngine.laojiaHP_Max for the new
	 * level. The row read is chooseNum, which equals num for the call that comes through the
	 * laojiaAdd27 listener.
	 */
	public void shengji(int num)
	{
		switch(num)
		{
		case 0:
			laojiaLv_m卖萌++;
			if(laojiaLv_m卖萌>=10)
			{
				laojiaLv_m卖萌 = 10;
			}
			GameEngine.laojiaHP_Max = laojiaLvShuXingNum_HP[chooseNum][laojiaLv_m卖萌];
			break;
		case 1:
			laojiaLv_x眩晕++;
			if(laojiaLv_x眩晕>=10)
			{
				laojiaLv_x眩晕 = 10;
			}
			GameEngine.laojiaHP_Max = laojiaLvShuXingNum_HP[chooseNum][laojiaLv_x眩晕];
			break;
		case 2:
			laojiaLv_q强壮++;
			if(laojiaLv_q强壮>=10)
			{
				laojiaLv_q强壮 = 10;
			}
			GameEngine.laojiaHP_Max = laojiaLvShuXingNum_HP[chooseNum][laojiaLv_q强壮];
			break;
		case 3:
			laojiaLv_w无敌++;
			if(laojiaLv_w无敌>=10)
			{
				laojiaLv_w无敌 = 10;
			}	
			GameEngine.laojiaHP_Max = laojiaLvShuXingNum_HP[chooseNum][laojiaLv_w无敌];
			
			break;
		}
	}
	
	/**
	 * Handles tile selection and the timed visuals for one step; run calls it after setBtnVisible
	 * and before advancing index and curIndex.
	 */
	public void ctrol(){
		// Maps the raw pointer position into the SCREEN_WIDTH by SCREEN_HEIGHT space that postion
		// uses, by the ratio to GameMain.sceenWidth and sceenHeight.
		float toucnX = Gdx.input.getX()*SCREEN_WIDTH/GameMain.sceenWidth;
		float toucnY = Gdx.input.getY()*SCREEN_HEIGHT/GameMain.sceenHeight;
		if(Gdx.input.justTouched()){
			// Tile picking is off while Achieve.achieveResult[38][1] is 0 and while the gift panel
			// is open. A hit on the tile that is already selected only plays the sound.
			if(Achieve.achieveResult[38][1] != 0){
				int touchP = getPoint(postion, toucnX, toucnY);
				if(touchP != -1 && !MyGameCanvas.me.gift.isOpenGift){
					MyGameCanvas.me.soundPlay(17);
					if(chooseNum != touchP){
						chooseNum = touchP;
						// Resetting curIndex makes the refresh block below run during this same
						// call.
						curIndex = 0;
					}
				}
			}
		}
		// Runs on the first step after init or dispose and after each selection change. It shows
		// the selected choice's art, highlight, figure and deploy state, hides those of the other
		// choices and re-applies checkYiJianManJi.
		if(curIndex == 0){
			for(int i = 0; i < 4; i++){
				if(i == chooseNum){
					if(laojiaChuZhan == chooseNum){
						chuzhanChu.setVisible(true);
						chuzhanWait.setVisible(false);
					}else{
						chuzhanChu.setVisible(false);
						chuzhanWait.setVisible(true);
					}
					shopJnKuai[i+4].setVisible(true);
					luoboSpine[i].setVisible(true);
					// For an unowned choice, particles 0 and 1 (started below for owned choices
					// under level 10) are stopped. For an owned choice, particle 5 (started below
					// for unowned ones) is stopped.
					switch (chooseNum) {
					case 0:
						if(shopJnGamePar[5] != null){
							shopJnGamePar[5].stop();
						}
						break;
					case 1:
						if(laojiaLv_x眩晕 < 0){
							if(shopJnGamePar[0] != null){
								shopJnGamePar[0].stop();
								shopJnGamePar[1].stop();
							}
						}else{
							if(shopJnGamePar[5] != null){
								shopJnGamePar[5].stop();
							}
						}
						break;
					case 2:
						if(laojiaLv_q强壮 < 0){
							if(shopJnGamePar[0] != null){
								shopJnGamePar[0].stop();
								shopJnGamePar[1].stop();
							}
						}
						else{
							if(shopJnGamePar[5] != null){
								shopJnGamePar[5].stop();
							}
						}
						break;
					case 3:
						if(laojiaLv_w无敌 < 0){
							if(shopJnGamePar[0] != null){
								shopJnGamePar[0].stop();
								shopJnGamePar[1].stop();
							}
						}else{
							if(shopJnGamePar[5] != null){
								shopJnGamePar[5].stop();
							}
						}
						break;
					}
					luobo[0+chooseNum*6].setVisible(true);
					luobo[1+chooseNum*6].setVisible(true);
					luobo[2+chooseNum*6].setVisible(true);
					luobo[3+chooseNum*6].setVisible(true);
					checkYiJianManJi();
				}else{
					yijianshengji[i].setVisible(false);
					luoboSpine[i].setVisible(false);
					shopJnKuai[i+4].setVisible(false);
					// Stopped for each non-selected tile, then restarted under the selected tile
					// at the end of this call, since curIndex is 0 and 0 % 120 is 0.
					shopJnGamePar[4].stop();
					luobo[0+i*6].setVisible(false);
					luobo[1+i*6].setVisible(false);
					luobo[2+i*6].setVisible(false);
					luobo[3+i*6].setVisible(false);
				}
			}
		}
		// Every 80 steps this starts particles 0 and 1 for an owned choice below level 10,
		// particle 5 for an unowned one, and particle 2 in every case.
		if(index % 80 == 0){
			switch (chooseNum) {
			case 0:
				if(laojiaLv_m卖萌 != 10 && laojiaLv_m卖萌 != -1){
					shopJnGamePar[0].start(shopJNParticalPos[0][0], shopJNParticalPos[0][1]);
					shopJnGamePar[1].start(shopJNParticalPos[1][0], shopJNParticalPos[1][1]);
				}
				break;
			case 1:
				if(laojiaLv_x眩晕 < 0){
					shopJnGamePar[5].start(shopJNParticalPos[5][0], shopJNParticalPos[5][1]);
				}else{
					if(laojiaLv_x眩晕 != 10 && laojiaLv_x眩晕 != -1){
						shopJnGamePar[0].start(shopJNParticalPos[0][0], shopJNParticalPos[0][1]);
						shopJnGamePar[1].start(shopJNParticalPos[1][0], shopJNParticalPos[1][1]);
					}
				}
				break;
			case 2:
				if(laojiaLv_q强壮 < 0){
					shopJnGamePar[5].start(shopJNParticalPos[5][0], shopJNParticalPos[5][1]);
				}else{
					if(laojiaLv_q强壮 != 10 && laojiaLv_q强壮 != -1){
						shopJnGamePar[0].start(shopJNParticalPos[0][0], shopJNParticalPos[0][1]);
						shopJnGamePar[1].start(shopJNParticalPos[1][0], shopJNParticalPos[1][1]);
					}
				}
				break;
			case 3:
				if(laojiaLv_w无敌 < 0){
					shopJnGamePar[5].start(shopJNParticalPos[5][0], shopJNParticalPos[5][1]);
				}else{
					if(laojiaLv_w无敌 != 10 && laojiaLv_w无敌 != -1){
						shopJnGamePar[0].start(shopJNParticalPos[0][0], shopJNParticalPos[0][1]);
						shopJnGamePar[1].start(shopJNParticalPos[1][0], shopJNParticalPos[1][1]);
					}
				}
				break;
			}
			shopJnGamePar[2].start(shopJNParticalPos[2][0], shopJNParticalPos[2][1]);
		}
		if(index % 80 == 50){
			// Fires 50 steps into each 80-step cycle, shifted by choice: choice 1 moves it down
			// 10, choice 2 left 10, choice 3 left 15. For example, choice 3 starts it at
			// (185,280).
			shopJnGamePar[3].start(shopJNParticalPos[3][0]+(chooseNum==1?0:(chooseNum==2?-10:(chooseNum==3?-15:0))), shopJNParticalPos[3][1]+(chooseNum==1?10:0));
		}
		// Restarts particle 4 under the selected tile every 120 steps, counted from the last
		// selection change.
		if(curIndex % 120 == 0){
			shopJnGamePar[4].start(chooseNum*148+100, 370);
		}
	}
	/**
	 * Shows the upgrade button, shopBtn2 with its text and the label for chooseNum only while the
	 * selected level is 0..9. At -1 or 10 it hides them and stops particles 0 and 1. It only
	 * touches the selected label, so ctrol hides the others.
	 */
	public void checkYiJianManJi(){
		switch (chooseNum) {
		case 0:
			if(laojiaLv_m卖萌 != 10 && laojiaLv_m卖萌 != -1){
				laojiaAdd27.setVisible(true);
				shopBtn2.setVisible(true);
				shopBtn2Zi.setVisible(true);
				yijianshengji[0].setVisible(true);
			}else{
				laojiaAdd27.setVisible(false);
				shopBtn2.setVisible(false);
				shopBtn2Zi.setVisible(false);
				yijianshengji[0].setVisible(false);
				shopJnGamePar[0].stop();
				shopJnGamePar[1].stop();
			}
			break;
		case 1:
			if(laojiaLv_x眩晕 != 10 && laojiaLv_x眩晕 != -1){
				laojiaAdd27.setVisible(true);
				shopBtn2.setVisible(true);
				shopBtn2Zi.setVisible(true);
				yijianshengji[1].setVisible(true);
			}else{
				laojiaAdd27.setVisible(false);
				shopBtn2.setVisible(false);
				shopBtn2Zi.setVisible(false);
				yijianshengji[1].setVisible(false);
				shopJnGamePar[0].stop();
				shopJnGamePar[1].stop();
			}
			break;
		case 2:
			if(laojiaLv_q强壮 != 10 && laojiaLv_q强壮 != -1){
				laojiaAdd27.setVisible(true);
				shopBtn2.setVisible(true);
				shopBtn2Zi.setVisible(true);
				yijianshengji[2].setVisible(true);
			}else{
				laojiaAdd27.setVisible(false);
				shopBtn2.setVisible(false);
				shopBtn2Zi.setVisible(false);
				yijianshengji[2].setVisible(false);
				shopJnGamePar[0].stop();
				shopJnGamePar[1].stop();
			}
			break;
		case 3:
			if(laojiaLv_w无敌 != 10 && laojiaLv_w无敌 != -1){
				laojiaAdd27.setVisible(true);
				shopBtn2.setVisible(true);
				shopBtn2Zi.setVisible(true);
				yijianshengji[3].setVisible(true);
			}else{
				laojiaAdd27.setVisible(false);
				shopBtn2.setVisible(false);
				shopBtn2Zi.setVisible(false);
				yijianshengji[3].setVisible(false);
				shopJnGamePar[0].stop();
				shopJnGamePar[1].stop();
			}
			break;
		}
	}
	/**
	 * Returns the index of the first rectangle (x, y, width, height) that holds the point, or -1
	 * if none does. Edges are half-open, so x = 248 falls in rectangle 1, not 0. kx and ky stay at
	 * 1, so the rectangles are used as given.
	 */
	public static final int getPoint(int[][] pointPos, float x, float y) {
		float kx = 1, ky = 1;
		for (int i = 0; i < pointPos.length; i++) {
			if (x >= pointPos[i][0] * kx && x < pointPos[i][0] * kx + pointPos[i][2] * kx
					&& y >= pointPos[i][1] * ky && y < pointPos[i][1] * ky + pointPos[i][3] * ky) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * owned: show the upgrade controls, or the buy button when not owned. lvNum must be 0..10.
	 * It is also called from init before shopBtnBuy exists, hence the null check.
	 */
	public void setBtnVisible(boolean owned,int num,int lvNum)
	{
		// checkYiJianManJi runs after the owned flag is applied, so its level test can hide the
		// upgrade buttons again at level -1 or 10.
		if(laojiaAdd27 != null){
			laojiaAdd27.setVisible(owned);
			laojiaAdd01.setVisible(owned);
			laojiaAdd22_1.setVisible(owned);
			laojiaAdd22_2.setVisible(owned);
			laojiaAdd25.setVisible(owned);
			laojiaAdd26_1.setVisible(owned);
			laojiaAdd26_2.setVisible(owned);
			laojiaAdd06.setVisible(owned);
			checkYiJianManJi();
			price.setVisible(owned);
			vouchers1.setVisible(owned);
			vouchers2.setVisible(owned);
		}
		if(shopBtnBuy != null){
			shopBtnBuy.setVisible(!owned);
			shopBuyName.setVisible(!owned);
			shopBuyCost.setVisible(!owned);
			shopBuyCost.setNum(cost[num]);
		}
		// Below level 10 the three cost numbers show the price of the next step. At level 10 MAX
		// replaces them and the whole payment row is hidden.
		if(lvNum < 10){
			if(price != null){
				price.setNum(laojiaLvPrice[num][lvNum]);
				vouchers1.setNum(vouchersDia[num][lvNum]);
				vouchers2.setNum(vouchersVou[num][lvNum]);
			}
			MAX.setVisible(false);
		}else{
			MAX.setVisible(true);
			price.setVisible(false);
			vouchers1.setVisible(false);
			vouchers2.setVisible(false);
			laojiaAdd01.setVisible(false);
			laojiaAdd22_1.setVisible(false);
			laojiaAdd22_2.setVisible(false);
			laojiaAdd25.setVisible(false);
			laojiaAdd26_1.setVisible(false);
			laojiaAdd26_2.setVisible(false);
			laojiaAdd06.setVisible(false);
		}
		// Choice 0 has no skill value (its JN row is all zeros), so that row, its bar and art
		// slots 2 and 3 are hidden, and the HP row moves down 30 px. Other choices restore the
		// default layout.
		if(num == 0){
			luobo[2].setVisible(false);
			luobo[3].setVisible(false);
			shopTiao3.setVisible(false);
			shopTiao4.setVisible(false);
			laojiaLvShuXing.setVisible(false);
			shopTiao1.setPosition(346, 274+30);
			shopTiao2.setPosition(346, 274+30);
			shopXue.setPosition(301, 246+30);
			shopXueZi.setPosition(357, 244+30);
			shopXueNum.setPosition(407, 248+30);
		}else{
			shopTiao3.setVisible(true);
			shopTiao4.setVisible(true);
			laojiaLvShuXing.setVisible(true);
			shopTiao1.setPosition(346, 274);
			shopTiao2.setPosition(346, 274);
			shopXue.setPosition(301, 246);
			shopXueZi.setPosition(357, 244);
			shopXueNum.setPosition(407, 248);
		}
		laojiaLvShuXing.setNum(laojiaLvShuXingNum_JN[num][lvNum]);
		// Tile slot 4 shows when the choice is owned, slot 5 when it is not.
		luobo[4+num*6].setVisible(owned);
		luobo[5+num*6].setVisible(!owned);
		laojiaLv.setNum(lvNum);
		// Level 10 has two digits, so the number moves 4 px left.
		laojiaLv.setPosition(481-(lvNum==10?4:0), 159);
		shopXueNum.setNum(laojiaLvShuXingNum_HP[num][lvNum]);
		// Both bars use 18.2 px per level: level 5 shows 91 px and level 10 shows 182 px.
		shopTiao2.setClip(0, 0, 18.2f*lvNum, 19);
		shopTiao4.setClip(0, 0, 18.2f*lvNum, 19);
	}
	
	/**
	 * Plays one step of the panel: the scale animation, a refresh of the widgets for chooseNum,
	 * the figure's motion and ctrol. Both counters advance last, so ctrol sees curIndex 0 on the
	 * first step.
	 */
	public void run(){
		if(isBack == false){
			// Opening: index 0..5 grows the scale from 0.5 to 1.0 in steps of 0.1, then index
			// 6..11 sets 1.05, 1.0, 1.025 twice. After index 11 the scale stays as last set.
			if(index <= 5){
				group.setScale(0.5f+index/10f);
			}else if(index <= 11){
				group.setScale(1+((index-5)%3==0?0.025f:((index-5)%3==1?0.05f:0)));
			}
		}else{
			// Closing: index 0..4 shrinks the scale from 1.0 to 0.6, and index 5 calls
			// MyGameCanvas.me.setST(Mission.gotoWhere).
			if(index < 5){
				group.setScale(1-(index/10f));
			}
			if(index == 5){
				MyGameCanvas.me.setST(Mission.gotoWhere);
			}
		}
		// Re-applied on every step, so purchases and upgrades appear without an explicit refresh.
		// A negative level is passed as 0 with owned false.
		switch (chooseNum) {
		case 0:
			setBtnVisible(true,0,laojiaLv_m卖萌);
			break;
		case 1:
			if(laojiaLv_x眩晕<0)
			{
				setBtnVisible(false,1,laojiaLv_x眩晕<0?0:laojiaLv_x眩晕);
			}
			else
			{
				setBtnVisible(true,1,laojiaLv_x眩晕<0?0:laojiaLv_x眩晕);
			}
			
			break;
		case 2:
			if(laojiaLv_q强壮<0)
			{
				setBtnVisible(false,2,laojiaLv_q强壮<0?0:laojiaLv_q强壮);
			}else
			{
				setBtnVisible(true,2,laojiaLv_q强壮<0?0:laojiaLv_q强壮);
			}
			break;
		case 3:
			if(laojiaLv_w无敌<0)
			{
				setBtnVisible(false,3,laojiaLv_w无敌<0?0:laojiaLv_w无敌);
			}else
			{
				setBtnVisible(true,3,laojiaLv_w无敌<0?0:laojiaLv_w无敌);
			}
			break;
		}
		luoboSpine[chooseNum].move();
		ctrol();
		// Switches the tile art of choices 1..3 to the owned look once bought, including tiles
		// that are not selected. Indexes 10, 16 and 22 are slot 4 of choices 1, 2 and 3.
		if(laojiaLv_x眩晕>=0)
		{
			luobo[10].setVisible(true);
			luobo[11].setVisible(false);
		}
		if(laojiaLv_q强壮>=0)
		{
			luobo[16].setVisible(true);
			luobo[17].setVisible(false);
		}
		if(laojiaLv_w无敌>=0)
		{
			luobo[22].setVisible(true);
			luobo[23].setVisible(false);
		}
		index++;
		curIndex++;
	}
	/**
	 * Resets curIndex and the static index and isBack, so the next panel starts its grow-in from
	 * index 0. It calls mission.dispose() before removing the panel actors.
	 */
	public void dispose(){
		curIndex = 0;
		index = 0;
		isBack = false;
		MyGameCanvas.mission.dispose();
		GameStage.removeActor(shopMengban);
		GameStage.removeActor(group);
	}
	/**
	 * Applies the same resets and removal as dispose, but calls mission.dispose1() after the
	 * actors are removed.
	 */
	public void dispose1(){
		curIndex = 0;
		index = 0;
		isBack = false;
		GameStage.removeActor(shopMengban);
		GameStage.removeActor(group);
		MyGameCanvas.mission.dispose1();
	}

	
	
}
