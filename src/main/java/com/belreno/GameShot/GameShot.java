/*
 * A projectile actor for the tower game. The constructor stores the firing parameters and calls
 * initProp to load the frames for its type and level and to size its hit box. It then offsets the
 * start point along the firing angle and adds itself to a stage layer. Each call to move applies
 * the step computed on the previous call, computes a new step from angle, speed and delta time,
 * runs per-type animation, scaling, fading and self-removal, and then refreshes the hit polygon.
 * Types 1 and 4 stretch toward a target found by idHit. shotId records ids already struck, and
 * clean removes the clip image, the ids and the actor.
 */
package com.belreno.GameShot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Polygon;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameSprites.GameSprite;
import com.belreno.map.GameMap;
import com.belreno.map.GameMapObj;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorSprite;
import com.kbz.tools.PolygonHit;
import com.kbz.tools.Tools;

import java.util.Vector;

public class GameShot extends ActorSprite implements GameConstant{
	/** 视图层样式 */
	private int style;
	/**
	 * Only STYLE_1 is drawn by draw, and initProp always selects it.
	 */
	private final byte STYLE_1 = 0;
	private final byte STYLE_2 = 1;
	/**
	 * Frames for the current type, filled by initProp and indexed by curIndex in draw.
	 */
	private TextureAtlas.AtlasRegion[] imgTexture1;
	public  float x, y;
	/**
	 * Per-call displacement, computed in move and applied on the next call. The constructor uses
	 * locals of the same names, so the first move adds zero.
	 */
	float mx,my;
	public GameLayer lay;
	//子弹所在的地图索引
	public int layer;
	//击中目标的id
	public  int idHit;
	//击中的怪物是spine还是block
	public int spineORblock;

	/**
	 * One row per shot type, 0 to 12, of image ids passed to Tools.getImage; row length sets the
	 * size of imgTexture1. Type 3's 18 entries cover index/2%6 plus 0, 6 or 12, and types 2 and 4
	 * use two frames per level.
	 */
	int[][] imgIndex = new int[][]{{881,882,883,884},{885,886,887,888},{889,890,891,892,893,894,895,896},{897,898,901,902,903,904,899,900,901,902,903,904,905,906,907,908,907,908},{911,912,913,914,915,916,917,918},{919,919,919,919},{920,921,922,923},{924,925,926,927},{928,929,931,930},{932,932,932,933},{934,934,934,934},{935,936,937,938},{939,940,941,942,}};

	/**
	 * Set per type in initProp, with values from 0 to 7.
	 */
	public int niChuantou;//逆穿透
	//塔编号
	public int towerNum;
	//距离
	public int distance;
	//攻击的睡眠时间
	public int attackSleepTime;
	//透明度多少
	public float alpha;
	public GameMap map = new GameMap();

	/**
	 * initProp:初始化属性
	 **/
	public void initProp(){
		// Requires type and a 1-based level to be set first, because level-1 indexes the frame row
		// and level 0 throws. Frames load before the switch because it reads their region sizes.
		style = STYLE_1;
		imgTexture1 = new TextureAtlas.AtlasRegion[imgIndex[type].length];
		for(int i=0;i<imgIndex[type].length;i++){
			imgTexture1[i]=Tools.getImage(imgIndex[type][i]);
		}
		switch(type){
			case 0: //步枪子弹
				// Levels 1 to 3 take their size from frame 0, and level 4 from frame 3.
				if (level-1<3) {
					w = imgTexture1[0].getRegionWidth();
					h = imgTexture1[0].getRegionHeight();
					setHitPolygon(0, 0, 34, 35);
				} else if (level-1==3) {
					w = imgTexture1[3].getRegionWidth();
					h = imgTexture1[3].getRegionHeight();
					setHitPolygon(9, 7, 39, 31);
				}
				niChuantou=0;
				setOrigin(w/2,h/2);
				break;
			case 1: //淀塔子弹
				setHitPolygon(0,0,0,0);
				// Type 1 is drawn through a separate clip image placed at the actor position
				// offset by (+10, -30) with an 80x60 clip. Its hit box has zero size.
				diantaShot1 = new ActorClipImage(imgIndex[type][level-1],(int)getX()+10,(int)getY()-30,0,0,80,60,layer,lay);
				diantaShot1.setOrigin(-10,30);
				niChuantou=3;
				break;
			case 2: //重机枪
				// Frames come in pairs per level, so level 3 starts at index 4.
				w = imgTexture1[(level-1)*2+0].getRegionWidth();
				h = imgTexture1[(level-1)*2+0].getRegionHeight();
				if (level-1==0) {
					setHitPolygon(35, 21, 24, 18);
				} else if (level-1==1) {
					setHitPolygon(37, 21, 24, 18);
				} else if (level-1==2) {
					setHitPolygon(43, 21, 24, 18);
				} else if (level-1==3) {
					setHitPolygon(44, 22, 24, 18);
				}
				niChuantou=2;
				setOrigin(w/2,h/2);
				break;
			case 3: //十字弓箭矢
				w = imgTexture1[level-1].getRegionWidth();
				h = imgTexture1[level-1].getRegionHeight();
				if (level-1==0) {
					setHitPolygon(18, 20, 23, 22);
				} else if (level-1==1) {
					setHitPolygon(17, 20, 26, 24);
				} else if (level-1==2) {
					setHitPolygon(15, 19, 28, 26);
				} else if (level-1==3) {
					setHitPolygon(10, 15, 37, 34);
				}
				niChuantou=4;
				setOrigin(w/2,h/2);
				break;
			case 4: //	火焰喷射器
				setHitPolygon(0,0,0,0);
				w = imgTexture1[(level-1)*2+0].getRegionWidth();
				h = imgTexture1[(level-1)*2+0].getRegionHeight();
				setOrigin(w/2,h/2);
				niChuantou=3;
				break;
			case 5:	//音波
				setHitPolygon(0,0,0,0);
				w = imgTexture1[level-1].getRegionWidth();
				h = imgTexture1[level-1].getRegionHeight();
				niChuantou=5;
				setOrigin(w/2,h/2);
				break;
			case 6:	//炭阵
				w = imgTexture1[level-1].getRegionWidth();
				h = imgTexture1[level-1].getRegionHeight();
				// The whole region is the hit box.
				setHitPolygon(0,0,w,h);
				niChuantou = 0;
				setOrigin(w/2,h/2);
				break;
			case 7:	//地刺
				w = imgTexture1[level-1].getRegionWidth();
				h = imgTexture1[level-1].getRegionHeight();
				if (level-1==0) {
					// The box is inset by 5, 12, 20 and 20 px per side for levels 1 to 4, so level
					// 2 is w-24 wide.
					setHitPolygon(5, 5, w-10, h-10);
				} else if (level-1==1) {
					setHitPolygon(12, 12, w-24, h-24);
				} else if (level-1==2) {
					setHitPolygon(20, 20, w-40, h-40);
				} else if (level-1==3) {
					setHitPolygon(20, 20, w-40, h-40);
				}
				niChuantou = 6;
				setOrigin(w/2,h/2);
				break;
			case 8:	//炮弹
				w = imgTexture1[level-1].getRegionWidth();
				h = imgTexture1[level-1].getRegionHeight();
				if (level-1==0) {
					// Levels 1 and 2 are shrunk; higher levels keep the current scale.
					setScale(0.8f, 0.8f);
				} else if (level-1==1) {
					setScale(0.9f, 0.9f);
				}
				niChuantou = 1;
				setHitPolygon(7, 6, 38, 11);
				setOrigin(w/2,h/2);
				break;
			case 9:	//炮梁
				w = imgTexture1[level-1].getRegionWidth();
				h = imgTexture1[level-1].getRegionHeight();
				niChuantou = 2;
				// Levels 1 to 4 use the small box, and any higher level uses the larger one.
				if(level-1<=3) {
					setHitPolygon(11, 21, 16, 7);
				} else {
					setHitPolygon(27, 30, 16, 10);
				}
				setOrigin(w/2,h/2);
				break;
			case 10:	//音波
				setHitPolygon(0,0,0,0);
				w = imgTexture1[level-1].getRegionWidth();
				h = imgTexture1[level-1].getRegionHeight();
				setOrigin(w/2,h/2);
				niChuantou=5;
				break;
			case 11:	//虹光
				w = imgTexture1[level-1].getRegionWidth();
				h = imgTexture1[level-1].getRegionHeight();
				niChuantou=7;
				switch (level-1) {
					case 0:
						// The beam's hit box is 1600 px long whatever the sprite width, and is
						// inset vertically from the region height.
						setHitPolygon(0, 8, 1600, h - 16);
						break;
					case 1:
						setHitPolygon(0, 8, 1600, h - 16);
						break;
					case 2:
						setHitPolygon(0, 7, 1600, h - 14);
						break;
					case 3:
						setHitPolygon(0, 15, 1600, h - 30);
						break;
					default:
						break;
				}
				setOrigin(w/2,h/2);
				break;
			case 12:	//碎光
				w = imgTexture1[level-1].getRegionWidth();
				h = imgTexture1[level-1].getRegionHeight();
				setOrigin(w/2,h/2);
				switch (level-1) {
					case 0:
						setHitPolygon(15, 15, 30, 30);
						break;
					case 1:
						setHitPolygon(15, 15, 30, 30);
						break;
					case 2:
						setHitPolygon(15, 15, 30, 30);
						break;
					case 3:
						setHitPolygon(15, 15, 30, 30);
						break;
					default:
						break;
				}
				niChuantou=2;
				break;
			default:
				break;
		}
		// Type 1 sets no w or h in the switch, so it keeps the values they already hold.
		setWidth(w);
		setHeight(h);
	}
	public int[] hitArray=new int[4];
	/**
	 * The box is an offset and a size relative to the actor. It is written into the shared
	 * hitArray and then turned into the polygon by initHitPolygon.
	 */
	public void setHitPolygon(int tx, int ty, int tw, int th){
		hitArray[0]=tx;
		hitArray[1]=ty;
		hitArray[2]=tw;
		hitArray[3]=th;
		initHitPolygon(hitArray);
	}

	float angel2;
	/**
	 * Ids this shot has already struck; see canHitId.
	 */
	Vector<Integer> shotId = new Vector<>();
	public  float spineX,spineY;

	public float towerX,towerY;

	/**
	 * Speeds are multiplied by 60 because move multiplies them by delta time, so at a delta of
	 * 1/60 s each step covers the given speed. For example, 2 becomes 120, then 120/60 = 2.
	 */
	public GameShot(final float x, final float y, final float speedX, final float speedY, final int type, final float angle, int layer, final GameLayer lay, int level, int idHit, int spineORblock, int towerNum, int distance, int attackSleepTime, float alpha, int atk) {
		super();
		setPosition(x, y);
		this.x = x;
		this.y = y;
		// Keeps the firing origin, since x and y change in move.
		towerX=x;
		towerY=y;

		this.speedX = 60*speedX;
		this.speedY = 60*speedY;
		this.type = type;
		rotaAngle = angle;
		this.level = level;
		this.attack = atk;
		this.lay = lay;
		this.layer = layer;
		this.idHit = idHit;
		this.spineORblock = spineORblock;
		this.towerNum = towerNum;
		this.distance = distance;
		this.attackSleepTime = attackSleepTime;
		this.alpha = alpha;
		// Must run before the placement switch, because that switch centres the sprite with w and
		// h.
		initProp();
		// 仅用于计算初始位置的偏移，不影响字段 mx、my
		float mx, my;
		// The sprite centre is moved 2*r along the angle, with the y term negated. For type 8 at
		// angle 0, mx = 20 and my = 0, giving x+40-w/2; at angle 90, y-40-h/2.
		switch(type) {
			case 0:
				if(level<=1) {
					mx = (float) (15*Math.cos((angle * Math.PI) / 180));
					my = (float) (-18* Math.sin((angle * Math.PI) / 180));
					setPosition(x+2*mx-(w/2), y+2*my-(h/2));
				} else {
					mx = (float) (18*Math.cos((angle * Math.PI) / 180));
					my = (float) (-18* Math.sin((angle * Math.PI) / 180));
					setPosition(x+2*mx-(w/2), y+2*my-(h/2));
				}
				break;
			case 1:
				setPosition(x-(w/2), y-(h/2));
				break;
			case 2:
				setPosition(x-(w/2), y-(h/2));
				break;
			case 3:
				mx = (float) ( Math.cos((angle * Math.PI) / 180));
				my = (float) (- Math.sin((angle * Math.PI) / 180));
				setPosition(x+2*mx-(w/2), y+2*my-(h/2));
				break;
			case 4:
				if(level-1==0) {
					mx = (float) (12*Math.cos((angle * Math.PI) / 180));
					my = (float) (-12* Math.sin((angle * Math.PI) / 180));
				} else if(level-1==1) {
					mx = (float) (11*Math.cos((angle * Math.PI) / 180));
					my = (float) (-11* Math.sin((angle * Math.PI) / 180));
				} else if(level-1==2) {
					mx = (float) (13*Math.cos((angle * Math.PI) / 180));
					my = (float) (-13* Math.sin((angle * Math.PI) / 180));
				} else {
					mx = (float) (12*Math.cos((angle * Math.PI) / 180));
					my = (float) (-12* Math.sin((angle * Math.PI) / 180));
				}
				setPosition(x+2*mx-(w/2), y+2*my-(h/2));
				break;
			case 6:
				if(level-1<=1) {
					mx = (float) (10*Math.cos((angle * Math.PI) / 180));
					my = (float) (-10* Math.sin((angle * Math.PI) / 180));
					setPosition(x+2*mx-(w/2), y+2*my-(h/2));
				} else {
					mx = (float) (16*Math.cos((angle * Math.PI) / 180));
					my = (float) (-16* Math.sin((angle * Math.PI) / 180));
					setPosition(x+2*mx-(w/2), y+2*my-(h/2));
				}
				break;
			case 7:
				setPosition(x-(w/2), y-(h/2));
				break;
			case 8:
				mx = (float) (20*Math.cos((angle * Math.PI) / 180));
				my = (float) (-20* Math.sin((angle * Math.PI) / 180));
				setPosition(x+2*mx-(w/2), y+2*my-(h/2));
				break;
			case 9:
				mx = (float) ( Math.cos((angle * Math.PI) / 180));
				my = (float) (- Math.sin((angle * Math.PI) / 180));
				setPosition(x+2*mx-(w/2), y+2*my-(h/2));
				break;
			case 11:
				setPosition(x-(w/2), y-(h/2));
				break;
			case 12:
				setPosition(x-(w/2), y-(h/2));
				break;
			default:
				// Types 5 and 10 land here. They take one movement step from the unscaled speed
				// parameters and the current delta time.
				mx = (float) (Math.cos((angle * Math.PI) / 180)*speedX*Gdx.graphics.getDeltaTime());
				my = (float) -(Math.sin((angle * Math.PI) / 180)*speedY*Gdx.graphics.getDeltaTime());
				setPosition(x+2*mx-(w/2), y+2*my-(h/2));
		}

		// The actor is put on its layer before the status is set.
		GameStage.addActorByLayIndex(this,layer,lay);
		setStatus(10);
	}
	public int myIndex;
	public int myIndex1;
	/**
	 * Does nothing once the status is STATUS_NULL. The previous step is applied before the new one
	 * is computed, and while GameEngine.isStop is set x and y keep their last values.
	 */
	public void move() {
		if(curStatus!=STATUS_NULL){
			// Counts every active call.
			myIndex++;
			angel2 = (float) (rotaAngle * Math.PI / 180);
			if(! GameEngine.isStop) {
				x = getX()+ mx;
				y = getY()+ my;
			}

			mx = (float) (Math.cos(angel2) * speedX * Gdx.graphics.getDeltaTime());
			my = (float) -(Math.sin(angel2) * speedY * Gdx.graphics.getDeltaTime());
			setPosition(x, y);
			switch(type) {
				case 0:
					// Rotation is 360 minus the firing angle, matching the negated sine in the
					// step.
					setRotation(360-rotaAngle);
					index++;
					if (level-1<3) {
						// The frame switches every 8 calls: index%16 from 0 to 7 shows the first
						// frame and 8 to 15 the second.
						if (index%16 <= 7) {
							curIndex = 0;
						} else {
							curIndex = 1;
						}
					} else {
						if (index%16 <= 7) {
							curIndex = 2;
						} else {
							curIndex = 3;
						}
					}
					break;
				case 1:
					setRotation(360-rotaAngle);
					// The target point is refreshed each call from spine sprites or map blocks. If
					// no id matches, spineX and spineY keep their previous values. The block point
					// is its horizontal centre and its top minus half the height.
					if (spineORblock==1) {
						for (int i=0; i<GameEngine.engine.spineSprites.size(); i++) {
							GameSprite spine = GameEngine.engine.spineSprites.get(i);
							if (idHit==spine.id) {
								spineX = spine.spineX;
								spineY = spine.spineY;
								break;
							}
						}
					} else {
						for (int i=0; i<GameMap.mapObjs.size; i++) {
							GameMapObj block = GameMap.mapObjs.get(i);
							if (block.id==idHit) {
								spineX = block.getX()+block.getWidth()/2;
								spineY = block.getY()-block.getHeight()/2;
								break;
							}
						}
					}
					curIndex = level-1;
					// The clip x offset cycles through five values every 3 engine ticks. For
					// example, engine index 7 gives num 2 and offset 160.
					int[] diantaLen = new int[]{0,80,160,40,120};
					int num = GameEngine.engine.index/3;
					diantaShot1.setClip(diantaLen[num%5],0.0f,70,60);
					diantaShot1.setRotation(360-rotaAngle);
					// Beam stretch is the distance divided by 80. Past 2.8 (224 px) the shot ends;
					// otherwise the clip is scaled to reach the target. It also ends on its third
					// call.
					if (getDistance(getX()+10, getY(), spineX, spineY)/80>2.8f) {
						setStatus(STATUS_NULL);
					} else {
						diantaShot1.setScale(getDistance(getX()+10, getY(), spineX, spineY)/80, 0.65f);
					}
					index++;
					//删除
					if (index==3) {
						setStatus(STATUS_NULL);
					}
					break;
				case 2:
					setRotation(360-rotaAngle);
					index++;
					// Two frames alternate every 3 calls. For level 3 at index 4: 2*2 + 4/3%2 = 5.
					curIndex = (level-1)*2+index/3%2;
					break;
				case 3:
					setRotation(360-rotaAngle);
					int num1;
					// Levels 1 and 2 share frames 0 to 5, and level 1 is drawn at 0.9 scale. Each
					// frame shows for two calls.
					if (level-1==0) {
						setScale(0.9f);
						num1 = 0;
					} else if (level-1==1) {
						num1 = 0;
					} else if (level-1==2) {
						num1 = 6;
					} else {
						num1 = 12;
					}
					curIndex = index/2%6+num1;
					index++;
					break;
				case 4:
					index++;
					curIndex = (level-1)*2+index/3%2;
					if (spineORblock==1) {
						for (int i=0; i<GameEngine.engine.spineSprites.size(); i++) {
							GameSprite spine = GameEngine.engine.spineSprites.get(i);
							if (idHit==spine.id) {
								spineX = spine.spineX;
								spineY = spine.spineY;
								break;
							}
						}
					} else {
						for (int i=0; i<GameMap.mapObjs.size; i++) {
							GameMapObj block = GameMap.mapObjs.get(i);
							if (block.id==idHit) {
								spineX = block.getX()+block.getWidth()/2;
								spineY = block.getY()-block.getHeight()/2;
								break;
							}
						}
					}
					// Each level has a base flame length of 58, 66, 92 or 90 px, measured from an
					// offset point. A ratio above 2.5 ends the shot; otherwise the x scale
					// stretches to the target. The shot ends anyway after 6 calls.
					if (level-1==0) {
						if (getDistance(getX()+58, getY()+6.5f, spineX, spineY)/58>2.5f) {
							setStatus(STATUS_NULL);
						} else {
							setScale(getDistance(getX()+58, getY()+6.5f, spineX, spineY)/58, 1);
						}
					} else if (level-1==1) {
						if (getDistance(getX()+66, getY()+10.5f, spineX, spineY)/66>2.5f) {
							setStatus(STATUS_NULL);
						} else {
							setScale(getDistance(getX()+66, getY()+10.5f, spineX, spineY)/66, 1);
						}
					} else if (level-1==2) {
						if (getDistance(getX()+92, getY()+19, spineX, spineY)/92>2.5f) {
							setStatus(STATUS_NULL);
						} else {
							setScale(getDistance(getX()+92, getY()+19, spineX, spineY)/92, 1);
						}
					} else if (level-1==3) {
						if (getDistance(getX()+90, getY()+25, spineX, spineY)/90>2.5f) {
							setStatus(STATUS_NULL);
						} else {
							setScale(getDistance(getX()+90, getY()+25, spineX, spineY)/90, 1);
						}
					}

					setRotation(360-rotaAngle);
					//删除
					if (index==6) {
						setStatus(STATUS_NULL);
					}
					break;
				case 5:
					// A 10-call pulse: scale grows from 0.7 through 0.9 to 1 times distance/71
					// while alpha drops to 0.1, and the tenth call ends the shot. Odd calls keep
					// the previous values. With distance 142 the scales are 1.4, 1.8 and 2.0.
					if ((index%10)==0) {
						setScale(distance/71f*0.7f);
						setAlpha(1.0f);
					} else if ((index%10)==2) {
						setScale(distance/71f*0.9f);
						setAlpha(1.0f);
					} else if ((index%10)==4) {
						setScale(distance/71f);
						setAlpha(0.5f);
					} else if ((index%10)==6) {
						setScale(distance/71f);
						setAlpha(0.3f);
					} else if ((index%10)==8) {
						setScale(distance/71f);
						setAlpha(0.1f);
					} else if ((index%10)==9) {
						setStatus(STATUS_NULL);
					}
					index++;
					curIndex = (level-1);
					setRotation(0);
					break;
				case 6:
					setRotation(360-rotaAngle);
					index++;
					curIndex = level-1;
					break;
				case 7:
					index++;
					curIndex = (level-1);
					// Spins 24 degrees per call, a full turn every 15 calls.
					setRotation(360-rotaAngle-index%15*24);
					break;
				case 8:
					setRotation(360-rotaAngle);
					index++;
					curIndex = level-1;
					break;
				case 9:
					setRotation(360-rotaAngle);
					index++;
					curIndex = level-1;
					break;
				case 10:
					if ((index%10)==0) {
						setScale(distance/71f*0.7f);
						setAlpha(1.0f);
					} else if ((index%10)==2) {
						setScale(distance/71f*0.9f);
						setAlpha(1.0f);
					} else if ((index%10)==4) {
						setScale(distance/71f);
						setAlpha(0.5f);
					} else if ((index%10)==6) {
						setScale(distance/71f);
						setAlpha(0.3f);
					} else if ((index%10)==8) {
						setScale(distance/71f);
						setAlpha(0.1f);
					} else if ((index%10)==9) {
						setStatus(STATUS_NULL);
					}
					index++;
					curIndex = level-1;
					setRotation(0);
					break;
				case 11:
					curIndex = (level-1);
					setRotation(360-rotaAngle);
					int n;
					// n spaces the alpha steps: 4 when attackSleepTime exceeds 37, else 3. Alpha
					// rises from 0.55 to 1 and back, and the shot ends when index%attackSleepTime
					// equals 9n; with 30 and n 3 that is index 27. attackSleepTime must be
					// positive, or the modulo throws ArithmeticException.
					if (attackSleepTime>37) {
						n = 4;
					} else {
						n = 3;
					}
					if ((index%attackSleepTime)==n*0) {
						setAlpha(0.55f);
					} else if ((index%attackSleepTime)==n*1) {
						setAlpha(0.70f);
					} else if ((index%attackSleepTime)==n*2) {
						setAlpha(0.85f);
					} else if ((index%attackSleepTime)==n*3) {
						setAlpha(1.0f);
					} else if ((index%attackSleepTime)==n*4) {
						setAlpha(1.0f);
					} else if ((index%attackSleepTime)==n*5) {
						setAlpha(1.0f);
					} else if ((index%attackSleepTime)==n*6) {
						setAlpha(0.85f);
					} else if ((index%attackSleepTime)==n*7) {
						setAlpha(0.70f);
					} else if ((index%attackSleepTime)==n*8) {
						setAlpha(0.55f);
					} else if ((index%attackSleepTime)==n*9) {
						setStatus(STATUS_NULL);
					}
					index++;
					break;
				case 12:
					curIndex = (level-1);
					// Spins 40 degrees per call, nine steps per turn.
					setRotation(index%9*40);
					index++;
					break;
				default:
					break;
			}
			// Runs after position, rotation and scale have changed, so hits use this call's
			// placement.
			updataHitPolygon();
		}
	}
	/**
	 * 类型1子弹的裁剪图
	 */
	ActorClipImage diantaShot1;
	/**
	 * 获取两点间的距离
	 */
	public float getDistance(final float x1,final  float y1, final float x2, final float y2) {
		// Euclidean distance; for example, (3,4) against (0,0) gives 5.
		final float x = x1 - x2;
		final float y = y1 - y2;
		return (float) Math.sqrt(x * x + y * y);
	}
	public boolean hit(final float x, final float y, final int w, final int h, final float x2, final float y2, final int w2, final int h2) {
		final Polygon count = new Polygon();
		final Polygon block = new Polygon();
		// The first box is built at the tracked target point spineX, spineY with a -5 offset and
		// size w by h, and the second at x2, y2 with size w2 by h2. PolygonHit decides whether
		// they overlap.
		final Polygon polygon1 = GameEngine.engine.myPolygon(spineX, spineY, 0.0f, -5, -5, w, h);
		final Polygon polygon2 = GameEngine.engine.myPolygon(x2, y2, 0.0f, 0, 0, w2, h2);
		return PolygonHit.isHitPolygons(polygon1, polygon2);
	}
	@Override
	public void draw(final Batch batch, final float parentAlpha) {
		final Color color = getColor();
		// Multiplying by parent alpha lets the setAlpha values in move fade the shot inside faded
		// parents.
		batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);

		switch(style){
			case STYLE_1:
				// Draws frame curIndex, scaled and rotated about the origin and flipped
				// vertically. The source size is the actor width and height fixed in initProp, so
				// every frame is cut at that size.
				batch.draw(imgTexture1[curIndex].getTexture(), getX(), getY(),getOriginX(), getOriginY(),
						(int)getWidth(), (int)getHeight(), getScaleX(), getScaleY(),
						getRotation(),
						imgTexture1[curIndex].getRegionX(), imgTexture1[curIndex].getRegionY(),
						(int)getWidth(), (int)getHeight(), false, true);

				break;
			default:
				break;
		}
	}

	public void addToshotId(int id) {
		// Duplicates are kept; canHitId only needs one match.
		shotId.addElement(id);
	}

	public boolean canHitId(int id) {
		// Linear scan that returns false as soon as the id is found. An empty list lets every id
		// hit.
		for (int i=0; i<shotId.size(); i++) {
			Integer tempInteger = shotId.elementAt(i);
			if(tempInteger.intValue() == id){
				return false;
			}
		}
		return true;
	}

	@Override
	public void clean() {
		// Only type 1 creates the clip image, so other types skip this.
		if (diantaShot1!=null) {
			GameStage.removeActor(diantaShot1);
		}
		// Empties the id list from the end.
		for (int i=shotId.size()-1; i>=0; i--) {
			shotId.remove(i);
		}
		// The actor itself is removed last, after its clip image.
		GameStage.removeActor(this);
	}
}
