package com.google.ads;

// Stand-in for the ad library's request (the ad service cannot be had here): it only collects the
// keywords that the app asks for.
public class AdRequest {
	final StringBuilder keywords = new StringBuilder();

	public AdRequest a(String keyword) {
		if (keywords.length() > 0) {
			keywords.append(' ');
		}
		keywords.append(keyword);
		return this;
	}
}
