/*
 * Runs the main screen. Once the activity exists it builds the bullet controller, maps button ids
 * to handler names, wires sharing, the +1 button and the image picker, and picks the shoot or
 * reload action from boolean resources. That action is kept in activeClickListener and is reached
 * by image taps, shakes and disparar(). Menu handlers forward to ShareHelper or to the host
 * activity's SoundManager.
 */
package com.talmetia.templates.shaker.shaker.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.google.android.gms.plus.PlusOneButton;
import com.talmetia.templates.shaker.shaker.framework.ui.view.event.binding.ButtonBinder;
import com.talmetia.templates.shaker.shaker.sensor.ShakeDetector;
import com.talmetia.templates.shaker.shaker.share.ShareHelper;
import com.talmetia.templates.shaker.shaker.sound.FeatureManager;
import com.talmetia.templates.shaker.shaker.sound.SoundManager;
import com.talmetia.templates.shaker.shaker.ui.BulletList;
import com.talmetia.templates.shaker.shaker.ui.VerticalImageContainer;
import com.talmetia.templates.shaker.shaker.util.FeatureFlag;
import com.soundbuttons.UZIsubmachinegun.R;

public class MainScene extends BaseScene {

	static final int PLUS_ONE_REQUEST_CODE = 0;

	private ShareHelper shareHelper;

	private PlusOneButton plusOneButton;
	private VerticalImageContainer imageContainer;
	private String soundName = "";

	private BulletController bulletController;
	/**
	 * Either reloadListener or shootListener, chosen by setupButtons; it is null until then, which
	 * disparar() checks.
	 */
	private View.OnClickListener activeClickListener;
	private ButtonBinder buttonBinder;
	private ShakeDetector shakeDetector;

	BulletList bulletList;

	private final View.OnClickListener reloadListener = new ReloadClickListener(this);
	private final View.OnClickListener shootListener = new ShootClickListener(this);

	@Override
	public int layoutId() {
		return R.layout.pantalla;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		bulletList = (BulletList) findViewById(R.id.bullet_list);
		bulletController = new BulletController(this, bulletList);
		// Each bind pairs a view id with a handler name given as a string. The MenuButton names
		// match public methods declared below, such as rateApp and changeAudio, and nothing ties
		// those strings to the methods at compile time.
		buttonBinder = new ButtonBinder(this,
				bulletController)
				.bind(R.id.reload_button, "reload")
				.bind(R.id.rate_button, "rate")
				.bind(R.id.share_facebook, "shareFacebook")
				.bind(R.id.share_gplus, "shareGPlus")
				.bind(R.id.mas_juegos, "more")
				.bind(MenuButton.SHARE_FACEBOOK, "shareAppOnFacebook")
				.bind(MenuButton.SHARE_GPLUS, "shareAppOnGPlus")
				.bind(MenuButton.AUDIO, "changeAudio")
				.bind(MenuButton.RATE, "rateApp")
				.bind(MenuButton.MORE, "moreApps");

		// Needs the host activity's Facebook helper, so the host must be the activity type
		// returned by getGameActivity.
		shareHelper = new ShareHelper(getGameActivity()
				.getFacebookHelper(), getActivity());

		plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
		// With the flag off, the button is hidden and never initialized.
		if (FeatureManager.getInstance().isEnabled(FeatureFlag.SHOW_GPLUS_ONE))  {
			setupPlusOne();
		} else {
			plusOneButton.setVisibility(View.GONE);
		}
	
		imageContainer = (VerticalImageContainer) findViewById(R.id.image_container);
		// The social buttons container is optional in the layout; without it, the image container
		// gets none.
		if (findViewById(R.id.social_buttons_container) != null) {
			imageContainer.setSocialButtons((LinearLayout) findViewById(R.id.social_buttons_container));
		}
		// Selects an image up front, so the first shot has a selected sound to play in playShoot.
		imageContainer.selectFirst();
		setupButtons();
		buttonBinder.apply();
	}

	private void setupPlusOne() {
		// The +1 target is the market.android.com link from ShareHelper, with request code 0.
		plusOneButton.initialize(shareHelper.getMarketLink(),
				PLUS_ONE_REQUEST_CODE);
		plusOneButton
				.setOnPlusOneClickListener(new PlusOneClickListener(this));
	}

	private void setupButtons() {
		// Each feature here is switched by a boolean resource, so app variants change behaviour
		// through resources rather than code.
		if (getResources().getBoolean(R.bool.disparar_al_tocar)) {
			imageContainer.setOnImageClicked(new ImageClickListener(this));
		}
		if (!getResources().getBoolean(R.bool.mostrar_share_facebook)) {
			findViewById(R.id.share_facebook).setVisibility(View.GONE);
		}
		// With bullets on, the reload button and bullet list are shown and the reload listener is
		// active; otherwise the shoot listener is used directly.
		if (getResources().getBoolean(R.bool.usar_balas)) {
			findViewById(R.id.reload_button).setVisibility(View.VISIBLE);
			findViewById(R.id.bullet_list).setVisibility(View.VISIBLE);
			activeClickListener = reloadListener;
		} else {
			activeClickListener = shootListener;
		}
		// This step must come after activeClickListener is chosen, because the detector is started
		// with that listener.
		if (getResources().getBoolean(R.bool.disparar_al_agitar)) {
			shakeDetector = new ShakeDetector(getActivity());
			shakeDetector.start(activeClickListener);
		}
	}

	public void disparar() {
		if (activeClickListener != null) {
			// Passes a null view, so both listeners must not rely on the view argument.
			activeClickListener.onClick(null);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * The shake detector started with this view stops with it.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (shakeDetector != null) {
			shakeDetector.stop();
			shakeDetector = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-initializing on every resume refreshes the +1 button's state, under the same flag
		// check as onActivityCreated.
		if (FeatureManager.getInstance().isEnabled(FeatureFlag.SHOW_GPLUS_ONE)) {
			setupPlusOne();
		}

	}

	@Override
	public void onSceneShow() {
		super.onSceneShow();
	}

	@Override
	public void outOfFragment() {
		super.outOfFragment();
	}

	public void playShoot() {
		playSound(imageContainer.getSelectedSound());
	}

	public void rateApp() {
		shareHelper.rateApp();
	}

	public void shareAppOnGPlus() {
		shareHelper.shareOnGPlus();
	}

	public void moreApps() {
		shareHelper.showMoreApps();
	}

	/**
	 * Turns the app's sounds off, or on again. The button shows whether they are on.
	 */
	public void changeAudio() {
		SoundManager soundPlayer = getGameActivity().getSoundPlayer();
		soundPlayer.setMuted(!soundPlayer.isMuted());
		((ToggleButton) findViewById(MenuButton.AUDIO)).setChecked(!soundPlayer.isMuted());
	}

	public void shareAppOnFacebook() {
		shareHelper.openFacebookSession();
	}

}
