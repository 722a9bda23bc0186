package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

// Stand-in for the ad library's banner view: it reaches no network and shows, as plain text, what
// the request asked for.
public class AdView extends TextView {
	private final String adUnitId;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		setMinimumWidth(size.width);
		setMinimumHeight(size.height);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void loadAd(AdRequest request) {
		setText("Ad (" + adUnitId + "): " + request.keywords);
	}
}
