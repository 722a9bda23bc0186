/*
 * Lazy two-level bitmap loader: each caller passes its own array of slots, backed by one static
 * map keyed by resource id, so a resource used by several sets is decoded only once.
 */
package com.IxraRex.game.basic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

public final class BitmapCache {
	private static HashMap bitmapCache = new HashMap();

	public static Bitmap loadBitmap(Resources resources, Bitmap[] bitmaps,
			int[] bitmapIds, int index, boolean cycle) {
		// With cycle, the index wraps (7 of 5 gives 2); without it, an index past the end clamps
		// to the last entry (7 gives 4).
		if (cycle)
			index %= bitmaps.length;
		else if (index >= bitmaps.length)
			index = bitmaps.length - 1;

		Bitmap bitmap = bitmaps[index];
		if (bitmap == null) {
			int bitmapId = bitmapIds[index];
			bitmap = (Bitmap) bitmapCache.get(bitmapId);
			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(resources, bitmapId);
				bitmapCache.put(bitmapId, bitmap);
			}
			bitmaps[index] = bitmap;
		}
		return bitmap;
	}
}
