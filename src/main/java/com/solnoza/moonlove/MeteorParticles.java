/*
 * Particle system for the meteor stream. Particles are emitted three per second at a -45 degree
 * angle with speed 500 plus or minus 150. WallPaperLayer supplies the texture, capacity and start
 * size through create.
 */
package com.solnoza.moonlove;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class MeteorParticles extends QuadParticleSystem {
	protected MeteorParticles(Texture2D texture, int particleCount, int startSize, int tan) {
		super(particleCount);

		setDuration(-1);
		setParticleGravity(0, 0);
		setDirectionAngleVariance(-45,0);
		setSpeedVariance(500, 150);
		
		setRadialAccelerationVariance(0,1);
		setTangentialAccelerationVariance(0,1);
		
		// The position spread is half the window width in x and zero in y, so meteors leave from
		// along a horizontal line around the system's position.
		setParticlePositionVariance(0,0,Director.getInstance().getWindowSize().width/2,0);
		setLifeVariance(2.5f, 1);
		setStartSizeVariance(startSize, 50);
		setEmissionRate(3);
		setTexture(texture);
		setBlendAdditive(true);
	}

	public static ParticleSystem create(Texture2D texture, int particleCount, int startSize, int tan) {
		return new MeteorParticles(texture, particleCount, startSize, tan);
	}
}
