package com.talmetia.templates.shaker.shaker.sensor;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.View;

/*
 * Calls a click listener, with a null view, each time the phone is shaken.
 */
public class ShakeDetector implements SensorEventListener {

	/**
	 * A reading counts as a shake when its force is over this many g.
	 */
	private static final double SHAKE_THRESHOLD_GRAVITY = 2.5;
	/**
	 * Shakes closer than this to the last one are left out.
	 */
	private static final long SHAKE_SLOP_TIME_MS = 500;

	private final Activity activity;
	private View.OnClickListener listener;
	/**
	 * Starts one slop window back, so the first shake counts even when elapsedRealtime is still
	 * under 500.
	 */
	private long lastShakeTime = -SHAKE_SLOP_TIME_MS;

	public ShakeDetector(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Listens to the accelerometer. A phone without one gets no shakes.
	 */
	public void start(View.OnClickListener listener) {
		this.listener = listener;
		SensorManager sensorManager = (SensorManager) activity
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		}
	}

	/**
	 * Stops listening, so no more shakes reach the listener.
	 */
	public void stop() {
		((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Dividing by gravity gives g. A phone at rest reads about 1 g; 40 m/s² along x is 40 /
		// 9.81 ≈ 4.1 g, over the threshold, and 12 m/s² is ≈ 1.2 g, under it.
		double gX = event.values[0] / SensorManager.GRAVITY_EARTH;
		double gY = event.values[1] / SensorManager.GRAVITY_EARTH;
		double gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
		// elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so the gap
		// check holds.
		long now = SystemClock.elapsedRealtime();
		if (Math.sqrt(gX * gX + gY * gY + gZ * gZ) > SHAKE_THRESHOLD_GRAVITY
				&& now - lastShakeTime >= SHAKE_SLOP_TIME_MS) {
			lastShakeTime = now;
			// Readings only arrive after start() has registered, so listener is set by then.
			listener.onClick(null);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
