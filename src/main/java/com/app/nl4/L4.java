/*
 * Plays one looping ambient sound at a time, chosen by tapping one of six images, while a
 * fade-in/fade-out pulse runs on S1. Every tap handler first frees the shared static player
 * through ReleaseMP and then either starts its own track or leaves all sound off, so six static
 * flags record which image, if any, is playing. Touching P hides or shows the six images. Back
 * opens an exit dialog that shows the interstitial if one has loaded before the screen finishes.
 * onDestroy frees the player and click pool and clears the flags.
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

public class L4 extends Activity {

	/**
	 * Static so the static animate() can reach them. Only in and out are wired into the pulse loop
	 * by the listeners at the end of onCreate.
	 */
	public static Animation in,fade_out,anim3,anim4,anim5, anim6, out ;
	public static Animation outAnim;
	/**
	 * S1 carries the pulse animation, and P is the touch target that hides or shows the sound
	 * images.
	 */
	public static ImageView S0, S1 ,P;
	ImageView river,rain,fire,sea,forest,jungle;
	/**
	 * One flag per sound: 1 forest, 2 jungle, 3 sea, 4 river, 5 rain, 6 fire. A value of 1 means
	 * that track is playing. Each start branch sets its own flag to 1 and the other five to 0, so
	 * at most one flag is 1.
	 */
	public static int onOfSound1=0,onOfSound2=0,onOfSound3=0,onOfSound4=0,onOfSound5=0,onOfSound6=0;
	/**
	 * Built with one stream, so only one click sound plays at a time, at a priority of 0.
	 */
	public static SoundPool soundPool;
	public static int soundIDclick;
	public static AudioManager audio;
	public static int volume=13;
	public static MediaPlayer  mediaPlayer ; 
	/**
	 * Holds the latest created instance so static code can reach the activity.
	 */
	public static Activity theLamp4Activity;
	/**
	 * Created and requested in onCreate. displayInterstitial shows it only after it reports
	 * loaded.
	 */
	private static InterstitialAd interAd; 
	// 0 while the sound buttons are shown, 1 while they are hidden
	public int viz=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_l4);
		// Keeps the display on while an ambient track loops with no user input.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		theLamp4Activity=this;

		S0=(ImageView)findViewById(R.id.imageS0);
		S1=(ImageView)findViewById(R.id.imageS1);
		P=(ImageView)findViewById(R.id.imageP);

		forest=(ImageView)findViewById(R.id.imageViewForest);
		jungle=(ImageView)findViewById(R.id.imageViewJungle);
		sea=(ImageView)findViewById(R.id.imageViewSea);
		river=(ImageView)findViewById(R.id.imageViewRiver);
		rain =(ImageView)findViewById(R.id.imageViewRain);
		fire =(ImageView)findViewById(R.id.imageViewFire);

		in = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		anim3= AnimationUtils.loadAnimation(this, R.anim.n3);
		anim4= AnimationUtils.loadAnimation(this, R.anim.n4);
		anim5= AnimationUtils.loadAnimation(this, R.anim.n5);
		anim6= AnimationUtils.loadAnimation(this, R.anim.n6);

		outAnim = AnimationUtils.loadAnimation(this, R.anim.outanim);

		
		// The listeners that keep the pulse looping are attached near the end of onCreate. That
		// still happens before this first fade-in can end, because its end callback runs later on
		// the same UI thread.
		animate(); 
		Toast.makeText(L4.this, "Touch the screen to hide buttons !", Toast.LENGTH_LONG).show();  

		// The click sound loads asynchronously after this, and the handlers play it by the
		// returned id.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundIDclick = soundPool.load(this, R.raw.b_lop, 1);
		audio = (AudioManager)L4.this.getSystemService(Context.AUDIO_SERVICE);
		
		// An empty looping player with no data source. The first ReleaseMP call frees it.
		mediaPlayer = new MediaPlayer() ;
		mediaPlayer.setLooping(true);
		
		interAd = new InterstitialAd(this);
        interAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        
        // The consent flags come from Splash. Only the two mixed cases send a request. If both
        // flags are 0 or both are 1, no ad loads, and displayInterstitial then shows nothing.
        if (Splash.Personalized==1 && Splash.NonPersonalized==0){
        	Bundle extras = new Bundle();
    		// Limits ad content to the G rating.
    		extras.putString("max_ad_content_rating", "G");
    		AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).build();
    		interAd.loadAd(adRequest);
        }
        else if (Splash.NonPersonalized==1 && Splash.Personalized==0){
        	Bundle extras = new Bundle();
    		// The npa extra asks the network for non-personalized ads.
    		extras.putString("npa", "1");
    		Bundle extras2 = new Bundle();
    		extras2.putString("max_ad_content_rating", "G");
    		// The adapter keeps only the last bundle added for it, so that one carries npa too.
    		extras2.putAll(extras);
    		AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).addNetworkExtrasBundle(AdMobAdapter.class,extras2).build();
    		interAd.loadAd(adRequest);
        }
     
		// Set after loadAd. Its onAdLoaded is empty, so load results change nothing here.
		interAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {        
		    }
		});
		
		// Toggles the six sound images. viz switches between 0 and 1 on each touch, and the toast
		// appears only when they are hidden. Hiding only changes visibility, so a playing track
		// keeps playing.
		P.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(soundIDclick, 0.3F, 0.3F, 0, 0, 1);
				// Clears any running animation on S1 as soon as the screen is touched.
				S1.clearAnimation();
				 
				if (viz == 0){
					viz=1; 
					fire.setVisibility(View.INVISIBLE);
					river.setVisibility(View.INVISIBLE);
					jungle.setVisibility(View.INVISIBLE);
					rain.setVisibility(View.INVISIBLE);
					forest.setVisibility(View.INVISIBLE);
					sea.setVisibility(View.INVISIBLE);
					Toast.makeText(L4.this, "Touch the screen to show buttons again !", Toast.LENGTH_LONG).show(); 
				}else if(viz == 1){
					viz=0; 
					fire.setVisibility(View.VISIBLE);
					river.setVisibility(View.VISIBLE);
					jungle.setVisibility(View.VISIBLE);
					rain.setVisibility(View.VISIBLE);
					forest.setVisibility(View.VISIBLE);
					sea.setVisibility(View.VISIBLE);
					// Reshown images get 0.6 alpha, so they stay partly see-through.
					fire.setAlpha(.6f);
					river.setAlpha(.6f);
					jungle.setAlpha(.6f);
					rain.setAlpha(.6f);
					forest.setAlpha(.6f);
					sea.setAlpha(.6f);
				}
			}
		});
		
	// Each sound handler follows the same pattern. ReleaseMP first stops whatever track was
	// playing, from any image. If this image's flag is 0, it turns red and its track starts.
	// Otherwise only the stop stands. For example, with forest playing (flag 1 = 1), a tap on
	// jungle frees the forest player, sees flag 2 = 0, starts the jungle track and resets flag 1
	// to 0.
	forest.setOnClickListener(new View.OnClickListener() { 
		 
			@Override
			public void onClick(View v) {
				soundPool.play(soundIDclick, 0.3F, 0.3F, 0, 0, 1);
				ReleaseMP();
					
					if (onOfSound1==0){
						// MULTIPLY with red keeps only the red channel, marking the active image.
						// MULTIPLY with white leaves the other images unchanged, which clears a
						// mark left by an earlier choice.
						forest.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
						jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
						sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
						river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
						rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
						fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
						
						S1.clearAnimation(); 
						mediaPlayer = new MediaPlayer();
						// create loads the raw resource and returns a player that is already
						// prepared, so start can follow at once.
						mediaPlayer = MediaPlayer.create(L4.this, R.raw.f_orest);
						// Plays at 0.9 of full volume on both channels.
						mediaPlayer.setVolume(0.9f, 0.9f);
						mediaPlayer.setLooping(true);
						mediaPlayer.start();
							// Only this flag becomes 1, so a second tap on forest takes the stop
							// branch.
							onOfSound1=1;
						onOfSound2=0;
						onOfSound3=0;
						onOfSound4=0;
						onOfSound5=0;
						onOfSound6=0;
					} else if (onOfSound1 == 1){
						// Only this image needs resetting. The start branch already set the other
						// five to white.
						forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

						// Assigns a fresh, idle player, which the ReleaseMP call below frees at
						// once, leaving the field null.
						mediaPlayer = new MediaPlayer();
						ReleaseMP();
						onOfSound1 = 0;
						onOfSound2=0;
						onOfSound3=0;
						onOfSound4=0;
						onOfSound5=0;
						onOfSound6=0;
					}
			}
		});
	
	// Same pattern as forest, using flag 2 and the jungle track.
	jungle.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			soundPool.play(soundIDclick, 0.3F, 0.3F, 0, 0, 1);
			ReleaseMP();
				
				if (onOfSound2==0){
					forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					jungle.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					
					S1.clearAnimation();
					mediaPlayer = new MediaPlayer();
					mediaPlayer = MediaPlayer.create(L4.this, R.raw.j_ungle);
					mediaPlayer.setVolume(0.9f, 0.9f);
					mediaPlayer.setLooping(true);
					mediaPlayer.start();
						onOfSound1=0;
						onOfSound2=1;
						onOfSound3=0;
						onOfSound4=0;
						onOfSound5=0;
						onOfSound6=0;
				} else if (onOfSound2 == 1){
					jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
 
					mediaPlayer = new MediaPlayer();
					ReleaseMP();
					onOfSound1=0;
					onOfSound2 = 0;
					onOfSound3=0;
					onOfSound4=0;
					onOfSound5=0;
					onOfSound6=0;
				}
		}
	});
	
	// Same pattern, using flag 4. The flag numbers do not follow the order the handlers are
	// declared in: sea uses 3 and river uses 4.
	river.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			soundPool.play(soundIDclick, 0.3F, 0.3F, 0, 0, 1);
			ReleaseMP();

				if (onOfSound4==0){
					forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					river.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					
					S1.clearAnimation();
					mediaPlayer = new MediaPlayer();
					mediaPlayer = MediaPlayer.create(L4.this, R.raw.r_iver);
					mediaPlayer.setVolume(0.9f, 0.9f);
					mediaPlayer.setLooping(true);
					mediaPlayer.start();
						onOfSound1=0;
						onOfSound2=0;
						onOfSound3=0;
						onOfSound4=1;
						onOfSound5=0;
						onOfSound6=0;
				} else if (onOfSound4 == 1){
					river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

					mediaPlayer = new MediaPlayer();
					ReleaseMP();
					onOfSound1=0;
					onOfSound2=0;
					onOfSound3 = 0;
					onOfSound4 = 0;
					onOfSound5=0;
					onOfSound6=0;
				}
		}
	});
	
	// Same pattern, using flag 5 and the rain track.
	rain.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			soundPool.play(soundIDclick, 0.3F, 0.3F, 0, 0, 1);
			ReleaseMP();

				if (onOfSound5==0){
					forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					rain.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					
					S1.clearAnimation(); 
					mediaPlayer = new MediaPlayer();
					mediaPlayer = MediaPlayer.create(L4.this, R.raw.r_ain);
					mediaPlayer.setVolume(0.9f, 0.9f);
					mediaPlayer.setLooping(true);
					mediaPlayer.start();
						onOfSound1=0;
						onOfSound2=0;
						onOfSound3=0;
						onOfSound4=0;
						onOfSound5=1;
						onOfSound6=0;
				} else if (onOfSound5 == 1){
					rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

					mediaPlayer = new MediaPlayer();
					ReleaseMP();
					onOfSound1=0;
					onOfSound2=0;
					onOfSound3 = 0;
					onOfSound4 = 0;
					onOfSound5=0;
					onOfSound6=0;
				}
		}
	});
	
	// Same pattern, using flag 6 and the fire track.
	fire.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			soundPool.play(soundIDclick, 0.3F, 0.3F, 0, 0, 1);
			ReleaseMP();	
				if (onOfSound6==0){
					forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					fire.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					
					S1.clearAnimation();
					mediaPlayer = new MediaPlayer();
					mediaPlayer = MediaPlayer.create(L4.this, R.raw.f_ire);
					mediaPlayer.setVolume(0.9f, 0.9f);
					mediaPlayer.setLooping(true);
					mediaPlayer.start();
						onOfSound1=0;
						onOfSound2=0;
						onOfSound3=0;
						onOfSound4=0;
						onOfSound5=0;
						onOfSound6=1;
				} else if (onOfSound6 == 1){
					fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
 
					mediaPlayer = new MediaPlayer();
					ReleaseMP();
					onOfSound1=0;
					onOfSound2=0;
					onOfSound3 = 0;
					onOfSound4 = 0;
					onOfSound5=0;
					onOfSound6=0;
				}
		}
	});
	
	// Same pattern, using flag 3 and the sea track.
	sea.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			soundPool.play(soundIDclick, 0.3F, 0.3F, 0, 0, 1);
			ReleaseMP();

				if (onOfSound3==0){ 
					forest.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					jungle.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					sea.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					river.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					rain.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					fire.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
					
					S1.clearAnimation();
					mediaPlayer = new MediaPlayer();
					mediaPlayer = MediaPlayer.create(L4.this, R.raw.s_ea);
					mediaPlayer.setVolume(0.9f, 0.9f);
					mediaPlayer.setLooping(true);
					mediaPlayer.start();
						onOfSound1=0;
						onOfSound2=0;
						onOfSound3=1;
						onOfSound4=0;
						onOfSound5=0;
						onOfSound6=0;
				} else if (onOfSound3 == 1){
					sea.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
 
					mediaPlayer = new MediaPlayer();
					ReleaseMP();
					onOfSound1=0;
					onOfSound2=0;
					onOfSound3 = 0;
					onOfSound4 = 0;
					onOfSound5=0;
					onOfSound6=0;
				}
		}
	});

		// Together these two listeners form an endless pulse. The end of in starts out on S1, and
		// the end of out calls animate(), which starts in again.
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
	 * Needs S1 and in from onCreate. Before those are set, S1 is null.
	 */
	public static void animate() {
		S1.startAnimation(in);
	}

	/**
	 * Called from the exit button just before finish. If no request was sent or the ad has not
	 * loaded yet, this returns without showing anything.
	 */
	public static void displayInterstitial(){
        if (interAd.isLoaded()) {
            interAd.show();
        	}
	}
	
	/**
	 * Stops the current player if it is playing, and frees it, started or not. After a release
	 * the field is null, and an IllegalStateException from the player is swallowed.
	 */
	public static void ReleaseMP() { 
		 try  
	        {  
	            if (mediaPlayer != null)  
	            {  
	            	// stop is called only while playing. reset and release then run for players in
	            	// any state, including the empty one made in onCreate.
	            	if (mediaPlayer.isPlaying()) mediaPlayer.stop();
	            	mediaPlayer.reset();
	            	mediaPlayer.release();
	            	mediaPlayer= null;
	            }  
	        } catch (IllegalStateException e)  
	        {  
	        }  
    }
     
	/**
	 * Replaces the default back behaviour with a confirmation dialog, so back alone never closes
	 * the screen.
	 */
	@Override
	public void onBackPressed()
	{ 
		soundPool.play(soundIDclick, 0.3F, 0.3F, 0, 0, 1);
		final Dialog dialog = new Dialog(this);
		// A transparent window background leaves only the drawing of layout e visible.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);	
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.e);
        // With cancelable off, back and outside touches do not dismiss the dialog. Only its two
        // buttons close it.
        dialog.setCancelable(false);
        Button button_Exit = (Button) dialog.findViewById(R.id.button_Exit);
        Button button_Cancel = (Button) dialog.findViewById(R.id.button_Cancek);
        // Tints both button backgrounds yellow by multiplying their colours.
        button_Exit.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
        button_Cancel.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
        
        button_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	soundPool.play(soundIDclick, 0.3F, 0.3F, 0, 0, 1);
            	
            	// Any loaded interstitial is shown before the dialog closes and the activity
            	// finishes, so the ad appears over the screen as it closes.
            	displayInterstitial();
            	dialog.cancel();
        		L4.this.finish();
            }
        });
        
        button_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	soundPool.play(soundIDclick, 0.3F, 0.3F, 0, 0, 1);
            	// Only closes the dialog. Sound, flags and animation stay as they were.
            	dialog.cancel();
            }
        });
        
        dialog.show();
	}
	
	@Override
	  protected void onDestroy() {  
	    // Stops any playing sound, clears the sound flags so a new screen starts with no sound on,
	    // frees the click pool and cancels MainActivity.myTimer each time this screen is destroyed.
	    super.onDestroy();  
	    ReleaseMP();
	    // Runs after ReleaseMP, so no flag says a sound is playing once its player is gone.
	    onOfSound1=onOfSound2=onOfSound3=onOfSound4=onOfSound5=onOfSound6=0;
	    soundPool.release();
	    MainActivity.myTimer.cancel();
	    finish();
	  }

}
