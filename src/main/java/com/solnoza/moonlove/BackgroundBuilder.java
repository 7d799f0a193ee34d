/*
 * Creates the background sprite and sets the shared WallPaper scale, content size and horizontal
 * offset from it. The star system and the firework are placed by these values, so this must run
 * before either is built.
 */
package com.solnoza.moonlove;

public class BackgroundBuilder {

	public static void setupBackground(WallPaperLayer wallPaperLayer) {
		/* Background */
		WallPaperLayer.background = SpriteFactory.createSprite("bg.jpg");
		
		float backgroundHeight = WallPaperLayer.background.getHeight();
		float backgroundWidth = WallPaperLayer.background.getWidth();

        /* Scale the background to the screen height, or to the screen
           width when the screen is wider than it is tall. */

		WallPaper.scale = WallPaper.screenHeight / backgroundHeight;
		// For example, a portrait 720x1280 screen with a 1000x800 image gives scale 1.6 and
		// content 1600x1280. A landscape 1280x720 screen scales by width instead: 1.28, giving
		// content 1280x1024.
		if (WallPaper.screenWidth > WallPaper.screenHeight) WallPaper.scale = WallPaper.screenWidth / backgroundWidth;
		
		WallPaper.contentWidth = backgroundWidth * WallPaper.scale;
		WallPaper.contentHeight = backgroundHeight * WallPaper.scale;
		// Keeps the current home-screen page. A lastOffset of 0.5 with content 1600 on a 720
		// screen gives offsetX -440.
		WallPaper.offsetX = - WallPaper.lastOffset * (WallPaper.contentWidth - WallPaper.screenWidth);

		wallPaperLayer.setContentSize(WallPaper.contentWidth, WallPaper.contentHeight);


		WallPaperLayer.background.setAnchor(0, 0);
		WallPaperLayer.background.setScale(WallPaper.scale);
		WallPaperLayer.background.setDither(false);
		// Blending is turned off for the background image.
		WallPaperLayer.background.setBlend(false);
		WallPaperLayer.background.setPosition(WallPaper.offsetX, 0);


		wallPaperLayer.addChild(WallPaperLayer.background);
	}

}
