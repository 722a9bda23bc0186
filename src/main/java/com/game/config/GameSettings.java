/*
 * Static store for game values in the app's default SharedPreferences: a recommend setting, the
 * blue, red and condom counts, and the current and best scores. Each getter, and each setter that
 * takes a Context, first calls initPrefs, which fills the shared prefs field once. Each setter
 * writes one key and commits synchronously.
 */
package com.game.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class GameSettings {

	/**
	 * Set once by initPrefs and shared by every method; it stays null until a method that takes a
	 * Context has run.
	 */
	private static SharedPreferences prefs;

	public static int getRecommend(Context context) {
		initPrefs(context);
		return prefs.getInt("Recommend", 2);
	}

	/**
	 * This takes no Context, so prefs must already have been set by an earlier call that took one.
	 * commit() writes before it returns.
	 */
	public static void setRecommend(int recommend) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("Recommend", recommend);
		editor.commit();
	}

	public static void setBlueNum(Context context, long blueNum) {
		initPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("blue_num", blueNum);
		editor.commit();
	}

	public static long getBlueNum(Context context) {
		initPrefs(context);
		// The blue, red and condom counts default to 3 when no value is stored, and both scores
		// default to 0.
		return prefs.getLong("blue_num", 3);
	}

	public static void setRedNum(Context context, long redNum) {
		initPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("red_num", redNum);
		editor.commit();
	}

	public static long getRedNum(Context context) {
		initPrefs(context);
		return prefs.getLong("red_num", 3);
	}

	public static void setNowScores(Context context, long nowScores) {
		initPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("now_scores", nowScores);
		editor.commit();
	}

	public static long getNowScores(Context context) {
		initPrefs(context);
		return prefs.getLong("now_scores", 0);
	}

	public static void setCondomNum(Context context, long condomNum) {
		initPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("condom_num", condomNum);
		editor.commit();
	}

	public static long getCondomNum(Context context) {
		initPrefs(context);
		return prefs.getLong("condom_num", 3);
	}

	public static void setMaxScores(Context context, long maxScores) {
		initPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("max_scores", maxScores);
		editor.commit();
	}

	public static long getMaxScores(Context context) {
		initPrefs(context);
		return prefs.getLong("max_scores", 0);
	}

	private static void initPrefs(Context context) {
		if (prefs == null)
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
}
