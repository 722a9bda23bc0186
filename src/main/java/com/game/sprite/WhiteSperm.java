package com.game.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.IxraRex.game.Sperminator.R;
import com.IxraRex.game.Sperminator.SpermGameView;
import com.IxraRex.game.basic.BitmapCache;
import com.game.collision.Collision;
import com.game.engine.sound.SoundEvents;

import java.util.Random;

public final class WhiteSperm {

	// array of sperm_w02, sperm_w01, sperm_w04 and sperm_w03 drawable
	// IDs.
	private static final int[] frameIds = { R.drawable.sperm_w02,
			R.drawable.sperm_w01, R.drawable.sperm_w04,
			R.drawable.sperm_w03 };
	private static Bitmap[] frames = new Bitmap[frameIds.length];
	private float frameIndex = 0;

	/*
	 * currentFrame is the 1 image frame of sperm animation. This is the bitmap
	 * image of WhiteSperm sprite that will be displayed.
	 */
	private Bitmap currentFrame;

	/*
	 * baseBitmap stores the Bitmap of the base image sperm_w01 from which the
	 * width and height will be fetched.
	 */
	private Bitmap baseBitmap;

	/*
	 * touchX and touchY keep track of the x and y coordinates of the point
	 * where the user touches the screen. These are updated from the Game class
	 */
	private float touchX = -100f;
	private float touchY = -100f;

	private int alpha = 250; // alpha adjusts the transparency of the bitmap. 0
								// is completely transparent.

	/*
	 * rotation stores the tilt angle in degrees of the whiteSperm bitmap.
	 * While orbiting near either side of the egg, the angle changes by 1 per
	 * update up to 30 degrees.
	 */
	private float rotation = 0f;

	/*
	 * rotatedDraws counts the draws made while orbiting the egg.
	 */
	private int rotatedDraws = 0;

	public float x; // x-coordinate of where to draw this WhiteSperm bitmap
	public float y; // y-coordinate of where to draw this WhiteSperm bitmap
	private float speed; // specifies the rate at which the sprite is falling in
							// pixels/update

	public boolean orbiting = false; // set to true when the edge of the object
										// enters the hit zone of the egg
	private boolean fading = false; // set when the transparency of the object
									// is adjusted
	public boolean entering = false; // set when the object orbits appropriately
										// and enters the egg
	private boolean movingRight = false; // set when the object enters from
										// the left side
	private boolean movingLeft = false; // set when the object enters from
											// the right side

	public enum WhiteSpermState {
		moving, // still falling down to the egg
		invisable
		// has entered the egg or has disappeared from the screen
	}

	public WhiteSpermState state;
	private Random random = new Random();
	private Paint paint = new Paint();
	private Matrix matrix = new Matrix();

	public float width, height; // width and height of the WhiteSperm sprite
								// retrieved from the base bitmap
	private Resources resources;
	private SpermGameView game;
	private float baseSpeed;

	// Ctor
	public WhiteSperm(float xPos, float yPos, Resources resources,
			SpermGameView spermGame) {

		game = spermGame;
		this.resources = resources;
		x = xPos;
		y = yPos;

		// Base speed is 5..9 px per update and the progress boost adds 0..10, e.g. base 6 at
		// progress 50 gives 11; outside 0..100 it adds a flat 10.
		speed = random.nextInt(5) + 5;
		// baseSpeed keeps the unboosted value for the slow lane zones while the condom holds.
		baseSpeed = speed;

		if (game.progress <= 100f && game.progress >= 0f) {
			speed = speed + game.progress / 10f;
		} // If the game's progress is within 0..100
		else {
			speed = speed + 10f;
		} // If the progress of the game is not within that range
		state = WhiteSpermState.moving;

		baseBitmap = BitmapFactory.decodeResource(
				this.resources, R.drawable.sperm_w01);
		width = baseBitmap.getWidth();
		height = baseBitmap.getHeight();
	} // ctor

	public final void update() {

		// checks whether the bottom of the sprite is within 232 of the egg's
		// centre (242, 906).
		float dx = x + width / 2 - 242;
		// The 10 px trim on the bottom point matches the floor and lane checks below.
		float dy = y + height - 10 - 906;

		if (Math.sqrt(dx * dx + dy * dy) <= 232) {

			// orbiting is never cleared once set, so the touch check below can no longer start
			// fading.
			orbiting = true;
		} // when the hit zone is entered

		/*
		 * moves the sprite into the egg in the chosen direction
		 */
		if (entering) {

			if (movingLeft) {
				x--;
			} else if (movingRight) {
				x++;
			} // moves one pixel sideways towards the egg's centre

			// translate the y coordinate of the sprite in downward direction by
			// 3 pixels
			y = y + 3;

			// rotate/update position depending on the now current x/y
			// coordinates of the whiteSperm sprite
			matrix.reset();
			// The pivot is the centre, as in the tilt phase, so the angle carries over without a
			// jump.
			matrix.postRotate(rotation, width / 2, height / 2);
			matrix.postTranslate(x, y);
		} // if the sprite enters the target

		// ends the game once the entering sperm hits the floor
		if (entering && Collision.hitsFloor(x, y, width / 2, height - 10)) {

			game.endGame();
			// Clearing entering stops endGame from being called again on later updates.
			entering = false;
		}

		/*
		 * starts fading when fading mode is on and the sprite reaches the
		 * target
		 */
		if (game.isFading()
				&& Collision.hitsTarget(x, y, width / 2, height)) {

			fading = true;
		}

		/*
		 * When the whiteSperm is fading and not entering the egg, its alpha
		 * drops by 40 per update and it moves up by 1.
		 */
		if (fading && !entering) {

			// From 250 in steps of 40, alpha reaches exactly 10 on the sixth fading update;
			// another start or step could skip the check below.
			alpha = alpha - 40;
			paint.setAlpha(alpha);

			// stops when alpha reaches 10
			if (alpha == 10) {
				// Hiding, ending the round and scoring happen once, on the update where alpha hits
				// 10; setEnded(true) starts RoundTimer's countdown.
				state = WhiteSpermState.invisable;

				// marks the round as ended
				game.setEnded(true);

				game.roundTimer.reset();

				// a white sperm is worth two points
				game.addScore(2);

				// reports this sperm's kind and position to the game
				game.press(3, x, y);
			} // when state changes to invisable

			// moves up a little while fading
			y = y - 1;
			matrix.reset();
			matrix.postRotate(rotation, width / 2, height / 2);
			matrix.postTranslate(x, y);

		} // when to start deleting the sperm
		else if (orbiting) {

			/*
			 * tilts the whiteSperm sprite during its first 25 draws on the egg,
			 * then lets it enter the egg if the game allows a move.
			 */
			if (rotatedDraws < 25) {

				// on the left side, tilts down to -30 degrees
				if (x <= 145
						&& rotation > -30) {

					matrix.reset();
					// The post-decrement rotates by the old angle, then steps it by one degree.
					matrix.postRotate(rotation--, width / 2, height / 2);
					matrix.postTranslate(x, y);
				}
				// on the right side, tilts up to 30 degrees
				else if (x >= 287
						&& rotation < 30) {


					matrix.reset();
					matrix.postRotate(rotation++, width / 2, height / 2);
					matrix.postTranslate(x, y);

				}
				else if (x > 145
						&& x < 287) {

					// stays upright between both sides
					rotation = 0;
					matrix.reset();
					matrix.postRotate(rotation, width / 2, height / 2);
					matrix.postTranslate(x, y);
				}

			} // rotatedDraws < 25
			else if (game.isCanMove()) {

				// Only the first orbiting sperm to pass isCanMove starts entering here;
				// disableMove is called at once, and canMove is set back to true by the redraw
				// handling below.
				entering = true;
				game.disableMove();

				game.playSound(
						SoundEvents.EventType.Into_egg);

				if (x >= 287) {

					// Between 145 and 287 neither flag is set, so the sprite enters straight down.
					movingLeft = true;
				} // when the whiteSperm sprite enters the egg from the right
				else if (x <= 145) {

					movingRight = true;
				} // when the whiteSperm sprite enters the egg from the left

			} // ENTERING state conditions
		} // orbiting
		else {

			// The centre lane test trims 25 px on the left and 21 px on the right of the width
			// against 166..326, while the side test trims 21 on the left.
			if (game.isCondomOn()) {
				// may slow down the sperm depending on where it is in the
				// lanes.
				if ((x + 25 > 166
						&& x + width - 21 < 326 &&
						Collision.inCenterLane(x, y, width / 2, height - 10)
						&& y > 305)
						||

						((x + 21 <= 166 || x + width - 21 >= 326)
								&& Collision.inSideLane(x, y, width / 2,
										height - 10) &&
								y > 195)) {
					// stays in place while inside the centre or side lane
				}

				// falls at base speed in this part of the centre lane

				else if (x + 25 > 166
						&& x + width - 21 < 326 &&
						Collision.inCenterLane(x, y, width / 2, height - 10)
						&& y > 370
						&& y < 466) {

					y = y + baseSpeed;
				}
				// falls at base speed in this part of the side lanes
				else if (((x + 21 <= 166 || x + width - 21 >= 326) &&
						Collision.inSideLane(x, y, width / 2, height - 10)
						&& y > 295
						&& y < 395)) {

					y = y + baseSpeed;
				}
				else {

					y = y + speed;
				}
			} // while the condom holds
			else {
				y = y + speed;
			} // else
		} // falling whitesperm far from the egg.

		// The frame is picked before frameIndex advances, so the first update shows frame 0.
		currentFrame = BitmapCache.loadBitmap(resources,
				frames, frameIds,
				(int) frameIndex, true);

		// a touch on a sperm that is not orbiting starts its fading
		touchX = game.getTouchX();
		touchY = game.getTouchY();
		if ((touchX >= x && touchX <= x + width)
				&& (touchY >= y && touchY <= y + height)) {

			if (!(orbiting)) {
				fading = true;
				// Moving the touch to -200, far off-screen, means sprites updated later in the
				// same pass cannot take this touch.
				game.setTouchPosition(-200f, -200f);
			}
		} // when the player has touched this bitmap

		if (y > 800) {
			state = WhiteSpermState.invisable;
		} // when y exceeds 800 on the screen

		if (game.removeEntering && entering) {
			state = WhiteSpermState.invisable;
			game.canMove = true;
			game.stopSoundPlayer();
		} // if the game needs a redraw while the whiteSperm is
			// entering the egg, its state is set invisable

		/*
		 * increments frameIndex by 0.5 each update, so each frame is shown for
		 * 2 updates. After 4 frames the index is set back to 0.
		 */
		frameIndex = frameIndex + 0.5f;
		if (frameIndex == 4) {

			frameIndex = 0;
		} // resets when it reaches 4.
	} // whitesperm update

	/*
	 * paints the whiteSperm bitmap through the rotation matrix while orbiting,
	 * otherwise at its x and y
	 */
	public final void draw(Canvas canvas) {

		if (orbiting) {
			canvas.drawBitmap(currentFrame, matrix, paint);
			// This is counted per draw, so the 25-draw tilt phase follows draw calls, not updates.
			rotatedDraws++;
		} // orbiting
		else {
			canvas.drawBitmap(currentFrame, x, y, paint);
		}
	} // whitesperm draw
} // white sperm
