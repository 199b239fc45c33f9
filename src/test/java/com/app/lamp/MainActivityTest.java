/*
 * Drives the main screen as a user would through AppFlow. Each test reaches it by the splash and a
 * personalized consent choice. It then sets the sleep timer, opens lamp screens or uses the back
 * dialog, and moves the main looper's clock on by whole minutes. Results are read from which
 * activities are finishing and from the static state MainActivity.minutes and
 * Splash.theSplashActivity. The @Before hook resets minutes to 10000 and the consent geography
 * before every test, so no test depends on the order of the others.
 */
package com.app.lamp;

import static com.app.lamp.AppFlow.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import com.app.nl4.L1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The assertions compare these with the views' filters by value, so each must use the same
     * colour and MULTIPLY mode the screen applies.
     */
    private static final PorterDuffColorFilter YELLOW = new PorterDuffColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
    private static final PorterDuffColorFilter WHITE = new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);

    /**
     * The options are in the same order as the minutes expected in
     * aTimerChoiceIsSetHighlightedAndClosesTheDialog; the last option stands for 10000 minutes.
     */
    private static final int[] TIMER_OPTIONS = {R.id.imageView20, R.id.imageView40, R.id.imageView60,
            R.id.imageView90, R.id.imageViewBezkonechnost};

    @Before
    public void setUp() {
        AppFlow.setUp();
    }

    /**
     * This clicks the button directly, skipping the visibility check of tapShownWhole. follow
     * fails unless the last started intent names L1.
     */
    private static L1 openLamp1(MainActivity main) {
        main.findViewById(R.id.imageView_L1).performClick();
        return follow(L1.class).get();
    }

    @Test
    public void eachLampButtonOpensItsLampScreenAndStartsTheCountdown() {
        // Each round builds a new splash and main screen, so one lamp's countdown is checked apart
        // from the others.
        for (int i = 0; i < LAMP_BUTTONS.length; i++) {
            MainActivity main = mainScreen();
            chooseTimer(main, R.id.imageView20);
            tapShownWhole(main.findViewById(LAMP_BUTTONS[i]));
            Activity lamp = follow(LAMP_SCREENS.get(i)).get();
            // With the 20-minute timer, 19 minutes leave the lamp open. One more minute makes the
            // lamp, the main screen and the splash all finish.
            passMinutes(19);
            assertFalse(lamp.isFinishing());
            passMinutes(1);
            assertTrue(LAMP_SCREENS.get(i).getSimpleName(), lamp.isFinishing());
            assertTrue(main.isFinishing());
            assertTrue(Splash.theSplashActivity.isFinishing());
        }
    }

    @Test
    public void aTimerChoiceIsSetHighlightedAndClosesTheDialog() {
        MainActivity main = mainScreen();
        // Expected value of MainActivity.minutes after each option in TIMER_OPTIONS, index by
        // index.
        int[] minutes = {20, 40, 60, 90, 10000};
        for (int i = 0; i < TIMER_OPTIONS.length; i++) {
            chooseTimer(main, TIMER_OPTIONS[i]);
            assertEquals(minutes[i], MainActivity.minutes);
            assertFalse(main.dialogTimer.isShowing());
            for (int option : TIMER_OPTIONS) {
                ImageView view = main.dialogTimer.findViewById(option);
                // After each choice only the chosen option is yellow and every other option is
                // white.
                assertEquals(option == TIMER_OPTIONS[i] ? YELLOW : WHITE, view.getColorFilter());
            }
        }
    }

    @Test
    public void theInfiniteOptionStartsHighlighted() {
        MainActivity main = mainScreen();
        // The dialog's views are read before the dialog was ever shown. This checks the highlight
        // that matches the starting 10000 minutes.
        ImageView infinite = main.dialogTimer.findViewById(R.id.imageViewBezkonechnost);
        assertEquals(YELLOW, infinite.getColorFilter());
    }

    @Test
    public void aSecondLampClickRestartsTheCountdownFromTheFullLength() {
        MainActivity main = mainScreen();
        chooseTimer(main, R.id.imageView20);
        openLamp1(main);
        // The countdown restarts at the second click. At 10 + 15 = 25 minutes the first 20-minute
        // countdown would have fired, yet main stays open. It finishes at 10 + 20 = 30, which is
        // 20 minutes after the second click.
        passMinutes(10);
        openLamp1(main);
        passMinutes(15);
        assertFalse(main.isFinishing());
        passMinutes(5);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewTimerLengthAppliesOnlyFromTheNextLampClick() {
        MainActivity main = mainScreen();
        chooseTimer(main, R.id.imageView20);
        openLamp1(main);
        // Choosing 90 while a countdown runs does not stretch that countdown, so main still
        // finishes 20 minutes after the lamp opened.
        chooseTimer(main, R.id.imageView90);
        passMinutes(20);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aCountdownFromBeforeARotationNoLongerClosesALampOpenedAfterIt() {
        startSplash();
        choose(PERSONALIZED);
        ActivityController<MainActivity> main = follow(MainActivity.class);
        chooseTimer(main.get(), R.id.imageView20);
        openLamp1(main.get());
        // Destroying the controller and building a fresh MainActivity without an intent imitates a
        // rotation.
        main.pause().stop().destroy();
        MainActivity rotated = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseTimer(rotated, R.id.imageViewBezkonechnost);
        L1 lamp = openLamp1(rotated);
        // The 20-minute countdown started before the rotation would now be due. The lamp opened
        // afterwards must stay open.
        passMinutes(20);
        assertFalse(lamp.isFinishing());
    }

    @Test
    public void exitStopsTheCountdownSoItCannotCloseTheNextStart() {
        MainActivity main = mainScreen();
        chooseTimer(main, R.id.imageView20);
        openLamp1(main);
        main.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.button_Exit);
        // This splash starts after Exit on the old main screen, so the stopped countdown must not
        // reach it at 20 minutes.
        Splash next = startSplash();
        passMinutes(20);
        assertFalse(next.isFinishing());
    }

    @Test
    public void backOpensTheRateDialogWithRatePrivacyCancelAndExit() {
        MainActivity main = mainScreen();
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        click(rate, R.id.button_Rate);
        // Each link in the rate dialog is checked through the intent it starts. Cancel hides the
        // dialog but leaves main running.
        assertEquals("market://details?id=com.app.nl4", nextStarted().getDataString());
        click(rate, R.id.textPP);
        Intent privacy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/", privacy.getDataString());
        click(rate, R.id.button_Cancek);
        assertFalse(rate.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.button_Exit);
        // Exit closes both the main screen and the splash kept in the static field.
        assertTrue(main.isFinishing());
        assertTrue(Splash.theSplashActivity.isFinishing());
    }

    @Test
    public void adConsentInTheRateDialogStartsANewSplashAndClosesTheOldOne() {
        MainActivity main = mainScreen();
        // The old splash is read before the click, because the new splash may replace the static
        // reference.
        Activity oldSplash = Splash.theSplashActivity;
        main.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.textViewData);
        assertEquals(Splash.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(oldSplash.isFinishing());
        assertTrue(main.isFinishing());
    }
}
