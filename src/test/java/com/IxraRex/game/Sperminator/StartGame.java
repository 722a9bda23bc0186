/*
 * Launches the app from its launcher activity, presses the start button into GameActivity, and
 * prints ticks and score as the game runs. DeviceSurface calls bracket this: knowMedia before any
 * activity is built, create on the game's SurfaceView, and destroy after the loop.
 */
package com.IxraRex.game.Sperminator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The program's start, with Robolectric as its host: the launcher, its start button, and a few
 * seconds of the game. Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		DeviceSurface.knowMedia();
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the launcher intent, so no activity name is written here.
		Activity cover = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
				.setup().get();
		System.out.println("Screen: " + cover.getClass().getSimpleName());

		cover.findViewById(R.id.start).performClick();
		// Robolectric records the started intent instead of opening the activity, so the game
		// activity is built here by hand.
		Intent intent = shadowOf(cover).getNextStartedActivity();
		GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		System.out.println("Screen: " + game.getClass().getSimpleName());

		SurfaceView surface = game.findViewById(R.id.game_area);
		DeviceSurface.create(surface);
		// Six 500 ms sleeps give about three seconds, and idle() then runs the main-looper tasks
		// posted in the meantime.
		for (int i = 0; i < 6; i++) {
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("ticks " + game.gameView.getElapsedTicks() + ", score " + game.gameView.score);
		}
		DeviceSurface.destroy(surface);
	}
}
