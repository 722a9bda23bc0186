package com.game.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.IxraRex.game.Sperminator.R;
import com.IxraRex.game.Sperminator.SpermGameView;
import com.IxraRex.game.basic.BitmapCache;

/**
 * <b>RoundTimer.java</b>: Counts down and draws the round timer while the
 * round is marked as ended, then fades its background out.
 */
public final class RoundTimer {

	// List of frameIds in numerical order relative to the time left
	private static final int[] frameIds = { R.drawable.roundtime01,
			R.drawable.roundtime02, R.drawable.roundtime03,
			R.drawable.roundtime04, R.drawable.roundtime05,
			R.drawable.roundtime06, R.drawable.roundtime07,
			R.drawable.roundtime08, R.drawable.roundtime09,
			R.drawable.roundtime10, R.drawable.roundtime11,
			R.drawable.roundtime12, R.drawable.roundtime13,
			R.drawable.roundtime14 };
	private static Bitmap[] frames = new Bitmap[frameIds.length];

	/**
	 * The timer counts 140, 136, ... 0 in steps of 4, so the countdown lasts 36 updates before
	 * fading starts.
	 */
	private int timeLeft = 140; // decreases by 4 per update
	private int endDelay = 20; // updates of fading after the time has run out

	private int frameIndex = 0; // used to track the index of the rounds time
								// left
	private int alpha = 250; // alpha of the background while it fades out

	private Bitmap currentBitmap;
	private Paint paint;
	private Bitmap background;
	private Resources resources;
	private SpermGameView game;

	// Ctor
	public RoundTimer(Resources resources, SpermGameView game) {
		this.resources = resources;
		this.game = game;
		paint = new Paint();

		background = BitmapFactory.decodeResource(resources,
				R.drawable.biground01);

	} // ctor

	public final void update() {

		// only runs while the round is marked as ended
		if (game.isEnded()) {

			// timeLeft is used to track the current time remaining in the round
			if (timeLeft >= 0) {

				// Each frame covers ten units of time, e.g. 96 / 10 = frame 9.
				frameIndex = timeLeft / 10;
				timeLeft = timeLeft - 4;

				// currentBitmap is only set here, so draw depends on update having run at least
				// once after the round ended.
				currentBitmap = BitmapCache.loadBitmap(resources,
						frames, frameIds, frameIndex, false);
			} // timeLeft >= 0
			else {

				// endDelay counts the fading updates after the time has run out
				endDelay--;

				// Over the 20 fading updates alpha drops from 250 to 50.
				alpha = alpha - 10;
				if (endDelay == 0) {
					// Clearing ended stops both update and draw; reset readies the timer for the
					// next round.
					game.setEnded(false);
					reset();
				} // endDelay == 0

			} // timeLeft < 0
		} // Round ended
	} // update

	public final void draw(Canvas canvas) {

		// only draws while the round is marked as ended
		if (game.isEnded()) {

			// draws the roundtimer based on how much time is left in the round
			// when there is still time left
			if (timeLeft >= 0) {

				canvas.drawBitmap(background, 432,
						32, null);
				canvas.drawBitmap(currentBitmap, 442,
						69, null);
			} // DRAWING
			else {

				paint.setAlpha(alpha);
				canvas.drawBitmap(background, 432,
						32, paint);
			} // fading

			// adds no points
			game.addScore(0);
		} // isEnded()
	} // draw

	// returns the timer to its starting values
	public final void reset() {

		timeLeft = 140;
		endDelay = 20;

		// frameIndex needs no reset because update recomputes it from timeLeft first.
		alpha = 250;
	} // reset
} // RoundTimer
