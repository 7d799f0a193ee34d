/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.utils.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;

/** An image from the assets, read through the director's resource decoder; it keeps its size. */
public class Texture2D {

	private final float width;
	private final float height;

	private Texture2D(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public static Texture2D make(String assetPath) {
		try (InputStream in = Director.getInstance().getContext().getAssets().open(assetPath)) {
			byte[] data = in.readAllBytes();
			ResourceDecoder decoder = Director.getResourceDecoder();
			if (decoder != null) data = decoder.decode(data);
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
			return new Texture2D(bounds.outWidth, bounds.outHeight);
		} catch (IOException e) {
			throw new IllegalArgumentException(assetPath, e);
		}
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
