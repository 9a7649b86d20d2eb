package com.kbz.Scroll;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.util.GameLayer;

/** Stand-in for the studio library com.kbz (not to be had): GameClipScroll over a plain, unclipped group, horizontal after setIsPortait(false). */
public class GameClipScroll2 extends GameClipScroll {
	public GameClipScroll2(Group group, float x, float y, int w, int h, int layIndex, GameLayer layer, boolean b) {
		super(group, x, y, w, h, layIndex, layer);
	}

	public float getscrollGroupX() {
		return scrollGroup.getX();
	}

	public void setIsPortait(boolean isPortait) {
		this.isPortait = isPortait;
	}

	/** Meaning unknown; the only caller passes true. */
	public void setTop(boolean top) {
	}
}
