/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.actions;

/** Moves its node in a straight line from one point to another. */
public class MoveTo extends Action {

	private final float startX, startY, endX, endY;

	MoveTo(float duration, float startX, float startY, float endX, float endY) {
		super(duration);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
		return new MoveTo(duration, startX, startY, endX, endY);
	}

	@Override
	void update(float t) {
		target.setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t);
	}
}
