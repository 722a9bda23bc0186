package com.google.ads;

// Stand-in for the ad library's banner sizes: the one size that the app asks for.
public class AdSize {
	public static final AdSize b = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
