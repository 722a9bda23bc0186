/*
 * Frame loop for a BasicGameView surface. Each pass sleeps for a time computed from a 50 ms
 * budget, then updates the scene. It then locks the canvas, scales the 480x800 layout to the
 * surface when the scene asks, draws through the callback and posts the frame. It stops when
 * interrupted, either while sleeping or while the scene's update waits.
 */
package com.IxraRex.game.basic;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.SurfaceHolder;

public final class RenderThread extends Thread {
	interface DrawCallback {
		public void draw(Canvas canvas);
	}

	private SurfaceHolder holder;
	GameScene scene;
	private int surfaceWidth;
	private int surfaceHeight;
	private long lastFrameTime;

	private DrawCallback drawer = new DrawCallbackAdapter(this);

	public RenderThread(SurfaceHolder holder, GameScene scene) {
		this.scene = scene;
		this.holder = holder;
	}

	public final void setSize(int width, int height) {
		surfaceWidth = width;
		surfaceHeight = height;
	}

	@Override
	public final void run() {
		while (true) {
			try {
				long now = System.currentTimeMillis();
				// Half of the remaining budget is slept: 20 ms after the last frame gives delay 30
				// and a 15 ms sleep, while 48 ms gives delay 2 and the 3 ms minimum; on the first
				// pass lastFrameTime is 0, so the delay is negative.
				long delay = 50 + (lastFrameTime - now);
				if (delay > 6) {
					Thread.sleep(delay / 2);
				} else {
					Thread.sleep(3);
				}
				lastFrameTime = now;
				scene.update();
			} catch (InterruptedException iex) {
				return;
			}

			Canvas canvas = null;
			try {
				canvas = holder.lockCanvas(null);
				canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
						| Paint.FILTER_BITMAP_FLAG));
				synchronized (holder) {
					// scale from the 480x800 layout to the surface size
					if (scene.needsScaling(surfaceWidth, surfaceHeight)) {
						float sx = (float) surfaceWidth / 480.0F;
						float sy = (float) surfaceHeight / 800.0F;
						canvas.scale(sx, sy);
					}
					drawer.draw(canvas);
				}
			} finally {
				if (canvas != null) {
					// Posting in finally releases the canvas even if drawing throws, so the
					// surface is not left locked.
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
