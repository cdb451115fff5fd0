package com.talmetia.templates.shaker.shaker.share;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

/*
 * Logs the feed dialog's outcome: the post id, or that it was cancelled or failed.
 */
public class FeedDialogListener implements WebDialog.OnCompleteListener {

	private final ShareHelper shareHelper;

	public FeedDialogListener(ShareHelper shareHelper) {
		this.shareHelper = shareHelper;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error) {
		if (error != null) {
			Log.e("SHARE FACEBOOK", "Error on share", error);
		} else if (values.getString("post_id") != null) {
			Log.d("SHARE FACEBOOK", "Posted " + values.getString("post_id"));
		} else {
			Log.d("SHARE FACEBOOK", "Cancelled");
		}
	}
}
