// Stand-in for a Google Mobile Ads internal that is not in this tree: the interstitial ad behind h,
// which keeps its listeners, settings and the request it was asked to load.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.reward.b;

public final class cy {
    public final Context context;
    public a_2 adListener;
    public ak clickListener;
    public b rewardListener;
    public String adUnitId;
    public boolean firstFlag;
    public boolean secondFlag;
    public cu request;
    public boolean shown;

    public cy(Context context) {
        this.context = context;
    }

    public void a(a_2 listener) {
        adListener = listener;
    }

    public void a(ak listener) {
        clickListener = listener;
    }

    public void a(b listener) {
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
