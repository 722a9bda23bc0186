/*
 * Draws the help screen: a background plus four overlays, namely one of five sperm images with its
 * caption and one of three prop images with its caption. The public spermIndex and propIndex
 * select the overlays, and HelpActivity changes them on taps. Each draw looks the four bitmaps up
 * again through BitmapCache, so a changed index shows on the next frame. Every overlay is drawn at
 * the origin, so its place on screen comes from the image itself. Scaling to other screen sizes is
 * left to RenderThread through needsScaling.
 */
package com.IxraRex.game.Sperminator.help;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;

import com.IxraRex.game.Sperminator.R;
import com.IxraRex.game.basic.BaseScene;
import com.IxraRex.game.basic.BitmapCache;
import com.IxraRex.game.basic.GameStage;

public final class HelpScene extends BaseScene {
	/**
	 * Five sperm images, selected by spermIndex from 0 to 4.
	 */
	private static final int[] spermImageIds = { R.drawable.help_sperm,
			R.drawable.help_fsperm, R.drawable.help_bsperm,
			R.drawable.help_rsperm, R.drawable.help_wsperm };
	/**
	 * Static per-index slots shared by every HelpScene instance, filled lazily by
	 * BitmapCache.loadBitmap.
	 */
	private static Bitmap[] spermBitmaps = new Bitmap[spermImageIds.length];
	/**
	 * Indices 2, 3 and 4 use the same caption resource; BitmapCache's map decodes it once and puts
	 * the same Bitmap into each of those slots.
	 */
	private static final int[] spermTextIds = {	R.drawable.help_spermtext, R.drawable.help_fspermtext,
		R.drawable.help_propspermtext, R.drawable.help_propspermtext, R.drawable.help_propspermtext};
	private static Bitmap[] spermTextBitmaps = new Bitmap[spermTextIds.length];
	
	
	private static final int[] propImageIds = { R.drawable.help_blueprop,R.drawable.help_redprop ,R.drawable.help_conprop};
	private static Bitmap[] propBitmaps = new Bitmap[propImageIds.length];
	private static final int[] propTextIds = {	R.drawable.help_blueprop_text, R.drawable.help_redprop_text,
		R.drawable.help_cprop_text,};
	private static Bitmap[] propTextBitmaps = new Bitmap[propTextIds.length];

	
	/**
	 * Kept within 0..4 by HelpActivity's wraparound; loadBitmap, called with cycle false, would
	 * clamp larger values to 4.
	 */
	public int spermIndex = 0 ;
	/**
	 * Kept within 0..2 by HelpActivity, matching the three prop images.
	 */
	public int propIndex= 0;
	private Bitmap spermBitmap,spermTextBitmap,propBitmap,propTextBitmap,background;
	private Resources activityResources;
	public HelpScene(HelpActivity activity, Handler handler) {
		super(activity, handler);
		activityResources = activity.getResources();
		// Loaded here as well so the fields are non-null before the first draw.
		spermBitmap = BitmapCache.loadBitmap(activityResources, spermBitmaps, spermImageIds, spermIndex, false);
		spermTextBitmap = BitmapCache.loadBitmap(activityResources, spermTextBitmaps, spermTextIds, spermIndex, false);
		propBitmap = BitmapCache.loadBitmap(activityResources, propBitmaps, propImageIds, propIndex, false);
		propTextBitmap =BitmapCache.loadBitmap(activityResources, propTextBitmaps, propTextIds, propIndex, false);
		background = BitmapFactory.decodeResource(activityResources,
				R.drawable.help_bg);
	}

	@Override
	public final synchronized void start() {
		super.start();
		// Setting GameHelp gives BaseScene.update a non-null stage, so update goes on to advance
		// the clocks.
		setStage(GameStage.GameHelp);
	}

	@Override
	public final void draw(Canvas canvas) {
		// After the first load each lookup only returns the filled array slot, so repeating it
		// every frame is cheap, and it picks up index changes made on the UI thread.
		this.spermBitmap = BitmapCache.loadBitmap(activityResources, spermBitmaps, spermImageIds, spermIndex, false);
		this.spermTextBitmap = BitmapCache.loadBitmap(activityResources, spermTextBitmaps, spermTextIds, spermIndex, false);
		this.propBitmap = BitmapCache.loadBitmap(activityResources, propBitmaps, propImageIds, propIndex, false);
		this.propTextBitmap =BitmapCache.loadBitmap(activityResources, propTextBitmaps, propTextIds, propIndex, false);
		// Background goes first so the overlays are painted on top of it.
		canvas.drawBitmap(background, 0f, 0f, null);
		canvas.drawBitmap(spermBitmap, 0f, 0f, null);
		canvas.drawBitmap(spermTextBitmap, 0f, 0f, null);
		canvas.drawBitmap(propBitmap, 0f, 0f, null);
		canvas.drawBitmap(propTextBitmap, 0f, 0f, null);
	}
	
	
	@Override
	public final boolean needsScaling(int width, int height) {
		
		// Example: a 480x800 surface draws unscaled, while a 720x1280 surface returns true and is
		// scaled by 1.5 and 1.6.
		return height != 800
				|| width != 480;
	}
	
	
	@Override
	public final synchronized boolean update() throws InterruptedException {
		return super.update();
	}

}
