// Stand-in for a Google Mobile Ads class that is not in this tree: the mediation adapter type.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
