/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.actions;

public class DelayTime extends Action {

	DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}
}
