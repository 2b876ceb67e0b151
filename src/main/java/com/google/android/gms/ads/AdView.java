package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        // Each constructor passes a trailing 0 to BaseAdView. Only this one runs the context check,
        // and it runs after super.
        super(context, 0);
        com.google.android.gms.common.internal.e.a(context, "Context cannot be null");
    }

    public AdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public AdView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle, 0);
    }

    /**
     * Returns null while the inherited field a is unset.
     */
    public final VideoController getVideoController() {
        if (this.a != null) {
            return this.a.k();
        }
        return null;
    }
}
