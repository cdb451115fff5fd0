/*
 * Robolectric tests of the ads. After a normal start, the banner view shows its loaded ad text.
 * The first back press opens an exit ad dialog and leaves the activity running; a second press
 * finishes it.
 */
package com.talmetia.templates.shaker.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.soundbuttons.UZIsubmachinegun.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends StartedApp {

    @Test
    public void bannerLoadsItsAd() {
        start();
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void firstBackShowsTheExitAdAndTheSecondExits() {
        start();
        activity.onBackPressed();
        // Runs the pending main-looper tasks before looking up the dialog.
        idle();
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
