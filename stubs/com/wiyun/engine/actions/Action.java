/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** An action that runs on a node for a duration, told of its start, its steps and its end. */
public abstract class Action {

	public interface Callback {
		void onStart(int tag);

		void onUpdate(int tag, float dt);

		void onStop(int tag);
	}

	final float duration;
	float elapsed;
	Node target;
	private Callback callback;

	Action(float duration) {
		this.duration = duration;
	}

	public Action autoRelease() {
		return this;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void start(Node target) {
		this.target = target;
		elapsed = 0;
		if (callback != null) callback.onStart(0);
		update(0);
	}

	/**
	 * Advances by dt seconds. Returns the time left over past the end once the action has stopped,
	 * or a negative number while it runs.
	 */
	public float step(float dt) {
		elapsed += dt;
		update(Math.min(elapsed / duration, 1));
		if (callback != null) callback.onUpdate(0, dt);
		if (elapsed < duration) return -1;
		if (callback != null) callback.onStop(0);
		return elapsed - duration;
	}

	/** Applies the action at progress t, from 0 to 1. */
	void update(float t) {
	}
}
