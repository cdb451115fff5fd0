package com.talmetia.templates.shaker.shaker.sound;

import android.app.Application;

import com.talmetia.templates.shaker.shaker.util.FeatureFlag;

/*
 * Answers the feature flags, each from its own resource boolean.
 */
public class FeatureManager {

	private static FeatureManager instance;

	private final Application application;

	private FeatureManager(Application application) {
		this.application = application;
	}

	public static void init(Application application) {
		// Calling init again replaces the instance.
		instance = new FeatureManager(application);
	}

	/**
	 * Null until init() has run.
	 */
	public static FeatureManager getInstance() {
		return instance;
	}

	public boolean isEnabled(FeatureFlag flag) {
		// Read from resources on every call, so resource qualifiers can give different answers.
		return application.getResources().getBoolean(flag.resourceId);
	}
}
