/*
 * Runs a lamp-style screen that loops decorative animations, lets the user cycle background and
 * tint colors, and toggles one of six looping ambient sounds at a time. onCreate wires everything:
 * it finds the views, loads the animations and chains them into endless pairs, prepares a
 * single-stream SoundPool for the click sound, and requests an interstitial ad according to
 * consent flags read from Splash. The six sound buttons share the static MediaPlayer mpl and the
 * static flags s1 to s6, with at most one flag set at a time, and each tap first calls Release()
 * to stop what was playing. Back opens an exit dialog that may show the ad, and onDestroy frees
 * the players and clears the flags.
 */
package com.app.nl4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.lamp.MainActivity;
import com.app.lamp.Splash;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class L6 extends Activity
{
	public int TOn = 0;
	/**
	 * Index of the next color step, cycling 1 to 7; the Colors handler applies the step for the
	 * current value and then advances it, wrapping 7 back to 1.
	 */
	public int co = 1;
	/**
	 * Static handle to the running instance, set in onCreate.
	 */
	public static Activity theLamp6Activity;
	/**
	 * The one ambient-sound player shared by all six sound handlers; Release() nulls it after
	 * freeing it, and each play branch replaces it with a new player.
	 */
	public static MediaPlayer mpl;
	/**
	 * Plays only the short click sound on every button tap; the looping ambient sounds go through
	 * mpl instead.
	 */
	public static SoundPool spool;
	public static int soundIDclick;
	public static ImageView forest,jungle,river,sea,rain,fire,aura,aura2,Colors,spots,galaxy;
	public static Animation galaxyIn,galaxyOut,animSpots,animSpotsOut,anim1,anim2,anim3,anim4,animation,animation2;
	public static int adDone;
	public static AudioManager audio;
	private static InterstitialAd interstitialAd;
	/**
	 * One flag per sound button (forest, jungle, sea, river, rain, fire in that order); 1 means
	 * that sound is the one playing. They are static, so they outlive a single instance until
	 * onDestroy zeroes them.
	 */
	public static int s1,s2,s3,s4,s5,s6;
	/**
	 * Background container whose drawable the Colors button swaps on each tap.
	 */
	LinearLayout lay;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_l6);
		// Keeps the display from turning off while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		theLamp6Activity =L6.this;


		galaxy=findViewById(R.id.imageViewGalaxy);
		lay=findViewById(R.id.LinearLayout1);

		forest=findViewById(R.id.imageView_Forest);
		jungle=findViewById(R.id.imageView_Jungle);
		sea=findViewById(R.id.imageView_Sea);
		river=findViewById(R.id.imageView_River);
		rain=findViewById(R.id.imageView_Rain);
		fire=findViewById(R.id.imageView_Fire);


		aura=findViewById(R.id.imageView_Aura);
		aura2=findViewById(R.id.imageView_Aura2);

		Colors=findViewById(R.id.Colors);
		spots=findViewById(R.id.imageView_Spots);

		
		anim1 = AnimationUtils.loadAnimation(this, R.anim.n);
		anim2 = AnimationUtils.loadAnimation(this, R.anim.n2);

		anim3 = AnimationUtils.loadAnimation(this, R.anim.n3);
		anim4 = AnimationUtils.loadAnimation(this, R.anim.n4);

		animSpots = AnimationUtils.loadAnimation(this, R.anim.anim_spots);
		animSpotsOut = AnimationUtils.loadAnimation(this, R.anim.anim_spots_out);

		galaxyIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.galaxy_in);
		galaxyOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.galaxy_out);

		// The ad is requested only if the consent flags match one of the two branches below;
		// otherwise no request is sent, isLoaded() stays false and displayInterstitial shows
		// nothing.
		interstitialAd=new InterstitialAd(L6.this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Personalized ads: the request carries only the content-rating extra.
		if( Splash.Personalized==1 && Splash.NonPersonalized==0)
		{
			//You must use max_ad_content_rating to target content accordingly

			Bundle extras = new Bundle();
			extras.putString("max_ad_content_rating", "G");

			AdRequest adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();

			interstitialAd.loadAd(adRequest);

		}

		else if (Splash.NonPersonalized == 1 && Splash.Personalized == 0)
		{

			// Non-personalized ads: the npa extra set to "1" asks AdMob to serve non-personalized
			// ads.
			Bundle extras = new Bundle();
			extras.putString("npa", "1");

			Bundle extra= new Bundle();
			extra.putString("max_ad_content_rating", "G");
			// The adapter keeps only the last bundle added for it, so that one carries npa too.
			extra.putAll(extras);

			AdRequest adGdprFriendlyRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.addNetworkExtrasBundle(AdMobAdapter.class, extra)
					.build();

			interstitialAd.loadAd(adGdprFriendlyRequest);
		}

		// onAdLoaded does nothing; whether the ad is ready is checked later through isLoaded().
		interstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {


			}
		});


		// At most one click stream plays at once, so a quick second tap cuts off the first; the
		// last argument is the sample-rate conversion quality.
		spool	   = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// The returned ID is what every play call below uses to pick this sample.
		soundIDclick=spool.load(L6.this, R.raw.b_lop, 1);

		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);



		// Gives mpl a player before any sound is chosen; the first sound tap's Release() frees it.
		mpl = new MediaPlayer();
		mpl.setLooping(true);


		animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation);
		// Loaded twice from the same resource so aura and aura2 each run their own Animation
		// instance.
		animation2= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation);

		aura.startAnimation(animation);
		aura2.startAnimation(animation2);


		spots.startAnimation(animSpots);

		// galaxyIn and galaxyOut restart each other from their end callbacks, so the galaxy view
		// alternates between them for as long as the screen lives; spots does the same with
		// animSpots and animSpotsOut below.
		galaxy.startAnimation(galaxyIn);
		galaxyIn.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				galaxy.startAnimation(galaxyOut);


			}
		});

		galaxyOut.setAnimationListener(new Animation.AnimationListener() {


			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				galaxy.startAnimation(galaxyIn);


			}
		});
		
		animSpots.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				spots.startAnimation(animSpotsOut);
				
				
			}
		});

		animSpotsOut.setAnimationListener(new Animation.AnimationListener() {


			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				spots.startAnimation(animSpots);


			}
		});


			// Tint for spots before any color tap; the first tap replaces it with yellow.
			spots.setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
		
		Colors.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				

				// Click at 30% volume on both channels, priority 0, no loop, normal rate.
				spool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);

				// Example: the screen opens with co = 1, so the first tap sets the red background
				// and yellow spots and moves co to 2; the seventh tap sets the white background
				// and yellow-free white spots, puts co back to 1, and the cycle repeats.
				if (co ==1)
				{
					
					lay.setBackgroundResource(R.drawable.l1_red);
					spots.setColorFilter(Color.YELLOW, android.graphics.PorterDuff.Mode.MULTIPLY);
					 co =2;
				}
				
				else if (co ==2)
				{
					
					lay.setBackgroundResource(R.drawable.l1_orange);
					spots.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
					 co =3;
				}
				
				
				else if (co ==3)
				{
					
					lay.setBackgroundResource(R.drawable.l1);
					spots.setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
					 co =4;
				}
				
				else if (co ==4)
				{
					
					lay.setBackgroundResource(R.drawable.l1_green);
					spots.setColorFilter(Color.YELLOW, android.graphics.PorterDuff.Mode.MULTIPLY);
					 co =5;
				}
				
				else if (co ==5)
				{
					
					lay.setBackgroundResource(R.drawable.l1_blue);
					spots.setColorFilter(Color.MAGENTA, android.graphics.PorterDuff.Mode.MULTIPLY);
					 co =6;
				}
				
				else if (co ==6)
				{
					
					lay.setBackgroundResource(R.drawable.l1_violete);
					spots.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
					 co =7;
				}
				
				else if (co ==7)
				{
					
					lay.setBackgroundResource(R.drawable.l1_white);
					spots.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
					 co =1;
				}
			}
		});
		
		forest.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				spool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);

				// Stops and frees whatever sound is on before the branch is picked, so tapping a
				// different button switches sounds and the off branch finds nothing left playing.
				Release();

				// s1 == 0 means forest is not the current sound: tint its icon red, reset the
				// other five to white (MULTIPLY with white leaves an image unchanged), start its
				// loop and make s1 the only set flag.
				if (s1 ==0)
				{
					forest.setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

					jungle.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					sea.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					river.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					rain.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					fire.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

					mpl=new MediaPlayer();
					// create returns a player already prepared for the resource, so start can
					// follow without a prepare call.
					mpl= MediaPlayer.create(L6.this, R.raw.f_orest);

					mpl.setVolume(0.9f, 0.9f);
					mpl.setLooping(true);

					mpl.start();

					s1=1;
					s2=0;
					s3=0;
					s4=0;
					s5=0;
					s6=0;
				}

				else if (s1 ==1)
				{
					// Second tap on the same button: the sound was already stopped by Release()
					// above, so this clears the red tint and every flag.
					forest.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					mpl=new MediaPlayer();
					Release();


					s1=0;
					s2=0;
					s3=0;
					s4=0;
					s5=0;
					s6=0;
				}
			}
		});



        // Same toggle as forest, for the jungle sound and flag s2.
        jungle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                spool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);

                Release();

                if (s2 ==0)
                {
                    forest.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

                    jungle.setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);
                    sea.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
                    river.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
                    rain.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
                    fire.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

                    mpl=new MediaPlayer();
                    mpl= MediaPlayer.create(L6.this, R.raw.j_ungle);

                    mpl.setVolume(0.9f, 0.9f);
                    mpl.setLooping(true);

                    mpl.start();
                    s1=0;
                    s2=1;
                    s3=0;
                    s4=0;
                    s5=0;
                    s6=0;
                }

                else if (s2 ==1)
                {
                    jungle.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
                    mpl=new MediaPlayer();
                    Release();
                    s1=0;
                    s2=0;
                    s3=0;
                    s4=0;
                    s5=0;
                    s6=0;
                }
            }
        });

		// Same toggle as forest, for the sea sound and flag s3.
		sea.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				spool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);

				Release();

				if (s3 ==0)
				{
					forest.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

					jungle.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					sea.setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);
					river.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					rain.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					fire.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

					mpl=new MediaPlayer();
					mpl= MediaPlayer.create(L6.this, R.raw.s_ea);

					mpl.setVolume(0.9f, 0.9f);
					mpl.setLooping(true);

					mpl.start();
					s1=0;
					s2=0;
					s3=1;
					s4=0;
					s5=0;
					s6=0;
				}

				else if (s3 ==1)
				{
					sea.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					mpl=new MediaPlayer();
					Release();
					s1=0;
					s2=0;
					s3=0;
					s4=0;
					s5=0;
					s6=0;
				}
			}
		});

		// Same toggle as forest, for the river sound and flag s4.
		river.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				spool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);

				Release();

				if (s4 ==0)
				{
					forest.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

					jungle.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					sea.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					river.setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);
					rain.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					fire.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

					mpl=new MediaPlayer();
					mpl= MediaPlayer.create(L6.this, R.raw.r_iver);

					mpl.setVolume(0.9f, 0.9f);
					mpl.setLooping(true);

					mpl.start();
					s1=0;
					s2=0;
					s3=0;
					s4=1;
					s5=0;
					s6=0;
				}

				else if (s4 ==1)
				{
					river.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

					mpl=new MediaPlayer();
					Release();
					s1=0;
					s2=0;
					s3=0;
					s4=0;
					s5=0;
					s6=0;
				}
			}
		});

		// Same toggle as forest, for the rain sound and flag s5.
		rain.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				spool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);

				Release();

				if (s5 ==0)
				{
					forest.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

					jungle.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					sea.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					river.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					rain.setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);
					fire.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

					mpl=new MediaPlayer();
					mpl= MediaPlayer.create(L6.this, R.raw.r_ain);

					mpl.setVolume(0.9f, 0.9f);
					mpl.setLooping(true);

					mpl.start();
					s1=0;
					s2=0;
					s3=0;
					s4=0;
					s5=1;
					s6=0;
				}

				else if (s5 ==1)
				{
					rain.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

					mpl=new MediaPlayer();
					Release();
					s1=0;
					s2=0;
					s3=0;
					s4=0;
					s5=0;
					s6=0;
				}
			}
		});

		// Same toggle as forest, for the fire sound and flag s6.
		fire.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				spool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);

				Release();

				if (s6 ==0)
				{
					forest.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

					jungle.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					sea.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					river.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					rain.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
					fire.setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

					mpl=new MediaPlayer();
					mpl= MediaPlayer.create(L6.this, R.raw.f_ire);

					mpl.setVolume(0.9f, 0.9f);
					mpl.setLooping(true);

					mpl.start();
					s1=0;
					s2=0;
					s3=0;
					s4=0;
					s5=0;
					s6=1;
				}

				else if (s6 ==1)
				{
					fire.setColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);

					mpl=new MediaPlayer();
					Release();
					s1=0;
					s2=0;
					s3=0;
					s4=0;
					s5=0;
					s6=0;
				}
			}
		});
	}

	// Stops the current player if it is playing, and frees it, idle or not
	public static void Release()

	{
		// An IllegalStateException from stop, reset or release is swallowed so the calling handler
		// carries on; if it is thrown, mpl keeps its reference instead of becoming null.
		try
		{
			// Needed because an earlier call, or onDestroy after a sound was turned off, leaves
			// mpl null.
			if (mpl != null) {
				if (mpl.isPlaying()) mpl.stop();

				mpl.reset();
				mpl.release();
				mpl = null;
			}
		}

		catch (IllegalStateException e)  {

		}
	}



	@Override
	public void onBackPressed()
	{

		// super is not called, so Back never closes the screen on its own; the dialog's buttons
		// decide.
		final Dialog dialog = new Dialog(L6.this);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.e);
		// Not cancelable, so neither Back nor a touch outside dismisses it; only its two buttons
		// close it.
		dialog.setCancelable(false);

		Button close =(Button) dialog.findViewById(R.id.button_Exit);
		Button cancel =(Button) dialog.findViewById(R.id.button_Cancek);

		close.getBackground().setColorFilter(Color.YELLOW, android.graphics.PorterDuff.Mode.MULTIPLY);
		cancel.getBackground().setColorFilter(Color.YELLOW, android.graphics.PorterDuff.Mode.MULTIPLY);

		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The ad appears only if it finished loading; the dialog closes and the screen
				// finishes either way.
				displayInterstitial();
				dialog.cancel();
				L6.this.finish();

			}
		});

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog.cancel();
			}
		});

		dialog.show();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stops any ambient sound still playing so it does not outlive the screen.
		Release();
		// A new screen starts with no sound on, so its first tap on a sound plays it.
		s1=s2=s3=s4=s5=s6=0;
		// The click pool is freed here; the next onCreate builds a new one.
		spool.release();

		// Stops the timer held in MainActivity.myTimer when this screen goes away.
		MainActivity.myTimer.cancel();
		
		finish();
	}

	
	/**
	 * Shows the interstitial only when isLoaded() is true and does nothing otherwise, for example
	 * when neither consent branch in onCreate sent a request.
	 */
	public static void displayInterstitial() {
	    if (interstitialAd.isLoaded()) {
	    	interstitialAd.show();
	    }
	}	
	


}
