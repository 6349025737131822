// Stand-in type for the Google+ client's session (sign-in service, not rebuilt here), made by plus.f; nothing runs it.
package com.google.android.gms.plus.internal;

public class zzn {
    public zzn(String accountName, String[] scopes, String[] visibleActions, String[] requiredFeatures,
            String packageName, String callingPackageName, String applicationName, PlusCommonExtras extras) {
    }
}
