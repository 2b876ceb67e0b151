// Stand-in for a Google Mobile Ads internal that is not in this tree: the SDK's logger.
package com.google.android.gms.internal;

import android.util.Log;

public final class z {
    private static final String TAG = "Ads";

    public static void b(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
