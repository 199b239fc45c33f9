/*
 * Runs a full-screen lamp screen that loops one of six nature sounds, tints a ring of animated
 * light spots through a six-color cycle, and hides or shows its controls when the background is
 * tapped. onCreate finds every view, starts the animations, and requests an interstitial ad when
 * the consent flags from Splash pick exactly one mode. The sound buttons share one static
 * MediaPlayer and six static flags. Each button handler first frees the player through ReMP, then
 * either starts its own track or leaves the player null. Back opens an exit dialog, and onDestroy
 * frees the player and the sound pool.
 */
package com.app.nl4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.lamp.MainActivity;
import com.app.lamp.Splash;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static fields are shared by every instance and by the static methods ReMP and
 * displayInterstitial. Each onCreate reassigns the pool, player, animations and ad for the new
 * screen, but the on/off flags keep their values until something writes them.
 */
public class L1 extends Activity {

	/**
	 * Tapping this image applies the spot tint named by co and then advances co.
	 */
	ImageView colors;
	/**
	 * Root layout. Its click listener shows or hides the buttons, using viz to know which.
	 */
	RelativeLayout layLamp;
	
	LinearLayout layo;
	/**
	 * The six sound buttons. The one whose track is looping is tinted red, and the others are left
	 * white.
	 */
	ImageView forest, jungle, sea, river, rain, fire;

    /**
     * aura and auraWhite run the two fade animations. aura2b through aura14 are the thirteen spots
     * that take the shared tint and the spot animations.
     */
    ImageView  aura,  aura2, auraWhite,
               aura2b, aura3, aura4,
               aura5, aura6, aura7,
               aura8, aura9, aura10,
               aura11, aura12, aura13,
               aura14;
	
	public LinearLayout lay;
	
	public int tOn=0;
	/**
	 * Tint applied on the next colors tap, from 1 to 6: 1 red, 2 blue, 3 green, 4 cyan, 5 magenta,
	 * 6 yellow. After 6 it wraps back to 1.
	 */
	public int co=1;
	/**
	 * 0 while the buttons are shown and 1 while they are hidden. Only the root click listener
	 * changes it.
	 */
	public int viz=0;
	
	/**
	 * One flag per button, in the order forest, jungle, sea, river, rain, fire. At most one is 1,
	 * and it marks the track looping in Mp. Each handler writes all six, so turning one on turns
	 * the rest off.
	 */
	public static int onOf_Sound1 = 0, onOf_Sound2 = 0, onOf_Sound3 = 0,
	onOf_Sound4 = 0, onOf_Sound5 = 0, onOf_Sound6 = 0;
	
	/**
	 * The single looping player shared by all six buttons. It is null after ReMP until a button
	 * assigns a new one.
	 */
	public static MediaPlayer Mp;
	
	/**
	 * spot1 to spot4 are each started on three or four spots, so the spots that share one
	 * Animation instance run on the same timeline.
	 */
	public static Animation fade, fade2,
	          spot1, spot2, spot3, spot4;
	
	/**
	 * Pool for the short click sound, which every listener plays on tap. It is created in onCreate
	 * and released in onDestroy.
	 */
	public static SoundPool sp;
	/**
	 * Recreated by each onCreate and read by the static displayInterstitial, so that method acts
	 * on the latest screen's ad.
	 */
	private static InterstitialAd interstitialAd;	
	/**
	 * Sound ID returned by sp.load and passed to every sp.play call.
	 */
	public static int soundIDclick;
	
	public static AudioManager audio;
	public static double SetTo = 4000000*10;
	
	/**
	 * Set in onCreate to the running instance, so code outside this class can reach the current
	 * screen.
	 */
	public static Activity theLamp1Activity;

	/**
	 * Steps run in a fixed order: layout, ad request, view lookups, first tints, animations, sound
	 * pool, player, then listeners. The views must be found before any setColorFilter,
	 * startAnimation or listener call. Each of those calls dereferences a field that stays null
	 * until findViewById fills it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_l1);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // keep_screen_on=true

		theLamp1Activity = L1.this;

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// An ad is requested only when exactly one consent flag is 1. With both 0 or both 1, no
		// request is made, isLoaded stays false and displayInterstitial shows nothing.
		if (Splash.Personalized == 1 && Splash.NonPersonalized == 0) {
			Bundle extras = new Bundle();
			// Caps ad content at the G rating for general audiences.
			extras.putString("max_ad_content_rating", "G");

			AdRequest adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();

			interstitialAd.loadAd(adRequest);
		} else if (Splash.NonPersonalized == 1 && Splash.Personalized == 0) {

			Bundle extras = new Bundle();
			// npa set to 1 asks the Google Mobile Ads SDK for non-personalized ads.
			extras.putString("npa", "1");

			Bundle extras2 = new Bundle();
			extras2.putString("max_ad_content_rating", "G");
			// The adapter keeps only the last bundle added for it, so that one carries npa too.
			extras2.putAll(extras);

			AdRequest adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.addNetworkExtrasBundle(AdMobAdapter.class, extras2)
					.build();

			interstitialAd.loadAd(adRequest);
		}

		// Nothing happens when the ad loads. It is only shown from the exit dialog.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
		});
			
			layLamp = (RelativeLayout) findViewById(R.id.laylamp1);
			
			lay = (LinearLayout) findViewById(R.id.LinearLayout1);
			
			colors = (ImageView) findViewById(R.id.imageView_Colors);
			
			layo = ( LinearLayout) findViewById(R.id.LinearLayout1);
			
			forest = (ImageView) findViewById(R.id.imageView_Forest);
			jungle = (ImageView) findViewById(R.id.imageView_Jungle);
			sea = (ImageView) findViewById(R.id.imageView_Sea);
			river = (ImageView) findViewById(R.id.imageView_River);
			rain = (ImageView) findViewById(R.id.imageView_Rain);
			
			fire = (ImageView) findViewById(R.id.imageView_Fire);		
			
			aura = (ImageView) findViewById(R.id.imageView_Aura);
			aura2 = (ImageView) findViewById(R.id.imageView_Aura2);
			aura.setVisibility(ImageView.INVISIBLE);
			
			auraWhite = (ImageView) findViewById(R.id.imageView_AuraWhite);
			
			aura2b = (ImageView) findViewById(R.id.imageView_Aura2b);
			aura3 = (ImageView) findViewById(R.id.imageView_Aura3);
			aura4 = (ImageView) findViewById(R.id.imageView_Aura4);
			aura5 = (ImageView) findViewById(R.id.imageView_Aura5);
			aura6 = (ImageView) findViewById(R.id.imageView_Aura6);
			aura7 = (ImageView) findViewById(R.id.imageView_Aura7);
			aura8 = (ImageView) findViewById(R.id.imageView_Aura8);
			aura9 = (ImageView) findViewById(R.id.imageView_Aura9);
			aura10 = (ImageView) findViewById(R.id.imageView_Aura10);
			aura11 = (ImageView) findViewById(R.id.imageView_Aura11);
			aura12 = (ImageView) findViewById(R.id.imageView_Aura12);
			aura13 = (ImageView) findViewById(R.id.imageView_Aura13);
			aura14 = (ImageView) findViewById(R.id.imageView_Aura14);
			
   // Set aura's color
   	aura14.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	// MULTIPLY by 0xFFFFFF00 keeps each pixel's red and green channels and zeroes blue, so white
	// areas show yellow. This starting yellow is the co = 6 tint, and co starts at 1. The first
	// colors tap therefore moves to red, and six taps return to yellow with co back at 1.
	aura13.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	aura12.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	aura11.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	aura10.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	aura9.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	aura8.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	aura7.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	aura6.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	aura5.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	aura4.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	aura3.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
	aura2b.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
			
	
	
			// One stream at a time on the music stream. The last argument, source quality, is 0.
			sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			soundIDclick = sp.load(this, R.raw.b_lop, 1);
			
			fade = AnimationUtils.loadAnimation(getApplicationContext(),
				        R.anim.fa3);
			
			spot1 = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.s1);
			spot2 = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.s2);
			spot3 = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.s3);
			spot4 = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.s4);
			
			// The four spot animations go round-robin over the thirteen spots: spot1 runs on four
			// of them, and spot2 to spot4 run on three each.
			aura2b.startAnimation(spot1);
			aura3.startAnimation(spot2);
			aura4.startAnimation(spot3);
			aura5.startAnimation(spot4);
			aura6.startAnimation(spot1);
			aura7.startAnimation(spot2);
			aura8.startAnimation(spot3);
			aura9.startAnimation(spot4);
			aura10.startAnimation(spot1);
			aura11.startAnimation(spot2);
			aura12.startAnimation(spot3);
			aura13.startAnimation(spot4);
			aura14.startAnimation(spot1);
			
			// The pool made above is released before it is replaced.
			sp.release();
			sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			soundIDclick = sp.load(this, R.raw.b_lop, 1);
			
			// This replaces the fa3 animation loaded above, so auraWhite runs fa.
			fade = AnimationUtils.loadAnimation(getApplicationContext(),
			        R.anim.fa);
	        fade2 = AnimationUtils.loadAnimation(getApplicationContext(),
			        R.anim.fa2);
	        
	        audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
			// Mp starts as an idle player, which the first ReMP call from a button frees.
			Mp =  new MediaPlayer();
			
			
			Mp.setLooping(true); // for playing in loop

			auraWhite.startAnimation(fade);
	        aura.startAnimation(fade2);
	        
	        Toast.makeText(L1.this,"Touch the screen to hide buttons again !",Toast.LENGTH_LONG).show();
	        
	        // Each tap on the background plays the click and flips viz. When viz is 0, colors and
	        // the six sound buttons become invisible and viz becomes 1. The next tap makes them
	        // visible again and sets viz back to 0.
	        layLamp.setOnClickListener(new View.OnClickListener( ) {				
				@Override
				public void onClick(View arg0) {
					
					// Volume 0.3 on both channels, priority 0, no loop, normal playback rate.
					sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
					
				if(viz == 0){
						
						viz = 1;
						
						colors.setVisibility(ImageView.INVISIBLE);
						fire.setVisibility(ImageView.INVISIBLE);
						river.setVisibility(ImageView.INVISIBLE);
						jungle.setVisibility(ImageView.INVISIBLE);
						rain.setVisibility(ImageView.INVISIBLE);
						forest.setVisibility(ImageView.INVISIBLE);
						sea.setVisibility(ImageView.INVISIBLE);
						
						Toast.makeText(L1.this,"Touch the screen to show buttons again !",Toast.LENGTH_LONG).show();
						
					} else if(viz == 1){
						
						viz = 0;
						colors.setVisibility(ImageView.VISIBLE);
						fire.setVisibility(ImageView.VISIBLE);
						river.setVisibility(ImageView.VISIBLE);
						jungle.setVisibility(ImageView.VISIBLE);
						rain.setVisibility(ImageView.VISIBLE);
						forest.setVisibility(ImageView.VISIBLE);
						sea.setVisibility(ImageView.VISIBLE);
					}
					
				}
			});
	        
	        // Toggle for the forest track. ReMP runs first, so a track started by another button
	        // stops before this one starts. Example: with river on (onOf_Sound4 = 1), a forest tap
	        // stops river, tints forest red and river white, starts the forest loop, and leaves
	        // only onOf_Sound1 at 1.
	        forest.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
					ReMP();
					
					if(onOf_Sound1 == 0){
						// Multiplying by pure red keeps only the red channel. Multiplying by white
						// leaves an image as drawn, which clears an earlier red tint.
						forest.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						jungle.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						sea.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						river.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						rain.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						fire.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						Mp = new MediaPlayer();
						// MediaPlayer.create returns a player already prepared from the raw
						// resource, so start can follow without a prepare call.
						Mp =  MediaPlayer.create(L1.this, R.raw.f_orest);
						Mp.setVolume(0.9f, 0.9f);
						Mp.setLooping(true);
						Mp.start();
						onOf_Sound1 = 1;
						onOf_Sound2 = 0;
						onOf_Sound3 = 0;
						onOf_Sound4 = 0;
						onOf_Sound5 = 0;
						onOf_Sound6 = 0;
						
					} else if (onOf_Sound1 == 1){
		    			// A second tap on the lit button untints it and sets all flags to 0. The
		    			// idle player made on the next line is freed at once by ReMP, leaving Mp
		    			// null.
		    			forest.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
		    			Mp = new MediaPlayer();
		    			ReMP();
		    			onOf_Sound1 = 0;
		    			onOf_Sound2 = 0;
		    			onOf_Sound3 = 0;
		    			onOf_Sound4 = 0;
		    			onOf_Sound5 = 0;
		    			onOf_Sound6 = 0;
				    }
					
				}
				});
	        
	        // Same toggle as forest, for the jungle track and onOf_Sound2.
	        jungle.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
					ReMP();
					
					if(onOf_Sound2 == 0){
						forest.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						jungle.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						sea.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						river.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						rain.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						fire.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						
						Mp = new MediaPlayer();
						Mp =  MediaPlayer.create(L1.this, R.raw.j_ungle);
						Mp.setVolume(0.9f, 0.9f);
						Mp.setLooping(true);
						Mp.start();
						onOf_Sound1 = 0;
						onOf_Sound2 = 1;
						onOf_Sound3 = 0;
						onOf_Sound4 = 0;
						onOf_Sound5 = 0;
						onOf_Sound6 = 0;
						
					} else if (onOf_Sound2 == 1){
						// Here the idle player is made before the untint. The outcome is the same,
						// since ReMP frees it either way.
						Mp = new MediaPlayer();
						jungle.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
		    			ReMP();
		    			onOf_Sound1 = 0;
		    			onOf_Sound2 = 0;
		    			onOf_Sound3 = 0;
		    			onOf_Sound4 = 0;
		    			onOf_Sound5 = 0;
		    			onOf_Sound6 = 0;
				    }
								
				}
			});
	        
	        // Same toggle as forest, for the sea track and onOf_Sound3.
	        sea.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
					ReMP();
					
					if(onOf_Sound3 == 0){
						forest.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						jungle.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						sea.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						river.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						rain.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						fire.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						
						Mp = new MediaPlayer();
						Mp =  MediaPlayer.create(L1.this, R.raw.s_ea);
						Mp.setVolume(0.9f, 0.9f);
						Mp.setLooping(true);
						Mp.start();
						onOf_Sound1 = 0;
						onOf_Sound2 = 0;
						onOf_Sound3 = 1;
						onOf_Sound4 = 0;
						onOf_Sound5 = 0;
						onOf_Sound6 = 0;
						
					} else if (onOf_Sound3 == 1){
						sea.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						Mp = new MediaPlayer();
		    			ReMP();
		    			onOf_Sound1 = 0;
		    			onOf_Sound2 = 0;
		    			onOf_Sound3 = 0;
		    			onOf_Sound4 = 0;
		    			onOf_Sound5 = 0;
		    			onOf_Sound6 = 0;
				    }
					
				}
			});
	        
	        
	        // Same toggle as forest, for the river track and onOf_Sound4.
	        river.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
					ReMP();
					
					if(onOf_Sound4 == 0){
						forest.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						jungle.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						sea.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						river.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						rain.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);	
						
						fire.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						Mp = new MediaPlayer();
						Mp =  MediaPlayer.create(L1.this, R.raw.r_iver);
						Mp.setVolume(0.9f, 0.9f);
						Mp.setLooping(true);
						Mp.start();
						onOf_Sound1 = 0;
						onOf_Sound2 = 0;
						onOf_Sound3 = 0;
						onOf_Sound4 = 1;
						onOf_Sound5 = 0;
						onOf_Sound6 = 0;
						
					} else if (onOf_Sound4 == 1){
						river.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						Mp = new MediaPlayer();
		    			ReMP();
		    			onOf_Sound1 = 0;
		    			onOf_Sound2 = 0;
		    			onOf_Sound3 = 0;
		    			onOf_Sound4 = 0;
		    			onOf_Sound5 = 0;
		    			onOf_Sound6 = 0;
				    }
					
				}
			});	        
	        
	        // Same toggle as forest, for the rain track and onOf_Sound5.
	        rain.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
					ReMP();
					
					if(onOf_Sound5 == 0){
						forest.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						jungle.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						sea.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						river.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						rain.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);	
						
						fire.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						Mp = new MediaPlayer();
						Mp =  MediaPlayer.create(L1.this, R.raw.r_ain);
						Mp.setVolume(0.9f, 0.9f);
						Mp.setLooping(true);
						Mp.start();
						onOf_Sound1 = 0;
						onOf_Sound2 = 0;
						onOf_Sound3 = 0;
						onOf_Sound4 = 0;
						onOf_Sound5 = 1;
						onOf_Sound6 = 0;
						
					} else if (onOf_Sound5 == 1){
						rain.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						Mp = new MediaPlayer();
		    			ReMP();
		    			onOf_Sound1 = 0;
		    			onOf_Sound2 = 0;
		    			onOf_Sound3 = 0;
		    			onOf_Sound4 = 0;
		    			onOf_Sound5 = 0;
		    			onOf_Sound6 = 0;
				    }
					
				}
			});
	        
	        // Same toggle as forest, for the fire track and onOf_Sound6.
	        fire.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
					ReMP();
					
					if(onOf_Sound6 == 0){
						forest.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						jungle.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						sea.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						river.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						rain.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);	
						
						fire.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						Mp = new MediaPlayer();
						Mp =  MediaPlayer.create(L1.this, R.raw.f_ire);
						Mp.setVolume(0.9f, 0.9f);
						Mp.setLooping(true);
						Mp.start();
						onOf_Sound1 = 0;
						onOf_Sound2 = 0;
						onOf_Sound3 = 0;
						onOf_Sound4 = 0;
						onOf_Sound5 = 0;
						onOf_Sound6 = 1;
						
					} else if (onOf_Sound6 == 1){
						fire.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
						Mp = new MediaPlayer();
		    			ReMP();
		    			onOf_Sound1 = 0;
		    			onOf_Sound2 = 0;
		    			onOf_Sound3 = 0;
		    			onOf_Sound4 = 0;
		    			onOf_Sound5 = 0;
		    			onOf_Sound6 = 0;
				    }
					
				}
			});
	        
	        // Each tap tints all thirteen spots with the color for the current co, then advances
	        // co. The co = 6 branch applies yellow and wraps to 1. Example: from the start state
	        // (yellow, co = 1), three taps give red, blue, then green, and leave co at 4.
	        colors.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
					
					if (co == 1){
						aura14.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura13.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura12.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura11.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura10.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura9.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura8.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura7.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura6.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura5.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura4.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura3.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						aura2b.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
						
						co = 2;
				
					} else if (co == 2){
						// Pure blue keeps only the blue channel of each spot.
						aura14.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura13.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura12.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura11.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura10.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura9.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura8.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura7.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura6.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura5.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura4.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura3.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						aura2b.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
						co = 3;

					} else if (co == 3){
						aura14.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura13.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura12.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura11.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura10.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura9.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura8.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura7.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura6.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura5.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura4.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura3.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						aura2b.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
						co = 4;
				
					} else if (co == 4){
						// 0xFF00ffff keeps green and blue and zeroes red, so the spots show cyan.
						aura14.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura13.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura12.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura11.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura10.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura9.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura8.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura7.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura6.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura5.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura4.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura3.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						aura2b.setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
						co = 5;

					} else if (co == 5){
						// 0xFFff00ff keeps red and blue and zeroes green, so the spots show
						// magenta.
						aura14.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura13.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura12.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura11.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura10.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura9.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura8.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura7.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura6.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura5.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura4.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura3.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						aura2b.setColorFilter(0xFFff00ff, PorterDuff.Mode.MULTIPLY);
						co = 6;

					} else if (co == 6){
						aura14.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura13.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura12.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura11.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura10.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura9.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura8.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura7.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura6.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura5.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura4.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura3.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						aura2b.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
						co = 1;
					}
					
				}
			});
	}
	
	/**
	 * Replaces the default back action, which is not called here. Back opens a confirm dialog, and
	 * the screen closes only through the dialog's exit button.
	 */
	@Override
	public void onBackPressed() {
		
		sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
		
		final Dialog dialog = new Dialog(L1.this);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.e);
		// The dialog is not cancelable, so back or a touch outside leaves it open. Only its two
		// buttons close it.
		dialog.setCancelable(false);
		
		Button button_Exit     = (Button) dialog.findViewById(R.id.button_Exit);
		Button button_Cancel   = (Button) dialog.findViewById(R.id.button_Cancek);
		
		// Both dialog buttons get the same yellow multiply tint that the spots start with.
		button_Exit.getBackground().setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
		button_Cancel.getBackground().setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
		
		button_Exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
				// Called before finish. If no ad has loaded, nothing is shown and the screen
				// simply closes.
				displayInterstitial();
				dialog.cancel();
				L1.this.finish();
			}
		});

		button_Cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1);
				dialog.cancel();
			}
		});
		
		dialog.show();
	
	}
	
	/**
	 * Stops the shared looping player if it is playing, and frees it, idle or not. After a release
	 * Mp is null until a button assigns a new one. An IllegalStateException from a player in an
	 * invalid state is swallowed so the caller carries on.
	 */
	public static void ReMP() {
		try{
		    if (Mp != null) {
		      if (Mp.isPlaying()) Mp.stop();
		      // reset and release free the player's resources. Setting Mp to null afterwards makes
		      // any later ReMP call a no-op until a new player is assigned.
		      Mp.reset();
		      Mp.release();
		      Mp = null;
		    }
		  } catch (IllegalStateException e) {
		    // Do nothing.
		   }
		}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Frees the looping player, so the sound does not go on after the screen is destroyed.
		ReMP();
		// A new screen starts with no sound on, so its first tap on a sound plays it.
		onOf_Sound1 = onOf_Sound2 = onOf_Sound3 = onOf_Sound4 = onOf_Sound5 = onOf_Sound6 = 0;
		// Frees the click sound pool. A new onCreate builds its own pool.
		sp.release();
		
		// Cancels the timer held by MainActivity. MainActivity.myTimer must be set before this
		// screen is destroyed, since it is dereferenced here.
		MainActivity.myTimer.cancel();
		
		finish();
	}
	
	/**
	 * Shows the interstitial only once it has loaded, and otherwise returns without effect, so
	 * callers need not check. interstitialAd must already have been created by onCreate.
	 */
	public static void displayInterstitial() {

		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
}
