/*
 * Plays a looping punch sound while the big button is held, and lets the user pick a random sound,
 * open the play or sound pickers, set the music volume and leave through a confirmation dialog.
 * The current sound number lives in soundchoice, loaded from the SOUND_PREF file under "soundcode"
 * (default 1) and written back by the random and choose-sound handlers. One inflated native ad
 * view is shared by the random-sound and back dialogs, so each detaches it from any earlier parent
 * before attaching it. Leaving goes from onBackPressed to showInterstitial, then to MainMenu
 * either directly or from onInterstitialClosed once the interstitial is dismissed.
 */
package apps.infinite.punchsound;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import java.util.List;
import java.util.Random;

public class MainActivity2 extends AppCompatActivity {

    //DEFINE VARIABLES
    SharedPreferences soundpref;
    /**
     * Editor for SOUND_PREF shared by the random and choose-sound handlers; apply() writes to disk
     * in the background, while the touch handler reads the in-memory soundchoice.
     */
    SharedPreferences.Editor soundeditor;
    /**
     * Player for the current press, created on each ACTION_DOWN and set back to null by
     * releaseMediaPlayer, so null means nothing is playing.
     */
    MediaPlayer mp;
    TextView instruction;
    ImageView button,chooseplay,about,random,choosesound;
    /**
     * Values 1 to 8 select sound1 to sound8; any other stored value plays sound1.
     */
    int soundchoice;
    SharedPreferences pref;

	LayoutInflater inflater;
    /**
     * First native ad returned by Appodeal; stays null when ads are purchased off or none were
     * ready, and is destroyed in onDestroy.
     */
    NativeAd mNativeAd;
    NativeAdViewContentStream nav_cs;
    boolean mShowNonPersonalizedAdRequests;
    /**
     * Inflated once in onCreate and reused as the body of both confirmation dialogs; a View can
     * have only one parent, so it must be detached before each setView.
     */
    View nativeadsview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);


        //LINK VARIABLES WITH THEIR XML IDS
        chooseplay = findViewById(R.id.chooseplay);
        about = findViewById(R.id.about);
        random = findViewById(R.id.random);
        choosesound = findViewById(R.id.choosesound);
        button = findViewById(R.id.button);

        instruction = findViewById(R.id.textView);


        //SOUND PREFERENCE IS INITIALIZED
        soundpref = getSharedPreferences("SOUND_PREF",MODE_PRIVATE);
        soundeditor = soundpref.edit();

        //RETRIEVE THE LATEST SOUND CHOICE
        soundchoice = soundpref.getInt("soundcode",1);


        //CHOOSE PLAY BUTTON
        chooseplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity2.this, PlayPicker.class));
                // Finishing here keeps this screen off the back stack, so the picker replaces it
                // rather than sitting on top.
                finish();
            }
        });

        //ABOUT BUTTON
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity2.this);
                builder1.setMessage("\n"+getString(R.string.app_name)+"\n\nDeveloped by Sample_Studio");
                builder1.setTitle("About");
                builder1.setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            // Left empty because an AlertDialog button dismisses the dialog by
                            // itself.
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        });

        //RANDOM SOUND BUTTON
        random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity2.this);
                builder.setMessage("Are you sure you want to pick the sound randomly?\n");
                builder.setTitle("Random Sound");
				// The view may still be attached to an earlier dialog's content; adding a view
				// that already has a parent throws IllegalStateException.
				if(nativeadsview.getParent()!=null) {
                    ((ViewGroup)nativeadsview.getParent()).removeView(nativeadsview);
                }
                builder.setView(nativeadsview);
                builder.setCancelable(true);
                builder.setPositiveButton(
                        "YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Stops any sound still playing before the choice changes, so the
                                // old player does not keep running.
                                releaseMediaPlayer();
                                instruction.setText("HOLD TAP TO PLAY SOUND!");

                                //SET A RANDOM NUMBER FROM 1 TO 8 AS THE SOUND CHOICE
                                soundchoice = new Random().nextInt(8)+1;

                                //SAVE THE CHOICE IN THE PREFERENCE
                                soundeditor.putInt("soundcode",soundchoice);
                                // The new choice is kept in soundchoice as well, so the next press
                                // uses it at once; nextInt(8) returns 0 to 7, so a draw of 4 gives
                                // sound5.
                                soundeditor.apply();
                                Toast.makeText(MainActivity2.this, "Random sound is picked!", Toast.LENGTH_SHORT).show();

                            }
                        });
                builder.setNegativeButton(
                        "NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                ((ViewGroup)nativeadsview.getParent()).removeView(nativeadsview);
                            }
                        });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        ((ViewGroup)nativeadsview.getParent()).removeView(nativeadsview);
                    }
                });
                AlertDialog alert1 = builder.create();
                alert1.show();




            }
        });

        //CHOOSE SOUND BUTTON
        choosesound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the in-memory choice before switching screens so the saved value matches
                // what this screen last used.
                soundeditor.putInt("soundcode",soundchoice);
                soundeditor.apply();
                startActivity(new Intent(MainActivity2.this, SoundPicker.class));
                finish();
            }
        });


        //IF THE BUTTON IS TOUCHED
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
                if(action==MotionEvent.ACTION_DOWN){
                    // Trace: soundchoice 5 takes the fifth branch and loads sound5; 0 or 9 matches
                    // none and reaches the else branch, loading sound1.
                    if(soundchoice==1){
                        mp = MediaPlayer.create(MainActivity2.this,R.raw.sound1);
                    }else if(soundchoice==2){
                        mp = MediaPlayer.create(MainActivity2.this,R.raw.sound2);
                    }else if(soundchoice==3){
                        mp = MediaPlayer.create(MainActivity2.this,R.raw.sound3);
                    }else if(soundchoice==4){
                        mp = MediaPlayer.create(MainActivity2.this,R.raw.sound4);
                    }else if(soundchoice==5){
                        mp = MediaPlayer.create(MainActivity2.this,R.raw.sound5);
                    }else if(soundchoice==6){
                        mp = MediaPlayer.create(MainActivity2.this,R.raw.sound6);
                    }else if(soundchoice==7){
                        mp = MediaPlayer.create(MainActivity2.this,R.raw.sound7);
                    }else if(soundchoice==8){
                        mp = MediaPlayer.create(MainActivity2.this,R.raw.sound8);
                    }else{
                        mp = MediaPlayer.create(MainActivity2.this,R.raw.sound1);
                    }
                    mp.start();
                    // While looping is on, MediaPlayer does not report completion, so playback
                    // only stops on ACTION_UP or ACTION_CANCEL, a new choice or onDestroy.
                    mp.setLooping(true);
                    instruction.setText("RELEASE TAP TO STOP");
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            releaseMediaPlayer();
                            instruction.setText("HOLD TAP TO PLAY SOUND!");
                        }
                    });
                }
                // ACTION_CANCEL is handled like ACTION_UP so that a gesture taken away from the
                // button still stops the loop.
                if(action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_CANCEL){
                    releaseMediaPlayer();
                    instruction.setText("HOLD TAP TO PLAY SOUND!");
                }
                // Returning true consumes ACTION_DOWN, which is what makes the view receive the
                // later ACTION_UP that stops the sound.
                return true;
            }
        });

        //VOLUME BAR SETTINGS
        final AudioManager audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The slider covers 0 to the music stream's maximum, so with a maximum of 15, moving it to
        // 7 sets the stream volume to 7.
        int maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int curVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        SeekBar volslider = findViewById(R.id.volbar);
        volslider.setMax(maxVolume);
        volslider.setProgress(curVolume);
        // setProgress above runs before this listener is attached, so the initial position does
        // not call setStreamVolume; later changes, user-made or not, all do.
        volslider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This is where code gets vol. as volume changes.
                audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });




        //LOADING ADDS
        pref = getApplicationContext().getSharedPreferences("NPA", MODE_PRIVATE);
        //READ THE CHOICE FOR NON PERSONALIZED ADDS
        mShowNonPersonalizedAdRequests = pref.getBoolean("npa?",false);
        //SET SHARING
        Bundle mExtras = new Bundle();
        if (mShowNonPersonalizedAdRequests) {
            mExtras.putString("npa", "1");
        }

        //LOAD NATIVE ADD
        inflater = LayoutInflater.from(MainActivity2.this);
        // Inflated with no parent because it is attached later by the dialogs, not to this
        // activity's layout.
        nativeadsview = inflater.inflate(R.layout.native_ad, null);

        //CHECK IF IT'S PURCHASED AND REMOVE ADDS
        if(getPurchaseValueFromPref()){
			Appodeal.destroy(Appodeal.BANNER);
            Appodeal.destroy(Appodeal.BANNER_BOTTOM);
            Appodeal.destroy(Appodeal.INTERSTITIAL);
            Appodeal.destroy(Appodeal.NATIVE);
        }else{

////////////////////////========== Appodeal =====================================//////////
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(MainActivity2.this, Appodeal.BANNER_BOTTOM);

            //DEFINE ACTIONS AFTER AN INTERSTITIAL
            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                @Override
                public void onInterstitialLoaded(boolean isPrecache) {

                }
                @Override
                public void onInterstitialFailedToLoad() {

                }
                @Override
                public void onInterstitialShown() {

                }
                @Override
                public void onInterstitialShowFailed() {

                }
                @Override
                public void onInterstitialClicked() {

                }
                @Override
                public void onInterstitialClosed() {
                    //MOVE BACK TO THE MAIN PAGE IF INTERSTITIAL CLOSED
                    startActivity(new Intent(MainActivity2.this, MainMenu.class));
                    // Finishing here means this screen is not on the stack under MainMenu after
                    // the ad.
                    finish();
                }
                @Override
                public void onInterstitialExpired() {

                }
            });

            //LOAD THE NATIVE ADD
            Appodeal.cache(MainActivity2.this, Appodeal.NATIVE);
            // Caching starts loading, and getNativeAds is read right after it, so the list can
            // still be empty here.
            List<NativeAd> nativeAds = Appodeal.getNativeAds(1);
            if(nativeAds.isEmpty()){
                // Binding the native ad is the last step of onCreate, so returning early only
                // skips it; nav_cs and mNativeAd stay null and the dialogs show the unfilled ad
                // view.
                return;

            }
            mNativeAd = nativeAds.get(0);
            // Looked up inside the inflated ad layout rather than the activity, since
            // nativeadsview is not part of the content view.
            nav_cs = nativeadsview.findViewById(R.id.native_ad_view_content_stream);



            //SET THE NATIVE ADD ON THE VIEW
            nav_cs.setNativeAd(mNativeAd);


        }


    }

 // RELEASING MEDIAPLAYER FOR PROPERLY PLAYING THE SOUND
 private void releaseMediaPlayer(){
     // Exceptions from stop or release are printed and swallowed, so callers such as the touch and
     // dialog handlers go on to update the text.
     try {
         if(mp!=null){
             if(mp.isPlaying()){
                 mp.stop();
             }
             mp.release();
             // Setting mp to null makes a second call, for example an ACTION_UP after the player
             // was already released, do nothing.
             mp=null;
         }
     }catch (Exception e){
         e.printStackTrace();
     }
}

//HANDLE INTERSTITIAL
    private void showInterstitial(){
        // An interstitial is shown only when one is loaded and no purchase is recorded; navigation
        // then waits for onInterstitialClosed, otherwise MainMenu opens at once.
        if(Appodeal.isLoaded(Appodeal.INTERSTITIAL) && !getPurchaseValueFromPref()){
            Appodeal.show(MainActivity2.this, Appodeal.INTERSTITIAL);

        }else{
            startActivity(new Intent(MainActivity2.this, MainMenu.class));
            finish();
        }
    }

    //HANDLE BACK BUTTON
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key alone never finishes the activity;
        // only the YES button leads out.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity2.this);
        builder1.setMessage("Go back to the main menu?\n");
        builder1.setTitle("Exit Confirmation");
        if(nativeadsview.getParent()!=null) {
            ((ViewGroup)nativeadsview.getParent()).removeView(nativeadsview);
        }
        // Same shared ad view as the random-sound dialog, detached first for the same
        // single-parent reason.
        builder1.setView(nativeadsview);
        builder1.setCancelable(true);
        builder1.setPositiveButton(
                "YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //OPEN AN INTERSTITIAL
                        showInterstitial();
						
                    }
                });
        builder1.setNegativeButton(
                "NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Detaching on NO and on cancel frees the view so the next dialog can
                        // attach it.
                        if (nativeadsview.getParent() != null) {
                            ((ViewGroup) nativeadsview.getParent()).removeView(nativeadsview);
                        }
                    }
                });
        builder1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (nativeadsview.getParent() != null) {
                    ((ViewGroup) nativeadsview.getParent()).removeView(nativeadsview);
                }
            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    //PURCHASE PREFERENCE IS CHECKED TO VALIDATE WHETHER ADDS SHOULD BE REMOVED
    public static final String PREF_FILE = "PURCHASE_PREF";
    /**
     * Read with a default of false, so with no stored value ads are treated as not purchased and
     * shown.
     */
    public static final String PURCHASE_KEY = "purchasecode";
    private SharedPreferences getPreferenceObject() {
        // The application context is used, so the preference file is the same one other screens of
        // the app read.
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }
    //return true if it has purchased
    private boolean getPurchaseValueFromPref(){
        return getPreferenceObject().getBoolean(PURCHASE_KEY,false);
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so the banner
        // and native ad are asked to show again.
        Appodeal.show(MainActivity2.this, Appodeal.BANNER_BOTTOM);
        Appodeal.show(MainActivity2.this, Appodeal.NATIVE);
    }

    @Override
    public void onDestroy() {
        // Releasing here stops a held sound that would otherwise keep looping after the screen is
        // gone, then frees the native ad and the interstitial.
        releaseMediaPlayer();
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
		Appodeal.destroy(Appodeal.INTERSTITIAL);
        super.onDestroy();
    }
}
