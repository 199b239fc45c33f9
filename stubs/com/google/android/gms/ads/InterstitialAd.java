// Stand-in for the Google Mobile Ads SDK's InterstitialAd. There is no ad network here, so every
// load fails: later, on the main thread, to the listener set by then, as the SDK reports it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    /** The error code handed to the listener: there is no ad network to reach. */
    private static final int NO_AD_NETWORK = 2;

    private AdListener adListener;
    /** The request of the last load; there is no network to send it to. */
    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(NO_AD_NETWORK);
                }
            }
        });
    }

    /** No ad ever loads here. */
    public boolean isLoaded() {
        return false;
    }

    /** With no loaded ad there is nothing to show. */
    public void show() {
    }
}
