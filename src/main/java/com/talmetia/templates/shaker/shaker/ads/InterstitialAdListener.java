/*
 * Hands the ad library's load callback to the helper, so the interstitial appears as soon as its
 * ad is ready.
 */
package com.talmetia.templates.shaker.shaker.ads;

import com.google.android.gms.ads.AdListener;

/*
 * Shows the interstitial once it has loaded.
 */
public class InterstitialAdListener extends AdListener {

	private final InterstitialAdHelper helper;

	public InterstitialAdListener(InterstitialAdHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onAdLoaded() {
		helper.show();
	}
}
