// Stand-in for a Google Mobile Ads internal that is not in this tree: the settings an ad request
// builder gathers. b adds a test device and c removes one.
package com.google.android.gms.internal;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

public final class cv {
    final HashSet<String> testDevices = new HashSet<>();
    final HashSet<String> keywords = new HashSet<>();
    final HashMap<Class<? extends MediationAdapter>, Bundle> networkExtras = new HashMap<>();
    int gender = -1;
    Location location;
    Date birthday;
    boolean firstFlag;
    boolean secondFlag;

    public void b(String deviceId) {
        testDevices.add(deviceId);
    }

    public void c(String deviceId) {
        testDevices.remove(deviceId);
    }

    public void a(int gender) {
        this.gender = gender;
    }

    public void a(Location location) {
        this.location = location;
    }

    public void a(Date birthday) {
        this.birthday = birthday;
    }

    public void a(String keyword) {
        keywords.add(keyword);
    }

    public void a(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
        networkExtras.put(adapterClass, extras);
    }

    public void a(boolean flag) {
        firstFlag = flag;
    }

    public void b(boolean flag) {
        secondFlag = flag;
    }
}
