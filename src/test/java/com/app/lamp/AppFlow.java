package com.app.lamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.nl4.L1;
import com.app.nl4.L2;
import com.app.nl4.L3;
import com.app.nl4.L4;
import com.app.nl4.L5;
import com.app.nl4.L6;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Walks the app as a user does: from the splash through the consent form and the started screens. */
public final class AppFlow {

    public static final String PERSONALIZED = "Personalized ads";
    public static final String NON_PERSONALIZED = "Non-personalized ads";
    public static final String AD_FREE = "Ad-free version";
    private static final Duration FRAME = Duration.ofSeconds(1);
    /** The main screen's lamp buttons, and the screens they open in the same order. */
    public static final int[] LAMP_BUTTONS = {R.id.imageView_L1, R.id.imageView_L2, R.id.imageView_L3,
            R.id.imageView_L4, R.id.imageView_L5, R.id.imageView_L6};
    public static final List<Class<? extends Activity>> LAMP_SCREENS =
            List.of(L1.class, L2.class, L3.class, L4.class, L5.class, L6.class);

    /**
     * What a device's decoder knows of the app's raw sounds; frames only as the clock moves, one a
     * second, so the lamps' endless animations let the looper idle; the shared statics anew.
     */
    public static void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(FRAME);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity.minutes = 10000;
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication())
                .setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_DISABLED);
    }

    /** The interstitial request that the screen loaded last asks for non-personalized, G-rated ads. */
    public static void assertAsksForNonPersonalizedAds(Class<? extends Activity> screen) {
        for (Field field : screen.getDeclaredFields()) {
            if (field.getType() == InterstitialAd.class) {
                AdRequest request = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(field), "request");
                Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
                assertEquals(screen.getSimpleName(), "1", extras.getString("npa"));
                assertEquals(screen.getSimpleName(), "G", extras.getString("max_ad_content_rating"));
                return;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " has no interstitial");
    }

    public static Splash startSplash() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        return splash;
    }

    /** Picks an option in the consent form that the splash shows. */
    public static void choose(String option) {
        click(ShadowDialog.getLatestDialog(), option);
    }

    /** Splash, a consent choice, then the main screen that the failed ad load opens. */
    public static MainActivity mainScreen() {
        startSplash();
        choose(PERSONALIZED);
        return follow(MainActivity.class).get();
    }

    /** Sets the sleep timer through its dialog, each control tapped only when it is shown whole. */
    public static void chooseTimer(MainActivity main, int optionId) {
        tapShownWhole(main.findViewById(R.id.imageViewTimer));
        assertTrue(main.dialogTimer.isShowing());
        tapShownWhole(main.dialogTimer.findViewById(optionId));
        idle();
    }

    /** Taps a button after checking that the screen, laid out in a frame, shows all of its picture. */
    public static void tapShownWhole(ImageView button) {
        idle();
        Rect shown = new Rect();
        assertTrue(button.getGlobalVisibleRect(shown));
        assertTrue(shown.toShortString(), shown.width() >= button.getDrawable().getIntrinsicWidth()
                && shown.height() >= button.getDrawable().getIntrinsicHeight());
        button.performClick();
    }

    /** Opens the screen that the last startActivity asked for. */
    public static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The one view of the dialog that shows just this text. */
    public static View find(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !text.equals(((TextView) view).getText().toString()));
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    public static void click(Dialog dialog, String text) {
        find(dialog, text).performClick();
        idle();
    }

    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Lets a second pass: one frame, and what waited for it. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
    }

    public static void passMinutes(int minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }
}
