package com.talmetia.templates.shaker.shaker.sound;

import android.app.Application;

import com.talmetia.templates.shaker.shaker.util.FeatureFlag;

/*
 * Answers the feature flags, each from its own resource boolean.
 */
public class SoundManager2 {

	private static SoundManager2 instance;

	private final Application application;

	private SoundManager2(Application application) {
		this.application = application;
	}

	public static void init(Application application) {
		instance = new SoundManager2(application);
	}

	/**
	 * Null until init() has run.
	 */
	public static SoundManager2 getInstance() {
		return instance;
	}

	public boolean isEnabled(FeatureFlag flag) {
		return application.getResources().getBoolean(flag.resourceId);
	}
}
