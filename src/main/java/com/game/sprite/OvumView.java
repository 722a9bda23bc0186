package com.game.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.IxraRex.game.Sperminator.R;
import com.IxraRex.game.basic.BitmapCache;

/**
 * The three entries match the three big frames that draw() picks with bigFrameIndex / 10.
 */
public final class OvumView {

	private static final int[] smallFrameIds = {
		R.drawable.test_ovum01,
		R.drawable.test_ovum02,
		R.drawable.test_ovum03,
		R.drawable.test_ovum04
	};
	private static Bitmap[] smallFrames = new Bitmap[smallFrameIds.length];

	private static final int[] bigFrameIds = {
		R.drawable.ovum_big01,
		R.drawable.ovum_big02,
		R.drawable.ovum_big03
	};
	private static Bitmap[] bigFrames = new Bitmap[bigFrameIds.length];

	private Bitmap smallFrame;
	private Bitmap bigFrame;

	private int smallFrameIndex = 0; // counter for the small ovum; the small ovum always draws frame 0
	private int bigFrameIndex = 0; // used to animate bigOvum

	private Resources resources;
	private Paint paint;

	// Ctor
	public OvumView(Resources resources) {
		this.resources = resources;
		paint = new Paint();
		paint.setAlpha(250);
	} // ovumView ctor

	/*
	 * advances the small ovum's and the big ovum's counters by 2 and 1
	 * respectively. The small counter wraps back to 0 when it reaches 40, the
	 * big counter when it reaches 30.
	 */
	public final void advance() {
		smallFrameIndex += 2;
		bigFrameIndex += 1;

		// wrap the smallOvum counter
		if (smallFrameIndex == 40) {

			// Equality is enough because the counter starts at 0 and steps by 2, so it always
			// lands on 40.
			smallFrameIndex = 0;
		} // smallFrameIndex

		// wrap the bigOvum counter
		if (bigFrameIndex == 30) {

			// Wrapping at 30 keeps bigFrameIndex / 10 within 0..2, the three big frames.
			bigFrameIndex = 0;
		} // bigFrameIndex
	} // advance

	/*
	 * displays the current frames of small ovum and big ovum on the canvas. The
	 * big ovum is drawn at 0, 0 and the small ovum at 88, 690.
	 */
	public final void draw(Canvas canvas) {
		// The small ovum always uses frame 0, so smallFrameIndex does not pick its frame.
		smallFrame = BitmapCache.loadBitmap(resources, smallFrames,
				smallFrameIds, 0, true);
		// Each big frame is held for 10 advances, e.g. index 25 gives 25 / 10 = frame 2.
		bigFrame = BitmapCache.loadBitmap(resources, bigFrames, bigFrameIds,
				bigFrameIndex / 10, true);

		canvas.drawBitmap(bigFrame, 0, 0, null);
		canvas.drawBitmap(smallFrame, 88, 690, null);
	} // draw
} // OvumView
