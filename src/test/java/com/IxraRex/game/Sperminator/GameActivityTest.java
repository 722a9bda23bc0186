/*
 * Drives GameActivity as the cover starts it, with DeviceSurface giving the game area a canvas so
 * the scene's render thread really draws. Each test begins with the font unset and the surface
 * created, and ends with the surface destroyed. The tests cover the font, pausing by Home and by
 * the pause control, Back, saving at game over, play again, the menu buttons and the local
 * recommendation.
 */
package com.IxraRex.game.Sperminator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.game.config.FontInitializer;
import com.game.config.GameSettings;
import com.game.sprite.Sperm;

import java.time.Duration;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

// The game as the cover starts it, its scene run by the real render thread.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class)
public class GameActivityTest {
	private ActivityController<GameActivity> controller;
	private GameActivity game;
	private SurfaceView surface;

	@Before
	public void startFromCover() {
		AppConfig.promoUrl = "http://localhost:9/";
		DeviceSurface.knowMedia();
		// as in a new process, the font is not set yet
		ReflectionHelpers.<AtomicBoolean>getStaticField(FontInitializer.class, "fontsLoaded").set(false);
		// The default is set to serif so the ARCENA check below can only pass if the game sets the
		// font again.
		ReflectionHelpers.callStaticMethod(Typeface.class, "setDefault", ClassParameter.from(Typeface.class, Typeface.SERIF));
		CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
		cover.findViewById(R.id.start).performClick();
		controller = Robolectric.buildActivity(GameActivity.class, shadowOf(cover).getNextStartedActivity())
				.setup();
		game = controller.get();
		surface = game.findViewById(R.id.game_area);
		// The surface callbacks are fired by hand; until then the render thread has nothing to
		// draw on.
		DeviceSurface.create(surface);
	}

	@After
	public void destroySurface() {
		// Fires surfaceDestroyed, matching the create in startFromCover, so each test ends with
		// its surface gone.
		DeviceSurface.destroy(surface);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private MediaPlayer music() {
		// Reaches the scene's soundPlayer, and that player's music field, by reflection.
		return ReflectionHelpers.getField((Object) ReflectionHelpers.getField(game.gameView, "soundPlayer"), "music");
	}

	@Test
	public void gameIsDrawnInTheArcenaFontWithoutTheHelpScreen() {
		ShadowTypeface font = Shadow.extract(ReflectionHelpers.callStaticMethod(Typeface.class, "getDefault"));
		// The default typeface's shadow records the asset path it was made from.
		assertEquals("fonts/ARCENA.ttf", font.getFontDescription().getFamilyName());
		// a device lets the font call through only up to this target
		assertEquals(28, game.getApplicationInfo().targetSdkVersion);
	}

	@Test
	public void homePausesTheMusicAndTheGameWaitsForResume() throws Exception {
		assertTrue(music().isPlaying());
		controller.pause().stop();
		idle();
		assertEquals(View.VISIBLE, game.pauseLayout.getVisibility());
		assertFalse(music().isPlaying());

		// Once the activity is back the scene must stay paused: the tick count read 100 ms in is
		// unchanged 300 ms later, until Resume is clicked.
		controller.restart().resume();
		Thread.sleep(100);
		int held = game.gameView.getElapsedTicks();
		Thread.sleep(300);
		assertEquals(held, game.gameView.getElapsedTicks());
		game.findViewById(R.id.resume).performClick();
		assertTrue(music().isPlaying());
	}

	@Test
	public void backLeavesNoMusicPlaying() {
		game.onBackPressed();
		controller.pause().stop().destroy();
		idle();
		assertTrue(game.isFinishing());
		assertFalse(music().isPlaying());
	}

	@Test
	public void pauseButtonHoldsTheSceneAndResumeCarriesOn() throws Exception {
		Thread.sleep(200);
		// The tap at (40, 120), scaled by onTouchEvent and passed to onMenuTap, hits the pause
		// control; the panel shows once the looper idles.
		game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 120, 0));
		idle();
		assertEquals(View.VISIBLE, game.pauseLayout.getVisibility());
		Thread.sleep(100);
		int held = game.gameView.getElapsedTicks();
		Thread.sleep(300);
		assertEquals(held, game.gameView.getElapsedTicks());

		game.findViewById(R.id.resume).performClick();
		assertEquals(View.GONE, game.pauseLayout.getVisibility());
		Thread.sleep(300);
		assertTrue(game.gameView.getElapsedTicks() > held);
	}

	@Test
	public void gameOverSavesCountsAndScoreAndShowsTheGameOverPanel() throws Exception {
		GameSettings.setMaxScores(game, 300);
		game.gameView.score = 500;
		game.gameView.setBlueNum(4L);
		game.gameView.setRedNum(5L);
		game.gameView.setCondomNum(6L);
		// A sperm at y 710 that is marked entering ends the game in one update, which stores the
		// score and the three prop counts at once.
		Sperm sperm = new Sperm(200, 710, game.getResources(), game.gameView);
		sperm.entering = true;
		sperm.update();
		assertEquals(500, GameSettings.getNowScores(game));
		assertEquals(4, GameSettings.getBlueNum(game));
		assertEquals(5, GameSettings.getRedNum(game));
		assertEquals(6, GameSettings.getCondomNum(game));

		// Lets two seconds of posted messages run, then polls up to 50 times every 100 ms until
		// the panel shows and the best score has moved from 300 to 500.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// the render thread draws the game-over screen, which asks for the panel
		for (int i = 0; i < 50 && (game.gameOverLayout.getVisibility() != View.VISIBLE
				|| GameSettings.getMaxScores(game) != 500); i++) {
			Thread.sleep(100);
			idle();
		}
		assertEquals(View.VISIBLE, game.gameOverLayout.getVisibility());
		assertEquals(500, GameSettings.getMaxScores(game));
	}

	@Test
	public void playAgainStartsANewGameWithTheSavedCounts() {
		GameSettings.setBlueNum(game, 7);
		GameSettings.setRedNum(game, 8);
		GameSettings.setCondomNum(game, 9);
		// Play again finishes this activity and starts another, whose scene reads the saved counts
		// 7, 8 and 9.
		game.findViewById(R.id.play_again).performClick();
		idle();
		Intent again = shadowOf(game).getNextStartedActivity();
		assertTrue(game.isFinishing());
		GameActivity next = Robolectric.buildActivity(GameActivity.class, again).setup().get();
		assertEquals(7L, (long) next.gameView.getBlueNum());
		assertEquals(8L, (long) next.gameView.getRedNum());
		assertEquals(9L, (long) next.gameView.getCondomNum());
	}

	@Test
	public void menuButtonsReturnToTheCover() {
		// pause_menu and over_menu reach the same back-menu message, and each starts the cover.
		game.findViewById(R.id.pause_menu).performClick();
		idle();
		assertEquals(CoverActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		game.findViewById(R.id.over_menu).performClick();
		idle();
		assertEquals(CoverActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void fifthGameCanShowTheLocalRecommendation() {
		// A stored 4 becomes 5 in onCreate, the fifth game; with nextInt fixed at 0, the game over
		// offers this app's store page.
		GameSettings.setRecommend(4);
		GameActivity fifth = Robolectric.buildActivity(GameActivity.class).setup().get();
		fifth.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		fifth.gameView.endGame();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(fifth.getString(R.string.recommend_title), shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("market://details?id=com.IxraRex.game.Sperminator",
				shadowOf(fifth).getNextStartedActivity().getDataString());
	}
}
