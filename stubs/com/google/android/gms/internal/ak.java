// Stand-in for a Google Mobile Ads internal that is not in this tree: the ad click listener.
package com.google.android.gms.internal;

public interface ak {
}
