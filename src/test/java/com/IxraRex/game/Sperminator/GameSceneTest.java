/*
 * Drives the sprites and props one update at a time, on a scene built by a real GameActivity, with
 * taps set by setTouchPosition in the 480x800 layout. The tests cover the kill scores and prop
 * rewards, the round timer's drawing, the three props with and without stock, the egg ending the
 * game, the sound events and the music. Sound is switched back on after each test.
 */
package com.IxraRex.game.Sperminator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.game.engine.settings.AudioSettings;
import com.game.engine.sound.SoundEvents;
import com.game.engine.sound.SoundPlayer;
import com.game.sprite.AnimatedSperm;
import com.game.sprite.RedSperm;
import com.game.sprite.Sperm;
import com.game.sprite.SpermSprite;
import com.game.sprite.WhiteSperm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

// The scene as GameActivity joins it, its sprites updated as the scene updates them.
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	private GameActivity activity;
	private SpermGameView game;
	private Resources res;

	@Before
	public void startGame() {
		DeviceSurface.knowMedia();
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		game = activity.gameView;
		res = activity.getResources();
	}

	@After
	public void soundOn() {
		// AudioSettings.soundOn is static, so a test that turns it off would otherwise silence
		// every test after it.
		AudioSettings.soundOn = true;
	}

	private ShadowSoundPool sounds() {
		// Reaches the SoundPool through the scene's SoundPlayer, so its shadow can report which
		// raw sounds played.
		SoundPlayer player = ReflectionHelpers.getField(game, "soundPlayer");
		return shadowOf((SoundPool) ReflectionHelpers.getField(player, "soundPool"));
	}

	@Test
	public void tapOnPlainSpermFadesItScores100AndStartsTheRoundTimer() {
		Sperm sperm = new Sperm(200, 100, res, game);
		// The touch at (220, 150) falls on the sperm placed at (200, 100); up to 10 updates let it
		// fade out.
		game.setTouchPosition(220, 150);
		for (int i = 0; i < 10 && sperm.state != Sperm.SpermState.invisable; i++)
			sperm.update();
		assertEquals(Sperm.SpermState.invisable, sperm.state);
		assertEquals(100, game.score);
		// Here isEnded turning true marks the round timer as started.
		assertTrue(game.isEnded());
		assertTrue(sounds().wasResourcePlayed(R.raw.sperm_eliminate));
	}

	@Test
	public void roundTimerDrawsItsCountdownOverItsBackground() {
		game.setEnded(true);
		game.roundTimer.update();
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		game.roundTimer.draw(canvas);
		String drawn = shadowOf(canvas).getDescription();
		// The background has to be drawn before the countdown digit, so it appears earlier in the
		// canvas description.
		assertTrue(drawn, drawn.indexOf("biground01") >= 0
				&& drawn.indexOf("biground01") < drawn.indexOf("roundtime14"));
	}

	@Test
	public void redWhiteAndBlueKillsScore200AndFlyAPropIntoTheirSlot() {
		RedSperm red = new RedSperm(200, 100, res, game);
		game.setTouchPosition(220, 150);
		for (int i = 0; i < 10 && red.state != RedSperm.RedSpermState.invisable; i++)
			red.update();
		long redCount = game.getRedNum();
		flyProp();
		assertEquals(redCount + 1, (long) game.getRedNum());

		WhiteSperm white = new WhiteSperm(200, 100, res, game);
		game.setTouchPosition(220, 150);
		for (int i = 0; i < 10 && white.state != WhiteSperm.WhiteSpermState.invisable; i++)
			white.update();
		long condomCount = game.getCondomNum();
		flyProp();
		assertEquals(condomCount + 1, (long) game.getCondomNum());

		SpermSprite blue = new SpermSprite(200, 100, res, game);
		game.setTouchPosition(220, 150);
		for (int i = 0; i < 10 && blue.state != SpermSprite.SpermState.invisable; i++)
			blue.update();
		long blueCount = game.getBlueNum();
		flyProp();
		assertEquals(blueCount + 1, (long) game.getBlueNum());

		// Three kills at 200 each give 600.
		assertEquals(600, game.score);
	}

	private void flyProp() {
		// A kill that earns a prop sets touchPending, and the flying item clears it on reaching
		// its slot; up to 100 updates allow for the flight.
		assertTrue(game.touchPending);
		for (int i = 0; i < 100 && game.touchPending; i++)
			game.flyingItem.update();
		assertFalse(game.touchPending);
	}

	@Test
	public void multiColouredSpermTakesFiveTapsAndScores400() {
		AnimatedSperm sperm = new AnimatedSperm(200, 100, res, game);
		// The first four taps, six updates each, leave it moving; the fifth, given seven updates,
		// makes it vanish and scores 400 at once.
		for (int tap = 1; tap <= 4; tap++) {
			game.setTouchPosition(sperm.x + 20, sperm.y + 45);
			for (int i = 0; i < 6; i++)
				sperm.update();
			assertEquals(AnimatedSperm.EggSpermState.moving, sperm.state);
		}
		game.setTouchPosition(sperm.x + 20, sperm.y + 45);
		for (int i = 0; i < 7; i++)
			sperm.update();
		assertEquals(AnimatedSperm.EggSpermState.invisable, sperm.state);
		assertEquals(400, game.score);
	}

	@Test
	public void blueCapsuleBurnsSpermThatReachTheFlameBand() {
		game.setBlueNum(2L);
		// (30, 370) is where the blue capsule is tapped; one update spends one of the two and
		// starts the fade.
		game.setTouchPosition(30, 370);
		game.blueCapsule.update();
		assertEquals(1L, (long) game.getBlueNum());
		assertTrue(game.isFading());

		// Within six updates this sperm is burned, scoring 100 as a tap would.
		Sperm sperm = new Sperm(200, 250, res, game);
		for (int i = 0; i < 6; i++)
			sperm.update();
		assertEquals(Sperm.SpermState.invisable, sperm.state);
		assertEquals(100, game.score);
	}

	@Test
	public void redCapsuleRemovesASpermEnteringTheEgg() {
		game.setRedNum(2L);
		Sperm sperm = new Sperm(200, 600, res, game);
		// The red capsule sets removeEntering, so the next update of an entering sperm removes it.
		sperm.entering = true;
		game.setTouchPosition(30, 520);
		game.redCapsule.update();
		sperm.update();
		assertEquals(1L, (long) game.getRedNum());
		assertEquals(Sperm.SpermState.invisable, sperm.state);
	}

	@Test
	public void condomHoldsFallingSpermInItsLanesFor96Ticks() throws Exception {
		game.setCondomNum(1L);
		game.setTouchPosition(420, 540);
		game.condomItem.update();
		assertEquals(0L, (long) game.getCondomNum());

		Sperm centre = new Sperm(180, 400, res, game);
		Sperm side = new Sperm(100, 300, res, game);
		// Through ticks 1 to 95 neither the sperm in the centre lane nor the one beside it moves;
		// tick 96 turns the condom off, and the centre one falls again.
		for (int tick = 1; tick < 96; tick++) {
			game.update();
			centre.update();
			side.update();
		}
		assertEquals(400, centre.y, 0);
		assertEquals(300, side.y, 0);
		assertTrue(game.isCondomOn());
		game.update();
		assertFalse(game.isCondomOn());
		centre.update();
		assertTrue(centre.y > 400);
	}

	@Test
	public void capsulesAtCountZeroDoNothing() {
		// With every count at 0, tapping each prop's spot changes no state, and no count goes
		// below zero.
		game.setBlueNum(0L);
		game.setRedNum(0L);
		game.setCondomNum(0L);
		game.setTouchPosition(30, 370);
		game.blueCapsule.update();
		game.setTouchPosition(30, 520);
		game.redCapsule.update();
		game.setTouchPosition(420, 540);
		game.condomItem.update();
		assertFalse(game.isFading());
		assertFalse(game.removeEntering);
		assertFalse(game.isCondomOn());
		assertEquals(0L, game.getBlueNum() + game.getRedNum() + game.getCondomNum());
	}

	@Test
	public void spermEnteringTheEggEndsTheGame() {
		// At y 710 with entering set, one update ends the game: the game-over message is queued
		// and the fertilized sound plays.
		Sperm sperm = new Sperm(200, 710, res, game);
		sperm.entering = true;
		sperm.update();
		assertTrue(activity.handler.hasMessages(R.id.msg_game_over));
		assertTrue(sounds().wasResourcePlayed(R.raw.fertilized));
	}

	@Test
	public void eachEventPlaysItsSoundOnlyWhileSoundIsOn() {
		// Raw ids in EventType order, matching SoundPlayer's table.
		int[] raw = { R.raw.sperm_eliminate, R.raw.menu_click, R.raw.fertilized, R.raw.into_egg,
				R.raw.use_prop, R.raw.condom, R.raw.gain_prop };
		AudioSettings.soundOn = false;
		for (SoundEvents.EventType type : SoundEvents.EventType.values())
			game.playSound(type);
		for (int id : raw)
			assertFalse(sounds().wasResourcePlayed(id));
		AudioSettings.soundOn = true;
		for (SoundEvents.EventType type : SoundEvents.EventType.values()) {
			game.playSound(type);
			assertTrue(type.name(), sounds().wasResourcePlayed(raw[type.ordinal()]));
			// Cleared each round so only the event just played is checked.
			sounds().clearPlayed();
		}
	}

	@Test
	public void musicLoopsPausesAndPlaysAgainAfterAStop() {
		List<MediaPlayer> players = new ArrayList<>();
		// Records each MediaPlayer as it is created, so a new one made after a stop shows up as a
		// second entry.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Stops the music that onCreate started, so the next start creates players.get(0).
		game.stopSoundPlayer();
		game.startSoundPlayer();
		MediaPlayer music = players.get(0);
		assertTrue(music.isPlaying() && music.isLooping());
		game.pauseSoundPlayer();
		assertFalse(music.isPlaying());
		game.startSoundPlayer();
		assertTrue(music.isPlaying());
		game.stopSoundPlayer();
		// After a stop, start builds a fresh player, the list's second.
		game.startSoundPlayer();
		assertTrue(players.get(1).isPlaying());
	}
}
