package com.talmetia.templates.shaker.shaker.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/*
 * A scene whose view is the layout named by layoutId(), shown inside ParentActivity.
 */
public abstract class BaseScene extends Scene {

	public abstract int layoutId();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(layoutId(), container, false);
	}

	/**
	 * Looks the id up in this scene's view, so it can only be called once the view is created.
	 */
	public View findViewById(int id) {
		return getView().findViewById(id);
	}

	public ParentActivity getGameActivity() {
		// Casts without a check, so a scene must only be shown inside ParentActivity.
		return (ParentActivity) getActivity();
	}

	/**
	 * Plays a raw sound through the activity's sound player.
	 */
	public void playSound(int soundId) {
		getGameActivity().getSoundPlayer().play(soundId);
	}
}
