/*
 * Hosts one round: builds the scene around the shared handler, attaches it to the layout's game
 * area, starts it and its music, and shows the ad. Each launch raises the stored recommendation
 * count. Touches are scaled to the 480x800 layout and passed to the scene, while the panel buttons
 * mostly post messages to the same handler. The recommendation methods open a dialog whose button
 * views a link.
 */
package com.IxraRex.game.Sperminator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.IxraRex.game.basic.BasicGameView;
import com.game.config.FontInitializer;
import com.game.config.GameSettings;

import java.util.Random;

// 游戏 界面
public class GameActivity extends Activity implements View.OnClickListener {
	SpermGameView gameView;
	View pauseLayout;
	View gameOverLayout;
	int recommendCount;
	Context appContext;
	/**
	 * The tests swap this for one whose nextInt always returns 0, so the game-over choice is
	 * fixed.
	 */
	Random random = new Random();

	/**
	 * Built with the field, before onCreate, so the scene made there can be given it; onPause and
	 * onClick post to it too.
	 */
	Handler handler = new GameHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.game);

		appContext = getApplicationContext();
		// 每 玩 一局, 推荐 次数 加一
		GameSettings.setRecommend(GameSettings.getRecommend(appContext) + 1);

		pauseLayout = findViewById(R.id.pause_panel);
		gameOverLayout = findViewById(R.id.game_over_panel);
		findViewById(R.id.resume).setOnClickListener(this);
		findViewById(R.id.pause_menu).setOnClickListener(this);
		findViewById(R.id.play_again).setOnClickListener(this);
		findViewById(R.id.over_menu).setOnClickListener(this);

		BasicGameView gameArea = findViewById(R.id.game_area);
		gameView = new SpermGameView(this, handler);
		gameArea.setScene(gameView);
		gameView.start();
		gameView.startSoundPlayer();

		new AdHelper().showAd(this);
		FontInitializer.init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Home, Back or a call pause the game and its music as the pause button does
		if (gameView.alive) {
			// Sent only while the scene is alive, so leaving a game that has already ended posts
			// no pause.
			handler.sendEmptyMessage(R.id.msg_game_pause);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.resume:
			pauseLayout.setVisibility(View.GONE);
			// The music is started again here because pausing also stopped it.
			gameView.resume();
			gameView.startSoundPlayer();
			break;
		case R.id.play_again:
			handler.sendEmptyMessage(R.id.msg_play_again);
			break;
		// Both pause_menu and over_menu land here and go back to the cover.
		default:
			handler.sendEmptyMessage(R.id.msg_back_menu);
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// map the touch point onto the 480x800 layout
		Display display = getWindowManager().getDefaultDisplay();
		// Example: on a 1080x1920 display a touch at (540, 960) becomes (240, 400).
		float x = event.getX() / (float) display.getWidth() * 480.0F;
		float y = event.getY() / (float) display.getHeight() * 800.0F;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			gameView.setTouchPosition(x, y);
			gameView.onMenuTap(x, y);
		}
		// Every action is consumed, but only ACTION_DOWN moves the touch point and checks the
		// on-screen menu.
		return true;
	}

	// 推荐 本游戏
	final void showLocalRecommendation() {
		// The local link opens this app's own store page, with no icon.
		showRecommendation(getString(R.string.recommend_title), getString(R.string.recommend_text),
				null, "market://details?id=" + getPackageName());
	}

	// 远程 推荐
	final void showRemoteRecommendation() {
		showRecommendation(AppConfig.adTitle, AppConfig.adText, AppConfig.adImage, AppConfig.adLink);
	}

	private void showRecommendation(String title, String text, Drawable image, final String link) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(text).setIcon(image)
				.setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
					}
				}).show();
	}
}
