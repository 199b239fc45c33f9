/*
 * Starts the app. It stores itself in a static field so MainActivity can finish it later, and uses
 * the EEA check to decide when the interstitial is requested. Outside that region the ad is
 * requested at once with a G content rating. Inside it, the ad is requested only after the consent
 * form closes with a personalized or non-personalized choice. Either load result opens
 * MainActivity, a successful one through displayInterstitial. The consent form is loaded on every
 * onCreate, and its ad-free choice opens a store listing and finishes this screen.
 */
package com.app.lamp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Entry screen. It sets up ads and consent, then opens MainActivity once the interstitial either
 * loads or fails to load, or in the EEA once the consent form fails to load.
 */
public class Splash extends Activity {
    /**
     * One interstitial shared by every load in this class; its listener is replaced when the
     * consent form closes.
     */
    private static InterstitialAd advertise;
    /**
     * Set in onCreate. MainActivity finishes the splash through this field on exit, on timeout and
     * on restart.
     */
    public static Activity theSplashActivity;
    /**
     * Kept in a field because the listener calls form.show() from inside the builder chain, before
     * any local could be assigned.
     */
    public static ConsentForm form;
    /**
     * Set as a 1/0 pair when the form closes, with 1 marking the chosen kind of ads.
     */
    public static int Personalized = 1;
    public static int NonPersonalized = 0;
    /**
     * True when the request comes from the EEA or its location is unknown; it decides whether the
     * ad loads now or after consent.
     */
    public boolean EURO;

    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Initializes the ads SDK with the app id before any ad request in this method.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        theSplashActivity = this;

        advertise = new InterstitialAd(this);
        advertise.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        EURO = ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown();

        if (!EURO) {

            Bundle extras = new Bundle();
            // Limits ads to the G content rating; both consent branches build the same extra.
            extras.putString("max_ad_content_rating", "G");

            AdRequest adRequestStart = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            // Loading is asynchronous and its results arrive later on the main thread, so the
            // listener set right after is in place before any callback.
            advertise.loadAd(adRequestStart);

            advertise.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        }

        String[] publisherIds = {"pub-0000000000000000"};
        // Requests the stored consent status; the form below is built and loaded regardless of
        // this result.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.

                if (consentStatus == ConsentStatus.PERSONALIZED) {
                    // Selects to show personalized ads.
                }

                if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                    // Selects to show non-personalized ads.
                }

                if (consentStatus == ConsentStatus.UNKNOWN) {
                }


            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });

            URL privacyUrl = null;
            // privacyUrl stays null if parsing throws, and that value is passed to the builder as
            // it is.
            try {
                privacyUrl = new URL("https://support.google.com/admob/answer/6128543?hl=en");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            form = new ConsentForm.Builder(this, privacyUrl)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            // Shows the form as soon as its content loads; form is already
                            // assigned by then, since load() runs after build().
                            form.show();// Consent form loaded successfully.
                        }
                        @Override
                        public void onConsentFormOpened() {
                            // Consent form was displayed.
                        }

                        @Override
                        public void onConsentFormClosed(
                                ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                            // Personalized choice: in the EEA the ad is requested now, with the G
                            // rating extra.
                            if (consentStatus == ConsentStatus.PERSONALIZED) {
                                Personalized = 1;
                                NonPersonalized = 0;
                                // Selected to show personalized ads.
                                Bundle extras = new Bundle();
                                extras.putString("max_ad_content_rating", "G");

                                AdRequest adRequestStart = new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                        .build();

                                // Outside the EEA the ad was requested in onCreate, and that load
                                // opens MainActivity; a second load would open it again.
                                if (EURO) advertise.loadAd(adRequestStart);

                                // Outside the EEA this replaces the listener set in onCreate, so
                                // the earlier load reports here with the same effects.
                                advertise.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        displayInterstitial();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdClosed() {
                                    }

                                });
                            }

                            // Non-personalized choice: npa set to "1" asks the adapter for
                            // non-personalized ads.
                            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                                // Selected to show non-personalized ads.
                                NonPersonalized = 1;
                                Personalized = 0;
                                Bundle extras = new Bundle();
                                extras.putString("max_ad_content_rating", "G");
                                Bundle extras2 = new Bundle();
                                extras2.putString("npa", "1");
                                // The adapter keeps only the last bundle added for it, so that one
                                // carries npa too.
                                extras.putAll(extras2);
                                AdRequest adRequestStart = new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras2).addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                        .build();

                                if (EURO) advertise.loadAd(adRequestStart);

                                advertise.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        displayInterstitial();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdClosed() {
                                    }

                                });
                            } else if (consentStatus == ConsentStatus.UNKNOWN) {
                                // Selects to purchase ad-free version.
                                try {

                                    // Opens the store listing of the ad-free app, or a web link
                                    // when no app handles market:. The splash finishes either way.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.app.nl3pro")));
                                    finish();
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.app.nl3pro")));
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onConsentFormError(String errorDescription) {
                            // Consent form error. In the EEA no ad is requested without consent,
                            // so MainActivity is opened here, as when a load fails.
                            if (EURO) {
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            }
                        }
                    })
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .withAdFreeOption()
                    .build();

            // Starts loading the form; onConsentFormLoaded then shows it, and the other callbacks
            // decide what opens next.
            form.load();


    }

    /**
     * Back is ignored, so the splash stays until a load result or the form opens the next screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Opens MainActivity first, then shows the ad only when it is ready, so MainActivity opens
     * even when isLoaded is false.
     */
    public void displayInterstitial() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        if (advertise.isLoaded()) {
            advertise.show();
        }
    }
}
