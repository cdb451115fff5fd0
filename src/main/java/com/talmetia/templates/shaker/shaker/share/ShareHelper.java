/*
 * Sends users to the app's store pages and shares its link, building every link from the
 * application's package name. Facebook sharing uses the native share dialog when the Facebook app
 * supports it and a web feed dialog otherwise. Google+ sharing starts a share intent, and rate and
 * more-apps open the market app with a web fallback.
 */
package com.talmetia.templates.shaker.shaker.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.google.android.gms.plus.PlusShare;
import com.soundbuttons.UZIsubmachinegun.R;

public class ShareHelper {

	private final UiLifecycleHelper uiHelper;
	final Activity activity;

	public ShareHelper(UiLifecycleHelper uiHelper, Activity activity) {
		this.uiHelper = uiHelper;
		this.activity = activity;
	}

	private Uri getAppUri() {
		return Uri.parse("https://play.google.com/store/apps/details?id="
				+ getAppPackage());
	}

	public void openFacebookSession() {
		// true allows the Facebook login UI to be shown; session state changes go to a
		// SessionStatusCallback given this helper.
		Session.openActiveSession(this.activity, true, new SessionStatusCallback(
				this));
	}

	public void shareOnGPlus() {
		Intent shareIntent = new PlusShare.Builder(this.activity)
				.setType("text/plain")
				.setText("Download " + this.activity.getResources()
						.getString(R.string.app_name)).setContentUrl(getAppUri()).build();

		Log.d("shareAppOnGPlus", getAppUri().toString());
		// Started for result, so the outcome comes back through the activity's onActivityResult.
		this.activity.startActivityForResult(shareIntent, 0);
	}

	protected void shareOnFacebook() {
		if (FacebookDialog.canPresentShareDialog(this.activity,
				FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
			FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(
					this.activity).setLink(getAppLink()).build();
			// Tracking the pending call lets the UiLifecycleHelper match the dialog's result when
			// it returns through the activity.
			uiHelper.trackPendingDialogCall(shareDialog.present());

		} else {
			showFeedDialog();
		}
	}

	protected void showFeedDialog() {
		Bundle params = new Bundle();
		params.putString("name", this.activity.getString(R.string.app_name));
		params.putString("link", getAppLink());

		// Uses whichever Facebook session is currently active; completion goes to a
		// FeedDialogListener given this helper.
		WebDialog dialog = new WebDialog.FeedDialogBuilder(this.activity,
				Session.getActiveSession(), params)
				.setOnCompleteListener(new FeedDialogListener(this))
				.build();

		dialog.show();
	}

	public String getAppLink() {
		return getAppUri().toString();
	}

	protected String getAppPackage() {
		String pname = this.activity.getApplicationContext().getPackageName();
		// Removes any "package " text from the name; a plain package name is returned unchanged.
		return pname.replace("package ", "");
	}

	/**
	 * Opens the app's store page, falling back to the web version when no
	 * market app can handle it.
	 */
	public void rateApp() {
		try {
			this.activity
					.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + getAppPackage())));
		} catch (android.content.ActivityNotFoundException anfe) {
			// Only a missing market handler leads here; any failure of the web fallback is logged
			// rather than thrown.
			try {
				this.activity
						.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id="
										+ getAppPackage())));
			} catch (Exception e) {
				Log.e("RATE APP", "Error on share", e);
			}
		}
	}

	/**
	 * Shows more apps from this publisher, falling back to the web version
	 * when no market app can handle it.
	 */
	public void showMoreApps() {
		try {
			this.activity
					.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://developer?id="
									+ this.activity
											.getResources()
											.getString(
													R.string.googleplay_developer_id))));
		} catch (android.content.ActivityNotFoundException anfe) {
			// Same fallback pattern as rateApp, keyed by the developer id string resource instead
			// of the package.
			try {
				this.activity
						.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/developer?id=" +
										this.activity.getResources()
											.getString(
													R.string.googleplay_developer_id))));
			} catch (Exception e) {
				Log.e("MORE APPS", "Error on share", e);
			}
		}
	}

	
	public String getMarketLink() {
		// Differs from getAppLink in host: this is the market.android.com form, which MainScene
		// uses for the +1 button.
		return Uri.parse(
				"https://market.android.com/details?id=" + getAppPackage())
				.toString();
	}

}
