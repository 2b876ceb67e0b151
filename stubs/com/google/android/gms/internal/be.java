// Stand-in for a Google Mobile Ads internal that is not in this tree: the correlator that Correlator hands out.
package com.google.android.gms.internal;

public final class be {
}
