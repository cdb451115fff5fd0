package com.talmetia.templates.shaker.shaker.screens;

import android.content.Intent;

import com.google.android.gms.plus.PlusOneButton;

/*
 * Starts the intent the +1 button hands over. The activity starts it, so the result reaches
 * ParentActivity with PLUS_ONE_REQUEST_CODE unchanged.
 */
public class PlusOneClickListener implements PlusOneButton.OnPlusOneClickListener {

	private final MainScene scene;

	public PlusOneClickListener(MainScene scene) {
		this.scene = scene;
	}

	@Override
	public void onPlusOneClick(Intent intent) {
		// getActivity() is null while the scene is detached, so the button must only be clicked
		// while the scene is shown.
		scene.getActivity().startActivityForResult(intent, MainScene.PLUS_ONE_REQUEST_CODE);
	}
}
