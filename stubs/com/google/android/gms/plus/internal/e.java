// Stand-in type for the Google+ client (sign-in service, not rebuilt here), made by plus.f; nothing runs it.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.internal.g;

public class e implements a_2.f {
    public e(Context context, Looper looper, g clientSettings, zzn session,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
    }
}
