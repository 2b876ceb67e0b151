/*
 * Collects ad request settings by forwarding each Builder setter to one cv, then build wraps that
 * cv in a new cu held by the AdRequest, which a returns. Every setter returns the same Builder, so
 * calls can be chained. Both the Builder constructor and addNetworkExtrasBundle pass the same
 * fixed string to the cv.
 */
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.internal.cu;
import com.google.android.gms.internal.cv;

import java.util.Date;

public final class AdRequest {
    private final cu a_3;

    private AdRequest(Builder builder) {
        // The AdRequest keeps only the cu made from the builder's cv, not the builder itself.
        this.a_3 = new cu(builder.a);
    }

    public final cu a() {
        return this.a_3;
    }

    public static final class Builder {
        private final cv a = new cv();

        public final Builder addTestDevice(String value) {
            this.a.b(value);
            return this;
        }

        public final Builder setGender(int value) {
            this.a.a(value);
            return this;
        }

        public final Builder setLocation(Location location) {
            this.a.a(location);
            return this;
        }

        public final Builder setBirthday(Date date) {
            this.a.a(date);
            return this;
        }

        public final Builder addKeyword(String value) {
            this.a.a(value);
            return this;
        }

        public final Builder addNetworkExtrasBundle(
                Class<? extends MediationAdapter> adapterClass, Bundle bundle) {
            this.a.a(adapterClass, bundle);
            // Only an AdMobAdapter bundle whose "_emulatorLiveAds" flag is true adds the fixed
            // string through c. A null adapterClass throws here, and so does a null bundle paired
            // with AdMobAdapter.
            if (adapterClass.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                this.a.c("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        public final Builder a(boolean enabled) {
            this.a.a(enabled);
            return this;
        }

        public final Builder b(boolean enabled) {
            this.a.b(enabled);
            return this;
        }

        /**
         * Each call makes a new AdRequest from the builder's current cv.
         */
        public final AdRequest build() {
            return new AdRequest(this);
        }

        public Builder() {
            // Every new Builder sends this fixed string to b, the same call addTestDevice makes,
            // before any setter can run.
            this.a.b("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }
}
