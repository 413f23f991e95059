/*
 * Plays one of eight bundled raw sounds, picked by a number kept in a private preferences file,
 * with a single button that toggles between starting and stopping playback. One MediaPlayer field
 * holds the active player. It is created on a tap only when the field is null, and
 * releaseMediaPlayer frees it on a second tap, on completion, on a random pick and in onDestroy,
 * so at most one player exists at a time. A seek bar sets the music stream volume directly.
 * Appodeal ads are set up in onCreate unless a purchase flag is stored, and one inflated native-ad
 * view is moved between the random-sound and back-press dialogs.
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

public class MainActivity extends AppCompatActivity {

    //Our ads
    NativeAd mNativeAd;

    //Our class for the purchase boolean
    NativeAdViewContentStream nav_cs;
    /**
     * Key and file name read by getPurchaseValueFromPref; a true value stored under this key makes
     * onCreate destroy every ad type and stops showInterstitial from showing one.
     */
    public static final String PURCHASE_KEY = "purchasecode";
    public static final String PREF_FILE = "PURCHASE_PREF";
    SharedPreferences pref;
    boolean mShowNonPersonalizedAdRequests;
    //For alert dialogue to include ad
    LayoutInflater inflater;
    /**
     * Inflated once with no parent and then moved into whichever dialog is shown; a view can have
     * only one parent, so each dialog detaches it from its previous one first.
     */
    View nativeadsview;

    /**
     * Null whenever nothing is playing; the play button uses that null check to decide between
     * starting a sound and stopping the current one.
     */
    MediaPlayer mp;
    /**
     * Expected range is 1 to 8; any other value falls through to the last branch of the play
     * button and plays sound1.
     */
    int soundchoice;
    SharedPreferences soundpref;
    SharedPreferences.Editor soundeditor;

    TextView instruction;

    ImageView chooseplay, about, random, choosesound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        chooseplay = findViewById(R.id.chooseplay);
        about = findViewById(R.id.about);
        random = findViewById(R.id.random);
        choosesound = findViewById(R.id.choosesound);
        ImageView button = findViewById(R.id.button);
        instruction = findViewById(R.id.textView);

        soundpref = getSharedPreferences("SOUND_PREF", Context.MODE_PRIVATE);
        soundeditor = soundpref.edit();

        // With no stored value the default of 1 applies, so a first launch plays sound1.
        soundchoice = soundpref.getInt("soundcode", 1);

        chooseplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PlayPicker.class));
                // finish closes this screen so the picker replaces it instead of stacking on top
                // of it.
                finish();
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder message = new AlertDialog.Builder(MainActivity.this);
                message.setMessage("\n" + getString(R.string.app_name) + "\n\nDeveloped by Sample_Studio");
                message.setTitle("About");
                message.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog d = message.create();
                d.show();
            }
        });

        random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder message = new AlertDialog.Builder(MainActivity.this);
                message.setMessage("Are you sure you want to pick the sound randomly?" + "\n");
                message.setTitle("Random Sound");
                // The view may still sit in the layout of an earlier dialog, and adding a view
                // that already has a parent throws, so it is detached before setView.
                if (nativeadsview.getParent() != null) {
                    ((ViewGroup) nativeadsview.getParent()).removeView(nativeadsview);
                }
                message.setView(nativeadsview);
                message.setCancelable(true);
                message.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stops any sound that is playing, so the next tap creates a player for
                        // the new choice instead of being read as a stop.
                        releaseMediaPlayer();
                        instruction.setText("TAP TO PLAY SOUND!");
                        // nextInt(8) yields 0 to 7, and adding 1 gives 1 to 8, which matches the
                        // eight branches of the play button; for example a draw of 5 becomes 6 and
                        // selects sound6.
                        soundchoice = new Random().nextInt(8) + 1;
                        // Written at once with apply so the random choice is still in place after
                        // a restart.
                        soundeditor.putInt("soundcode", soundchoice);
                        soundeditor.apply();
                        Toast.makeText(MainActivity.this, "Random sound is picked!", Toast.LENGTH_SHORT).show();
                    }
                });
                message.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((ViewGroup) nativeadsview.getParent()).removeView(nativeadsview);
                    }
                });
                message.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        ((ViewGroup) nativeadsview.getParent()).removeView(nativeadsview);
                    }
                });
                AlertDialog d = message.create();
                d.show();
            }
        });

        choosesound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the value this screen is using to "soundcode" before handing over to the
                // sound picker.
                soundeditor.putInt("soundcode", soundchoice);
                soundeditor.apply();
                startActivity(new Intent(MainActivity.this, SoundPicker.class));
                finish();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check if there is a sound in mp, then stop and release it if there is a sound
                if (mp == null) {
                    //check sound
                    if (soundchoice == 1) {
                        // Each value from 1 to 8 maps to the raw resource with the same number,
                        // and the final else covers any stored value outside that range.
                        mp = MediaPlayer.create(MainActivity.this, R.raw.sound1);
                    } else if (soundchoice == 2) {
                        mp = MediaPlayer.create(MainActivity.this, R.raw.sound2);
                    } else if (soundchoice == 3) {
                        mp = MediaPlayer.create(MainActivity.this, R.raw.sound3);
                    } else if (soundchoice == 4) {
                        mp = MediaPlayer.create(MainActivity.this, R.raw.sound4);
                    } else if (soundchoice == 5) {
                        mp = MediaPlayer.create(MainActivity.this, R.raw.sound5);
                    } else if (soundchoice == 6) {
                        mp = MediaPlayer.create(MainActivity.this, R.raw.sound6);
                    } else if (soundchoice == 7) {
                        mp = MediaPlayer.create(MainActivity.this, R.raw.sound7);
                    } else if (soundchoice == 8) {
                        mp = MediaPlayer.create(MainActivity.this, R.raw.sound8);
                    } else {
                        mp = MediaPlayer.create(MainActivity.this, R.raw.sound1);
                    }
                    // MediaPlayer.create returns a player that is already prepared, so start can
                    // follow directly without a prepare call.
                    mp.start();
                    instruction.setText("TAP TO STOP SOUND");

                    // When playback ends on its own, this listener frees the player and resets the
                    // label, so the next tap starts a fresh sound.
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaplayer) {
                            releaseMediaPlayer();
                            instruction.setText("TAP TO PLAY SOUND!");
                        }
                    });
                } else {
                    // A tap while a player exists stops and frees it, which toggles the button
                    // back to its play state.
                    releaseMediaPlayer();
                    instruction.setText("TAP TO PLAY SOUND!");
                }
            }
        });

        //Volume trackbar controls
        final AudioManager audiomanager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
        // The slider's range equals the stream's maximum index, so each position maps to one
        // volume step; a stream maximum of 15 gives positions 0 to 15.
        int maxVol = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVol = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        SeekBar volslider = findViewById(R.id.volbar);

        volslider.setMax(maxVol); // Set the maximum range to the music stream's maximum volume
        volslider.setProgress(currentVol);// set current progress to the music stream's current volume

        volslider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // A flags value of 0 shows no system volume UI. The listener is attached only
                // after setProgress, so the initial value is not written back to the stream.
                audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,0);
            }
        });

        //ads
        pref = getApplicationContext().getSharedPreferences("NPA", Context.MODE_PRIVATE);
        mShowNonPersonalizedAdRequests = pref.getBoolean("npa?",false);
        Bundle params = new Bundle();
        if (mShowNonPersonalizedAdRequests) {
            params.putString("npa", "1");
        }
        //Back Ads
        inflater = LayoutInflater.from(this);
        // Inflated with a null root so that the dialogs can take it as their content view later.
        nativeadsview = inflater.inflate(R.layout.native_ad, null);

        // A stored purchase tears down the banner, interstitial and native ad types and skips the
        // whole ad setup in the else branch.
        if (getPurchaseValueFromPref()){
            Appodeal.destroy(Appodeal.BANNER);
            Appodeal.destroy(Appodeal.BANNER_BOTTOM);
            Appodeal.destroy(Appodeal.INTERSTITIAL);
            Appodeal.destroy(Appodeal.NATIVE);
        }else {
            //Ads for the banner and inters
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(this, Appodeal.BANNER_BOTTOM);
            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                @Override
                public void onInterstitialLoaded(boolean b) {

                }

                @Override
                public void onInterstitialFailedToLoad() {

                }

                @Override
                public void onInterstitialShowFailed() {

                }

                @Override
                public void onInterstitialShown() {

                }

                @Override
                public void onInterstitialClicked() {

                }

                @Override
                public void onInterstitialClosed() {
                    // Closing the interstitial finishes the navigation that showInterstitial
                    // began, so the menu opens after the ad as well as when no ad is shown.
                    startActivity(new Intent(MainActivity.this, MainMenu.class));
                    finish();
                }

                @Override
                public void onInterstitialExpired() {

                }
            });
            // getNativeAds(1) asks for at most one ad; when the list is empty onCreate returns
            // early and the dialog view is left without an ad bound to it.
            Appodeal.cache(this, Appodeal.NATIVE);


            //Ads for the native ads
            List<NativeAd> nativeAds = Appodeal.getNativeAds(1);

            if (nativeAds.isEmpty()) {
                return;
            }
            mNativeAd = nativeAds.get(0);
            nav_cs = nativeadsview.findViewById(R.id.native_ad_view_content_stream);

            nav_cs.setNativeAd(mNativeAd);
        }
    }

    //stops and releases the current player, if any
    private void releaseMediaPlayer() {
        // If stop or release throws, the exception is only logged and mp keeps its old reference,
        // because the line that clears it is skipped.
        try {
            if (mp != null) {
                // stop is skipped when playback has already ended, and release alone then frees
                // the player.
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                // Clearing the field is what lets the play button's null check treat the next tap
                // as a start.
                mp = null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInterstitial() {
        // Show an ad if possible
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL) && !getPurchaseValueFromPref()) {
            Appodeal.show(this, Appodeal.INTERSTITIAL);
            return;
        }
        startActivity(new Intent(MainActivity.this, MainMenu.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never leaves directly; it asks for confirmation, and only
        // YES moves on, through showInterstitial.
        AlertDialog.Builder message = new AlertDialog.Builder(MainActivity.this);
        message.setMessage("Go back to the main menu?" + "\n");
        message.setTitle("Exit Confirmation");
        // Detaches the shared native-ad view from any earlier dialog before reusing it here, for
        // the same reason as in the random-sound dialog.
        if (nativeadsview.getParent() != null) {
            ((ViewGroup) nativeadsview.getParent()).removeView(nativeadsview);
        }
        message.setView(nativeadsview);
        message.setCancelable(true);
        message.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showInterstitial();
            }
        });
        message.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // NO and cancel both take the ad view out of this dialog, so the next dialog can
                // attach it again.
                if (nativeadsview.getParent() != null) {
                    ((ViewGroup) nativeadsview.getParent()).removeView(nativeadsview);
                }
            }
        });
        message.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (nativeadsview.getParent() != null) {
                    ((ViewGroup) nativeadsview.getParent()).removeView(nativeadsview);
                }
            }
        });
        AlertDialog d = message.create();
        d.show();
    }

    private SharedPreferences getPreferenceObject() {
        // A mode of 0 is MODE_PRIVATE, the same mode used for the sound and ad preference files
        // above.
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private boolean getPurchaseValueFromPref() {
        return getPreferenceObject().getBoolean(PURCHASE_KEY, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on the first start and again on every return to the foreground, so
        // the banner and native ads are requested again each time.
        Appodeal.show(this, Appodeal.BANNER_BOTTOM);
        Appodeal.show(this, Appodeal.NATIVE);
    }

    @Override
    public void onDestroy() {
        // Frees the player so no sound keeps playing after the screen is gone, then destroys the
        // native ad only if onCreate obtained one.
        releaseMediaPlayer();

        if (mNativeAd != null){
            mNativeAd.destroy();
        }
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        super.onDestroy(); // Always call the superclass
    }
}
