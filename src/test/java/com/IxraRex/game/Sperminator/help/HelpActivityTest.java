/*
 * Checks HelpActivity's touch and back-key handling and the app's default typeface under
 * Robolectric. Each test gets a fresh activity, with its private helpScene read by reflection.
 * Taps use fixed screen coordinates, so they must follow any move of the help screen's arrows or
 * button.
 */
package com.IxraRex.game.Sperminator.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.IxraRex.game.Sperminator.CoverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
	private HelpActivity help;
	private HelpScene scene;

	@Before
	public void openHelp() {
		help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		scene = ReflectionHelpers.getField(help, "helpScene");
	}

	/**
	 * Only an ACTION_DOWN is sent, straight to the activity's onTouchEvent, so these tests pass
	 * only if the help screen acts on the press alone.
	 */
	private void tap(float x, float y) {
		help.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void arrowsStepThroughSpermAndPropsWrappingBothWays() {
		// Left from 0 wraps to 4 and right from 4 wraps to 0, so the help lists five sperm. The y
		// = 500 row does the same over three props, wrapping 0 to 2.
		tap(130, 260);
		assertEquals(4, scene.spermIndex);
		tap(350, 260);
		assertEquals(0, scene.spermIndex);
		tap(350, 260);
		assertEquals(1, scene.spermIndex);

		tap(130, 500);
		assertEquals(2, scene.propIndex);
		tap(350, 500);
		assertEquals(0, scene.propIndex);
		tap(350, 500);
		assertEquals(1, scene.propIndex);
	}

	@Test
	public void bottomButtonReturnsToTheCover() {
		tap(250, 720);
		assertEquals(CoverActivity.class.getName(),
				shadowOf(help).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backKeyOpensTheCoverAndFinishes() {
		help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// idle() runs whatever the back handling posted to the main looper before the started
		// intent and finishing state are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(CoverActivity.class.getName(),
				shadowOf(help).getNextStartedActivity().getComponent().getClassName());
		assertTrue(help.isFinishing());
	}

	@Test
	public void defaultTypefaceIsTheArcenaAsset() {
		ShadowTypeface font = Shadow.extract(ReflectionHelpers.callStaticMethod(Typeface.class, "getDefault"));
		assertEquals("fonts/ARCENA.ttf", font.getFontDescription().getFamilyName());
	}
}
