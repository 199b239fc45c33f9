// Stand-in for the Google Mobile Ads SDK's MobileAds (no ad network is reachable here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** There is no ad service to set up: nothing to do. */
    public static void initialize(Context context, String applicationId) {
    }
}
