/*
 * Shows a timed popup that sells one of seven offers for diamonds: four add to ShopJN skill
 * counters and three set ShopLaojia fields. After the popup is closed, a small hint icon with a
 * countdown stays on screen. The constructor pauses the game if it was running, builds the popup
 * at scale 0 and the hidden hint, then calls setStatus(21). Each call to run steps the open or
 * close scaling, and on closing it resumes the game and reveals the hint. Buying through calculate
 * removes the popup and calls setStatus(19). Tapping the hint resets curIndex so run opens the
 * popup again.
 */
package com.me.ui;

import com.badlogic.gdx.graphics.Color;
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
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Actors.GameInterface;

public class Discount extends GameInterface implements GameConstant {

	Group group;
	ActorImage bigBJ,smallBJ,name,icon,instructJn,instructLaojia,line,nine,btnOK,btnCancle,jnCha,laojiaJnWord,laojiaXue,priceLine;
	ActorImage menBan,tishiIMG;
	ActorNum jnNum,laojiaHP,price1_1,price1_2,price1_3,price2_1,price2_2,price2_3,timeNum;
	/**
	 * Top-left of the popup; every popup actor is offset from it.
	 */
	int x=203,y=125;
	ShopJnSpine laojia;


	// Per offer: name image, description image, original price, discounted price, base HP
	int[][] content={{102,101,100,90,0},{104,103,100,90,0},{106,105,100,90,0},{108,107,100,90,0},{110,109,250,220,100},{112,111,300,270,125},{114,113,600,540,150}};
	/**
	 * For offers 0 to 3: icon image id and its x,y offset from the popup corner.
	 */
	int[][] iconName={{416,175,33},{404,200,27},{408,168,20},{412,172,19}};
	/**
	 * motionName and spineScale are indexed by type-4, covering offers 4 to 6.
	 */
	int[] motionName={SPINE_LUOBO2,SPINE_LUOBO3,SPINE_LUOBO4};
	float[] spineScale={1.4f,0.8f,0.8f};
	/**
	 * Hint icon image per offer, indexed by type 0 to 6.
	 */
	int[] iconImg={IMG_DISCOUNTJIASU,IMG_DISCOUNTBAOZHA,IMG_DISCOUNTBING,IMG_DISCOUNTJIAXUE,IMG_DISCOUNTXUAN,IMG_DISCOUNTQIANG,IMG_DISCOUNTWU};
	/**
	 * Countdown value; timeNum shows time-1, so a start of 61 displays 60.
	 */
	public int time=61,type;
	/**
	 * Step counter that drives both the scaling and the countdown.
	 */
	public int curIndex=0;
	public boolean isCancle=false;
	/**
	 * Row of pos used for the hint icon and its countdown, taken from the constructor's num.
	 */
	int niPos=0;
	public int[][] pos={{750,150},{750,210},{750,270}};
	public Discount(){}
	/**
	 * isStop is true when the game was already paused; only a game that was running gets paused
	 * here and resumed on close.
	 */
	public Discount(int type,int num,boolean isStop) {
		this.type=type;
		this.isStop=isStop;
		if(!isStop) GameEngine.isStop=true;
		niPos=num;
		inti(type);
		initIcon();
		setStatus(21);
	}
	public void inti(int type) {
		group=new Group();
		// Full-screen layer added to the stage directly, so the group's scaling does not affect
		// it.
		menBan=new ActorImage(IMG_MENGBAN, 0, 0, 1999, false,TOP_LEFT, GameLayer.top);
		bigBJ=new ActorImage(IMG_DISCOUNTBIGBJ, x, y, group);
		smallBJ=new ActorImage(IMG_DISCOUNTSMALLBJ, x+300, y-8, group);
		name=new ActorImage(content[type][0], x+70, y+68, group);
		switch (type) {
		case 0:
		case 1:
		case 2:
		case 3:
			initJn(type);
			break;
		case 4:
		case 5:
		case 6:
			initLaojia(type);
			break;

		default:
			break;
		}
		// Prices are drawn digit by digit, each digit slightly lower than the last
		price1_1=new ActorNum(29, content[type][2]/100, x+336+0, y+1+0, group);
		price1_2=new ActorNum(29, content[type][2]%100/10, x+336+8, y+1-2, group);
		price1_3=new ActorNum(29, content[type][2]%10, x+336+16, y+1-4, group);

		// Below 100 the hundreds digit is hidden and the other two move left by 10 and lose their
		// step offset. For 90 this gives 9 at x+338 and 0 at x+348, at y+16 and y+13.
		int num=content[type][3]/100;
		price2_1=new ActorNum(30, content[type][3]/100, x+338+0, y+16+0, group);
		if (num==0) price2_1.setVisible(false);
		price2_2=new ActorNum(30, content[type][3]%100/10, x+338+10-(num==0?10:0), y+16-3+(num==0?3:0), group);
		price2_3=new ActorNum(30, content[type][3]%10, x+338+20-(num==0?10:0), y+16-6+(num==0?3:0), group);
		priceLine=new ActorImage(IMG_DISCOUNTPRICELINE, x+337, y-9, group);

		priceLine.setRotation(38);

		nine=new ActorImage(IMG_DISCOUNT9, x+300, y+93, group);

		btnOK=new ActorImage(IMG_RECHARGEOK, x+40, y+251, group);
		btnCancle=new ActorImage(IMG_GIFTBTNCANCLE, x+217, y+251, group);

		btnOK.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				btnOK.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer,	int button) {
				super.touchUp(event, x, y, pointer, button);

				btnOK.setScale(1f);
				calculate();
			}
		});
		btnCancle.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				btnCancle.setScale(1.05f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				btnCancle.setScale(1f);
				isCancle=true;
				curIndex=0;
				time=61;
			}
		});
		GameStage.addActorByLayIndex(group, 1999, GameLayer.top);
		
		group.setOrigin(400,240);
		// Scale 0 keeps the popup invisible until run scales it up.
		group.setScale(0);
	}
	public void initJn(int type) {
		line=new ActorImage(IMG_DISCOUNTLINE, x+35, y+113, group);
		instructJn=new ActorImage(content[type][1],x+56,y+123,group);
		icon=new ActorImage(iconName[type][0], x+iconName[type][1], y+iconName[type][2], group);
		jnCha=new ActorImage(IMG_SHOPCHA, x+286, y+166, group);
		// Shows 10, the amount calculate adds for these offers.
		jnNum=new ActorNum(10, 10, NUMBER_LEFT, x+306, y+163, group);
	}
	public void initLaojia(int type) {
		laojiaJnWord=new ActorImage(IMG_DISCOUNTLAOJIAJNZI, x+57, y+123, group);
		instructLaojia=new ActorImage(content[type][1],x+135,y+122,group);
		laojiaXue=new ActorImage(IMG_DISCOUNTLAOJIAXUEZI, x+77, y+162, group);
		laojiaHP=new ActorNum(13, content[type][4], x+152, y+165, group);
		group.setOrigin(0, 0);
		// Added to the group so it scales with the popup; run calls its move for types 4 to 6.
		laojia=new ShopJnSpine(motionName[type-4], x+266, y+160, 101, GameLayer.top, spineScale[type-4], motion_luobo, (byte)121, 0);
		group.addActor(laojia);
	}
	public void initIcon() {
		// Layer 1998 puts the hint below the popup's 1999.
		tishiIMG=new ActorImage(iconImg[type], pos[niPos][0], pos[niPos][1], 1998, false, TOP_LEFT, GameLayer.top);

		timeNum=new ActorNum(14, time, pos[niPos][0]+15, pos[niPos][1]+30,1998, GameLayer.top);
		timeNum.setTouchable(Touchable.disabled);
		timeNum.setVisible(false);
		timeNum.setColor(Color.BLACK);
		// Tapping the hint reopens the popup. It pauses the game if it is running, remembers whether
		// it was running, and restarts the opening animation.
		tishiIMG.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameEngine.isDiscount=true;
				isStop=GameEngine.isStop;
				if(!GameEngine.isStop) {
					GameEngine.isStop=true;
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				isCancle=false;
				curIndex=0;
			}
		});
		tishiIMG.setVisible(false);
	}
	/**
	 * Buys only when diamonds cover the discounted price in content[type][3]. For example, 95
	 * diamonds cannot buy offer 4 at 220, so the popup stays open. A failed purchase sends message
	 * 11 and, above rank 1, calls giftDiamond with the current pause flag.
	 */
	public void calculate() {

		if(GameEngine.gameDiamond >= content[type][3]){
			GameEngine.gameDiamond -= content[type][3];
			switch (type) {
			case 0: ShopJN.jnNum_Jiasu+=10; break;
			case 1: ShopJN.jnNum_Baozha+=10; break;
			case 2: ShopJN.jnNum_Bing+=10; break;
			case 3: ShopJN.jnNum_Jiaxue+=10; break;
			case 4: ShopLaojia.laojiaLv_x眩晕=0; break;
			case 5: ShopLaojia.laojiaLv_q强壮=0; break;
			case 6: ShopLaojia.laojiaLv_w无敌=0; break;

			default:break;
			}

			GameStage.removeActor(menBan);
			GameStage.removeActor(group);
			GameEngine.isDiscount=false;
			setStatus(19);
			if(!isStop) GameEngine.isStop=false;
		}
		else{      
			GameMain.myMessage.sendSMS(11);
			if(GameEngine.gameRank >1 ) MyGameCanvas.me.gift.giftDiamond(GameEngine.isStop);
		}
	}
	/**
	 * True when the game was already paused before the popup opened; set in the constructor and
	 * again when the hint is tapped.
	 */
	private boolean isStop;
	/**
	 * Opening scales the popup by curIndex/5 (0, 0.2 up to 1.0). Closing reverses that, and at
	 * step 6 it resumes the game and shows the hint. Cancel resets time to 61, but reopening
	 * through the hint keeps the remaining time.
	 */
	public void run() {
		if(!isCancle){
			if(curIndex<=5){
				menBan.setVisible(true);
				group.setScale(curIndex/5f);
			}
		}
		else if(isCancle) {
			if(curIndex<=5){
				group.setScale(1.0f-curIndex/5f);
			}
			if(curIndex==6){
				GameEngine.isDiscount=false;
				if(!isStop) GameEngine.isStop=false;
				menBan.setVisible(false);
				tishiIMG.setVisible(true);
				timeNum.setVisible(true);

			}
		}

		switch (type) {
		case 4:
		case 5:
		case 6:
			laojia.move();
			break;
		default:break;
		}
		timeNum.setNum(time-1);
		// Countdown ticks once every 35 frames
		if(curIndex%35==34){
			time--;
			// time stops at 0 and never goes negative.
			if(time<0) time=0;
		}
		if(curIndex<=6) curIndex++;
		else{
			// After step 6 the counter, and with it the countdown, advances only while the game
			// runs and no discount popup is open.
			if(!GameEngine.isStop && !GameEngine.isDiscount) curIndex++;
		}

	}
	/**
	 * Removes the hint and countdown as well as the popup and its backdrop, since they were added
	 * to the stage separately.
	 */
	public void dispose() {
		GameStage.removeActor(tishiIMG);
		GameStage.removeActor(menBan);
		GameStage.removeActor(group);
		GameStage.removeActor(timeNum);
	}
}
