/*
 * Checks the six lamp screens, each opened from the main screen after a 20-minute sleep timer is
 * chosen. Sound is checked through each screen's static MediaPlayer field, which is read anew
 * through a Supplier after every tap in case a tap replaces it. The helpers run in a set order on
 * one screen: sounds one at a time, hide and show on a tap, colour steps, the back dialog with
 * Exit, then a reopened screen. L3 to L5 have no colours button and use other view ids. L6 steps
 * its background and spots instead of auras.
 */
package com.app.nl4;

import static com.app.lamp.AppFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.app.lamp.AppFlow;
import com.app.lamp.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class LampScreensTest {

    /**
     * Indexes match the button arrays below, so button i must play SOUNDS[i].
     */
    private static final int[] SOUNDS = {R.raw.f_orest, R.raw.j_ungle, R.raw.s_ea, R.raw.r_iver, R.raw.r_ain, R.raw.f_ire};
    /** The sound buttons of L1, L2 and L6, in the order of SOUNDS. */
    private static final int[] SOUND_BUTTONS = {R.id.imageView_Forest, R.id.imageView_Jungle, R.id.imageView_Sea,
            R.id.imageView_River, R.id.imageView_Rain, R.id.imageView_Fire};
    /** The sound buttons of L3, L4 and L5. */
    private static final int[] SOUND_VIEWS = {R.id.imageViewForest, R.id.imageViewJungle, R.id.imageViewSea,
            R.id.imageViewRiver, R.id.imageViewRain, R.id.imageViewFire};
    /**
     * The controls of L1 and L2 that one tap on the lamp surface hides and the next tap shows.
     */
    private static final int[] CONTROLS = {R.id.imageView_Colors, R.id.imageView_Forest, R.id.imageView_Jungle,
            R.id.imageView_Sea, R.id.imageView_River, R.id.imageView_Rain, R.id.imageView_Fire};
    /**
     * Every aura view of L1 and L2. Each one must carry the same tint after a colours click.
     */
    private static final int[] AURAS = {R.id.imageView_Aura2b, R.id.imageView_Aura3, R.id.imageView_Aura4,
            R.id.imageView_Aura5, R.id.imageView_Aura6, R.id.imageView_Aura7, R.id.imageView_Aura8,
            R.id.imageView_Aura9, R.id.imageView_Aura10, R.id.imageView_Aura11, R.id.imageView_Aura12,
            R.id.imageView_Aura13, R.id.imageView_Aura14};
    /** The aura tints that the colours button steps through in L1 and L2, then wraps. */
    private static final int[] AURA_TINTS = {0xFFFF0000, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF, 0xFFFF00FF, 0xFFFFFF00, 0xFFFF0000};

    /**
     * Set by open, or directly by a test, and read by backAsksThenExitStops to check that Exit
     * stopped the countdown.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppFlow.setUp();
    }

    /**
     * Builds the filter that the assertions compare with a view's filter by value.
     */
    private static PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /** Splash, consent, a 20-minute sleep timer, then the lamp button. */
    private <T extends Activity> ActivityController<T> open(int lampButton, Class<T> screen) {
        main = mainScreen();
        chooseTimer(main, R.id.imageView20);
        main.findViewById(lampButton).performClick();
        return follow(screen);
    }

    /**
     * Each button starts its own looping sound, tinted red, and stops the one before; the same one
     * again stops it; then the first one plays again (the flags stayed one-hot).
     */
    private static void playsOneSoundAtATime(Activity lamp, int[] buttons, Supplier<MediaPlayer> player) {
        // Null before the first tap, which assertStopped treats as nothing to check.
        MediaPlayer before = null;
        for (int i = 0; i < buttons.length; i++) {
            lamp.findViewById(buttons[i]).performClick();
            assertPlaying(player.get(), SOUNDS[i]);
            assertStopped(before);
            for (int button : buttons) {
                ImageView view = lamp.findViewById(button);
                // After each tap only the button just pressed is red.
                assertEquals(button == buttons[i], tint(Color.RED).equals(view.getColorFilter()));
            }
            before = player.get();
        }
        // buttons[5] is the one still playing from the loop, so tapping it again stops it and
        // tints it white.
        ImageView last = lamp.findViewById(buttons[5]);
        last.performClick();
        assertStopped(before);
        assertStopped(player.get());
        assertEquals(tint(Color.WHITE), last.getColorFilter());
        lamp.findViewById(buttons[0]).performClick();
        assertPlaying(player.get(), SOUNDS[0]);
    }

    private static void assertPlaying(MediaPlayer player, int sound) {
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // This confirms the player was created from that raw resource, not just that something
        // plays.
        assertEquals(sound, shadowOf(player).getSourceResId());
    }

    private static void assertStopped(MediaPlayer player) {
        if (player != null) {
            // Any state but STARTED counts as stopped, whether paused, stopped or released.
            assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        }
    }

    private static void tapHidesAndShows(Activity lamp, int surface, int[] controls) {
        // The first tap must make every control INVISIBLE and the second tap must make them
        // VISIBLE again.
        for (int visibility : new int[] {View.INVISIBLE, View.VISIBLE}) {
            lamp.findViewById(surface).performClick();
            for (int control : controls) {
                assertEquals(visibility, lamp.findViewById(control).getVisibility());
            }
        }
    }

    private static void coloursStepAndWrap(Activity lamp) {
        // Seven clicks walk the six tints and return to red, and all 13 auras are checked after
        // each click.
        for (int color : AURA_TINTS) {
            lamp.findViewById(R.id.imageView_Colors).performClick();
            for (int aura : AURAS) {
                assertEquals(tint(color), ((ImageView) lamp.findViewById(aura)).getColorFilter());
            }
        }
    }

    /**
     * Back asks first: Cancel keeps the screen and its sound; Exit closes it, and once the system
     * destroys it the sound and the main screen's countdown have stopped.
     */
    private void backAsksThenExitStops(ActivityController<? extends Activity> lamp, Supplier<MediaPlayer> player) {
        // The player is captured before Exit, so it can still be checked after destroy runs.
        MediaPlayer playing = player.get();
        lamp.get().onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.button_Cancek);
        assertFalse(lamp.get().isFinishing());
        assertTrue(playing.isPlaying());
        lamp.get().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        click(exit, R.id.button_Exit);
        assertFalse(exit.isShowing());
        assertTrue(lamp.get().isFinishing());
        // Destroying the screen after Exit imitates the system, and the sound must be stopped only
        // after this.
        lamp.pause().stop().destroy();
        assertStopped(playing);
        // open chose a 20-minute timer, so if the countdown were still running, main would be
        // finishing by now.
        passMinutes(20);
        assertFalse(main.isFinishing());
    }

    /** The sound that played at Exit plays again at the first tap on the screen opened anew. */
    private void reopenedPlaysAtTheFirstTap(int lampButton, Class<? extends Activity> screen, int sound,
                                            Supplier<MediaPlayer> player) {
        main.findViewById(lampButton).performClick();
        follow(screen).get().findViewById(sound).performClick();
        // playsOneSoundAtATime last started SOUNDS[0], which is why that sound is expected again.
        assertPlaying(player.get(), SOUNDS[0]);
    }

    @Test
    public void nonPersonalizedConsentReachesEachLampsAdRequest() {
        startSplash();
        choose(NON_PERSONALIZED);
        main = follow(MainActivity.class).get();
        for (int i = 0; i < LAMP_BUTTONS.length; i++) {
            main.findViewById(LAMP_BUTTONS[i]).performClick();
            // setup alone runs the lamp's ad load, so the screen is not kept.
            follow(LAMP_SCREENS.get(i));
            assertAsksForNonPersonalizedAds(LAMP_SCREENS.get(i));
        }
    }

    @Test
    public void lamp1() {
        ActivityController<L1> lamp = open(R.id.imageView_L1, L1.class);
        playsOneSoundAtATime(lamp.get(), SOUND_BUTTONS, () -> L1.Mp);
        tapHidesAndShows(lamp.get(), R.id.laylamp1, CONTROLS);
        coloursStepAndWrap(lamp.get());
        backAsksThenExitStops(lamp, () -> L1.Mp);
        reopenedPlaysAtTheFirstTap(R.id.imageView_L1, L1.class, SOUND_BUTTONS[0], () -> L1.Mp);
    }

    @Test
    public void lamp2() {
        ActivityController<L2> lamp = open(R.id.imageView_L2, L2.class);
        playsOneSoundAtATime(lamp.get(), SOUND_BUTTONS, () -> L2.Mp);
        tapHidesAndShows(lamp.get(), R.id.laylamp2, CONTROLS);
        coloursStepAndWrap(lamp.get());
        backAsksThenExitStops(lamp, () -> L2.Mp);
        reopenedPlaysAtTheFirstTap(R.id.imageView_L2, L2.class, SOUND_BUTTONS[0], () -> L2.Mp);
    }

    @Test
    public void lamp3() {
        ActivityController<L3> lamp = open(R.id.imageView_L3, L3.class);
        playsOneSoundAtATime(lamp.get(), SOUND_VIEWS, () -> L3.mediaPlayer);
        // L3 hides and shows its sound views themselves, tapped through imageP, and has no aura
        // steps.
        tapHidesAndShows(lamp.get(), R.id.imageP, SOUND_VIEWS);
        backAsksThenExitStops(lamp, () -> L3.mediaPlayer);
        reopenedPlaysAtTheFirstTap(R.id.imageView_L3, L3.class, SOUND_VIEWS[0], () -> L3.mediaPlayer);
    }

    @Test
    public void lamp4() {
        ActivityController<L4> lamp = open(R.id.imageView_L4, L4.class);
        playsOneSoundAtATime(lamp.get(), SOUND_VIEWS, () -> L4.mediaPlayer);
        tapHidesAndShows(lamp.get(), R.id.imageP, SOUND_VIEWS);
        backAsksThenExitStops(lamp, () -> L4.mediaPlayer);
        reopenedPlaysAtTheFirstTap(R.id.imageView_L4, L4.class, SOUND_VIEWS[0], () -> L4.mediaPlayer);
    }

    @Test
    public void lamp5() {
        ActivityController<L5> lamp = open(R.id.imageView_L5, L5.class);
        playsOneSoundAtATime(lamp.get(), SOUND_VIEWS, () -> L5.mediaPlayer);
        tapHidesAndShows(lamp.get(), R.id.imageP, SOUND_VIEWS);
        backAsksThenExitStops(lamp, () -> L5.mediaPlayer);
        reopenedPlaysAtTheFirstTap(R.id.imageView_L5, L5.class, SOUND_VIEWS[0], () -> L5.mediaPlayer);
    }

    @Test
    public void lamp6() {
        ActivityController<L6> lamp = open(R.id.imageView_L6, L6.class);
        playsOneSoundAtATime(lamp.get(), SOUND_BUTTONS, () -> L6.mpl);
        // Eight clicks on Colors walk seven backgrounds and wrap back to l1_red. spots gives the
        // spots tint expected at each step.
        int[] backgrounds = {R.drawable.l1_red, R.drawable.l1_orange, R.drawable.l1, R.drawable.l1_green,
                R.drawable.l1_blue, R.drawable.l1_violete, R.drawable.l1_white, R.drawable.l1_red};
        int[] spots = {Color.YELLOW, Color.WHITE, Color.RED, Color.YELLOW, Color.MAGENTA, Color.WHITE,
                Color.WHITE, Color.YELLOW};
        View layout = lamp.get().findViewById(R.id.LinearLayout1);
        for (int i = 0; i < backgrounds.length; i++) {
            lamp.get().findViewById(R.id.Colors).performClick();
            // getCreatedFromResId identifies which drawable resource the layout's background came
            // from.
            assertEquals(backgrounds[i], shadowOf(layout.getBackground()).getCreatedFromResId());
            assertEquals(tint(spots[i]), ((ImageView) lamp.get().findViewById(R.id.imageView_Spots)).getColorFilter());
        }
        backAsksThenExitStops(lamp, () -> L6.mpl);
        reopenedPlaysAtTheFirstTap(R.id.imageView_L6, L6.class, SOUND_BUTTONS[0], () -> L6.mpl);
    }
}
