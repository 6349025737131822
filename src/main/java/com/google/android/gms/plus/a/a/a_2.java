/*
 * Declares a deprecated interface that passes itself as the type argument to the generic g, plus
 * empty deprecated nested interfaces that each extend the raw g; none of them adds members.
 */
package com.google.android.gms.plus.a.a;

@Deprecated
public interface a_2 extends com.google.android.gms.common.data.g<a_2> {
    @Deprecated
    interface g extends com.google.android.gms.common.data.g {
    }

    @Deprecated
    interface f extends com.google.android.gms.common.data.g {
    }

    @Deprecated
    interface e extends com.google.android.gms.common.data.g {
    }

    @Deprecated
    interface d extends com.google.android.gms.common.data.g {
    }

    @Deprecated
    interface c extends com.google.android.gms.common.data.g {
    }

    /**
     * b_2 holds its own nested b_3 and a_3, and this a_3 is a separate type from the top-level a_3
     * declared below.
     */
    @Deprecated
    interface b_2 extends com.google.android.gms.common.data.g {
        @Deprecated
        interface b_3 extends com.google.android.gms.common.data.g {
        }

        @Deprecated
        interface a_3 extends com.google.android.gms.common.data.g {
        }
    }

    @Deprecated
    interface a_3 extends com.google.android.gms.common.data.g {
    }
}
