/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

/** A node that EventDispatcher hands touches to when touch is enabled, and scrolls when gestures are. */
public class Layer extends Node {

	private boolean touchEnabled;
	private boolean gestureEnabled;

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public void setGestureEnabled(boolean enabled) {
		gestureEnabled = enabled;
	}

	public boolean isGestureEnabled() {
		return gestureEnabled;
	}

	public void translate(float dx, float dy) {
		setPosition(x + dx, y + dy);
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}
}
