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

public final class Sperm {

	private static final int[] frameIds = { R.drawable.sperm02,
			R.drawable.sperm01, R.drawable.sperm04, R.drawable.sperm03 };
	private static Bitmap[] frames = new Bitmap[frameIds.length];

	private Bitmap currentFrame;
	private float touchX = -100f;
	private float touchY = -100f;
	private int alpha = 250;
	private float rotation = 0f;
	private int rotatedDraws = 0;
	private float frameIndex = 0;

	public float x;
	public float y;
	private float speed;

	public boolean orbiting = false;
	private boolean fading = false;
	public boolean entering = false;
	private boolean movingRight = false;
	private boolean movingLeft = false;

	public enum SpermState {
		moving, invisable
	}

	public SpermState state;
	private Random random = new Random();
	private Paint paint = new Paint();
	private Matrix matrix = new Matrix();
	private Bitmap baseBitmap;

	public float width, height;

	private SpermGameView game;
	private Resources resources;
	private float baseSpeed;

	// Ctor
	public Sperm(float xPos, float yPos, Resources resources,
			SpermGameView spermGame) {

		game = spermGame;
		this.resources = resources;
		x = xPos;
		y = yPos;
		// Base speed is 4..6 px per update, slower than the other two kinds; the progress boost
		// adds 0..10, e.g. base 5 at progress 30 gives 8.
		speed = random.nextInt(3) + 4;
		// baseSpeed keeps the unboosted value for the slow lane zones while the condom holds.
		baseSpeed = speed;

		if (game.progress <= 100f && game.progress >= 0f) {
			speed = speed + game.progress / 10f;
		}

		else {
			speed = speed + 10f;
		}// else
		state = SpermState.moving;

		baseBitmap = BitmapFactory.decodeResource(
				this.resources, R.drawable.sperm01);
		width = baseBitmap.getWidth();
		height = baseBitmap.getHeight();
	} // ctor

	public final void update() {

		// computes the distance between the egg's centre (242, 906) and the
		// sperm's lowest point. Within 232 the sperm begins to orbit the egg.
		float dx = x + width / 2 - 242;
		// Unlike RedSperm and WhiteSperm, this uses the full bitmap height, with no 10 px trim.
		float dy = y + height - 906;

		if (Math.sqrt(dx * dx + dy * dy) <= 232) {

			// orbiting is never cleared once set.
			orbiting = true;
		} // oribt intervene

		// moves the sperm into the egg, 3 pixels down per update
		if (entering) {

			if (movingLeft) {
				x--;
			} else if (movingRight) {
				x++;
			} // direction

			y = y + 3;

			// rotate/update position
			matrix.reset();
			// The pivot stays at the centre, as in the tilt phase, so the angle carries over
			// unchanged.
			matrix.postRotate(rotation, width / 2, height / 2);
			matrix.postTranslate(x, y);
		} // moving the sperm into the egg

		// ends the game once the entering sperm hits the floor
		if (entering && Collision.hitsFloor(x, y, width / 2, height)) {

			game.endGame();
			// Clearing entering stops endGame from being called again on later updates.
			entering = false;
		}

		// starts fading when fading mode is on and the sperm reaches the target
		if (game.isFading()
				&& Collision.hitsTarget(x, y, width / 2, height)) {
			fading = true;
		} // when starting to be destroyed

		// slowly fades out the sperm bitmap
		if (fading && !entering) {

			// From 250 in steps of 40, alpha reaches exactly 10 on the sixth fading update (210,
			// 170, 130, 90, 50, 10); another start or step could skip the check below.
			alpha = alpha - 40;
			paint.setAlpha(alpha);

			// stops when alpha reaches 10
			if (alpha == 10) {
				state = SpermState.invisable;
				// setEnded(true) is what starts RoundTimer's countdown.
				game.setEnded(true);

				game.roundTimer.reset();

				// sperm will only be worth 1 point
				game.addScore(1);
			}

			// moves up a little bit while fading
			y = y - 1;
			matrix.reset();
			matrix.postRotate(rotation, width / 2, height / 2);
			matrix.postTranslate(x, y);

		} // delete
		// activates when the sperm has fallen within the target path
		else if (orbiting) {

			// tilts the sprite for its first 25 draws on the egg
			if (rotatedDraws < 25) {

				// on the left side, tilts down to -30 degrees
				if (x <= 145
						&& rotation > -30) {

					// rotates & updates the matrix's position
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
				} // idle

			}
			// makes the sperm enter the target
			else if (game.isCanMove()) {

				// Only the first orbiting sperm to pass isCanMove starts entering here;
				// disableMove is called at once, and canMove is set back to true by the redraw
				// handling below.
				entering = true;
				game.disableMove();

				game.playSound(
						SoundEvents.EventType.Into_egg);

				// picks the direction from the side the sperm is on
				if (x >= 287) {

					movingLeft = true;
				} // enters from the right
				else if (x <= 145) {

					movingRight = true;
				} // enters from the left

			} // makes the sperm go into the target
		} // when the sperm orbits the target
		else {

			// A sperm counts as centre lane when its width, trimmed by 20 on the left and 16 on
			// the right, lies within 166..326, with inclusive bounds.
			if (game.isCondomOn()) {
				// may slow down the sperm depending on where it is in the
				// lanes.
				if ((x + 20 >= 166
						&& x + width - 16 <= 326
						&& Collision.inCenterLane(x, y, width / 2, height)
						&& y > 310)
						||

						((x + 20 < 166 || x + width - 16 > 326)
								&& Collision.inSideLane(x, y, width / 2, height)
								&& y > 220)) {
					// stays in place while inside the centre or side lane
				}

				// falls at base speed in this part of the centre lane

				else if (x + 20 >= 166
						&& x + width - 16 <= 326
						&& Collision.inCenterLane(x, y, width / 2, height) &&
						y > 370
						&& y < 466) {

					y = y + baseSpeed;
				}
				// falls at base speed in this part of the side lanes
				else if (((x + 20 < 166 || x
						+ width - 16 > 326)
						&& Collision
								.inSideLane(x, y, width / 2, height) &&
								y > 295 && y < 395)) {

					y = y + baseSpeed;
				}
				else {

					y = y + speed;
				}
			} // while the condom holds
			else {
				y = y + speed;
			} // else
		} // default descent

		// updates the current bitmap to
		// sperm01/sperm02/sperm03/sperm04 depending on the frameIndex
		currentFrame = BitmapCache.loadBitmap(resources,
				frames, frameIds, (int) frameIndex, true);

		// a touch on a sperm that is not orbiting starts its fading
		touchX = game.getTouchX();
		touchY = game.getTouchY();
		if ((touchX >= x && touchX <= x + width)
				&& (touchY >= y && touchY <= y + height)) {

			if (!(orbiting)) {
				fading = true;
				// Moving the touch to -200, far off-screen, means sperm updated later in the same
				// pass cannot take this touch.
				game.setTouchPosition(-200f, -200f);
			}
		} // when touched

		// When outside of play area.
		if (y > 800) {
			state = SpermState.invisable;
		}

		if (game.removeEntering && entering) {
			state = SpermState.invisable;
			game.canMove = true;
			game.stopSoundPlayer();
		}

		// advances the frame index by 0.5 and wraps it at 4
		frameIndex = frameIndex + 0.5f;
		// Steps of 0.5 are exact in float, so the index reaches exactly 4 and each frame shows for
		// two updates.
		if (frameIndex == 4) {

			frameIndex = 0;
		}
	} // sperm update

	public final void draw(Canvas canvas) {

		// while orbiting, the sperm is drawn through the rotation matrix
		if (orbiting) {
			canvas.drawBitmap(currentFrame, matrix, paint);
			// This is counted per draw, so the 25-draw tilt phase follows draw calls, not updates.
			rotatedDraws++;
		} // orbiting
		else {
			canvas.drawBitmap(currentFrame, x, y, paint);
		} // when it's not orbiting
	} // sperm draw
} // Sperm
