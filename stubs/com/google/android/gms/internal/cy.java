// Stand-in for a Google Mobile Ads internal that is not in this tree: the interstitial ad behind InterstitialAd,
// which keeps its listeners, settings and the request it was asked to load.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class cy {
    public final Context context;
    public AdListener adListener;
    public ak clickListener;
    public RewardedVideoAdListener rewardListener;
    public String adUnitId;
    public boolean firstFlag;
    public boolean secondFlag;
    public cu request;
    public boolean shown;

    public cy(Context context) {
        this.context = context;
    }

    public void a(AdListener listener) {
        adListener = listener;
    }

    public void a(ak listener) {
        clickListener = listener;
    }

    public void a(RewardedVideoAdListener listener) {
        rewardListener = listener;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(boolean flag) {
        firstFlag = flag;
    }

    public void b(boolean flag) {
        secondFlag = flag;
    }

    public void a(cu request) {
        this.request = request;
    }

    public boolean a() {
        return request != null;
    }

    public void b() {
        shown = true;
    }
}
