/*
 * Plays one looping ambient sound at a time, chosen by tapping one of six scene images, and shows
 * the choice by tinting that image red and the other five white; tapping the red image again turns
 * the sound off. The handlers share static state: six on/off flags, one MediaPlayer for the
 * looping sound, and a SoundPool for the click played on every tap. Each sound handler calls
 * ReleaseMP before it checks its flag, so whatever was playing stops before anything new starts.
 * onCreate loads the animations and starts a loop on S1 to S3 that restarts itself from anim4's
 * end callback. Back opens an exit dialog that may show a preloaded interstitial ad before the
 * screen closes, and onDestroy frees the players and clears the flags.
 */
package com.app.nl4;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.lamp.MainActivity;
import com.app.lamp.Splash;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Views, animations and audio objects are kept in static fields so the static helpers animate,
 * displayInterstitial and ReleaseMP can reach them without an instance. Each onCreate overwrites
 * them, so they always refer to the newest instance's objects.
 */
public class L3 extends Activity {

    /**
     * S1, S2 and S3 carry the looping animations started by animate. Tapping P shows or hides the
     * six scene buttons.
     */
    public static ImageView S0, S1, S2, S3, P;
    /**
     * Each image is both a scene picture and the toggle for its own looping sound.
     */
    ImageView forest, jungle, sea, river, rain, fire;
    /**
     * animate drives S1, S2 and S3 with anim2, anim3 and anim4, and anim4's end callback restarts
     * all three.
     */
    public static Animation anim6, anim5, anim4, anim3, anim2, anim1, outAnim, fade_out;
    /**
     * Flag mapping: 1 forest, 2 jungle, 3 sea, 4 river, 5 rain, 6 fire; sea and river are not in
     * screen order. A value of 1 marks the sound now looping. Every sound handler rewrites all six
     * flags, so at most one is 1.
     */
    public static int soundIDclick, onOfSound1, onOfSound2, onOfSound3, onOfSound4, onOfSound5, onOfSound6;
    /**
     * Set to the newest instance in onCreate.
     */
    public static Activity theLamp3Activity;
    public static AudioManager audio;
    /**
     * soundPool plays only the short click. mediaPlayer holds the one looping ambient sound and is
     * null after ReleaseMP.
     */
    public static SoundPool soundPool;
    public static MediaPlayer mediaPlayer;
    private static InterstitialAd interAd;
    /**
     * Visibility toggle for the six buttons: 0 means shown, 1 means hidden. It is flipped only by
     * taps on P.
     */
    public int viz = 0;
    public static int volume = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l3);
        // Keeps the display awake while this screen is showing, so a long ambient sound is not cut
        // off by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        theLamp3Activity = L3.this;

        S0 = (ImageView) findViewById(R.id.imageS0);
        S1 = (ImageView) findViewById(R.id.imageS1);
        S2 = (ImageView) findViewById(R.id.imageS2);
        S3 = (ImageView) findViewById(R.id.imageS3);
        P = (ImageView) findViewById(R.id.imageP);
        forest = (ImageView) findViewById(R.id.imageViewForest);
        jungle = (ImageView) findViewById(R.id.imageViewJungle);
        sea = (ImageView) findViewById(R.id.imageViewSea);
        river = (ImageView) findViewById(R.id.imageViewRiver);
        rain = (ImageView) findViewById(R.id.imageViewRain);
        fire = (ImageView) findViewById(R.id.imageViewFire);

        anim1 = AnimationUtils.loadAnimation(L3.this, R.anim.n);
        anim2 = AnimationUtils.loadAnimation(L3.this, R.anim.n2);
        anim3 = AnimationUtils.loadAnimation(L3.this, R.anim.n3);
        anim4 = AnimationUtils.loadAnimation(L3.this, R.anim.n4);
        anim5 = AnimationUtils.loadAnimation(L3.this, R.anim.n5);
        anim6 = AnimationUtils.loadAnimation(L3.this, R.anim.n6);
        outAnim = AnimationUtils.loadAnimation(L3.this, R.anim.outanim);
        // animate reads the static anim fields, so it must run after anim2 to anim4 are loaded
        // above.
        animate();


        Toast.makeText(L3.this, "Touch the screen to hide buttons !", Toast.LENGTH_LONG).show();

        // A pool limited to one stream plays at most one click at a time, so rapid taps do not
        // stack clicks.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // load returns the sound ID at once; every play call in this class uses that ID.
        soundIDclick = soundPool.load(L3.this, R.raw.b_lop, 1);

        audio = (AudioManager) L3.this.getSystemService(getApplicationContext().AUDIO_SERVICE);

        // This first player is never prepared; the first ReleaseMP call frees it.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(true);

        //ad
        interAd = new InterstitialAd(L3.this);
        interAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The two consent flags from Splash pick the request. Personalized gets only the G content
        // rating. Non-personalized also adds npa=1. If both flags are 0 or both are 1, neither
        // branch runs, no ad is requested, and displayInterstitial finds nothing loaded.
        if (Splash.Personalized == 1 && Splash.NonPersonalized == 0) {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            interAd.loadAd(request);
        } else if (Splash.NonPersonalized == 1 && Splash.Personalized == 0) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            Bundle extras2 = new Bundle();
            extras2.putString("max_ad_content_rating", "G");
            // The adapter keeps only the last bundle added for it, so that one carries npa too.
            extras2.putAll(extras);

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras2)
                    .build();
            interAd.loadAd(request);
        }

        // onAdLoaded is empty. A loaded ad waits until exit.
        interAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

            }

        });


        // Every tap on P clicks and stops the running S1 to S3 animations, then flips viz.
        P.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
                S1.clearAnimation();
                S2.clearAnimation();
                S3.clearAnimation();

                // Example: viz 0 (buttons visible) → tap → viz 1, all six hidden, hint toast. Tap
                // again → viz 0, all six visible at 0.6 alpha.
                if (viz == 0) {
                    viz = 1;
                    fire.setVisibility(View.INVISIBLE);
                    river.setVisibility(View.INVISIBLE);
                    jungle.setVisibility(View.INVISIBLE);
                    rain.setVisibility(View.INVISIBLE);
                    forest.setVisibility(View.INVISIBLE);
                    sea.setVisibility(View.INVISIBLE);
                    Toast.makeText(L3.this, "Touch the screen to show buttons again !", Toast.LENGTH_LONG).show();
                } else if (viz == 1) {
                    viz = 0;
                    fire.setVisibility(View.VISIBLE);
                    river.setVisibility(View.VISIBLE);
                    jungle.setVisibility(View.VISIBLE);
                    rain.setVisibility(View.VISIBLE);
                    forest.setVisibility(View.VISIBLE);
                    sea.setVisibility(View.VISIBLE);
                    // Alpha is set only when the buttons reappear, so reshown buttons are drawn at
                    // 60% opacity.
                    fire.setAlpha(0.6f);
                    river.setAlpha(0.6f);
                    jungle.setAlpha(0.6f);
                    rain.setAlpha(0.6f);
                    forest.setAlpha(0.6f);
                    sea.setAlpha(0.6f);

                }
            }
        });


        // Shared pattern for all six sound buttons. ReleaseMP runs first, whichever branch
        // follows. Example: jungle playing (flag 2 = 1), tap forest: ReleaseMP stops jungle; flag
        // 1 is 0, so all images go white except forest, which goes red. Forest starts looping and
        // the flags become 1,0,0,0,0,0. Tapping forest again: flag 1 is 1, so forest turns white,
        // no player is left, and all flags are 0.
        forest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
                ReleaseMP();
                if (onOfSound1 == 0) {

                    // MULTIPLY by WHITE leaves an image's colours unchanged. MULTIPLY by RED keeps
                    // only the red channel, which marks the selection.
                    forest.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                    jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

                    S1.clearAnimation();
                    S2.clearAnimation();
                    S3.clearAnimation();

                    mediaPlayer = new MediaPlayer();
                    // create returns a player that is already prepared, so start can follow
                    // without a prepare call.
                    mediaPlayer = MediaPlayer.create(L3.this, R.raw.f_orest);
                    mediaPlayer.setVolume(0.9f, 0.9f);
                    // Looping keeps the ambient sound repeating until the next tap on a sound
                    // button or until onDestroy.
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();

                    // The flags are written after start. Only the forest flag is left at 1.
                    onOfSound1 = 1;
                    onOfSound2 = 0;
                    onOfSound3 = 0;
                    onOfSound4 = 0;
                    onOfSound5 = 0;
                    onOfSound6 = 0;

                } else if (onOfSound1 == 1) {
                    // Only forest needs resetting, because the other five were set white when
                    // forest was chosen.
                    forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    // The fresh, unprepared player assigned here is freed at once by ReleaseMP,
                    // which leaves the field null.
                    mediaPlayer = new MediaPlayer();
                    ReleaseMP();

                    onOfSound1 = 0;
                    onOfSound2 = 0;
                    onOfSound3 = 0;
                    onOfSound4 = 0;
                    onOfSound5 = 0;
                    onOfSound6 = 0;
                }
            }
        });
        // Same scheme as forest, driven by flag 2 and the jungle sound.
        jungle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
                ReleaseMP();
                if (onOfSound2 == 0) {

                    forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    jungle.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                    sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

                    S1.clearAnimation();
                    S2.clearAnimation();
                    S3.clearAnimation();

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer = MediaPlayer.create(L3.this, R.raw.j_ungle);
                    mediaPlayer.setVolume(0.9f, 0.9f);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();


                    onOfSound1 = 0;
                    onOfSound2 = 1;
                    onOfSound3 = 0;
                    onOfSound4 = 0;
                    onOfSound5 = 0;
                    onOfSound6 = 0;
                } else if (onOfSound2 == 1) {
                    jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    mediaPlayer = new MediaPlayer();
                    ReleaseMP();

                    onOfSound1 = 0;
                    onOfSound2 = 0;
                    onOfSound3 = 0;
                    onOfSound4 = 0;
                    onOfSound5 = 0;
                    onOfSound6 = 0;
                }
            }
        });
        // Same scheme as forest, driven by flag 4 (not 3) and the river sound.
        river.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
                ReleaseMP();
                if (onOfSound4 == 0) {

                    forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    river.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                    rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

                    S1.clearAnimation();
                    S2.clearAnimation();
                    S3.clearAnimation();

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer = MediaPlayer.create(L3.this, R.raw.r_iver);
                    mediaPlayer.setVolume(0.9f, 0.9f);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();


                    onOfSound1 = 0;
                    onOfSound2 = 0;
                    onOfSound3 = 0;
                    onOfSound4 = 1;
                    onOfSound5 = 0;
                    onOfSound6 = 0;
                } else if (onOfSound4 == 1) {
                    river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    mediaPlayer = new MediaPlayer();
                    ReleaseMP();

                    onOfSound1 = 0;
                    onOfSound2 = 0;
                    onOfSound3 = 0;
                    onOfSound4 = 0;
                    onOfSound5 = 0;
                    onOfSound6 = 0;
                }
            }
        });
        // Same scheme as forest, driven by flag 5 and the rain sound.
        rain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
                ReleaseMP();
                if (onOfSound5 == 0) {

                    forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    rain.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                    fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

                    S1.clearAnimation();
                    S2.clearAnimation();
                    S3.clearAnimation();

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer = MediaPlayer.create(L3.this, R.raw.r_ain);
                    mediaPlayer.setVolume(0.9f, 0.9f);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();


                    onOfSound1 = 0;
                    onOfSound2 = 0;
                    onOfSound3 = 0;
                    onOfSound4 = 0;
                    onOfSound5 = 1;
                    onOfSound6 = 0;
                } else if (onOfSound5 == 1) {
                    rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    mediaPlayer = new MediaPlayer();
                    ReleaseMP();

                    onOfSound1 = 0;
                    onOfSound2 = 0;
                    onOfSound3 = 0;
                    onOfSound4 = 0;
                    onOfSound5 = 0;
                    onOfSound6 = 0;
                }
            }
        });
        // Same scheme as forest, driven by flag 6 and the fire sound.
        fire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
                ReleaseMP();
                if (onOfSound6 == 0) {

                    forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    fire.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

                    S1.clearAnimation();
                    S2.clearAnimation();
                    S3.clearAnimation();

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer = MediaPlayer.create(L3.this, R.raw.f_ire);
                    mediaPlayer.setVolume(0.9f, 0.9f);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();


                    onOfSound1 = 0;
                    onOfSound2 = 0;
                    onOfSound3 = 0;
                    onOfSound4 = 0;
                    onOfSound5 = 0;
                    onOfSound6 = 1;
                } else if (onOfSound6 == 1) {
                    fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    mediaPlayer = new MediaPlayer();
                    ReleaseMP();

                    onOfSound1 = 0;
                    onOfSound2 = 0;
                    onOfSound3 = 0;
                    onOfSound4 = 0;
                    onOfSound5 = 0;
                    onOfSound6 = 0;
                }
            }
        });
        // Same scheme as forest, driven by flag 3 and the sea sound.
        sea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
                ReleaseMP();
                if (onOfSound3 == 0) {

                    forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    sea.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                    river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

                    S1.clearAnimation();
                    S2.clearAnimation();
                    S3.clearAnimation();

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer = MediaPlayer.create(L3.this, R.raw.s_ea);
                    mediaPlayer.setVolume(0.9f, 0.9f);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();


                    onOfSound1 = 0;
                    onOfSound2 = 0;
                    onOfSound3 = 1;
                    onOfSound4 = 0;
                    onOfSound5 = 0;
                    onOfSound6 = 0;

                } else if (onOfSound3 == 1) {
                    sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    mediaPlayer = new MediaPlayer();
                    ReleaseMP();

                    onOfSound1 = 0;
                    onOfSound2 = 0;
                    onOfSound3 = 0;
                    onOfSound4 = 0;
                    onOfSound5 = 0;
                    onOfSound6 = 0;
                }
            }
        });


        anim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        anim3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        // This callback keeps the loop going: each time anim4 ends on S3, animate restarts S1, S2
        // and S3 together, so the three start again in step.
        anim4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                animate();
            }
        });

    }

    /**
     * Static so the anim4 listener and other code can call it. It depends on S1 to S3 and anim2 to
     * anim4 having been set in onCreate.
     */
    public static void animate() {
        S1.startAnimation(anim2);
        S2.startAnimation(anim3);
        S3.startAnimation(anim4);
    }

    /**
     * Shows the ad only if loading has finished. Otherwise it does nothing, so exit goes on
     * without an ad.
     */
    static public void displayInterstitial() {
        if (interAd.isLoaded()) {
            interAd.show();
        }
    }

    /**
     * Stops the looping player if it is playing, and frees it, prepared or not. After a release the
     * field is null until the next sound tap assigns a new player. IllegalStateException from a
     * player in the wrong state is swallowed, so this can be called from any handler without
     * checking state first.
     */
    static public void ReleaseMP() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
        }
    }


    @Override
    public void onBackPressed() {

        // The default back behaviour is replaced: super is not called, so back alone never closes
        // the screen. Only the dialog's exit button calls finish.
        soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
        final Dialog dialog = new Dialog(L3.this);
        // Transparent window and no title, so only the custom layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.e);
        // Not cancelable, so back or a touch outside cannot dismiss the dialog; the user must
        // press one of its two buttons.
        dialog.setCancelable(false);

        Button btnEx = (Button) dialog.findViewById(R.id.button_Exit);
        Button btnCancel = (Button) dialog.findViewById(R.id.button_Cancek);

        // Both button backgrounds are tinted yellow by multiplying their colours.
        btnEx.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
        btnCancel.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);

        btnEx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
                // The ad is shown before cancel and finish, so a loaded interstitial opens as this
                // screen closes.
                displayInterstitial();
                dialog.cancel();
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
                // Cancel only closes the dialog. Sound and animations carry on.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {

        // Tear-down frees the looping player and the click pool. It also cancels the timer held in
        // MainActivity.myTimer, so leaving this screen stops that timer.
        super.onDestroy();
        ReleaseMP();
        // A new screen starts with no sound on, so its first tap on a sound plays it.
        onOfSound1 = onOfSound2 = onOfSound3 = onOfSound4 = onOfSound5 = onOfSound6 = 0;
        // After release, soundPool still refers to the released pool until the next onCreate
        // replaces it.
        soundPool.release();
        MainActivity.myTimer.cancel();
        finish();

    }
}
