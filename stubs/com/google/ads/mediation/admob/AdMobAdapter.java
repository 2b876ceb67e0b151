// Stand-in for a Google Mobile Ads internal that is not in this tree: the AdMob mediation adapter.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationAdapter;

public final class AdMobAdapter implements MediationAdapter {
}
