/*
 * A factory for the Plus API: a() returns the fixed value 2, and the second a() builds a
 * com.google.android.gms.plus.internal.e from the context, looper, settings and callbacks,
 * together with a zzn record filled from the settings and the options.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.util.r;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.zzn;

final class f extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final int a() {
        return 2;
    }

    @Override
    public final com.google.android.gms.common.api.a_2.f a(Context context, Looper looper,
            com.google.android.gms.common.internal.g clientSettings, Object obj,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The options arrive as Object and are cast, so anything that is neither a
        // Plus.PlusOptions nor null throws ClassCastException here.
        Plus.PlusOptions options = (Plus.PlusOptions) obj;
        // A null options object is replaced with default PlusOptions, so options.a below is never
        // read from null.
        if (options == null) {
            options = new Plus.PlusOptions();
        }
        // The zzn record gets the account name from the settings, the entries of options.a as a
        // String array, an empty second array, and the package name twice.
        return new com.google.android.gms.plus.internal.e(context, looper, clientSettings, new zzn(clientSettings.c().name, r.a(clientSettings.f()), options.a.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()), connectionCallbacks, failedListener);
    }
}
