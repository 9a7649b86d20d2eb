package com.kbz.Particle;

/** Stand-in for the studio library com.kbz (not to be had): the same particle actor, for the effects built as groups. */
public class GameParticleGroup extends GameParticle {
	public GameParticleGroup(int id) {
		super(id);
	}
}
