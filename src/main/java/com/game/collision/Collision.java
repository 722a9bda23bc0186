package com.game.collision;

/**
 * Each test takes a sprite's x, y, half width and height and looks at its bottom-centre point
 * (x + halfWidth, y + height) in the 480x800 layout.
 */
public final class Collision {
	// the flame band that HudRenderer draws while the blue prop burns
	private static final float FLAME_TOP = 318;
	private static final float FLAME_BOTTOM = 378;
	// the condom's centre lane
	private static final float LANE_LEFT = 166;
	private static final float LANE_RIGHT = 326;

	// the egg lies on the floor of the layout
	public static boolean hitsFloor(float x, float y, float halfWidth, float height) {
		return y + height >= 800;
	}

	public static boolean hitsTarget(float x, float y, float halfWidth, float height) {
		return y + height >= FLAME_TOP && y + height <= FLAME_BOTTOM;
	}

	public static boolean inCenterLane(float x, float y, float halfWidth, float height) {
		return x + halfWidth >= LANE_LEFT && x + halfWidth <= LANE_RIGHT;
	}

	public static boolean inSideLane(float x, float y, float halfWidth, float height) {
		return !inCenterLane(x, y, halfWidth, height);
	}
}
