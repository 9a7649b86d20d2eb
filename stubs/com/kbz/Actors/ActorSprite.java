package com.kbz.Actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;

/**
 * Stand-in for the studio library com.kbz (not to be had): a sprite showing frame curIndex of a
 * list of image indices, at its top-left position. Callers animate it by calling init() with the
 * next image each tick; subclasses (shots) draw themselves. Shares GameInterface's state.
 */
public class ActorSprite extends GameInterface {
	public float speedX, speedY;
	private int[] frames;

	public ActorSprite() {
	}

	public ActorSprite(int x, int y, int layIndex, GameLayer gameLayer, int[] frames) {
		setFrames(frames);
		setPosition(x, y);
		GameStage.addActorByLayIndex(this, layIndex, gameLayer);
	}

	/** Moves the sprite, shows the one image and puts it into the layer with the key. */
	public void init(int x, int y, int layIndex, GameLayer gameLayer, int imageId) {
		if (frames == null || frames.length != 1 || frames[0] != imageId)
			setFrames(new int[] { imageId });
		setPosition(x, y);
		GameStage.addActorByLayIndex(this, layIndex, gameLayer);
	}

	private void setFrames(int[] frames) {
		this.frames = frames;
		curIndex = 0;
		TextureRegion region = Tools.getImage(frames[0]);
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	/** Overridden by the shots to take themselves off the stage. */
	public void clean() {
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegion region = Tools.getImage(frames[curIndex]);
		ActorImage.drawRegion(batch, parentAlpha, this, region, 0, getWidth(), getHeight(), 0, 0, region.getRegionWidth(), region.getRegionHeight());
	}
}
