/*
 * Copies the two booleans of a dk once at construction into final fields read through a and b.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.dk;

public final class VideoOptions {

    public VideoOptions(dk source) {
        this.a = source.a;
        this.b = source.b;
    }

    public final boolean a() {
        return this.a;
    }

    public final boolean b() {
        return this.b;
    }

    private final boolean a;
    private final boolean b;
}
