/*
 * Hosts the app's scenes in a fullscreen window and owns the services they share: a Facebook UI
 * lifecycle helper, a SoundManager loaded with one raw sound, and an idle timer. onCreate sets
 * these up, raises media volume to its maximum and shows the static main scene. Later lifecycle
 * callbacks stop or restart the timer, pause the sound player and forward to the Facebook helper.
 */
package com.talmetia.templates.shaker.shaker.screens;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.talmetia.templates.shaker.shaker.ads.InterstitialAdHelper;
import com.talmetia.templates.shaker.shaker.sound.FeatureManager;
import com.talmetia.templates.shaker.shaker.sound.SoundManager;
import com.talmetia.templates.shaker.shaker.util.ActivityHelper;
import com.soundbuttons.UZIsubmachinegun.R;

import java.util.Timer;
import java.util.TimerTask;

public class ParentActivity extends FluxActivity {

	private ActivityHelper activityHelper;
	private UiLifecycleHelper facebookHelper;
	private SoundManager soundPlayer;
	/**
	 * A java.util.Timer cannot schedule again once cancelled, so startIdleTimer builds a new Timer
	 * and task each time.
	 */
	private Timer idleTimer;
	private TimerTask idleTimerTask;
	public final int idleDelayMs = 3000;
	public final int idlePeriodMs = 15000;
	/**
	 * The first idle tick comes 3000 ms after start, then one every 15000 ms.
	 */
	int startDelayMs = idleDelayMs;
	/**
	 * One instance is shared by every ParentActivity, so a recreated activity shows the same
	 * fragment object.
	 */
	public static MainScene mainScene = new MainScene();
	private boolean backPressedOnce = false;

	private void startIdleTimer() {
		idleTimerTask = new IdleTimerTask(this);
		idleTimer=new Timer();
		idleTimer.schedule(idleTimerTask,startDelayMs,idlePeriodMs);
	}

	private void setMaxVolume() {
	    // Hardware volume keys then adjust the music stream, the same stream raised here.
	    setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_SHOW_UI);
	}

	private void stopIdleTimer() {
		if (idleTimerTask != null) {
			idleTimerTask.cancel();
		}
		if (idleTimer != null) {
			idleTimer.cancel();
		}
	}

	public UiLifecycleHelper getFacebookHelper() {
		return facebookHelper;
	}

	public SoundManager getSoundPlayer() {
		return soundPlayer;
	}

	public void showExitAd() {
		new InterstitialAdHelper(this).loadAd();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Session.getActiveSession().onActivityResult(this, requestCode,
				resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// On the main scene, the first back press only shows the exit ad and the second one
		// leaves; from any other scene, back returns to the main scene.
		if (getCurrentScene().equals(mainScene)) {
			if(!backPressedOnce) {
				backPressedOnce = true;
				showExitAd();
			} else {
				backPressedOnce = false;
				super.onBackPressed();
			}
		} else {
			setCurrentScene(mainScene);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.container);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(params);
		
		activityHelper = new ActivityHelper(
				this);
		facebookHelper = new UiLifecycleHelper(this, null);
		facebookHelper.onCreate(savedInstanceState);

		soundPlayer = SoundManager.with(this).load(R.raw.perro);

		FeatureManager.init(getApplication());
		setMaxVolume();
		setCurrentScene(mainScene);
		startIdleTimer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopIdleTimer();
		Log.d("SMART WALL", "On Destroy");
		soundPlayer.release();
		facebookHelper.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		stopIdleTimer();
		Log.d("SMART WALL", "On Pause");
		facebookHelper.onPause();
		soundPlayer
				.setPaused(true);
		// The app therefore resumes on the main scene. If that scene is already shown,
		// FluxActivity skips the fragment transaction but still calls outOfFragment and
		// onSceneShow.
		setCurrentScene(mainScene);
	}

	@Override
	protected void onResume() {
		super.onResume();
		soundPlayer
				.setPaused(false);
		facebookHelper.onResume();
		Log.d("SMART WALL", "On Resume");
		// onCreate already started a timer and onResume follows it, so stopping first keeps only
		// one timer running.
		stopIdleTimer();
		startIdleTimer();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// A failure here is logged and swallowed, so the rest of state saving still completes.
		try {
			facebookHelper.onSaveInstanceState(outState);
		} catch (Exception e) {
			Log.e("onSaveInstanceState", "Facebook", e);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("SMART WALL", "On Stop");
		stopIdleTimer();
	}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
