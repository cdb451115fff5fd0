package com.talmetia.templates.shaker.shaker.screens;

import android.view.View;

/*
 * The shot in bullet mode: spends one bullet and plays the selected picture's sound. With no
 * bullet loaded nothing plays until a reload. The view may be null.
 */
public class ReloadClickListener implements View.OnClickListener {

	private final MainScene scene;

	public ReloadClickListener(MainScene scene) {
		this.scene = scene;
	}

	@Override
	public void onClick(View v) {
		// With an empty list the shot is dropped silently; BulletsTest expects the seventh tap to
		// play nothing.
		if (!scene.bulletList.isEmpty()) {
			scene.bulletList.fire();
			scene.playShoot();
		}
	}
}
