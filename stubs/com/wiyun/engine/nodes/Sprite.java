/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

/** A node that shows a texture; its size is the texture's. */
public class Sprite extends Node {

	public static Sprite make(Texture2D texture) {
		Sprite sprite = new Sprite();
		sprite.setContentSize(texture.getWidth(), texture.getHeight());
		return sprite;
	}

	public void setDither(boolean dither) {
	}

	public void setBlend(boolean blend) {
	}
}
