package com.game.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Method;

public final class TypefaceUtil {
	/**
	 * Makes the asset font the default typeface, the one that text without a typeface of its own
	 * is drawn with.
	 */
	public static void setDefaultFont(Context context, String assetPath) {
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
		try {
			Method setDefault = Typeface.class.getDeclaredMethod("setDefault", Typeface.class);
			setDefault.setAccessible(true);
			setDefault.invoke(null, typeface);
		} catch (ReflectiveOperationException e) {
			// the system font stays the default
		}
	}
}
