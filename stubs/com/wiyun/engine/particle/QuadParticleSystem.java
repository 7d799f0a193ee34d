/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.particle;

public abstract class QuadParticleSystem extends ParticleSystem {

	protected QuadParticleSystem(int maxParticleCount) {
		super(maxParticleCount);
	}
}
