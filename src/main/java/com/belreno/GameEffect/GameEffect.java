/*
 * Implements a stage actor that plays a single scene effect, chosen by its type code, and removes
 * itself by setting STATUS_NULL when finished. The constructor places the actor on a layer and
 * calls initProp, which either loads sprite frames (STYLE_1) or creates and stages a particle
 * emitter (STYLE_2). move advances a per-effect tick counter in index. Depending on the type, it
 * animates frames, moves gold or diamond pickups toward fixed screen points, or applies skill
 * results to the static GameEngine state (towers, enemy sprites, discounts, the global isStop
 * pause flag). draw renders only STYLE_1 frames, so STYLE_2 effects show up only through their own
 * particle actors.
 */
package com.belreno.GameEffect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.GameDatabase.DatabasePaotai;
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
import com.kbz.Particle.GameParticle;
import com.kbz.Particle.GameParticleGroup;
import com.kbz.tools.GameRandom;
import com.kbz.tools.Tools;
import com.me.ui.Discount;
import com.me.ui.PlayUI;

/**
 * 场景中的特效
 */
public class GameEffect extends GameInterface implements GameConstant{
	
	/**
	 * Frames for STYLE_1 effects, loaded from the imgIndex row that matches the type. curIndex
	 * selects the frame to draw.
	 */
	private TextureAtlas.AtlasRegion[] imgTexture;
	
	private final byte STYLE_1 = 0;
	/**
	 * STYLE_2 marks effects that draw nothing themselves and only drive particle actors.
	 */
	private final byte STYLE_2 = -99;
	private final byte STYLE_3 = 1;
	
	
	private int style;
	/**
	 * Used as the actor scale when attack is 0. The maichu effect also uses it as its particle
	 * group scale.
	 */
	public float scaleOrID;
	public float attack;
	
	GameParticle particle;
	GameParticleGroup particleGroup;
	
	ActorClipImage clipImage;
	public ActorImage zhadan;
	
	GameParticle bing1 = null;
	
	/**
	 * Per-tick offsets for the gold and diamond flights. move subtracts them from the start point.
	 */
	float speedX;
	float speedY;
	/**
	 * Start position. The baozha effect also advances niY each tick to move its bomb image.
	 */
	float niX;
	float niY;
	
	/**
	 * Number of ticks each BOOM frame is held. It must not be 0, because move divides by it.
	 */
	int animationSpeed = 1;
	
	/**
	 * Image ids for frame animations, one row per type code. A type must index a non-empty row
	 * before initProp uses its first frame.
	 */
	int[][] imgIndex = new int[][] {
			{89,90,91,92,93,94},
			{1107,1107,1108,1109,1109,1110,1110,1111,1111,1111,1112,1112,1112},
			{1063},
			{1061},
			{},
			{},
			{},
			{},
			{},
			{324},
	};
	
	int[] hitArray = new int[4];
	
	int smallLayer;
	GameLayer BigLay;
	
	/**
	 * True only when this baozha effect set the global GameEngine.isStop itself, so that only this
	 * effect clears that flag later.
	 */
	boolean isStop = false;
	
	/**
	 * When attack is 0, scaleORmoney becomes the scale; otherwise the scale is 1. A nonzero
	 * rotaFori becomes rotation 360 minus rotaFori, so 90 gives 270.
	 */
	public GameEffect(float x,float y,int type,int rotaFori,int smallLayer,GameLayer layer,float scaleORmoney,float attack){
		this.smallLayer = smallLayer;
		this.BigLay 	= layer;
		
		this.type		= type;
		this.scaleOrID 	= scaleORmoney;
		this.attack		= attack;
		setPosition(x, y);
		if(attack == 0){
			setScale(scaleORmoney);
		}else {
			setScale(1.0f);
		}
		this.niX = x;
		this.niY = y;
		this.rotaAngle = rotaFori;
		GameStage.addActorByLayIndex(this, smallLayer, layer);
		this.setStatus(10);
		initProp();
		if (this.rotaAngle != 0) {
			setRotation(360-rotaAngle);
		}
	}
	
	/**
	 * Image effects take their size from the first frame and center the origin so rotation and
	 * scale pivot on the middle. Particle effects are added to the same layer as this actor.
	 */
	private void initProp() {
		switch (type) {
		case EFFECT_box:
			imgTexture = new TextureAtlas.AtlasRegion[imgIndex[type].length];
			for (int i = 0; i < imgIndex[type].length; i++) {
				imgTexture[i] = Tools.getImage(imgIndex[type][i]);
			}
			w = imgTexture[0].getRegionWidth();
			h = imgTexture[0].getRegionHeight();
			setOrigin(w/2, h/2);
			style = STYLE_1;	
			break;
		case EFFECT_BOOM:
			imgTexture = new TextureAtlas.AtlasRegion[imgIndex[type].length];
			for (int i = 0; i < imgIndex[type].length; i++) {
				imgTexture[i] = Tools.getImage(imgIndex[type][i]);
			}
			w = imgTexture[0].getRegionWidth();
			h = imgTexture[0].getRegionHeight();
			setOrigin(w/2, h/2);
			style = STYLE_1;
			break;
		case EFFECT_Gold:
			imgTexture = new TextureAtlas.AtlasRegion[imgIndex[type].length];
			for (int i = 0; i < imgIndex[type].length; i++) {
				imgTexture[i] = Tools.getImage(imgIndex[type][i]);
			}
			w = imgTexture[0].getRegionWidth();
			h = imgTexture[0].getRegionHeight();
			setOrigin(w/2, h/2);
			style = STYLE_1;
			particle = new GameParticle(18);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);	
			break;
		case EFFECT_Diamond:
			imgTexture = new TextureAtlas.AtlasRegion[imgIndex[type].length];
			for (int i = 0; i < imgIndex[type].length; i++) {
				imgTexture[i] = Tools.getImage(imgIndex[type][i]);
			}
			w = imgTexture[0].getRegionWidth();
			h = imgTexture[0].getRegionHeight();
			setOrigin(w/2, h/2);
			style = STYLE_1;
			particle = new GameParticle(15);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);	
			break;
		case EFFECT_enemyDead:
			style = STYLE_2;
			particle = new GameParticle(118);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);	
			break;
		case EFFECT_jiasu:
			style = STYLE_2;
			particle = new GameParticle(20);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);			
			break;
		case EFFECT_baozha:
			style = STYLE_2;
			zhadan = new ActorImage(IMG_JNBAOZHA1,(int)niX, (int)niY, 1000, false, HCENTER_BOTTOM, GameLayer.top);
			zhadan.setVisible(false);
			
			particle = new GameParticle(0);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);				
			break;
		case EFFECT_bing:
			style = STYLE_2;
			particle = new GameParticle(2);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);			
			break;
		case EFFECT_jiaxue:
			style = STYLE_2;
			particle = new GameParticle(21);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);			
			break;
		case EFFECT_maichu:
			style = STYLE_2;
			particleGroup = new GameParticleGroup(31);
			GameStage.addActorByLayIndex(particleGroup, smallLayer, BigLay);			
			break;
		case EFFECT_split:
			style = STYLE_2;
			particle = new GameParticle(91);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);			
			break;
		case EFFECT_daodan_huopao:
			style = STYLE_2;
			particle = new GameParticle(91);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);	
			break;
		case EFFECT_Money:
			style = STYLE_2;
			particle = new GameParticle(36);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);	
			break;
		case EFFECT_month1:
			style = STYLE_2;
			particle = new GameParticle(94);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);	
			break;
		case EFFECT_month2:
			style = STYLE_2;
			particle = new GameParticle(95);
			GameStage.addActorByLayIndex(particle, smallLayer, BigLay);	
			break;
		}
		// Particle-only branches never assign w and h here, so the size set below is whatever
		// those inherited fields already hold.
		setWidth(w);
		setHeight(h);
	}
	
	public void setAniSpeed(int speed) {
		animationSpeed = speed;
	}
	
	/** 特效每帧更新 */
	public void move() {
		switch (type) {
		case EFFECT_enemyDead:
			particle.start(niX, niY - 30);
			this.setStatus(STATUS_NULL);
			break;
		case EFFECT_BOOM:
			// curIndex is computed before index increments. With animationSpeed 1 and 13 frames,
			// frames 10 to 12 fade the alpha to 0.8, 0.65 and 0.5, and the effect ends when index
			// reaches 14.
			curIndex = index/animationSpeed % imgTexture.length;
			if (curIndex == 10) {
				setAlpha(0.8f);
			}else if(curIndex == 11){
				setAlpha(0.65f);
			}else if(curIndex == 12){
				setAlpha(0.5f);
			}
			index++;  
			if (index > imgTexture.length * animationSpeed) {
				this.setStatus(STATUS_NULL);
			}
			break;
		case EFFECT_box:
			// Each box frame is shown for 3 ticks. After 6 frames, index passes 18 and a reward is
			// rolled.
			curIndex = index/3 % imgTexture.length;
			index++;
			if(index > imgTexture.length * 3){
				
				// randN falls in [0, 1000). Below 40, or whenever three discounts already exist,
				// the roll yields a diamond. Otherwise, 40 to 279 gives discount 0, 280 to 519
				// gives 1, 520 to 759 gives 2 and 760 to 999 gives 3. All four discount types use
				// discountNum mod 3, taken before the increment.
				int randN = GameRandom.result(1000);
				int discountNum = GameEngine.engine.discountNum%3;
				if(randN < 40||GameEngine.engine.discountSprite.size() >= 3){
					GameEngine.engine.addToEffect(getX(), getY(), EFFECT_Diamond, 0, 1000, GameLayer.top, 1, 0);
				}else {
				if (GameEngine.engine.discountSprite.size()<3) {
					if (randN >= 40&&randN<140+140) {
						Discount disJiasu = new Discount(0,discountNum,GameEngine.isStop);
						GameEngine.engine.discountSprite.add(disJiasu);
						GameEngine.isDiscount = true;
						GameEngine.engine.discountNum ++;
					}else if(randN >= 140+140&&randN <240+280){
						Discount disBaozha = new Discount(1,discountNum,GameEngine.isStop);
						GameEngine.engine.discountSprite.add(disBaozha);
						GameEngine.isDiscount = true;
						GameEngine.engine.discountNum ++;
					}else if(randN >= 240+280&&randN <340+420){
						Discount disBing = new Discount(2,discountNum,GameEngine.isStop);
						GameEngine.engine.discountSprite.add(disBing);
						GameEngine.isDiscount = true;
						GameEngine.engine.discountNum ++;
					}else if(randN >= 340+420&&randN <440+560){
						Discount disJiaxue = new Discount(3,discountNum,GameEngine.isStop);
						GameEngine.engine.discountSprite.add(disJiaxue);
						GameEngine.isDiscount = true;
						GameEngine.engine.discountNum ++;
					}
				}

				}
				this.setStatus(STATUS_NULL);
			}
			
			break;
		case EFFECT_Gold:
			index++;
			// The first tick switches status to STATUS_MOVE and jumps index to 2. Ticks 2 to 4
			// then compute the speeds.
			if (index == 1) {
				this.setStatus(STATUS_MOVE);
				index = 2;
			}
			if (index < 5) {
				if (niX < 200) {
					if (niY < 200) {
						// With speedX = niX/10 - 4.4, after k ticks x becomes niX - k*speedX,
						// which reaches 44 at k = 10 whatever niX is. y = niY - k*niY/10 reaches 0
						// at the same point.
						speedX = -4.4f+niX/10f;
						speedY = niY/10f;
					}else {
						speedX = -4.4f+niX/10f;
						speedY = niY/10f;
					}
				}else {
					if (niY < 200) {
						speedX = -4.4f+niX/10f;
						speedY = niY/10f;
					}else {
						speedX = -4.4f+niX/10f;
						speedY = niY/10f;
					}
				}
			}else {
				// The position and the fading alpha (0.8 minus 0.05 per tick) both count from
				// index 5. For example, with niY 200, y drops 20 per tick and falls below 10 at
				// index 15, which bursts the particle and ends the effect.
				setPosition(niX-speedX*(index-5), niY-speedY*(index-5));
				float fori  = 0.8f-(index-5)*(0.05f);
				setColor(getColor().r, getColor().g, getColor().b, fori);
				if (niY-speedY*(index-5)<10) {
					particle.start(44, 24);
					this.setStatus(STATUS_NULL);
				}				
			}
			break;
		case EFFECT_Diamond:
			index++;
			if (index == 1) {
				this.setStatus(STATUS_MOVE);
				index = 2;
			}
			if (index < 5) {
				if (niX < 200) {
					if (niY < 200) {
						// Same flight as gold, but the -20 offset makes x converge to 200 instead
						// of 44.
						speedX = -20f+niX/10f;
						speedY = niY/10f;
					}else {
						speedX = -20f+niX/10f;
						speedY = niY/10f;
					}
				}else {
					if (niY < 200) {
						speedX = -20f+niX/10f;
						speedY = niY/10f;
					}else {
						speedX = -20f+niX/10f;
						speedY = niY/10f;
					}
				}
			}else {
				setPosition(niX-speedX*(index-5), niY-speedY*(index-5));
				float fori  = 0.8f-(index-5)*(0.05f);
				setColor(getColor().r, getColor().g, getColor().b, fori);
				if (niY-speedY*(index-5)<10) {
					// Each diamond that lands adds one to both the game total and the per-level
					// collected count.
					GameEngine.gameDiamond++;
					GameEngine.getDiamondNum ++;
					particle.start(188, 24);
					this.setStatus(STATUS_NULL);
				}				
			}
			break;
		case EFFECT_bing:
			MyGameCanvas.me.soundPlay(TYPE_SOUND_JNBING);
			particle.start(niX, niY);
			if(GameEngine.engine.spineSprites.size() > 0){
				for(int i=0;i<GameEngine.engine.spineSprites.size();i++){
					GameSprite spine = GameEngine.engine.spineSprites.get(i);
					// Freezes every enemy sprite at once by setting the frozen flag, resetting its
					// freeze timer and stopping it.
					spine.isBingDong = true;
					spine.bingTime = 0;
					spine.setStatus(STATUS_STOP);
				}			
			}
			this.setStatus(STATUS_NULL);
			break;
		case EFFECT_jiasu:
			index++;
			if(index == 1){
				MyGameCanvas.me.soundPlay(TYPE_SOUND_JNPOJIA);//播放音效
				particle.start(niX, niY);
				// Adds 50 attack to every tower on tick 1. Tick 35 clears the engine flag, and
				// tick 401 resets each tower's attack interval from the stats table and removes
				// the speed-up marker.
				for(int i=0;i<GameEngine.engine.towerSprites.size();i++){
					GameTower tower = GameEngine.engine.towerSprites.get(i);
					tower.attack += 50;
				}
			}else if(index > 400){
				for(int i=0;i<GameEngine.engine.towerSprites.size();i++){
					GameTower tower = GameEngine.engine.towerSprites.get(i);
					// The column is level+6-1. For example, level 2 reads column 7, the second
					// attack-interval column.
					tower.attackSleepTime = DatabasePaotai.paoTaiDatabase[tower.type][tower.level+6-1];
					tower.jiasuQuan.setVisible(false);
					tower.isJiasu = false;
				}
				this.setStatus(STATUS_NULL);
			}
			if (index == 35) {
				GameEngine.engine.isJIasu = false;
			}
			break;
		case EFFECT_jiaxue:
			MyGameCanvas.me.soundPlay(TYPE_SOUND_JNJIAXUE);
			particle.start(niX, niY);
			this.setStatus(STATUS_NULL);
			break;
		case EFFECT_baozha:
			index++;
			if(index == 1){
				// If the game is already paused, the effect leaves the flag alone. Otherwise it
				// pauses the game and records ownership in isStop.
				if (GameEngine.isStop) {
					isStop = false;
				}else {
					GameEngine.isStop = true;
					isStop = true;
				}
				MyGameCanvas.me.soundPlay(TYPE_SOUND_JNBAOZHA);//播放音效
				zhadan.setVisible(true);
				zhadan.setScale(0.6f);
			}else if(index > 1 && index <= 20){
				// Ticks 2 to 20 move the bomb 18 units per tick, 342 in total, at a fixed x of
				// 322.
				niY = niY+18;
				zhadan.setPosition(330-8, niY-201);
			}else if(index == 21){
				zhadan.setVisible(false);
				// On tick 21 the bomb image hides and the blast particle starts at height 240.
				particle.start(niX,240);
			}
			else if(index == 70){
				if(GameEngine.engine.spineSprites.size() > 0){
					for(int i=0;i<GameEngine.engine.spineSprites.size();i++){
						GameSprite spine = GameEngine.engine.spineSprites.get(i);
						// In gameRank 0, every enemy takes 100000 damage. Elsewhere, enemies with
						// hp_max above 5000 take hp*baozhaNum/20+5000. For example, hp 8000 and
						// baozhaNum 5 give 7000. All other enemies take a flat 5000.
						if (GameEngine.gameRank == 0) {
							GameEngine.isStop = false;
							spine.injured(100000, 1, -1);
						}else {
							if (isStop) {
								GameEngine.isStop = false;
							}
							if(spine.hp_max > 5000){
								spine.injured(spine.hp*PlayUI.baozhaNum/20+5000, 1,-1);
							}else{
								spine.injured(5000, 1,-1);
							}						
						}
					
					}
				}else if (isStop) {
					GameEngine.isStop = false;
				}
				this.setStatus(STATUS_NULL);
			}
			break;
		case EFFECT_maichu:
			// Starts the group at two thirds of the position plus 15. For example, niX 300 gives
			// 215.
			particleGroup.start(niX-niX/3+15, niY-niY/3+15);
			particleGroup.setScale(scaleOrID);
			this.setStatus(STATUS_NULL);
			break;
		case EFFECT_split:
			particle.start(niX, niY);
			this.setStatus(STATUS_NULL);
			break;
		case EFFECT_daodan_huopao:
			index++;
			// The burst starts on tick 4 and the effect ends on tick 9.
			if(index == 4){
				particle.start(niX, niY);

			}else if(index == 9) {//清除效果
				this.setStatus(STATUS_NULL);
			}
			break;
		case EFFECT_Money:
			index++;
			// Money plays one burst and stays alive until tick 50. The two month effects below end
			// at tick 10.
			if (index == 1) {
				particle.start(niX, niY);
			}if (index == 50) {
				this.setStatus(STATUS_NULL);
			}
			break;
		case EFFECT_month1:
			index++;
			if (index == 1) {
				particle.start(niX, niY);
			}if (index == 10) {
				this.setStatus(STATUS_NULL);
			}
			break;
		case EFFECT_month2:
			index++;
			if (index == 1) {
				particle.start(niX, niY);
			}if (index == 10) {
				this.setStatus(STATUS_NULL);
			}
			break;
		}
	
	}
		
	public void draw(Batch g,float parentAlpha) {
		Color color = getColor();
		// The actor's alpha is multiplied by the parent's alpha so that fades set in move and in
		// parent groups combine.
		g.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		switch (style) {
		case STYLE_1:
			// The source rectangle uses the actor's size, taken from the first frame, for every
			// frame. The region is drawn flipped on the y axis.
			g.draw(imgTexture[curIndex].getTexture(), getX(), getY(), getOriginX(), getOriginY(),
					(int)getWidth(), (int)getHeight(), getScaleX(), getScaleY(), getRotation(),
					imgTexture[curIndex].getRegionX(), imgTexture[curIndex].getRegionY(), (int)getWidth(), (int)getHeight(),
					false, true);
			break;
		}
	}
	
}
