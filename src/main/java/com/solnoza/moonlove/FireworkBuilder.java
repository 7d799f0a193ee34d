/*
 * Adds the firework sprite and loops its action forever. Each loop is a half-second climb from y 0
 * followed by a six-second pause. FireworkCallback shows the sprite on each climb and bursts the
 * star system where the climb ends.
 */
package com.solnoza.moonlove;

import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;

public class FireworkBuilder {


	public static void addFirework(WallPaperLayer wallPaperLayer) {
		/* Firework */
		WallPaperLayer.fireworkSprite = SpriteFactory.createSprite("firework.png");
		WallPaperLayer.fireworkSprite.setAnchor(0.5f, 1.0f);
		WallPaperLayer.fireworkSprite.setScale(WallPaper.scale);

		WallPaperLayer.fireworkSprite.setPosition(WallPaper.offsetX +WallPaper.contentWidth / 2, 0);


		// Climbs to 0.6 of the content width. For example, a width of 1600 gives a target y of
		// 960.
		MoveTo moveTo = MoveTo.make(
				0.5f,
				WallPaper.offsetX + WallPaper.contentWidth / 2, 0,
				WallPaper.offsetX + WallPaper.contentWidth / 2, WallPaper.contentWidth * 0.6f);

		moveTo.autoRelease();

		// The callback moves and resets WallPaperLayer.starSystem, so this builder must only run
		// after that system exists.
		moveTo.setCallback(new FireworkCallback());


		Sequence sequence = Sequence.make(moveTo, (DelayTime) DelayTime.make(6f).autoRelease());
		sequence.autoRelease();


		RepeatForever repeatRunAction = RepeatForever.make(sequence);
		repeatRunAction.autoRelease();


		wallPaperLayer.addChild(WallPaperLayer.fireworkSprite);


		WallPaperLayer.fireworkSprite.runAction(repeatRunAction);
	}

}
