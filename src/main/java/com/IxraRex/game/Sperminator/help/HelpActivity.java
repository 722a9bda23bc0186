/*
 * Full-screen help screen that hosts a HelpScene inside a BasicGameView and turns taps into
 * changes of the scene's two picture indices. onCreate builds the view, creates the scene with
 * this activity's handler, attaches it and starts it. Each touch is mapped into the 480x800 layout
 * the scene draws in, then checked against fixed rectangles. The back key and the bottom rectangle
 * both open CoverActivity and finish this activity; the back key does this through a HelpHandler
 * message.
 */
package com.IxraRex.game.Sperminator.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.IxraRex.game.Sperminator.CoverActivity;
import com.IxraRex.game.Sperminator.R;
import com.IxraRex.game.basic.BasicGameView;
import com.game.config.FontInitializer;

public class HelpActivity extends Activity {
	private BasicGameView gameView;
	private HelpScene helpScene;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.help);

		gameView = findViewById(R.id.help_area);
		// The handler field is assigned by its initializer when the activity object is
		// constructed, which is before onCreate, so it is already non-null here.
		helpScene = new HelpScene(this, handler);
		gameView.setScene(helpScene);
		// start resets the scene clocks and sets the GameHelp stage; without it the stage stays
		// null and the scene's update returns false.
		helpScene.start();
		FontInitializer.init(this);
	}

	Handler handler = new HelpHandler(this);

	@Override
	public void onBackPressed() {
		handler.sendEmptyMessage(R.id.msg_back);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// map the touch point onto the 480x800 layout
		Display display = getWindowManager().getDefaultDisplay();
		// Example: on a 720x1280 display, a tap at (360, 640) maps to (240, 400) in layout units.
		float x = event.getX() / (float)display.getWidth() * 480.0F;
		float y = event.getY() / (float)display.getHeight() * 800.0F;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Left arrow of the sperm row steps back through the five sperm images, wrapping from
			// 0 to 4.
			if(x >= 92&&x <= 172&&y>=230&&y<=306){
				if(helpScene.spermIndex ==0 )
				{
					helpScene.spermIndex =4 ;
				}
				else
				{
					helpScene.spermIndex -- ;
				}
			}
			else if(x >= 312&&x <= 394&&y>=230&&y<=306){
				if(helpScene.spermIndex ==4 )
				{
					helpScene.spermIndex = 0 ;
				}
				else
				{
					helpScene.spermIndex ++;
				}
			}
			else if(x >=95 &&x <=177 &&y>=466 
					&&y<=544){
				if(helpScene.propIndex ==0 )
				{
					helpScene.propIndex = 2;
				}
				else
				{
					helpScene.propIndex --;
				}
			}
			else if(x >= 308&&x <=390 &&y>=466 &&y<=544){
				if(helpScene.propIndex ==2 )
				{
					helpScene.propIndex = 0 ;
				}
				else
				{
					helpScene.propIndex ++;
				}
			}
			else if(x >=129 &&x<= 368 &&y>=680 &&y<=780 ){
				Intent returnIntent = new Intent(this,CoverActivity.class );
				startActivity(returnIntent);
				finish();
			}
			break;
		default:
			break;
		}
		// Returning true for every action consumes all touch events.
		return true;
	}

}
