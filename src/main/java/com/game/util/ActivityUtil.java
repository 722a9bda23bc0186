package com.game.util;

import android.app.Activity;

public final class ActivityUtil {
	/**
	 * Runs before the font is set; no code reads anything of the activity from here, so nothing is
	 * kept.
	 */
	public static void init(Activity activity) {
	}
}
