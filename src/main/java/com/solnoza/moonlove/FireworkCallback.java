/*
 * Callback for the firework climb. The sprite becomes visible when the move starts. When the move
 * stops, the sprite hides and the star burst restarts at its final position.
 */
package com.solnoza.moonlove;

import com.wiyun.engine.actions.Action;

class FireworkCallback implements Action.Callback{
    @Override
    public void onStart(int tag) {
        WallPaperLayer.fireworkSprite.setVisible(true);
    }

    @Override
    public void onUpdate(int tag, float dt) {
    }

    @Override
    public void onStop(int tag) {
        WallPaperLayer.fireworkSprite.setVisible(false);
        float x = WallPaperLayer.fireworkSprite.getPositionX();
        float y = WallPaperLayer.fireworkSprite.getPositionY();
        WallPaperLayer.starSystem.setPosition(x, y);
        WallPaperLayer.starSystem.resetSystem();
    }
}
