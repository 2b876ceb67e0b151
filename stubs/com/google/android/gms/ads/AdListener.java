// Stand-in for a Google Mobile Ads class that is not in this tree: the ad listener base class.
package com.google.android.gms.ads;

public class AdListener {
}
