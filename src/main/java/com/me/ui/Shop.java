/*
 * Builds and animates a shop screen: a decorated backdrop in group 0 and four product columns in
 * groups 1 to 4, each column 177 pixels right of the one before. init must run before run, since
 * run moves and changes the actors init creates. run is called once per frame and uses curIndex as
 * its frame counter: it slides the groups in, or, when isBack is set, folds the columns into the
 * backdrop and shrinks it. Buy buttons send a purchase code through GameMain.myMessage and then
 * save the game. dispose resets the counter and the flag and takes the groups and the mask off the
 * stage.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Particle.GameParticle;

public class Shop implements GameConstant {
	public Group[] group = new Group[5];
	public int curIndex;// 动画帧计数
	public boolean isBack;// 返回动画
	
	/**
	 * Starting offsets per group: the backdrop waits 400 pixels to the left and each column 360
	 * pixels down, and run slides them from here to the origin.
	 */
	int[][] posGroup = {{-400,0},{0,360},{0,360},{0,360},{0,360}};
	/**
	 * Rows feed superGift for the five one-off gift icons; column 3 is the count shown beside each
	 * icon, e.g. 4 for the first row and 100 for the last.
	 */
	int[][] posSuperGift={{721,114,177,4},{727,61,178,4},{719,131,228,4},{734,42,228,4},{725,72,231,100}};
	//图片,x,y,数量
	ActorImage shopBj,guashi1,guashi2,guashi3,shopAddTips;//背景，挂饰，商店对联
	ActorImage[] shopKuang = new ActorImage[4];//商品框
	ActorImage[] shopName = new ActorImage[4];// 商品名称
	ActorImage[] shopBtn = new ActorImage[4];// 商品购买按钮
	ActorImage[] shopMoney = new ActorImage[4];// 商品价格￥ 购
    ActorNum[] shopBtnNum=new ActorNum[4];
    GameParticle[] pBtn=new GameParticle[4];
    GameParticle[] pShopStar=new GameParticle[4];
	ActorImage[] shopGuang = new ActorImage[4];//商品光
	
	ActorImage[] shopVouchersGive =new ActorImage[4];//抵用券
	ActorImage[] shopVouchers =new ActorImage[4];//送黄金
	ActorImage[] shopVouchersCha =new ActorImage[4];//送
    ActorNum[] shopVouchersNum=new ActorNum[4]; 
	
	ActorImage[] shopAddFanbei = new ActorImage[4];//翻倍
	ActorImage[] shopAddXianGou = new ActorImage[4];// 限购
	ActorImage[] shopAddTuiJian = new ActorImage[4];//推荐
	
	ActorImage[] shopJnIcon;//一次性礼包图标
	ActorImage[] shopCha;
	ActorNum[] chaNum;
	ActorImage shopRedBox,shopBigDiamond,shopBigDiamondCha,shopDiamondGift,shopVIP;
	ActorNum shopBigDiamondChaNum;
	ActorImage shopMengban;//蒙版
	
	public int[] shopBtnMoney={19,5,15,20}; //价格
	/**
	 * All false by default, so init hides the recommend tag on every column; run switches a column
	 * to its recommend tag once its flag is true and never switches it back.
	 */
	public boolean[] isFirst=new boolean[4];//是否第一次购买
	
	/**
	 * Five slots, one per posSuperGift row, filled later by superGift.
	 */
	public Shop() {
		shopJnIcon = new ActorImage[5];
		shopCha=new ActorImage[5];
		chaNum=new ActorNum[5];
	}

	/**
	 * Creates every actor, wires the buy buttons and places each group at its posGroup start, so
	 * the first frames of run slide them into view.
	 */
	public void init() {
		shopMengban=new ActorImage(IMG_MENGBAN, 400, 240, 10, false,HCENTER_VCENTER, GameLayer.top);
		
		// Groups are created first because every actor below is attached to one of them.
		for (int i = 0; i < group.length; i++) {
			group[i] = new Group();
		}
		guashi1 = new ActorImage(IMG_GUAISHI1, -18, 184, group[0]);
		guashi2 = new ActorImage(IMG_GUAISHI1, 612, 182, group[0]);
		// Mirrors the second ornament horizontally so the pair faces each other.
		guashi2.setScale(-1.0f, 1.0f);
		shopBj= new ActorImage(IMG_SHOPBJ, 29, 65, group[0]);
		
		
		guashi3 = new ActorImage(IMG_GUAISHI3, 0, 50, group[0]);//大字
		shopAddTips=new ActorImage(IMG_ADD16, 239, 108, group[0]);//对联 获得
		
		for (int i = 0; i < shopKuang.length; i++) {
			
			// Column i is shifted by i*177, e.g. the box of column 2 sits at x = 412.
			shopKuang[i] = new ActorImage(IMG_SHOPKUANG, 58 + i * 177, 146, group[i+1]);//商品框
			shopName[i] = new ActorImage(730 + i, 95 + i * 177, 154, group[i+1]);//商品名称
			shopBtn[i] = new ActorImage(IMG_SHOPJNBUYANJIAN2, i * 177 + 70, 378, group[i+1]);// 商品购买按钮
			shopMoney[i] = new ActorImage(IMG_SHOPMONEY, 110 + i * 177, 392, group[i+1]);// 商品价格￥ 购
			// The price label ignores touches so a tap on it reaches the button beneath.
			shopMoney[i].setTouchable(Touchable.disabled);
			
		    // Single-digit prices shift 8 pixels right: price 5 in column 1 lands at x = 131 + 8 +
		    // 177 = 316.
		    shopBtnNum[i]=new ActorNum(10, shopBtnMoney[i], NUMBER_LEFT, 131+(shopBtnMoney[i]<10?8:0)+ i*177, 391, group[i+1]);
		    shopBtnNum[i].setTouchable(Touchable.disabled);
			
			// The last column uses image 723 and the others 735; column 2 gets a y 15 smaller,
			// e.g. x = 138 + 354 - 95 = 397 and y = 288 - 15 - 91 - 30 = 152.
			shopGuang[i] = new ActorImage((i==shopKuang.length-1?723:735), 138 + i * 177-95, 288+(i==2?-15:0)-91-30, group[i+1]);//商品光
			
			pBtn[i]=new GameParticle(61);
			pBtn[i].start(138+i*177, 412);
			group[i+1].addActor(pBtn[i]);
			// A final copy of the index, so each listener refers to its own column and not to the
			// loop variable.
			final int num=i;
			shopBtn[i].addListener(new InputListener() {
				// Enlarges the button and sends code 2 to 5 for columns 0 to 3 when
				// MyGameCanvas.isGift is set, or code 10 for any column otherwise, then saves;
				// returning true is what lets this listener receive the matching touchUp.
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					MyGameCanvas.me.soundPlay(1);
					shopBtn[num].setScale(1.1f);
					if(MyGameCanvas.isGift){
						switch (num) {
						case 0:
							GameMain.myMessage.sendSMS(2);
							
							break;
						case 1:
					        GameMain.myMessage.sendSMS(3);
							break;
						case 2:
							GameMain.myMessage.sendSMS(4);
							
							break;
							
						case 3:
					         GameMain.myMessage.sendSMS(5);
							
							break;

						default:
							break;
						}		
					}else{
					         GameMain.myMessage.sendSMS(10);
							
					}
					System.err.println("num===="+num);
					MyGameCanvas.me.save();

					return true;
				}

				// Restores the pressed button to its normal scale.
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					shopBtn[num].setScale(1.0f);
					super.touchUp(event, x, y, pointer, button);
				}
			});
		}
		// The red packet and the five one-off gift icons go in the first column; superGift gets no
		// shift, puts the multiplier sign 30 pixels right and reads counts from column 3.
		shopRedBox=new ActorImage(IMG_SHOPREDBOX, 68, 261, group[1]);//大红包
		superGift(0, 30,3, group[1]);
		// Columns 2 to 4 each get a large item with a multiplier sign and a count of 60, 180 or
		// 300; the two fields are reassigned for each column, and each actor stays attached to its
		// own group.
		shopBigDiamond=new ActorImage(IMG_SHOPBIGDIAMOND, 203, 145, group[2]);//大钻石
		shopBigDiamondCha=new ActorImage(IMG_SHOPCHA, 290, 318, group[2]);
	    shopBigDiamondChaNum=new ActorNum(10, 60, NUMBER_LEFT, 309, 314, group[2]);
	    shopDiamondGift=new ActorImage(IMG_SHOPDIAMONDGIFT, 412, 174, group[3]);//周礼包
		shopBigDiamondCha=new ActorImage(IMG_SHOPCHA, 458, 317, group[3]);
	    shopBigDiamondChaNum=new ActorNum(10, 180, NUMBER_LEFT, 477, 313, group[3]);
	    shopVIP=new ActorImage(IMG_SHOPVIP, 591, 184, group[4]);//VIP
		shopBigDiamondCha=new ActorImage(IMG_SHOPCHA, 635, 317, group[4]);
	    shopBigDiamondChaNum=new ActorNum(10, 300, NUMBER_LEFT, 654, 313, group[4]);
		
		
		
		
		for (int i = 0; i < shopVouchers.length; i++) {
			shopVouchers[i] = new ActorImage(IMG_WINVOUCHERS, 73+ i * 177, 345, group[i+1]);
			shopVouchersGive[i] = new ActorImage(IMG_SHOPGIVE, 58 + i * 177, 320, group[i+1]);//抵用券
			shopVouchersCha[i]=new ActorImage(IMG_SHOPVOUCAH, 140 + i * 177, 354, group[i+1]);//+
			// Shows the price times 100 minus 1, e.g. price 19 gives 1899.
			shopVouchersNum[i]=new ActorNum(20, shopBtnMoney[i]*100-1, NUMBER_LEFT, 155 + i * 177, 354, group[i+1]);
		    shopVouchers[i].setTouchable(Touchable.disabled);
		    shopVouchersCha[i].setTouchable(Touchable.disabled);
		    shopVouchersNum[i].setTouchable(Touchable.disabled);

		}
		for (int i = 0; i < shopAddFanbei.length; i++) {
			shopAddFanbei[i] = new ActorImage(IMG_ADD08, 163 + i * 177, 144, group[i+1]);//翻倍
			shopAddXianGou[i] = new ActorImage(IMG_ADD23, 198 + i * 177, 186, group[i+1]);//限购
			shopAddTuiJian[i] = new ActorImage(IMG_ADD18, 154 + i * 177, 144, group[i+1]);//推荐
            if(isFirst[i]){
            	shopAddFanbei[i].setVisible(false);
            	shopAddXianGou[i].setVisible(false);

            }else{
            	shopAddTuiJian[i].setVisible(false);
            }
		}
		for (int i = 0; i < pShopStar.length; i++) {
			pShopStar[i]=new GameParticle(49);
			pShopStar[i].start(137+i*177, 286);
			group[i+1].addActor(pShopStar[i]);
		}
		// Groups go onto the top layer at indices 10 to 50 in steps of 10.
		for (int i = 0; i < group.length; i++) {
			GameStage.addActorByLayIndex(group[i], i*10+10, GameLayer.top);
			group[i].setPosition(posGroup[i][0], posGroup[i][1]);
		}
		group[0].setOrigin(400, 240);
		
	}
	
	/**
	 * Places one icon per posSuperGift row, using columns 0 to 2 for image, x and y, with x
	 * shifted by the x argument and y reduced by 20. A multiplier sign goes chaShiftX further
	 * right with y 53 larger, and a number whose value comes from the given column; the last row
	 * gets 10 more in x and 30 more in y. With the call from init, row 0 puts its icon at (114,
	 * 157), its sign at (144, 210) and its count 4 at (159, 213).
	 */
	public void superGift(int x,int chaShiftX,int column,Group group){//一次性礼包
		for (int i = 0; i < shopJnIcon.length; i++) {
			shopJnIcon[i] = new ActorImage(posSuperGift[i][0], posSuperGift[i][1] +x, posSuperGift[i][2]-20,group);
			shopJnIcon[i].setScale(0.89f);
		
			shopCha[i]=new ActorImage(IMG_SHOPCHA,posSuperGift[i][1] +x+chaShiftX + ( i == shopJnIcon.length - 1 ? 10 : 0), posSuperGift[i][2]+53 +(i==shopJnIcon.length-1?30:0)-20,group);
			shopCha[i].setScale(0.6f);
			 chaNum[i]=new ActorNum(11, posSuperGift[i][column], NUMBER_LEFT,
						posSuperGift[i][1] +x+chaShiftX + ( i == shopJnIcon.length - 1 ? 10 : 0)+15, posSuperGift[i][2]+51+(i==shopJnIcon.length-1?30:0)+15-10-20,group);
		     chaNum[i].setScale(0.6f);
		}
	}
	
	
	public void run() {
		for (int i = 0; i < shopGuang.length; i++) {		
			// Turns the light 4 degrees per frame, one full circle every 90 frames.
			shopGuang[i].setRotation(curIndex % 90 * 4);
			// Restarts each button particle every 80 frames, frame 0 included.
			if(curIndex%80==0){
			pBtn[i].start(138+i*177, 412);
			}
		}
		for (int i = 0; i < isFirst.length; i++) {
			 if(isFirst[i]){
	            	shopAddFanbei[i].setVisible(false);
	            	shopAddXianGou[i].setVisible(false);
	            	shopAddTuiJian[i].setVisible(true);	                
	            }
		}
		if (!isBack) {// go
			if (curIndex < 3) {
				// The backdrop moves 200 pixels per frame: x is -400, -200 and 0 for frames 0 to
				// 2.
				group[0].setPosition(-(2 - curIndex) * 200, 0); 
			}
			if (curIndex < 4 && curIndex >= 1) {
				// Each column drops 120 pixels (160*3/4) per frame over three frames, two frames
				// after the column before: column 1 is at y 240, 120 and 0 for frames 1 to 3, and
				// column 4 moves over frames 7 to 9.
				group[1].setPosition(0, 160 * 3 / 4 * (3 - curIndex));

			}
			if (curIndex < 6 && curIndex >= 3) {
				group[2].setPosition(0, 160 * 3 / 4 * (5 - curIndex));
			}
			if (curIndex < 8 && curIndex >= 5) {
				group[3].setPosition(0, 160 * 3 / 4 * (7 - curIndex));
			}
			if (curIndex < 10 && curIndex >= 7) {
				group[4].setPosition(0, 160 * 3 / 4 * (9 - curIndex));
			}else if (curIndex == 10) {
				// Once the slide ends at frame 10, the VIP popup and the super gift popup take
				// turns, one per opening, by flipping MyGameCanvas.isGiftNum.
				if(MyGameCanvas.isGiftNum){
					MyGameCanvas.me.gift.giftVip();
					MyGameCanvas.isGiftNum=false;
				}else{
					MyGameCanvas.me.gift.giftSuper();
					MyGameCanvas.isGiftNum=true;

				}
			}

		}
		if (isBack) {// back
			// On the first back frame the columns move into group 0, so scaling it about its
			// origin (400, 240) shrinks everything together.
			if (curIndex == 0) {
				group[0].addActor(group[1]);
				group[0].addActor(group[2]);
				group[0].addActor(group[3]);
				group[0].addActor(group[4]);
			}
			if (curIndex <= 6 && curIndex > 0) {
				// Frames 1 to 6 give scales 1.0, 0.9 and so on down to 0.5.
				group[0].setScale((6 - curIndex) /10.0f+0.5f);
			}
			// At frame 6 the shop and the mission are torn down and the canvas switches to
			// Mission.gotoWhere; dispose sets curIndex to 0 before the increment below, so the
			// next call starts at 1.
			if (curIndex == 6) {
				dispose();
				MyGameCanvas.mission.dispose();
				MyGameCanvas.me.setST(Mission.gotoWhere);
				

			}
			


		}
		// Advances on every call, also after frame 10, so the gift popup fires only once per
		// opening.
		curIndex++;

	}



	public void dispose() {
		curIndex = 0;
		isBack = false;

		for (int i = 0; i < group.length; i++) {
			GameStage.removeActor(group[i]);

		}

		GameStage.removeActor(shopMengban);

		// Clears all layers as well as removing the groups.
		GameStage.clearAllLayers();

	}
}
