/*
 * Builds the particle trail that WallPaperLayer moves under the finger. It has 200 additively
 * blended particles and a duration of -1. The constructor is private, so create is the only way to
 * get one.
 */
package com.solnoza.moonlove;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public final class GestureParticles extends QuadParticleSystem 
{ 
	private GestureParticles() { 
		super(200); 

		setDuration(-1); 
		setSpeedVariance(80, 20); 
		setRadialAccelerationVariance(-120, 0); 
		setTangentialAccelerationVariance(30, 0); 
		setDirectionAngleVariance(90, 360); 
		setLifeVariance(1, 1); 
		setStartColorVariance(1, 0, 1, 1, 0, 0, 0, 1); 
		setEndColorVariance(0, 0, 0, 1, 0, 0, 0, 1); 
		setStartSizeVariance(40, 10); 
		setEndSizeVariance(-1, 0); 
		setStartSpinVariance(0, 0); 
		setEndSpinVariance(360, 0); 
		// Capacity over life, so the pool refills as fast as it drains. For example, 200 particles
		// over a life of 1 gives 200 per second.
		setEmissionRate(getMaxParticleCount() / getLife()); 
		setTexture(Texture2D.make("gesture.png")); 
		setBlendAdditive(true); 
	} 

	public static ParticleSystem create() { 
		return new GestureParticles(); 
	} 
}
