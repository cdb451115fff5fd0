// Stand-in for the Facebook SDK's login session: there is no sign-in service here, so opening
// a session opens it at once.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

    public interface StatusCallback {
        void call(Session session, Exception exception);
    }

    private static Session activeSession;
    private boolean opened;

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /** Makes a new open session the active one and tells the callback. */
    public static void openActiveSession(Activity activity, boolean allowLoginUI,
            StatusCallback callback) {
        // allowLoginUI is ignored; the session opens with no login at all.
        activeSession = new Session();
        activeSession.opened = true;
        callback.call(activeSession, null);
    }

    public boolean isOpened() {
        return opened;
    }

    /** No login activity runs here, so no result is this session's. */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode,
            Intent data) {
        return false;
    }
}
