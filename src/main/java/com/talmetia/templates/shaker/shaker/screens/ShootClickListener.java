package com.talmetia.templates.shaker.shaker.screens;

import android.view.View;

/*
 * Plays the selected picture's sound on each shot. The view may be null.
 */
public class ShootClickListener implements View.OnClickListener {

	private final MainScene scene;

	public ShootClickListener(MainScene scene) {
		this.scene = scene;
	}

	@Override
	public void onClick(View v) {
		// Unlike ReloadClickListener there is no bullet check, so shots never run out.
		scene.playShoot();
	}
}
