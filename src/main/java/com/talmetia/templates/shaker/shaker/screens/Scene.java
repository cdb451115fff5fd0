package com.talmetia.templates.shaker.shaker.screens;

import android.support.v4.app.Fragment;

/*
 * A scene fragment that FluxActivity shows in R.id.container, one at a time.
 */
public abstract class Scene extends Fragment {

	/**
	 * Called right after FluxActivity makes this scene the current one.
	 */
	public void onSceneShow() {
	}

	/**
	 * Called on the current scene just before FluxActivity swaps another one in.
	 */
	public void outOfFragment() {
	}
}
