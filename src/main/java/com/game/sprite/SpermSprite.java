/*
 * Sprite that falls down the play field like AnimatedSperm, but it measures its bottom edge 10
 * above the bitmap for the orbit and lane tests, and a single tap fades it. On each tick update()
 * takes one path. It fades after a tap, or after touching the target zone while the game is
 * fading. It tilts and then enters once it is inside the circle near the bottom. It is held or
 * slowed while the condom is on, and otherwise it falls. A finished fade scores 2 and calls
 * press(2, x, y), and entering the floor ends the game.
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

public final class SpermSprite
{
  private static final int[] frameIds = { R.drawable.sperm_b02, R.drawable.sperm_b01, R.drawable.sperm_b04, R.drawable.sperm_b03 };
  private static Bitmap[] frames = new Bitmap[frameIds.length];
  private float speed;
  public float x;
  public float y;
  private float touchX = -100.0F;
  private float touchY = -100.0F;
  private int alpha = 250;
  public SpermState state;
  private float angle = 0.0F;
  private float dragSpeed;
  private int spinCount = 0;
  public float width;
  public float height;
  private float frameIndex = 0.0F;
  public boolean orbiting = false;
  private boolean fading = false;
  public boolean entering = false;
  private boolean movingRight = false;
  private boolean movingLeft = false;
  private Random random = new Random();
  private Bitmap currentBitmap;
  private Bitmap baseBitmap;
  private Paint paint;
  private Matrix matrix;
  private SpermGameView game;
  private Resources resources;

  public SpermSprite(float x, float y, Resources paramResources, SpermGameView paramSpermGameView)
  {
    this.paint = new Paint();
    this.matrix = new Matrix();
    this.game = paramSpermGameView;
    this.resources = paramResources;
    this.x = x;
    this.y = y;
    // Speed is a random 5–9, plus progress/10 when progress is within 0–100, or plus 10 otherwise.
    // For example, a roll of 7 at progress 30 gives 7 + 3 = 10.
    this.speed = (this.random.nextInt(5) + 5);
    if ((paramSpermGameView.progress <= 100.0F) && (paramSpermGameView.progress >= 0.0F))
      this.speed += paramSpermGameView.progress / 10.0F;
    else
      this.speed += 10.0F;
    this.state = SpermState.moving;
    this.baseBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.sperm_b01);
    this.width = this.baseBitmap.getWidth();
    this.height = this.baseBitmap.getHeight();
  }

  public final void update()
  {
    // distance from the centre of the circle around (242, 906)
    double d = Math.sqrt((this.x + this.width / 2.0F - 242.0F) * (this.x + this.width / 2.0F - 242.0F) + 
      (this.y + this.height - 10.0F - 906.0F) * (this.y + this.height - 10.0F - 906.0F));

    // Once the sprite is within 232, orbiting is set, and nothing in this class clears it.
    if (d <= 232.0D)
      this.orbiting = true;
    // While entering, the sprite moves down 3 and sideways 1 toward the middle on each tick, and
    // keeps its tilt angle.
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
    // Reaching the floor ends the game. Clearing entering stops this test from repeating.
    if ((this.entering) && (Collision.hitsFloor(this.x, this.y, this.width / 2.0F, this.height - 10.0F)))
    {
      this.game.endGame();
      this.entering = false;
    }
    if ((this.game.isFading()) && (Collision.hitsTarget(this.x, this.y, this.width / 2.0F, this.height)))
      this.fading = true;
    if ((this.fading) && (!this.entering))
    {
      this.alpha -= 40;
      this.paint.setAlpha(this.alpha);
      // Alpha runs 250, 210, 170, 130, 90, 50, 10, so this runs once, on the sixth fading tick:
      // the sprite hides, the round ends, the timer resets, 2 points are added and press is called
      // with this position.
      if (this.alpha == 10)
      {
        this.state = SpermState.invisable;
        this.game.setEnded(true);
        this.game.roundTimer.reset();
        this.game.addScore(2);
        this.game.press(2, this.x, this.y);
      }
      this.y -= 1.0F;
      this.matrix.reset();
      this.matrix.postRotate(this.angle, this.width / 2.0F, this.height / 2.0F);
      this.matrix.postTranslate(this.x, this.y);
    }
    else if (this.orbiting)
    {
      // The tilt phase lasts until draw() has counted 25 orbiting frames. Left of 145 the angle
      // steps toward -30, right of 287 toward +30, and between them it is 0.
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
        // Only the sprite that finds the move lock free starts entering. It takes the lock, plays
        // the sound and picks its drift from the side it is on.
        this.entering = true;
        this.game.disableMove();
        this.game.playSound(SoundEvents.EventType.Into_egg);

        if (this.x >= 287.0F)
          this.movingLeft = true;
        else if (this.x <= 145.0F)
          this.movingRight = true;
      }
    }
    else if (this.game.isCondomOn())
    {
      // With the condom on, the empty branches leave y unchanged past y 305 in the centre lane or
      // past 195 in a side lane. Otherwise the sprite falls by speed, with extra checks for the
      // bands 370–466 (centre) and 295–395 (side).
      if ((this.x + 25.0F > 166.0F) && (this.x + this.width - 21.0F < 326.0F) && 
        (Collision.inCenterLane(this.x, this.y, this.width / 2.0F, this.height - 10.0F)) && (this.y > 305.0F));
      else if (((this.x + 21.0F <= 166.0F) || (this.x + this.width - 21.0F >= 326.0F)) && 
        (Collision.inSideLane(this.x, this.y, this.width / 2.0F, this.height - 10.0F)) && (this.y > 195.0F));
      else
      {
        if ((this.x + 25.0F > 166.0F) && (this.x + this.width - 21.0F < 326.0F) && 
          (Collision.inCenterLane(this.x, this.y, this.width / 2.0F, this.height - 10.0F)) && (this.y > 370.0F) && (this.y < 466.0F))
        {
          this.y += this.dragSpeed;
        }
        else if (((this.x + 21.0F <= 166.0F) || (this.x + this.width - 21.0F >= 326.0F)) && 
          (Collision.inSideLane(this.x, this.y, this.width / 2.0F, this.height - 10.0F)) && (this.y > 295.0F) && (this.y < 395.0F))
          this.y += this.dragSpeed;
        this.y += this.speed;
      }
    }
    else
    {
      this.y += this.speed;

    }
    // frameIndex truncates to 0–3, and each frame shows for two ticks before the index wraps at 4.
    this.currentBitmap = BitmapCache.loadBitmap(this.resources, frames, frameIds, (int)this.frameIndex, true);
    this.frameIndex += 0.5F;
    if (this.frameIndex == 4.0F)
      this.frameIndex = 0.0F;
    this.touchX = this.game.getTouchX();
    this.touchY = this.game.getTouchY();
    // A tap starts the fade only if the sprite is not orbiting, and the tap is consumed.
    if ((this.touchX >= this.x) && (this.touchX <= this.x + this.width) && (this.touchY >= this.y) && (this.touchY <= this.y + this.height) && (!this.orbiting))
    {
      this.fading = true;
      this.game.setTouchPosition(-200.0F, -200.0F);
    }
    // Below y 800 the sprite is marked for removal.
    if (this.y > 800.0F)
      this.state = SpermState.invisable;
    // Once removeEntering is set, an entering sprite is removed, and the move lock and its sound are
    // released.
    if ((this.game.removeEntering) && (this.entering))
    {
      this.state = SpermState.invisable;
      this.game.canMove = true;
      this.game.stopSoundPlayer();
    }
  }

  /**
   * An orbiting sprite draws through the rotation matrix, and each draw counts toward the 25-frame
   * tilt phase. Otherwise the sprite draws at (x, y); both paths use the paint that carries the
   * fading alpha.
   */
  public final void draw(Canvas paramCanvas)
  {
    if (this.orbiting)
    {
      paramCanvas.drawBitmap(this.currentBitmap, this.matrix, this.paint);
      this.spinCount += 1;
    }
    else
    {
      paramCanvas.drawBitmap(this.currentBitmap, this.x, this.y, this.paint);
    }
  }

  public static enum SpermState
  {
    moving, invisable;
  }
}
