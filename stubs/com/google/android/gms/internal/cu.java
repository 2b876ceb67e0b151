// Stand-in for a Google Mobile Ads internal that is not in this tree: a built ad request, a copy of
// the builder's settings at the time it was built.
package com.google.android.gms.internal;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class cu {
    public final Set<String> testDevices;
    public final Set<String> keywords;
    public final Map<Class<? extends MediationAdapter>, Bundle> networkExtras;
    public final int gender;
    public final Location location;
    public final Date birthday;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public cu(cv settings) {
        testDevices = Collections.unmodifiableSet(new HashSet<>(settings.testDevices));
        keywords = Collections.unmodifiableSet(new HashSet<>(settings.keywords));
        networkExtras = Collections.unmodifiableMap(new HashMap<>(settings.networkExtras));
        gender = settings.gender;
        location = settings.location;
        birthday = settings.birthday;
        firstFlag = settings.firstFlag;
        secondFlag = settings.secondFlag;
    }
}
