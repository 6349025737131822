// Stand-in type for Google Play services' API builder (sign-in service, not rebuilt here):
// just what com.google.android.gms.plus.f compiles against; nothing runs it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.g;

public final class a_2 {

    public interface f {
    }

    public abstract static class a_3 {
        public abstract int a();

        public abstract f a(Context context, Looper looper, g clientSettings, Object options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener failedListener);
    }
}
