package com.talmetia.templates.shaker.shaker.screens;

import com.talmetia.templates.shaker.shaker.ui.BulletList;

/*
 * Target of the reload button's binding.
 */
public class BulletController {

	private final BulletList bulletList;

	public BulletController(MainScene scene, BulletList bulletList) {
		this.bulletList = bulletList;
	}

	/**
	 * Brings the spent bullets back.
	 */
	public void reload() {
		// ButtonBinder finds this by name, so renaming it unbinds the reload button.
		bulletList.reload();
	}
}
