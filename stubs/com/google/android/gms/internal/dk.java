// Stand-in for a Google Mobile Ads internal that is not in this tree: the video options parcel.
package com.google.android.gms.internal;

public final class dk {
    public boolean a;
    public boolean b;
}
