package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.b;
import com.google.android.gms.internal.cu;
import com.google.android.gms.internal.cv;

import java.util.Date;

/**
 * Built only through the nested builder; holds one cu made from the builder's cv.
 */
public final class c_2 {
    private final cu a_3;

    private c_2(a builder) {
        this.a_3 = new cu(builder.a);
    }

    public final cu a() {
        return this.a_3;
    }

    /**
     * Each setter forwards to cv and returns this for chaining.
     */
    public static final class a {
        private final cv a = new cv();

        public final a b(String value) {
            this.a.b(value);
            return this;
        }

        public final a a(int value) {
            this.a.a(value);
            return this;
        }

        public final a a(Location location) {
            this.a.a(location);
            return this;
        }

        public final a a(Date date) {
            this.a.a(date);
            return this;
        }

        public final a a(String value) {
            this.a.a(value);
            return this;
        }

        public final a a(
                Class<? extends b> adapterClass, Bundle bundle) {
            this.a.a(adapterClass, bundle);
            // adapterClass must be non-null. bundle must also be non-null when adapterClass is
            // AdMobAdapter. A missing key reads as false.
            if (adapterClass.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                this.a.c("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        public final a a(boolean enabled) {
            this.a.a(enabled);
            return this;
        }

        public final a b(boolean enabled) {
            this.a.b(enabled);
            return this;
        }

        /**
         * Each call makes a new c_2 from the builder's current cv.
         */
        public final c_2 a() {
            return new c_2(this);
        }

        public a() {
            // Every builder starts with this fixed string passed to b.
            this.a.b("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }
}
