// Stand-in type for Google Play services' data buffer entries, that plus.a.a.a_2 extends; nothing runs it.
package com.google.android.gms.common.data;

public interface g<T> {
}
