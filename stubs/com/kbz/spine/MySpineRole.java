package com.kbz.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.kbz.tools.Tools;

/** Stand-in for the studio library com.kbz (not to be had): the shadow image shared by all spine roles. */
public class MySpineRole {
	static int yingziImage;

	/** Image index (Tools.getImage) of the shadow; it is looked up when the first role is made. */
	public static void initYingzi(int imageIndex) {
		yingziImage = imageIndex;
	}

	/** A new shadow actor at the image's own size, drawn upright on the y-down stage. */
	static Actor newYingzi() {
		final TextureRegion region = Tools.getImage(yingziImage);
		Actor yingzi = new Actor() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				Color c = getColor();
				batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
				batch.draw(region, getX(), getY() + getHeight(), getWidth(), -getHeight());
			}
		};
		yingzi.setSize(region.getRegionWidth(), region.getRegionHeight());
		return yingzi;
	}
}
