/*
 * Shadows SurfaceView so each view hands out one holder that draws into a fixed bitmap. The tests
 * fire its registered callbacks by hand with create and destroy. knowMedia lets MediaPlayer load
 * the music by giving every source a media info.
 */
package com.IxraRex.game.Sperminator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part that Robolectric leaves out: a surface with a canvas over a 480x800 bitmap,
 * its callbacks, and the media info of the game's music.
 */
@Implements(SurfaceView.class)
public class DeviceSurface extends ShadowSurfaceView {
	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public static class Holder extends FakeSurfaceHolder {
		private final Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

		@Override
		public Canvas lockCanvas(Rect dirty) {
			// Each lock gets a new Canvas over the same bitmap, so frames pile onto one image.
			return new Canvas(bitmap);
		}
	}

	public static void knowMedia() {
		// Any data source gets a 1000 ms duration with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	public static void create(SurfaceView view) {
		Holder holder = ((DeviceSurface) Shadow.extract(view)).holder;
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			// surfaceChanged follows surfaceCreated with the 480x800 size, the order in which a
			// real surface reports.
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		}
	}

	public static void destroy(SurfaceView view) {
		Holder holder = ((DeviceSurface) Shadow.extract(view)).holder;
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
	}
}
