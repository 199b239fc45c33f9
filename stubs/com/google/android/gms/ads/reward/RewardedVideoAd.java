// Stand-in for the Google Mobile Ads SDK's RewardedVideoAd (only named as a field type here).
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
