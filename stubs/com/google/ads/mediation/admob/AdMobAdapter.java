// Stand-in for the Google Mobile Ads SDK's AdMobAdapter (only named as the extras' adapter class).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
