package com.me.ui;

import com.belreno.pak.PAK_ASSETS;
import com.belreno.util.GameLayer;
import com.kbz.spine.MySpine;

/**
 * Enemy and pet previews of ShopJN, ShopLaojia, Lose and Discount. The caller adds the preview (and
 * yingziActor, if wanted) to its own group and calls move() each frame.
 */
public class ShopJnSpine extends MySpine {
	/** layer and flag are not used (flag: 1 for the enemy previews, 0 for the pets; its meaning is unknown). */
	public ShopJnSpine(int spineIndex, float x, float y, int layIndex, GameLayer layer, float scale,
			String[][] motion, byte status, int flag) {
		init(PAK_ASSETS.SPINE_NAME);
		createSpineRole(spineIndex, scale);
		initMotion(motion);
		setStatus(status);
		setPosition(x, y);
		setLayer(layIndex);
		yingziActor.setPosition(x - 22, y - 12);
	}

	/** Goes on to the next status when a one-shot animation has played out. */
	public void move() {
		if (getStatusNum(curStatus, motion) != -1 && isEnd())
			statusToAnimation();
	}
}
