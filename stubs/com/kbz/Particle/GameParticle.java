package com.kbz.Particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.IntMap;
import com.belreno.pak.PAK_ASSETS;
import com.kbz.tools.Tools;

/**
 * Stand-in for the studio library com.kbz (not to be had): an Actor playing the libGDX particle
 * effect dataPartical/<DATAPARTICAL_NAME[id]> (images from image/imagePartical.atlas) at its
 * position and scale. Nothing is drawn before start(x, y) or after stop().
 */
public class GameParticle extends Actor {
	/** One loaded effect per id; instances are copies of it. */
	static final IntMap<ParticleEffect> prototypes = new IntMap<ParticleEffect>();
	ParticleEffect effect;
	float effectScale = 1;
	boolean isStart;

	public GameParticle(int id) {
		ParticleEffect prototype = prototypes.get(id);
		if (prototype == null) {
			prototype = new ParticleEffect();
			prototype.load(Gdx.files.internal("dataPartical/" + PAK_ASSETS.DATAPARTICAL_NAME[id]), Tools.getAtlas(3)); // pack 3: imagePartical
			// The stage camera is y-down, the effects were made y-up.
			prototype.flipY();
			prototypes.put(id, prototype);
		}
		effect = new ParticleEffect(prototype);
	}

	/** (Re)starts the effect at (x, y). */
	public void start(float x, float y) {
		setPosition(x, y);
		effect.reset(false);
		isStart = true;
	}

	/** Stops and hides the effect at once. */
	public void stop() {
		isStart = false;
	}

	/** The in-layer sort key that GameLayer's comparators read. */
	public void setLayer(int layer) {
		setUserObject(layer);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!isStart)
			return;
		if (getScaleX() != effectScale) {
			effect.scaleEffect(getScaleX() / effectScale);
			effectScale = getScaleX();
		}
		effect.setPosition(getX(), getY());
		effect.draw(batch, Gdx.graphics.getDeltaTime());
	}
}
