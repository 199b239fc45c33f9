/*
 * Checks the splash's consent step with the stub consent form. It checks the options the form
 * shows, the static Splash.Personalized and Splash.NonPersonalized flags that a choice sets, and
 * the activity each choice starts. Cases outside the EEA and with no network show that the main
 * screen starts exactly once, whether or not the form is answered.
 */
package com.app.lamp;

import static com.app.lamp.AppFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        AppFlow.setUp();
    }

    @Test
    public void showsTheConsentFormWithItsThreeOptions() {
        startSplash();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        for (String option : new String[] {PERSONALIZED, NON_PERSONALIZED, AD_FREE}) {
            // find also asserts that exactly one view carries each option's text.
            assertTrue(option, find(form, option).isShown());
        }
    }

    @Test
    public void personalizedChoiceSetsItsFlagAndOpensTheMainScreen() {
        Splash splash = startSplash();
        choose(PERSONALIZED);
        assertEquals(1, Splash.Personalized);
        assertEquals(0, Splash.NonPersonalized);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The personalized path starts the main screen but leaves the splash running.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void nonPersonalizedChoiceSetsItsFlagAndOpensTheMainScreen() {
        startSplash();
        choose(NON_PERSONALIZED);
        assertEquals(0, Splash.Personalized);
        assertEquals(1, Splash.NonPersonalized);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The choice reaches the splash's own interstitial request as npa "1" and rating "G" in
        // the AdMob extras.
        assertAsksForNonPersonalizedAds(Splash.class);
    }

    @Test
    public void outsideTheEeaTheMainScreenOpensOnceThoughTheFormIsAnswered() {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication())
                .setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA);
        startSplash();
        // Outside the EEA the main screen starts before any choice is made. Answering the form
        // afterwards only sets the flag and starts nothing more.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        choose(NON_PERSONALIZED);
        assertEquals(1, Splash.NonPersonalized);
        assertNull(nextStarted());
    }

    @Test
    public void aConsentFormThatCannotLoadOfflineOpensTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the form's load reports an error, and that path opens the main
        // screen once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        startSplash();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void adFreeChoiceOpensTheProStoreListingAndClosesTheSplash() {
        Splash splash = startSplash();
        choose(AD_FREE);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.app.nl3pro", store.getDataString());
        assertTrue(splash.isFinishing());
        // The ad-free choice starts only the store listing and then finishes the splash.
        assertNull(nextStarted());
    }
}
