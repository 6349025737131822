// Stand-in type for Google Play services' client settings (sign-in service, not rebuilt here):
// the account and scopes that com.google.android.gms.plus.f reads; nothing runs it.
package com.google.android.gms.common.internal;

import android.accounts.Account;

import java.util.Collection;

public interface g {
    Account c();

    Collection<String> f();
}
