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

// A red sperm falling towards the egg
public final class RedSperm {

	private static final int[] frameIds = { R.drawable.sperm_r02,
			R.drawable.sperm_r01, R.drawable.sperm_r04, R.drawable.sperm_r03 };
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

	public enum RedSpermState {
		moving, invisable
	}

	public RedSpermState state;
	private Random random = new Random();
	private Paint paint = new Paint();
	private Matrix matrix = new Matrix();
	private Bitmap baseBitmap;

	public float width, height;

	private SpermGameView game;
	private Resources resources;
	private float baseSpeed;

	// Ctor

	public RedSperm(float xPos, float yPos, Resources resources,
			SpermGameView spermGame) {

		game = spermGame;
		this.resources = resources;
		x = xPos;
		y = yPos;
		
		// Base speed is 5..9 px per update and the progress boost adds 0..10, e.g. base 7 at
		// progress 40 gives 11.
		speed = random.nextInt(5) + 5;
		// baseSpeed keeps the unboosted value for the slow lane zones while the condom holds.
		baseSpeed = speed;

		// adds a tenth of the progress while it lies within 0..100, otherwise a fixed 10.
		if (game.progress <= 100f && game.progress >= 0f) {
			speed = speed + game.progress / 10f;
		}
		else{
			speed = speed + 10f;
		}
		
		state = RedSpermState.moving;

		baseBitmap = BitmapFactory.decodeResource(
				this.resources, R.drawable.sperm_r01);
		width = baseBitmap.getWidth();
		height = baseBitmap.getHeight();
	} // sperm ctor

	public final void update() {

		// distance between the bottom of the sperm and the egg's centre (242, 906).
		// Used to determine whether a sperm should orbit the egg.
		float dx = x + width / 2 - 242;
		// The bottom point is taken 10 px above the bitmap's lower edge; the floor and lane checks
		// use the same offset.
		float dy = y + height - 10 - 906;

		if (Math.sqrt(dx * dx + dy * dy) <= 232) {

			// orbiting is never cleared once set, so this sperm stays on the egg path.
			orbiting = true;
		} // orbit intervene

		// moves into the egg
		if (entering) {

			if (movingLeft) {
				x--;
			} else if (movingRight) {
				x++;
			} // direction

			y = y + 3;

			// rotates/updates position
			matrix.reset();
			// While entering, the pivot is the bottom centre, not the centre used during the tilt.
			matrix.postRotate(rotation, width / 2, height);
			matrix.postTranslate(x, y);
		} // ends when it can reach the egg

		// ends the game once the entering sperm hits the floor
		if (entering && Collision.hitsFloor(x, y, width / 2, height - 10)) {

			game.endGame();
			// Clearing entering stops endGame from being called again on later updates.
			entering = false;
		}

		// starts fading when fading mode is on and the sperm reaches the target
		if (game.isFading()
				&& Collision.hitsTarget(x, y, width / 2, height)) {

			fading = true;
		}

		// Fades the sprite's bitmap in steps of 40 alpha until it reaches 10.
		if (fading && !entering) {

			// Starting at 250 in steps of 40, alpha goes 210, 170, 130, 90, 50, 10, so the
			// equality below holds on the sixth fading update; another start or step could skip
			// it.
			alpha = alpha - 40;
			paint.setAlpha(alpha);

			// hides the sperm once faded and reports it to the game
			if (alpha == 10) {
				// setEnded(true) is what starts RoundTimer's countdown.
				state = RedSpermState.invisable;
				game.setEnded(true);

				game.roundTimer.reset();

				// adds two points because it's a Redsperm
				game.addScore(2);
				game.press(1, x, y);
			}

			// moves up 1 while fading
			y = y - 1;
			matrix.reset();
			matrix.postRotate(rotation, width / 2, height / 2);
			matrix.postTranslate(x, y);

		} // for when invisable

		// activates when this sperm falls within the egg
		else if (orbiting) {

			// tilts the sprite for its first 25 draws on the egg
			if (rotatedDraws < 25) {

				// on the left side, tilts down to -30 degrees
				if (x <= 145
						&& rotation > -30) {

					// update rotation matrix's position
					matrix.reset();
					// The post-decrement rotates by the old angle, then steps it by one degree.
					matrix.postRotate(rotation--, width / 2, height / 2);
					matrix.postTranslate(x, y);
					
				}
				// on the right side, tilts up to 30 degrees
				else if (x >= 287
						&& rotation < 30) {

					// update rotation matrix's position
					matrix.reset();
					matrix.postRotate(rotation++, width / 2, height / 2);
					matrix.postTranslate(x, y);
					
				}
				// stays upright between both sides
				else if (x > 145
						&& x < 287) {

					rotation = 0;
					matrix.reset();
					matrix.postRotate(rotation, width / 2, height / 2);
					matrix.postTranslate(x, y);
				}

			} // descent - the egg orbiting
			else if (game.isCanMove()) {

				// Only the first orbiting sperm to pass isCanMove starts entering here;
				// disableMove is called at once, and canMove is set back to true by the redraw
				// handling below.
				entering = true;
				game.disableMove();

				game.playSound(
						SoundEvents.EventType.Into_egg);
				// entering from the right
				if (x >= 287) {

					// Between 145 and 287 neither flag is set, so the sperm enters straight down.
					movingLeft = true;
				} // entering from the left
				else if (x <= 145) {

					movingRight = true;
				} // when entering on either side
			} // when entry
		} // when the Sprite orbits around the egg.
		else {
			
			// A sperm counts as centre lane when its width, trimmed by 25 on the left and 21 on
			// the right, lies strictly inside 166..326.
			if (game.isCondomOn()) {
				// may slow down the sperm depending on where it is in the lanes.
				if(	(x + 25 > 166 && x + width - 21 < 326 &&
						Collision.inCenterLane(x, y, width/2, height - 10) && 
						y > 305)  || 
					((x + 25 <= 166 || x + width - 21 >= 326) && 
						Collision.inSideLane(x, y, width/2, height - 10) && 
						y > 195) ){
					// stays in place while inside the centre or side lane
				}
				// falls at base speed in this part of the centre lane
				else if (x + 25 > 166 && x + width - 21 < 326 &&
						Collision.inCenterLane(x, y, width/2, height - 10) && 
						y > 370 && y < 466){
					
					
						y = y + baseSpeed;
				}
				// falls at base speed in this part of the side lanes
				else if( ((x + 25 <= 166 || x + width - 21 >= 326) && 
						 Collision.inSideLane(x, y, width/2, height - 10) &&
						 y > 295 && y < 395)){
					
					 y = y + baseSpeed;
				}
				else {
					
					y = y + speed;
				}
			} // while the condom holds
			else{
				y = y + speed;
			} // else
		} // for when the sperm is outside of the range of the egg, and uses its speeds to move

		// updates currentFrame to match the relative bitmap of this particular
		// Sperm.
		currentFrame = BitmapCache.loadBitmap(resources,
				frames, frameIds, (int) frameIndex, true);
		/*
		 * increment tracking variable frameIndex by 0.5 units each update call.
		 */
		frameIndex = frameIndex + 0.5f;
		// Steps of 0.5 are exact in float, so the index reaches exactly 4; (int) gives
		// 0,0,1,1,2,2,3,3, two updates per frame.
		if (frameIndex == 4) {

			frameIndex = 0;
		} // wraps the frame index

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

		// hides the sperm once it falls below y 800
		if (y > 800) {
			state = RedSpermState.invisable;
		}

		// hides an entering sperm when the game needs a redraw
		if (game.removeEntering && entering) {
			state = RedSpermState.invisable;
			game.canMove = true;
			game.stopSoundPlayer();
		}
	} // sperm update

	public final void draw(Canvas canvas) {

		// draws through the rotation matrix while orbiting, otherwise at x/y
		if (orbiting) {
			canvas.drawBitmap(currentFrame, matrix, paint);
			// This is counted per draw, so the 25-draw tilt phase follows draw calls, not updates.
			rotatedDraws++;
		} // orbiting
		else {
			canvas.drawBitmap(currentFrame, x, y, paint);
		} // for not orbiting
	} // sperm draw
} // redsperm
