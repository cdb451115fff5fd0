// Stand-in for Google Play services' ad request: there is no ad service here, so a request
// carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
