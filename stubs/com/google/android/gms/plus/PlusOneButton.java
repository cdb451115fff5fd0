// Stand-in for the Google +1 button: a plain button whose click hands its listener an intent
// that views the url it was initialized with.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {

    public interface OnPlusOneClickListener {
        void onPlusOneClick(Intent intent);
    }

    private String url;
    private OnPlusOneClickListener listener;

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String url, int activityRequestCode) {
        // The request code is ignored, so with no listener a click does nothing.
        this.url = url;
    }

    public void setOnPlusOneClickListener(OnPlusOneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            listener.onPlusOneClick(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        return super.performClick();
    }
}
