/*
 * A sprite projectile that takes its frames from imgIndex by type, moves along rotaAngle on each
 * update and draws one atlas region at a time. The constructor sets speed, type, angle and layer,
 * calls initProp to load the frames, size and hit box, places the sprite for types 0, 8 and 9, and
 * adds it to the stage. move is then called once per frame to update the position and the shown
 * frame, and draw renders frame curIndex. hitArray and the shotId list hold collision data for
 * callers, and clean takes the sprite off the stage.
 */
package com.me.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.GameLogic.GameEngine;
import com.belreno.map.GameMap;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorSprite;
import com.kbz.tools.Tools;

import java.util.Vector;

public class ShopJnShot extends ActorSprite implements
		GameConstant {
	/** 子弹的样式 */
	private int style;
	/** 子弹的样式——光球 */
	private final byte STYLE_1 = 0;
	/** 子弹的样式二 */
	private final byte STYLE_2 = 1;
	/** X坐标 */
	public float x;
	/** y坐标 */
	public float y;
	/** 地图 */
	public GameMap map = new GameMap();
	/** 穿透类型 */
	public int niChuantou;
	/** 每帧的位移 */
	float mx, my;
	/** 弹道角度（弧度） */
	float angel2;

	public int myIndex;

	/**
	 * One row of image ids per type; a type outside 0 to 12 makes initProp go out of bounds, and
	 * rows 8 and 9 hold four frames chosen by level.
	 */
	int[][] imgIndex = { 
			{881, 882, 883, 884},
			{885, 886, 887, 888}, {889, 890, 891, 892, 893, 894, 895, 896}, {
					897, 898, 901, 902, 903, 904, 899, 900, 901, 902, 903, 904,
					905, 906, 907, 908, 907, 908 },
					//免死
					{911, 912, 913, 914, 915, 916, 917, 918},
                    //多核
					{919,919,919,919},
			//重生
			{920, 921, 922, 923},
			
			//无雷，带刀自爆球 主动技能
			{924, 925, 926, 927}, {928, 929, 931, 930},
			//主动技能刀
			{932, 932, 932, 933},
			
			//召唤原子弹
			{934,934,934,934},
			
			
			{935, 936, 937, 938}, {939, 940, 941, 942}, 

	};
	/** 用于碰撞检测的数组 */
	public int[] hitArray = new int[4];
	/** 其他子弹的id，不能检测碰撞 */
	Vector<Integer> shotId = new Vector<Integer>();
	public GameLayer lay;
	public int layer;//层
	public int attackSleepTime;//设定攻击时间

	/**
	 * 
	 * @param tx 射击所在的X坐标
	 * @param ty 射击所在的Y坐标
	 * @param t 子弹类型
	 * @param sAngle 射击角度
	 */
	public ShopJnShot(float tx, float ty, int t, float sAngle,int l,GameLayer lay,int delay) {
		// Horizontal speed is negative, so with the formula in move an angle of 0 moves the sprite
		// to the left.
		speedX = -500;
		speedY = 500;
		type = t;
		rotaAngle = sAngle;
		this.lay=lay;
		layer=l;
		attackSleepTime=delay;
		initProp();
		// 初始偏移只用于定位，不改变每帧位移
		float mx = 0;
		float my = 0;
		switch (type) {
		case 0:
			// Type 0 starts 30 pixels along the angle from (tx, ty), centred on it: for sAngle 90,
			// mx is about 0 and my is -15, giving (tx - w/2, ty - 30 - h/2); type 8 starts 20
			// pixels out and type 9 is centred on (tx, ty).
			mx = (float) (15 * Math.cos(Math.PI * sAngle / 180));
			my = (float) -(15 * Math.sin(Math.PI * sAngle / 180));
			setPosition(2 * mx + tx - w / 2, 2 * my + ty - h / 2);

			break;
		
		case 8:
			mx = (float) (10 * Math.cos(Math.PI * sAngle / 180));
			my = (float) -(10 * Math.sin(Math.PI * sAngle / 180));
			setPosition(2 * mx + tx - w / 2, 2 * my + ty - h / 2);

			break;
			
		case 9:
			mx = 0;
			my = 0;
			setPosition(2 * mx + tx - w / 2, 2 * my + ty - h / 2);

			break;
			
		default:
			break;
		}
		// The angle is mirrored as 360 minus the angle, matching the negated vertical part of the
		// motion.
		setRotation(360f - rotaAngle);
		// Being added to the stage here, the sprite shows as soon as it is built.
		GameStage.addActorByLayIndex(this, layer, lay);

		setStatus(10);
	}

	private TextureAtlas.AtlasRegion[] imgTexture1;

	/** 初始化属性 */
	public void initProp() {
		style = STYLE_1;
		// One region per frame in the row for this type.
		imgTexture1 = new TextureAtlas.AtlasRegion[imgIndex[type].length];
		for (int i = 0; i < imgIndex[type].length; i++) {
			imgTexture1[i] = Tools.getImage(imgIndex[type][i]);

		}
		switch (type) {
		case 0:

			w = imgTexture1[0].getRegionWidth();
			h = imgTexture1[0].getRegionHeight();
			setHitPolygon(5,7,24,22);
			niChuantou = 0;
			setOrigin(w / 2, h / 2);
			break;
		case 8:

			// level-1 picks the frame, so level must be 1 to 4 here; the hit box covers the whole
			// frame and the sprite is drawn at 0.8 scale.
			w = imgTexture1[level-1].getRegionWidth();
			h = imgTexture1[level-1].getRegionHeight();
			setScale(.8f, 0.8f);
			niChuantou = 1;
			setHitPolygon(0,0,w,h);
			setOrigin(w / 2, h / 2);
			break;
		case 9:

			w = imgTexture1[level-1].getRegionWidth();
			h = imgTexture1[level-1].getRegionHeight();
			niChuantou = 2;
			setHitPolygon(11,21,16,7);
			setOrigin(w / 2, h / 2);
			break;

		default:
			
			
			break;

		}
		// The actor size is set from w and h so the source rectangle in draw matches the frame.
		setWidth(w);
		setHeight(h);
	}

    /**
     * 设置碰撞块
     * @param tx
     * @param ty
     * @param tw
     * @param th
     */
	public void setHitPolygon(int tx, int ty, int tw, int th) {
		// Offsets and size of the hit box in the order x, y, width, height.
		hitArray[0] = tx;
		hitArray[1] = ty;
		hitArray[2] = tw;
		hitArray[3] = th;

	}

	/**
	 * 移动
	 */
	public void move() {
        // Status 19 freezes the sprite: no movement and no frame change.
        if(curStatus==19)return;
		myIndex++;
		angel2 = (float) (rotaAngle * Math.PI / 180.0);
		if(!GameEngine.isStop){
			// Position advances by the step computed on the previous call, so the first call moves
			// nothing and the motion lags one frame; while GameEngine.isStop holds, x and y keep
			// their last values.
			x = getX() + mx;
			y = getY() + my;

		}

		// At 60 frames per second and angle 0, mx = -500/60, about -8.3 pixels, and my = 0; at
		// angle 90, mx is about 0 and my is about -8.3.
		mx = (float) (Math.cos(angel2) * speedX * Gdx.graphics.getDeltaTime());
		my = (float) -(Math.sin(angel2) * speedY * Gdx.graphics
				.getDeltaTime());

		setPosition(x, y);
		switch (type) {

		case 0:
			index++;

			// Frame 0 is shown for eight updates, then frame 1 for eight.
			if (index % 16 <= 7) {

				curIndex = 0;
			} else {
				curIndex = 1;
			}

			break;

		case 8:
			index++;
			// Holds the frame that matches level, with no animation.
			curIndex = level-1;
			
			break;

		case 9:
			index++;
			curIndex = level-1;
			
			break;

		default:
			break;
		}


	}

	/**
	 * 取得距离
	 * 
	 * @param x1
	 *            第一个点的X坐标
	 * @param y1
	 *            第一个点的Y坐标
	 * @param x2
	 *            第二个点的X坐标
	 * @param y2
	 *            第二个点的Y坐标
	 * @return 距离
	 */
	public float getDistance(float x1, float y1, float x2, float y2) {
		// Straight-line distance, e.g. (3, 4) to (0, 0) gives 5.
		float x = x1 - x2;
		float y = y1 - y2;
		return (float) Math.sqrt(x * x + y * y);
	}


	public void draw(Batch spriteBatch, float parentAlpha) {
		Color color = getColor();
		// Tints the batch with the actor colour, its alpha scaled by the parent's.
		spriteBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		switch (style) {

		case STYLE_1:

			// Draws the current region at the actor size, rotation and scale, flipped vertically;
			// the source rectangle starts at the region origin and takes the actor width and
			// height.
			spriteBatch.draw(imgTexture1[curIndex].getTexture(), getX(),getY(), getOriginX(), getOriginY(),
					(int) getWidth(), (int) getHeight(), getScaleX(),
					getScaleY(), getRotation(), imgTexture1[curIndex].getRegionX(), imgTexture1[curIndex].getRegionY(),
					(int) getWidth(), (int) getHeight(), false, true);

			break;
		case STYLE_2:

			break;
		default:
			break;
		}

	}

	/**
	 * 记录不再与之检测碰撞的id
	 * @param id
	 */
	public void addToshotId(int id) {
		// Duplicate ids are kept as they come.
		shotId.addElement(id);
	}


	/**
	 * 检查是否可以击中
	 * @param id
	 * @return
	 */
	public boolean canHitId(int id) {
		// Linear scan; an empty list lets every id hit.
		for (int i = 0; i < shotId.size(); i++) {
			if (shotId.elementAt(i).intValue() == id) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 子弹消失
	 */
	@Override
	public void clean() {
		GameStage.removeActor(this);
	}

}
