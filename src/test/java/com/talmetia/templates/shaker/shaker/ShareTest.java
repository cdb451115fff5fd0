/*
 * Tests the share and store buttons by reading Robolectric's record of started activities. Rate
 * and more-apps open the market, or fall back to the web page once only a browser resolves. The
 * Google+ share sends plain text, and Facebook shows the feed dialog or, with the Facebook app
 * installed, hands it the link. The +1 button starts its own intent.
 */
package com.talmetia.templates.shaker.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soundbuttons.UZIsubmachinegun.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class ShareTest extends StartedApp {

    private static final String APP = "com.soundbuttons.UZIsubmachinegun";

    /**
     * Each call removes one recorded intent from the shadow, so the asserts read one intent per
     * click.
     */
    private ShadowActivity.IntentForResult started() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Clicks the button with a market app, then with only a browser. */
    private void assertOpens(int button, String market, String web) {
        // By default Robolectric starts any intent without checking for a handler, so this click
        // records the market uri.
        click(button);
        assertEquals(Uri.parse(market), started().intent.getData());
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(browse, browser);
        // With checking on, nothing handles the market uri and only the registered browser
        // resolves the web intent, so the second click has to fall back to it.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(button);
        assertEquals(Uri.parse(web), started().intent.getData());
        // Switched back off so that the next button's first click records its market intent again.
        shadowOf(activity.getApplication()).checkActivities(false);
    }

    @Test
    public void rateAndMoreAppsOpenTheMarketOrElseTheWeb() {
        start();
        assertOpens(R.id.rate_button, "market://details?id=" + APP,
                "http://play.google.com/store/apps/details?id=" + APP);
        assertOpens(R.id.mas_juegos, "market://developer?id=Developer",
                "http://play.google.com/store/apps/developer?id=Developer");
    }

    @Test
    public void googlePlusShareSendsTheAppLinkForCodeZero() {
        start();
        click(R.id.share_gplus);
        ShadowActivity.IntentForResult share = started();
        assertEquals(0, share.requestCode);
        assertEquals(Intent.ACTION_SEND, share.intent.getAction());
        assertEquals("text/plain", share.intent.getType());
        assertEquals("Download Shaker https://play.google.com/store/apps/details?id=" + APP,
                share.intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void facebookShareShowsTheFeedDialogOrHandsTheLinkToTheApp() {
        start();
        click(R.id.share_facebook);
        // Without the Facebook app, a feed dialog shows the app name and link.
        Dialog feed = ShadowDialog.getLatestDialog();
        assertTrue(feed.isShowing());
        String text = ((TextView) ((ViewGroup) feed.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertEquals("Shaker\nhttps://play.google.com/store/apps/details?id=" + APP, text);
        feed.dismiss();
        // Dismissing the dialog reports neither an error nor a post_id, so FeedDialogListener logs
        // Cancelled.
        assertEquals("Cancelled", ShadowLog.getLogsForTag("SHARE FACEBOOK").get(0).msg);

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once the Facebook app's package is installed, the share goes to it as an intent instead
        // of the dialog.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        click(R.id.share_facebook);
        Intent share = started().intent;
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + APP, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void plusOneButtonIsShownAndStartsItsIntentForCodeZero() {
        start();
        View plusOne = activity.findViewById(R.id.plus_one_button);
        assertEquals(View.VISIBLE, plusOne.getVisibility());
        click(R.id.plus_one_button);
        ShadowActivity.IntentForResult plus = started();
        // PlusOneClickListener starts it with MainScene.PLUS_ONE_REQUEST_CODE, so this checks that
        // the constant is 0.
        assertEquals(0, plus.requestCode);
        assertEquals(Uri.parse("https://market.android.com/details?id=" + APP), plus.intent.getData());
    }
}
