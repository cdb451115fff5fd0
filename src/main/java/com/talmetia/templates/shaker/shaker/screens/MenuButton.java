package com.talmetia.templates.shaker.shaker.screens;

import com.soundbuttons.UZIsubmachinegun.R;

/*
 * Ids of the menu's buttons in the pantalla layout.
 */
public final class MenuButton {

	public static final int SHARE_FACEBOOK = R.id.share_facebook;
	public static final int SHARE_GPLUS = R.id.share_gplus;
	public static final int RATE = R.id.rate_button;
	public static final int MORE = R.id.mas_juegos;
	public static final int AUDIO = R.id.sonido;

	/**
	 * Private, so the class holds only constants and is never instantiated.
	 */
	private MenuButton() {
	}
}
