/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** Runs its actions one after another. */
public class Sequence extends Action {

	private final Action[] actions;
	private int current;

	Sequence(Action... actions) {
		super(0);
		this.actions = actions;
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	public void start(Node target) {
		this.target = target;
		current = 0;
		actions[0].start(target);
	}

	@Override
	public float step(float dt) {
		float over = actions[current].step(dt);
		while (over >= 0 && current + 1 < actions.length) {
			actions[++current].start(target);
			over = actions[current].step(over);
		}
		return over;
	}
}
