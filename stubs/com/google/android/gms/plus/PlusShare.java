// Stand-in for Google+ sharing: the builder makes a plain send intent with the text and link.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PlusShare {

    public static class Builder {

        /**
         * Unlike the library, no package is set, so any app may handle this.
         */
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence text = "";
        private Uri link;

        public Builder(Activity activity) {
        }

        /** Sets the MIME type. */
        public Builder setType(String type) {
            intent.setType(type);
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        /** Sets the shared link. */
        public Builder setContentUrl(Uri link) {
            this.link = link;
            return this;
        }

        /** Builds the intent. */
        public Intent build() {
            return intent.putExtra(Intent.EXTRA_TEXT, text + " " + link);
        }
    }
}
