/*
 * Layer that assembles the wallpaper. The background always comes first. When the "isopen"
 * preference is on (the default), the star burst and looping firework follow. A meteor stream is
 * always added, and a finger-trail system is added when the preference is on. A touch moves the
 * trail to the touch point and restarts it, scrolling drags it, and lifting parks it off screen.
 * The layer also registers itself as the director's resource decoder.
 */
package com.solnoza.moonlove;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.ResourceDecoder;

class WallPaperLayer extends Layer implements ResourceDecoder {

	public static ParticleSystem starSystem;


	public static Sprite background;

	public static Sprite fireworkSprite;
	
	ParticleSystem pDraggingSystem;
	WYPoint mLastDraggingPoint;
	/**
	 * Read once per layer, so a changed setting applies only when a new layer is built.
	 */
	boolean isTouchEffect = WallPaper.preferences.getBoolean("isopen", true); //touch effect or close
	float touchOffsetX;
	float touchOffsetY;
	
	public WallPaperLayer() {
		Director.setResourceDecoder(this);


		BackgroundBuilder.setupBackground(this);

        if(isTouchEffect){
        	starSystem= StarParticles.create();
        	starSystem.setPosition(WallPaper.offsetX + WallPaper.screenWidth / 2, WallPaper.screenHeight / 2);
        	// Left stopped until FireworkCallback moves and resets it.
        	starSystem.stopSystem();
        	addChild(starSystem);

        	FireworkBuilder.addFirework(this);
        }


		/* Meteor */
		final ParticleSystem meteorSystem = MeteorParticles.create(Texture2D.make("meteor.png"), 4, 150, 0);
		meteorSystem.stopSystem();
		// Added at z-order 3, above children added with the default order.
		addChild(meteorSystem, 3);
		// Screen point (200, -20) is converted to GL coordinates, just past the top edge.
		meteorSystem.setPosition(WallPaper.director.convertToGL(200, -20));
		meteorSystem.resetSystem();


		if(isTouchEffect){
			/* Dragging particle */
	        pDraggingSystem = GestureParticles.create();
	        pDraggingSystem.setPosition(WallPaper.screenWidth / 2, WallPaper.screenHeight / 2);
	        pDraggingSystem.stopSystem();
	        addChild(pDraggingSystem);
		}

        setTouchEnabled(true);
        setGestureEnabled(true);
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if(isTouchEffect){
			// Android scroll distances run from the new point back to the old one, so subtracting
			// them accumulates the drag.
			touchOffsetX-=distanceX;
	        touchOffsetY-=distanceY;
	        // Steps of 5 pixels or less on both axes still add to the offset but leave the trail
	        // where it is.
	        if (Math.abs(distanceX) > 5 || Math.abs(distanceY) > 5) {
	            pDraggingSystem.setPosition(mLastDraggingPoint.x * WallPaper.scale + touchOffsetX, mLastDraggingPoint.y * WallPaper.scale + touchOffsetY);
	        }
		}
        return true;
    }

    @Override
    public final boolean wyTouchesEnded (MotionEvent e) {
    	if(isTouchEffect){
	        // Parked off screen at twice the screen size instead of being stopped. The offsets
	        // clear for the next drag.
	        pDraggingSystem.setPosition(WallPaper.screenWidth * 2, WallPaper.screenHeight * 2);
	        touchOffsetX=0;
	        touchOffsetY=0;
    	}
        return false;
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent e) {
    	if(isTouchEffect){
	        // The touch point is taken in the scaled background's node space, so it is multiplied
	        // by WallPaper.scale to get back to layer coordinates.
	        mLastDraggingPoint = background.convertTouchToNodeSpaceAR(e);
	        pDraggingSystem.setPosition(mLastDraggingPoint.x * WallPaper.scale, mLastDraggingPoint.y * WallPaper.scale);
	        pDraggingSystem.resetSystem();
    	}
        return false;
    }


	@Override
	public byte[] decode(byte[] pixels) {
		// Swaps the first two bytes of each resource the director decodes, so the array needs at
		// least two bytes. The swap is its own inverse, so a resource stored with those bytes
		// exchanged comes back in normal order.
		byte first = pixels[0];
		pixels[0] = pixels[1];
		pixels[1] = first;
		return pixels;
	}
}
