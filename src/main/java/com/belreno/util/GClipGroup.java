package com.belreno.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A Group whose children are drawn and touched only inside the clip area. The area is in the
 * parent's coordinates, so it stays put while the group itself is moved (scrolled). Until
 * setClipArea is called the group does not clip.
 */
public class GClipGroup extends Group {
	private boolean isClip;
	private float clipX, clipY, clipW, clipH;
	private final Vector2 tmp = new Vector2();

	public void setClipArea(int x, int y, int w, int h) {
		isClip = true;
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!isClip) {
			super.draw(batch, parentAlpha);
			return;
		}
		// The batch still holds the parent's transform here. ScissorStack turns the
		// negative height that the y-down camera gives into a proper rectangle.
		batch.flush();
		if (clipBegin(clipX, clipY, clipW, clipH)) {
			super.draw(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (isClip) {
			localToParentCoordinates(tmp.set(x, y));
			if (tmp.x < clipX || tmp.x >= clipX + clipW || tmp.y < clipY || tmp.y >= clipY + clipH)
				return null;
		}
		return super.hit(x, y, touchable);
	}
}
