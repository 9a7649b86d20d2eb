/*
 * Sets up a shot sprite on the spine base class. The full constructor stores motion values and
 * tower data, fixes a 60 by 60 size, loads motion_shot12, fills the hit box, adds itself to the
 * given layer and starts moving. move() refreshes the hit polygon and, once the current animation
 * ends, passes to the animation status.
 */
package com.belreno.GameShot;

import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.spine.MySpine;

public class GameShot1 extends MySpine implements GameConstant{

	public int []hitArray;
	public int towerNum;
	public int distance;
	public int attackSleepTime;
	public GameShot1(float x,float y,float _speedX,float _speedY,int _type,float angle,int layIndex,GameLayer layer,int _level,int _towerNum,int _distance,int _attackSleepTime){
		this.type=_type;
		this.speedX=_speedX;
		this.speedY=_speedY;
		this.rotaAngle=angle;
		this.level=_level;
		this.attack=1;
		this.towerNum=_towerNum;
		this.distance=_distance;
		this.attackSleepTime=_attackSleepTime;
		w=60;
		setWidth(60);
		h=60;
		setHeight(60);
		initMotion(motion_shot12);
		setAniSpeed(1.5f);
		setMix(0.3f);
		// The shot appears 30 units off the y it was given.
		setPosition(x, y+30);
		initProp();
		setId();
		GameStage.addActorByLayIndex(this, layIndex, layer);
		setStatus(STATUS_MOVE);
	}
	public GameShot1(){
		
	}
	
	public void initProp(){
		hitArray=new int[4];
		hitArray[0]=-23;
		hitArray[1]=-49;
		
		hitArray[2]=46;
		hitArray[3]=49;
	}	
	public void move(){
		// A status with no row in the motion table (-1) leaves the shot untouched.
		if(getStatusNum(curStatus,motion)==-1){
		}else{
			updataHitPolygon();
			if (isEnd()){
				statusToAnimation();
			}
		}
	}
	

}
