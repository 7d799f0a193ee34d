/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

/**
 * A particle emitter. It keeps its capacity, duration and life and whether it runs; the other
 * settings only shape what a renderer would draw, so they are not kept.
 */
public abstract class ParticleSystem extends Node {

	private final int maxParticleCount;
	private float duration;
	private float life;
	private boolean active = true;

	ParticleSystem(int maxParticleCount) {
		this.maxParticleCount = maxParticleCount;
	}

	public int getMaxParticleCount() {
		return maxParticleCount;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	public void setLifeVariance(float life, float variance) {
		this.life = life;
	}

	public float getLife() {
		return life;
	}

	public void stopSystem() {
		active = false;
	}

	public void resetSystem() {
		active = true;
	}

	public boolean isActive() {
		return active;
	}

	public void setEmissionRate(float rate) {
	}

	public void setTexture(Texture2D texture) {
	}

	public void setBlendAdditive(boolean additive) {
	}

	public void setParticleGravity(float x, float y) {
	}

	public void setParticlePositionVariance(float x, float y, float varianceX, float varianceY) {
	}

	public void setSpeedVariance(float speed, float variance) {
	}

	public void setRadialAccelerationVariance(float accel, float variance) {
	}

	public void setTangentialAccelerationVariance(float accel, float variance) {
	}

	public void setDirectionAngleVariance(float angle, float variance) {
	}

	public void setStartSizeVariance(float size, float variance) {
	}

	public void setEndSizeVariance(float size, float variance) {
	}

	public void setStartSpinVariance(float spin, float variance) {
	}

	public void setEndSpinVariance(float spin, float variance) {
	}

	public void setStartColorVariance(float r, float g, float b, float a, float varR, float varG, float varB, float varA) {
	}

	public void setEndColorVariance(float r, float g, float b, float a, float varR, float varG, float varB, float varA) {
	}
}
