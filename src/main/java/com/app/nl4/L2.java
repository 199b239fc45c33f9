/*
 * Runs a full-screen ambient lamp screen. On create it finds the views, tints thirteen aura
 * images, starts their looping spot animations, chains a fade-in and fade-out on one more image,
 * and prepares a click sound pool and an interstitial ad. Taps on the layout hide or show the
 * control images, taps on six sound images switch a single looping track, and taps on the color
 * image step the aura tint through six colors. The static player Mp and the six static flags are
 * shared state, and every sound handler clears them through ReMP before acting. Back opens an exit
 * dialog whose Exit button may show the ad before finishing, and onDestroy frees the player and
 * pool and resets the flags.
 */
package com.app.nl4;

import android.app.Activity;
import android.app.Dialog;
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
 * Per-instance fields hold views and tint and visibility state. The sound pool, animations, player
 * and track flags are static, so they are shared by every instance and outlive each one.
 */
public class L2 extends Activity {

    public int tOn = 0;
    /**
     * Tint step applied by the next color tap, cycling 1 to 6. Starting at 1 matches the yellow
     * set in onCreate, so the first tap turns the auras red.
     */
    public int co = 1;
    /**
     * Holds 0 while the control images are visible and 1 while they are hidden. Only the layout
     * click handler flips it.
     */
    public int viz = 0;
    /**
     * Set to the running instance in onCreate so the screen can be reached through the class.
     */
    public static Activity theLamp2Activity;
    public static int soundIDclick;
    public static SoundPool sp;
    /**
     * fade and fade_out restart each other from their end listeners, so the pulse on auraView
     * keeps repeating until something else stops it.
     */
    public static Animation fade ,fade_out, fade2_out ,fade2;
    /**
     * Each spot animation is started on three or four aura images. Views given the same Animation
     * object share its timing.
     */
    public static Animation spot1, spot2 ,spot3, spot4;
    public static AudioManager audio;
    /**
     * Looping background track. No more than one is kept, because every sound handler calls ReMP
     * first, which releases it and sets this to null.
     */
    public static MediaPlayer Mp;
    /**
     * onOf_Sound1 to onOf_Sound6 belong to forest, jungle, sea, river, rain and fire, in that
     * order, and 1 marks the track now playing. Each handler here leaves at most one of them at 1,
     * and onDestroy sets all to 0.
     */
    public static int onOf_Sound1 =0;
    public static int onOf_Sound2 =0;
    public static int onOf_Sound3 =0;
    public static int onOf_Sound4 =0;
    public static int onOf_Sound5 =0;
    public static int onOf_Sound6 =0;

	public static double SetTo = 40000000;

    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_l2);
        getWindow().addFlags(WindowManager.LayoutParams. FLAG_KEEP_SCREEN_ON);//Keep Device Awake

        
        theLamp2Activity = this;
        
        //---------------------------------------INTERSTITIAL------------------------------------------
		interstitialAd = new InterstitialAd(this);
		// The ad unit must be set on this object before loadAd is called.
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); 
		//First check if Personalized Ads was activated
  		if(Splash.Personalized==1 && Splash.NonPersonalized==0){  		  
  		    Bundle extras = new Bundle();
  		    // The max_ad_content_rating extra set to G limits served ads to the general-audience
  		    // rating.
  		    extras.putString("max_ad_content_rating", "G"); 
  		   AdRequest request = new AdRequest.Builder()
  			    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
  			    .build();		   
  		 interstitialAd.loadAd(request);   
  		}

  		   //if not then check if Non-PErsonalized Ads was activated
  		   else if(Splash.NonPersonalized==1 && Splash.Personalized==0){
  		    Bundle extras = new Bundle();
  		    // The npa extra set to 1 asks AdMob for non-personalized ads. The content rating cap
  		    // is the same as in the branch above.
  		    extras.putString("npa", "1");
  	            extras.putString("max_ad_content_rating", "G"); 
  	             AdRequest request = new AdRequest.Builder()
  			    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
  			    .build();		   
  		 interstitialAd.loadAd(request);  
  		  }
  		 // The listener is attached after loading starts and does nothing when the ad loads. The
  		 // ad is shown only from the exit dialog.
  		 interstitialAd.setAdListener(new AdListener() {
  		     @Override
  		     public void onAdLoaded() {  		 	         	          	        	        
  		     }
  		 });	
		//---------------------------------------INTERSTITIAL------------------------------------------

        lampLayout = (RelativeLayout) findViewById(R.id.laylamp2);
        colorView = (ImageView) findViewById(R.id.imageView_Colors);
        linearLayout = (LinearLayout) findViewById(R.id.LinearLayout1);
        forestView = (ImageView) findViewById(R.id.imageView_Forest);
        jungleView = (ImageView) findViewById(R.id.imageView_Jungle);
        seaView = (ImageView) findViewById(R.id.imageView_Sea);
        riverView = (ImageView) findViewById(R.id.imageView_River);
        rainView = (ImageView) findViewById(R.id.imageView_Rain);
        fireView = (ImageView) findViewById(R.id.imageView_Fire);
        auraView = (ImageView) findViewById(R.id.imageView_Aura);
        auraView2b = (ImageView) findViewById(R.id.imageView_Aura2b);
        auraView3 = (ImageView) findViewById(R.id.imageView_Aura3);
        auraView4 = (ImageView) findViewById(R.id.imageView_Aura4);
        auraView5 = (ImageView) findViewById(R.id.imageView_Aura5);
        auraView6 = (ImageView) findViewById(R.id.imageView_Aura6);
        auraView7 = (ImageView) findViewById(R.id.imageView_Aura7);
        auraView8 = (ImageView) findViewById(R.id.imageView_Aura8);
        auraView9 = (ImageView) findViewById(R.id.imageView_Aura9);
        auraView10 = (ImageView) findViewById(R.id.imageView_Aura10);
        auraView11 = (ImageView) findViewById(R.id.imageView_Aura11);
        auraView12 = (ImageView) findViewById(R.id.imageView_Aura12);
        auraView13 = (ImageView) findViewById(R.id.imageView_Aura13);
        auraView14 = (ImageView) findViewById(R.id.imageView_Aura14);


        //------------------------------------------COLOR FILTERS-------------------------
        auraView14.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView13.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView12.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView11.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView10.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView9.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView8.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView7.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView6.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView5.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView4.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView3.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
        auraView2b.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);

        
		  //----------------------------------------SOUND-------------------------------
	       sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	       soundIDclick = sp.load(this, R.raw.b_lop, 1);
	       //--------------------------------------END SOUND-----------------------------

	//    -----------------------------------------FADEIN AND FADEOUT -----------------------
        //LOAD ANIMATIONS
        fade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fa3);
        fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fa3out);

        spot1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.s1);
        spot2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.s2);
        spot3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.s3);
        spot4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.s4);
        //----------------------------------------------------------------------------------
        auraView2b.startAnimation(spot1);
        auraView3.startAnimation(spot2);
        auraView4.startAnimation(spot3);
        auraView5.startAnimation(spot4);
        auraView6.startAnimation(spot1);
        auraView7.startAnimation(spot2);
        auraView8.startAnimation(spot3);
        auraView9.startAnimation(spot4);
        auraView10.startAnimation(spot1);
        auraView11.startAnimation(spot2);
        auraView12.startAnimation(spot3);
        auraView13.startAnimation(spot4);
        auraView14.startAnimation(spot1);
    	//----------------------------------------SOUND-------------------------------
        // The pool made above is released before it is replaced.
        sp.release();
        sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIDclick = sp.load(this, R.raw.b_lop, 1);
        //--------------------------------------END SOUND-----------------------------
        
        auraView.startAnimation(fade);
        
        fade.setAnimationListener(new Animation.AnimationListener() 
        {  
            public void onAnimationStart(Animation animation) {} 
            public void onAnimationRepeat(Animation animation) {}   
            public void onAnimationEnd(Animation animation) { 
         	   auraView.startAnimation(fade_out);             
            }              
        });        
        
        fade_out.setAnimationListener(new Animation.AnimationListener() 
        {             
            public void onAnimationStart(Animation animation) {}             
            public void onAnimationRepeat(Animation animation) {}             
            public void onAnimationEnd(Animation animation) {   
         	   auraView.startAnimation(fade); 	             
            }         
        });
  
	//    -----------------------------------------END FADEIN AND FADEOUT -------------------
        
  //      ---------------------------------------------sound ---------------------------
        audio = (AudioManager) getSystemService(this.AUDIO_SERVICE);
    	// This player gets no data source here. The first sound tap's ReMP call stops nothing,
    	// then resets and releases it.
    	Mp = new MediaPlayer();
        Mp.setLooping(true); //For background sound
    //    ---------------------------------------END sound ---------------------------
    	
    	Toast.makeText(this, "Touch the screen to hide buttons again !", Toast.LENGTH_LONG).show();

    	// From viz 0 a tap hides the seven control images and says how to bring them back. From
    	// viz 1 it shows them again. The aura images are never hidden by this.
    	lampLayout.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				// The arguments are left and right volume 0.3, priority 0, no loop and normal
				// rate. Every handler below opens with the same call.
				sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
				if(viz==0){
					viz=1;
					colorView.setVisibility(View.INVISIBLE);
					fireView.setVisibility(View.INVISIBLE);
					riverView.setVisibility(View.INVISIBLE);
					jungleView.setVisibility(View.INVISIBLE);
					rainView.setVisibility(View.INVISIBLE);
					forestView.setVisibility(View.INVISIBLE);
					seaView.setVisibility(View.INVISIBLE);
					Toast.makeText(L2.this, "Touch the screen to show buttons again !", Toast.LENGTH_LONG).show();
				}else if(viz==1){
					viz=0;
					colorView.setVisibility(View.VISIBLE);
					fireView.setVisibility(View.VISIBLE);
					riverView.setVisibility(View.VISIBLE);
					jungleView.setVisibility(View.VISIBLE);
					rainView.setVisibility(View.VISIBLE);
					forestView.setVisibility(View.VISIBLE);
					seaView.setVisibility(View.VISIBLE);
				}
			}
		});
    	               
        // Every sound handler follows one pattern: ReMP first stops and releases whatever plays,
        // then the handler either starts its own track or, if that track was on, leaves silence.
        // Example: forest plays with flag 1 at 1, and jungle is tapped. ReMP stops forest, flag 2
        // is 0 so jungle starts, and flag 1 drops to 0.
        forestView.setOnClickListener(new View.OnClickListener() {				
		@Override
		public void onClick(View v) {
			sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
			ReMP();
			if(onOf_Sound1 == 0){					
				// Multiplying by opaque red keeps only the red channel, which marks the active
				// image. The other five are multiplied by white, which leaves their pixels as they
				// are and clears any earlier mark.
				forestView.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
				//-------------------------------------
				jungleView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
				seaView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
				riverView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
				rainView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
				fireView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
				
				Mp = new MediaPlayer();
				// create returns a player already prepared for the raw resource, so start can
				// follow at once. Looping keeps it going until the next ReMP.
				Mp = MediaPlayer.create(L2.this, R.raw.f_orest);
				Mp.setVolume(0.9f, 0.9f);
				Mp.setLooping(true);
				Mp.start();
				// Only this track's flag is 1, so a second tap on the same image takes the else
				// branch and turns the sound off.
				onOf_Sound1 = 1;
				onOf_Sound2 = 0;
				onOf_Sound3 = 0;
				onOf_Sound4 = 0;
				onOf_Sound5 = 0;
				onOf_Sound6 = 0;

			}else if(onOf_Sound1 == 1){	
				forestView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
				// The track was already stopped by ReMP at the top of this handler. The fresh
				// player made here is freed at once, and Mp is left null.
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
        
        // Same pattern as the forest handler, with the jungle track and flag 2.
        jungleView.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
				ReMP();
				if(onOf_Sound2 == 0){					
					jungleView.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					//-------------------------------------
					forestView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					seaView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					riverView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					rainView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					fireView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					
					Mp = new MediaPlayer();
					Mp = MediaPlayer.create(L2.this, R.raw.j_ungle);
					Mp.setVolume(0.9f, 0.9f);
					Mp.setLooping(true);
					Mp.start();
					onOf_Sound1 = 0;
					onOf_Sound2 = 1;
					onOf_Sound3 = 0;
					onOf_Sound4 = 0;
					onOf_Sound5 = 0;
					onOf_Sound6 = 0;
					
				}else if(onOf_Sound2 == 1){	
					jungleView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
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
        
        // Same pattern as the forest handler, with the sea track and flag 3.
        seaView.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
				ReMP();
				if(onOf_Sound3 == 0){					
					seaView.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					//-------------------------------------
					jungleView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					forestView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					riverView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					rainView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					fireView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					
					Mp = new MediaPlayer();
					Mp = MediaPlayer.create(L2.this, R.raw.s_ea);
					Mp.setVolume(0.9f, 0.9f);
					Mp.setLooping(true);
					Mp.start();
					onOf_Sound1 = 0;
					onOf_Sound2 = 0;
					onOf_Sound3 = 1;
					onOf_Sound4 = 0;
					onOf_Sound5 = 0;
					onOf_Sound6 = 0;
					
				}else if(onOf_Sound3 == 1){	
					seaView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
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
        
        // Same pattern as the forest handler, with the river track and flag 4.
        riverView.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
				ReMP();
				if(onOf_Sound4 == 0){					
					riverView.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);	
					//-------------------------------------
					jungleView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					seaView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					forestView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					rainView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					fireView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					
					Mp = new MediaPlayer();
					Mp = MediaPlayer.create(L2.this, R.raw.r_iver);
					Mp.setVolume(0.9f, 0.9f);
					Mp.setLooping(true);
					Mp.start();
					onOf_Sound1 = 0;
					onOf_Sound2 = 0;
					onOf_Sound3 = 0;
					onOf_Sound4 = 1;
					onOf_Sound5 = 0;
					onOf_Sound6 = 0;
					
				}else if(onOf_Sound4 == 1){	
					riverView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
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
        
        // Same pattern as the forest handler, with the rain track and flag 5.
        rainView.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
				ReMP();
				if(onOf_Sound5 == 0){					
					rainView.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);	
					//-------------------------------------
					jungleView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					seaView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					riverView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					forestView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					fireView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					
					Mp = new MediaPlayer();
					Mp = MediaPlayer.create(L2.this, R.raw.r_ain);
					Mp.setVolume(0.9f, 0.9f);
					Mp.setLooping(true);
					Mp.start();
					onOf_Sound1 = 0;
					onOf_Sound2 = 0;
					onOf_Sound3 = 0;
					onOf_Sound4 = 0;
					onOf_Sound5 = 1;
					onOf_Sound6 = 0;
					
				}else if(onOf_Sound5 == 1){	
					rainView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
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
        
        // Same pattern as the forest handler, with the fire track and flag 6.
        fireView.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
				ReMP();
				if(onOf_Sound6 == 0){					
					fireView.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					//-------------------------------------
					jungleView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					seaView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					riverView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					rainView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
					forestView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);

					Mp = new MediaPlayer();
					Mp = MediaPlayer.create(L2.this, R.raw.f_ire);
					Mp.setVolume(0.9f, 0.9f);
					Mp.setLooping(true);
					Mp.start();
					onOf_Sound1 = 0;
					onOf_Sound2 = 0;
					onOf_Sound3 = 0;
					onOf_Sound4 = 0;
					onOf_Sound5 = 0;
					onOf_Sound6 = 1;
					
				}else if(onOf_Sound6 == 1){	
					fireView.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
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
        
        // Each tap applies the tint for the current co and then advances it: 1 red, 2 blue, 3
        // green, 4 cyan, 5 magenta, 6 yellow, then back to 1. Six taps from the start return the
        // auras to the yellow set in onCreate. This handler touches no sound state apart from the
        // click.
        colorView.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
				if(co==1){	
					// Only the thirteen animated aura images change. auraView keeps its own look.
					auraView14.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView13.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView12.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView11.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView10.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView9.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView8.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView7.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView6.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView5.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView4.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView3.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					auraView2b.setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
					co=2;
				}else if(co==2){
					auraView14.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView13.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView12.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView11.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView10.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView9.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView8.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView7.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView6.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView5.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView4.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView3.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					auraView2b.setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);
					co=3;
				}else if(co==3){
					auraView14.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView13.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView12.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView11.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView10.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView9.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView8.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView7.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView6.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView5.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView4.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView3.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					auraView2b.setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
					co=4;
				}else if(co==4){
					auraView14.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView13.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView12.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView11.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView10.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView9.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView8.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView7.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView6.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView5.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView4.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView3.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					auraView2b.setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
					co=5;
				}else if(co==5){
					auraView14.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView13.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView12.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView11.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView10.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView9.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView8.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView7.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView6.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView5.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView4.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView3.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					auraView2b.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
					co=6;
				}else if(co==6){
					auraView14.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView13.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView12.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView11.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView10.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView9.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView8.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView7.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView6.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView5.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView4.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView3.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					auraView2b.setColorFilter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY);
					// Setting co back to 1 closes the cycle. A co outside 1 to 6 would match no
					// branch, and the tap would only play the click.
					co=1;
				}
				
				}
			});	
	}
    
    @Override
    public void onBackPressed() { 
   	 sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
    final Dialog dialog = new Dialog(this);
    // The transparent window background lets only the content of layout e show.
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.e);
    // The dialog is not cancelable, so back or a touch outside cannot dismiss it. Only the two
    // buttons close it.
    dialog.setCancelable(false);
    
    // Both ids are looked up in the dialog's layout e, not in the activity's layout.
    Button exit=(Button)dialog.findViewById(R.id.button_Exit);
    Button cancel=(Button)dialog.findViewById(R.id.button_Cancek);
    
    // Multiplies both button backgrounds by opaque yellow, which matches the initial aura tint.
    exit.getBackground().setColorFilter(0xFFFFFF00,  PorterDuff.Mode.MULTIPLY);
    cancel.getBackground().setColorFilter(0xFFFFFF00,  PorterDuff.Mode.MULTIPLY);
    
    exit.setOnClickListener(new View.OnClickListener() {				
	@Override
	public void onClick(View v) {
		sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
        // The ad shows only if one finished loading. Either way the dialog closes and the screen
        // finishes right after.
        displayInterstitial();
		dialog.cancel();
		finish();
	}
     });
     cancel.setOnClickListener(new View.OnClickListener() {				
	@Override
	public void onClick(View v) {
		sp.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
		// Closes the dialog and leaves the screen, its track and its tints as they were.
		dialog.cancel();
		}
     });
     dialog.show();
    }
    
    /**
     * Stops the shared player if it is playing, and releases it, idle or not, including the one
     * created in onCreate. After a release Mp is null, so the next caller must assign a new player
     * before touching it. An IllegalStateException from a player in a bad state is swallowed, so
     * this call never throws that exception.
     */
    public static void ReMP() {
        // Stops the player if it is playing, and releases it
        try {
            if (Mp != null) {
                if (Mp.isPlaying()) Mp.stop();
                // reset runs even when stop was skipped, and release follows it. If one of these
                // throws, the catch below skips the null assignment and Mp keeps its old
                // reference.
                Mp.reset();
                Mp.release();
                Mp = null;
            }
        } catch (IllegalStateException e) {

        }
    }
    
    @Override
    protected void onDestroy() {
       // After super, the track is freed, the flags are cleared, the pool is released and the
       // timer is cancelled. After sp.release the click sound can no longer play.
       // MainActivity.myTimer must be non-null at this point, or cancel throws.
       super.onDestroy();
       ReMP();
       // A new screen starts with no sound on, so its first tap on a sound plays it.
       onOf_Sound1 = onOf_Sound2 = onOf_Sound3 = onOf_Sound4 = onOf_Sound5 = onOf_Sound6 = 0;
       // The pool is released once per instance, and onCreate builds a new one for the next.
       sp.release();
       MainActivity.myTimer.cancel();
       finish();  
    }   
    
    /**
     * Static so the exit button can call it without an instance. It does nothing when no ad has
     * loaded, including when onCreate sent no request.
     */
    public static void displayInterstitial() {
      if (interstitialAd.isLoaded()){    	  
          interstitialAd.show();
      }    
    }

    /**
     * View references for one instance, filled in onCreate and read by the click handlers.
     */
    ImageView forestView,riverView,seaView,jungleView,rainView,fireView;
    ImageView colorView;
    LinearLayout linearLayout;
    RelativeLayout lampLayout;
    ImageView auraView,auraView2b,auraView3,auraView4,auraView5,auraView6,auraView7,auraView8,auraView9,auraView10,auraView11,auraView12,auraView13,auraView14,auraWhiteView;
	/**
	 * Static so displayInterstitial can reach it. Each onCreate replaces it with a new ad object.
	 */
	private static InterstitialAd interstitialAd;

}
