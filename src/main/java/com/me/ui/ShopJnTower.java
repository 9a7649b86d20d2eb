/*
 * Drives a skill-shop tower actor. It takes a turret image pair and a base image from tables
 * indexed by type and level. Each frame, move() steps a small status machine that plays an attack
 * animation, hands a shot to the shared ShopJN and waits out a cooldown. The constructor places
 * the actor, runs init() and registers it on the stage, and init() must run again whenever type or
 * level changes so the textures and base stay in step. A hidden pulsing ring sits with the tower,
 * and dispose() removes the ring and the base but not the tower itself.
 */
package com.me.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.map.GameMap;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.GameInterface;
import com.kbz.tools.Tools;

public class ShopJnTower extends GameInterface implements GameConstant {
	public GameMap map=new GameMap();
    public int mapIndex=0;
	/**
	 * Static, so each new tower replaces the ShopJN that every tower then uses in addShot.
	 */
	static ShopJN shopJn;
	public float PI=3.1415925f;
	TextureAtlas.AtlasRegion[] imgtTextures;
	int[] imgIndex;
	int smallLayer;
	public GameLayer bigLay;

	public int attackSleepTime;
	
	int myIndex2;
	
	ActorImage imgPan;
	
	public final int maxLevel=4;
	
	public int spineORblock;
	public int maxPaoTai;
	public int upMoney;
	
	int[] soundID={0,1,2,3,4,5,6,7,8,9,10,11,12};

	/**
	 * Indexed [type][level-1]; each entry holds the two image ids that curIndex 0 and 1 pick in
	 * draw(), giving 13 types by 4 levels.
	 */
	private static final int[][][] imgIndexArray={
			{      // 轻型打击炮塔
				{   // 1级
				943,943
				},
				{   // 2级
				944,944
				},
				{   // 3级
				945,945
				},
				{   // 4级
				946,946
				}				
			},    // 轻型打击炮塔
			{     // 连弩炮塔
				{  // 1级
				947,947
				},
				{  // 2级
				948,948
				},
				{  // 3级
				949,949
				},
				{  // 4级
				950,950
				}					
			},    // 连弩炮塔
			{     // 毒牙塔
				{  // 1级
				951,951
				},
				{  // 2级
				952,952
				},
				{  // 3级
				953,953
				},
				{  // 4级
				954,954
				}					
			},    // 毒牙塔
			{     // 轻机枪发射炮塔
				{  // 1级
				955,955
				},
				{  // 2级
				956,956
				},
				{  // 3级
				957,957
				},
				{  // 4级
				958,958
				}					
			},    // 轻机枪发射炮塔
			{     // 重型打击炮塔
				{  // 1级
				959,959
				},
				{  // 2级
				960,960
				},
				{  // 3级
				961,961
				},
				{  // 4级
				962,962
				}					
			},    // 重型打击炮塔
			{     // 地堡
				{  // 1级
				963,963
				},
				{  // 2级
				965,965
				},
				{  // 3级
				967,967
				},
				{  // 4级
				969,969
				}					
			},    // 地堡
			{     // 震雷炮塔
				{  // 1级
				971,971
				},
				{  // 2级
				972,972
				},
				{  // 3级
				973,973
				},
				{  // 4级
				974,974
				}					
			},    // 震雷炮塔
			{     // 重机枪发射炮塔
				{  // 1级
				976,976
				},
				{  // 2级
				977,977
				},
				{  // 3级
				978,978
				},
				{  // 4级
				979,979
				}					
			},    // 重机枪发射炮塔
			{     // 赤焰喷射炮塔
				{  // 1级
				980,980
				},
				{  // 2级
				981,981
				},
				{  // 3级
				982,982
				},
				{  // 4级
				983,983
				}					
			},    // 赤焰喷射炮塔
			{     // 蚀火炮塔
				{  // 1级
				984,984
				},
				{  // 2级
				985,985
				},
				{  // 3级
				986,986
				},
				{  // 4级
				987,987
				}					
			},    // 蚀火炮塔
			{     // 迫击炮塔
				{  // 1级
				988,988
				},
				{  // 2级
				989,989
				},
				{  // 3级
				990,990
				},
				{  // 4级
				991,991
				}					
			},    // 迫击炮塔
			{     // 狙击塔
				{  // 1级
				992,992
				},
				{  // 2级
				993,993
				},
				{  // 3级
				994,994
				},
				{  // 4级
				995,995
				}					
			},    // 狙击塔
			{     // 激光塔
				{  // 1级
				996,996
				},
				{  // 2级
				997,997
				},
				{  // 3级
				998,998
				},
				{  // 4级
				999,999
				}					
			},    // 激光塔
			
	};

	/**
	 * Base image ids, indexed [type][level-1] like imgIndexArray and read by drawDiPan().
	 */
	private static final int[][] imgIndex_Dipan={
			{                    // 轻型打击炮塔
				841,841,841,842
			},                   // 轻型打击炮塔
			{                    // 连弩炮塔
				843,843,843,843
			},                   // 连弩炮塔
			{                    // 毒牙塔
				844,845,846,847
			},                   // 毒牙塔
			{                    // 轻机枪发射炮塔
				848,848,848,849
			},                   // 轻机枪发射炮塔
			{                    // 重型打击炮塔
				850,850,850,851
			},                   // 重型打击炮塔
			{                    // 地堡
				852,852,852,853
			},                   // 地堡
			{                    // 震雷炮塔
				854,855,856,857
			},                   // 震雷炮塔
			{                    // 重机枪发射炮塔
				861,860,859,858
			},                   // 重机枪发射炮塔
			{                    // 赤焰喷射炮塔
				862,863,864,865
			},                   // 赤焰喷射炮塔
			{                    // 蚀火炮塔
				866,867,868,869
			},                   // 蚀火炮塔
			{                    // 迫击炮塔
				870,870,871,872
			},                   // 迫击炮塔
			{                    // 狙击塔
				873,874,875,876
			},                   // 狙击塔
			{                    // 激光塔
				877,878,879,880
			},                   // 激光塔
			
	};

	/**
	 * The level must already be 1 to 4, since init() indexes level-1; a rotaAngle of 90 gives an
	 * actor rotation of 270 in init().
	 */
	public ShopJnTower(int type,int x, int y, int layerIndex,GameLayer lay) {
		this.type=type;
		smallLayer=layerIndex;
		bigLay=lay;
		rotaAngle=90;
		this.setPosition(x, y);
		init(type);
		shopJn=new ShopJN();
		setId();
		// Status 9 makes the first move() reset the frame and start an attack.
		this.setStatus(9);
		GameStage.addActorByLayIndex(this, layerIndex,bigLay);
		setLayer((int)getY());
		//加速圈
		jiasuQuan=new ActorImage(IMG_JNJIASUQUAN, x+30, y+30, layerIndex, false, HCENTER_VCENTER, lay);
		jiasuQuan.setVisible(false);
		jiasuQuan.setScale(0.7f);
	}
	public void init(int type){
		attackSleepTime=30;
		// level-1 maps levels 1 to 4 onto rows 0 to 3, so a level outside that range throws.
		imgIndex=imgIndexArray[type][level-1];
		imgtTextures=new TextureAtlas.AtlasRegion[imgIndex.length];
		for(int i=0;i<imgtTextures.length;i++){
		  imgtTextures[i]=Tools.getImage(imgIndex[i]);	
			
		}
		// Size and origin come from the first image, so rotation and scale pivot about the image
		// centre.
		w=imgtTextures[0].getRegionWidth();
		h=imgtTextures[0].getRegionHeight();
		this.setOrigin(w/2, h/2);
		this.setRotation(360-rotaAngle);
        this.setWidth(w);
        this.setHeight(h);
        drawDiPan();
        // drawDiPan set the base to rotaAngle; this overrides it with 360-rotaAngle so the base
        // and turret share one rotation.
        imgPan.setRotation(360-rotaAngle);
        
	}
	/**
	 * A ten-step fade up and down; myCurIndex%10 loops it, so the ring pulses once every ten
	 * frames.
	 */
	float[] jiasuQuanAlpha={0.2f,0.4f,0.6f,0.8f,1,1,0.8f,0.6f,0.4f,0.2f};
	int myCurIndex=0;
	public void move() {
		//加速圈
		jiasuQuan.setAlpha(jiasuQuanAlpha[myCurIndex%10]);
		myCurIndex++;
		// Status 19 freezes the machine, while the ring above keeps pulsing.
		if (curStatus!=19) {
		switch (curStatus) {
		case 9:
			curIndex=0;
			this.setStatus(10);
			break;
			
		case 10:
			// index is 0 only on the first frame of status 10, so the sound plays once per attack;
			// type 4 attacks silently.
			if (index==0&&type!=4) {
				playSound(type);
			}
			initAttack();
			index++;
			break;
		// Cooldown: for type 0 the shot fires at index 7, index++ leaves 8, and this branch counts
		// 9 to 30, so 22 frames pass before status 9 restarts the attack.
		case 11:
			if (++index>=attackSleepTime) {
				index=0;
				this.setScaleX(1);
				this.setStatus(9);
			}
			break;
		case 67:
			index++;
		break;
		default:
			break;
		}
		initShot();
		myIndex2++;
		}
	}
	public void playSound(int type){
		// soundID maps a type straight to a sound id, so the type must be 0 to 12.
		if (MyGameCanvas.isSound) {
			MyGameCanvas.sound.playSound(soundID[type]);
		}
	
	}
	public void closeSound(int type){
		MyGameCanvas.sound.closeSound(soundID[type]);
	}
	
	public void setLevel(int level){
		// Levels above 4 are ignored; an accepted level rebuilds the textures and the base.
		if (level<=maxLevel) {
			this.level=level;
			init(type);
		}
	}
	public void initAttack() {
		// Only types 0, 8 and 9 move to status 11 here; each narrows scaleX to 0.8 for part of an
		// eight-frame cycle and fires once from the tower centre.
		switch (type) {
		case 0:
			if (index%8<4) {
				this.setScaleX(0.8f);
				
			}else {
				this.setScaleX(1);
				// Shows the second image of the pair for the back half of the cycle, until status
				// 9 resets curIndex.
				curIndex=1;
			}
			if (index%8==7) {
				this.setStatus(11);
				shopJn.addShot(getX()+30, getY()+30, type, rotaAngle, smallLayer-5, bigLay,attackSleepTime);
			}
			break;
		case 8:
			if (index%8<4) {
				this.setScaleX(0.8f);
				
			}else {
				this.setScaleX(1);
				
			}
			// Fires at index 3 while still narrowed; scaleX stays 0.8 until the cooldown ends and
			// resets it.
			if (index%8==3) {
				this.setStatus(11);
				shopJn.addShot(getX()+30, getY()+30, type, rotaAngle, smallLayer-5, bigLay,attackSleepTime);
			}
			break;
		case 9:
			if (index%8<6) {
				this.setScaleX(0.8f);
				
			}else {
				this.setScaleX(1);
				
			}
			if (index%8==5) {
				this.setStatus(11);
				// Unlike types 0 and 8, this shot goes five layers above the tower rather than
				// five below.
				shopJn.addShot(getX()+30, getY()+30, type, rotaAngle, smallLayer+5, bigLay,attackSleepTime);
			}
			break;
		default:
			break;
		}
	}

	public void initShot() {
		if (curStatus!=9) {
			
		}
	}
	
	@Override
	public void setType(int type){
		// Re-initialising only on a real change avoids rebuilding the textures and the base actor.
		if (this.type!=type) {
			this.type=type;
			init(type);
		}
	}
	public void drawDiPan(){
		// Removes the old base first, so repeated init() calls leave a single base on the stage.
		removeDiPan();
		imgPan=new ActorImage(imgIndex_Dipan[type][level-1], (int)this.getX()+30, (int)this.getY()+30, 50, false, HCENTER_VCENTER,bigLay);
		imgPan.setRotation(rotaAngle);
		switch (type) {
		// Only these types scale their base by level: 0.8 at level 1, 0.9 at level 2 and 1.0 at
		// levels 3 and 4; other types keep the ActorImage default.
		case 0:case 1:case 3:case 4:case 5:
		switch (level-1) {
		case 0:
			imgPan.setScale(0.8f);
			break;
		case 1:
			imgPan.setScale(0.9f);
			break;
		case 2:case 3:
			imgPan.setScale(1.0f);
			break;
		default:
			break;
		}
			break;

		default:
			break;
		}
	
	
	}
	public ActorImage jiasuQuan;
	public void removeDiPan() {
		if (imgPan!=null) {
			GameStage.removeActor(imgPan);
		}
		
	}

	public void dispose() {
		// This removes only the two helper actors; the tower actor itself is left on the stage.
		removeDiPan();
		GameStage.removeActor(jiasuQuan);
	
}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Multiplying by parentAlpha lets group fades apply; the batch colour stays set after
		// drawing.
		Color color=this.getColor();
		batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);
		// The source size uses the actor width and height, which init() set to the region size,
		// and the final true flips the region vertically.
		batch.draw(imgtTextures[curIndex].getTexture(), this.getX(), this.getY(), this.getOriginX(), this.getOriginY(),
				(int)this.getWidth(), (int)this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation(),
				imgtTextures[curIndex].getRegionX(), imgtTextures[curIndex].getRegionY(), 
				(int)this.getWidth(), (int)this.getHeight(), false, true);		
	}

	
	
}
