/*
 * Forwards RenderThread's draw callback to the thread's scene and reads the package-level scene
 * field on every frame.
 */
package com.IxraRex.game.basic;

import android.graphics.Canvas;

final class DrawCallbackAdapter implements RenderThread.DrawCallback {
	final RenderThread thread;

	DrawCallbackAdapter(RenderThread thread) {
		this.thread = thread;
	}

	@Override
	public final void draw(Canvas canvas) {
		thread.scene.draw(canvas);
	}
}
