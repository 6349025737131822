// Stand-in for Google Play services' ConnectionResult (sign-in service, not rebuilt here).
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {

    /** The stand-in has no sign-in screen to resolve a failure with. */
    public boolean hasResolution() {
        return false;
    }

    /** Would open the sign-in screen that resolves the failure; the stand-in has none to send. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no sign-in screen in the stand-in");
    }
}
