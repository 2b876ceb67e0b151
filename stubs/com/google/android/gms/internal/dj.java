// Stand-in for a Google Mobile Ads internal that is not in this tree: the wrapper that carries video
// lifecycle callbacks to the controller delegate.
package com.google.android.gms.internal;

import com.google.android.gms.ads.VideoController;

public final class dj {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public dj(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
