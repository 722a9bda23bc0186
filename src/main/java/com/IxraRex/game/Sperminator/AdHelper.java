/*
 * Adds an ad banner to the given activity: builds the view, puts it into that activity's score
 * layout and loads it with this helper's one shared request.
 */
package com.IxraRex.game.Sperminator;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

// 操作 展示广告
 public final class AdHelper 
 {
	AdRequest adRequest = new AdRequest();
		
	 public final void showAd(Activity a)
	 {
		// 加载 广告
	      AdView adView = new AdView(a, AdSize.b, "YOUR_AD_UNIT_ID");

	      LinearLayout layout = a.findViewById(R.id.score);
	      layout.addView(adView);
		 adRequest.a("Android game sperm car sex Pregnancy 游戏  child kid adult");


		 adView.loadAd(adRequest);
	 }
 }
