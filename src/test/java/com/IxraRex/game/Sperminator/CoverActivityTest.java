/*
 * Launches whichever activity the package's launcher intent names and checks that it is the cover.
 * It then checks that Start and Help each open their screen and leave the cover finishing.
 */
package com.IxraRex.game.Sperminator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.IxraRex.game.Sperminator.help.HelpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {
	private Activity cover;

	@Before
	public void launch() throws Exception {
		// the promo fetch that the cover starts finds nothing here
		AppConfig.promoUrl = "http://localhost:9/";
		Context context = RuntimeEnvironment.getApplication();
		// Resolving the launcher intent tests the manifest's entry point instead of assuming
		// CoverActivity.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by name and built with the launcher intent, as the system would
		// start it.
		cover = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
				.setup().get();
	}

	@Test
	public void launcherIsCoverAndStartOpensGame() {
		assertTrue(cover instanceof CoverActivity);
		cover.findViewById(R.id.start).performClick();
		assertEquals(GameActivity.class.getName(),
				shadowOf(cover).getNextStartedActivity().getComponent().getClassName());
		// The finish() in onClick leaves the cover finishing, so it drops off the back stack.
		assertTrue(cover.isFinishing());
	}

	@Test
	public void helpButtonOpensHelp() {
		cover.findViewById(R.id.help).performClick();
		assertEquals(HelpActivity.class.getName(),
				shadowOf(cover).getNextStartedActivity().getComponent().getClassName());
		assertTrue(cover.isFinishing());
	}
}
