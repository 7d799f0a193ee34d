/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.events;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands touches and the GestureDetector's scrolls to the layers of the running scene: touch down
 * and up to the touch-enabled ones, scrolls to the gesture-enabled ones, with distances in GL
 * coordinates (y up) like the layers' positions. Moves, cancels and other pointers reach no layer
 * here.
 */
public class EventDispatcher extends GestureDetector.SimpleOnGestureListener {

	private static final EventDispatcher instance = new EventDispatcher();

	public static EventDispatcher getInstance() {
		return instance;
	}

	public void touchesBegan(MotionEvent event) {
		for (Layer layer : layers()) {
			if (layer.isTouchEnabled()) layer.wyTouchesBegan(event);
		}
	}

	public void touchesEnded(MotionEvent event) {
		for (Layer layer : layers()) {
			if (layer.isTouchEnabled()) layer.wyTouchesEnded(event);
		}
	}

	public void touchesMoved(MotionEvent event) {
	}

	public void touchesCancelled(MotionEvent event) {
	}

	public void touchesPointerBegan(MotionEvent event) {
	}

	public void touchesPointerEnded(MotionEvent event) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		for (Layer layer : layers()) {
			if (layer.isGestureEnabled()) layer.onScroll(e1, e2, distanceX, -distanceY);
		}
		return true;
	}

	private static List<Layer> layers() {
		List<Layer> layers = new ArrayList<>();
		Scene scene = Director.getInstance().getRunningScene();
		if (scene == null) return layers;
		for (Node child : scene.getChildren()) {
			if (child instanceof Layer) layers.add((Layer) child);
		}
		return layers;
	}
}
