package com.talmetia.templates.shaker.shaker.util;

import com.soundbuttons.UZIsubmachinegun.R;

/*
 * Features switched on or off by a resource boolean.
 */
public enum FeatureFlag {

	/**
	 * FeatureManager.isEnabled reads this bool resource each time it is asked.
	 */
	SHOW_GPLUS_ONE(R.bool.mostrar_plus_one);

	public final int resourceId;

	FeatureFlag(int resourceId) {
		this.resourceId = resourceId;
	}
}
