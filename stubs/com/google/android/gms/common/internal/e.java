// Stand-in for a Google Mobile Ads internal that is not in this tree: the null-argument check.
package com.google.android.gms.common.internal;

public final class e {
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
