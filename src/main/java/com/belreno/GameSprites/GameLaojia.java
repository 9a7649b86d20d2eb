/*
 * Builds the home base sprite, whose look follows its health. The constructor picks a spine by
 * type, loads motion_luobo, starts in STATUS_STOP on the ui layer and sets hp to the engine's
 * laojiaHP_Max. setST maps hp to one of six statuses, moves the engine's HP label and sets
 * playUI.niJnTime[3].
 */
package com.belreno.GameSprites;

import com.belreno.GameLogic.GameEngine;
import com.belreno.map.GameMap;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Particle.GameParticle;
import com.kbz.spine.MySpine;

public class GameLaojia extends MySpine  implements GameConstant{
	/**
	 * The array is indexed by type, so only types 0 to 3 are valid.
	 */
	private int []spine_laojia={23,24,25,26};
	public GameParticle pJn;
	
	public int []hitArray=new int[4];
	private GameMap map;
	
	public GameLaojia(int _type,float x,float y,int layIndex,byte _dir,float scale){
		this.type=_type;
		this.dir=_dir;
		map = GameEngine.engine.map;
		createSpineRole(spine_laojia[_type],scale);
		initMotion(motion_luobo);
		setStatus(this.STATUS_STOP);
		setAniSpeed(1.0f);
		setMix(0.3f);
		setPosition(x, y+15);
		setDir(_dir);
		GameStage.addActorByLayIndex(this, 10,GameLayer.ui);
		hp_max=GameEngine.laojiaHP_Max;
		hp=hp_max;
		
		// Types 1 and 3 also add a particle to the top layer; for types 0 and 2, pJn stays null.
		switch(_type){
		case 0:
			setHitArray(0, -20, 60,60);
			break;
		case 1:
			setHitArray(0, -20, 60,60);
			pJn = new GameParticle(39);
			GameStage.addActorByLayIndex(pJn, 800,GameLayer.top);
			break;
		case 2:
			setHitArray(0, -20, 60,60);
			break;
		case 3:
			setHitArray(0, -20, 60,60);
			pJn = new GameParticle(38);
			GameStage.addActorByLayIndex(pJn, 800,GameLayer.top);
			break;
		}
	
	}
	/**
	 * The thresholds are fractions of hp_max. With hp_max 10 and hp 6, the checks against 10, 7
	 * and 5 give STATUS_LUOBO_ST2_2.
	 */
	public void setST(){
		if(hp>=hp_max){
			setStatus(this.STATUS_STOP);
		}else if(hp>=hp_max/10f*7f){
			setStatus(this.STATUS_LUOBO_ST2_1);
		}else if(hp>=hp_max/10f*5f){
			setStatus(this.STATUS_LUOBO_ST2_2);
		}else if(hp>=hp_max/10f*3f){
			setStatus(this.STATUS_LUOBO_ST3_1);
		}else if(hp>=hp_max/10f*1f){
			setStatus(this.STATUS_LUOBO_ST3_2);
		}else{
			setStatus(this.STATUS_LUOBO_ST4);
		}
		// Only an hp below 10 moves the label to posX+32; every other value uses posX+25.
		if(GameEngine.engine.laojiaSprite.hp<10){
			GameEngine.engine.laojiaHP.setPosition(GameEngine.posX+32, GameEngine.posY+6);
		}else if(GameEngine.engine.laojiaSprite.hp<20){
			GameEngine.engine.laojiaHP.setPosition(GameEngine.posX+25, GameEngine.posY+6);
		}else{
			GameEngine.engine.laojiaHP.setPosition(GameEngine.posX+25, GameEngine.posY+6);
		}
		// Full hp clears slot 3, and lower hp sets it to niJnTimeMax.
		if(GameEngine.engine.laojiaSprite.hp==GameEngine.engine.laojiaSprite.hp_max){
			GameEngine.engine.playUI.niJnTime[3]=0;
		}else if(GameEngine.engine.laojiaSprite.hp <GameEngine.engine.laojiaSprite.hp_max){
			GameEngine.engine.playUI.niJnTime[3]=GameEngine.engine.playUI.niJnTimeMax;
		}
		
		
		
	}
	public void setHitArray(int _x,int _y,int _w,int _h){
		this.hitArray[0]=_x;
		this.hitArray[1]=_y;
		this.hitArray[2]=_w;
		this.hitArray[3]=_h;
	}
	public void move(){
		if(GameLaojia.this.getStatusNum(GameLaojia.this.curStatus,motion)==-1){
		}else{			
			if (isEnd()){
				statusToAnimation();
			}
		}

	}

}
