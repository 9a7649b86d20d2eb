package com.kbz.spine;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.kbz.Actors.GameInterface;

/**
 * Stand-in for the studio library com.kbz (not to be had): a GameInterface that plays a Spine
 * skeleton (spine-libgdx 3.6) from spine/<name>.json + spine/<name>.atlas. Its animation follows
 * motion rows {status, next status, animation name}: a row whose next status is its own status
 * loops, any other row plays once and then isEnd() lets statusToAnimation() go on to the next.
 */
public class MySpine extends GameInterface {
	static String[] spineName;
	/** Skeleton data per name and scale, atlases per name. */
	static final HashMap<String, SkeletonData> skeletonDatas = new HashMap<String, SkeletonData>();
	static final HashMap<String, TextureAtlas> atlases = new HashMap<String, TextureAtlas>();
	static SkeletonRenderer renderer;

	public int dir;
	public int injureTime;
	public boolean isLeft;
	public String[][] motion;
	public float speedX, speedY;
	/** The shadow under the role; the owner adds it where it wants it. */
	public Actor yingziActor;
	Skeleton skeleton;
	AnimationState state;

	public void init(String[] names) {
		spineName = names;
	}

	public void createSpineRole(int spineIndex, float scale) {
		String name = spineName[spineIndex];
		SkeletonData data = skeletonDatas.get(name + "@" + scale);
		if (data == null) {
			TextureAtlas atlas = atlases.get(name);
			if (atlas == null) {
				atlas = new TextureAtlas(Gdx.files.internal("spine/" + name + ".atlas"));
				atlases.put(name, atlas);
			}
			SkeletonJson json = new SkeletonJson(atlas);
			json.setScale(scale);
			data = json.readSkeletonData(Gdx.files.internal("spine/" + name + ".json"));
			skeletonDatas.put(name + "@" + scale, data);
		}
		if (renderer == null)
			renderer = new SkeletonRenderer();
		skeleton = new Skeleton(data);
		// The stage camera is y-down, Spine is y-up.
		skeleton.setFlipY(true);
		state = new AnimationState(new AnimationStateData(data));
		yingziActor = MySpineRole.newYingzi();
	}

	public void initMotion(String[][] motion) {
		this.motion = motion;
	}

	/** The row of status in motion, or -1. */
	public int getStatusNum(int status, String[][] motion) {
		for (int i = 0; i < motion.length; i++) {
			if (Integer.parseInt(motion[i][0]) == status)
				return i;
		}
		return -1;
	}

	/** Starts the status's animation unless that status is already playing; a status without a row keeps the current one. */
	@Override
	public void setStatus(int status) {
		int row = getStatusNum(status, motion);
		if (row != -1 && (status != curStatus || state.getCurrent(0) == null))
			state.setAnimation(0, motion[row][2], motion[row][0].equals(motion[row][1]));
		super.setStatus(status);
	}

	/** Goes on to the next status of the current row. */
	public void statusToAnimation() {
		setStatus(Integer.parseInt(motion[getStatusNum(curStatus, motion)][1]));
	}

	/** True once a non-looping animation has played out. */
	public boolean isEnd() {
		TrackEntry entry = state.getCurrent(0);
		return entry != null && !entry.getLoop() && entry.isComplete();
	}

	public void setAniSpeed(float speed) {
		state.setTimeScale(speed);
	}

	public void setMix(float mix) {
		state.getData().setDefaultMix(mix);
	}

	/** Stores the heading; a role heading left (2) is mirrored. */
	public void setDir(int dir) {
		this.dir = dir;
		skeleton.setFlipX(dir == 2);
	}

	public void setFilpX(boolean flipX) {
		skeleton.setFlipX(flipX);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		state.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		state.apply(skeleton);
		skeleton.setPosition(getX(), getY());
		skeleton.getColor().set(getColor()).a *= parentAlpha;
		skeleton.updateWorldTransform();
		renderer.draw(batch, skeleton);
	}
}
