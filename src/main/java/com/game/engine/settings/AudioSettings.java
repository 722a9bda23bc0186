/*
 * Holds the global sound switch; while false, sound events play nothing.
 */
package com.game.engine.settings;

public final class AudioSettings {
	public static boolean soundOn = true;
}
