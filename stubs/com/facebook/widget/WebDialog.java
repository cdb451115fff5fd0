// Stand-in for the Facebook SDK's web feed dialog: a plain dialog showing the post's name and
// link. Nothing is posted, so closing it tells the listener of no post id.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog extends Dialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private final OnCompleteListener listener;

    private WebDialog(Context context, Bundle params, OnCompleteListener listener) {
        super(context);
        this.listener = listener;
        TextView text = new TextView(context);
        text.setText(params.getString("name") + "\n" + params.getString("link"));
        setContentView(text);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onComplete(new Bundle(), null);
        }
    }

    public static class FeedDialogBuilder {

        private final Context context;
        private final Bundle params;
        private OnCompleteListener listener;

        /**
         * This stub ignores the session argument, unlike the Facebook SDK, whose builder uses the
         * session's access token when showing and posting the feed dialog.
         */
        public FeedDialogBuilder(Context context, Session session, Bundle params) {
            this.context = context;
            this.params = params;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, params, listener);
        }
    }
}
