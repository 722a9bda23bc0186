/*
 * Button that spends one condom per tap on its bitmap at (402, 508), the slot that FlyingItem
 * delivers condoms to. Spending one turns the condom on, and HudRenderer.tick() turns it off again
 * after 96 ticks.
 */
package com.game.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.IxraRex.game.Sperminator.R;
import com.IxraRex.game.Sperminator.SpermGameView;
import com.game.engine.sound.SoundEvents;

public final class CondomItem
{
  public Bitmap bitmap;
  private SpermGameView game;
  private Long condomCount;
  private float touchX;
  private float touchY;

  public CondomItem(Resources paramResources, SpermGameView paramSpermGameView)
  {
    this.bitmap = BitmapFactory.decodeResource(paramResources, R.drawable.condom);
    this.game = paramSpermGameView;
  }

  public final void update()
  {
    this.condomCount = this.game.getCondomNum();
    this.touchX = this.game.getTouchX();
    this.touchY = this.game.getTouchY();
    if ((this.touchX >= 402.0F) && (this.touchX <= this.bitmap.getWidth() + 402) && (this.touchY >= 508.0F) && (this.touchY <= this.bitmap.getHeight() + 508))
    {
      // A count of 0 spends nothing, but the tap is still cleared, so it does not reach other
      // items.
      if (this.condomCount != 0L)
      {
        this.condomCount -= 1L;
        this.game.setCondomOn(true);
        this.game.setCondomNum(this.condomCount);
        this.game.playSound(SoundEvents.EventType.Condom);
      }
      this.game.setTouchPosition(-200.0F, -200.0F);
    }
  }
}
