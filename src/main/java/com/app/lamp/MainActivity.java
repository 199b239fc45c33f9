/*
 * Runs a sleep timer around six lamp buttons. Each lamp click cancels the shared countdown, starts
 * a new one of minutes × 60,000 ms, and opens the activity class paired with that button (L1 to
 * L6). The timer dialog only writes the static minutes value, which the next lamp click reads.
 * When a countdown ends, its onFinish finishes the splash activity, the instance held in the
 * paired class's static field, and this activity. Back opens a dialog with rate, exit and cancel
 * buttons and two text links. One of the links restarts from the splash screen and the other opens
 * a web page.
 */
package com.app.lamp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.nl4.L1;
import com.app.nl4.L2;
import com.app.nl4.L3;
import com.app.nl4.L4;
import com.app.nl4.L5;
import com.app.nl4.L6;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Main screen with six lamp buttons and a sleep timer. The sound pool, timer and chosen duration
 * are static, so all instances share them and each onCreate releases and replaces the pool and the
 * timer.
 */
public class MainActivity extends Activity {

    /**
     * Six lamp views, each wired in onCreate to start a countdown and open its own class; timerBtn
     * opens dialogTimer.
     */
    ImageView lamp1Button;
    ImageView lamp2Button;
    ImageView lamp3Button;
    ImageView lamp4Button;
    ImageView lamp5Button;
    ImageView timerBtn;
    ImageView lamp6Button;

    /**
     * dialogTimer is built once in each onCreate and shown again on every timerBtn click.
     */
    public Dialog dialogTimer;
    public Dialog dialogRewarded;

    private RewardedVideoAd mRewardedVideoAd;

    public int isRewarded = 0;
    public int lampNum=0;

    /**
     * Timer length in minutes, read at each lamp click. 10000 is the value the unlimited option
     * sets. Being static, a choice carries over to a new MainActivity instance.
     */
    public static int minutes = 10000;
    /**
     * The pool is limited to one stream, so a tap while the click is still sounding can stop the
     * earlier playback.
     */
    public static SoundPool sp;
    /**
     * Sample id returned by sp.load; it stays 0 until onCreate runs.
     */
    public static int soundIDclick = 0;
    /**
     * The countdown in use: lamp clicks cancel and replace it, and Exit cancels it.
     */
    public static CountDownTimer myTimer;



    /**
     * Replaces the default back action with a dialog. super is not called, so pressing back alone
     * never finishes this activity.
     */
    public void onBackPressed() {

        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate);
        // Not cancelable, so back and outside taps leave it open; only the Exit and Cancel buttons
        // close it.
        dialog.setCancelable(false);

        Button buttonRate = (Button) dialog.findViewById(R.id.button_Rate);
        Button buttonExit = (Button) dialog.findViewById(R.id.button_Exit);
        Button buttonCancel = (Button) dialog.findViewById(R.id.button_Cancek);
        TextView textViewPP = (TextView) dialog.findViewById(R.id.textPP);
        TextView textViewData = (TextView) dialog.findViewById(R.id.textViewData);
        // Multiplying by opaque yellow keeps red and green and drops blue, which tints the three
        // button backgrounds yellow.
        buttonRate.getBackground().setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        buttonExit.getBackground().setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        buttonCancel.getBackground().setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);

        textViewData.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // startActivity only queues the new Splash, whose onCreate runs after this handler
                // returns. theSplashActivity therefore still points at the old splash when it is
                // finished here.
                Intent intent = new Intent(getApplicationContext(), Splash.class);
                startActivity(intent);
                Splash.theSplashActivity.finish();
                MainActivity.this.finish();
            }
        });


        textViewPP.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent browserIntent;
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // view intent, which sends control to the catch.
                try {
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/"));
                    startActivity(browserIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/"));
                    // The system chooser opens even when no app can view the link.
                    startActivity(Intent.createChooser(browserIntent, null));
                }
            }
        });


        buttonRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Volume 0.3 on both channels, priority 0, no loop, normal rate; the same call
                // plays every click in this class.
                sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
                try {
                    // Tries the market: link first; if no app handles that scheme, the same
                    // listing is opened as a web link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.app.nl4")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.app.nl4")));
                }
            }
        });
        buttonExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
                dialog.cancel();
                // A running countdown would otherwise close the screens of the next start.
                myTimer.cancel();
                // The splash is finished through its static reference, then this activity.
                Splash.theSplashActivity.finish();
                finish();
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
                // Only closes the dialog; the screen and any running countdown stay as they were.
                dialog.cancel();
            }
        });

        dialog.show();

    }


    /**
     * Builds the click sound, an idle countdown, the timer dialog and all click listeners. Nothing
     * here starts a countdown, so time is counted only after a lamp click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The previous instance's pool is released before the field is pointed at a new pool.
        if (sp != null) sp.release();
        sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // load works in the background and returns the id at once; the click becomes playable when
        // loading completes.
        soundIDclick = sp.load(this, R.raw.b_lop, 1);

        lamp1Button = (ImageView) findViewById(R.id.imageView_L1);

        lamp2Button = (ImageView) findViewById(R.id.imageView_L2);

        lamp3Button = (ImageView) findViewById(R.id.imageView_L3);

        lamp4Button = (ImageView) findViewById(R.id.imageView_L4);

        lamp5Button = (ImageView) findViewById(R.id.imageView_L5);

        lamp6Button = (ImageView) findViewById(R.id.imageView_L6);

        timerBtn = (ImageView) findViewById(R.id.imageViewTimer);

        // The timer is created but not started, so the first lamp click always has a timer to
        // cancel. 6,000,000,000 ms is about 69 days. A countdown of an earlier instance is stopped
        // first, since its onFinish would close this session's screens.
        if (myTimer != null) myTimer.cancel();
        myTimer = new CountDownTimer(6000000000L, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                myTimer.cancel();
                Splash.theSplashActivity.finish();
                finish();
            }

        };

        // One dialog per onCreate, reused on each open. Being cancelable, it closes on back or an
        // outside tap without changing minutes.
        dialogTimer = new Dialog(this);
        dialogTimer.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialogTimer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTimer.setContentView(R.layout.timer);
        dialogTimer.setCancelable(true);

        // The five options are final locals so the listeners below can capture them; each listener
        // repaints all five.
        final ImageView button20 = (ImageView) dialogTimer.findViewById(R.id.imageView20);
        final ImageView button40 = (ImageView) dialogTimer.findViewById(R.id.imageView40);
        final ImageView button60 = (ImageView) dialogTimer.findViewById(R.id.imageView60);
        final ImageView button90 = (ImageView) dialogTimer.findViewById(R.id.imageView90);
        final ImageView buttonInfinite = (ImageView) dialogTimer.findViewById(R.id.imageViewBezkonechnost);
        // Highlights the unlimited option at start, matching the initial minutes value of 10000.
        buttonInfinite.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);

        // Each open attaches fresh listeners to the five options, then shows the dialog. A choice
        // changes only minutes, never the running countdown, so it applies from the next lamp
        // click.
        timerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
                button20.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
                        // The chosen option is tinted yellow and the others are reset with opaque
                        // white, which under MULTIPLY leaves an image unchanged.
                        button20.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
                        button40.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button60.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button90.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        buttonInfinite.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        minutes = 20;
                        // The dialog closes right after the choice, so one tap both selects and
                        // dismisses.
                        dialogTimer.cancel();
                    }
                });
                button40.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
                        button20.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button40.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
                        button60.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button90.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        buttonInfinite.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        // 40 minutes gives 1000 × 40 × 60 = 2,400,000 ms at the next lamp click.
                        minutes = 40;
                        dialogTimer.cancel();
                    }
                });
                button60.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
                        button20.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button40.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button60.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
                        button90.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        buttonInfinite.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        // 60 minutes gives 3,600,000 ms at the next lamp click.
                        minutes = 60;
                        dialogTimer.cancel();
                    }
                });
                button90.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
                        button20.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button40.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button60.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button90.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
                        buttonInfinite.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        minutes = 90;
                        dialogTimer.cancel();
                    }
                });
                buttonInfinite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
                        button20.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button40.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button60.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        button90.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                        buttonInfinite.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
                        // 10000 minutes gives 1000 × 10000 × 60 = 600,000,000 ms, about 6.9 days,
                        // before the screens close.
                        minutes = 10000;
                        dialogTimer.cancel();
                    }
                });

                dialogTimer.show();
            }
        });

        // Every lamp listener follows the same order: click sound, stop the old countdown, build
        // and start a new one from minutes, then open the paired class.
        lamp1Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);

                // Cancel must come before the replacement: once myTimer points at the new
                // countdown, the old one can no longer be stopped and its onFinish would still
                // close the screens.
                myTimer.cancel();
                // The long factors widen minutes before multiplying, so the int cannot overflow.
                // Example: 20 gives 1,200,000 ms and 90 gives 5,400,000 ms. onTick does nothing;
                // only onFinish has an effect.
                myTimer = new CountDownTimer(1000L * minutes * 60L, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    // When time runs out, the splash activity, the instance held in L1's static
                    // field and this activity are all finished.
                    @Override
                    public void onFinish() {
                        myTimer.cancel();
                        Splash.theSplashActivity.finish();
                        L1.theLamp1Activity.finish();
                        finish();
                    }

                };

                // The countdown is started before the next screen opens and is not tied to either
                // screen being visible, so it keeps running while the opened screen is in front.
                myTimer.start();
                Intent intent = new Intent(getApplicationContext(), L1.class);
                startActivity(intent);
            }
        });


        // Same sequence as the first lamp, with L2 as the opened class whose static field is
        // finished at the end.
        lamp2Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);


                myTimer.cancel();
                // Same length formula; with the unlimited choice it gives 600,000,000 ms.
                myTimer = new CountDownTimer(1000L * minutes * 60L, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        myTimer.cancel();
                        Splash.theSplashActivity.finish();
                        L2.theLamp2Activity.finish();
                        finish();
                    }

                };

                myTimer.start();
                Intent intent = new Intent(getApplicationContext(), L2.class);
                startActivity(intent);
            }
        });

        // Same sequence as the first lamp, with L3 in place of L1.
        lamp3Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);


                myTimer.cancel();
                myTimer = new CountDownTimer(1000L * minutes * 60L, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        myTimer.cancel();
                        Splash.theSplashActivity.finish();
                        L3.theLamp3Activity.finish();
                        finish();
                    }

                };

                myTimer.start();
                Intent intent = new Intent(getApplicationContext(), L3.class);
                startActivity(intent);
            }
        });


        // Same sequence as the first lamp, with L4 in place of L1.
        lamp4Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);


                myTimer.cancel();
                myTimer = new CountDownTimer(1000L * minutes * 60L, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        myTimer.cancel();
                        Splash.theSplashActivity.finish();
                        L4.theLamp4Activity.finish();
                        finish();
                    }

                };

                myTimer.start();
                Intent intent = new Intent(getApplicationContext(), L4.class);
                startActivity(intent);
            }
        });


        // Same sequence as the first lamp, with L5 in place of L1.
        lamp5Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);


                myTimer.cancel();
                myTimer = new CountDownTimer(1000L * minutes * 60L, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        myTimer.cancel();
                        Splash.theSplashActivity.finish();
                        L5.theLamp5Activity.finish();
                        finish();
                    }

                };

                myTimer.start();
                Intent intent = new Intent(getApplicationContext(), L5.class);
                startActivity(intent);
            }
        });
        // Same sequence as the first lamp, with L6 in place of L1.
        lamp6Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);


                myTimer.cancel();
                myTimer = new CountDownTimer(1000L * minutes * 60L, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        myTimer.cancel();
                        Splash.theSplashActivity.finish();
                        L6.theLamp6Activity.finish();
                        finish();
                    }

                };

                myTimer.start();
                Intent intent = new Intent(getApplicationContext(), L6.class);
                startActivity(intent);
            }
        });
    }
}
