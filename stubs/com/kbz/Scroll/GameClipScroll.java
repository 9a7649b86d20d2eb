package com.kbz.Scroll;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.util.GClipGroup;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

/**
 * Stand-in for the studio library com.kbz (not to be had): puts a tall group on the stage at (x, y),
 * clipped to (x, y, w, h), and scrolls it vertically while a touch that began inside that area is
 * dragged, keeping the area covered; on release it coasts at up to the maximum speed (px per
 * frame). Driven by run() each frame.
 */
public class GameClipScroll {
	public Group scrollGroup;
	public boolean isTouchIng;
	boolean isPortait = true;
	float x, y, w, h;
	float speed, speedMax;
	float lastTouch;
	final Vector2 touch = new Vector2();

	public GameClipScroll(GClipGroup group, int x, int y, int w, int h, int layIndex, GameLayer layer, boolean b) {
		this(group, x, y, w, h, layIndex, layer);
		group.setClipArea(x, y, w, h);
	}

	GameClipScroll(Group group, float x, float y, int w, int h, int layIndex, GameLayer layer) {
		scrollGroup = group;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		group.setPosition(x, y);
		GameStage.addActorByLayIndex(group, layIndex, layer);
	}

	public void setScrllMoveSpeedMax(int max) {
		speedMax = max;
	}

	public float getscrollGroupY() {
		return scrollGroup.getY();
	}

	public void run() {
		if (Gdx.input.isTouched()) {
			GameStage.getStage().screenToStageCoordinates(touch.set(Gdx.input.getX(), Gdx.input.getY()));
			float pos = isPortait ? touch.y : touch.x;
			if (Gdx.input.justTouched())
				isTouchIng = touch.x >= x && touch.x < x + w && touch.y >= y && touch.y < y + h;
			else if (isTouchIng)
				scrollBy(speed = pos - lastTouch);
			lastTouch = pos;
		} else {
			if (isTouchIng)
				speed = MathUtils.clamp(speed, -speedMax, speedMax);
			isTouchIng = false;
			speed *= 0.9f;
			scrollBy(speed);
		}
	}

	/** Moves the group along the scroll axis, keeping the area covered. */
	void scrollBy(float d) {
		if (isPortait)
			scrollGroup.setY(MathUtils.clamp(scrollGroup.getY() + d, y + Math.min(0, h - scrollGroup.getHeight()), y));
		else
			scrollGroup.setX(MathUtils.clamp(scrollGroup.getX() + d, x + Math.min(0, w - scrollGroup.getWidth()), x));
	}
}
