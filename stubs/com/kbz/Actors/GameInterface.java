package com.kbz.Actors;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for the studio library com.kbz (not to be had): the Actor base of the game's sprites,
 * effects, towers and map pieces, with the state they share.
 */
public class GameInterface extends Actor {
	public static int maxId;
	public int id, type, attack, hp, hp_max, w, h, index, curIndex, curStatus, imgIndex;
	/** Towers and their shop previews start at level 1 (ShopJnTower.init indexes level - 1). */
	public int level = 1;
	public float rotaAngle;
	public Polygon polygon;
	int[] hitBox;

	public void setId() {
		id = maxId++;
	}

	public void setStatus(int status) {
		curStatus = status;
	}

	/** The in-layer sort key that GameLayer's comparators read. */
	public void setLayer(int layer) {
		setUserObject(layer);
	}

	public void setAlpha(float alpha) {
		getColor().a = alpha;
	}

	/** Hit box {x, y, w, h} relative to the actor's position. */
	public void initHitPolygon(int[] box) {
		hitBox = box;
		polygon = new Polygon(new float[] { 0, 0, box[2], 0, box[2], box[3], 0, box[3] });
		updataHitPolygon();
	}

	public void updataHitPolygon() {
		if (polygon == null)
			return;
		polygon.setPosition(getX() + hitBox[0], getY() + hitBox[1]);
		polygon.setOrigin(getOriginX() - hitBox[0], getOriginY() - hitBox[1]); // turns about the actor's origin, as it is drawn
		polygon.setRotation(getRotation());
	}

	public void init() {
	}

	public void setType(int type) {
		this.type = type;
	}

	public void dispose() {
	}
}
