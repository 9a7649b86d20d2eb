/*
 * Shows a loading screen and spreads level setup over several frames. init() builds the background
 * and a clipped progress bar and reads the game databases. Each run() call handles the step for
 * the current index, widens the bar and adds 4 to index, so steps 4, 8, 12, 16 and 160 fall on the
 * 2nd, 3rd, 4th, 5th and 41st calls. The last step enters play mode and starts chapter music, and
 * dispose() resets index and clears the stage.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.GameDatabase.DatabaseChuBing;
import com.belreno.GameDatabase.DatabaseDecoration;
import com.belreno.GameDatabase.DatabaseEnemy;
import com.belreno.GameDatabase.DatabaseMission;
import com.belreno.GameDatabase.DatabasePaotai;
import com.belreno.GameDatabase.DatabaseShop;
import com.belreno.GameEffect.GameEffect;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.GameSprites.GameSprite;
import com.belreno.GameSprites.GameTower;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.GameInterface;

public class StartLoad extends GameInterface implements GameConstant {
	Group group;
	ActorImage loadingBj,loadingTiao1;
	ActorClipImage loadingTiao2;
	ActorImage loadingTiaoZi;
	GameEffect effect;
	int index;
	
	public void init(){
		group=new Group();
		loadingBj=new ActorImage(IMG_LOADINGBJ, 0, 0, 3000, GameLayer.top);
		loadingTiao1=new ActorImage(IMG_LOADINGTIAO1, 150, 275, group);
		loadingTiao2=new ActorClipImage(IMG_LOADINGTIAO2,150, 275, group);
		// The fill starts zero wide and 40 high; run() widens it.
		loadingTiao2.setClip(0, 0, 0, 40);
		loadingTiaoZi=new ActorImage(IMG_LOADINGTIAOZI, 352, 242, group);
		GameStage.addActorByLayIndex(group, 3000, GameLayer.top);
		DatabasePaotai.readDatabase(DATABASE_PAOTAI);
		DatabaseEnemy.readDatabase(DATABASE_ENEMY);
		DatabaseShop.readDatabase(DATABASE_SHOP);
		DatabaseMission.readDatabase(DATABASE_MISSION);
		DatabaseDecoration.readDatabase(DATABASE_DECORATION);
		// Reads the unit waves for the current rank, so gameRank must be set before init().
		DatabaseChuBing.readChuBing(GameEngine.gameRank);
	}
	public void run(){
		switch (index) {
		case 4:
			GameInterface.maxId=0;
			System.err.println("GameInterface.maxId=="+GameInterface.maxId);
			System.err.println("tiliNum====="+Tili.tiliNum);
			//任务及任务提示
			switch (Mission.missionResult[GameEngine.gameRank/11][GameEngine.gameRank%11]) {
			case 0:
				Task.taskResult3=0;
				Task.taskResult2=0;
				Task.taskResult1=0;
				break;
			case 1:
				Task.taskResult3=0;
				Task.taskResult2=0;
				Task.taskResult1=2;
				break;
			case 2:
				Task.taskResult3=0;
				Task.taskResult2=2;
				Task.taskResult1=0;
				break;
			case 3:
				Task.taskResult3=2;
				Task.taskResult2=0;
				Task.taskResult1=0;
				break;
			case 4:
				Task.taskResult3=0;
				Task.taskResult2=2;
				Task.taskResult1=2;
				break;
			case 5:
				Task.taskResult3=2;
				Task.taskResult2=0;
				Task.taskResult1=2;
				break;
			case 6:
				Task.taskResult3=2;
				Task.taskResult2=2;
				Task.taskResult1=0;
				break;
			case 7:
				Task.taskResult3=2;
				Task.taskResult2=2;
				Task.taskResult1=2;
				break;

			default:
				break;
			}
			
			break;
		case 8:
			new GameSprite(0, 30, 30, 0, 0, GameLayer.sprite, 0.8f, false, true, false, 0);
			break;
		case 12:
			new GameTower(type, 0, 0, 100, GameLayer.sprite, 0);
			break;
		case 16:
			// Element [1] of each of the rank's three task rows is that task's type, used below as
			// its slot in Task.data.
			Task.type1=MyGameCanvas.task.data1[GameEngine.gameRank][0][1];
			Task.type2=MyGameCanvas.task.data1[GameEngine.gameRank][1][1];
			Task.type3=MyGameCanvas.task.data1[GameEngine.gameRank][2][1];
			Task.data[Task.type1]=MyGameCanvas.task.data1[GameEngine.gameRank][0];
			Task.data[Task.type2]=MyGameCanvas.task.data1[GameEngine.gameRank][1];
			Task.data[Task.type3]=MyGameCanvas.task.data1[GameEngine.gameRank][2];
			Task.resultNum1=0;
			Task.resultNum2=0;
			Task.resultNum3=0;
		break;		
	case 160:		
		// Sets isStop and switches to ST_PLAY; chapters 0 to 3 play tracks 4 to 7, later chapters
		// start none, and track 2 is closed.
		GameEngine.isStop=true;
		MyGameCanvas.me.setST(ST_PLAY);		
		switch (GameEngine.gameRank/11) {
		case 0:	MyGameCanvas.me.musicPlay(4);
			break;
		case 1:MyGameCanvas.me.musicPlay(5);
			break;
		case 2:	MyGameCanvas.me.musicPlay(6);
			break;
		case 3:	MyGameCanvas.me.musicPlay(7);
			break;
		default:
			break;
		}		
		MyGameCanvas.me.musicClose(2);		
		break;
		default:
			break;
		}
		
		// The width grows by 3.2875 per index step, reaching 526 at index 160.
		loadingTiao2.setClip(0, 0, 3.2875f*index, 40);
		if (index==16) {
			// The effect is created at index 16, before any index above 16 calls move(), so it is
			// never null there; it then moves for index 20 through 68.
			effect=new GameEffect(0, 0, 1, 0, 0, GameLayer.sprite, 1, 0);
		}else {
			if (index>16&&index<=68) {
				effect.move();
				
			}
		}
		index+=4;
	}
	public void dispose(){
		// Resetting index lets a later init() and run() sequence start again from the first step.
		index=0;
		GameStage.removeActor(loadingBj);
		GameStage.removeActor(group);
		GameStage.clearAllLayers();
	}

}
