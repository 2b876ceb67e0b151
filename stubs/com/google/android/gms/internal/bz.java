// Stand-in for a Google Mobile Ads internal that is not in this tree: the ad view's manager, which
// holds its video controller.
package com.google.android.gms.internal;

import com.google.android.gms.ads.VideoController;

public final class bz {
    private final VideoController videoController = new VideoController();

    public VideoController k() {
        return videoController;
    }
}
