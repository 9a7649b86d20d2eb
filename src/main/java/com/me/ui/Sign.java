/*
 * Runs a daily sign-in screen with a seven-step reward cycle, tracked by the static signDay and
 * the last sign-in date. init first calls check, which may reset the streak and the daily liveness
 * or switch straight to ST_OPEN, then builds a board group of seven reward slots and a hidden gift
 * group. Pressing the board button swaps to the gift view and creates that day's reward actors.
 * Pressing the gift button grants the reward through saveSign, advances signDay and switches to
 * ST_OPEN. run is meant to be called every frame after init and times all pop-in, bobbing and
 * particle effects from the shared counter curIndex.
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
import com.kbz.Actors.ActorNum;
import com.kbz.Particle.GameParticle;

import java.util.Calendar;

public class Sign implements GameConstant {

	
	//签到存档用到的变量
	public static int lastYear =2012,lastMonth=8,lastDay=20;//上一次签到的日期
	/**
	 * Filled by getNowTime. nowMonth is zero-based as Calendar.MONTH returns it, and it is
	 * compared with lastMonth. nowHour comes from the 12-hour Calendar.HOUR field.
	 */
	public static int nowYear =0,nowMonth=0,nowDay=0,nowHour=0,nowMinute=0;//现在的日期
	/**
	 * Index of the reward to hand out next, from 0 to 6. It picks the row of icon, the lit board
	 * slot and the case in saveSign.
	 */
	public static int signDay = 0;
	
	
	//所属的界面
	Group group,gGift;
	/**
	 * Frame counter advanced by run. The board button resets it to 0 so the gift view gets its own
	 * pop-in.
	 */
	int curIndex;
	
	public ShopJN jn = new ShopJN();
	//时间
	Calendar calendar = Calendar.getInstance();
	Long lastTime=0L;
	Long nowTime=0L;
	/**
	 * nowTime reads the clock on each call, but the date fields come from calendar, which holds
	 * the moment this Sign was created and is not reset here.
	 */
	public void getNowTime(){
		nowTime = System.currentTimeMillis();
		nowYear = calendar.get(Calendar.YEAR);
		nowMonth = calendar.get(Calendar.MONTH);
		nowDay = calendar.get(Calendar.DAY_OF_MONTH);
		nowHour = calendar.get(Calendar.HOUR);
		nowMinute = calendar.get(Calendar.MINUTE);
	}
	//时间
	//Init
	ActorImage signBj;//背景
	ActorImage guashi1,guashi2,guashi6;//挂饰
	ActorImage signKuang;//签到框
	ActorImage signBtn;//按钮
	ActorImage signBtnZi;//签到字样
	/**
	 * Order matters: check runs before any actor exists, and getGift builds the gift actors so
	 * setVisibleGift can hide them before the board is built.
	 */
	public void init(){
		group = new Group();
		gGift = new Group();
		check();
		getGift();//初始化gift界面所有元素
		setVisibleGift(false);
		
		//签到界面创建
		signBj = new ActorImage(IMG_SIGNBJ,0,0,20,false,TOP_LEFT,GameLayer.ui);
		guashi1 =new ActorImage(IMG_GUAISHI1, -18, 184, group);
		guashi2 =new ActorImage(IMG_GUAISHI1, 612, 182, group);
		guashi2.setScale(-1f, 1f);
		signKuang = new ActorImage(IMG_SIGNKUANG,88,16,group);
		guashi6 =new ActorImage(IMG_GUAISHI6, 41, 31, group);
		signBtn =new ActorImage(IMG_PAUSECONTINU,291,413,group);
		signBtnZi = new ActorImage(IMG_SIGNBTNZI,343,425,group);
		signBtnZi.setTouchable(Touchable.disabled);
		signBtn.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				signBtn.setScale(1.1f);
				MyGameCanvas.me.soundPlay(0);
				// Returning true claims the press, so libGDX delivers the matching touchUp to this
				// listener.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				super.touchUp(event, x, y, pointer, button);
				signBtn.setScale(1f);
				// Days 0 and 5 add the stamina hint and day 6 adds the bundle before isGift is
				// set, because run moves these actors as soon as isGift is true.
				setVisibleInit(false);
				setVisibleGift(true);
				//签到领取奖励
				switch (Sign.signDay) {
				case 0:
					tili();
					break;
				case 5:
					tili();
					break;
				case 6:
					superGift();
					break;
				default:
					break;
				}
			    // Restarting at 0 makes run scale gGift from 0.5 to 1.0 over frames 0 to 5.
			    curIndex=0;
			    isGift=true;
			}
		});
		
		pGet = new GameParticle(50);//点击领取
		pGet.start(399, 441);
		group.addActor(pGet);
		for(int i=0; i<signNoKuang.length; i++){
			// Slots 0 to 3 form a top row 148 apart, and slots 4 and 5 form a second row shifted
			// 75 right and 122 down. For example, slot 5 gives x = 124 + 148 + 75 = 347 and y =
			// 142 + 122 = 264. Each number image is a base id plus the slot index.
			signNoKuang[i] = new ActorImage(IMG_SIGNNO,124+i%4*148+(i>3?75:0),142+(i>3?122:0),group);//暗框
			signNoZi[i] = new ActorImage(IMG_SIGNNOZI,147+i%4*148+(i>3?75:0),145+(i>3?122:0),group);//暗第几天
			signNoNum[i] = new ActorImage(797+i,172+i%4*148+(i>3?75:0),145+(i>3?122:0),group);//暗几
			signNoGuang[i] = new ActorImage(IMG_SIGNNOGUANG,181+i%4*148+(i>3?75:0),197+(i>3?122:0),22,false,HCENTER_VCENTER, GameLayer.ui,group);//暗光
		}
		// Only slots 0 to 5 get a lit version. On day 6 the seventh-day frame stands in, and the
		// lit fields stay null.
		if(signDay<6){
			signYesKuang = new ActorImage(IMG_SIGNYES,124+signDay%4*148+(signDay>3?75:0),142+(signDay>3?122:0),group);//亮框
			
			signYesZi = new ActorImage(IMG_SIGNYESZI,147+signDay%4*148+(signDay>3?75:0),145+(signDay>3?122:0),group);//亮第几天
			signYesNum = new ActorImage(806+signDay,172+signDay%4*148+(signDay>3?75:0),145+(signDay>3?122:0),group);//亮几
			signYesGuang = new ActorImage(IMG_SIGNYESGUANG,181+signDay%4*148+(signDay>3?75:0),197+(signDay>3?122:0),22,false,HCENTER_VCENTER, GameLayer.ui,group);//亮光
			signYesOk = new ActorImage(IMG_ACHIEVEOK,124+signDay%4*148+(signDay>3?75:0)+66,142+(signDay>3?122:0)+55,group);//勾
			signYesOk.setScale(.86f);
			signNoKuang[signDay].setVisible(false);
			signNoZi[signDay].setVisible(false);
			signNoNum[signDay].setVisible(false);
			signNoGuang[signDay].setVisible(false);
		}
		signSevenDay = new ActorImage(IMG_SIGN7,495,264,group);
		pStar = new GameParticle(52);
		pStar.start(552, 319);
		group.addActor(pStar);
		// Index 6 of the reward arrays belongs to the seventh-day frame, so the loop below fills
		// only 0 to 5.
		signIcon[6] = new ActorImage(icon[6][0], 552, 319, 22,false,HCENTER_VCENTER,GameLayer.ui,group);
		signIcon[6].setScale(.7f);
		signCha[6] = new ActorImage(IMG_SHOPCHA, 530, 347, group);
		signCha[6].setScale(.7f);
		signChaNum[6] = new ActorNum(11, icon[6][1], NUMBER_LEFT, 550, 348, group);
		signChaNum[6].setScale(.7f);
		signDayNum = new ActorNum(16, Sign.signDay, NUMBER_LEFT, 434, 105, group);
		
		//签到领取框
		for(int i=0; i<signNoGuang.length; i++){
			//获得物品
			signIcon[i] = new ActorImage(icon[i][0], 181+i%4*148+(i>3?75:0),197+(i>3?122:0), 22,false,HCENTER_VCENTER,GameLayer.ui,group);
			signIcon[i].setScale(.45f);
			signCha[i] = new ActorImage(IMG_SHOPCHA, 181+i%4*148+(i>3?75:0)-22,197+(i>3?122:0)+28, group);
			signCha[i].setScale(.7f);
			signChaNum[i] = new ActorNum(11, icon[i][1], NUMBER_LEFT, 181+i%4*148+(i>3?75:0)-22+20,197+(i>3?122:0)+29, group);
			signChaNum[i].setScale(.7f);
			//得了的框 未领取
			signMengban[i] = new ActorImage(IMG_SIGNMENGBAN, 124+i%4*148+(i>3?75:0),142+(i>3?122:0),group);
			signGet[i] = new ActorImage(IMG_SIGNGET, 181+i%4*148+(i>3?75:0),197+(i>3?122:0),24,false,HCENTER_VCENTER,GameLayer.ui,group);
			// The overlay and the claimed mark show only on slots before signDay; for example,
			// signDay 2 marks slots 0 and 1.
			if(i>=Sign.signDay){
				signMengban[i].setVisible(false);
				signGet[i].setVisible(false);
			}
		}
		GameStage.addActorByLayIndex(group, 22, GameLayer.ui);
		// Scaled to 0 around the screen centre, so the board stays invisible until run grows it.
		group.setOrigin(400f, 240f);
		group.setScale(0);
		//签到界面创建
		
		//礼物界面创建
		GameStage.addActorByLayIndex(gGift, 22, GameLayer.top);
		gGift.setOrigin(400f, 240f);
		//礼物界面创建
	}
	//Init
	public void check(){
		// Refreshes the now* fields first, because the new-day and same-day tests below read them.
		getNowTime();
		//断签超过两天则重置签到天数
		// Compared as dates, so a break across a month or year end counts too.
		Calendar last = Calendar.getInstance();
		last.clear();
		// A lenient Calendar rolls the extra days into the next month. A last sign-in on month 2,
		// day 30 gives month 3, day 2 at midnight. Returning on month 3, day 1 keeps the streak,
		// while month 3, day 2 or later resets it to 0.
		last.set(lastYear, lastMonth, lastDay + 3);
		if(!calendar.before(last)){
			signDay=0;
			// Also frees the turn, zeroes the sign-in count kept by achieve, and saves at once.
			MyGameCanvas.turn.isFree = true;
			MyGameCanvas.achieve.signNum=0;
			MyGameCanvas.me.save();
		}
		//新的一天活跃度归零
		if(nowDay!=lastDay || nowMonth!=lastMonth || lastYear!=nowYear){
			MyGameCanvas.liveness.livenessOpenNum = 0;
			MyGameCanvas.liveness.livenessNum=0;
			MyGameCanvas.me.save();
		}
		
		
		//今天已签到，跳过签到界面
		if((nowDay==lastDay || nowDay-lastDay<0) && lastYear==nowYear && lastMonth==nowMonth){
			MyGameCanvas.me.setST(ST_OPEN);
		}
		
		
	}
	
	//Gift Init//
	Gift gift = new Gift();
	ActorImage signBtn1,signBtnName;
	ActorImage signDeng;
	boolean isGift=false;
	/**
	 * Builds the gift actors that every reward uses; tili and superGift add the reward-specific
	 * ones later.
	 */
	public void getGift(){
		signBj = new ActorImage(IMG_SIGNBJ,0,0,20,false,TOP_LEFT,GameLayer.ui);
		signBigMengban = new ActorImage(IMG_MENGBAN,0,0,20,false,TOP_LEFT,GameLayer.ui);
		//按钮
		signDeng = new ActorImage(IMG_SHOPJNDENG,254,69,gGift);
		signBtn1 = new ActorImage(IMG_TASKBTN1,401,417,30,false,HCENTER_VCENTER, GameLayer.top,gGift);
		signBtnName = new ActorImage(IMG_LIVENESSGET,376,405,gGift);
		signBtnName.setTouchable(Touchable.disabled);
		signBtn1.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(4);
				signBtn1.setScale(1.1f);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				signBtn1.setScale(1f);
				isGift = false;
				// Adds the sign-in liveness bonus and clamps it, so 90 + 20 with a max of 100
				// stores 100.
				Liveness.livenessNum+=Liveness.livenessSign;
				if(Liveness.livenessNum>=Liveness.livenessMax){
					Liveness.livenessNum = Liveness.livenessMax;
				}
				// saveSign grants the reward for the current signDay, so signDay must not be
				// advanced before this call.
				saveSign();
				MyGameCanvas.me.setST(ST_OPEN);
				
			}
		});
		pOk = new GameParticle(51);
		gGift.addActor(pOk);
		
		pGiftPojia = new GameParticle(22);
		pGiftBaozha = new GameParticle(26);
		pGiftBing = new GameParticle(27);
		pGiftJiaxue = new GameParticle(28);
		pDeng = new GameParticle(65);
		pXingXing = new GameParticle(66);
		gGift.addActor(pGiftBaozha);
		gGift.addActor(pGiftBing);
		gGift.addActor(pGiftJiaxue);
		gGift.addActor(pGiftPojia);
		gGift.addActor(pDeng);
		gGift.addActor(pXingXing);
		// chaBianyi shifts the mark and count per day; for example, day 2 puts the mark at x 377
		// and the count at x 396.
		giftCha = new ActorImage(IMG_SHOPCHA, 381+chaBianyi[signDay], 290, gGift);
		giftNum = new ActorNum(11, icon[signDay][1], NUMBER_LEFT, 400+chaBianyi[signDay], 288, gGift);
		
	}
	public void setVisibleGift(boolean isVisible){
		signBj.setVisible(isVisible);
		signBigMengban.setVisible(isVisible);
		signDeng.setVisible(isVisible);
		signBtn1.setVisible(isVisible);
		signBtnName.setVisible(isVisible);
		giftCha.setVisible(isVisible);
		giftNum.setVisible(isVisible);
		// Day 6 shows five counts from superGift instead, so the single count stays hidden.
		if(signDay==6){
			giftCha.setVisible(false);
			giftNum.setVisible(false);
		}
	}
	public void setVisibleInit(boolean isVisible){
		signBj.setVisible(isVisible);
		signKuang.setVisible(isVisible);//签到框
		guashi1.setVisible(isVisible);//底下三个
		guashi2.setVisible(isVisible);
		guashi6.setVisible(isVisible);
		signBtn.setVisible(isVisible);
		signBtnZi.setVisible(isVisible);
		// Particles are only stopped when hiding. After that, run restarts pGet only while isGift
		// is false.
		if(!isVisible){
			pGet.stop();
			pStar.stop();
		}
		for(int i=0; i<signNoKuang.length; i++){
			signNoKuang[i].setVisible(isVisible);
			signNoZi[i].setVisible(isVisible);
			signNoNum[i].setVisible(isVisible);
			signNoGuang[i].setVisible(isVisible);
			signIcon[i].setVisible(isVisible);
			signCha[i].setVisible(isVisible);
			signChaNum[i].setVisible(isVisible);
			signMengban[i].setVisible(isVisible);
			signGet[i].setVisible(isVisible);
		}
		signIcon[6].setVisible(isVisible);
		signCha[6].setVisible(isVisible);
		signChaNum[6].setVisible(isVisible);
		signSevenDay.setVisible(isVisible);
		// The lit actors exist only when signDay<6, so this guard skips the null fields on day 6.
		if(signDay<6){
			signYesKuang.setVisible(isVisible);
			signYesZi.setVisible(isVisible);
			signYesNum.setVisible(isVisible);
			signYesGuang.setVisible(isVisible);
			signYesOk.setVisible(isVisible);
		}
		signDayNum.setVisible(isVisible);
	}
	//Gift Init//
	public int[] chaBianyi = {0,0,-4,-3,2,0,0};
	//图片, x, y, 数量
	int[][] posSuperGift={
		 {721,391,112,1},
		 {727,318,113,1},
		 {719,418,183,1},
		 {734,289,183,1},
		 {725,339,206,10},
	};
	/**
	 * Each posSuperGift row holds an image id, x, y and count. The last row's mark and count move
	 * 10 right and 30 down, so row 4 puts its mark at 349,289 and its count of 10 at 364,292.
	 */
	public void superGift(){
		for(int i=0; i<shopJnIcon.length; i++){
			shopJnIcon[i] = new ActorImage(posSuperGift[i][0], posSuperGift[i][1], posSuperGift[i][2], gGift);
			shopJnIcon[i].setScale(1.1f);
			shopCha[i] = new ActorImage(IMG_SHOPCHA, posSuperGift[i][1]+(i==shopJnIcon.length-1?10:0), posSuperGift[i][2]+53+(i==shopJnIcon.length-1?30:0), gGift);
			shopCha[i].setScale(.6f);
			chaNum[i] = new ActorNum(11, posSuperGift[i][3], NUMBER_LEFT, posSuperGift[i][1]+(i==shopJnIcon.length-1?10:0)+15, posSuperGift[i][2]+51+(i==shopJnIcon.length-1?30:0)+15-10, gGift);
			chaNum[i].setScale(.6f);
		}
	}
	public void tili(){
		// Created only for days 0 and 5, and run moves it every frame in those cases.
		tiliTishi = new ActorImage(IMG_TILIIMG,410,240,50,false,HCENTER_VCENTER, GameLayer.top,gGift);
	}
	//存档
	public void saveSign(){
		// Stamina goes out on days 0 and 5 and one skill item on days 1 to 4. Day 6 gives one of
		// each item plus 10 diamonds, which are also counted in achieve.
		switch (Sign.signDay) {
		case 0:
			MyGameCanvas.tili.tiliNum+=3;
			break;
		case 1:
			MyGameCanvas.shopJN.jnNum_Jiaxue++;
			break;
		case 2:
			MyGameCanvas.shopJN.jnNum_Bing++;
			break;
		case 3:
			MyGameCanvas.shopJN.jnNum_Jiasu++;
			break;
		case 4:
			MyGameCanvas.shopJN.jnNum_Baozha++;
			break;
		case 5:
			MyGameCanvas.tili.tiliNum+=5;
			break;
		case 6:
			MyGameCanvas.shopJN.jnNum_Jiaxue++;
			MyGameCanvas.shopJN.jnNum_Bing++;
			MyGameCanvas.shopJN.jnNum_Jiasu++;
			MyGameCanvas.shopJN.jnNum_Baozha++;
			GameEngine.gameDiamond+=10;
			MyGameCanvas.achieve.getDiamond+=10;
			break;
		default:
			break;
		}
		// After the day 6 reward, signDay reaches 7 and wraps to 0, starting a new cycle.
		Sign.signDay++;
		MyGameCanvas.turn.isFree = true;
		MyGameCanvas.achieve.signNum++;
		if(Sign.signDay>=7){
			Sign.signDay =0;
		}
		getNowTime();
		MyGameCanvas.me.save();
	
	}
	GameParticle pGiftPojia,pGiftBaozha,pGiftBing,pGiftJiaxue;
	GameParticle pDeng,pXingXing;
	ActorImage tiliTishi;//游戏体力提升注释
	GameParticle pOk;//领取
	
	//礼物
	ActorNum giftNum;
	ActorImage giftCha;
	//SevenGift
	ActorImage[] shopJnIcon = new ActorImage[5];
	ActorImage[] shopCha = new ActorImage[5];
	ActorNum[] chaNum  = new ActorNum[5];
	//SevenGift
	
	ActorImage signBigMengban;//大框遮罩
	//Init
	ActorNum signDayNum;//连续签到ActorNum
	ActorImage signYesKuang;//签到图片已签到框
	ActorImage signYesZi;//签到图片已签到第x天
	ActorImage signYesNum;//签到图片已签到第x天中得x
	ActorImage signYesGuang;//签到图片已签到旋转光
	ActorImage signYesOk;//签到图片已领取
	ActorImage[] signNoKuang = new ActorImage[6];//签到图片未签到框
	ActorImage[] signNoZi = new ActorImage[6];//签到图片未签到第x天
	ActorImage[] signNoNum = new ActorImage[6];//签到图片未签到第x天中得x
	ActorImage[] signNoGuang = new ActorImage[6];//签到图片未签到静止光
	
	//每天奖励的图片和数量
	int[][] icon = {
			{821,3},
			{412,1},
			{408,1},
			{416,1},
			{404,1},
			{821,5},
			{791,1},
	      };
	
	/**
	 * Seven entries: 0 to 5 for the board slots and 6 for the seventh-day frame.
	 */
	ActorImage[] signIcon = new ActorImage[7];
	ActorImage[] signCha = new ActorImage[7];
	ActorNum[] signChaNum = new ActorNum[7];
	
	ActorImage[] signMengban = new ActorImage[6];
	ActorImage[] signGet = new ActorImage[6];
	
	ActorImage signSevenDay;//第七天那个框
	

	//Init
	GameParticle pGet;//点击领取
	GameParticle pStar;//第七天的那个星星
	
	/**
	 * On the board, frames 0 to 5 scale from 0.5 to 1.0. Frames 6 to 11 then cycle through 1.05, 1
	 * and 1.025, and the last value stays.
	 */
	public void run(){
		if(curIndex<=5 && !isGift){
			group.setScale(curIndex/10f+.5f);
		}else if(curIndex<=5+6 && !isGift){
			group.setScale((curIndex-5)%3==0?1.025f:(curIndex-5)%3==1? 1.05f:1f);
		}
		if(curIndex<=5 && isGift){
			gGift.setScale(curIndex/10f+.5f);
		}
		if(signYesGuang!=null){
			// Turns the glow from 0 to 356 degrees, one full turn every 90 frames.
			signYesGuang.setRotation(curIndex%90*4);
		}
		// Tested before curIndex++, so the first reward particle fires on the frame the gift view
		// opens and again every 160 frames.
		if(curIndex%160==0 && isGift){
			switch (Sign.signDay) {
			case 1:
				pGiftJiaxue.start(422, 180);
				break;
			case 2:
				pGiftBing.start(415, 200);
				break;
			case 3:
				pGiftPojia.start(415, 190);
				break;
			case 4:
				pGiftBaozha.start(415, 170);
				break;
			default:
				break;
			}			
		}
		curIndex++;
		// Tested after the increment, so pGet, already started in init, restarts at frames 120,
		// 240 and so on.
		if(curIndex%120==0 && !isGift){
			pGet.start(400, 441);
		}
		
		if(curIndex%120==0 && isGift){
			pOk.start(400, 416);
		}
		
		
		if(curIndex%80==0 && isGift){
			if(Sign.signDay==0 || Sign.signDay==5 || Sign.signDay==6){
				pDeng.start(401, 279);
			}
		}
		if(curIndex%80==50 && isGift){
			if(Sign.signDay==0 || Sign.signDay==5 || Sign.signDay==6){
				pXingXing.start(424, 259);
			}
		}
		if(isGift){
			if(Sign.signDay==0 || Sign.signDay==5){
				// curIndex/2%40, folded at 20, rises from 0 to 20 and falls back over 80 frames.
				// For example, frame 50 gives 25, folded to 15, so y is 141.
				tiliTishi.setPosition(313, 126+ (curIndex/2%40<20? curIndex/2%40:40-curIndex/2%40));
			}
			if(Sign.signDay ==6){
				for(int i=0; i<shopJnIcon.length; i++){
					// The bundle items rise 30 above their build position and bob the same way.
					// Their marks and counts also sit 30 right of where superGift placed them.
					shopJnIcon[i].setPosition(posSuperGift[i][1], posSuperGift[i][2]-30+ (curIndex/2%40<20? curIndex/2%40:40-curIndex/2%40));
					shopCha[i].setPosition(posSuperGift[i][1]+(i==shopJnIcon.length-1?10:0)+30, posSuperGift[i][2]-30+53+(i==shopJnIcon.length-1?30:0)+ (curIndex/2%40<20? curIndex/2%40:40-curIndex/2%40));
					chaNum[i].setPosition(posSuperGift[i][1]+(i==shopJnIcon.length-1?10:0)+15+30, posSuperGift[i][2]-30+51+(i==shopJnIcon.length-1?30:0)+15-10+ (curIndex/2%40<20? curIndex/2%40:40-curIndex/2%40));
				}
				
			}
		}
	}
	
	//销毁
	public void dispose(){
			// Resets the counter and flag so a later init starts its animations from frame 0.
			curIndex = 0;
			isGift =false;
			GameStage.clearAllLayers();
	}
	//销毁
}
