/*
 * Wraps a named texture file in an autoreleased sprite. The background and firework builders both
 * load their sprites through it.
 */
package com.solnoza.moonlove;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class SpriteFactory {
	
	public static Sprite createSprite(String texture) {
		final Sprite sprite = Sprite.make(Texture2D.make(texture));
		sprite.autoRelease();
		return sprite;
	}

}
