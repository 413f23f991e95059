/*
 * Runs the punch play screen: an accelerometer listener, registered in onResume and removed in
 * onPause, plays the sound stored under "soundcode" whenever the acceleration magnitude passes
 * twice gravity. The field mp holds the playing player and blocks new plays until the completion
 * callback releases it and sets it back to null. onCreate wires the buttons, the volume bar and
 * the ads. The random and back dialogs share a single inflated native ad view, which
 * addNativeAdView moves between dialogs. Leaving goes through onBackPressed and showInterstitial,
 * which reach the main menu either at once or from the interstitial's close callback, and the
 * purchase flag decides whether onCreate sets ads up or destroys them.
 */
package apps.infinite.punchsound;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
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

/**
 * The punch mode: shaking or swinging the phone plays the chosen sound once.
 */
public class MainActivity3 extends AppCompatActivity {

    //Our ads
    NativeAd mNativeAd;
    /**
     * Bound to the first native ad only when onCreate gets one; it lives inside nativeadsview, so
     * it shows in whichever dialog holds that view.
     */
    NativeAdViewContentStream nav_cs;
    /**
     * Key and file of the boolean purchase flag that getPurchaseValueFromPref reads.
     */
    public static final String PURCHASE_KEY = "purchasecode";
    public static final String PREF_FILE = "PURCHASE_PREF";
    //For alert dialogue to include ad
    LayoutInflater inflater;
    /**
     * Inflated once in onCreate; addNativeAdView and detachNativeAdView move this one view in and
     * out of dialogs.
     */
    View nativeadsview;

    /**
     * Set by playSound and cleared by releaseMediaPlayer; the shake check plays only while it is
     * null, so one sound is heard at a time.
     */
    MediaPlayer mp;
    /**
     * Sound number, 1 to 8 when valid, held in memory and written to "soundcode" in SOUND_PREF by
     * the random and choose-sound buttons.
     */
    int soundchoice;
    SharedPreferences soundpref;
    SharedPreferences.Editor soundeditor;

    TextView instruction;

    ImageView chooseplay, about, random, choosesound;

    //The accelerometer takes the place of the play button
    SensorManager sensorManager;
    Sensor accelerometer;
    SensorEventListener shakelistener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        chooseplay = findViewById(R.id.chooseplay);
        about = findViewById(R.id.about);
        random = findViewById(R.id.random);
        choosesound = findViewById(R.id.choosesound);
        instruction = findViewById(R.id.textView);

        soundpref = getSharedPreferences("SOUND_PREF", Context.MODE_PRIVATE);
        // The editor is created once and reused; each put below is followed by apply, which writes
        // in the background.
        soundeditor = soundpref.edit();

        // With no saved value the choice starts at 1, the first sound.
        soundchoice = soundpref.getInt("soundcode", 1);

        chooseplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity3.this, PlayPicker.class));
                // finish takes this screen off the back stack, so going back from the picker does
                // not return here.
                finish();
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder message = new AlertDialog.Builder(MainActivity3.this);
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
                AlertDialog.Builder message = new AlertDialog.Builder(MainActivity3.this);
                message.setMessage("Are you sure you want to pick the sound randomly?" + "\n");
                message.setTitle("Random Sound");
                // Adds the shared ad view and the NO button, and makes the dialog cancelable so a
                // tap outside also frees the view.
                addNativeAdView(message);
                message.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A sound still playing is stopped first; mp becomes null, so the next
                        // shake plays the newly picked sound.
                        releaseMediaPlayer();
                        // nextInt(8) gives 0 to 7, so the stored choice is 1 to 8.
                        soundchoice = new Random().nextInt(8) + 1;
                        soundeditor.putInt("soundcode", soundchoice);
                        soundeditor.apply();
                        Toast.makeText(MainActivity3.this, "Random sound is picked!", Toast.LENGTH_SHORT).show();
                    }
                });
                AlertDialog d = message.create();
                d.show();
            }
        });

        choosesound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the choice in use before leaving, even when it came from the default and
                // was never written.
                soundeditor.putInt("soundcode", soundchoice);
                soundeditor.apply();
                startActivity(new Intent(MainActivity3.this, SoundPicker.class));
                finish();
            }
        });

        // Only set up here; readings arrive only between onResume and onPause.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shakelistener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Example: lying still, (0, 0, 9.81) gives 9.81, below the limit of about 19.61; a
                // swing reading of (18, 0, 9.8) gives about 20.49, above it, so a sound starts if
                // none is loaded.
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // At rest the magnitude is gravity alone; a shake or a punch doubles it. A sound
                // that is still playing is left to finish.
                if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH && mp == null) {
                    playSound();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };

        //Volume trackbar controls
        final AudioManager audiomanager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volslider = findViewById(R.id.volbar);
        // The bar's range is the music stream's own 0 to maximum, so a bar position is a volume
        // step with no scaling.
        volslider.setMax(audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volslider.setProgress(audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volslider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags 0 change the volume without showing the system volume panel; every change
                // is applied, whether or not the user made it.
                audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        });

        //Back Ads
        inflater = LayoutInflater.from(this);
        // Inflated with no root, so it has no parent until a dialog takes it; it is made even when
        // ads are off, since the dialogs always add it.
        nativeadsview = inflater.inflate(R.layout.native_ad, null);

        if (getPurchaseValueFromPref()) {
            Appodeal.destroy(Appodeal.BANNER);
            Appodeal.destroy(Appodeal.BANNER_BOTTOM);
            Appodeal.destroy(Appodeal.INTERSTITIAL);
            Appodeal.destroy(Appodeal.NATIVE);
        } else {
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(this, Appodeal.BANNER_BOTTOM);
            // Only onInterstitialClosed acts: once the ad is dismissed it opens the main menu and
            // ends this screen, completing the exit that showInterstitial started.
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
                    startActivity(new Intent(MainActivity3.this, MainMenu.class));
                    finish();
                }

                @Override
                public void onInterstitialExpired() {
                }
            });
            Appodeal.cache(this, Appodeal.NATIVE);

            //Ads for the native ads
            List<NativeAd> nativeAds = Appodeal.getNativeAds(1);
            // With no native ad ready, onCreate ends here with mNativeAd and nav_cs left null; the
            // dialogs still get the ad view, just with no ad bound.
            if (nativeAds.isEmpty()) {
                return;
            }
            mNativeAd = nativeAds.get(0);
            nav_cs = nativeadsview.findViewById(R.id.native_ad_view_content_stream);
            nav_cs.setNativeAd(mNativeAd);
        }
    }

    //plays the chosen sound once, releasing the player when it ends so the next shake plays again
    private void playSound() {
        // Index i holds sound i + 1, so choice 3 plays sounds[2], which is sound3.
        int[] sounds = {R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4,
                R.raw.sound5, R.raw.sound6, R.raw.sound7, R.raw.sound8};
        // Anything outside 1 to 8 plays sound 1, as on the other play screens.
        int sound = (soundchoice >= 1 && soundchoice <= 8) ? sounds[soundchoice - 1] : R.raw.sound1;
        // A new player is made for each play; this runs only while mp is null, so no earlier
        // player is still held.
        mp = MediaPlayer.create(MainActivity3.this, sound);
        // Releasing on completion is what sets mp back to null and lets the next punch play.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaplayer) {
                releaseMediaPlayer();
            }
        });
        mp.start();
    }

    //stops and releases the current player, if any
    private void releaseMediaPlayer() {
        // Any exception is printed and ignored, so callers such as onDestroy and the random dialog
        // carry on.
        try {
            if (mp != null) {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                // Clearing the field keeps later calls away from a released player and lets the
                // shake check play again.
                mp = null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the one native ad view, shared by all dialogs, into this dialog; NO and cancel take it
     * out again. A view has only one parent, so it is first taken out of the last dialog.
     */
    private void addNativeAdView(AlertDialog.Builder message) {
        // Adding a view that still belongs to another dialog would throw, because a view can be in
        // only one parent.
        detachNativeAdView();
        message.setView(nativeadsview);
        message.setCancelable(true);
        message.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                detachNativeAdView();
            }
        });
        message.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                detachNativeAdView();
            }
        });
    }

    /**
     * Does nothing when the view is in no dialog, so it can be called any number of times.
     */
    private void detachNativeAdView() {
        if (nativeadsview.getParent() != null) {
            ((ViewGroup) nativeadsview.getParent()).removeView(nativeadsview);
        }
    }

    /**
     * With an interstitial loaded and no purchase, the ad is shown and navigation waits for its
     * close callback; otherwise the main menu opens at once and this screen ends.
     */
    private void showInterstitial() {
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL) && !getPurchaseValueFromPref()) {
            Appodeal.show(this, Appodeal.INTERSTITIAL);
            return;
        }
        startActivity(new Intent(MainActivity3.this, MainMenu.class));
        finish();
    }

    /**
     * Back asks first; only YES goes on to showInterstitial, while NO or cancel just close the
     * dialog and free the ad view.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder message = new AlertDialog.Builder(MainActivity3.this);
        message.setMessage("Go back to the main menu?" + "\n");
        message.setTitle("Exit Confirmation");
        addNativeAdView(message);
        message.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showInterstitial();
            }
        });
        AlertDialog d = message.create();
        d.show();
    }

    /**
     * Mode 0 is private mode, and a missing flag reads false, so ads stay on until a purchase is
     * stored.
     */
    private boolean getPurchaseValueFromPref() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0).getBoolean(PURCHASE_KEY, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The accelerometer is listened to only while this screen is in front.
        sensorManager.unregisterListener(shakelistener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_GAME asks for readings faster than the normal rate, so a short punch peak
        // is less likely to fall between two readings.
        sensorManager.registerListener(shakelistener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        Appodeal.show(this, Appodeal.BANNER_BOTTOM);
        Appodeal.show(this, Appodeal.NATIVE);
    }

    @Override
    public void onDestroy() {
        // A sound still playing is stopped and its player freed before the screen goes.
        releaseMediaPlayer();
        // mNativeAd is set only when onCreate found a native ad, hence the check.
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        super.onDestroy();
    }
}
