package com.game.engine.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.IxraRex.game.Sperminator.R;

public final class SoundPlayer {
	// one sound per SoundEvents.EventType, in its order
	private static final int[] soundIds = { R.raw.sperm_eliminate, R.raw.menu_click,
			R.raw.fertilized, R.raw.into_egg, R.raw.use_prop, R.raw.condom, R.raw.gain_prop };

	private Context context;
	private SoundPool soundPool;
	private int[] sounds = new int[soundIds.length];
	private MediaPlayer music;

	public SoundPlayer(Context context) {
		this.context = context;
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < soundIds.length; i++) {
			sounds[i] = soundPool.load(context, soundIds[i], 1);
		}
	}

	public final void play(SoundEvents.EventType type) {
		soundPool.play(sounds[type.ordinal()], 1f, 1f, 1, 0, 1f);
	}

	// starts the looping music, or resumes it after a pause
	public final void start() {
		if (music == null) {
			music = MediaPlayer.create(context, R.raw.music);
			music.setLooping(true);
		}
		music.start();
	}

	public final void pause() {
		if (music != null && music.isPlaying()) {
			music.pause();
		}
	}

	// a start after a stop creates the player again
	public final void stop() {
		if (music != null) {
			music.stop();
			music.release();
			music = null;
		}
	}
}
