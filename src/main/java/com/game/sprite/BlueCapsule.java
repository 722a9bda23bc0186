/*
 * Button that spends one blue item per tap on its bitmap at (10, 351). On each update it reads the
 * count and the touch point from the game, and a tap lowers the count, starts the game's fade and
 * plays a sound.
 */
package com.game.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.IxraRex.game.Sperminator.R;
import com.IxraRex.game.Sperminator.SpermGameView;
import com.game.engine.sound.SoundEvents;

public final class BlueCapsule
{
  public Bitmap bitmap;
  private SpermGameView game;
  /**
   * A boxed copy of the game's count, refreshed on each update; the lowered value is written back
   * with setBlueNum.
   */
  private Long blueCount;
  private float touchX = -100.0F;
  private float touchY = -100.0F;

  public BlueCapsule(Resources paramResources, SpermGameView paramSpermGameView)
  {
    this.bitmap = BitmapFactory.decodeResource(paramResources, R.drawable.bluecapsule);
    this.game = paramSpermGameView;
  }

  public final void update()
  {
    this.blueCount = this.game.getBlueNum();
    this.touchX = this.game.getTouchX();
    this.touchY = this.game.getTouchY();

    // The hit box is the capsule bitmap placed at (10, 351). This is the same slot that FlyingItem
    // targets for pointId 2.
    if ((this.touchX >= 10.0F) && (this.touchX <= this.bitmap.getWidth() + 10) && (this.touchY >= 351.0F) && (this.touchY <= this.bitmap.getHeight() + 351))
    {
      // With a count of 0 nothing is spent, but the tap is still consumed below.
      if (this.blueCount != 0L)
      {
        this.blueCount -= 1L;
        this.game.startFade();
        this.game.setBlueNum(this.blueCount);
        this.game.playSound(SoundEvents.EventType.Use_prop);
      }
      // Moving the shared touch point off screen stops sprites and other buttons from acting on
      // the same tap.
      this.game.setTouchPosition(-200.0F, -200.0F);
    }
  }
}
