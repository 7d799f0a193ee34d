/*
 * Connects the wallpaper service to the engine's Director. onCreate binds the director as the
 * renderer and runs the first scene. Resume and pause drive the director, offset changes pan the
 * layer, and touches feed both a gesture detector and the event dispatcher. The layer, director
 * and counter are static on WallPaper, so every engine shares one scene.
 */
package com.solnoza.moonlove;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.wiyun.engine.events.EventDispatcher;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;

class WallPaperEngine extends gl.wallpaper.base.GLEngine {
	
	final WallPaper paper;
	WallPaperEngine(WallPaper paper) {
		super(paper);
		this.paper = paper;

		
	}
	public EventDispatcher eventDispatcher;
	public GestureDetector gestureDetector;
	
	@Override
	public void onResume() {
		Director.getInstance().resume();
		// Set after an orientation change. lastOffset is zeroed first because the new layer's
		// background builder reads it to place itself.
		if (WallPaper.sceneReset) {
			WallPaper.sceneReset =false;
			final Scene scene = Scene.make();
			
			WallPaper.lastOffset = 0.0f;
			
			WallPaper.layer = new WallPaperLayer();
			
			scene.addChild(WallPaper.layer);
			
			// Swaps out the scene that onCreate started with runWithScene.
			WallPaper.director.replaceScene(scene);
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		Director.getInstance().pause();
		super.onPause();
	}
	
	public void onCreate(SurfaceHolder holder) {
		super.onCreate(holder);
		WallPaper.director = Director.getInstance();
		WallPaper.director.attachContext(paper);

		setRenderer(WallPaper.director);

		eventDispatcher = EventDispatcher.getInstance();
		gestureDetector = new GestureDetector(paper, eventDispatcher);
		gestureDetector.setIsLongpressEnabled(true);

		setTouchEventsEnabled(true);

		// Only the first engine builds and runs a scene. Later engines reuse it.
		if (WallPaper.engineCount == 0) {
			final Scene scene = Scene.make();

			WallPaper.layer=  new WallPaperLayer();

			scene.addChild(WallPaper.layer);

			WallPaper.director.runWithScene(scene);
		}
		WallPaper.engineCount++;
	}

	public void onDestroy() {
		// A count of 1 or less means this is the last engine, so the director ends and the count
		// returns to 0. Otherwise the count drops by one.
		if (WallPaper.engineCount <= 1) {
			Director.getInstance().end();
			WallPaper.engineCount = 0;
		} else {
			WallPaper.engineCount--;
		}
		super.onDestroy();
	}


	public void onOffsetsChanged(float xOffset, float yOffset,
								 float xOffsetStep, float yOffsetStep,
								 int xPixelOffset, int yPixelOffset) {
		super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
				xPixelOffset, yPixelOffset);
		// Pans by the change since the last offset, scaled by the overflow width. For example,
		// with content 1600 on a 720 screen, moving from 0.25 to 0.5 shifts the layer 220 left.
		WallPaper.layer.translate(-(WallPaper.contentWidth - WallPaper.screenWidth) * (xOffset - WallPaper.lastOffset), 0f);

		WallPaper.lastOffset = xOffset;
	}


	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
	}

	public void onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);

		// The gesture detector gets the original event, and the dispatcher gets a copy.
		final MotionEvent touchEvent = MotionEvent.obtain(event);

		switch (touchEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				eventDispatcher.touchesBegan(touchEvent);
				break;
			case MotionEvent.ACTION_UP:
				eventDispatcher.touchesEnded(touchEvent);
				break;
			case MotionEvent.ACTION_MOVE:
				eventDispatcher.touchesMoved(touchEvent);
				break;
			// Cancel is reported as an end, and outside is reported as a cancel.
			case MotionEvent.ACTION_CANCEL:
				eventDispatcher.touchesEnded(touchEvent);
				break;
			case MotionEvent.ACTION_OUTSIDE:
				eventDispatcher.touchesCancelled(touchEvent);
				break;
			default:
				// Pointer actions carry the pointer index in their upper bits, so only the masked
				// action is compared.
				switch (touchEvent.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_POINTER_DOWN:
						eventDispatcher.touchesPointerBegan(touchEvent);
						break;
					case MotionEvent.ACTION_POINTER_UP:
						eventDispatcher.touchesPointerEnded(touchEvent);
						break;
				}
		}
		
	}
}
