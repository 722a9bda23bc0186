/*
 * Animation of a pickup that flies from the game's point (pointX, pointY) to the count slot chosen
 * by pointId, spinning on the way. update() sets up a flight while initialized is true and then
 * moves the item one step per tick. It snaps the item onto the target when it is close. On arrival
 * it adds one to the matching count and clears the game's touchPending flag. draw() needs an
 * earlier update(), which decodes the bitmap.
 */
package com.game.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.IxraRex.game.Sperminator.R;
import com.IxraRex.game.Sperminator.SpermGameView;
import com.game.engine.sound.SoundEvents;

public final class FlyingItem
{
  private SpermGameView game;
  private Resources resources;
  private Bitmap bitmap;
  /**
   * Lowered by 30 on each update, so the item turns a full circle every 12 ticks.
   */
  private float angle = 360.0F;
  private boolean initialized = true;
  private float targetY;
  private float targetX;
  private float currentY;
  private float currentX;
  private float stepY;
  private float stepX;
  private float targetHeight;
  private float targetWidth;
  private float speed;
  private Matrix matrix;

  public FlyingItem(Resources paramResources, SpermGameView paramSpermGameView)
  {
    this.resources = paramResources;
    this.game = paramSpermGameView;
    this.matrix = new Matrix();
  }

  public final void update()
  {
    // initialized means "start a new flight". The destination is chosen from pointId: 1 for red
    // at (14, 504), 2 for blue at (10, 351), and 3 for condom at (402, 508). The last two match
    // the hit boxes of BlueCapsule and CondomItem.
    if (this.initialized)
    {
      switch (this.game.pointId)
      {
      case 1:
        this.targetX = 14.0F;
        this.targetY = 504.0F;
        this.targetWidth = this.game.redCapsule.cap.getWidth();
        this.targetHeight = this.game.redCapsule.cap.getHeight();
        this.bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.fly_red);
        break;
      case 2:
        this.targetX = 10.0F;
        this.targetY = 351.0F;
        this.targetWidth = this.game.blueCapsule.bitmap.getWidth();
        this.targetHeight = this.game.blueCapsule.bitmap.getHeight();
        this.bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.fly_blue);
        break;
      case 3:
        this.targetX = 402.0F;
        this.targetY = 508.0F;
        this.targetWidth = this.game.condomItem.bitmap.getWidth();
        this.targetHeight = this.game.condomItem.bitmap.getHeight();
        this.bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.fly_condom);
      }

      this.initialized = false;
      this.currentX = this.game.pointX;
      this.currentY = this.game.pointY;
      // The flight aims 15 pixels inside the corner of the slot.
      this.targetX += 15.0F;
      this.targetY += 15.0F;
      // Speed is the larger axis distance divided by 20, so the flight takes about 20 steps along
      // that axis. For example, from (200, 100) to red's (29, 519), dy is 419, which is the
      // larger, so speed is 20.95.
      if (Math.abs(this.targetX - this.game.pointX) > Math.abs(this.targetY - this.game.pointY))
        this.speed = (Math.abs(this.targetX - this.currentX) / 20.0F);
      else
      {
        this.speed = (Math.abs(this.targetY - this.currentY) / 20.0F);
      }
    }
    // The longer axis moves by speed and the shorter axis by speed times the ratio of the
    // distances. The ratio is measured from the fixed start point, so it stays the same for the
    // whole flight.
    if (Math.abs(this.targetX - this.game.pointX) > Math.abs(this.targetY - this.game.pointY))
    {
      this.stepX = this.speed;
      this.stepY = (this.speed * Math.abs(this.targetY - this.game.pointY) / Math.abs(this.targetX - this.game.pointX));
    }
    else if (Math.abs(this.targetX - this.game.pointX) < Math.abs(this.targetY - this.game.pointY))
    {
      this.stepX = (this.speed * Math.abs(this.targetX - this.game.pointX) / Math.abs(this.targetY - this.game.pointY));
      this.stepY = this.speed;
    }
    else
    {
      this.stepX = this.speed;
      this.stepY = this.speed;
    }
    // The item moves left unless it is more than 5 left of the target, and then it moves right; y
    // works the same way. Near the target it can step past, and the snap test below absorbs that.
    if (this.currentX > this.targetX - 5.0F)
      this.currentX -= this.stepX;
    else if (this.currentX < this.targetX + 5.0F)
      this.currentX += this.stepX;
    if (this.currentY > this.targetY - 5.0F)
      this.currentY -= this.stepY;
    else if (this.currentY < this.targetY + 5.0F)
      this.currentY += this.stepY;
    this.matrix.reset();
    this.matrix.postRotate(this.angle -= 30.0F, this.bitmap.getWidth() / 2, this.bitmap.getHeight() / 2);
    this.matrix.postTranslate(this.currentX, this.currentY);
    // The arrival zone is the slot grown by half the item's size on each side, tested against the
    // item's centre. Landing in it sets the position exactly to the target, so the equality test
    // below passes.
    if ((this.currentX + this.bitmap.getWidth() / 2 >= this.targetX - this.bitmap.getWidth() / 2) && (this.currentX + this.bitmap.getWidth() / 2 < this.targetX + this.targetWidth + this.bitmap.getWidth() / 2) && 
      (this.currentY + this.bitmap.getHeight() / 2 > this.targetY - this.bitmap.getHeight() / 2) && (this.currentY + this.bitmap.getHeight() / 2 <= this.targetY + this.targetHeight + this.bitmap.getHeight() / 2))
    {
      this.currentX = this.targetX;
      this.currentY = this.targetY;
    }
    // On arrival the touch lock is cleared, initialized is re-armed, and the item is parked
    // off-screen. The matching count is then raised: 1 raises the red count, 2 the blue count,
    // and 3 the condom count.
    if ((this.currentX == this.targetX) && (this.currentY == this.targetY))
    {
      this.game.touchPending = false;
      this.initialized = true;
      this.currentX = -200.0F;
      this.currentY = -200.0F;
      this.game.playSound(SoundEvents.EventType.Gain_prop);
      switch (this.game.pointId)
      {
      case 1:
        this.game.setRedNum(this.game.getRedNum() + 1L);
        break;
      case 2:
        this.game.setBlueNum(this.game.getBlueNum() + 1L);
        break;
      case 3:
        this.game.setCondomNum(this.game.getCondomNum() + 1L);
      }

    }
  }

  public final void draw(Canvas paramCanvas)
  {
    paramCanvas.drawBitmap(this.bitmap, this.matrix, null);
  }
}
