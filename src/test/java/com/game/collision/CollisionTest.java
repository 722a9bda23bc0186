/*
 * Pins each edge of the floor, target and lane checks with positions one pixel either side of it.
 */
package com.game.collision;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// A 40x90 sprite: its bottom-centre point is (x + 20, y + 90).
public class CollisionTest {
	@Test
	public void floorIsTheLayoutsBottomEdge() {
		// A bottom at 799 misses and one at 800 hits, so the floor is at y = 800.
		assertFalse(Collision.hitsFloor(200, 709, 20, 90));
		assertTrue(Collision.hitsFloor(200, 710, 20, 90));
	}

	@Test
	public void targetIsTheFlameBand() {
		// Bottoms at 317 and 379 miss, while 318 and 378 hit.
		assertFalse(Collision.hitsTarget(200, 227, 20, 90));
		assertTrue(Collision.hitsTarget(200, 228, 20, 90));
		assertTrue(Collision.hitsTarget(200, 288, 20, 90));
		assertFalse(Collision.hitsTarget(200, 289, 20, 90));
	}

	@Test
	public void lanesSplitAtTheCondomsCentreBounds() {
		// A centre at 165 is in a side lane, 166 to 326 is the centre lane, and 327 is a side lane
		// again.
		assertTrue(Collision.inSideLane(145, 400, 20, 90));
		assertTrue(Collision.inCenterLane(146, 400, 20, 90));
		assertTrue(Collision.inCenterLane(306, 400, 20, 90));
		assertFalse(Collision.inSideLane(306, 400, 20, 90));
		assertTrue(Collision.inSideLane(307, 400, 20, 90));
		assertFalse(Collision.inCenterLane(307, 400, 20, 90));
	}
}
