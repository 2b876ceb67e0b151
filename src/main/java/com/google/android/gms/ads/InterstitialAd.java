/*
 * Wraps one cy made from the context and forwards every call to it. The setters configure it,
 * loadAd hands it the request's cu, isLoaded returns its a, and show calls its b.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.internal.ak;
import com.google.android.gms.internal.cy;

public final class InterstitialAd {
    private final cy a;

    public InterstitialAd(Context context) {
        this.a = new cy(context);
        // A null context throws NullPointerException with this message, but only after cy's
        // constructor has already received it.
        com.google.android.gms.common.internal.e.a(context, "Context cannot be null");
    }

    public final void setAdListener(AdListener listener) {
        this.a.a(listener);
        // A listener that also implements ak is passed a second time as ak, and null clears both.
        // A non-null listener that is not an ak leaves the earlier ak setting in place.
        if (listener != null && listener instanceof ak) {
            this.a.a((ak) listener);
        } else if (listener == null) {
            this.a.a((ak) null);
        }
    }

    public final void setAdUnitId(String value) {
        this.a.a(value);
    }

    public final void a(boolean enabled) {
        this.a.a(enabled);
    }

    public final void b(boolean enabled) {
        this.a.b(enabled);
    }

    public final void setRewardedVideoAdListener(RewardedVideoAdListener rewardListener) {
        this.a.a(rewardListener);
    }

    public final void loadAd(AdRequest request) {
        this.a.a(request.a());
    }

    public final boolean isLoaded() {
        return this.a.a();
    }

    public final void show() {
        this.a.b();
    }
}
