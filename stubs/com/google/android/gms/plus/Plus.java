// Stand-in for Google+ in Google Play services (a sign-in service, not rebuilt here): the API and
// scope the app asks for, and the options that plus.f reads.
package com.google.android.gms.plus;

import java.util.ArrayList;
import java.util.Collection;

public final class Plus {

    /**
     * A plain string, unlike the library's Api object.
     */
    public static final Object API = "plus";
    public static final Object SCOPE_PLUS_LOGIN = "plus.login";

    public static final class PlusOptions {
        final Collection<String> a = new ArrayList<>();
    }
}
