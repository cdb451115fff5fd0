// Stand-in for Google Play services' interstitial ad: no network, the ad counts as loaded at
// once, and showing it opens a plain dialog naming the ad unit.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener told of each load. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** Is the ad loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad. */
    public void show() {
        // Showing keeps the ad loaded; the library needs a new load for each show.
        new AlertDialog.Builder(context).setMessage("Ad " + adUnitId).show();
    }
}
