package com.talmetia.templates.shaker.shaker.util;

import android.app.Activity;

/*
 * Keeps the activity it helps.
 */
public class ActivityHelper {

	/**
	 * A strong reference, so the helper must not outlive the activity.
	 */
	private final Activity activity;

	public ActivityHelper(Activity activity) {
		this.activity = activity;
	}
}
