package com.game.config;

import android.app.Activity;

import com.game.util.ActivityUtil;
import com.game.util.TypefaceUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FontInitializer {
	private static AtomicBoolean fontsLoaded = new AtomicBoolean(false);

	/**
	 * -- used to set the style of fonts
	 * 
	 * @param activity
	 *            the Activity needing font styling
	 */
	public static synchronized void init(Activity activity) {
		// getAndSet lets only the first call run the font setup, even when several activities call
		// init.
		if (!fontsLoaded.getAndSet(true)) {
			ActivityUtil.init(activity);
			TypefaceUtil.setDefaultFont(activity, "fonts/ARCENA.ttf");
		}
	}
}
