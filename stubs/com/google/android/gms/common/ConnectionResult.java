// Stand-in for Google Play services' ConnectionResult (sign-in service, not rebuilt here).
package com.google.android.gms.common;

public class ConnectionResult {

    /** The stand-in has no sign-in screen to resolve a failure with. */
    public boolean hasResolution() {
        return false;
    }
}
