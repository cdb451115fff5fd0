/*
 * Base for the app's Robolectric tests. Each test calls start() itself, then drives the app with
 * helpers that click views, tap pictures and send accelerometer readings, each followed by a
 * main-looper run. Played sounds are read from the shadow of SoundManager's pool, and the After
 * hook tears the activity down.
 */
package com.talmetia.templates.shaker.shaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;

import com.talmetia.templates.shaker.shaker.screens.ParentActivity;
import com.talmetia.templates.shaker.shaker.sound.SoundManager;
import com.talmetia.templates.shaker.shaker.ui.VerticalImageContainer;
import com.soundbuttons.UZIsubmachinegun.R;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts ParentActivity as the app starts, on a phone with an accelerometer, and ends it after
 * each test, since the static main scene outlives it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {

    protected ActivityController<ParentActivity> controller;
    protected ParentActivity activity;
    /**
     * Each test instance has one accelerometer, which is added on each start so ShakeDetector
     * finds a sensor to register on.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    protected void start() {
        // Added before the activity is built, so a sensor lookup during its lifecycle finds it.
        sensorManager().addSensor(accelerometer);
        // setup runs create, start, post-create, resume and visible, the same steps as a launch.
        controller = Robolectric.buildActivity(ParentActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void end() {
        // Skips a test that never started, and an activity that is already destroyed, such as
        // after a test calls end() itself.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowSensorManager sensorManager() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
    }

    /** Sends one accelerometer reading of the given force, in m/s², along x. */
    protected void shake(float force) {
        // With y and z at 0 the detector's magnitude is just force / 9.81, so 25 would be about
        // 2.55 g, just past the threshold.
        sensorManager().sendSensorEventToListeners(SensorEventBuilder
                .newBuilder(accelerometer, new float[] {force, 0, 0}).build());
        idle();
    }

    /** The app's sound pool. */
    protected ShadowSoundPool sounds() {
        // Reads the private soundPool of the current manager, so it only works while
        // SoundManager.getInstance() is not null, that is, after with() and before release().
        return shadowOf((SoundPool) ReflectionHelpers.getField(SoundManager.getInstance(), "soundPool"));
    }

    /** The picture view that a tap on the n-th picture (from 0) hits. */
    protected View picture(int n) {
        VerticalImageContainer container = activity.findViewById(R.id.image_container);
        // Each child of the container is one picture item, and the view with id background inside
        // it is the one a tap goes to.
        return container.getChildAt(n).findViewById(R.id.background);
    }

    protected void click(int id) {
        // The click runs at once; the idle then lets posted follow-ups, such as dialogs or started
        // activities, be in place for the asserts.
        activity.findViewById(id).performClick();
        idle();
    }
}
