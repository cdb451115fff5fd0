package com.talmetia.templates.shaker.shaker.screens;

import android.view.View;

/*
 * Fires the active shot when a picture is tapped.
 */
public class ImageClickListener implements View.OnClickListener {

	private final MainScene scene;

	public ImageClickListener(MainScene scene) {
		this.scene = scene;
	}

	@Override
	public void onClick(View v) {
		// Whichever picture was tapped, the scene's one shot method runs.
		scene.disparar();
	}
}
