/*
 * Sprite that falls down the play field, reads the shared SpermGameView state on each tick, and is
 * drawn either upright at (x, y) or through a rotation matrix. On each tick update() takes one
 * path. It fades after five taps, or after touching the target zone while the game is fading. It
 * tilts and then enters once it is inside the circle near the bottom. It is held or slowed while
 * the condom is on, and otherwise it falls. A finished fade scores 3 and ends the round, and
 * entering the floor ends the game. draw() depends on the bitmaps and matrix that update()
 * prepares.
 */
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
import com.game.engine.sound.SoundEvents;
import com.game.collision.Collision;

import java.util.Random;

public final class AnimatedSperm
{
  /**
   * Walk-cycle ids shared by all instances; frames is the per-class array handed to
   * BitmapCache.loadBitmap along with these ids.
   */
  private static final int[] frameIds = { R.drawable.sperm_f02, R.drawable.sperm_f01, R.drawable.sperm_f04, R.drawable.sperm_f03 };
  private static Bitmap[] frames = new Bitmap[frameIds.length];
  private float baseSpeed;
  private float fallSpeed;
  public float x;
  public float y;
  private float touchX = -100.0F;
  private float touchY = -100.0F;
  private int alpha = 250;
  private float frameIndex = 0.0F;
  public EggSpermState state;
  /**
   * Counts taps that land while the sprite is not orbiting. The fifth tap starts the fade, and
   * values 0–4 also pick the overlay frame.
   */
  private int hitCount = 0;
  private float angle = 0.0F;
  private int spinCount = 0;
  public float width;
  public float height;
  public boolean orbiting = false;
  private boolean fading = false;
  public boolean entering = false;
  private boolean movingRight = false;
  private boolean movingLeft = false;
  private Random random = new Random();
  private Bitmap currentBitmap;
  private Bitmap overlayBitmap;
  private Bitmap baseBitmap;
  private static final int overlayFrameIds[] = { R.drawable.spermframe_01, R.drawable.spermframe_02, R.drawable.spermframe_03, R.drawable.spermframe_04 };
  private static Bitmap overlayFrames[] = new Bitmap[overlayFrameIds.length];
  private Paint paint;
  private Matrix matrix;
  private SpermGameView game;
  private Resources resources;

  public AnimatedSperm(float x, float y, Resources paramResources, SpermGameView paramSpermGameView)
  {
    this.paint = new Paint();
    this.matrix = new Matrix();
    this.game = paramSpermGameView;
    this.resources = paramResources;
    this.x = x;
    this.y = y;
    // Speed is a random 3–5, plus progress/10 when progress is within 0–100, or plus 10 otherwise.
    // For example, a roll of 4 at progress 50 gives 4 + 5 = 9. baseSpeed keeps only the random
    // part, for the extra drop in the condom bands.
    this.fallSpeed = (this.random.nextInt(3) + 3);
    this.baseSpeed = this.fallSpeed;
    if ((paramSpermGameView.progress <= 100.0F) && (paramSpermGameView.progress >= 0.0F))
      this.fallSpeed += paramSpermGameView.progress / 10.0F;
    else
      this.fallSpeed += 10.0F;
    this.state = EggSpermState.moving;
    this.baseBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.sperm_f01);
    this.width = this.baseBitmap.getWidth();
    this.height = this.baseBitmap.getHeight();
  }

  public final void update()
  {
    // distance from the centre of the circle around (242, 906)
    double d = Math.sqrt((this.x + this.width / 2.0F - 242.0F) * (this.x + this.width / 2.0F - 242.0F) + 
      (this.y + this.height - 906.0F) * (this.y + this.height - 906.0F));

    // Orbiting starts when the bottom-centre point comes within 232 of (242, 906). Nothing in this
    // class clears it.
    if (d <= 232.0D)
      this.orbiting = true;
    // While entering, the sprite moves down 3 and sideways 1 toward the middle on each tick, and
    // keeps the tilt angle it had.
    if (this.entering)
    {
      if (this.movingLeft)
      {
        this.x -= 1.0F;
      }
      else if (this.movingRight)
      {
        this.x += 1.0F;
      }

      this.y += 3.0F;
      this.matrix.reset();
      this.matrix.postRotate(this.angle, this.width / 2.0F, this.height / 2.0F);
      this.matrix.postTranslate(this.x, this.y);
    }
    // Reaching the floor while entering ends the game. Clearing entering stops this test from
    // firing again.
    if ((this.entering) && (Collision.hitsFloor(this.x, this.y, this.width / 2.0F, this.height)))
    {
      this.game.endGame();
      this.entering = false;
    }
    if ((this.game.isFading()) && (Collision.hitsTarget(this.x, this.y, this.width / 2.0F, this.height)))
      this.fading = true;
    // Entering sprites do not fade. Each fading tick lowers alpha and lifts the sprite by 1.
    if ((this.fading) && (!this.entering))
    {
      this.alpha -= 40;
      this.paint.setAlpha(this.alpha);
      // Alpha runs 250, 210, 170, 130, 90, 50, 10, so this runs once, on the sixth fading tick:
      // the sprite is hidden, the round ends, the timer resets and 3 points are added.
      if (this.alpha == 10)
      {
        this.state = EggSpermState.invisable;
        this.game.setEnded(true);
        this.game.roundTimer.reset();
        this.game.addScore(3);
      }
      this.y -= 1.0F;
      this.matrix.reset();
      this.matrix.postRotate(this.angle, this.width / 2.0F, this.height / 2.0F);
      this.matrix.postTranslate(this.x, this.y);
    }
    else if (this.orbiting)
    {
      // During the tilt phase, left of 145 the angle steps toward -30 and right of 287 toward +30,
      // one degree per tick, and between them it snaps to 0. The post-increment and post-decrement
      // rotate by the old value.
      if (this.spinCount < 25)
      {
        if ((this.x <= 145.0F) && (this.angle > -30.0F))
        {
          this.matrix.reset();
          this.matrix.postRotate(this.angle--, this.width / 2.0F, this.height / 2.0F);
          this.matrix.postTranslate(this.x, this.y);
        }
        else if ((this.x >= 287.0F) && (this.angle < 30.0F))
        {
          this.matrix.reset();
          this.matrix.postRotate(this.angle++, this.width / 2.0F, this.height / 2.0F);
          this.matrix.postTranslate(this.x, this.y);
        }
        else if ((this.x > 145.0F) && (this.x < 287.0F))
        {
          this.angle = 0.0F;
          this.matrix.reset();
          this.matrix.postRotate(this.angle, this.width / 2.0F, this.height / 2.0F);
          this.matrix.postTranslate(this.x, this.y);
        }

      }
      else if (this.game.isCanMove())
      {
        // Only the sprite that finds the move lock free after its tilt phase starts entering;
        // disableMove() takes the lock so that no other sprite follows.
        this.entering = true;
        this.game.disableMove();
        this.game.playSound(SoundEvents.EventType.Into_egg);

        // A sprite on either side drifts back toward the middle; one already in the middle goes
        // straight down.
        if (this.x >= 287.0F)
          this.movingLeft = true;
        else if (this.x <= 145.0F)
          this.movingRight = true;
      }
    }
    else if (this.game.isCondomOn())
    {
      // With the condom on, the empty branches leave y unchanged, which holds the sprite once it
      // is past y 310 in the centre lane or past 220 in a side lane. Otherwise it falls by
      // fallSpeed, plus baseSpeed inside 370–466 (centre) or 295–395 (side).
      if ((this.x + 19.0F > 166.0F) && (this.x + this.width - 18.0F < 326.0F) && 
        (Collision.inCenterLane(this.x, this.y, this.width / 2.0F, this.height)) && (this.y > 310.0F));
      else if (((this.x + 19.0F <= 166.0F) || (this.x + this.width - 18.0F >= 326.0F)) && 
        (Collision.inSideLane(this.x, this.y, this.width / 2.0F, this.height)) && (this.y > 220.0F));
      else
      {
        if ((this.x + 19.0F > 166.0F) && (this.x + this.width - 18.0F < 326.0F) && 
          (Collision.inCenterLane(this.x, this.y, this.width / 2.0F, this.height)) && (this.y > 370.0F) && (this.y < 466.0F))
        {
          this.y += this.baseSpeed;
        }
        else if (((this.x + 19.0F <= 166.0F) || (this.x + this.width - 18.0F >= 326.0F)) && 
          (Collision.inSideLane(this.x, this.y, this.width / 2.0F, this.height)) && (this.y > 295.0F) && (this.y < 395.0F))
          this.y += this.baseSpeed;
        this.y += this.fallSpeed;
      }
    }
    else
    {
      this.y += this.fallSpeed;
    }
    this.currentBitmap = BitmapCache.loadBitmap(this.resources, frames, frameIds, (int)this.frameIndex, true);
    this.touchX = this.game.getTouchX();
    this.touchY = this.game.getTouchY();
    // A tap inside the box counts as one hit. It is consumed by moving the shared touch point off
    // screen, so no other object acts on it.
    if ((this.touchX >= this.x) && (this.touchX <= this.x + this.width) && (this.touchY >= this.y) && (this.touchY <= this.y + this.height) && (!this.orbiting))
    {
      this.hitCount += 1;
      if (this.hitCount == 5)
        this.fading = true;
      this.game.setTouchPosition(-200.0F, -200.0F);
    }
    if (this.y > 800.0F)
      this.state = EggSpermState.invisable;
    // When the game drops entering sprites, this one hides, frees the move lock and stops the
    // sound.
    if ((this.game.removeEntering) && (this.entering))
    {
      this.state = EggSpermState.invisable;
      this.game.canMove = true;
      this.game.stopSoundPlayer();
    }
    // frameIndex rises by 0.5 each tick and is truncated, so each of the four frames shows for two
    // ticks before it wraps at 4.
    this.frameIndex += 0.5F;
    if (this.frameIndex == 4.0F)
      this.frameIndex = 0.0F;

    // Overlay frames exist only for hitCount 0–4, and draw() shows an overlay only while hitCount
    // is below 4.
    if (this.hitCount <= 4)
      this.overlayBitmap = BitmapCache.loadBitmap(this.resources, overlayFrames, overlayFrameIds, this.hitCount, false);
  }

  /**
   * Orbiting sprites draw through the matrix, and each such draw advances spinCount, which ends
   * the tilt phase after 25 frames.
   */
  public final void draw(Canvas paramCanvas)
  {
    if (this.orbiting)
    {
      paramCanvas.drawBitmap(this.currentBitmap, this.matrix, this.paint);
      if (this.hitCount < 4)
        paramCanvas.drawBitmap(this.overlayBitmap, this.matrix, this.paint);
      this.spinCount += 1;
    }
    else
    {
      paramCanvas.drawBitmap(this.currentBitmap, this.x, this.y, this.paint);
      if (this.hitCount < 4)
      {
        paramCanvas.drawBitmap(this.overlayBitmap, this.x, this.y, this.paint);
      }

    }

  }

  public static enum EggSpermState
  {
    moving, invisable;
  }
}
