/*
 * Shows the title screen full-screen with the display kept on, starts the remote promo fetch and
 * the font setup, and sends the player to the game or to the help screen. Each button starts its
 * activity and then finishes the cover, so Back from either screen does not return here.
 */
package com.IxraRex.game.Sperminator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.IxraRex.game.Sperminator.help.HelpActivity;
import com.game.config.FontInitializer;

// 封面 界面
public class CoverActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; Android rejects it once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.cover);

		findViewById(R.id.start).setOnClickListener(this);
		findViewById(R.id.help).setOnClickListener(this);

		// 获取 远程广告 信息
		new AppConfig().fetchConfig();
		FontInitializer.init(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start:
			startActivity(new Intent(this, GameActivity.class));
			finish();
			break;
		case R.id.help:
			startActivity(new Intent(this, HelpActivity.class));
			finish();
			break;
		}
	}
}
