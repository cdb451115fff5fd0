// Stand-in for the Facebook SDK's native share dialog: present() hands the link to the
// Facebook app with a plain send intent.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class FacebookDialog {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final int REQUEST_CODE = 1;

    public enum ShareDialogFeature {
        SHARE_DIALOG
    }

    /** The started share, waiting for its result. */
    public static class PendingCall {
    }

    private final Activity activity;
    private final String link;

    private FacebookDialog(Activity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    /** True only when the Facebook app is installed. */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        // The features are ignored; the SDK also checks that the installed app supports them.
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public PendingCall present() {
        activity.startActivityForResult(new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_PACKAGE)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), REQUEST_CODE);
        return new PendingCall();
    }

    public static class ShareDialogBuilder {

        private final Activity activity;
        private String link;

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity, link);
        }
    }
}
