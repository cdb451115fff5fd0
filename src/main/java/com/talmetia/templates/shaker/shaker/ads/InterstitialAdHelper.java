/*
 * Wraps one full-screen ad: the constructor sets its unit id from a string resource and starts
 * loading at once, show() displays it only when loaded, and loadAd() attaches an
 * InterstitialAdListener holding this helper before loading again.
 */
package com.talmetia.templates.shaker.shaker.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.soundbuttons.UZIsubmachinegun.R;

public class InterstitialAdHelper {

    /**
     * Built once and reused by every load, from the constructor and from loadAd.
     */
    private final AdRequest adRequest;
    private InterstitialAd interstitial;

    public InterstitialAdHelper(Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getString(R.string.wall_ad_unit_id));
        adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
    }

    public void show() {
        // show() does nothing until the ad has loaded.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void loadAd() {
        interstitial.setAdListener(new InterstitialAdListener(this));
        interstitial.loadAd(adRequest);
    }
}
