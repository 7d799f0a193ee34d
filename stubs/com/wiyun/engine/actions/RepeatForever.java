/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** Starts its action again each time it ends, and never ends itself. */
public class RepeatForever extends Action {

	private final Action action;

	RepeatForever(Action action) {
		super(0);
		this.action = action;
	}

	public static RepeatForever make(Action action) {
		return new RepeatForever(action);
	}

	@Override
	public void start(Node target) {
		this.target = target;
		action.start(target);
	}

	@Override
	public float step(float dt) {
		float over = action.step(dt);
		while (over >= 0) {
			action.start(target);
			over = action.step(over);
		}
		return -1;
	}
}
