/*
 * Live wallpaper service that loads the native engine libraries. Its static fields hold the state
 * shared by the engine, layer and builders: screen size, scale, offsets, preferences and the
 * director. The screen size is recorded at creation and again on each portrait or landscape
 * change. Such a change also sets sceneReset, so the engine rebuilds the layer on its next resume.
 * Each onCreateEngine call returns a new WallPaperEngine.
 */
package com.solnoza.moonlove;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;

import com.wiyun.engine.nodes.Director;

public class WallPaper extends gl.wallpaper.base.GLWallpaperService {

	
	static{
		// Loaded in the static initializer, so the native code is present before any engine class
		// is used.
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
	}

	static WallPaperLayer layer;
	static boolean sceneReset;
	static Director director;
	static SharedPreferences preferences;
	static float contentWidth;
	static float contentHeight;
	static float offsetX;
	static float screenWidth;
	static float screenHeight;
	/**
	 * Number of live engines. The first engine starts the scene, and the last one to be destroyed
	 * ends the director.
	 */
	static int engineCount=0;
	static float scale = 1.0f;
	/**
	 * Last horizontal page offset, from 0 to 1. It places the background and turns each offset
	 * change into a layer move.
	 */
	static float lastOffset = 0.0f;
	static int frameRate = 20;
	
	
	public static void setSceneReset(boolean resetState) {
		WallPaper.sceneReset = resetState;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Any orientation other than portrait or landscape keeps the old size and leaves
		// sceneReset as it was.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Both orientation branches reread the display metrics for the new size. Any other
			// orientation leaves the size and sceneReset unchanged.
			DisplayMetrics dm = getResources().getDisplayMetrics();
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
			sceneReset = true;
		}
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
			sceneReset = true;
		}
		super.onConfigurationChanged(newConfig);
	}

	public void onCreate() {
		super.onCreate();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

	public WallpaperService.Engine onCreateEngine() {
		return new WallPaperEngine(this);
	}


}
