package com.game.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.IxraRex.game.Sperminator.R;
import com.IxraRex.game.Sperminator.SpermGameView;
import com.game.engine.sound.SoundEvents;

/**
 * <b>CapsuleItem.java</b>: The capsule button. Touching it spends one prop
 * while the player still has any left.
 */
public final class CapsuleItem {

	public Bitmap cap; // Bitmap image of the capsule

	private float xPos; // xPos/yPos are updated to the last touch X and touch Y.
	private float yPos; 
	private Long propCount; // current number of props the player holds
	private SpermGameView game;
	
	// CTOR
	public CapsuleItem(Resources resources, SpermGameView spermGame) {
		cap = BitmapFactory.decodeResource(resources,
				R.drawable.redcapsule);
		game = spermGame;

		xPos = -100f;
		yPos = -100f;
	} // CTOR

	// Spends a prop when the capsule is touched.
	public final void update() {

		// Props and touch are read fresh each update, so the count written back always starts from
		// the game's current value.
		propCount = game.getRedNum();
		xPos = game.getTouchX();
		yPos = game.getTouchY();

		// The hit box is the capsule bitmap placed at 14, 504, with its edges inclusive.
		if ((xPos >= 14 && xPos <= 14 + cap.getWidth())
				&& (yPos >= 504 && yPos <= 504 + cap.getHeight())) {

			// a prop is only spent while the count is above 0
			if (propCount != 0) {

				// A prop is spent only on a touch inside the box; with a count of 0 the touch is
				// still consumed, but silently.
				propCount -= 1;
				game.removeEnteringSperm();
				game.setRedNum(propCount);
				game.playSound(
						SoundEvents.EventType.Use_prop);
			} // when zero

			// consumes the touch so the capsule is not triggered again
			game.setTouchPosition(-200f, -200f);
			
		} // when the collision box is touched by user
	} // update
} // CapsuleItem
