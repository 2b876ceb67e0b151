/*
 * Exposes its private be field through a; the class never assigns it.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.be;

public final class Correlator {
    public final be a() {
        return this.a;
    }

    private be a;
}
