// Stand-in type for Google+ client extras (sign-in service, not rebuilt here), used by plus.f; nothing runs it.
package com.google.android.gms.plus.internal;

public class PlusCommonExtras {
}
