/*
 * Base for scenes: it keeps the current GameStage, a total clock and a per-stage clock that
 * advance on each update, and a pause flag that blocks update until resume. RenderThread calls
 * update once per frame. start should run before the first update so both clocks begin at the
 * current time.
 */
package com.IxraRex.game.basic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;

public abstract class BaseScene implements GameScene {
	protected Resources resources;
	protected Handler handler;
	private Paint paint;

	protected GameStage stage;
	private boolean paused;
	private long lastTickTime;
	private long elapsedTime;

	private long lastStateTime;
	private long stateElapsedTime;
	
	/**
	 * Long.MAX_VALUE means no switch is due, since elapsedTime cannot reach it.
	 */
	private long stageSwitchTime = Long.MAX_VALUE;
	private GameStage pendingStage;
	
	public BaseScene(Context context, Handler handler) {
		resources = context.getResources();
		this.handler = handler;
		paint = new Paint();
	}

	public void start() {
		lastStateTime = lastTickTime = System.currentTimeMillis();
		stateElapsedTime = elapsedTime = 0;
	}

	protected boolean setStage(GameStage stage) {
		// Setting the same stage again changes nothing and leaves the stage clock running; the
		// return value tells whether the stage changed.
		if (this.stage != stage) {
			this.stage = stage;
			stateElapsedTime = 0;
			lastStateTime = System.currentTimeMillis();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public synchronized boolean update() throws InterruptedException {
		if (stage == null)
			return false;

		// wait releases the monitor so pause and resume can run on another thread, and resume's
		// notifyAll wakes it; an interrupt here throws InterruptedException, which ends
		// RenderThread.run.
		if (paused)
			wait();

		if (elapsedTime >= stageSwitchTime) {
			setStage(pendingStage);
			stageSwitchTime = Long.MAX_VALUE;
		}
		
		long now = System.currentTimeMillis();
		long elapsed = now - lastTickTime;
		elapsedTime += elapsed;
		stateElapsedTime += now - lastStateTime;
		lastTickTime = now;
		lastStateTime = now;

		return true;
	}

	public final Paint getPaint() {
		return paint;
	}

	public final synchronized void pause() {
		paused = true;
	}

	public final synchronized void resume() {
		paused = false;
		// Resetting the timestamps keeps the time spent paused out of both clocks.
		lastStateTime = lastTickTime = System.currentTimeMillis();
		notifyAll();
	}

	public final int getElapsedTicks() {
		// One tick is 50 ms, so 1234 ms elapsed gives 24 ticks.
		return (int) (elapsedTime / 50);
	}

}
