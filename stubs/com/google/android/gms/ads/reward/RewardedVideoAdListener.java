// Stand-in for a Google Mobile Ads class that is not in this tree: the rewarded video listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
}
