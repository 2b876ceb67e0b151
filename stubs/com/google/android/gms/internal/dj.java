// Stand-in for a Google Mobile Ads internal that is not in this tree: the wrapper that carries video
// lifecycle callbacks to the controller delegate.
package com.google.android.gms.internal;

import com.google.android.gms.ads.i;

public final class dj {
    public final i.a callbacks;

    public dj(i.a callbacks) {
        this.callbacks = callbacks;
    }
}
