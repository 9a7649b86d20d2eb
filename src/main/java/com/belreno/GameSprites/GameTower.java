/*
 * Defines a tower actor on a tower-defence map that picks a target each frame, plays a short
 * per-type firing animation and asks the engine to spawn shots. move() is the per-frame driver. In
 * STATUS_STOP, initShot() chooses a target through attack1/attack2/attack3 and switches to
 * STATUS_ATTACK. initAttack() then animates, re-aims through check() and calls engine.addToVector
 * before moving to STATUS_ATTACK_END, which waits attackSleepTime frames and returns to
 * STATUS_STOP. init(type) reloads stats, textures, base plate, decorations and particles from the
 * current type and level, so setType and setLevel both go through it.
 */
package com.belreno.GameSprites;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameDatabase.DatabasePaotai;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.map.GameMap;
import com.belreno.map.GameMapObj;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.belreno.util.GameTools;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.GameAction;
import com.kbz.Actors.GameInterface;
import com.kbz.Particle.GameParticle;
import com.kbz.tools.GameMath;
import com.kbz.tools.Tools;

public class GameTower extends GameInterface implements GameConstant {
	/**
	 * Passed to every engine.addToVector call, so each spawned shot carries this tower's number.
	 */
	public int myNum;
	// 指针属性
	ActorImage imgPan,imgHuaBian;		// 画底盘
	ActorImage jiantou1,jiantou2,jiantou3;			// 箭头
	public GameMap map = new GameMap();
	public int mapIndex = 0;
	public int maichu_Money;			// 售价
	public int shengjiMoney;			// 升级费用
	public int manjiDiamond;			// 满级价格
	public int maxPaoTai;				// 最大总数量
	public int upMoney;				// 升级的最大费用
	/**
	 * Frame counters: myIndex1 drives the bobbing of the upgrade arrows in drawJiantou, and
	 * myIndex2 drives the fading of the type-1 overlays in diantaZhuangshi.
	 */
	int myIndex1,myIndex2;
	public boolean isJiasu;				// 是否加速
	public ActorImage jiasuQuan;			// 加速圈子
	public boolean isChaiQian = false;		// 是否拆墙
	public int niChaiQian = -1;			// 倒计时
	public GameParticle dianta1,dianta2,dianta3,dianta4;
	public ActorImage tazs011,tazs012;		//2级炮台上的特效
	public ActorImage tazs013,tazs014;		//3级炮台上的特效
	public ActorImage tazs015,tazs016;		//4级炮台上的特效
	public ActorImage tazs091,tazs092;		//类型9的4级炮台上的特效
	public boolean isChoose;
	// 图片属性
	TextureAtlas.AtlasRegion[] imgtTextures;
	/**
	 * Atlas ids for the current type and level, taken from imgIndexArray; imgtTextures holds the
	 * regions loaded from them in the same order, and curIndex picks which one draw() uses.
	 */
	int[] imgIndex;
	int imgNum = 0;
	// 粒子特效
	GameParticle[] towerPartical = new GameParticle[3];
	// 游戏基本属性
	public final int maxLevel = 4;
	public boolean isfirst = true;//第一次攻击 
	/**
	 * Last GameEngine.niAttack value seen by initShot, kept only so that a change is logged once.
	 */
	int attackNum;
	public int spineORblock;	// 1为怪物,2为障碍物
	public int idHit;		// 记录最后一次打击的目标ID
	public int distance;	//判断敌人是否进入攻击范围
	// 攻击间隔，子弹速度
	public int attackSleepTime;
	/**
	 * Both speeds are read from the same database column in init, so they are always equal after
	 * init.
	 */
	public float speedX,speedY;
	/**
	 * Ten alpha steps that rise and fall; move() indexes them by the engine frame counter modulo
	 * 10 to pulse the acceleration ring.
	 */
	float[] jiasuQuanAlpha = new float[]{0.2f,0.4f,0.6f,0.8f,1.0f,1.0f,0.8f,0.6f,0.4f,0.2f};
	/**声音id*/
	int[] soundID = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12};
	/**
	 * Used to turn degrees into radians in the decoration placement math.
	 */
	public float PI = 3.1415925f;
	/**
	 * Holds the layer given to the constructor; the tower itself is layered by its y coordinate
	 * instead.
	 */
	int smallLayer;
	public GameLayer bigLay;
	GameEngine engine;
	/**
	 * 构造函数生成一个炮台
	 * @param type	炮台类型
	 * @param x,y	位置
	 */
	public GameTower(int type,int x, int y, int layer, GameLayer lay,int myNum) {
		// The type must be set before init, because init indexes both data tables by it.
		this.type = type;
		this.myNum = myNum;
		bigLay = lay;
		super.setPosition(x, y);
		// 初始化所有属性
		init(type);
		// While the game is still loading, engine stays null, and attack1, attack3 and check would
		// fail until it is set.
		if(MyGameCanvas.gameStatus!=ST_STARTLOAD){
		engine = GameEngine.engine;
		}
		isChoose = false;
		setId();
		setStatus(STATUS_STOP);
		jiasuQuan = new ActorImage(IMG_JNJIASUQUAN,
				x + 30,
				y + 30,
				layer, false, HCENTER_VCENTER,
				bigLay);
		jiasuQuan.setVisible(false);
		jiasuQuan.setScale(0.7f);
		smallLayer = layer;
		// The draw layer comes from the y position, so towers lower on the map sort differently
		// from those above them.
		super.setLayer((int)getY());
		// 初始化箭头属性
		initJiantou();
	}
	
	/**
	 * Rebuilds everything that depends on type and level; level must be 1 to 4, since the image
	 * tables are indexed with level-1.
	 */
	public void init(int type) {
		// 初始化炮塔特性
		attackSleepTime = DatabasePaotai.paoTaiDatabase[type][level + 6 - 1];
		speedX = DatabasePaotai.paoTaiDatabase[type][level + 2 - 1];
		speedY = DatabasePaotai.paoTaiDatabase[type][level + 2 - 1];
		distance = DatabasePaotai.paoTaiDatabase[type][level + 22 - 1];
		shengjiMoney = DatabasePaotai.paoTaiDatabase[type][level + 10];
		maichu_Money = DatabasePaotai.paoTaiDatabase[type][level + 14 - 1];
		attack = DatabasePaotai.paoTaiDatabase[type][level + 18 - 1];
		// The diamond price is read only for levels 1 and 2; at levels 3 and 4 manjiDiamond keeps
		// whatever value it had before.
		if(level-1<2)
			manjiDiamond = DatabasePaotai.paoTaiDatabase[type][level + 32 - 1];
		// 初始化所有关于图片的属性
		imgIndex = imgIndexArray[type][level - 1];
		imgtTextures = new TextureAtlas.AtlasRegion[imgIndex.length];
		for (int i = 0; i < imgtTextures.length; i++) {
			imgtTextures[i] = Tools.getImage(imgIndex[i]);
		}
		// Size and centre origin come from the first frame, and draw() uses this size for every
		// frame.
		w = imgtTextures[0].getRegionWidth();
		h = imgtTextures[0].getRegionHeight();
		this.setOrigin(w / 2, h / 2);
		setWidth(w);
		setHeight(h);
		// The old plate must be removed before drawDiPan creates a new one, or every upgrade would
		// leave the previous plate on stage.
		removeDiPan();
		drawDiPan();
		drawTowerZhuangshi();
		//初始化所有特效
		for(int i=0;i<towerPartical.length;i++){
			// Particles from a previous init are removed first, so repeated setLevel calls do not
			// stack effects.
			GameStage.removeActor(towerPartical[i]);
		}
		// Each of the three particles is started, added on layer 101, given one action and then
		// stopped at once, so it stays ready for move() and chaiQIan() to restart.
		towerPartical[0] = new GameParticle(8);
		towerPartical[0].start(getX() + 30, getY());
		GameStage.addActorByLayIndex(towerPartical[0], 101, bigLay);
		GameAction.clean();
		GameAction.startAction(towerPartical[0], false, 1);
		towerPartical[0].stop();
		towerPartical[1] = new GameParticle(9);
		towerPartical[1].start(getX() + 30, getY() + 30);
		GameStage.addActorByLayIndex(towerPartical[1], 101, bigLay);
		GameAction.clean();
		GameAction.startAction(towerPartical[1], false, 1);
		towerPartical[1].stop();
		towerPartical[2] = new GameParticle(10);
		towerPartical[2].start(getX() + 30, getY() + 30);
		GameStage.addActorByLayIndex(towerPartical[2], 101, bigLay);
		GameAction.clean();
		GameAction.startAction(towerPartical[2], false, 1);
		towerPartical[2].stop();
	}

	/**	移动	*/
	public void move() {
		// The ring alpha follows the shared engine frame counter, so all accelerated towers pulse
		// in step.
		if(isJiasu){
			jiasuQuan.setAlpha(jiasuQuanAlpha[GameEngine.engine.index%10]);
		}
		// 状态19：已拆除
		if(curStatus!=19){
		// Status 19 is the demolished state, set by chaiQIan; once it is reached, none of this
		// frame logic runs again.
		switch (curStatus) {
		case STATUS_STOP:
			curIndex = 0;
			break;
		case STATUS_ATTACK:
			// Tower type 4 plays its sound inside initAttack on frame 3 instead of here on frame
			// 0.
			if (index == 0&&type!=4){		
				playSound(type);
			}
			initAttack();
			index++;
			break;
		case STATUS_ATTACK_END:
			// Counts frames after a shot; with attackSleepTime 30 the tower returns to STATUS_STOP
			// and can choose a new target on the 30th frame after the shot.
			if (++index >= attackSleepTime) {
				index = 0;
				setScaleX(1f);
				setStatus(STATUS_STOP);
			}
			break;
			// Silenced state: on its first frame it restarts particle 0 and darkens the tint, and
			// after 150 frames it restores white and returns to STATUS_STOP.
			case STATUS_CHENMO:
				if (index == 0) {
					if (towerPartical[0] != null) {
						towerPartical[0].stop();
					}
					towerPartical[0].start(getX() + 30, getY());
					this.setColor(0.12f,0.15f,0.11f,1);
				}
				// The check is >= rather than ==, so the state still ends if index is already past
				// 150.
				if (index >= 150) {
					towerPartical[0].stop();
					this.setColor(Color.WHITE);
					this.setStatus(STATUS_STOP);
				}
				index++;
				break;
			}
		// Runs on every frame, but it only does targeting work while the status is STOP.
		this.initShot();
		// These four types rotate their body or petals themselves in initAttack, or not at all, so
		// they skip the turn toward the aim angle.
		if(type!=5&&
				type!=7&&
				type!=10&&
				type!=12){
			this.setRotation(360-rotaAngle);
		}
		// Advanced once per frame and feeds the alpha cycle of the decorations.
		myIndex2++;
		diantaZhuangshi(type);
		chaiQIan();
		if(isChoose){
			this.setScale(1.1f);
		}else if(!isChoose){
			this.setScale(1.0f);
		}
		
		}
	}

	/**
	 * Demolition countdown: -1 means idle. When the count passes 100, the level-based particle
	 * starts; when it reaches 0, the particle stops, the count is moved to -1 so this runs once,
	 * and the status becomes 19.
	 */
	public void chaiQIan(){
		if (niChaiQian > 0) {
			// The particle starts only if the countdown passes exactly through 100; a countdown
			// begun below 100 runs without it.
			if (niChaiQian==100) {
				if(level-1<2){
					towerPartical[1].start(getX() + 30, getY() + 30);
				}else{
					towerPartical[2].start(getX() + 30, getY() + 30);
				}
				
			}
			niChaiQian--;
		} else if (niChaiQian == 0) {
			niChaiQian--;
			if(level-1<2){
				towerPartical[1].stop();
			}else{
				towerPartical[2].stop();
			}
			setStatus(19);
		}
	}
	
	/**
	 * 声音
	 * @param type
	 */
	public void playSound(int type){
		if(MyGameCanvas.isSound){
			MyGameCanvas.sound.playSound(soundID[type]);
		}
	}
	/**
	 * 声音
	 * @param type
	 */
	public void closeSound(int type){
		MyGameCanvas.sound.closeSound(soundID[type]);
	}
	
	/**
	 * 攻击期间图片变化
	 */
	public void initAttack() {
		// Each case is driven by index, the frame count since STATUS_ATTACK began. It animates the
		// tower, and on its firing frame it calls check() to re-aim and then addToVector to spawn
		// a shot from the tower centre.
		switch (type) {
		// Eight-frame cycle: the body is squeezed to 0.8 width on frames 0 to 3, switches to frame
		// 1 afterwards, and fires on frame 7.
		case 0:
			if (index % 8 < 4) {
				setScaleX(.8f);
			} else {
				setScaleX(1.f);
				curIndex = 1;
			}
			if (index % 8 == 7) {
				this.setStatus(STATUS_ATTACK_END);
				check();
				engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
						speedY, GameEngine.roleShot,
						(int) rotaAngle, 99,
						GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
			}
			break;
		// Fires on even frames; the next odd frame ends the attack, so each attack phase spawns
		// one shot.
		case 1:
			// 激光炮
			if (index % 2 == 0) {
				check();
				engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
						speedY, GameEngine.roleShot,
						(int) rotaAngle, 99,
						GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
			} else if (index % 2 == 1) {
				this.setStatus(STATUS_ATTACK_END);
			}
			break;
		// Types 2 and 3 fire on the first attack frame with no wind-up.
		case 2:
			// 响尾蛇导弹
			if (index == 0) {
				this.setStatus(STATUS_ATTACK_END);
				check();
				engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
						speedY, GameEngine.roleShot,
						(int) rotaAngle, 99,
						GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
			}
			break;
		case 3:
			// 烈火炎炮
			if (index == 0) {
				this.setStatus(STATUS_ATTACK_END);
				check();
				engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
						speedY, GameEngine.roleShot,
						(int) rotaAngle, 99,
						GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
			}
			break;
		// This type plays its sound here, on the firing frame 3, because move() skips it for type
		// 4.
		case 4:
			// 黄金炮！
			if (index % 8 == 3) {
				playSound(type);
				this.setStatus(STATUS_ATTACK_END);
				check();
				engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
						speedY, GameEngine.roleShot,
						(int) rotaAngle, 99,
						GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
			}
			break;
		// The petal image turns -18 degrees on frames 1 and 2, so it turns 36 degrees per shot.
		case 5:
			// 花变卉
			// 花瓣旋转
			if (index % 8 == 1) {
				imgHuaBian.rotateBy(-18);
			    
			}else if (index % 8 == 2) {
				imgHuaBian.rotateBy(-18);
			}
			// Fires from the fixed point (x+30, y+30), with the attack value lowered by 20.
			if (index % 8 == 3) {
				this.setStatus(STATUS_ATTACK_END);
				check();
				engine.addToVector(getX() + 30, getY() + 30, type, speedX,
						speedY, GameEngine.roleShot,
						(int) rotaAngle, 99,
						GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack-20);
			}
			break;
		case 6:
			// 冰霜冻
			// 振颤
			if (index % 8 < 4) {
				setScaleX(.8f);
			} else {
				setScaleX(1.f);
			}
			if (index % 8 == 3) {
				this.setStatus(STATUS_ATTACK_END);
				check();
				engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
						speedY, GameEngine.roleShot,
						(int) rotaAngle, 99,
						GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
			}
			break;
		// The body is rotated by relative amounts of 0, 40, 120 and 200 degrees on frames 0, 3, 6
		// and 9, and fires on frame 9.
		case 7:
			// 毒炎蛇
			// 转炮身
			if (index % 12 == 0) {
				this.rotateBy(0);
			}else if (index % 12 == 3) {
				this.rotateBy(40);
			}else if (index % 12 == 6) {
				this.rotateBy(120);
			}else if (index % 12 == 9) {
				this.rotateBy(200);
			}
			if (index % 12 == 9) {
				this.setStatus(STATUS_ATTACK_END);
				check();
				engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
						speedY, GameEngine.roleShot,
						(int) rotaAngle, 99,
						GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
			}
			break;
		case 8:
			//火舞
			if (index % 8 < 4) {
				setScaleX(.8f);
			} else {
				setScaleX(1.f);
			}
			if (index % 8 == 3) {
				this.setStatus(STATUS_ATTACK_END);
				check();
				engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
						speedY, GameEngine.roleShot,
						(int) rotaAngle, 99,
						GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
			}
			break;

		// Squeezed for six frames, then fires on frame 5 with a spread that grows with level: 1
		// shot at level 1, 2 at ±13 degrees at level 2, 3 at 0 and ±18 at level 3, and 5 at 0, ±14
		// and ±28 at level 4.
		case 9:
			//波动塔
			if (index % 8 < 6) {
				setScaleX(.8f);
			} else {
				setScaleX(1.f);
			}
			if (index % 8 == 5) {
				this.setStatus(STATUS_ATTACK_END);
				// check() is called before each shot, so every shot in the spread is offset from
				// the freshly re-aimed angle.
				if(level-1==0){
					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
				}else if(level-1==1){
					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle-13, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
					
					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle+13, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
				}else if(level-1==2){
					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
					
					
					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle-18, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
					
					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle+18, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
				}
				else{
					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);

					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle-14, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);

					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle+14, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);

					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle-28, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
					
					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle+28, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
				}
			}
			break;
			case 10:
				if (index % 8 == 3) {
					this.setStatus(STATUS_ATTACK_END);
					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
				}
				break;
			// The cycle length is attackSleepTime instead of 8, so that value must be positive
			// here. It fires on frame 3 and ends on frame attackSleepTime-1. With a sleep time of
			// 4, both happen on the same frame.
			case 11:
				if (index % attackSleepTime < 4) {
					setScaleX(.8f);
				} else {
					setScaleX(1.f);
				}
				if (index % attackSleepTime == 3) {
					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
				}
				if (index % attackSleepTime == attackSleepTime-1) {
					this.setStatus(STATUS_ATTACK_END);
				}
				break;
			// Spins 40 degrees on each of frames 0 to 5, 240 degrees in all, then fires on frame
			// 7.
			case 12:
				if (index % 8  <= 5) {

					this.rotateBy(40);
				}
				if (index % 8 == 7) {
					this.setStatus(STATUS_ATTACK_END);
					check();
					engine.addToVector(getX() + w / 2, getY() + h / 2, type, speedX,
							speedY, GameEngine.roleShot,
							(int) rotaAngle, 99,
							GameLayer.ui, level, idHit, spineORblock, myNum,distance,attackSleepTime,255,attack);
				}
				break;
		}
	}
	/**
	 * 炮塔上的装饰
	 * @param type
	 */
	public void diantaZhuangshi(int type){
		// Keeps decorations attached to the turning tower: particles sit on a circle around (x+30,
		// y+30), and overlays share its rotation.
		switch (type) {
		case 1:
			if(dianta1!=null){
				// Places the particle 13 pixels from the centre at the angle 360-rotaAngle. For
				// rotaAngle 90 that angle is 270 degrees, giving the offset (0, -13).
				dianta1.setPosition((getX() + 30) + (float)(13 * Math.cos(PI * (360-rotaAngle) / 180)), (getY() + 30) + (float)(13 * Math.sin(PI * (360-rotaAngle) / 180)));
			}
			if(dianta2!=null){
				dianta2.setPosition((getX() + 30) + (float)(20 * Math.cos(PI * (360-rotaAngle) / 180)), (getY() + 30) + (float)(20 * Math.sin(PI * (360-rotaAngle) / 180)));
			}
			if(dianta3!=null){
				dianta3.setPosition((getX() + 30) + (float)(20 * Math.cos(PI * (360-rotaAngle) / 180)), (getY() + 30) + (float)(20 * Math.sin(PI * (360-rotaAngle) / 180)));
			}
			if(dianta4!=null){
				dianta4.setPosition((getX() + 30) + (float)(20 * Math.cos(PI * (360-rotaAngle) / 180)), (getY() + 30) + (float)(20 * Math.sin(PI * (360-rotaAngle) / 180)));
			}
			if(tazs011!=null){
				tazs011.setRotation(360-rotaAngle);
				tazs012.setRotation(360-rotaAngle);
				// Operator order gives 1 - (myIndex2 % 11) / 10, so alpha steps from 1.0 down to
				// 0.0 over 11 frames and repeats; at myIndex2 25 the alpha is 0.7.
				tazs011.setAlpha(1-myIndex2*1f%11/10);
				tazs012.setAlpha(1-myIndex2*1f%11/10);
			}
			if(tazs013!=null){
				tazs013.setRotation(360-rotaAngle);
				tazs014.setRotation(360-rotaAngle);
				tazs013.setAlpha(1-myIndex2*1f%11/10);
				tazs014.setAlpha(1-myIndex2*1f%11/10);
			}
			if(tazs015!=null){
				tazs015.setRotation(360-rotaAngle);
				tazs016.setRotation(360-rotaAngle);
				tazs015.setAlpha(1-myIndex2*1f%11/10);
				tazs016.setAlpha(1-myIndex2*1f%11/10);
			}
			break;
		// At level 4, the two overlays swap visibility with the attack frame: the first shows on
		// frames 0 to 5 of each 8, the second on frames 6 and 7.
		case 9:
			if(level-1==3){
				if (index % 8 < 6) {
					tazs091.setVisible(true);
					tazs092.setVisible(false);
				} else {
					tazs091.setVisible(false);
					tazs092.setVisible(true);
				}
				tazs091.setRotation(360-rotaAngle);
				tazs092.setRotation(360-rotaAngle);
			}
			break;
		}
			
		}
	
	/**
	 * 绘制炮塔装饰
	 */
	public void drawTowerZhuangshi(){
		// Creates the decorations for the current level and removes those from the level below, so
		// only one level's set stays on stage after each upgrade.
		switch (type) {
		case 1:
			// Type 1 gets particle 113, 114, 115 or 116 for levels 1 to 4; from level 2 on it also
			// gets two overlay images.
			if (level - 1 == 0) {
				dianta1 = new GameParticle(113);
				dianta1.start((getX()+30) + (float)(13 * Math.cos(PI * (360-rotaAngle) / 180)), (getY() + 30) + (float)(13 * Math.sin(PI * (360-rotaAngle) / 180)));
				dianta1.setVisible(true);
				GameStage.addActorByLayIndex(dianta1,1000, bigLay);
			} else if (level - 1 == 1) {
				if(dianta1!=null){
					GameStage.removeActor(dianta1);
				}
				dianta2 = new GameParticle(114);
				dianta2.start((getX()+30) + (float)(20 * Math.cos(PI * (360-rotaAngle) / 180)), (getY() + 30) + (float)(20 * Math.sin(PI * (360-rotaAngle) / 180)));
				GameStage.addActorByLayIndex(dianta2,1000, bigLay);
				// The overlays take the tower position with origin (30, 30), so their rotation in
				// diantaZhuangshi turns them about the tower centre.
				tazs011 = new ActorImage(
						IMG_TAZS0121,
						(int) getX(),
						(int) getY(),
						1000, false, TOP_LEFT,bigLay);
				tazs012 = new ActorImage(
						IMG_TAZS0122,
						(int) getX(),
						(int) getY(),
						1000, false, TOP_LEFT,bigLay);
				tazs011.setOrigin(30, 30);
				tazs012.setOrigin(30, 30);
			}  else if (level - 1 == 2) {
				if(tazs011!=null){
					GameStage.removeActor(tazs011);
					GameStage.removeActor(tazs012);
				}
				if(dianta2!=null){
					GameStage.removeActor(dianta2);
				}
				dianta3 = new GameParticle(115);
				dianta3.start((getX()+30) + (float)(20 * Math.cos(PI * (360-rotaAngle) / 180)), (getY() + 30) + (float)(20 * Math.sin(PI * (360-rotaAngle) / 180)));
				GameStage.addActorByLayIndex(dianta3,1000, bigLay);
				tazs013 = new ActorImage(
						IMG_TAZS0131,
						(int) getX(),
						(int) getY(),
						1000, false, TOP_LEFT,bigLay);
				tazs014 = new ActorImage(
						IMG_TAZS0132,
						(int) getX(),
						(int) getY(),
						1000, false, TOP_LEFT,bigLay);
				tazs013.setOrigin(30, 30);
				tazs014.setOrigin(30, 30);
			}  else if (level - 1 == 3) {
				if(tazs013!=null){
					GameStage.removeActor(tazs013);
					GameStage.removeActor(tazs014);
				}
				if(dianta3!=null){
					GameStage.removeActor(dianta3);
				}
				dianta4 = new GameParticle(116);
				dianta4.start((getX()+30) + (float)(20 * Math.cos(PI * (360-rotaAngle) / 180)), (getY() + 30) + (float)(20 * Math.sin(PI * (360-rotaAngle) / 180)));
				GameStage.addActorByLayIndex(dianta4,1000, bigLay);
				tazs015 = new ActorImage(
						IMG_TAZS0141,
						(int) getX(),
						(int) getY(),
						1000, false, TOP_LEFT,bigLay);
				tazs016 = new ActorImage(
						IMG_TAZS0142,
						(int) getX(),
						(int) getY(),
						1000, false, TOP_LEFT,bigLay);
				tazs015.setOrigin(30, 30);
				tazs016.setOrigin(30, 30);
			} 
			break;
		case 9:
			// Only level 4 of type 9 has overlays; the second one starts hidden and
			// diantaZhuangshi toggles the pair.
			if(level-1==3){
				tazs091 = new ActorImage(
						IMG_TAZS091,
						(int) getX(),
						(int) getY(),
						1000, false, TOP_LEFT,bigLay);
				tazs092 = new ActorImage(
						IMG_TAZS092,
						(int) getX(),
						(int) getY(),
						1000, false, TOP_LEFT,bigLay);
				tazs091.setVisible(true);
				tazs092.setVisible(false);
			}
			break;
		}
	}
	
	/**
	 * 移除炮塔装饰
	 */
	public void removeZhuangShi(){
		// For type 1, all ten decoration actors are passed for removal, since any level may have
		// created them.
		switch (type) {
		case 1:
			GameStage.removeActor(dianta1);
			GameStage.removeActor(tazs011);
			GameStage.removeActor(tazs012);
			GameStage.removeActor(dianta2);
			GameStage.removeActor(tazs013);
			GameStage.removeActor(tazs014);
			GameStage.removeActor(dianta3);
			GameStage.removeActor(tazs015);
			GameStage.removeActor(tazs016);
			GameStage.removeActor(dianta4);
			break;
		case 9:
			if(level-1==3){
				GameStage.removeActor(tazs091);
				GameStage.removeActor(tazs092);
			}
			break;
		}
			
		}
	
	/***
	 * 子弹初始化
	 */
	public void initShot(){
		// Targeting runs only between attacks, so a tower keeps its target through a full attack
		// and sleep cycle.
		if(curStatus==STATUS_STOP){
			// Prints engine and map counts to the error stream only when the engine's target id
			// changes, not on every frame.
			if(attackNum!=GameEngine.niAttack)
			{System.err.println("initShot()::::GameEngine.niAttack==="+GameEngine.niAttack+";Obj.length="+GameEngine.engine.map.Obj.length+";mapObjs.size="+GameMap.mapObjs.size+";blockNum="+GameMap.blockNum);
			attackNum = GameEngine.niAttack;}
		
			// A negative niAttack means automatic targeting; an id above GameMap.blockNum is
			// looked up as a monster; any other id is looked up as a map object.
			if(GameEngine.niAttack<0){
				attack1();
					
			}else if(GameEngine.niAttack>GameMap.blockNum){
				attack3();
			}
			else{
				attack2();		
			}
			}
	}
	
	/**
	 * 攻击范围内的怪物
	 */
	public void attack1(){
		// Walks the monsters in list order and takes the first one that is in range, not split,
		// with positive virtual HP and not protected by niCannotHitTime.
		for(int i=0;i<engine.spineSprites.size();i++){
			GameSprite spine = engine.spineSprites.get(i);
			// Any monster that fails these checks sets isfirst to true, so if it comes before the
			// locked target, a later valid monster can be taken instead.
			if(getDistance_spine(this, spine, distance) && spine.curStatus!=STATUS_SPLIT&&spine.virtualHP > 0&&spine.niCannotHitTime==-1){
				// Once a target is locked, isfirst is false and only the monster whose id equals
				// idHit can be chosen.
				if(isfirst||(!isfirst&&idHit==spine.id)){
				// HP is booked against virtualHP when the target is chosen, so other towers skip a
				// monster that pending shots will already kill.
				spine.virtualHP -= attack;					
				if(spine.virtualHP<=0)
				spine.virtualTime = spine.virtualTimeMax;
				float x1 = getX() + w / 2;
				float y1 = getY() + h / 2;
				float x2 = spine.spineX ;
				float y2 = spine.spineY ;
				idHit =spine.id;
				spineORblock=1;
				rotaAngle = GameMath.calcNormalAngle(x1, y1, x2, y2);				
				setStatus(STATUS_ATTACK);
				if(isfirst)
					isfirst=false;	
				break;}
			}else{
				isfirst=true;
			}
		}
	}
	
	/**
	 * 攻击范围内
	 * 只询问ID
	 */
	public void attack2(){
		// Finds the map object whose id equals the chosen niAttack; if it is out of range or its
		// virtual HP is spent, the tower falls back to automatic targeting through attack1.
		for (int j=0;j<GameMap.mapObjs.size;j++) 
		{
			GameMapObj block=GameMap.mapObjs.get(j);
			if(GameEngine.niAttack==block.id)
			{		
				// Setting isfirst drops any earlier lock, so the fallback in attack1 starts fresh.
				isfirst=true;
				if (getDistance_Zhuangshiwu(this, block, distance, block.hitArray[2], block.hitArray[3]) && block.virtualHP>0) {
					float x1 = getX() + w / 2;
					float y1 = getY() + h / 2;
					float x2 = block.getX() + block.w / 2;
					// The y value subtracts half the height, so the aim point is below the
					// object's y.
					float y2 = block.getY() - block.h / 2;
					block.virtualHP-=attack;
					if(block.virtualHP<=0)
						block.virtualHPTime = block.virtualHPTimeMax;
					idHit=block.id;
					spineORblock=2;
					rotaAngle = GameMath.calcNormalAngle(x1, y1, x2, y2);
					setStatus(STATUS_ATTACK);
				}
				else
					attack1();
			}
		}
	}
	/**
	 * 攻击选择
	 * spine询问ID
	 */
	public void attack3(){
		// Attacks only the monster whose id equals niAttack, and falls back to attack1 when that
		// monster is out of range, already doomed by virtual HP, or protected.
		for(int i=0;i<engine.spineSprites.size();i++){
			GameSprite spine = engine.spineSprites.get(i);
			if(GameEngine.niAttack==spine.id)
			{
				isfirst=true;
				if(getDistance_spine(this, spine, distance)&&spine.virtualHP>0&&spine.niCannotHitTime==-1){				
				float x1 = getX() + w / 2;
				float y1 = getY() + h / 2;
				float x2 = spine.spineX;
				float y2 = spine.spineY;
				idHit=spine.id;
				spineORblock=1;
				spine.virtualHP-=attack;
				if(spine.virtualHP<=0)
					spine.virtualTime = spine.virtualTimeMax;
				rotaAngle = GameMath.calcNormalAngle(x1, y1, x2, y2);				
				setStatus(STATUS_ATTACK);
				}
				else
					attack1();
			}
		}
		
	}
	
	/**
	 * Re-aims at the current position of the target in idHit before a shot is spawned; if no
	 * monster or object with that id remains, rotaAngle keeps its last value.
	 */
	public void check(){
		if(spineORblock==1){
			int num = 0;
			for (int i = engine.spineSprites.size()-1; i >=0; i--) {
				GameSprite spine = engine.spineSprites.get(i);		 
				if (spine.id == idHit) {
				num = 1;
				float x1 = getX() + w / 2;
				float y1 = getY() + h / 2;
				float x2 = spine.spineX;
				float y2 = spine.spineY;
				rotaAngle = GameMath.calcNormalAngle(x1, y1, x2, y2);
				}
			}			
			// These early returns come at the very end of each branch, so they change nothing
			// about the result.
			if(engine.spineSprites.size()>0&&num==0){
				return;
			}
		}else if(spineORblock==2){
			int num = 0;
			for (int j=GameMap.mapObjs.size-1;j>=0;j--) {
				GameMapObj block=GameMap.mapObjs.get(j);
				if (block.id == idHit) {
					num = 1;
					float x1 = getX() + w / 2;
					float y1 = getY() + h / 2;
					float x2 = block.getX()+block.w/2;
					float y2 = block.getY()-block.h/2;
					rotaAngle = GameMath.calcNormalAngle(x1, y1, x2, y2);
				}
			}
			if(GameMap.mapObjs.size>0&&num==0){
				return;
			}
		}
	}
	
	
	/**
	 * Angle from the centre of sprite1 to sprite2's point (x + w/2, y - h/2), the same aim point
	 * used for map objects.
	 */
	public static final float getR(GameInterface sprite1,GameInterface sprite2)
	  {
	    float x1 = sprite1.getX();
	    float y1 = sprite1.getY();
	    float x2 = sprite2.getX();
	    float y2 = sprite2.getY();
	    return GameMath.calcNormalAngle(x1 + sprite1.w / 2, y1 + sprite1.h / 2, x2 + sprite2.w / 2, y2 - sprite2.h / 2);
	  }
	
	/**
	 * Range test from the tower centre (x+30, y+30). When GameTools.getDistance_XY returns 1, the
	 * range grows by half of w; when it returns 2, by half of h; when it returns 0, the target
	 * counts as in range at once.
	 */
	public boolean getDistance_Zhuangshiwu(GameInterface sprite, GameMapObj block,  int distance, int w, int h) {
		float x1 = sprite.getX()+30;
		float y1 = sprite.getY()+30;
		float x2 = block.x + block.w / 2;
		float y2 = block.y - block.h / 2;
		int num = GameTools.getDistance_XY(x1, y1, x2, y2);
		if (num == 1) {
			distance += w / 2;
		}else if (num == 2) {
			distance += h / 2;
		}else if (num == 0) {
			return true;
		}
		//x,y方向的距离
		float dx=(x1-x2)*(x1-x2);
		// Example: range 100 with result 1 and w 40 gives 120. With dx 60 and dy 90, the sum 3600
		// + 8100 = 11700 is below 14400, so the object is in range.
		float dy=(y1-y2)*(y1-y2);
		return dx+dy<1.f*distance*distance?true:false;
	}
	/**
	 * Same widening rule as getDistance_Zhuangshiwu, but for raw coordinates and sizes. The
	 * squares are truncated to int and compared with <=, so a point exactly on the edge counts as
	 * hit.
	 */
	public boolean getDistance_shot(float x1,float y1,float x2,float y2,float w2,float h2,float distance) {
		boolean hit = true;
		int num = GameTools.getDistance_XY(x1, y1, x2, y2);
		if (num == 1) {
			distance += w2 / 2;
		}else if (num == 2) {
			distance +=  h2 / 2;
		}else if (num == 0) {
			return true;
		}
		//x,y方向的距离
		int dx=(int) ((x1-x2)*(x1-x2));
		int dy=(int) ((y1-y2)*(y1-y2));
		if(dx+dy<=(int) (distance*distance)){
			hit=true;
		}else{
			hit=false;
		}
		return hit;
	}
  /**
   * Tests a monster against the range, widened by half of its hitArray width or height entry.
   * Unlike getDistance_shot, the comparison is strict, so a monster exactly on the edge is out of
   * range.
   */
  public boolean getDistance_spine(GameInterface sprite, GameSprite sprite2, int distance) {
		boolean hit = true;
		float x1 = sprite.getX()+30;
		float y1 = sprite.getY()+30;
		float x2 = sprite2.spineX;
		float y2 = sprite2.spineY;
		int num = GameTools.getDistance_XY(x1, y1, x2, y2);
		if (num == 1) {
			distance += sprite2.hitArray[2] / 2;
		}else if (num == 2) {
			distance +=  sprite2.hitArray[3] / 2;
		}else if (num == 0) {
			return true;
		}
		//x,y方向的距离
		int dx=(int) ((x1-x2)*(x1-x2));
		int dy=(int) ((y1-y2)*(y1-y2));
		if(dx+dy<distance*distance){
			hit=true;
		}else{
			hit=false;
		}
		return hit;
	}
	
	/**
	 * Re-initialises only when the type actually changes, so setting the same type leaves the
	 * particles and actors in place.
	 */
	@Override
	public void setType(int type) {
		if (this.type == type) {
			return;
		}
		this.type = type;

		// 初始化属性
		init(type);
	}

	public void setLevel(int level) {
		// Levels above 4 are ignored; there is no lower bound, so callers must not pass a value
		// below 1.
		if (level > maxLevel) {
			return;
		}
		this.level = level;
		init(type);
	}

	
	// 画底盘
	private static final int[][] imgIndex_Dipan = {
		{841,841,841,842},
		{843,843,843,843},
		{844,845,846,847},
		{848,848,848,849},
		{850,850,850,851},
		{852,852,852,853},
		{854,855,856,857},
		{861,860,859,858},
		{862,863,864,865},
		{866,867,868,869},
		{870,870,871,872},
		{873,874,875,876},
		{877,878,879,880},
		};
	
	/**
	 * Creates the base plate, centred at (x+30, y+30) on layer 50, choosing the image by type and
	 * level.
	 */
	public void drawDiPan() {
		imgPan = new ActorImage(imgIndex_Dipan[type][level-1],
				(int) getX() + 30,
				(int) getY() + 30,
				50, false, HCENTER_VCENTER,
				bigLay);
		// Types 0, 1, 3, 4 and 5 grow their plate with level: 0.8 at level 1, 0.9 at level 2, and
		// 1.0 at levels 3 and 4.
		switch (type) {
		case 0:
		case 1:
		case 3:
		case 4:
		case 5:
			switch(level-1){
			case 0:
				imgPan.setScale(0.8f);
				break;
			case 1:
				imgPan.setScale(0.9f);
				break;
			case 2:
			case 3:
				imgPan.setScale(1f);
				break;
			}		
			break;
		default:
			break;
		}
		// The petal image for type 5 uses the atlas id that follows the tower's first frame id,
		// and initAttack rotates it.
		if(type==5){
			imgHuaBian = new ActorImage(
					imgIndexArray[type][level-1][0]+1,
					(int) getX() + 30,
					(int) getY() + 30,
					50, false, HCENTER_VCENTER,
					bigLay);
		}
	}

	public void removeDiPan() {
		// On the first init no plate exists yet, so there is nothing to remove.
		if (imgPan == null) {
			return;
		}

		GameStage.removeActor(bigLay, imgPan);
		if(imgHuaBian!=null){
		GameStage.removeActor(bigLay, imgHuaBian);}
	}
	/**
	 * 删除炮塔
	 */
	public void dispose() {
		// Takes every actor this tower created off the stage: particles, arrows, plate, petals,
		// decorations and the acceleration ring.
		for(int i=0;i<towerPartical.length;i++){
			GameStage.removeActor(towerPartical[i]);
		}

		isChaiQian = false;
		 isChoose = false;
		GameStage.removeActor(jiantou1);
		GameStage.removeActor(jiantou2);
		GameStage.removeActor(jiantou3);
		this.removeDiPan();
		this.removeZhuangShi();
		GameStage.removeActor(jiasuQuan);
	}

	
	/**
	 * Frame ids per type (13 rows) and level (4 entries), two frames each; init loads one row
	 * entry and draw() chooses a frame by curIndex.
	 */
	private static final int[][][] imgIndexArray = {
			{ { 943 ,943}, { 944 ,944}, { 945 ,945}, { 946 ,946} },
			{ { 947 ,947}, { 948 ,948}, { 949 ,949}, { 950 ,950} },
			{ { 951 ,951}, { 952 ,952}, { 953 ,953}, { 954 ,954} },
				{ { 955 ,955}, { 956 ,956}, { 957 ,957}, { 958 ,958} },
				{ { 959 ,959}, { 960 ,960}, { 961 ,961}, { 962 ,962} },
				{ { 963 ,963}, { 965 ,965}, { 967 ,967}, { 969 ,969} },
				{ { 971 ,971}, { 972 ,972}, { 973 ,973}, { 974 ,974} },
				{ { 976 ,976}, { 977 ,977}, { 978 ,978}, { 979 ,979} },
				{ { 980 ,980}, { 981 ,981}, { 982 ,982}, { 983 ,983} },
				{ { 984 ,984}, { 985 ,985}, { 986 ,986}, { 987 ,987} },
				{ { 988 ,988}, { 989 ,989}, { 990 ,990}, { 991 ,991 } },
				{ { 992 ,992}, { 993 ,993}, { 994 ,994}, { 995 ,995} },
				{ { 996 ,996}, { 997 ,997}, { 998 ,998}, { 999 ,999} },
	};

	/**
	 * The three arrows are created once, at layer 1001 above the tower, and hidden at the end;
	 * drawJiantou then shows them as needed.
	 */
	public void initJiantou() {
		jiantou1 = new ActorImage(
				IMG_JIANTOU1,
				(int) getX() + 30,
				(int) getY() + 20,
				1001,false, HCENTER_BOTTOM,
				bigLay);
		jiantou2 = new ActorImage(
				IMG_JIANTOU2,
				(int) getX() + 31,
				(int) getY() + 12,
				1001, false, HCENTER_BOTTOM,
				bigLay);
		jiantou3 = new ActorImage(
				IMG_JIANTOU3,
				(int) getX() + 31,
				(int) getY() + 12,
				1001, false, HCENTER_BOTTOM,
				bigLay);
		// 箭头不响应触控
		jiantou1.setTouchable(Touchable.disabled);
		jiantou2.setTouchable(Touchable.disabled);
		jiantou3.setTouchable(Touchable.disabled);
		// Hidden at once, so the arrows appear only after drawJiantou decides which ones to show.
		removeJiantou();
	}

	/**画箭头*/
	public void drawJiantou() {
		// The bob offset myIndex1/4 % 3 holds each of 0, 1 and 2 for four calls; at myIndex1 9 it
		// is 2, so the arrow sits at y - 8.
		myIndex1++;
		// 箭头属性
		if (GameEngine.gameGold >= shengjiMoney && level < 3) {
			// This branch needs both enough gold and a level below 3; a level-3 tower with enough
			// gold falls to the next branch.
			jiantou1.setVisible(true);
			jiantou2.setVisible(true);
			jiantou3.setVisible(false);
			jiantou2.setPosition(getX() + 20.5f, getY() - 6 - myIndex1 / 4 % 3);
		} else if(level<4){
			jiantou3.setPosition(getX() + 20.5f, getY() - 6 - myIndex1/4 % 3);
			jiantou1.setVisible(true);
			jiantou2.setVisible(false);
			jiantou3.setVisible(true);
		}else{
			removeJiantou();
		}
	}
	
	/**移除箭头*/
	public void removeJiantou(){
		
		// Only hides the arrows; they stay on stage until dispose removes them.
		jiantou1.setVisible(false);
		jiantou2.setVisible(false);
		jiantou3.setVisible(false);
	}

	@Override
	public void draw(Batch spriteBatch, float parentAlpha) {
		// Applies the actor tint, such as the dark silenced tint, multiplied by the parent alpha.
		Color c = getColor();
		spriteBatch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// Draws the current frame with the actor's origin, scale and rotation, flipped vertically,
		// using the size taken from the first frame in init.
		spriteBatch.draw(imgtTextures[curIndex].getTexture(), getX(), getY(), getOriginX(), getOriginY(), (int) getWidth(), (int) getHeight(), getScaleX(), getScaleY(), getRotation(), imgtTextures[curIndex].getRegionX(),
				imgtTextures[curIndex].getRegionY(), (int) getWidth(), (int) getHeight(), false, true);
	}
	
}
