/*
 * SurfaceView that runs a RenderThread for its scene while the surface exists. The thread is
 * created and started when the surface appears, resized when the surface changes, and interrupted
 * and joined when the surface goes away. setScene must be called before the surface is created,
 * because the thread takes the scene at that moment.
 */
package com.IxraRex.game.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class BasicGameView extends SurfaceView implements
		SurfaceHolder.Callback {
	private GameScene scene;
	private RenderThread renderThread;

	public BasicGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public final void setScene(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// The thread's size stays 0x0 until this call reaches it.
		if (renderThread != null) {
			renderThread.setSize(width, height);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		getContext();
		renderThread = new RenderThread(getHolder(), scene);
		renderThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (renderThread != null) {
			renderThread.interrupt();
			try {
				// join waits for the loop to exit, so nothing draws on the surface after this
				// callback returns.
				renderThread.join();
			} catch (InterruptedException e) {
				// ignore it
			}
			renderThread = null;
		}
	}
}
