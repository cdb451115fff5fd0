package com.talmetia.templates.shaker.shaker.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/*
 * The one SoundPool the app shares. Sounds are loaded and played by their raw resource id.
 */
public class SoundManager {

	private static SoundManager instance;

	private final Context context;
	/**
	 * At most four streams play at once.
	 */
	private final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	/**
	 * Raw resource id to the id SoundPool gave it when loading.
	 */
	private final SparseIntArray soundIds = new SparseIntArray();
	private boolean paused = false;
	private boolean muted = false;

	private SoundManager(Context context) {
		// The application context, so the static instance keeps no activity alive.
		this.context = context.getApplicationContext();
	}

	/**
	 * Makes the shared manager, or returns it when it already exists.
	 */
	public static SoundManager with(Context context) {
		// Once the instance exists, the context of later calls is ignored.
		if (instance == null) {
			instance = new SoundManager(context);
		}
		return instance;
	}

	/**
	 * Null before with() and after release().
	 */
	public static SoundManager getInstance() {
		return instance;
	}

	public SoundManager load(int rawId) {
		// SoundPool loads asynchronously, so a play right after load may be silent. Loading the
		// same id again replaces its pool id.
		soundIds.put(rawId, soundPool.load(context, rawId, 1));
		return this;
	}

	/**
	 * Plays a loaded sound. Nothing plays while paused or muted, nor a sound never loaded.
	 */
	public void play(int rawId) {
		if (!paused && !muted && soundIds.indexOfKey(rawId) >= 0) {
			// Full volume on both sides, priority 1, no loop (0), normal rate (1).
			soundPool.play(soundIds.get(rawId), 1, 1, 1, 0, 1);
		}
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
		if (paused) {
			// autoPause stops every stream now playing and autoResume restarts them; muted is left
			// as it was.
			soundPool.autoPause();
		} else {
			soundPool.autoResume();
		}
	}

	/**
	 * The user's sound switch. Unlike setPaused, the app's own pause and resume leave it alone.
	 */
	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	public boolean isMuted() {
		return muted;
	}

	/**
	 * Frees the pool. The next with() makes a new manager.
	 */
	public void release() {
		soundPool.release();
		instance = null;
	}
}
