package com.kbz.Actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;

/**
 * Stand-in for the studio library com.kbz (not to be had): shows the part setClip(x, y, w, h) of
 * an image (bars, sheet cells) with its top-left at the actor's position; the actor's size is the
 * clip's. The clip is cut to the image. Without setClip the whole image shows.
 */
public class ActorClipImage extends Actor {
	private TextureRegion region;
	private int clipX, clipY, clipW, clipH;

	public ActorClipImage(int id, int x, int y, Group group) {
		init(id, x, y);
		group.addActor(this);
	}

	public ActorClipImage(int id, int x, int y, int layIndex, GameLayer gameLayer) {
		init(id, x, y);
		GameStage.addActorByLayIndex(this, layIndex, gameLayer);
	}

	public ActorClipImage(int id, int x, int y, int clipX, int clipY, int clipW, int clipH, int layIndex, GameLayer gameLayer) {
		init(id, x, y);
		setClip(clipX, clipY, clipW, clipH);
		GameStage.addActorByLayIndex(this, layIndex, gameLayer);
	}

	private void init(int id, int x, int y) {
		region = Tools.getImage(id);
		setPosition(x, y);
		setClip(0, 0, region.getRegionWidth(), region.getRegionHeight());
	}

	public void setClip(float x, float y, float w, float h) {
		int rw = region.getRegionWidth(), rh = region.getRegionHeight();
		clipX = Math.min(Math.max((int) x, 0), rw);
		clipY = Math.min(Math.max((int) y, 0), rh);
		clipW = Math.min(Math.max((int) w, 0), rw - clipX);
		clipH = Math.min(Math.max((int) h, 0), rh - clipY);
		setSize(clipW, clipH);
	}

	/** The in-layer sort key that GameLayer's comparators read. */
	public void setLayer(int layer) {
		setUserObject(layer);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		ActorImage.drawRegion(batch, parentAlpha, this, region, 0, clipW, clipH, clipX, clipY, clipW, clipH);
	}
}
