// Stand-in for a Google Play services helper (sign-in service, not rebuilt here), used by plus.f.
package com.google.android.gms.common.util;

import java.util.Collection;

public final class r {
    public static String[] a(Collection<String> scopes) {
        return scopes.toArray(new String[0]);
    }
}
