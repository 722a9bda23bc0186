package com.game.engine.sound;

public final class SoundEvents {
	/**
	 * Each event has one short sound, loaded by SoundPlayer in this order.
	 */
	public enum EventType {
		Sperm_eliminate, Menu_click, Fertilized, Into_egg, Use_prop, Condom, Gain_prop
	}
}
