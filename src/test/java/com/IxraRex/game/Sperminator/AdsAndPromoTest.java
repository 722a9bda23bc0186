/*
 * Checks the remote promo path against a local HTTP server that serves a temporary folder. A
 * fetched line fills AppConfig's ad fields and image, and a game over then shows them in a dialog
 * whose button views the link. A promo for this app's own package, a line with too few fields, or
 * an unreachable server each leaves the promo disabled. The game-over panel's score area must hold
 * one banner carrying the requested keywords.
 */
package com.IxraRex.game.Sperminator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.game.config.GameSettings;
import com.google.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPromoTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	private File folder;
	private HttpServer server;

	// a plain local server of the folder's files, as the promo server
	@Before
	public void serveFolder() throws IOException {
		folder = temp.newFolder();
		new File(folder, "Recommendation").mkdir();
		Files.copy(Paths.get("src/main/res/drawable-nodpi/fly_blue.png"), new File(folder, "promo.png").toPath());
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			// Missing files answer 404 with no body; a length of -1 tells the server there is
			// none, whereas 0 would mean chunked.
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Points AppConfig's promo lookups at this server's Recommendation folder.
		AppConfig.promoUrl = base() + "Recommendation/";
		// Gives the music a media info so the game's MediaPlayer can be created under Robolectric.
		DeviceSurface.knowMedia();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private String base() {
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	private void promo(String text) throws IOException {
		// The same line goes into 0.txt through 20.txt, so any of those indices finds it.
		for (int i = 0; i < 21; i++)
			Files.write(new File(folder, "Recommendation/" + i + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	// a game over that picks the remote recommendation, if there is one
	private GameActivity gameOver() {
		// Reads the count through the application before setting it to 2, which onCreate then
		// raises to 3.
		GameSettings.getRecommend(RuntimeEnvironment.getApplication());
		GameSettings.setRecommend(2);
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		game.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		game.gameView.endGame();
		// Runs the main looper two seconds ahead, so delayed game-over messages and the dialog
		// they open are handled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return game;
	}

	@Test
	public void gameOverPanelHoldsTheBannerWithTheRequestsKeywords() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		ViewGroup score = game.findViewById(R.id.score);
		assertSame(game.gameOverLayout, score.getParent());
		assertEquals(1, score.getChildCount());
		assertTrue(((AdView) score.getChildAt(0)).getText().toString().contains("Android game sperm"));
	}

	@Test
	public void fetchedPromoFillsTheConfigAndShowsAtGameOver() throws Exception {
		// Fields are joined by '+': title, package, image URL, link, text and revision, in the
		// order the asserts below read them.
		promo("Other game+com.other.game+" + base() + "promo.png+market://details?id=com.other.game+Try it+7\n");
		AppConfig config;
		// Repeats, re-enabling ads each time, until a fetch leaves its loader thread started, so
		// the join below waits on a real load.
		do {
			AppConfig.adEnabled = true;
			config = new AppConfig();
			config.fetchConfig();
		} while (config.loader.getState() == Thread.State.NEW);
		config.loader.join();
		assertTrue(AppConfig.adEnabled);
		assertEquals("Other game", AppConfig.adTitle);
		assertEquals("com.other.game", AppConfig.adPackage);
		assertEquals(base() + "promo.png", AppConfig.adImageUrl);
		assertEquals("market://details?id=com.other.game", AppConfig.adLink);
		assertEquals("Try it", AppConfig.adText);
		assertEquals("7", AppConfig.adRevision);
		assertNotNull(AppConfig.adImage);

		GameActivity game = gameOver();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Other game", shadowOf(dialog).getTitle());
		assertEquals("Try it", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.other.game", shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void ownPackageTooFewFieldsOrNoServerLeaveThePromoOff() throws Exception {
		// The first names this game's own package and the second has only three fields; each must
		// leave ads off.
		String[] texts = { "Mine+com.IxraRex.game.Sperminator+" + base() + "promo.png+link+text+1",
				"Title+com.other.game+" + base() + "promo.png" };
		for (String text : texts) {
			promo(text);
			AppConfig.adEnabled = true;
			// Runs the loader on the test thread, so its result is in place right after.
			new ConfigLoader(new AppConfig()).run();
			assertFalse(text, AppConfig.adEnabled);
		}
		// With the server gone the fetch fails, which also turns ads off, and a later game over
		// opens no dialog.
		server.stop(0);
		AppConfig.adEnabled = true;
		new ConfigLoader(new AppConfig()).run();
		assertFalse(AppConfig.adEnabled);

		gameOver();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
