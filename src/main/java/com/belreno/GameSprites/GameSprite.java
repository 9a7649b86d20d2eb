/*
 * Models one enemy walking the path. The constructor builds its Spine role, reads its stats from
 * DatabaseEnemy, and adds to GameStage the sprite, its blood bars, status overlays and two arrays
 * of particle effects that later methods use by slot. move() is the per-frame tick: it advances
 * the freeze, walks the map through moveRole and roleMove (skipped while GameEngine.isStop), runs
 * timed effects in effectCalculate and boss healing and summoning in bossCalculate, then refreshes
 * the hit polygon. Damage enters through injured(), which on death drops money and sets
 * STATUS_DEAD, or STATUS_SPLIT for type 12, so the next moveRole call runs split() and adds three
 * smaller type 13 enemies. Boss skills read and write shared GameEngine.engine state: the sprite
 * and tower lists, the weather counters and the current task.
 */
package com.belreno.GameSprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameDatabase.DatabaseEnemy;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.map.GameMap;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.belreno.util.GameTools;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorSprite;
import com.kbz.Actors.GameAction;
import com.kbz.Particle.GameParticle;
import com.kbz.Particle.GameParticleGroup;
import com.kbz.spine.MySpine;
import com.kbz.tools.PolygonHit;
import com.kbz.tools.Tools;
import com.me.ui.PlayUI;

public class GameSprite extends MySpine implements GameConstant{
	/**
	 * Tile codes serve two roles: values 0 to 3 are both walking directions held in dir and arrow
	 * tiles in map.propData, while the others are compared only against propData. Spawn tiles 8 to
	 * 11 belong to the first route and 21 to 24 to the second, chosen by isSecond in initProp.
	 */
	public static final byte TILE_0_向下 = 0;
	public static final byte TILE_13 = 12;
	public static final byte TILE_14 = 13;
	public static final byte TILE_15 = 14;
	public static final byte TILE_1_向右 = 1;
	public static final byte TILE_20 = 19;
	public static final byte TILE_2_向左 = 2;
	public static final byte TILE_3_向上 = 3;
	public static final byte TILE_4 = 4;
	public static final byte TILE_5 = 5;
	public static final byte TILE_6 = 6;
	public static final byte TILE_7_直线 = 7;
	public static final byte TILE_出兵口_down = 8;
	static final byte TILE_出兵口_downSecond = 21;
	public static final byte TILE_出兵口_left = 10;
	public static final byte TILE_出兵口_leftSecond = 23;
	public static final byte TILE_出兵口_right = 9;
	public static final byte TILE_出兵口_rightSecond = 22;
	public static final byte TILE_出兵口_up = 11;
	public static final byte TILE_出兵口_upSecond = 24;

	/**
	 * Takes every overlay and particle actor this enemy created off the stage. It does not touch
	 * the enemy's own entry in GameEngine.engine.spineSprites.
	 */
	public void dispose()
	{
		GameStage.removeActor(chooseQuan1);
		GameStage.removeActor(actor_xue_up);
		GameStage.removeActor(actor_xue_down);
		GameStage.removeActor(actor_xue_du);
		GameStage.removeActor(actor_ta06jiansu);
		GameStage.removeActor(particle_ta06jiansu);
		GameStage.removeActor(img_attack1);
		GameStage.removeActor(img_attack2);
		GameStage.removeActor(clipImage);
		GameStage.removeActor(bing20);
		GameStage.removeActor(xuanyunSprite);
		GameStage.removeActor(bingTa);
		GameStage.removeActor(huo);
		GameStage.removeActor(ta10Image);
		
		// Setting each timer to -1 makes effectCalculate treat the slot as idle, so nothing
		// restarts a particle that has just been removed.
		for(int i=0;i<spineSotGamePartical.length;i++)
		{
			timePartical[i]=-1;
			GameStage.removeActor(spineSotGamePartical[i]);
		}
		
		// While the status is STATUS_SPLIT the boss particles and their timers are left on the
		// stage.
		if(curStatus!=STATUS_SPLIT){
			for(int i=0;i<bossPartical.length;i++)
			{
				bossTime[i]=-1;
				GameStage.removeActor(bossPartical[i]);
			}
		}
		
		GameStage.removeActor(chu);
		GameStage.removeActor(yingziActor);
		removeXueTiao();
		
		// When this enemy was the player's chosen target, the global target marker
		// GameEngine.niAttack is reset to -1 so the engine drops the reference.
		if(isAttack==true)
		{
			isAttack=false;
			GameEngine.niAttack=-1;
		}
		
	}
	public int type1;
	public float spineX;
	public float spineY;
	public float x;
	public float y;
	public GameParticle huo;
	public GameParticle bingTa;
	public GameParticle particle_ta06jiansu;
	int delaytime;
	
	//虚拟血量
	public int virtualHP;
	/**
	 * Countdown for the virtualHP resync; -1 means idle, and move() lowers it by one per frame
	 * until it passes below 0.
	 */
	public int virtualTime=-1;
	public int virtualTimeMax=40;
	
	//受击属性
	public int duTime;//中毒时间
    
	public int shotType=-1;
	
	
	
	/**
	 * Filled from DatabaseEnemy columns 5 to 8 in initProp. roleMove derives spineX and spineY as
	 * the centre of this box, and getDistance widens its radius by half the box width or height.
	 */
	public int[] hitArray;//碰撞数组  (0,1) 左上角坐标   (w,h) 宽高
	int img_attack_num;
	ActorImage img_attack1;
	ActorImage img_attack2;
	
	//血条
	public int bloodW;
	public int bloodH;
	public int bloodX;
	public int bloodY;
	ActorImage actor_xue_down;
	public ActorClipImage actor_xue_up;
	public ActorImage actor_xue_du;//中毒
	public ActorImage actor_ta06jiansu;//暴风雪减速
	/**
	 * Layer index for depth sorting; moveRole overwrites it with (int)getY() every frame so lower
	 * sprites draw over higher ones.
	 */
	public int smallLay;
	
	//前一张图片的方向
	int lastdir;
	public GameLayer bigLay;
	public float scale;
	public boolean isAttack;
	
	/**
	 * Starts at 30 and move() lowers it by one per frame down to -1.
	 */
	public int niCannotHitTime;//无敌时间
	//选中圈
	public ActorImage chooseQuan1;
	private GameMap map;
	//冰冻
	public boolean isBingDong;
	public boolean isDecelerate;//ta06暴风雪减速
	ActorClipImage clipImage;
	/**
	 * Frames counted since the freeze began; bingDong grows the ice image over its first five
	 * steps and ends the freeze at PlayUI.bingNum*35.
	 */
	public int bingTime;
	boolean isTREAT;
	boolean isSilence;
	GameParticle bing20;
	public boolean isSecond;
	/**
	 * Gold dropped on death, chosen from type1 by setRoleMoney: 168 for type1 0, 14 for type1 1,
	 * 25 for type1 2 and 3.
	 */
	int deadmoney;//死亡后金钱掉落数
	
	//特效
	GameParticleGroup chu;
	ActorClipImage ta10Image;
	
	//晕眩
	public boolean isXuanyun;
	/**
	 * Replaced in the constructor with a positioned sprite, then re-initialised every moveRole
	 * frame with the next frame of imgXuanYunID.
	 */
	public ActorSprite xuanyunSprite=new ActorSprite();
	
	/**
	 * Maps enemy type to Spine role index. Types 12 and 13 share role 12 and later types shift
	 * down by one, so type 14 uses role 13; the 23 entries cover types 0 to 22.
	 */
	private int[] spine_enemy=new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,12,13,14,15,16,17,18,19,20,21};
	/**
	 * isChu 是否需要播放出场特效
	 */
	public GameSprite(int type,float x,float y,int dir,
			int smallLay,GameLayer bigLay,float scale,boolean isLeft,boolean isChu,boolean isSecond,int hpMax) {
		// Fields are assigned before init and createSpineRole because initProp, called below,
		// needs type, isSecond and map already set.
		super();
		

		this.type=type;
		this.dir=dir;
		this.isSecond=isSecond;
		lastdir=dir;
		this.smallLay=smallLay;
		this.bigLay=bigLay;
		this.scale=scale;
		isAttack=false;
		this.isLeft=isLeft;
		this.x=x;
		this.y=y;
		niCannotHitTime=30;
		//智能寻路
		if(MyGameCanvas.gameStatus!=ST_STARTLOAD)
		{
			// The map is captured only outside the loading state. initProp, roleMove, split and
			// check all read map, so a sprite built during ST_STARTLOAD has a null map; initProp
			// guards its map scan with the same condition.
			map=GameEngine.engine.map;
		}
		
		init(SPINE_NAME);
		w=60;
		setWidth(w);
		h=60;
		setHeight(h);
		createSpineRole(spine_enemy[type],scale);
		setAniSpeed(1f);
		setMix(0.3f);
		// The actor sits 15 pixels below the requested y, while the x and y fields keep the
		// unshifted values.
		setPosition(x, y+15);
		setId();
		
		initProp(hpMax);
		// Enemies built during loading are not counted in the engine's enemy total.
		if(MyGameCanvas.gameStatus!=ST_STARTLOAD){
			GameEngine.engine.enemyNum++;
		}
		
		// The shadow is added before the sprite so that, at the same layer index, it is added
		// first.
		GameStage.addActorByLayIndex(yingziActor,smallLay,bigLay);
		GameStage.addActorByLayIndex(this,smallLay, bigLay);
		
		{
			// Bosses (type 19 and above) use the bar image variant at offset 2 and all others
			// offset 0; this and the next three blocks repeat that choice for width, height and
			// the two bar actors. bloodX and bloodY are already set, since initProp ran above.
			int type1=0;
			if(type>=19)
			{
				type1=2;
			}else {
				type1=0;
			}
			bloodW = Tools.getImage(IMG_XUE1+ type1).getRegionWidth();
		}
		{
			int type1=0;
			if(type>=19)
			{
				type1=2;
			}else {
				type1=0;
			}
			bloodH = Tools.getImage(IMG_XUE2+ type1).getRegionHeight();
		}
		{

			int type1=0;
			if(type>=19)
			{
				type1=2;
			}else {
				type1=0;
			}
			// The bar offset is mirrored when the enemy faces left, matching the placement
			// drawXueTiao uses every frame.
			actor_xue_down=new ActorImage(1113+type1,(int)getX()+(!isLeft?bloodX:-bloodX),(int)getY()+bloodY,smallLay,false, HCENTER_BOTTOM, bigLay);
		}
		{

			int type1=0;
			if(type>=19)
			{
				type1=2;
			}else {
				type1=0;
			}
			actor_xue_up=new ActorClipImage(1114+type1,(int)x+bloodX,(int)y+bloodY,smallLay, bigLay);
		}
		// The poison icon and slow overlay are created hidden and shown later by duCalculate and
		// the ta06 slow effect.
		actor_xue_du=new ActorImage(IMG_XUEDU,(int)x+bloodX-30,(int)y+bloodY, smallLay, false,HCENTER_BOTTOM, bigLay);
		actor_ta06jiansu=new ActorImage(IMG_TA06JIANSU1,(int)x-45,(int)y-25, smallLay, false,HCENTER_VCENTER, bigLay);
		// Layers are keyed to the sprite's y so the bars sort with the sprite's depth; the slow
		// overlay sits one step higher so it draws on top.
		actor_xue_up.setLayer((int)getY());
		actor_xue_down.setLayer((int)getY());
		actor_xue_du.setLayer((int)getY());
		actor_ta06jiansu.setLayer((int)getY()+1);
		actor_xue_up.setVisible(false);
		actor_xue_down.setVisible(false);
		actor_xue_du.setVisible(false);
		actor_ta06jiansu.setVisible(false);
		
		// The two target markers live on the ui layer at fixed index 1000, one pixel apart;
		// drawAttack_Img alternates between them.
		img_attack1=new ActorImage(IMG_PLAYXUAN1, (int)getX()-17,(int)getY()+bloodY-37,1000,false,TOP_LEFT,GameLayer.ui);
		img_attack2=new ActorImage(IMG_PLAYXUAN2, (int)getX()-17-1,(int)getY()+bloodY-37,1000,false,TOP_LEFT,GameLayer.ui);
		img_attack1.setVisible(false);
		img_attack2.setVisible(false);
		
		// Both particle arrays must exist before anything else runs, because effectCalculate,
		// bossCalculate, split and dispose index into them without null checks.
		effectShot();
		bossTexiao();
		
		//boss enemy情况
		if(type==19)
		{
			// Spawning one of the four bosses (types 19 to 22) resets a global weather countdown
			// to its maximum; roleMove and feiMove speed every enemy up while niWind is 0 or more.
			GameEngine.engine.niFog=GameEngine.engine.niFogMax;
		}
		if(type==20)
		{
			GameEngine.engine.niSnow=GameEngine.engine.niSnowMax;
		}
		if(type==21)
		{
			GameEngine.engine.niWind=GameEngine.engine.niWindMax;
		}
		if(type==22)
		{
			GameEngine.engine.niRain=GameEngine.engine.niRainMax;
		}
		
		
		//玩家选中敌人特效绘制
		chooseQuan1=new ActorImage(IMG_CHOOSEQUAN1,(int)spineX,(int)spineY, smallLay, false,HCENTER_VCENTER, bigLay);
		// The selection ring is hidden by default, and moveRole keeps it hidden while isAttack is
		// false; it ignores touches so clicks pass to the enemy.
		chooseQuan1.setVisible(false);
		chooseQuan1.setTouchable(Touchable.disabled);
		
		
		//冰冻
		clipImage=new ActorClipImage(IMG_BINGKUAI,(int)getX()-(scale>=0.7f?28:0)+(scale==0.35f?41:0),(int)getY()-(scale>=0.7f?24:0)+(scale==0.35f?32:0), smallLay, bigLay);
		// bing20 is the burst played when the ice finishes forming, both for the freeze in
		// bingDong and for the slot 14 effect in ta10.
		clipImage.setVisible(false);
		bing20=new GameParticle(3);
		GameStage.addActorByLayIndex(bing20,101, GameLayer.top);
		
		//出现效果
		chu=new GameParticleGroup(13);
		// The entry effect always starts at the spawn point; when isChu is false it is stopped at
		// once.
		chu.start(x, y);
		GameStage.addActorByLayIndex(chu,101, GameLayer.top);
		if(isChu==true)
		{
			// Clearing GameAction before building the move keeps earlier queued steps out of this
			// action; the group then drifts 60 pixels along the walking direction.
			GameAction.clean();
			switch(dir)
			{
			case TILE_0_向下:GameAction.moveBy(0, 60, 2);break;
			case TILE_1_向右:GameAction.moveBy(60, 0, 2);break;
			case TILE_2_向左:GameAction.moveBy(-60, 0, 2);break;
			case TILE_3_向上:GameAction.moveBy(0, -60, 2);break;
			}
			
	        GameAction.startAction(chu,true, 1);
		}else{
			chu.stop();
		}
		
		//晕眩
		xuanyunSprite=new ActorSprite((int)getX()-(w/2),(int)getY()-h,smallLay, bigLay, new int[]{158});
		xuanyunSprite.setVisible(false);
		
		// Same offset rule as the freeze image: scale 0.7 and above shifts by -28,-24, scale
		// exactly 0.35 (split children) by +41,+32, and other scales by 0. For scale 0.35 the
		// image starts at getX()+41.
		ta10Image=new ActorClipImage(IMG_BINGKUAI,(int)getX()-(scale>=0.7f?28:0)+(scale==0.35f?41:0),(int)getY()-(scale>=0.7f?24:0)+(scale==0.35f?32:0), smallLay, bigLay);
		ta10Image.setVisible(false);
		
	}
	/**
	 * 血条
	 */
	public void drawXueTiao()
	{
		// injured sets injureTime to 100. The bars appear when it drops to 99, the first call
		// after a hit, and hide when it reaches 0, about 99 frames later unless another hit
		// refreshes it.
		if(injureTime<=0)
		{
			actor_xue_down.setVisible(false);
			actor_xue_up.setVisible(false);
		}else{
			injureTime--;
			if(injureTime==99)
			{
				actor_xue_down.setVisible(true);
				actor_xue_up.setVisible(true);
			}
			// Clip width scales with health: with bloodW 40, hp 30 and hp_max 120 the bar is
			// 40*30/120 = 10 pixels wide.
			actor_xue_up.setClip(0, 0, bloodW*hp/hp_max, bloodH);
			// Subtracting bloodW/2 centres the bar on the sprite before the mirrored bloodX offset
			// is applied.
			actor_xue_down.setPosition(getX()-bloodW/2+(!isLeft?bloodX:-bloodX), (int)getY()+bloodY);
			actor_xue_up.setPosition(getX()-bloodW/2+(!isLeft?bloodX:-bloodX), (int)getY()+bloodY);
			actor_xue_down.setLayer((int)getY()+1);
			actor_xue_up.setLayer((int)getY()+1);
		}
	}
	public void removeXueTiao()
	{
		// The null check lets this run before the bars have been created.
		if(actor_xue_up!=null){
			GameStage.removeActor(actor_xue_down);
			GameStage.removeActor(actor_xue_up);
			GameStage.removeActor(actor_xue_du);
		}
	}
	/**
	 * 
	 * 中毒特效
	 */
	public void duCalculate()
	{
		// Called once per frame while poison may be active; duTime is decremented on every call,
		// so once poison ends it keeps falling below zero and the first branch runs each time.
		if(duTime<=0)//没有中毒
		{
			setColor(Color.WHITE);
			actor_xue_up.setColor(actor_xue_up.getColor().r, actor_xue_up.getColor().g, actor_xue_up.getColor().b, 1);
			actor_xue_up.setVisible(false);
			actor_xue_down.setVisible(false);
			actor_xue_du.setVisible(false);
		}
		else{
			setColor(new Color(0.27f,0.07f,0.83f,1));
			actor_xue_up.setColor(Color.GREEN);
			
			// The poison icon is offset by the full bar width when the bar is 40 pixels wide,
			// otherwise by the width minus 15.
			actor_xue_du.setPosition(getX()+(!isLeft?bloodX:-bloodX)-(bloodW==40?bloodW:bloodW-15), (int)getY()+bloodY-10);
			// Alpha follows a triangle wave with a 20-frame period between 0.5 and 1.5: duTime 25
			// gives 5/10+0.5 = 1.0, duTime 30 gives (20-10)/10+0.5 = 1.5.
			actor_xue_du.setAlpha((duTime%20<10?(duTime%20/10f+0.5f):((20-duTime%20)/10f+0.5f)));
			actor_xue_du.setVisible(true);
		}
		duTime--;
	}
	
	public void drawAttack_Img()
	{
		if(isAttack)
		{
			// The counter rises every frame while targeted; dividing by 5 and taking parity swaps
			// the two marker images every five frames, so counts 5 to 9 show the second image.
			img_attack_num++;
			removeAttack_img();
			
			if(img_attack_num/5%2==0)
			{
				img_attack1.setVisible(true);
				img_attack2.setVisible(false);
			}
			else{
				img_attack1.setVisible(false);
				img_attack2.setVisible(true);
			}
			img_attack1.setPosition((int)getX() -17, (int)getY() +bloodY-37);
			img_attack2.setPosition((int)getX() -17-1, (int)getY() +bloodY-37);
		}else
		{
			removeAttack_img();
		}
	}
	public void removeAttack_img()
	{
		img_attack1.setVisible(false);
		img_attack2.setVisible(false);
	}
	
	/**
	 * 冰冻
	 */
	public void bingDong()
	{
		// Runs every frame, even while the game is paused, so the ice can finish forming during a
		// pause.
		if(isBingDong)
		{
			// bingTime 0 marks the first frame of a freeze, when the ice overlay is shown.
			if(bingTime==0)
			{
				clipImage.setVisible(true);
			}
			if(!GameEngine.isStop){
				bingTime++;
			}else
			{
				// While paused the counter still advances up to 6, which completes the grow-in but
				// cannot reach the end check unless bingNum*35 is 6 or less.
				if(bingTime<=5)
				{
					bingTime++;
				}
			}
			if(hp>0)
			{
				setStatus(STATUS_STOP);
			}
			// The clip grows 10 pixels per step, from 0 to 50 rows over bingTime 0 to 5, so the
			// ice appears to rise.
			if(bingTime<=5)
			{
				clipImage.setClip(0, 0, 100, bingTime*10);
				clipImage.setScale(scale>=0.7f?0.6f:0.3f);
				clipImage.setPosition(getX()-(scale>=0.7f?28:14), getY()-(scale>=0.7f?24:12));
			}
			if(bingTime==5)
			{
				bing20.setScale(0.2f);
				bing20.start(getX()-w/2, getY());
			}
			
			// The freeze lasts PlayUI.bingNum*35 frames; bingNum 2 ends it at 70 and returns the
			// enemy to STATUS_MOVE.
			if(bingTime>=PlayUI.bingNum*35)
			{
				isBingDong=false;
				setStatus(STATUS_MOVE);
				clipImage.setVisible(false);
			}
		}
	}
	
	/**
	 * 分裂
	 */
	int[][] niXY=new int[3][3];
	/**
	 * Counts children spawned by this enemy; after the first split it equals 3, which removes the
	 * blood bars.
	 */
	int enemyNum;
	/**
	 * Fills niXY rows 0 to 2 with a position and direction for each child, then marks this enemy
	 * dead and spawns three type 13 enemies there. The two switches test the same tile: the first
	 * covers straight and spawn tiles, the second the four arrow tiles. On a tile neither covers,
	 * the rows keep earlier contents, zeros on first use.
	 */
	public void split()
	{
		// x and y are synced to the actor position because every child position below is derived
		// from them.
		int mapIndex=map.getMapIndex(getX(), getY());
		x=getX();
		y=getY();
		switch((int)map.propData[mapIndex])
		{
			// On straight tiles the children line up along the walking axis: one 30 pixels ahead,
			// one 30 behind and one in place. Facing TILE_2_向左 at x 300 gives 270, 330 and 300.
			case TILE_6:
			case TILE_7_直线:
				if(dir==TILE_2_向左)
				{
					setXY_Dir(0, x-30, y,dir);
					setXY_Dir(1, x+30, y, dir);
					setXY_Dir(2, x , y, dir);
				}
				else if(dir==TILE_1_向右)
				{
					setXY_Dir(0, x+30, y, dir);
					setXY_Dir(1, x-30, y, dir);
					setXY_Dir(2, x , y, dir);
				}
				else if(dir==TILE_3_向上)
				{
					setXY_Dir(0, x, y-30, dir);
					setXY_Dir(1, x, y+30, dir);
					setXY_Dir(2, x , y, dir);
				}
				else if(dir==TILE_0_向下)
				{
					setXY_Dir(0, x, y+30, dir);
					setXY_Dir(1, x, y-30, dir);
					setXY_Dir(2, x , y, dir);
				}
				break;
			
			// On spawn tiles two children are set 30 and 60 pixels along the offsets below plus
			// one in place; facing TILE_1_向右 at x 120 gives 90, 60 and 120.
			case TILE_出兵口_down:
			case TILE_出兵口_right:
			case TILE_出兵口_left:
			case TILE_出兵口_up:
			case TILE_出兵口_downSecond:
			case TILE_出兵口_rightSecond:
			case TILE_出兵口_leftSecond:
			case TILE_出兵口_upSecond:
			{
				
				if(dir==TILE_2_向左)
				{
					setXY_Dir(0, getX()+30, getY(),dir);
					setXY_Dir(1, getX()+60, getY(), dir);
					setXY_Dir(2, getX(),getY(), dir);
					
				}
				else if(dir==TILE_1_向右)
				{
					setXY_Dir(0, getX()-30, getY(), dir);
					setXY_Dir(1, getX()-60, getY(), dir);
					setXY_Dir(2, getX(),getY(), dir);
					
				}
				else if(dir==TILE_3_向上)
				{
					setXY_Dir(0, getX(), getY()-30, dir);
					setXY_Dir(1, getX(), getY()-60, dir);
					setXY_Dir(2, getX(),getY(), dir);
				}
				else if(dir==TILE_0_向下)
				{
					setXY_Dir(0, getX(), getY()+30, dir);
					setXY_Dir(1, getX(), getY()+60, dir);
					setXY_Dir(2, getX(),getY(), dir);
				}
			}
				break;
		}
		
		// On arrow (corner) tiles, x-x%60 and y-y%60 snap to the 60-pixel tile grid. At x 250, y
		// 130 on TILE_0_向下 facing down after coming from TILE_2_向左, the third child goes to 240+60
		// = 300, 120+30 = 150 facing lastdir.
		switch((int)map.propData[mapIndex])
		{
			case TILE_0_向下:
				if(dir==TILE_0_向下)
				{
					setXY_Dir(0, x, y,dir);
					setXY_Dir(1, x, y+30, dir);
					if(lastdir==TILE_2_向左)
					{
						// If lastdir matches neither branch, row 2 keeps its previous contents.
						setXY_Dir(2, x-x%60+60, y-y%60+30, lastdir);
					}else if(lastdir==TILE_1_向右){
						setXY_Dir(2, x-x%60, y-y%60+30, lastdir);
					}
				}else{
					setXY_Dir(0, x, y, dir);
					setXY_Dir(1, x-x%60+30, y-y%60+60, TILE_0_向下);
					if(dir==TILE_2_向左)
					{
						setXY_Dir(2, x+30, y, dir);
					}else if(dir==TILE_1_向右){
						setXY_Dir(2, x-30, y, dir);
					}
				}
				break;
			case TILE_1_向右:
				if(dir==TILE_1_向右)
				{
					setXY_Dir(0, x, y,dir);
					setXY_Dir(1, x+30, y, dir);
					if(lastdir==TILE_3_向上)
					{
						setXY_Dir(2, x-x%60+30, y-y%60+60, lastdir);
					}else if(lastdir==TILE_0_向下){
						setXY_Dir(2, x-x%60+30, y-y%60, lastdir);
					}
				}else{
					setXY_Dir(0, x, y, dir);
					setXY_Dir(1, x-x%60+60, y-y%60+45, TILE_1_向右);
					if(dir==TILE_3_向上)
					{
						setXY_Dir(2, x, y+30, dir);
					}else if(dir==TILE_0_向下){
						setXY_Dir(2, x, y-30, dir);
					}
					
				}
				break;
			case TILE_2_向左:
				if(dir==TILE_2_向左)
				{
					setXY_Dir(0, x, y,dir);
					setXY_Dir(1, x-30, y, dir);
					
					if(lastdir==TILE_3_向上)
					{
						setXY_Dir(2, x-x%60+30, y-y%60+60+15, lastdir);
					}else if(lastdir==TILE_0_向下){
						setXY_Dir(2, x-x%60+30, y-y%60, lastdir);
					}
				}else{
					setXY_Dir(0, x, y, dir);
					setXY_Dir(1, x-30, y-y%60+45, TILE_2_向左);
					if(dir==TILE_3_向上)
					{
						setXY_Dir(2, x-x%60, y+30, dir);
					}else if(dir==TILE_0_向下){
						setXY_Dir(2, x-x%60+30, y-30, dir);
					}
				}
				
				break;
			case TILE_3_向上:
				if(dir==TILE_3_向上)
				{
					setXY_Dir(0, x, y,dir);
					setXY_Dir(1, x, y-30, dir);
					if(lastdir==TILE_2_向左)
					{
						setXY_Dir(2, x-x%60+60, y-y%60+30, lastdir);
					}else if(lastdir==TILE_1_向右){
						setXY_Dir(2, x-x%60, y-y%60+30, lastdir);
					}
					
				}else{
					setXY_Dir(0, x, y, dir);
					setXY_Dir(1, x-x%60+30, y-y%60, TILE_3_向上);
					if(dir==TILE_2_向左)
					{
						setXY_Dir(2, x+30, y, dir);
					}else if(dir==TILE_1_向右){
						setXY_Dir(2, x-30, y, dir);
					}
					
				}
				
				break;
			}
	
		// The split burst plays on the top layer just above the enemy before it is marked dead.
		GameEngine.engine.addToEffect(getX(), getY()-10, 12,0, 100, GameLayer.top,1,0);
	
		setStatus(STATUS_DEAD);
		for(int i=0;i<3;i++)
		{
			// Each child is built at the row position offset by +30,-15, then moved to the exact
			// row position.
			enemyNum++;
			// Children get half the parent's hp_max and scale 0.35. Type 13 has type1 1, so its
			// hpMax is not multiplied: a parent with hp_max 200 yields three children with 100
			// each.
			GameSprite spine = new GameSprite(13,niXY[i][0]+30,niXY[i][1]-15,dir,smallLay+i, GameLayer.sprite,0.35f,isLeft,false,false,hp_max/2);
			GameEngine.engine.spineSprites.add(spine);
			spine.setPosition(niXY[i][0], niXY[i][1]);
			// The child's constructor sets a direction from the spawn tiles; this call replaces it
			// with the one chosen above.
			spine.setMyDir(niXY[i][2]);
			
			spine.bossPartical[10].start(spine.getX(), spine.getY());
			
		}
		// Only the first split call brings the counter to exactly 3.
		if(enemyNum==3)
		{
			removeXueTiao();
		}
		
	}
	/*
	 * 召唤
	 * */
	public void summon()
	{
		// Drives the summoner's cycle: summon_sleepTime counts 100 frames, then the enemy enters
		// STATUS_SUMMON with its magic circles; summon_time then counts 25 frames before both
		// reset and walking resumes. Enemies that never set these counters keep them at -1, so
		// neither branch runs.
		if(isConjure==true)
		{
			// move() calls moveRole before summon, so the frame after STATUS_SUMMON is set,
			// moveRole sees summon_time still at 25 and places the summon point once per cycle.
			if(summon_sleepTime>0)
			{
				summon_sleepTime--;
				if(summon_sleepTime==0)
				{
					//召唤魔法阵
					setStatus(STATUS_SUMMON);
					bossPartical[6].start(getX(),getY());
					bossPartical[7].start(getX(),getY());
				}
			}else if(summon_sleepTime==0)
			{
				// In the summoning phase summon_sleepTime stays 0.
				if(summon_time>0)
				{
					summon_time--;
					if(summon_time==0)
					{
						// Restoring the two counters restarts the cycle with another 100 walking
						// frames.
						summon_time=25;
						summon_sleepTime=100;
						//取消召唤魔法阵
						bossPartical[6].stop();
						bossPartical[7].stop();
						setStatus(STATUS_MOVE);
					}
				}
			}
		}
	}
	/**
	 * Set only for type 9 in initProp; move() runs summon() only while this is true.
	 */
	public boolean isSummon;
	int summon_time=-1;
	int summon_sleepTime=-1;
	
	/**
	 * Lifts the blood bar above the sprite by type: types below 18 except 11 by 10 pixels, types
	 * 11 and 18 by 20, and every other type by 40. A table value of 0 for type 5 becomes -10.
	 */
	public void setBloodPostion()
	{
		if(type<18&&type!=11){
			bloodY-=10;
		}else if(type==11){
			bloodY-=20;
			
		}
		else if(type==18) bloodY-=20;
		else if(type==21) bloodY-=40;
		else {
			bloodY-=40;
		}
	}
	/**
	 * Reads row type of DatabaseEnemy: column 2 speed, column 3 attack, columns 5 to 8 the hit
	 * box, and columns 9 and 10 the bar offset. It also sets type1, which drives gold, the health
	 * multiplier and boss health reporting.
	 */
	public void initProp(int hpMax)
	{
		// A fresh array each call, so the hit polygon built at the end uses this type's box.
		hitArray=new int[4];
		hitArray[0]=DatabaseEnemy.enemyDatabase[type][5];//左上角x
		hitArray[1]=DatabaseEnemy.enemyDatabase[type][6];//左上角y
		hitArray[2]=DatabaseEnemy.enemyDatabase[type][7];//Δw
		hitArray[3]=DatabaseEnemy.enemyDatabase[type][8];//Δh
		
		bloodX=DatabaseEnemy.enemyDatabase[type][9];
		bloodY=DatabaseEnemy.enemyDatabase[type][10];
		
		setBloodPostion();
		
		// type1 is 0 for types 16 and 19 to 22, 2 for types 9, 12, 14 and 17, 3 for type 18, and 1
		// for the rest.
		switch(type)
		{
		case 0:
			type1=1;
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			break;
		case 1:
			type1=1;
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			break;
		case 2:
			type1=1;
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			break;
		case 3:
			type1=1;
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			break;
		case 4:
			type1=1;
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			break;
		case 5:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=1;
			break;
		case 6:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=1;
			break;
		case 7:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=1;
			break;
		case 8:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=1;
			break;
		case 9://召唤
			isSummon=true;
			summon_time=25;
			summon_sleepTime=100;
			initMotion(motion_enemy10);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=2;
			break;
		case 10:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=1;
			break;
		case 11:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=1;
			break;
		case 12://分裂
			initMotion(motion_enemy13);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=2;
			break;
		case 13:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=1;
			break;
		case 14:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=2;
			break;
		case 15:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=1;
			break;
		case 16:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=0;
			break;
		case 17:
			// Healers (17 and 19), the silencer (20) and type 21 start their skill counters at 0
			// with a range in pixels; moveRole fires each skill after 150 walking frames.
			treat_sleepTime = 0;
			treat_distance=100;
			initMotion(motion_enemy18);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=2;
			break;
		case 18:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=3;
			break;
		case 19:
			type1=0;
			treat_sleepTime = 0;
			treat_distance=100;
			initMotion(motion_enemy20Boss);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			break;
		case 20:
			silence_sleepTime = 0;
			silence_distance=90;
			initMotion(motion_enemy21Boss);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=0;
			break;
		case 21:
			chaiQian_sleepTime = 0;
			chaiQian_distance=90;
			initMotion(motion_enemy22Boss3);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=0;
			break;
		case 22:
			initMotion(motion_enemyPutong);
			attack=DatabaseEnemy.enemyDatabase[type][3];
			type1=0;
			break;}
		
		setRoleMoney(type,type1);
		// For type1 0 health is scaled by 100: hpMax 50 for type 20 gives hp_max 5000.
		if(type1==0)
		{
			hp_max=hpMax*100;
		}else{
			hp_max=hpMax;
		}
		hp=hp_max;
		virtualHP=hp_max;
		setSpeed(type);
		setStatus(STATUS_MOVE);
		// Scans the whole map for this route's spawn tiles and faces the enemy the way that tile
		// points; if several match, the highest index wins, and each match also shifts lastdir
		// through setMyDir.
		if(MyGameCanvas.gameStatus!=ST_STARTLOAD){
			for ( int i=0;i<map.propData.length;i++){
				
				if(!isSecond){
					if(map.propData[i] == TILE_出兵口_down) { 
						setMyDir(TILE_0_向下); 
					} else if(map.propData[i] == TILE_出兵口_right) { 
						setMyDir(TILE_1_向右);
					} else if(map.propData[i] == TILE_出兵口_left) { 
						setMyDir(TILE_2_向左);
					} else if(map.propData[i] == TILE_出兵口_up) { 
						setMyDir(TILE_3_向上);	
					} 
				}
				if(isSecond)
				{
					if(map.propData[i] == TILE_出兵口_downSecond) { 
						setMyDir(TILE_0_向下); 
					} else if(map.propData[i] == TILE_出兵口_rightSecond) { 
						setMyDir(TILE_1_向右);
					} else if(map.propData[i] == TILE_出兵口_leftSecond) { 
						setMyDir(TILE_2_向左);
					} else if(map.propData[i] == TILE_出兵口_upSecond) { 
						setMyDir(TILE_3_向上);	
					} 
				}
			}
		}
		
		// Must follow the hitArray assignment above, since the polygon is built from it.
		initHitPolygon(hitArray);
	}
	/**
	 * Only type1 chooses the amount; a type1 outside 0 to 3 leaves deadmoney at 0, and injured
	 * then drops nothing.
	 */
	public void setRoleMoney(int type,int type1){
		switch(type1){
		case 0:
			deadmoney=168;
			break;
		case 1:
			deadmoney=14;
			break;
		case 2:
		case 3:
			deadmoney=25;
			break;
		}
	}
	/**
	 * Speed is three times the table value from column 2. Types 13 and up read the row one below
	 * their own, so type 13 moves at the speed of type 12; any other type falls to the default,
	 * twice the previous row's value.
	 */
	public void setSpeed(int type){		
		switch(type){
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
			speedY=speedX=DatabaseEnemy.enemyDatabase[type][2]*3;
			break;
			
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
			speedY=speedX=DatabaseEnemy.enemyDatabase[type-1][2]*3;
			break;
			
		default:
			speedY=speedX=DatabaseEnemy.enemyDatabase[type-1][2]*2;
			break;
		}
	}
	/**
	 * 中毒、冰冻
	 */
	public void effectCalculate()
	{
		// Every slot with a positive timer counts down by one per frame; when it reaches 0 it is
		// moved to -1 and some slots stop their particle. This runs even while the game is paused.
		for(int i=0;i<timePartical.length;i++)
		{
			if(timePartical[i]>0){
				// Slot 28 sits at the enemy's left edge and hit-box top, slot 18 stays where it
				// started, and the rest follow the hit-box centre.
				if(i==28)
				{
					spineSotGamePartical[i].setPosition(getX()-10, getY()+hitArray[1]);
				}
				else if(i!=18) {
					spineSotGamePartical[i].setPosition(spineX, spineY);
				}
				
				
				// Slot 18 deals damage only in its last ten frames: it starts its particle at 10
				// and calls injured(1,2,5) each frame, so a timer of 30 deals 10 points. Passing
				// num 2 skips the extra hit and the sound.
				if(i==18&&timePartical[i]<=10)
				{
					if(timePartical[i]==10)
					{
						spineSotGamePartical[i].start(getX(), getY());
					}
					injured(1,2,5);
				}
				// Slot 14 holds a living enemy in STATUS_STOP for its whole duration and passes
				// the remaining count to ta10.
				if(i==14)
				{	
					if(hp>0)
						setStatus(STATUS_STOP);
					ta10(timePartical[i]);
				}
				
				// For slots 9 and 10 the slow particle starts when the timer reaches 4.
				if(i==9||i==10){
					if(timePartical[i]==4){
						particle_ta06jiansu.start(getX()-25, getY()-60);
					}
				}
				
				// Any active slot also moves the slow particle, so it tracks the enemy while
				// effects run.
				if(particle_ta06jiansu!=null){
					particle_ta06jiansu.setPosition(getX()-25, getY()-60);
				}
				
				timePartical[i]--;
				
			}
			else if(timePartical[i]==0)
			{
				// Slots 15 to 18, 21 and 28 stop their particle on expiry; slot 14 hides its ice
				// image and lets a living enemy walk again.
				timePartical[i]--;
				if(i==15||
				   i==16||
				   i==17||
				   i==21||
				   i==18||
				   i==28
				  )
					spineSotGamePartical[i].stop();
				if(i==14){
					ta10Image.setVisible(false);
					if(hp>0)
						setStatus(STATUS_MOVE);
				}
			}
		}
		
		// ta06Time counts the slow overlay's life; on reaching 0 it clears isDecelerate so
		// roleMove stops halving the step.
		if(ta06Time>0){
			ta06Time--;
			actor_ta06jiansu.setPosition(getX()-45, getY()-25);
			actor_ta06jiansu.setLayer((int)getY()+1);
		}else if(ta06Time==0){
			ta06Time--;
			isDecelerate=false;
			if(actor_ta06jiansu!=null)
			actor_ta06jiansu.setVisible(false);
		}
		
	}
	/**
	 * time is the slot 14 countdown and is expected to start at 100: the ice shows at 100, is
	 * resized while time is 100 down to 95 (clip heights 1000 to 950), and the burst plays at 95.
	 */
	public void ta10(int time)
	{
		if(time==100)
		{
			ta10Image.setVisible(true);
			ta10Image.setLayer((int)getY()+1);
		}
		
		if(hp>0)
			setStatus(STATUS_STOP);
		
		if(time>=95)
		{
			ta10Image.setClip(0, 0, 100, time*10);
			ta10Image.setScale(scale>=0.7f?0.6f:0.3f);
			ta10Image.setPosition(getX()-(scale>=0.7f?28:14), getY()-(scale>=0.7f?24:12));
		}
		if(time==95)
		{
			bing20.setScale(0.2f);
			bing20.start(getX()-w/2, getY());
		}
	}
	/**
	 * 行走
	 */
	
	public void move()
	{
		// Per-frame order matters: timers and the freeze update first, then movement, bars,
		// summoning and the frame counter only when not paused, then effects and boss logic that
		// run even while paused.
		if(virtualTime>=0)
		{
			if(virtualTime==0&&hp>0)
			{
				virtualHP=hp;
			}
			virtualTime--;
		}
		// Stops at -1, so a value of 0 or more marks the frames after spawn.
		if(niCannotHitTime>=0) niCannotHitTime--;
		bingDong();
		if(!GameEngine.isStop){
			moveRole();
			drawXueTiao();
			if(isSummon==true)
				summon();
			// index is the frame counter that drives the ring rotation, the stun animation, the
			// CHAIQIAN timing and the delay before split children take double hits.
			index++;
		}
		effectCalculate();//setStatus中毒或者冰冻
		
		bossCalculate();
		// Keeps the shadow under the sprite at a fixed offset.
		yingziActor.setPosition(getX()-22, getY()-12);
		
		if(hitArray!=null)
			updataHitPolygon();
	}
	/**
	 * Records the old direction before turning so split can tell which way the enemy came into a
	 * corner.
	 */
	public void setMyDir(int dir)
	{
		lastdir=this.dir;
		setDir(dir);
	}
	
	//boss
	int treat_distance;
	/**
	 * Walking frames since the last heal; in STATUS_TREAT it instead counts the 50 frames of the
	 * healing pose.
	 */
	int treat_sleepTime = -1;
	
	/**
	 * 治疗
	 */
	public void bossTREAT()
	{
		// Type 19 heals every hurt enemy in range that is not already healing; type 17 heals only
		// the one with the lowest hp. isTREAT makes bossCalculate add health to the chosen enemy
		// for 50 frames. With no target, the healer heals itself if hurt, or else goes back to
		// walking.
		if(type==19)
		{
			int index=-1;
			//治疗范围内所有受伤的敌人
			for(int i=GameEngine.engine.spineSprites.size()-1;i>=0;i--)
			{
				GameSprite si=GameEngine.engine.spineSprites.get(i);
				// index only records whether anyone was found; self is excluded, and so are
				// enemies already healing.
				if(si.isTREAT==false&&
						getDistance(this, si, treat_distance)==true&&si.hp<si.hp_max&&si!=this)
				{
					index=i;
					si.isTREAT=true;
					si.bossPartical[1].start(si.spineX, si.spineY);
				}
			}
			// The start column is drawn 270 pixels above the type 19 boss and 250 above type 17.
			if(index==-1)
			{
				if(hp<hp_max){
					isTREAT=true;
					bossPartical[1].start(spineX, spineY);
					bossPartical[0].start(getX(), getY()-270);
				}else{
					setStatus(STATUS_MOVE);
					treat_sleepTime=0;
				}
			}else {
				bossPartical[0].start(getX(), getY()-270);
			}
		}else if(type==17)
		{
			int index=-1;
			//找血量最少的
			for(int i=GameEngine.engine.spineSprites.size()-1;i>=0;i--)
			{
				GameSprite si=GameEngine.engine.spineSprites.get(i);
				// The list is scanned from the end with a strict less-than, so on equal hp the
				// enemy with the higher list index is kept.
				if(getDistance(this, si, treat_distance)==true&&si.hp<si.hp_max&&si!=this)
				{
					if(index==-1)
					{
						index=i;
					}else{
						if(si.hp<GameEngine.engine.spineSprites.get(index).hp)
						{
							index=i;
						}
					}
					
				}
			}
			if(index==-1)
			{
				if(hp<hp_max){
					isTREAT=true;
					bossPartical[1].start(spineX, spineY);
					bossPartical[0].start(getX(), getY()-250);
				}else{
					setStatus(STATUS_MOVE);
					treat_sleepTime=0;
				}
			}else {
				bossPartical[0].start(getX(), getY()-250);
				GameSprite si=GameEngine.engine.spineSprites.get(index);
				si.isTREAT=true;
				si.bossPartical[1].start(si.spineX, si.spineY);
			}
		}
	}
	/**
	 * hide_time and hide_sleepTime start at -1, so hide() changes nothing until code elsewhere
	 * sets them.
	 */
	public boolean isHide;
	int hide_time=-1;
	int hide_sleepTime=-1;
	/**
	 * 隐身
	 */
	public void hide()
	{
		// p1 is a fixed 60x60 box at (600,180); p2 is a 60x60 box offset 30 left and 60 up from
		// the enemy's position.
		Polygon p1=myPolygon(600, 180, 0, 0, 0, 60, 60);
	  	Polygon p2=myPolygon(x,y, 0, -30, -60, 60, 60);
		// Once the enemy overlaps the fixed box, hiding stops for good: hide_time becomes -1 and
		// no branch below runs again.
		if(PolygonHit.isHitPolygons(p1, p2))
		{
			hide_time=-1;
			isHide=false;
			setColor(getColor().r,getColor().g,getColor().b, 1);
		}
		else if(hide_time>0)
		{
			// Once started the cycle is 100 half-transparent frames, then 50 visible frames, then
			// both counters reset to 100 and 50.
			hide_time--;
			isHide=true;
			setColor(getColor().r,getColor().g,getColor().b, 0.5f);
		}
		else if(hide_sleepTime>0&&hide_time==0)
		{
			hide_sleepTime--;
			isHide=false;
			if(hide_sleepTime==0)
			{
				hide_time=100;
				hide_sleepTime=50;
			}
			setColor(getColor().r,getColor().g,getColor().b, 1);
		}
	}
	/**
	 * Builds a tw by th rectangle at (p_x+tx, p_y+ty), rotated about its centre by 360-rotaAngle
	 * degrees; tw/2 uses integer division, so a width of 61 gives an origin of 30.
	 */
	public Polygon myPolygon(float p_x,float p_y,float rotaAngle,int tx,int ty,int tw,int th)
	{
		float[] vertices=new float[8];
	  	Polygon p=new Polygon();
		vertices[0]=0;vertices[1]=0;
		vertices[2]=tw;vertices[3]=0;
		vertices[4]=tw;vertices[5]=th;
		vertices[6]=0;vertices[7]=th;
		
		p.setVertices(vertices);
		p.setPosition(tx+p_x, ty+p_y);
		p.setOrigin(tw/2,th/2);
		p.setRotation(360-rotaAngle);
		return p;
	}
	/**
	 * Returns true when s2's hit-box centre is inside radius R of s1's, after widening R by half
	 * of s2's hit width (code 1) or height (code 2) from GameTools.getDistance_XY; code 0 returns
	 * true at once. With R 100, code 1 and width 40, R becomes 120 and offsets 100,60 give 13600 <
	 * 14400, a hit.
	 */
	public boolean getDistance(GameSprite s1,GameSprite s2,int R){
		boolean isHit=true;
		//圆心
		float x1=s1.spineX;
		float y1=s1.spineY;
		float x2=s2.spineX;
		float y2=s2.spineY;
		int num=GameTools.getDistance_XY(x1, y1, x2, y2);
		if(num==1){
			R+=(s2.hitArray[2]/2);
			
		}else if(num==2)
		{
			R+=(s2.hitArray[3]/2);
		}else if(num==0)
		{
			return isHit=true;
		}
		// Each squared offset is truncated to int before the sum; a sum equal to R*R counts as a
		// miss.
		int X=(int)((x1-x2)*(x1-x2));
		int Y=(int)((y1-y2)*(y1-y2));
		int r=R*R;
		if((X+Y)>=r)
		{
			isHit=false;
		}
		return isHit;
	}
	/**
	 * The tower's centre is taken as its position plus 30 on each axis; codes 1 and 2 both widen R
	 * by 30, so silence_distance 90 reaches 120.
	 */
	public boolean getDistance(GameSprite s1,GameTower t,int R){
		boolean isHit=true;
		float x1=s1.spineX;
		float y1=s1.spineY;
	  	float x2=t.getX()+30;
	  	float y2=t.getY()+30;
		int num=GameTools.getDistance_XY(x1, y1, x2, y2);
		if(num==1){
			R+=30;
		}
		else if(num==2){
			R+=30;
		}
		else if(num==0){
			return isHit=true;
		}
		int X=(int)((x1-x2)*(x1-x2));
		int Y=(int)((y1-y2)*(y1-y2));
		int r=R*R;
		if((X+Y)>=r)
		{
			isHit=false;
		}
		return isHit;
	}
	//boss
	public void bossSilence()
	{
		// Every tower within reach is silenced; if any was, the boss plays its own silence pose
		// and particle. bossCalculate clears isSilence after 50 frames.
		for(int i=GameEngine.engine.towerSprites.size()-1;i>=0;i--)
		{
			GameTower ti=GameEngine.engine.towerSprites.get(i);
			if(getDistance(this, ti, silence_distance)==true)
			{
				ti.setStatus(STATUS_CHENMO);
				isSilence=true;
			}
		}
		if(isSilence)
		{
			setStatus(STATUS_CHENMO);
			bossPartical[3].start(getX(), getY()-30);
		}
	}
	int silence_sleepTime = -1;
	int silence_distance = -1;
	int silenceTime = -1;
	int chaiQian_sleepTime = -1;
	int chaiQian_distance = -1;
	int chaiQianTime = -1;
	boolean ischaiQian;
	/**
	 * Marks the in-range tower with the highest maichu_Money that is not yet marked, setting
	 * isChaiQian and niChaiQian to 100; ties keep the higher list index. At 30 percent health or
	 * less a second pass marks another tower, so hp_max 5000 triggers it at 1500 hp.
	 */
	public void bosschaiQian()
	{
		int index=-1;
		//找卖出价最高的塔
		for(int i=GameEngine.engine.towerSprites.size()-1;i>=0;i--)
		{
			GameTower ti=GameEngine.engine.towerSprites.get(i);
			if(getDistance(this, ti, chaiQian_distance)==true&&ti.isChaiQian==false)
			{
				ischaiQian=true;
				if(index==-1)
				{
					index=i;
				}else {
					if(ti.maichu_Money>GameEngine.engine.towerSprites.get(index).maichu_Money)
					{
						index=i;
					}
				}
			}
		}
		
		if(index!=-1)
		{
			GameEngine.engine.towerSprites.get(index).isChaiQian=true;
			GameEngine.engine.towerSprites.get(index).niChaiQian=100;
		}
		if(hp<=hp_max*0.3f)
		{
			index=-1;
			//找卖出价最高的塔
			for(int i=GameEngine.engine.towerSprites.size()-1;i>=0;i--)
			{
				GameTower ti=GameEngine.engine.towerSprites.get(i);
				if(getDistance(this, ti, chaiQian_distance)==true&&ti.isChaiQian==false)
				{
					ischaiQian=true;
					if(index==-1)
					{
						index=i;
					}else {
						if(ti.maichu_Money>GameEngine.engine.towerSprites.get(index).maichu_Money)
						{
							index=i;
						}
					}
				}
			}
			
			if(index!=-1)
			{
				GameEngine.engine.towerSprites.get(index).isChaiQian=true;
				GameEngine.engine.towerSprites.get(index).niChaiQian=100;
			}
		}
		
		if(ischaiQian)
		{
			// Any mark switches the boss to status code 66 and starts the shared skill particle.
			setStatus(66);
			bossPartical[3].start(getX(), getY()-30);
		}
	}
	//治疗时间
	int treatTime;
	/**
	 * Not read or written in the shown code.
	 */
	private int colorTime;
	/**
	 * 
	 * Move
	 * 
	 */
	public void moveRole()
	{
		// Statuses with no entry in the motion table do nothing here, not even the layer or
		// stun-sprite updates below.
		if(getStatusNum(curStatus, motion) == -1) return;
		switch(curStatus)
		{
		case STATUS_MOVE:
			// check() runs first so reaching a TILE_6 tile clears isConjure before this frame's
			// skill counters are tested.
			check();
			switch(dir){
			case TILE_0_向下:roleMove(0,speedY);break;
			case TILE_1_向右:isLeft=false;roleMove(speedX,0);break;
			case TILE_2_向左:roleMove(-speedX,0);isLeft=true;break;
			case TILE_3_向上:roleMove(0,-speedY);break;
			}
			//boss
			if(type==19&&isConjure==true)
			{
				// Healers switch to STATUS_TREAT after 150 walking frames; counters only advance
				// while walking.
				treat_sleepTime++;
				if(treat_sleepTime>=150)
				{
					treat_sleepTime=0;
					setStatus(STATUS_TREAT);
				}
			}
			if(type==20&&isConjure==true)
			{
				// The counter wraps to 0 on its 150th increment, which fires the skill on that
				// frame: 149 becomes 150, resets to 0, and bossSilence runs. The same pattern
				// applies to chaiQian below.
				silence_sleepTime++;
				if(silence_sleepTime>=150)
				{
					silence_sleepTime=0;
				}
				if(silence_sleepTime==0)
				{
					bossSilence();
				}
			}
			if(type==21&&isConjure==true)
			{
				chaiQian_sleepTime++;
				if(chaiQian_sleepTime>=150)
				{
					chaiQian_sleepTime=0;
				}
				if(chaiQian_sleepTime==0)
				{
					bosschaiQian();
				}
			}
			if(type==17&&isConjure==true)
			{
				treat_sleepTime++;
				if(treat_sleepTime>=150)
				{
					treat_sleepTime=0;
					setStatus(STATUS_TREAT);
				}
			}
			break;
		case STATUS_TREAT://治疗
			// bossTREAT runs once on entry; the counter then holds the healing pose for 50 frames
			// and stops the column effect.
			if(treat_sleepTime==0)
			{
				bossTREAT();
			}
			// If bossTREAT already returned to walking, this increment leaves the walking counter
			// at 1 instead of 0.
			treat_sleepTime++;
			if(treat_sleepTime>=50)
			{
				setStatus(STATUS_MOVE);
				treat_sleepTime=0;
				bossPartical[0].stop();
			}
			break;
		case STATUS_SPLIT://分裂
			
			split();
			
			break;
		case STATUS_SUMMON://召唤
			
			// Acts only on the first summoning frame, while summon_time is still 25, so one summon
			// point is chosen per cycle.
			if(summon_time==25)
			{
				// The next tile is found by stepping ±1 across or ±14 down the 14-column grid in
				// the tile's direction; straight tiles use the enemy's own direction.
				int mapIndex=map.getMapIndex(getX(), getY());
				
				switch (map.propData[mapIndex]) { 
				case TILE_1_向右:
				case TILE_出兵口_right:
				case TILE_出兵口_rightSecond: { 
					setEnemy_DirXY(mapIndex+1, TILE_1_向右);//right
				}
				break; 
				case TILE_2_向左:
				case TILE_出兵口_left:
				case TILE_出兵口_leftSecond: { 
					setEnemy_DirXY(mapIndex-1, TILE_2_向左);//left
				}
				break; 
				case TILE_0_向下:
				case TILE_出兵口_down:
				case TILE_出兵口_downSecond: { 	
					setEnemy_DirXY(mapIndex+14, TILE_0_向下);//down
				}
				break; 
				case TILE_3_向上:
				case TILE_出兵口_up:
				case TILE_出兵口_upSecond: {
					setEnemy_DirXY(mapIndex-14, TILE_3_向上);//up
				}
				break; 
				case TILE_6:
				case TILE_7_直线: {	 
					if(this.dir==TILE_2_向左)	{ 
						setEnemy_DirXY(mapIndex-1, this.dir);
					}else if(this.dir==TILE_1_向右){
						setEnemy_DirXY(mapIndex+1, this.dir);
					}else if(this.dir==TILE_3_向上){
						setEnemy_DirXY(mapIndex-14, this.dir);
					}else if(this.dir==TILE_0_向下){
						setEnemy_DirXY(mapIndex+14, this.dir);
					}
				}
				break; 
			} 
			}
			break;
		// Holds the silence pose for 30 frames using the same counter the walking state uses, then
		// resets it.
		case STATUS_CHENMO://沉默
			silence_sleepTime++;
			if(silence_sleepTime>=30)
			{
				setStatus(STATUS_MOVE);
				silence_sleepTime=0;
			}
			
			break;
		case STATUS_CHAIQIAN:
			
			
			// Starts and stops its particles when the frame counter index is exactly 0 and 30.
			if(index==0)
			{
				bossPartical[4].start(spineX, spineY);
				bossPartical[4].setLayer((int)getY()-1);
			}
			if(index==30)
			{
				bossPartical[4].stop();
				bossPartical[5].stop();
				ischaiQian=false;
				setStatus(STATUS_MOVE);
				
			}
			
			
			break;
			
			
		default:
			break;
		}
		
		// The ring shows only while the player targets this enemy; it turns 10 degrees per frame
		// and repeats every 36 frames, so index 40 gives -40 degrees.
		if(isAttack==false)
		{
			if(chooseQuan1!=null) chooseQuan1.setVisible(false);
		}
		if(chooseQuan1!=null) chooseQuan1.setRotation(-index%36*10);
		
		setFilpX(isLeft);
		
		// A new animation is picked from the current status only once the playing one has ended.
		if (isEnd())
			statusToAnimation();
		
		// Layer and smallLay follow the y position so enemies further down draw in front.
		setLayer(smallLay=(int)getY());
		// The stun frame advances every four frames: index 9 gives 9/4%4 = 2, the third entry.
		xuanyunSprite.init((int)getX()-(w/2)-45,(int)getY()-h-60, smallLay, bigLay,imgXuanYunID[index/4%imgXuanYunID.length]);
	}
	
	/**
	 * Walks straight toward the point 30 pixels right of and below GameEngine.laojiaX and laojiaY,
	 * snapping onto the target's column or row when a step would cross it and turning toward the
	 * remaining axis.
	 */
	public void feiMove(float p_speedX,float p_speedY)
	{
		float moveX=getX();
	  	float moveY=getY();
	  	// The step is truncated to whole pixels, then adjusted by 0.5 for slowing and 0.5 for wind
	  	// on each non-zero component.
	  	float vecX=(int)(Gdx.graphics.getDeltaTime()*p_speedX);
	  	float vecY=(int)(Gdx.graphics.getDeltaTime()*p_speedY);
	  	
	  	if(isDecelerate){
		  	if(vecX>0){
		  		vecX-=0.5f;
		  	}else if(vecX<0){
		  		vecX+=0.5f;
		  	}
		  	if(vecY>0){
		  		vecY-=0.5f;
		  	}else if(vecY<0){
		  		vecY+=0.5f;
		  	}
	  	}
	  	
	  	if (GameEngine.engine.niWind >= 0) {
			if (vecX > 0) {
				vecX += 0.5f;
			} else if (vecX < 0) {
				vecX -= 0.5f;
			}
			
			if (vecY > 0) {
				vecY += 0.5f;
			} else if (vecY < 0) {
				vecY -= 0.5f;
			}
		}
	  	
		// At x 132 with target 130 and a step of -5, 127 would cross the target, so x snaps to 130
		// and the enemy turns up or down toward the target's row.
		if (moveX > GameEngine.laojiaX+30) { 
			if (moveX + vecX <= GameEngine.laojiaX+30) {
				moveX = GameEngine.laojiaX+30;
				if (moveY > GameEngine.laojiaY+30) { 
					setMyDir(TILE_3_向上);
				} else if (moveY < GameEngine.laojiaY+30) {
					setMyDir(TILE_0_向下);
				}
			}else{
				moveX += vecX; 
			}	
		} else if (moveX < GameEngine.laojiaX+30) { 
			if (moveX + vecX < GameEngine.laojiaX+30) {
				moveX += vecX; 
			} else {
				moveX = GameEngine.laojiaX+30;
				if (moveY > GameEngine.laojiaY+30) {
					setMyDir(TILE_3_向上);
				} else if (moveY < GameEngine.laojiaY+30) { 
					setMyDir(TILE_0_向下);
				} 
			}			
		}
		if (moveY> GameEngine.laojiaY+30) { 
			if (moveY + vecY > GameEngine.laojiaY+30) {
				moveY += vecY; 
			}else{
				moveY = GameEngine.laojiaY+30;
				if (moveX > GameEngine.laojiaX+30) {
					setMyDir(TILE_2_向左);
				} else if (moveX < GameEngine.laojiaX+30 ) {
					setMyDir(TILE_1_向右);
				}
			}
		}else if (moveY < GameEngine.laojiaY+30){ 
			if (moveY + vecY >= GameEngine.laojiaY+30){
				moveY = GameEngine.laojiaY+30;
				if (moveX > GameEngine.laojiaX+30){ 
					setMyDir(TILE_2_向左);
				}else if (moveX < GameEngine.laojiaX+30 ){
					setMyDir(TILE_1_向右);
				}
			}else{
				moveY += vecY; 
			}
		}
		x=moveX;
		y=moveY;
		setPosition(moveX, moveY);
	}
	
	/**
	 * Moves one step in dir and turns at the tile's turn point: the horizontal centre of the tile,
	 * or three quarters of the way down it. The new direction comes from map.getDir, asked before
	 * the step.
	 */
	public void roleMove(float p_speedX,float p_speedY)
	{
		float moveX=getX();
	    float moveY=getY();
	  	// Truncation to whole pixels means slow speeds can yield no step: speed 30 at delta 0.016
	  	// gives 0.48, truncated to 0, and wind then adds signum(0) = 0.
	  	float vecX=(int)(Gdx.graphics.getDeltaTime()*p_speedX);
	  	float vecY=(int)(Gdx.graphics.getDeltaTime()*p_speedY);
	  
	  	// Slowing halves the step, and wind adds 1 to the size of each component.
	  	if(isDecelerate){
	  		vecX/=2;
		  	vecY/=2;
	  	}
	  	
	  	if (GameEngine.engine.niWind >= 0) {
			vecX += Math.signum(vecX);
			vecY += Math.signum(vecY);
		}
	  	
		// The tile index and the grid coordinates come from the position before the step, with
		// mapSize[0] as the number of columns.
		int mapIndex = map.getMapIndex(moveX, moveY);
		int newDir=map.getDir(dir, mapIndex, this);
		int g_y=mapIndex/map.mapSize[0];
		int g_x=mapIndex%map.mapSize[0];
		
		switch (dir) { 
			case TILE_1_向右: {
				// Snaps only when this step crosses the turn point from before it; after turning,
				// the enemy is already on the point and moves freely. With tileWidth 60 and g_x 3
				// the point is 210, so 205 plus 7 snaps to 210 and turns.
				if ((moveX + vecX >= map.tileWidth * g_x + map.tileWidth / 2)	&& !(moveX >= map.tileWidth * g_x + map.tileWidth / 2)) { 
					moveX = map.tileWidth * g_x + map.tileWidth / 2;
					setMyDir(newDir); 
				} else { 
					moveX += vecX;
				} 
			}				
			break;
			
			case TILE_2_向左: {
				if ((moveX + vecX <= map.tileWidth * g_x + map.tileWidth / 2) && !(moveX <= map.tileWidth * g_x + map.tileWidth / 2)) {
					moveX = map.tileWidth * g_x + map.tileWidth / 2; 
					setMyDir(newDir); 
				} else { 
					moveX += vecX;
				} 
			}
			break;
			
			case TILE_0_向下: {
				// Vertical turns happen at tileWidth/4*3 into the tile: with tileWidth 60 and g_y
				// 2 that is 120+45 = 165.
				if ((moveY + vecY >= map.tileWidth * g_y + map.tileWidth / 4 * 3) && !(moveY >= map.tileWidth * g_y + map.tileWidth / 4 * 3)) { 
					moveY = map.tileWidth * g_y + map.tileWidth / 4 * 3;
					setMyDir(newDir); 
				} else { 
					moveY += vecY;
				} 
			}
			break;
			
			case TILE_3_向上: { 
				if ((moveY + vecY <= map.tileWidth * g_y + map.tileWidth / 4 * 3) && !(moveY <= map.tileWidth * g_y + map.tileWidth / 4 * 3)) {
					moveY = map.tileWidth * g_y + map.tileWidth / 4 * 3; 
					setMyDir(newDir); 
				} else { 
					moveY += vecY;
				} 
			}
			break;
			
			// A dir equal to TILE_5 puts the enemy into STATUS_ATTACK instead of moving.
			case TILE_5:{
				setStatus(STATUS_ATTACK);
			}break;
		}
		
		x=moveX;
		y=moveY;
		setPosition(moveX, moveY);
		// spineX and spineY are the hit-box centre, used by getDistance and by particles that
		// follow the enemy.
		spineX=x+hitArray[0]+hitArray[2]/2.0f;
		spineY=y+hitArray[1]+hitArray[3]/2.0f;
		updataHitPolygon();
	}
	/**
	 * Turns the raw status codes 15 and 25 into STATUS_STOP.
	 */
	private void toStopStatus()
	{
		if(curStatus==15||curStatus==25)
		{
			setStatus(STATUS_STOP);
		}
	}
	public void spineMoney(float p_x,float p_y)
	{
	}
	

	public int deadType;
	/**
	 * num 受击动作
	 */
	public void injured(int powerS,int num,int p_deadType)
	{
		// Damage from powerS applies only when not paused. In game mode 1, a type1 0 enemy whose
		// hp_max matches PlayUI.bossHp_Max also mirrors its hp into the boss bar.
		if(!GameEngine.isStop){
			hp-=powerS;
			injureTime=100;
			if(GameEngine.gameMode==1&&type1==0)
			{
				if(PlayUI.bossHp_Max==hp_max)
				{
					PlayUI.bossHp=hp;
				}
				
			}
		}
		
		// num 1 subtracts powerS a second time even while paused, so an unpaused hit of 10 costs
		// 20; split children (type 13) take this extra hit only after their frame counter passes
		// 5.
		if(num==1)
		{
			if(type==13)
			{
				if(index>5)
				{
					hp-=powerS;
					injureTime=100;
				}
			}else {
				hp-=powerS;
				injureTime=100;
			}
		}
		// voiceTime is a cooldown counted in injured calls, not frames: after a sound it is 15, so
		// the 16th later call brings it back to -1 and plays again. Calls with num 2 never play.
		if(voiceTime>=0)
		{
			voiceTime--;
		}
		if(voiceTime==-1)
		{
			if(num!=2)
			{
				voiceTime=voiceTimeMax;
				switch(type)
				{
				case 0:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead1);
					break;
				case 1:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead1);
					break;
				case 2:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead2);
					break;
				case 3:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead2);
					break;
				case 4:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead3);
					break;
				case 5:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead3);
					break;
				case 6:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead4);
					break;
				case 7:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead4);
					break;
				case 8:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead5);
					break;
				case 9:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead5);
					break;
				case 10:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead6);
					break;
				case 11:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead6);
					break;
				case 12:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead7);
					break;
				case 13:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead7);
					break;
				case 14:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead8);
					break;
				case 15:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead8);
					break;
				case 16:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead1);
					break;
				case 17:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead2);
					break;
				case 18:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead3);
					break;
				case 19:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead4);
					break;
				case 20:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead5);
					break;
				case 21:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead6);
					break;
				case 22:
					MyGameCanvas.me.soundPlay(TYPE_SOUND_Dead7);
					break;
				}
			}
			

		}
		// Death resets injureTime so the bars hide, drops deadmoney at the stored x and y, then
		// either splits type 12 or marks the enemy dead.
		if(hp<=0)//死亡
		{
			
			injureTime=0;
			if(deadmoney>0){
				GameEngine.engine.drop(type, x,y,deadmoney);
			}
			// The split itself runs in moveRole on the next frame through STATUS_SPLIT.
			if(type==12)//分裂
			{
				removeXueTiao();
				setStatus(STATUS_SPLIT);
			}else {
				deadType=p_deadType;
				setStatus(STATUS_DEAD);
				
				// For a type2 2 task that is still open, deaths whose deadType equals the task's
				// target count up; reaching the limit sets taskResult2 to 2.
				switch(GameEngine.engine.task.type2)
				{
				case 2:
					if(GameEngine.engine.task.taskResult2==0)
					{
						if(deadType==GameEngine.engine.task.data[2][GameEngine.engine.task.taskAction])
						{
							GameEngine.engine.task.resultNum2++;
							if(GameEngine.engine.task.resultNum2>=GameEngine.engine.task.data[2][GameEngine.engine.task.taskPatiensLimit])
							{
								GameEngine.engine.task.taskResult2=2;
							}
						}
					}
					break;
				}
				
			}
		}
	}
	

	/**
	 * Cleared by check() on a TILE_6 tile and never set back here, which permanently stops the
	 * boss skills and summoning.
	 */
	public boolean isConjure=true;
	
	private int[] spine_laojia=new int[]{23,24,25,26};
	
	

	/**
	 * Stun animation frames cycled in moveRole.
	 */
	int[] imgXuanYunID=new int[]{348,349,350,351};

	/**
	 * Slow countdown; -1 means inactive, and effectCalculate clears isDecelerate when it reaches
	 * 0.
	 */
	public int ta06Time=-1;
	
	public int voiceTime=-1;
	public int voiceTimeMax=15;
	/**
	 * One particle per status-effect slot; each slot pairs with the countdown at the same index in
	 * timePartical, and -1 there means idle.
	 */
	public GameParticle[] spineSotGamePartical=new GameParticle[29];
	public int[] timePartical=new int[]{-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1	};
	/**
	 * Boss and skill particles; bossTime pairs with them by index, and bossCalculate uses only
	 * slots 8 and 10.
	 */
	public GameParticle[] bossPartical=new GameParticle[11];
	public int[] bossTime=new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
	/**
	 * 按方向指定召唤位置坐标
	 * @param mapIndex
	 * @param myDir
	 */
	public void setEnemy_DirXY(int mapIndex,int myDir){
		// Converts a tile index into the summon point on the 14-column, 60-pixel grid: tile centre
		// across and three quarters down. Index 31 is column 3, row 2, giving x 210 and y 165.
		int x=30+(mapIndex%14)*60;
		int y=45+(mapIndex/14)*60;
		
		// Only arrow and straight tiles write row 0; on any other tile no point is stored and
		// setXY_Dir's appearance timer does not start.
		switch(map.propData[mapIndex]){
		case TILE_0_向下:{setXY_Dir(0, x, y, TILE_0_向下);}break;
		case TILE_1_向右:{setXY_Dir(0, x, y, TILE_1_向右);}break;
		case TILE_2_向左:{setXY_Dir(0, x, y, TILE_2_向左);}break;
		case TILE_3_向上:{setXY_Dir(0, x, y, TILE_3_向上);}break;
		
		case TILE_6:
		case TILE_7_直线:{
			if(dir==TILE_2_向左)	{ 
				setXY_Dir(0, x, y, myDir);
			}else if(dir==TILE_1_向右){
				setXY_Dir(0, x, y, myDir);
			}else if(dir==TILE_3_向上){
				setXY_Dir(0, x, y, myDir);
			}else if(dir==TILE_0_向下){
				setXY_Dir(0, x, y, myDir);
			}
		}break;
		}
	}
	/**
	 * Creates all 29 status slots plus the freeze, fire and slow particles, each on the top layer
	 * at index 1900; slot 21 is stopped right after creation.
	 */
	public void effectShot()
	{
		
		spineSotGamePartical[0]=new GameParticle(86);
		GameStage.addActorByLayIndex(spineSotGamePartical[0],1900, GameLayer.top);
		spineSotGamePartical[1]=new GameParticle(85);
		GameStage.addActorByLayIndex(spineSotGamePartical[1],1900, GameLayer.top);
		spineSotGamePartical[2]=new GameParticle(87);
		spineSotGamePartical[2].setScale(0.3f);
		GameStage.addActorByLayIndex(spineSotGamePartical[2],1900, GameLayer.top);
		spineSotGamePartical[3]=new GameParticle(88);
		spineSotGamePartical[3].setScale(0.3f);
		GameStage.addActorByLayIndex(spineSotGamePartical[3],1900, GameLayer.top);
		spineSotGamePartical[4]=new GameParticle(89);
		spineSotGamePartical[4].setScale(0.3f);
		GameStage.addActorByLayIndex(spineSotGamePartical[4],1900, GameLayer.top);
		spineSotGamePartical[5]=new GameParticle(90);
		spineSotGamePartical[5].setScale(0.3f);
		GameStage.addActorByLayIndex(spineSotGamePartical[5],1900, GameLayer.top);
		spineSotGamePartical[6]=new GameParticle(91);
		GameStage.addActorByLayIndex(spineSotGamePartical[6],1900, GameLayer.top);
		spineSotGamePartical[7]=new GameParticle(92);
		GameStage.addActorByLayIndex(spineSotGamePartical[7],1900, GameLayer.top);
		
		spineSotGamePartical[8]=new GameParticle(100);
		GameStage.addActorByLayIndex(spineSotGamePartical[8],1900, GameLayer.top);
		spineSotGamePartical[9]=new GameParticle(101);
		GameStage.addActorByLayIndex(spineSotGamePartical[9],1900, GameLayer.top);
		spineSotGamePartical[10]=new GameParticle(102);
		GameStage.addActorByLayIndex(spineSotGamePartical[10],1900, GameLayer.top);
		spineSotGamePartical[13]=new GameParticle(107);
		GameStage.addActorByLayIndex(spineSotGamePartical[13],1900, GameLayer.top);
		spineSotGamePartical[14]=new GameParticle(3);
		GameStage.addActorByLayIndex(spineSotGamePartical[14],1900, GameLayer.top);
		spineSotGamePartical[15]=new GameParticle(96);
		GameStage.addActorByLayIndex(spineSotGamePartical[15],1900, GameLayer.top);
		spineSotGamePartical[16]=new GameParticle(97);
		GameStage.addActorByLayIndex(spineSotGamePartical[16],1900, GameLayer.top);
		spineSotGamePartical[17]=new GameParticle(98);
		GameStage.addActorByLayIndex(spineSotGamePartical[17],1900, GameLayer.top);
		spineSotGamePartical[21]=new GameParticle(99);
		GameStage.addActorByLayIndex(spineSotGamePartical[21],1900, GameLayer.top);
		spineSotGamePartical[21].stop();
		spineSotGamePartical[18]=new GameParticle(93);
		GameStage.addActorByLayIndex(spineSotGamePartical[18],1900, GameLayer.top);
		spineSotGamePartical[19]=new GameParticle(94);
		GameStage.addActorByLayIndex(spineSotGamePartical[19],1900, GameLayer.top);
		spineSotGamePartical[20]=new GameParticle(95);
		GameStage.addActorByLayIndex(spineSotGamePartical[20],1900, GameLayer.top);
		
		spineSotGamePartical[22]=new GameParticle(109);
		GameStage.addActorByLayIndex(spineSotGamePartical[22],1900, GameLayer.top);
		spineSotGamePartical[23]=new GameParticle(110);
		GameStage.addActorByLayIndex(spineSotGamePartical[23],1900, GameLayer.top);
		spineSotGamePartical[24]=new GameParticle(111);
		GameStage.addActorByLayIndex(spineSotGamePartical[24],1900, GameLayer.top);
		spineSotGamePartical[25]=new GameParticle(112);
		GameStage.addActorByLayIndex(spineSotGamePartical[25],1900, GameLayer.top);
		
		spineSotGamePartical[11]=new GameParticle(103);
		GameStage.addActorByLayIndex(spineSotGamePartical[11],1900, GameLayer.top);
		spineSotGamePartical[12]=new GameParticle(104);
		GameStage.addActorByLayIndex(spineSotGamePartical[12],1900, GameLayer.top);
		spineSotGamePartical[26]=new GameParticle(105);
		GameStage.addActorByLayIndex(spineSotGamePartical[26],1900, GameLayer.top);
		spineSotGamePartical[27]=new GameParticle(106);
		GameStage.addActorByLayIndex(spineSotGamePartical[27],1900, GameLayer.top);
		
		spineSotGamePartical[28]=new GameParticle(73);
		GameStage.addActorByLayIndex(spineSotGamePartical[28],1900, GameLayer.top);
		
		bingTa=new GameParticle(108);
		GameStage.addActorByLayIndex(bingTa,1900, GameLayer.top);
		
		huo=new GameParticle(93);
		GameStage.addActorByLayIndex(huo,1900, GameLayer.top);
		
		particle_ta06jiansu=new GameParticle(84);
		GameStage.addActorByLayIndex(particle_ta06jiansu,1900, GameLayer.top);
	}
	/**
	 * Creates the 11 boss and skill particles on the top layer.
	 */
	public void bossTexiao()
	{
		bossPartical[0]=new GameParticle(5);
		GameStage.addActorByLayIndex(bossPartical[0],1900, GameLayer.top);
		bossPartical[1]=new GameParticle(4);
		GameStage.addActorByLayIndex(bossPartical[1],1900, GameLayer.top);
		bossPartical[2]=new GameParticle(6);
		GameStage.addActorByLayIndex(bossPartical[2],1900, GameLayer.top);
		bossPartical[3]=new GameParticle(7);
		GameStage.addActorByLayIndex(bossPartical[3],1900, GameLayer.top);
		
		bossPartical[4]=new GameParticle(11);
		GameStage.addActorByLayIndex(bossPartical[4],1900, GameLayer.top);
		bossPartical[5]=new GameParticle(12);
		GameStage.addActorByLayIndex(bossPartical[5],1900, GameLayer.top);
		
		bossPartical[6]=new GameParticle(81);//召唤
		GameStage.addActorByLayIndex(bossPartical[6],1900, GameLayer.top);
		bossPartical[7]=new GameParticle(82);
		GameStage.addActorByLayIndex(bossPartical[7],1900, GameLayer.top);
		bossPartical[8]=new GameParticle(83);//出现
		GameStage.addActorByLayIndex(bossPartical[8],1900, GameLayer.top);
		
		bossPartical[9]=new GameParticle(79);
		GameStage.addActorByLayIndex(bossPartical[9],1900, GameLayer.top);
		
		bossPartical[10]=new GameParticle(80);
		GameStage.addActorByLayIndex(bossPartical[10],1900, GameLayer.top);
	
		
	}
	/**
	 * Applies the healing over time set by bossTREAT, ends silence after 50 frames, and runs the
	 * summon and split-child timers.
	 */
	public void bossCalculate()
	{
		if(isTREAT)
		{
			bossPartical[1].setPosition(spineX, spineY);
			// Healing adds 1 percent of hp_max per frame in mode 0 and 0.1 percent in mode 1;
			// hp_max 1000 in mode 0 gains 10 per frame, up to 500 over the 50 frames.
			if(GameEngine.gameMode==0)
			{
				hp+=(hp_max*0.01f);
			}else if(GameEngine.gameMode==1)
			{
				hp+=(hp_max*0.001f);
			}
			injureTime=100;
			if(hp>hp_max)
			{
				hp=hp_max;
			}
			// After 50 frames the healing ring stops and the finish burst starts, then follows the
			// enemy's centre.
			treatTime++;
			if(treatTime>=50)
			{
				isTREAT=false;
				treatTime=0;
				bossPartical[1].stop();
				bossPartical[2].start(spineX, spineY);
			}
		}
		if(bossPartical[2]!=null){
			bossPartical[2].setPosition(spineX, spineY);
		}
		
		if(isSilence)
		{
			silenceTime++;
			if(silenceTime>=50)
			{
				isSilence=false;
				silenceTime=0;
			}
		}
		
		// bossTime[8] is set to 40 by setXY_Dir in the summoning state; the summoned type 2 enemy
		// appears at 10, 30 frames after its appearance effect starts.
		if(bossTime[8]>0)//召唤
		{
			bossTime[8]--;
			// The new enemy uses the summoner's hp_max as hpMax and scale, its y as its layer, and
			// row 0 of niXY for position and direction.
			if(bossTime[8]==10)
			{
				GameSprite spine = new GameSprite(2,
						niXY[0][0],
						niXY[0][1],
						niXY[0][2],niXY[0][1], GameLayer.sprite,
						scale,isLeft,false,false,hp_max);
				GameEngine.engine.spineSprites.add(spine);
				spine.setPosition(niXY[0][0], niXY[0][1]);
				spine.setDir(niXY[0][2]);
				bossPartical[8].setPosition(spine.getX(), spine.getY());
			}
		}else if(bossTime[8]==0)
		{
			bossTime[8]--;
		}
		// When bossTime[10] runs out the enemy resumes walking and the particle in slot 10 stops.
		if(bossTime[10]>0)
		{
			bossTime[10]--;
		}else if(bossTime[10]==0)
		{
			bossTime[10]--;
			setStatus(STATUS_MOVE);
			bossPartical[10].stop();
		}
	}
	/**
	 * Stores a truncated position and a direction in row i of niXY; in the summoning state it also
	 * starts the appearance effect and its 40-frame timer.
	 */
	public void setXY_Dir(int i,float p_x,float p_y,int p_dir)
	{
		niXY[i][0]=(int)p_x;
		niXY[i][1]=(int)p_y;
		niXY[i][2]=p_dir;
		
		if(curStatus==STATUS_SUMMON)
		{
			bossPartical[8].start(p_x,p_y);
			bossTime[8]=40;
		}
	}
	/**
	 * 走到6号地块后不再施放技能
	 */
	public void check()
	{
		// Called each walking frame from moveRole; off-map positions return -1 and are skipped.
		int mapIndex = map.getMapIndex(getX(), getY());
		if(mapIndex!=-1)
		{
			switch(map.propData[mapIndex])
			{
			case TILE_6:
				isConjure=false;
				break;
			}
		}
	}
}
