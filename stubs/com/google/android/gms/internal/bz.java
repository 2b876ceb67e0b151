// Stand-in for a Google Mobile Ads internal that is not in this tree: the ad view's manager, which
// holds its video controller.
package com.google.android.gms.internal;

import com.google.android.gms.ads.i;

public final class bz {
    private final i videoController = new i();

    public i k() {
        return videoController;
    }
}
