package com.talmetia.templates.shaker.shaker.screens;

import com.soundbuttons.UZIsubmachinegun.R;

import java.util.TimerTask;

/*
 * Plays the activity's own sound each time the idle timer runs it.
 */
public class IdleTimerTask extends TimerTask {

	private final ParentActivity activity;

	public IdleTimerTask(ParentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A TimerTask runs on its Timer's own thread, so this play happens off the main thread.
		activity.getSoundPlayer().play(R.raw.perro);
	}
}
