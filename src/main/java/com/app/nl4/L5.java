package com.app.nl4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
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
 * Screen with six ambient sound buttons. Only one looping track plays at a time, a lamp image
 * fades in and out without end, and a back-press dialog can show an interstitial ad before exit.
 */
public class L5 extends Activity {

    ImageView fire, river, jungle, sea, forest, rain;

    public static MediaPlayer	mediaPlayer;

    public int				viz	= 0;
    /**
     * These are static, so the selected sound and the shared player outlive one instance of this
     * activity while the process lives.
     */
    public static int		onOfSound1	= 0, onOfSound2 = 0, onOfSound3 = 0, onOfSound4 = 0, onOfSound5 = 0, onOfSound6 = 0;
    public static int		soundIDclick;

    public static ImageView   S0, S1, P;

    public static AudioManager audio;
    public static SoundPool	soundPool;

    public static Animation      in, anim3, anim4, anim5, anim6, out, outAnim, fade_out;

    public static Activity theLamp5Activity;

    public static double timerSetTo = 4e7;

    public static int volume = 13;

    private static InterstitialAd interAd;

    private static int SPLASH_TIME_OUT = 0;
    private static int SPLASH_TIME_OUT2 = 5000;

    public Dialog dialogLodad;

    public int           timerOn    = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

	super.onCreate(savedInstanceState);

	setContentView(R.layout.activity_l5);

	// Keep the screen on
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	theLamp5Activity = this;

	// FindView By Id

	S0 = (ImageView) findViewById(R.id.imageS0);
	S1 = (ImageView) findViewById(R.id.imageS1);
	P = (ImageView) findViewById(R.id.imageP);

	forest = (ImageView) findViewById(R.id.imageViewForest);
	jungle = (ImageView) findViewById(R.id.imageViewJungle);
	sea    = (ImageView) findViewById(R.id.imageViewSea);
	river	= (ImageView) findViewById(R.id.imageViewRiver);
	rain	= (ImageView) findViewById(R.id.imageViewRain);
	fire	= (ImageView) findViewById(R.id.imageViewFire);

	in  = AnimationUtils.loadAnimation(this, R.anim.fade_in); // fade in/out animation part
	out = AnimationUtils.loadAnimation(this, R.anim.fade_out);

	anim3 = AnimationUtils.loadAnimation(this, R.anim.n3);
	anim4 = AnimationUtils.loadAnimation(this, R.anim.n4);
	anim5 = AnimationUtils.loadAnimation(this, R.anim.n5);
	anim6 = AnimationUtils.loadAnimation(this, R.anim.n6);

	outAnim = AnimationUtils.loadAnimation(this, R.anim.outanim);

	// Called after in is loaded, but the listeners that chain the fades are attached near the end
	// of onCreate. The loop takes effect once those listeners are in place.
	animate(); // start animation

	Toast.makeText(this, "Touch the screen to hide buttons !", Toast.LENGTH_LONG).show();

	// Only one click stream plays at a time.
	soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	// Loading is asynchronous, so a tap before it finishes plays no click.
	soundIDclick = soundPool.load(this, R.raw.b_lop, 1);

	audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

	// Created here so the first button tap's ReleaseMP has a non-null player to query.
	mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
	mediaPlayer.setLooping(true); // enables the mediaPlayer to loop

	// Display interstitial ad

	interAd = new InterstitialAd(this);
	interAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	// Start loading the ad in the background
	if (Splash.Personalized == 1 && Splash.NonPersonalized == 0) {
	    Bundle extras = new Bundle();
	    extras.putString("max_ad_content_rating", "G");
	    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
	    interAd.loadAd(adRequest);
	} else if (Splash.NonPersonalized == 1 && Splash.Personalized == 0) {
	    Bundle extras = new Bundle();
	    extras.putString("npa", "1");
	    Bundle extras2 = new Bundle();
	    extras2.putString("max_ad_content_rating", "G");
	    // The adapter keeps only the last bundle added for it, so that one carries npa too.
	    extras2.putAll(extras);
	    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
		    .addNetworkExtrasBundle(AdMobAdapter.class, extras2).build();
	    interAd.loadAd(adRequest);
	}

	interAd.setAdListener(new AdListener() {
	    @Override
	    public void onAdLoaded() {

	    }
	});

	P.setOnClickListener(new OnClickListener() {

	    @Override
		public void onClick(View view) {
		// Plays the click at 30% volume, once, at normal speed.
		soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
		S1.clearAnimation();
		// viz 0 means the six sound buttons are shown and 1 means they are hidden. Showing them
		// again also sets them to 60% opacity.
		if (viz == 0) {
		    viz = 1;
		    fire.setVisibility(View.INVISIBLE);
		    river.setVisibility(View.INVISIBLE);
		    jungle.setVisibility(View.INVISIBLE);
		    rain.setVisibility(View.INVISIBLE);
		    forest.setVisibility(View.INVISIBLE);
		    sea.setVisibility(View.INVISIBLE);
		    Toast.makeText(L5.this, "Touch the screen to show buttons again !",
				    Toast.LENGTH_LONG)
			    .show();
		} else if (viz == 1) {
		    viz = 0;
		    fire.setVisibility(View.VISIBLE);
		    river.setVisibility(View.VISIBLE);
		    jungle.setVisibility(View.VISIBLE);
		    rain.setVisibility(View.VISIBLE);
		    forest.setVisibility(View.VISIBLE);
		    sea.setVisibility(View.VISIBLE);
		    fire.setAlpha(0.6f);
		    river.setAlpha(0.6f);
		    jungle.setAlpha(0.6f);
		    rain.setAlpha(0.6f);
		    forest.setAlpha(0.6f);
		    sea.setAlpha(0.6f);
		}

	    }

	});

	forest.setOnClickListener(new OnClickListener() {

	    @Override
		public void onClick(View view) {
			    soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
			    // Stops whatever track is playing before choosing this button's action, so two
			    // loops never overlap. Tapping the active button again only turns it off.
			    L5.ReleaseMP();
			    // Flag numbering is forest 1, jungle 2, sea 3, river 4, rain 5, fire 6, which is
			    // not the order of these listeners. At most one flag is 1 at a time, and its
			    // button is tinted red while its track loops.
			    if (onOfSound1 == 0) {
				// MULTIPLY with WHITE leaves an image unchanged, and RED marks the active button.
				forest.setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
				jungle.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				sea.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				river.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				rain.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				fire.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				S1.clearAnimation();

				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				mediaPlayer = MediaPlayer.create(L5.this, R.raw.f_orest); // initializes to load the file in to the mediaPlayer object.
				mediaPlayer.setVolume(0.90f, 0.90f);// sets the volume of the mediaPlayer object.
				mediaPlayer.setLooping(true); // enables the mediaPlayer to loop.
				mediaPlayer.start(); // starts the mediaPlayer.
				onOfSound1 = 1; // set onOfSound to 1. Flag to monitor if it's pressed or not.
				onOfSound2 = 0;
				onOfSound3 = 0;
				onOfSound4 = 0;
				onOfSound5 = 0;
				onOfSound6 = 0;
			    } else if (onOfSound1 == 1) {
				forest.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				// The tap's first ReleaseMP already stopped this track and set the field to null.
				// This fresh idle player is freed by the ReleaseMP below, which leaves the field
				// null again.
				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				L5.ReleaseMP(); // calls the ReleaseMP method.
				onOfSound1 = 0; // set onOfSound to 0. Flag to monitor if it's pressed or not.
				onOfSound2 = 0;
				onOfSound3 = 0;
				onOfSound4 = 0;
				onOfSound5 = 0;
				onOfSound6 = 0;
			    }
		}

	});

	jungle.setOnClickListener(new OnClickListener() {

	    @Override
		public void onClick(View view) {
			    soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
			    L5.ReleaseMP();
			    if (onOfSound2 == 0) {
				forest.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				jungle.setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
				sea.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				river.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				rain.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				fire.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				S1.clearAnimation();

				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				mediaPlayer = MediaPlayer.create(L5.this, R.raw.j_ungle); // initializes to load the file in to the mediaPlayer object.
				mediaPlayer.setVolume(0.90f, 0.90f);// sets the volume of the mediaPlayer object.
				mediaPlayer.setLooping(true);// enables the mediaPlayer to loop.
				mediaPlayer.start();// starts the mediaPlayer.
				onOfSound1 = 0;
				onOfSound2 = 1; // set onOfSound to 1. Flag to monitor if it's pressed or not.
				onOfSound3 = 0;
				onOfSound4 = 0;
				onOfSound5 = 0;
				onOfSound6 = 0;

			    } else if (onOfSound2 == 1) {
				jungle.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				L5.ReleaseMP();// calls the ReleaseMP method.
				onOfSound1 = 0;
				onOfSound2 = 0; // set onOfSound to 0. Flag to monitor if it's pressed or not.
				onOfSound3 = 0;
				onOfSound4 = 0;
				onOfSound5 = 0;
				onOfSound6 = 0;
			    }

	    }

	});

	river.setOnClickListener(new OnClickListener() {

	    @Override
		public void onClick(View view) {
			    soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
			    L5.ReleaseMP();
			    if (onOfSound4 == 0) {
				forest.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				jungle.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				sea.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				river.setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
				rain.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				fire.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				S1.clearAnimation();

				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				mediaPlayer = MediaPlayer.create(L5.this, R.raw.r_iver); // initializes to load the file in to the mediaPlayer object.
				mediaPlayer.setVolume(0.90f, 0.90f);// sets the volume of the mediaPlayer object.
				mediaPlayer.setLooping(true);// enables the mediaPlayer to loop.
				mediaPlayer.start(); // starts the mediaPlayer.
				onOfSound1 = 0;
				onOfSound2 = 0;
				onOfSound3 = 0;
				onOfSound4 = 1; // set onOfSound to 1. Flag to monitor if it's pressed or not.
				onOfSound5 = 0;
				onOfSound6 = 0;
			    } else if (onOfSound4 == 1) {
				river.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				L5.ReleaseMP(); // calls the ReleaseMP method.
				onOfSound1 = 0;
				onOfSound2 = 0;
				onOfSound3 = 0;
				onOfSound4 = 0; // set onOfSound to 0. Flag to monitor if it's pressed or not.
				onOfSound5 = 0;
				onOfSound6 = 0;
			    }
	    }

	});

	rain.setOnClickListener(new OnClickListener() {

	    @Override
		public void onClick(View view) {

			    soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
			    L5.ReleaseMP();
			    if (onOfSound5 == 0) {
				forest.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				jungle.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				sea.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				river.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				rain.setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
				fire.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				S1.clearAnimation();

				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				mediaPlayer = MediaPlayer.create(L5.this, R.raw.r_ain); // initializes to load the file in to the mediaPlayer object.
				mediaPlayer.setVolume(0.90f, 0.90f);// sets the volume of the mediaPlayer object.
				mediaPlayer.setLooping(true);// enables the mediaPlayer to loop.
				mediaPlayer.start(); // starts the mediaPlayer.
				onOfSound1 = 0;
				onOfSound2 = 0;
				onOfSound3 = 0;
				onOfSound4 = 0;
				onOfSound5 = 1; // set onOfSound to 1. Flag to monitor if it's pressed or not.
				onOfSound6 = 0;
			    } else if (onOfSound5 == 1) {
				rain.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				L5.ReleaseMP(); // calls the ReleaseMP method.
				onOfSound1 = 0;
				onOfSound2 = 0;
				onOfSound3 = 0;
				onOfSound4 = 0;
				onOfSound5 = 0; // set onOfSound to 0. Flag to monitor if it's pressed or not.
				onOfSound6 = 0;
			    }

	    }

	});

	fire.setOnClickListener(new OnClickListener() {

	    @Override
		public void onClick(View view) {
			    soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
			    L5.ReleaseMP();
			    if (onOfSound6 == 0) {
				forest.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				jungle.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				sea.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				river.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				rain.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				fire.setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
				S1.clearAnimation();

				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				mediaPlayer = MediaPlayer.create(L5.this, R.raw.f_ire); // initializes to load the file in to the mediaPlayer object.
				mediaPlayer.setVolume(0.90f, 0.90f);// sets the volume of the mediaPlayer object.
				mediaPlayer.setLooping(true);// enables the mediaPlayer to loop.
				mediaPlayer.start(); // starts the mediaPlayer.
				onOfSound1 = 0;
				onOfSound2 = 0;
				onOfSound3 = 0;
				onOfSound4 = 0;
				onOfSound5 = 0;
				onOfSound6 = 1; // set onOfSound to 1. Flag to monitor if it's pressed or not.
			    } else if (onOfSound6 == 1) {
				fire.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				L5.ReleaseMP(); // calls the ReleaseMP method.
				onOfSound1 = 0;
				onOfSound2 = 0;
				onOfSound3 = 0;
				onOfSound4 = 0;
				onOfSound5 = 0;
				onOfSound6 = 0; // set onOfSound to 0. Flag to monitor if it's pressed or not.
			    }
	    }

	});

	sea.setOnClickListener(new OnClickListener() {

	    @Override
		public void onClick(View view) {
			    soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
			    L5.ReleaseMP();
			    if (onOfSound3 == 0) {
				forest.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				jungle.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				sea.setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
				river.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				rain.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				fire.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				S1.clearAnimation();

				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				mediaPlayer = MediaPlayer.create(L5.this, R.raw.s_ea); // initializes to load the file in to the mediaPlayer object.
				mediaPlayer.setVolume(0.90f, 0.90f);// sets the volume of the mediaPlayer object.
				mediaPlayer.setLooping(true);// enables the mediaPlayer to loop.
				mediaPlayer.start(); // starts the mediaPlayer.
				onOfSound1 = 0;
				onOfSound2 = 0;
				onOfSound3 = 1; // set onOfSound to 1. Flag to monitor if it's pressed or not.
				onOfSound4 = 0;
				onOfSound5 = 0;
				onOfSound6 = 0;
			    } else if (onOfSound3 == 1) {
				sea.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
				mediaPlayer = new MediaPlayer(); // initializes to start up the mediaPlayer object.
				L5.ReleaseMP(); // calls the ReleaseMP method.
				onOfSound1 = 0;
				onOfSound2 = 0;
				onOfSound3 = 0; // set onOfSound to 0. Flag to monitor if it's pressed or not.
				onOfSound4 = 0;
				onOfSound5 = 0;
				onOfSound6 = 0;
			    }
	    }

	});

	// ////////////////////////////////////////////// lamp animation part
	in.setAnimationListener(new AnimationListener() {
	    @Override
		public void onAnimationStart(Animation animation) {
		}

	    @Override
		public void onAnimationRepeat(Animation animation) {
		}

	    @Override
		public void onAnimationEnd(Animation animation) {
		    S1.startAnimation(out);
		}

	});

	out.setAnimationListener(new AnimationListener() {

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
	 * Uses the static S1 and in, so it must run only after onCreate has assigned both.
	 */
	public static void animate() {
	    S1.startAnimation(in); // lamp animation start in loop

	}

	public static void displayInterstitial() {
	    // If Ads are loaded, show Interstitial else show nothing.
	    if (interAd.isLoaded()) {
		interAd.show();
	    }
	}

	/**
	 * Stops the player if it is playing, and frees it, idle or not. After a release the field is
	 * null until a sound button puts a new MediaPlayer in place. An IllegalStateException from a
	 * player in a bad state is ignored.
	 */
	public static void ReleaseMP() { // to destroy the mediaPlayer object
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

	/**
	 * Back does not close the activity directly and never calls super. It opens a confirmation
	 * dialog instead.
	 */
	@Override
    public void onBackPressed() {
	soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
	final Dialog dialog = new Dialog(this);// create a dialog object and parse in the current context

	dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // transparent window background
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // remove the default title bar
	dialog.setContentView(R.layout.e); // sets the custom layout

	// With this off, only the Exit or Cancel button can close the dialog.
	dialog.setCancelable(false); // prevents the dialog box from closing when clicking around the screen or when pressing the back button.

	Button btnexit = (Button) dialog.findViewById(R.id.button_Exit);
	Button btncancel = (Button) dialog.findViewById(R.id.button_Cancek);
	btnexit.getBackground().setColorFilter(Color.YELLOW, android.graphics.PorterDuff.Mode.MULTIPLY);
	btncancel.getBackground().setColorFilter(Color.YELLOW, android.graphics.PorterDuff.Mode.MULTIPLY);

	btnexit.setOnClickListener(new OnClickListener() {

	    @Override
		public void onClick(View view) {
		soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
		// Shows the interstitial only if it has finished loading, and the activity finishes either
		// way.
		L5.displayInterstitial();
		dialog.cancel();
		L5.this.finish();
	    }

	});

	btncancel.setOnClickListener(new OnClickListener() {

	    @Override
		public void onClick(View view) {
		soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
		dialog.cancel();
	    }
	});

	dialog.show();

    }

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // Stops the looping track if it is still playing when the activity is destroyed.
	    ReleaseMP();
	    // A new screen starts with no sound on, so its first tap on a sound plays it.
	    onOfSound1 = onOfSound2 = onOfSound3 = onOfSound4 = onOfSound5 = onOfSound6 = 0;
	    soundPool.release();
	    // Stops the timer held by MainActivity together with this screen.
	    MainActivity.myTimer.cancel();
	    this.finish();
	}

}
