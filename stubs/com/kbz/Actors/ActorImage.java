package com.kbz.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;

/**
 * Stand-in for the studio library com.kbz (not to be had): one image (Tools.getImage index) that
 * puts itself into a GameLayer (with its in-layer key) or a Group. The byte anchor (GameState
 * TOP_LEFT..VCENTER_RIGHT) says which point of the image lies at (x, y); forms without it use
 * the top-left. The origin (rotation, scale) is the image centre.
 */
public class ActorImage extends Actor {
	/** Anchor point per anchor code, in half widths and half heights from the top-left (y down). */
	private static final int[][] ANCHOR = { { 0, 0 }, { 0, 2 }, { 1, 1 }, { 1, 2 }, { 1, 0 }, { 2, 0 }, { 2, 2 }, { 0, 1 }, { 2, 1 } };

	private TextureRegion region;
	private byte anchor;

	public ActorImage(int id, int x, int y, Group group) {
		init(id, x, y, (byte) 0);
		group.addActor(this);
	}

	public ActorImage(int id, int x, int y, int layIndex, GameLayer gameLayer) {
		this(id, x, y, layIndex, false, (byte) 0, gameLayer);
	}

	/** The boolean is false at every call site and has no effect. */
	public ActorImage(int id, int x, int y, int layIndex, boolean b, byte anchor, GameLayer gameLayer) {
		init(id, x, y, anchor);
		GameStage.addActorByLayIndex(this, layIndex, gameLayer);
	}

	/** Goes into the group (which sits in gameLayer), keeping the key. */
	public ActorImage(int id, int x, int y, int layIndex, boolean b, byte anchor, GameLayer gameLayer, Group group) {
		init(id, x, y, anchor);
		setLayer(layIndex);
		group.addActor(this);
	}

	private void init(int id, int x, int y, byte anchor) {
		region = Tools.getImage(id);
		this.anchor = anchor;
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		setPositionAnchor(x, y);
	}

	/** Places the image so that its anchor point lies at (x, y). */
	public void setPositionAnchor(int x, int y) {
		setPosition(x - getWidth() * ANCHOR[anchor][0] / 2, y - getHeight() * ANCHOR[anchor][1] / 2);
	}

	public void setAlpha(float alpha) {
		getColor().a = alpha;
	}

	/** The in-layer sort key that GameLayer's comparators read. */
	public void setLayer(int layer) {
		setUserObject(layer);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		drawRegion(batch, parentAlpha, this, region, 0, getWidth(), getHeight(), 0, 0, region.getRegionWidth(), region.getRegionHeight());
	}

	/**
	 * Draws the part (sx, sy, sw, sh) of the region as a w x h quad at x offset dx inside the
	 * actor, with the actor's position, origin, scale, rotation and colour, flipped for the y-down
	 * camera.
	 */
	static void drawRegion(Batch batch, float parentAlpha, Actor a, TextureRegion region, float dx, float w, float h, int sx, int sy, int sw, int sh) {
		Color c = a.getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(region.getTexture(), a.getX() + dx, a.getY(), a.getOriginX() - dx, a.getOriginY(), w, h, a.getScaleX(), a.getScaleY(),
				a.getRotation(), region.getRegionX() + sx, region.getRegionY() + sy, sw, sh, false, true);
	}
}
