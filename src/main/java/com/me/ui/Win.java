/*
 * Builds and runs the level-complete screen. `init()` reads the three task results this class
 * inherits from `TaskData` and counts the stars earned. It turns the stars against the stored
 * mission result into diamonds, credits vouchers from gold, records the new result, unlocks the
 * next level and saves. `run()` is then called once per frame: it zooms the panel in, slides the
 * task rows and buttons into place, pops the earned stars and counts the gold up. Either button
 * calls `dispose()`, which resets the shared task state and clears the stage before the game state
 * changes.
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
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Particle.GameParticle;
import com.me.data.TaskData;

/**
 * `starNum` and `taskReward` are static, so their values outlive an instance; `starNum` must be 0
 * when `init()` starts, and `dispose()` sets it back.
 */
public class Win extends TaskData implements GameConstant{

	public ActorImage winMengban,winBj;
	ActorImage winGuang,winContinu,winContinuZi,winShop,winShopZi,
	guashi7,guashi8,vouchers,vouchersGold,vouchersDengyu;
	public ActorNum rankNum,dianmondNum;
	public static int taskReward;
	GameParticle pStar,pWin,pBtn3;
	ActorNum[] num;
	ActorNum taskCintentNum1,taskCintentNum2,
	taskCintentNum3,taskCintentNum4,goldNum,vouchersNum;
	ActorImage[] winNo=new ActorImage[3];
	ActorImage[] winOk=new ActorImage[3];
	ActorImage[] winOkImg=new ActorImage[3];
	ActorClipImage taskCintent1,taskCintent2,taskCintent3;
	ActorImage[] taskStar=new ActorImage[6];
	ActorImage taskCintentTower1,taskCintentTower2,taskCintentTower3;
	/**
	 * `group[0]` holds the main panel, `group[1]` to `group[3]` one task row each, and `group[4]`
	 * the two buttons.
	 */
	Group[] group=new Group[5];
	/**
	 * Each row is {image id, x, y}, and rows pair up by position: 0 and 1 at (311,-12), 2 and 3 at
	 * (201,42), 4 and 5 at (449,43). Even rows start hidden and `run()` reveals them; odd rows are
	 * hidden by `drawStar()` for each earned star.
	 */
	int[][] starImgPos={{762,311,-12},{763,311,-12},
			 {764,201,42},{765,201,42},{764,449,43},{765,449,43}};
	/**
	 * Indexed by `curIndex%10` while a star wobbles; for the five frames after a star lands it
	 * gives 0, 0.05, 0, 0.05, 0.
	 */
	float[] dataScale={0.05f,0,0.05f,0,0.05f,0};
	public static int starNum;
	int screen,rank;
	/**
	 * `index` counts every frame since `init()`; `curIndex` only advances once `index` passes 11.
	 */
	int index,curIndex;
	int gold=0;
	
	@Override
	public void init(){
		for(int i=0;i<group.length;i++){
			group[i]=new Group();
		}
		// Levels come 11 per screen, so `gameRank` 14 gives screen 1, rank 3.
		screen=GameEngine.gameRank/11;
		rank=GameEngine.gameRank%11;
		winMengban=new ActorImage(IMG_MENGBAN,400,240, 2000,false,HCENTER_VCENTER,GameLayer.top);
		winGuang=new ActorImage(IMG_WINGUANG,384,124, 2000,false, HCENTER_VCENTER,GameLayer.top);
		winGuang.setVisible(false);
		winBj=new ActorImage(IMG_WINBJ,131,104,group[0]);
		guashi7=new ActorImage(IMG_GUAISHI7,532,167,group[0]);
		guashi8=new ActorImage(IMG_GUAISHI7,103,170,group[0]);
		guashi8.setScale(-1, 1);
		winContinu=new ActorImage(IMG_PAUSECONTINU,186,411,group[4]);
		winContinuZi=new ActorImage(IMG_PAUSECONTINUZI,224,428,group[4]);
		winContinuZi.setTouchable(Touchable.disabled);
		winContinu.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
			winContinu.setScale(1.1f);
			MyGameCanvas.me.soundPlay(0);
			return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			winContinu.setScale(1f);
			dispose();
			MyGameCanvas.me.setST(ST_MISSION);
			MyGameCanvas.me.musicPlay(2);
			}
		});
		winShop=new ActorImage(IMG_PAUSESUPERGIFT,391,411,group[4]);
		winShopZi=new ActorImage(IMG_WINSHOP,427,420,group[4]);
		pBtn3=new GameParticle(50);
		group[4].addActor(pBtn3);
		winShopZi.setTouchable(Touchable.disabled);
		winShop.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
			winShop.setScale(1.1f);
			MyGameCanvas.me.soundPlay(0);
			return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			winShop.setScale(1f);
			 if(GameEngine.teachSetup != 17){
				dispose();
			    MyGameCanvas.mission.moveY_UP_DOWN=0;
			    MyGameCanvas.me.setST(ST_Shop);
				MyGameCanvas.me.musicPlay(2);
			}
			}
		});
		// Shifts the number 6 px right when the shown rank (`gameRank+1`) is a single digit.
		rankNum=new ActorNum(12, GameEngine.gameRank+1, (GameEngine.gameRank<9?6:0)+370, 233,group[0]);
	// Must run before the switch below, because it adds one to `starNum` for each completed task.
	taskContent();
	// Reads the stored result before `decurateStar()` overwrites it. The code counts tasks done on
	// earlier runs: 0 none, 1–3 one, 4–6 two, 7 all. For example, a stored 4 with `starNum` 3
	// gives `taskReward` 1, which is 5 diamonds.
	switch(Mission.missionResult[screen][rank]){
	case 0:
		if(starNum==3)taskReward=3;else
			if(starNum==2)taskReward=2; else
				if(starNum==1)taskReward=1; else
				taskReward=0;		
		break;
	case 1:case 2:case 3:
		if(starNum==3)taskReward=2;else
			if(starNum==2)taskReward=1;else
				taskReward=0;
		break;
	case 4:case 5:case 6:
		if(starNum==3)taskReward=1;else
			taskReward=0;
		break;
	case 7:
		taskReward=0;
		break;
	}
	System.err.println("taskReward=="+taskReward+"::starNum="+starNum);
	// Adds 10 px to x when the diamond total is below 10, so that one digit sits where two would.
	dianmondNum=new ActorNum(13, GameEngine.getDiamondNum+taskReward*5,(GameEngine.getDiamondNum+taskReward*5<10?11-1:0)+442+10, 175,group[0]);
	MyGameCanvas.achieve.getDiamond+=taskReward*5;
	GameEngine.gameDiamond+=taskReward*5;
	decurateStar();
	
	vouchersGold=new ActorImage(IMG_ENEMYGOLD1,335,195,group[0]);
	vouchersGold.setScale(0.6f);
	vouchersDengyu=new ActorImage(IMG_WINDENGYU,372,213,group[0]);
	// The gold counter starts at 0 but is sized for the final value, shifted 15 px left per extra
	// digit. 2500 gold gives 4 digits at x 283.
	goldNum=new ActorNum(9, 0,getWei(GameEngine.gameGold)+1, 328-getWei(GameEngine.gameGold)*15,213, 2000, GameLayer.top);
		group[0].addActor(goldNum);
	vouchersNum=new ActorNum(9, (int) (GameEngine.gameGold/1000f*9),getWei(GameEngine.gameGold/1000f*9)+1,390,213, 2000, GameLayer.top);
	group[0].addActor(vouchersNum);
	// Places the voucher icon after the voucher digits, 15 px further right per extra digit.
	vouchers=new ActorImage(IMG_WINVOUCHERS,405+(getWei(GameEngine.gameGold/1000f*9))*15,204,group[0]);
	// Credits the count shown above, so 2500 gold adds 22.
	MyGameCanvas.me.vouchers+=(int) (GameEngine.gameGold/1000f*9);
	// The origin is at screen centre so `run()` zooms the panel from its middle. Rows 1–3 start
	// off the right edge and the buttons below the bottom.
	group[0].setOrigin(400, 240);
	group[1].setPosition(800, -10);
	group[2].setPosition(800, -10);
	group[3].setPosition(800, -10);
	group[4].setPosition(0, 480);
	// Three stars add 5 liveness, held at `Liveness.livenessMax`.
	if(starNum==3){
		MyGameCanvas.liveness.livenessNum+=5;
		if(MyGameCanvas.liveness.livenessNum>=Liveness.livenessMax)
	   MyGameCanvas.liveness.livenessNum=Liveness.livenessMax;
	}
	pStar=new GameParticle(56);
	GameStage.addActorByLayIndex(pStar, 10, GameLayer.max);
	pWin=new GameParticle(57);
	GameStage.addActorByLayIndex(pWin, 10, GameLayer.max);
	MyGameCanvas.me.save();
	drawStar();
	// Moves tutorial step 16 to 17 and puts the ring and finger in `group[4]` so they slide in
	// with the buttons. While the step is 17, `run()` animates them and the shop button only
	// resets its scale.
	if(MyGameCanvas.achieve.achieveResult[38][1] == 0
			&&GameEngine.teachSetup == 16){
		GameEngine.teachSetup = 17;
		GameEngine.engine.pTeachQuan.start(189,436);
		GameEngine.engine.teachFig.setVisible(true);
		GameEngine.engine.teachFig.setPositionAnchor(249-index%30*2, 436);
		group[4].addActor(GameEngine.engine.pTeachQuan);
		group[4].addActor(GameEngine.engine.teachFig);
	   }
	for(int i=0;i<group.length;i++){
		GameStage.addActorByLayIndex(group[i], 2000, GameLayer.top);
	}
	System.err.println("GameEngine.gameRank==="+GameEngine.gameRank);
	// Opens the next level if it is still -1. For example, `gameRank` 10 opens
	// `missionResult[1][0]`. The index is held at 43, where the level is its own next.
	int nextGameRank=GameEngine.gameRank+1>=43?43:GameEngine.gameRank+1;
	if(Mission.missionResult[nextGameRank/11][nextGameRank%11]==-1){
		Mission.missionResult[nextGameRank/11][nextGameRank%11]=0;
		MyGameCanvas.me.save();
	}
}
	/**
	 * Encodes which tasks are done (a result of 2) as one code: none 0, only task 1 → 1, only 2 →
	 * 2, only 3 → 3, tasks 1 and 2 → 4, tasks 1 and 3 → 5, tasks 2 and 3 → 6, all three → 7. The
	 * code replaces the stored one whatever it was.
	 */
	public void decurateStar(){
		if(taskResult1==2){
			if(taskResult2==2){
				if(taskResult3==2){
					Mission.missionResult[screen][rank]=7;
				}else
					Mission.missionResult[screen][rank]=4;
			}else if(taskResult3==2){
				Mission.missionResult[screen][rank]=5;
			}else
				Mission.missionResult[screen][rank]=1;
		}else if(taskResult2==2){
			if(taskResult3==2){
				Mission.missionResult[screen][rank]=6;
			}else
	           Mission.missionResult[screen][rank]=2;
		}else if(taskResult3==2)
			Mission.missionResult[screen][rank]=3;
		else
			Mission.missionResult[screen][rank]=0;
	}
/**
 * Builds three rows at y 268, 312 and 356, each in `group[i+1]`. A task with result 2 keeps its ok
 * marks and adds a star; otherwise only the no mark stays. A type outside its slot's cases hides
 * neither mark and adds no star.
 */
public void taskContent(){
	for(int i=0;i<winNo.length;i++){
		winNo[i]=new ActorImage(IMG_WINNO, 192, 268+i*44, group[i+1]);
		winOk[i]=new ActorImage(IMG_WINOK, 192, 268+i*44, group[i+1]);
		winOkImg[i]=new ActorImage(IMG_ACHIEVEOK, 536, 249+i*44, group[i+1]);
		winOkImg[i].setScale(0.67f);
	}
	switch(type1){
	case 0:case 1:
       if(taskResult1==2){
    	   winNo[0].setVisible(false);
    	   starNum++;
       }else{
    	   winOk[0].setVisible(false);
    	   winOkImg[0].setVisible(false);
       }
		break;
	}
	switch(type2){
	case 2:case 3:case 4:case 5:
      if(taskResult2==2){
    	   winNo[1].setVisible(false);
    	
    	   starNum++;
       }else{
    	   winOk[1].setVisible(false);
    	   winOkImg[1].setVisible(false);
       }
	break;
	}
	switch(type3){
	case 6:case 7:case 8:
      if(taskResult3==2){
    	   winNo[2].setVisible(false);
    	   starNum++;
       }else{
    	   winOk[2].setVisible(false);
    	   winOkImg[2].setVisible(false);
       }
	break;
	}
     // The clip is offset by the type times 20, read from `MyGameCanvas.task` rather than the
     // inherited type fields.
     taskCintent1=new ActorClipImage(IMG_TASKCONTECT,200,276, 0, MyGameCanvas.task.type1*20, 272, 20, 10, GameLayer.max);
     group[1].addActor(taskCintent1);
     taskCintent2=new ActorClipImage(IMG_TASKCONTECT,200,320, 0, MyGameCanvas.task.type2*20, 272, 20, 10, GameLayer.max);
 	group[2].addActor(taskCintent2);
     taskCintent3=new ActorClipImage(IMG_TASKCONTECT,200,364, 0, MyGameCanvas.task.type3*20, 272, 20, 10, GameLayer.max);
 	group[3].addActor(taskCintent3);
    taskCintent1.setTouchable(Touchable.disabled);
    taskCintent2.setTouchable(Touchable.disabled);
    taskCintent3.setTouchable(Touchable.disabled);
 	// `data[type]` holds offsets relative to the row origin (200, row y). Tower image ids are 744
 	// plus `data[type][taskAction]`.
 	switch(type1){
 	 case 1:taskCintentNum1=new ActorNum(6,data[type1][taskLimit], NUMBER_LEFT,200+data[type1][taskLimitX], 276+data[type1][taskLimitY],group[1]);break;
 	}
 	 switch(type2){
 	   case 2:taskCintentTower2=new ActorImage(744+data[type2][taskAction], 200+data[type2][taskActionX], 320+data[type2][taskActionY],group[2]);
 	          taskCintentNum2=new ActorNum(6,data[type2][taskPatiensLimit], NUMBER_LEFT, 200+data[type2][taskPatiensLimitX], 320+data[type2][taskPatiensLimitY],group[2]);
 	   break;
  	   case 3:case 4:taskCintentTower2=new ActorImage(744+data[type2][taskAction], 200+data[type2][taskActionX], 320+data[type2][taskActionY],group[2]);
              taskCintentNum2=new ActorNum(6,data[type2][taskActionLimit], NUMBER_LEFT, 200+data[type2][taskActionLimitX], 320+data[type2][taskActionLimitY],group[2]);
  	   break;
 	   case 5: taskCintentNum2=new ActorNum(6,data[type2][taskLimit], NUMBER_LEFT, 200+data[type2][taskLimitX], 320+data[type2][taskLimitY],group[2]);break;
 	 }
 	 switch(type3){
 	 case 6:taskCintentNum3=new ActorNum(6,data[type3][taskLimit], NUMBER_LEFT, 200+data[type3][taskLimitX], 364+data[type3][taskLimitY],group[3]);
 	        taskCintentNum4=new ActorNum(6,data[type3][taskPatiensLimit], NUMBER_LEFT, 200+data[type3][taskPatiensLimitX], 364+data[type3][taskPatiensLimitY],group[3]);
 	 break;
 	 case 7:taskCintentTower3=new ActorImage(744+data[type3][taskAction], 200+data[type3][taskActionX], 364+data[type3][taskActionY], group[3]);break;
 	 case 8:taskCintentNum3=new ActorNum(6,data[type3][taskLimit], NUMBER_LEFT, 200+data[type3][taskLimitX], 364+data[type3][taskLimitY],group[3]);
 	        taskCintentTower3=new ActorImage(744+data[type3][taskAction], 200+data[type3][taskActionX], 364+data[type3][taskActionY],group[3]);
 	        taskCintentNum4=new ActorNum(6,data[type3][taskActionLimit], NUMBER_LEFT, 200+data[type3][taskActionLimitX], 364+data[type3][taskActionLimitY],group[3]);
            break;
 	 }
}
	 /**
	  * Creates the six star images and mirrors the last pair horizontally. Earned slots get their
	  * odd image hidden, leaving the even image for `run()` to reveal.
	  */
	 public void drawStar(){
		 for(int i=0;i<taskStar.length;i++){
			 taskStar[i]=new ActorImage(starImgPos[i][0], starImgPos[i][1], starImgPos[i][2], 11, false, TOP_LEFT, GameLayer.max);
			 if(i>=4)taskStar[i].setScaleX(-1);
			 if(i%2==0)
			taskStar[i].setVisible(false );
		 }
         // Cases fall through, so 3 stars hide images 5, 1 and 3, 2 stars hide 1 and 3, and 1 star
         // hides 3.
         switch(starNum){
         case 3:taskStar[5].setVisible(false );
         case 2:taskStar[1].setVisible(false );
         case 1:taskStar[3].setVisible(false );
		 }
	 }
	public void run() {
		if(MyGameCanvas.achieve.achieveResult[38][1] == 0
		&&GameEngine.teachSetup == 17 ){
		   // Every 30 frames the ring restarts. Between restarts the finger moves 2 px left per
		   // frame, from x 360 to 302, then jumps back.
		   if(index%30==0){
			   GameEngine.engine.pTeachQuan.start(300,436);
			   GameEngine.engine.teachFig.setPositionAnchor(360-index%30*2, 436);
			   GameEngine.engine.teachFig.setVisible(true);
		   }else{
			   GameEngine.engine.teachFig.setPositionAnchor(360-index%30*2, 436);
		   }
		}
		// Frames 0–5 zoom the panel from 0.5 to 1.0. Frames 6–11 bounce it through 1.05, 1, 1.025,
		// 1.05, 1, 1.025, and it stays at that last scale.
		if(index<=5)group[0].setScale(index/10f+0.5f);else if(index<=11)group[0].setScale(1+((index-5)%3==0?0.025f:((index-5)%3==1?0.05f:0)));
		if(index>11){
			// 4 degrees per frame, one full turn every 90 frames.
			winGuang.setRotation(curIndex%90*4);
			// Cases fall through so each earned star animates, 10 frames apart: `taskStar[2]` from
			// `curIndex` 0, `taskStar[0]` from 10, `taskStar[4]` from 20. Each appears at scale 3
			// and shrinks 0.2 per frame to 1. It then wobbles for five frames, with a `pStar`
			// burst on the first of them.
			switch(starNum){
			case 3:
				if(curIndex==20){
					taskStar[4].setVisible(true);
	    			taskStar[4].setScale(-3,3);
	    		}else if(curIndex<=30&&curIndex>20){
	    			// The x scale stays negative to keep this star mirrored.
	    			taskStar[4].setScale(-(3-0.2f*(curIndex-20)),3-0.2f*(curIndex-20));
	    		}
	    		else if(curIndex<36&&curIndex>30){
	    			taskStar[4].setScale(-(1+dataScale[curIndex%10]),1+dataScale[curIndex%10]);
	    		if(curIndex==31)
	    			pStar.start(starImgPos[4][1]+58, starImgPos[4][2]+66);
	    		}
			case 2:
				if(curIndex==10){
					taskStar[0].setVisible(true);
	    			taskStar[0].setScale(3);
	    		}else if(curIndex<=20&&curIndex>10){
	    			taskStar[0].setScale(3-0.2f*(curIndex-10));
	    		}
	    		else if(curIndex<26&&curIndex>20){
	    			taskStar[0].setScale(1+dataScale[curIndex%10]);
	    		if(curIndex==21)
	    			pStar.start(starImgPos[0][1]+73, starImgPos[0][2]+79);
	    		}
			case 1:
	    		if(curIndex==0){
					taskStar[2].setVisible(true);
	    			taskStar[2].setScale(3);
	    		}else if(curIndex<=10&&curIndex>0){
	    			taskStar[2].setScale(3-0.2f*curIndex);
	    		}
	    		else if(curIndex<16&&curIndex>10){
	    			taskStar[2].setScale(1+dataScale[curIndex%10]);
	    		if(curIndex==11)
	    			pStar.start(starImgPos[2][1]+58, starImgPos[2][2]+66);
	    		}
			break;
			}
			// Rows slide left 100 px per frame from x 500 to 0, starting at `curIndex` 0, 3 and 5.
			// The buttons rise 72 px per frame from y 360 to 0 over `curIndex` 8–13.
			if(curIndex<=5)group[1].setPosition(500-100*(curIndex+0), -10);
			if(curIndex<=8&&curIndex>=3)group[2].setPosition(500-100*(curIndex-3), -10);
			if(curIndex<=10&&curIndex>=5)group[3].setPosition(500-100*(curIndex-5), -10);
			if(curIndex<=13&&curIndex>=8)group[4].setPosition(0, 360-72*(curIndex-8));
			if(curIndex==14){
				winGuang.setVisible(true);
				pWin.start(400, 300);
			}
			// The button burst fires at `curIndex` 31 and every 120 frames after.
			if(curIndex%120==31)
				pBtn3.start(499, 439);
			curIndex++;
			// Gold counts up by a step that grows with its digit count and is capped at the final
			// value. For 25 gold it shows 3, 6, 9, 12, 23, then 25.
			if(gold<GameEngine.gameGold){
				gold+=calculateNum(gold);
				if(gold>=GameEngine.gameGold)gold=GameEngine.gameGold;
				goldNum.setNum(gold);
				if(gold==GameEngine.gameGold){
				int last=GameEngine.gameGold%1000;
				}
			}
		}
		index++;
	}
	/**
	 * The step depends only on how many digits the current gold has: under 10 → 3, under 100 → 11,
	 * under 1000 → 31, under 10000 → 61, otherwise 91.
	 */
	public int calculateNum(int gold){
		int weiShu=getWei(gold);
		int value=2;
		if(weiShu==0)
		value=3;
		else     if(weiShu==1)value=11;
		else if(weiShu==2)value=31;
		else if(weiShu==3)value=61;
		else  value=91;
		return value;
	}
	/**
	 * Returns the digit count minus one: 2500 gives 3. Values below 10, including 0 and negatives,
	 * give 0.
	 */
	public int getWei(float num){
		int weishu=0;//位数
		while(num>=10){
			num/=10;
			weishu++;
		}
		return weishu;
	}
	/**
	 * Undoes the end-of-level state. It resets the counters and static `starNum`, resumes the
	 * engine flag, disposes the engine, play UI and task, then clears every stage layer, including
	 * this screen's groups.
	 */
	public void dispose(){
		gold=0;
		index=0;curIndex=0;starNum=0;
		GameEngine.isStop=false;
		GameEngine.engine.dispose();
		MyGameCanvas.playUI.dispose();
		GameStage.removeActor(rankNum);
		// Reloads the task types and their data rows from `data1` for the current `gameRank`, so a
		// replay of the same level starts from fresh task definitions.
		type1=data1[GameEngine.gameRank][0][1];
		type2=data1[GameEngine.gameRank][1][1];
		type3=data1[GameEngine.gameRank][2][1];
		data[type1]=data1[GameEngine.gameRank][0];
		data[type2]=data1[GameEngine.gameRank][1];
		data[type3]=data1[GameEngine.gameRank][2];
		MyGameCanvas.task.dispose();
		taskResult1=0;taskResult2=0;taskResult3=0;resultNum1=0;resultNum2=0;resultNum3=0;
	    GameStage.clearAllLayers();
	}

}
