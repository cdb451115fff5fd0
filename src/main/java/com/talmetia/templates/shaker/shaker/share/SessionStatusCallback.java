/*
 * Reacts to Facebook session state changes and starts the helper's Facebook share only once the
 * session reports itself open.
 */
package com.talmetia.templates.shaker.shaker.share;

import com.facebook.Session;

/*
 * Shares on Facebook once the session is open.
 */
public class SessionStatusCallback implements Session.StatusCallback {

	private final ShareHelper shareHelper;

	public SessionStatusCallback(ShareHelper shareHelper) {
		this.shareHelper = shareHelper;
	}

	@Override
	public void call(Session session, Exception exception) {
		// Any call for a state other than open does nothing, even one that carries an exception.
		if (session.isOpened()) {
			shareHelper.shareOnFacebook();
		}
	}
}
