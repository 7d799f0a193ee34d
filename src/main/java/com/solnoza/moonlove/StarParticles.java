/*
 * Burst system for the firework. Up to 700 particles are emitted over 0.1 seconds and pulled down
 * by gravity. FireworkCallback moves this system and restarts it each time the firework stops.
 */
package com.solnoza.moonlove;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class StarParticles extends QuadParticleSystem {

	protected StarParticles() {
		this(700);
	}

	protected StarParticles(int particleCount) {
		super(particleCount);

		setDuration(0.1f);
		setParticleGravity(0, -100);
		setDirectionAngleVariance(90, 360);
		setSpeedVariance(70, 40);
		setLifeVariance(5, 2);
		setStartSizeVariance(30, 10);
		// Capacity over duration, so the whole pool fires within the burst: 700 / 0.1 = 7000 per
		// second.
		setEmissionRate(getMaxParticleCount() / getDuration());
		setStartColorVariance(0.7f, 0.1f, 0.2f, 1f, 0.5f, 0.5f, 0.5f, 0f);
		setEndColorVariance(0.5f, 0.5f, 0.5f, 0f, 0.5f, 0.5f, 0.5f, 0f);

		setTexture(Texture2D.make("stars.png"));
	}

	public static ParticleSystem create() {
		return new StarParticles();
	}
}
