/*
 * Contract RenderThread drives each frame: update, then draw, with needsScaling deciding whether
 * the 480x800 layout is scaled to the surface.
 */
package com.IxraRex.game.basic;

import android.graphics.Canvas;

public interface GameScene {
	public boolean update() throws InterruptedException;
	public void draw(Canvas canvas);
	public boolean needsScaling(int width, int height);
}
