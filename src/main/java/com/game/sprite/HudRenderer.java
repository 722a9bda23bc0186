/*
 * Draws the HUD on each frame and runs the condom timer. tick() and draw() share frameCounter:
 * tick() advances it only while the condom is on, and draw() uses it to pick the condom overlay
 * frame. draw() paints the background, the pause button, and an X with the red, blue and condom
 * counts. It then adds the condom overlay and the flame strip while those game states are active.
 */
package com.game.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.IxraRex.game.Sperminator.R;
import com.IxraRex.game.Sperminator.SpermGameView;
import com.IxraRex.game.basic.BitmapCache;

public final class HudRenderer
{
  private SpermGameView game;
  private Paint backgroundPaint;
  private Paint whiteTextPaint;
  private Paint greenTextPaint;
  private Paint blueTextPaint;
  private Resources resources;
  private Bitmap backgroundBitmap;
  private Bitmap fireBitmap;
  private Bitmap taoBitmap;
  private Bitmap pauseBitmap;
  /**
   * Frame ids and the bitmap arrays of this instance, handed to BitmapCache.loadBitmap: three
   * frames for the flame and six for the condom overlay.
   */
  private int flameFrameIds[] = { R.drawable.flame03, R.drawable.flame01, R.drawable.flame02 };
  private Bitmap flameFrames[] = new Bitmap[flameFrameIds.length];
  private int taoFrameIds[] = { R.drawable.taotao01, R.drawable.taotao02, R.drawable.taotao03, R.drawable.taotao04, R.drawable.taotao05,
      R.drawable.taotao06 };
  private Bitmap taoFrames[] = new Bitmap[taoFrameIds.length];
  private int frameCounter = 0;

  public HudRenderer(Resources paramResources, SpermGameView paramSpermGameView)
  {
    // The background is drawn with the game's own paint; the other paints belong to this renderer.
    this.backgroundPaint = paramSpermGameView.getPaint();
    this.game = paramSpermGameView;
    this.resources = paramResources;
    this.blueTextPaint = new Paint();
    this.greenTextPaint = new Paint();
    this.whiteTextPaint = new Paint();
    this.whiteTextPaint.setTextSize(25.0F);
    // blueTextPaint is white at size 35 and draws the count numbers; whiteTextPaint is size 25 and
    // draws the X labels.
    this.blueTextPaint.setTextSize(35.0F);
    this.whiteTextPaint.setColor(Color.WHITE);
    this.blueTextPaint.setColor(Color.WHITE);
    this.greenTextPaint.setColor(Color.GREEN);
    this.backgroundBitmap = BitmapFactory.decodeResource(paramResources, R.drawable.bj01);
    this.pauseBitmap = BitmapFactory.decodeResource(paramResources, R.drawable.bg_pause);
  }

  /**
   * The condom holds for exactly 96 ticks. While it holds, the counter counts up, and at 96 it is
   * cleared and the condom lifts by itself.
   */
  public final void tick()
  {
    if (this.game.isCondomOn())
    {
      this.frameCounter += 1;
      if (this.frameCounter == 96)
      {
        this.frameCounter = 0;
        this.game.setCondomOn(false);
      }
    }
  }

  public final void draw(Canvas paramCanvas)
  {
    // The background is drawn first, at the origin, so every later layer covers it.
    paramCanvas.drawBitmap(this.backgroundBitmap, 0.0F, 0.0F, this.backgroundPaint);
    paramCanvas.drawBitmap(this.pauseBitmap, 20.0F, 100.0F, this.greenTextPaint);
    paramCanvas.drawText("X", 52.0F, 587.0F, this.whiteTextPaint);
    paramCanvas.drawText("X", 53.0F, 432.0F, this.whiteTextPaint);
    paramCanvas.drawText("X", 411.0F, 623.0F, this.whiteTextPaint);

    // Each count sits just right of its X. The red and blue counts share their label's baseline,
    // and the condom count sits 2 lower.
    paramCanvas.drawText("" + this.game.getRedNum(), 67.0F, 587.0F, this.blueTextPaint);
    paramCanvas.drawText("" + this.game.getBlueNum(), 68.0F, 432.0F, this.blueTextPaint);
    paramCanvas.drawText("" + this.game.getCondomNum(), 431.0F, 625.0F, this.blueTextPaint);
    if (this.game.isCondomOn())
    {
      // The counter picks one of six frames: 0–20 gives frame 0, 21–35 frame 1, and then every 15
      // ticks the next frame up to frame 5 at 81–95. tick() resets the counter at 96, so these
      // ranges cover every value it holds while the condom holds.
      if (this.frameCounter <= 20)
        this.taoBitmap = BitmapCache.loadBitmap(this.resources, this.taoFrames, this.taoFrameIds, 0, false);
      else if (this.frameCounter <= 35)
        this.taoBitmap = BitmapCache.loadBitmap(this.resources, this.taoFrames, this.taoFrameIds, 1, false);
      else if ((this.frameCounter > 35) && (this.frameCounter <= 50))
        this.taoBitmap = BitmapCache.loadBitmap(this.resources, this.taoFrames, this.taoFrameIds, 2, false);
      else if ((this.frameCounter > 50) && (this.frameCounter <= 65))
        this.taoBitmap = BitmapCache.loadBitmap(this.resources, this.taoFrames, this.taoFrameIds, 3, false);
      else if ((this.frameCounter > 65) && (this.frameCounter <= 80))
        this.taoBitmap = BitmapCache.loadBitmap(this.resources, this.taoFrames, this.taoFrameIds, 4, false);
      else if ((this.frameCounter > 80) && (this.frameCounter <= 95))
        this.taoBitmap = BitmapCache.loadBitmap(this.resources, this.taoFrames, this.taoFrameIds, 5, false);
      // The chosen overlay frame is drawn at the origin, over the counts.
      paramCanvas.drawBitmap(this.taoBitmap, 0.0F, 0.0F, null);
    }
    if (this.game.isFading())
    {
      // The flame frame is elapsedTicks / 3, so each frame is used for three ticks: ticks 0–2 give
      // frame 0 and ticks 3–5 give frame 1. The strip is drawn at y 318.
      this.fireBitmap = BitmapCache.loadBitmap(this.resources, this.flameFrames, this.flameFrameIds, this.game.getElapsedTicks() / 3, true);
      paramCanvas.drawBitmap(this.fireBitmap, 0.0F, 318.0F, null);
    }
  }
}
