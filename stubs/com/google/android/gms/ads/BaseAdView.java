// Stand-in for a Google Mobile Ads class that is not in this tree: the base ad view, which keeps
// the holder of its video controller in a.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.gms.internal.bz;

public class BaseAdView extends ViewGroup {
    protected final bz a = new bz();
    protected final int adType;

    public BaseAdView(Context context, int adType) {
        super(context);
        this.adType = adType;
    }

    public BaseAdView(Context context, AttributeSet attributeSet, int adType) {
        super(context, attributeSet);
        this.adType = adType;
    }

    public BaseAdView(Context context, AttributeSet attributeSet, int defStyle, int adType) {
        super(context, attributeSet, defStyle);
        this.adType = adType;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
