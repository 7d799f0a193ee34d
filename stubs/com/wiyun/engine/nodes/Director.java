/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResourceDecoder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs one scene. Each frame advances the running scene's actions by the time since the last
 * frame, unless the director is paused.
 */
public class Director implements GLSurfaceView.Renderer {

	private static final Director instance = new Director();
	private static ResourceDecoder resourceDecoder;
	private Context context;
	private Scene runningScene;
	private boolean paused;
	private long lastFrame = -1;

	public static Director getInstance() {
		return instance;
	}

	public static void setResourceDecoder(ResourceDecoder decoder) {
		resourceDecoder = decoder;
	}

	public static ResourceDecoder getResourceDecoder() {
		return resourceDecoder;
	}

	public void attachContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public WYSize getWindowSize() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new WYSize(dm.widthPixels, dm.heightPixels);
	}

	/** From screen coordinates (y down) to GL coordinates (y up). */
	public WYPoint convertToGL(float x, float y) {
		return new WYPoint(x, getWindowSize().height - y);
	}

	public void runWithScene(Scene scene) {
		runningScene = scene;
	}

	public void replaceScene(Scene scene) {
		runningScene = scene;
	}

	public Scene getRunningScene() {
		return runningScene;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
		lastFrame = -1;
	}

	public void end() {
		runningScene = null;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (paused || runningScene == null) return;
		long now = SystemClock.uptimeMillis();
		if (lastFrame >= 0) runningScene.tick((now - lastFrame) / 1000f);
		lastFrame = now;
	}
}
