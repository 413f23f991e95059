/*
 * Lets the user preview eight bundled sounds, mark one of them as the chosen sound, and then save
 * that choice and go back to one of three player screens. One MediaPlayer field, mptochoose, is
 * shared by all eight play buttons. Each button stops and releases it before building a player for
 * its own sound, so only one preview plays at a time. Eight playing flags and the play/stop icons
 * record which button is active. Tapping a row or its label sets sc and repaints all eight rows,
 * so only that row is black with white text. sc is written to the SOUND_PREF preferences only in
 * onBackPressed, which then opens the screen chosen by pc; a bottom banner ad is shown unless the
 * purchase flag in PURCHASE_PREF is true.
 */
package apps.infinite.punchsound;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

/**
 * Every per-sound view and flag is its own numbered field rather than an array entry. Adding a
 * ninth sound therefore needs a new row, label and button field, a new playing flag, a new branch
 * in the startup highlight chain, new play and select listeners, and one more reset line in every
 * block that clears the other rows. Missing any one of these leaves that row out of the selection
 * or playback logic.
 */
public class SoundPicker  extends AppCompatActivity {
    /**
     * Holds the "NPA" preference file, opened with the application context in onCreate and read
     * there once for a single boolean.
     */
    SharedPreferences pref;

    //-------------------- PURCHASE PREFERENCES---------------------
    public static final String PREF_FILE = "PURCHASE_PREF";
    /**
     * Together with PREF_FILE above, names the preference file and boolean key that
     * getPurchaseValueFromPref reads to decide between showing and destroying ads. Nothing in this
     * class writes this key, so its value comes from elsewhere; when absent it reads as false.
     */
    public static final String PURCHASE_KEY = "purchasecode";
    //-------------------- PURCHASE PREFERENCES---------------------

    TableRow soundview1, soundview2, soundview3, soundview4, soundview5, soundview6, soundview7, soundview8;
    /**
     * Rows and labels are paired by suffix: soundviewN is the clickable row, soundtextN its text.
     * The selected row is painted black with white text and every other row white with black text.
     * Each label also carries a click listener that selects its row, so tapping either surface
     * gives the same result.
     */
    TextView soundtext1, soundtext2, soundtext3, soundtext4, soundtext5, soundtext6, soundtext7, soundtext8;
    /**
     * Per-sound play buttons. Each one shows the stop drawable while its sound is playing and the
     * play drawable otherwise, and this icon is kept in step with the matching playingN flag.
     */
    ImageView soundplay1, soundplay2, soundplay3, soundplay4, soundplay5, soundplay6, soundplay7, soundplay8;
    /**
     * The only player this screen ever holds. It is null right after stopPlaying and non-null
     * while a preview is loaded. Every play path calls stopPlaying before assigning a new player
     * here, so the old native player is released before its only reference is overwritten.
     */
    MediaPlayer mptochoose;

    /**
     * sc is the number (1 to 8) of the highlighted row. It is loaded from "soundcode" with default
     * 1, replaced by row and label taps, and saved in onBackPressed. pc is read once from
     * "playcode" with default 1 and is used only to pick the activity that onBackPressed opens.
     */
    int pc, sc;
    SharedPreferences.Editor playeditor;
    /**
     * Opened on the "PLAY_PREF" file in onCreate; only its "playcode" integer is read, into pc.
     */
    SharedPreferences playpref;

    /**
     * "SOUND_PREF" storage for the chosen row. Both this field and its editor are set in onCreate
     * and the editor is used in onBackPressed, so the save depends on onCreate having run first.
     */
    SharedPreferences soundpref;
    SharedPreferences.Editor soundeditor;

    /**
     * Toggle flags for the play buttons: 1 means that sound's preview is playing and its button
     * shows stop, 0 means it is idle. Starting any sound sets the other seven to 0, so at most one
     * is 1. Example: with sound 3 playing (playing3 = 1), tapping button 5 releases the sound 3
     * player, sets playing3 to 0 and playing5 to 1, and swaps the icons to match.
     */
    int playing1,playing2,playing3,playing4,playing5,playing6,playing7,playing8;

/**
 * Loaded from the "npa?" key of the NPA preferences with default false; when true, onCreate puts
 * an "npa" string extra into a local Bundle.
 */
boolean mShowNonPersonalizedAdRequests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run before the layout is attached and views are looked up.
        super.onCreate(savedInstanceState);
        // Each findViewById below expects its id in this layout. A missing id leaves the field
        // null, and the first setBackgroundColor, setTextColor or listener call on it throws a
        // NullPointerException.
        setContentView(R.layout.activity_sound_picker);

        soundview1 = findViewById(R.id.soundview1);
        soundview2 = findViewById(R.id.soundview2);
        soundview3 = findViewById(R.id.soundview3);
        soundview4 = findViewById(R.id.soundview4);
        soundview5 = findViewById(R.id.soundview5);
        soundview6 = findViewById(R.id.soundview6);
        soundview7 = findViewById(R.id.soundview7);
        soundview8 = findViewById(R.id.soundview8);

        soundtext1 = findViewById(R.id.soundtext1);
        soundtext2 = findViewById(R.id.soundtext2);
        soundtext3 = findViewById(R.id.soundtext3);
        soundtext4 = findViewById(R.id.soundtext4);
        soundtext5 = findViewById(R.id.soundtext5);
        soundtext6 = findViewById(R.id.soundtext6);
        soundtext7 = findViewById(R.id.soundtext7);
        soundtext8 = findViewById(R.id.soundtext8);

        soundplay1 = findViewById(R.id.soundplay1);
        soundplay2 = findViewById(R.id.soundplay2);
        soundplay3 = findViewById(R.id.soundplay3);
        soundplay4 = findViewById(R.id.soundplay4);
        soundplay5 = findViewById(R.id.soundplay5);
        soundplay6 = findViewById(R.id.soundplay6);
        soundplay7 = findViewById(R.id.soundplay7);
        soundplay8 = findViewById(R.id.soundplay8);

        // All buttons start idle, so the first tap on any of them takes the start branch rather
        // than the stop branch.
        playing1 = 0;
        playing2 = 0;
        playing3 = 0;
        playing4 = 0;
        playing5 = 0;
        playing6 = 0;
        playing7 = 0;
        playing8 = 0;

        // On a first run nothing has been saved, so getInt returns the default 1 and row 1 is
        // highlighted.
        soundpref = getSharedPreferences("SOUND_PREF", MODE_PRIVATE);
        soundeditor = soundpref.edit();
        sc = soundpref.getInt("soundcode", 1);

        // Paints the saved choice. The matching row gets a black background and white text, and
        // all seven others are set explicitly to white and black, because nothing else resets
        // their colours. Example: sc = 4 takes the fourth branch, which blackens row 4 and whitens
        // rows 1 to 3 and 5 to 8.
        if (sc == 1){
            soundview1.setBackgroundColor(Color.BLACK);
            soundtext1.setTextColor(Color.WHITE);
            soundview2.setBackgroundColor(Color.WHITE);
            soundtext2.setTextColor(Color.BLACK);
            soundview3.setBackgroundColor(Color.WHITE);
            soundtext3.setTextColor(Color.BLACK);
            soundview4.setBackgroundColor(Color.WHITE);
            soundtext4.setTextColor(Color.BLACK);
            soundview5.setBackgroundColor(Color.WHITE);
            soundtext5.setTextColor(Color.BLACK);
            soundview6.setBackgroundColor(Color.WHITE);
            soundtext6.setTextColor(Color.BLACK);
            soundview7.setBackgroundColor(Color.WHITE);
            soundtext7.setTextColor(Color.BLACK);
            soundview8.setBackgroundColor(Color.WHITE);
            soundtext8.setTextColor(Color.BLACK);


        } else if( sc == 2){

            soundview2.setBackgroundColor(Color.BLACK);
            soundtext2.setTextColor(Color.WHITE);
            soundview1.setBackgroundColor(Color.WHITE);
            soundtext1.setTextColor(Color.BLACK);
            soundview3.setBackgroundColor(Color.WHITE);
            soundtext3.setTextColor(Color.BLACK);
            soundview4.setBackgroundColor(Color.WHITE);
            soundtext4.setTextColor(Color.BLACK);
            soundview5.setBackgroundColor(Color.WHITE);
            soundtext5.setTextColor(Color.BLACK);
            soundview6.setBackgroundColor(Color.WHITE);
            soundtext6.setTextColor(Color.BLACK);
            soundview7.setBackgroundColor(Color.WHITE);
            soundtext7.setTextColor(Color.BLACK);
            soundview8.setBackgroundColor(Color.WHITE);
            soundtext8.setTextColor(Color.BLACK);

        } else if(sc == 3){

            soundview3.setBackgroundColor(Color.BLACK);
            soundtext3.setTextColor(Color.WHITE);
            soundview2.setBackgroundColor(Color.WHITE);
            soundtext2.setTextColor(Color.BLACK);
            soundview1.setBackgroundColor(Color.WHITE);
            soundtext1.setTextColor(Color.BLACK);
            soundview4.setBackgroundColor(Color.WHITE);
            soundtext4.setTextColor(Color.BLACK);
            soundview5.setBackgroundColor(Color.WHITE);
            soundtext5.setTextColor(Color.BLACK);
            soundview6.setBackgroundColor(Color.WHITE);
            soundtext6.setTextColor(Color.BLACK);
            soundview7.setBackgroundColor(Color.WHITE);
            soundtext7.setTextColor(Color.BLACK);
            soundview8.setBackgroundColor(Color.WHITE);
            soundtext8.setTextColor(Color.BLACK);

        }else if(sc == 4){

            soundview4.setBackgroundColor(Color.BLACK);
            soundtext4.setTextColor(Color.WHITE);
            soundview2.setBackgroundColor(Color.WHITE);
            soundtext2.setTextColor(Color.BLACK);
            soundview3.setBackgroundColor(Color.WHITE);
            soundtext3.setTextColor(Color.BLACK);
            soundview1.setBackgroundColor(Color.WHITE);
            soundtext1.setTextColor(Color.BLACK);
            soundview5.setBackgroundColor(Color.WHITE);
            soundtext5.setTextColor(Color.BLACK);
            soundview6.setBackgroundColor(Color.WHITE);
            soundtext6.setTextColor(Color.BLACK);
            soundview7.setBackgroundColor(Color.WHITE);
            soundtext7.setTextColor(Color.BLACK);
            soundview8.setBackgroundColor(Color.WHITE);
            soundtext8.setTextColor(Color.BLACK);

        } else if(sc == 5){

            soundview5.setBackgroundColor(Color.BLACK);
            soundtext5.setTextColor(Color.WHITE);
            soundview2.setBackgroundColor(Color.WHITE);
            soundtext2.setTextColor(Color.BLACK);
            soundview3.setBackgroundColor(Color.WHITE);
            soundtext3.setTextColor(Color.BLACK);
            soundview4.setBackgroundColor(Color.WHITE);
            soundtext4.setTextColor(Color.BLACK);
            soundview1.setBackgroundColor(Color.WHITE);
            soundtext1.setTextColor(Color.BLACK);
            soundview6.setBackgroundColor(Color.WHITE);
            soundtext6.setTextColor(Color.BLACK);
            soundview7.setBackgroundColor(Color.WHITE);
            soundtext7.setTextColor(Color.BLACK);
            soundview8.setBackgroundColor(Color.WHITE);
            soundtext8.setTextColor(Color.BLACK);

        } else if(sc == 6){

            soundview6.setBackgroundColor(Color.BLACK);
            soundtext6.setTextColor(Color.WHITE);
            soundview2.setBackgroundColor(Color.WHITE);
            soundtext2.setTextColor(Color.BLACK);
            soundview3.setBackgroundColor(Color.WHITE);
            soundtext3.setTextColor(Color.BLACK);
            soundview4.setBackgroundColor(Color.WHITE);
            soundtext4.setTextColor(Color.BLACK);
            soundview5.setBackgroundColor(Color.WHITE);
            soundtext5.setTextColor(Color.BLACK);
            soundview1.setBackgroundColor(Color.WHITE);
            soundtext1.setTextColor(Color.BLACK);
            soundview7.setBackgroundColor(Color.WHITE);
            soundtext7.setTextColor(Color.BLACK);
            soundview8.setBackgroundColor(Color.WHITE);
            soundtext8.setTextColor(Color.BLACK);

        } else if(sc == 7){

            soundview7.setBackgroundColor(Color.BLACK);
            soundtext7.setTextColor(Color.WHITE);
            soundview2.setBackgroundColor(Color.WHITE);
            soundtext2.setTextColor(Color.BLACK);
            soundview3.setBackgroundColor(Color.WHITE);
            soundtext3.setTextColor(Color.BLACK);
            soundview4.setBackgroundColor(Color.WHITE);
            soundtext4.setTextColor(Color.BLACK);
            soundview5.setBackgroundColor(Color.WHITE);
            soundtext5.setTextColor(Color.BLACK);
            soundview6.setBackgroundColor(Color.WHITE);
            soundtext6.setTextColor(Color.BLACK);
            soundview1.setBackgroundColor(Color.WHITE);
            soundtext1.setTextColor(Color.BLACK);
            soundview8.setBackgroundColor(Color.WHITE);
            soundtext8.setTextColor(Color.BLACK);

        }else if(sc == 8){

            soundview8.setBackgroundColor(Color.BLACK);
            soundtext8.setTextColor(Color.WHITE);
            soundview2.setBackgroundColor(Color.WHITE);
            soundtext2.setTextColor(Color.BLACK);
            soundview3.setBackgroundColor(Color.WHITE);
            soundtext3.setTextColor(Color.BLACK);
            soundview4.setBackgroundColor(Color.WHITE);
            soundtext4.setTextColor(Color.BLACK);
            soundview5.setBackgroundColor(Color.WHITE);
            soundtext5.setTextColor(Color.BLACK);
            soundview6.setBackgroundColor(Color.WHITE);
            soundtext6.setTextColor(Color.BLACK);
            soundview7.setBackgroundColor(Color.WHITE);
            soundtext7.setTextColor(Color.BLACK);
            soundview1.setBackgroundColor(Color.WHITE);
            soundtext1.setTextColor(Color.BLACK);

        }else {

            // Reached for any stored value outside 1 to 8, such as 0 or 9. Row 1 is shown as
            // selected, but sc keeps the stored number until a row is tapped, and that number is
            // what onBackPressed writes back.
            soundview1.setBackgroundColor(Color.BLACK);
            soundtext1.setTextColor(Color.WHITE);
            soundview2.setBackgroundColor(Color.WHITE);
            soundtext2.setTextColor(Color.BLACK);
            soundview3.setBackgroundColor(Color.WHITE);
            soundtext3.setTextColor(Color.BLACK);
            soundview4.setBackgroundColor(Color.WHITE);
            soundtext4.setTextColor(Color.BLACK);
            soundview5.setBackgroundColor(Color.WHITE);
            soundtext5.setTextColor(Color.BLACK);
            soundview6.setBackgroundColor(Color.WHITE);
            soundtext6.setTextColor(Color.BLACK);
            soundview7.setBackgroundColor(Color.WHITE);
            soundtext7.setTextColor(Color.BLACK);
            soundview8.setBackgroundColor(Color.WHITE);
            soundtext8.setTextColor(Color.BLACK);

        }
        // A player for sound 1 is prepared but not started, so mptochoose is non-null before any
        // tap. The first play tap on any button stops and releases it in stopPlaying before
        // creating its own player.
        mptochoose = MediaPlayer.create(this, R.raw.sound1);
        soundplay1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // Toggle: flag 0 means start sound 1; flag 1 means a second tap on the same
                // button, which stops it.
                if ( playing1 == 0 ){
                    // Must come before the new player is created. It stops whatever sound is
                    // playing and releases its player while the field still points at it.
                    // Assigning first would leave the old player playing with no reference left to
                    // stop it.
                    stopPlaying();
                    // SoundPicker.this is needed as the Context because a bare this inside the
                    // anonymous listener refers to the listener, not the activity.
                    mptochoose = MediaPlayer.create(SoundPicker.this, R.raw.sound1);
                    // This button switches to the stop icon and the other seven go back to play,
                    // matching the flag values set just below.
                    soundplay1.setImageResource(R.drawable.stop);
                    soundplay2.setImageResource(R.drawable.play);
                    soundplay3.setImageResource(R.drawable.play);
                    soundplay4.setImageResource(R.drawable.play);
                    soundplay5.setImageResource(R.drawable.play);
                    soundplay6.setImageResource(R.drawable.play);
                    soundplay7.setImageResource(R.drawable.play);
                    soundplay8.setImageResource(R.drawable.play);
                    mptochoose.start();

                    // Clearing the other flags keeps each button's next tap correct. Example: if
                    // playing2 stayed 1 after sound 1 took over, the next tap on button 2 would
                    // take its stop branch and only reset the icon instead of playing sound 2.
                    playing2 = 0;
                    playing3 = 0;
                    playing4 = 0;
                    playing5 = 0;
                    playing6 = 0;
                    playing7 = 0;
                    playing8 = 0;
                    playing1 = 1;

                    //------------------RESET BUTTON WHEN SOUND ENDS--------------------
                    mptochoose.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        // Attached to the sound 1 player just created, so it runs when that
                        // playback reaches its end. It releases the finished player and returns
                        // button 1 to play, so the next tap builds a fresh player and plays from
                        // the beginning.
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // stop is a valid call on a player that has completed, and release
                            // then frees it; afterwards mptochoose is null until the next play
                            // tap.
                            stopPlaying();
                            playing1 = 0;
                            soundplay1.setImageResource(R.drawable.play);
                        }
                    });

                }else if (playing1 == 1) {
                    // Second tap while sound 1 plays: stop and release at once rather than waiting
                    // for completion, then clear the flag so the following tap starts playback
                    // again.
                    stopPlaying();
                    soundplay1.setImageResource(R.drawable.play);
                    playing1 = 0;
                }

            }

        });




        // Same as the sound 1 button, for sound 2 and flag playing2.
        soundplay2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                if ( playing2 == 0 ){
                    stopPlaying();
                    mptochoose = MediaPlayer.create(SoundPicker.this, R.raw.sound2);
                    soundplay2.setImageResource(R.drawable.stop);
                    soundplay1.setImageResource(R.drawable.play);
                    soundplay3.setImageResource(R.drawable.play);
                    soundplay4.setImageResource(R.drawable.play);
                    soundplay5.setImageResource(R.drawable.play);
                    soundplay6.setImageResource(R.drawable.play);
                    soundplay7.setImageResource(R.drawable.play);
                    soundplay8.setImageResource(R.drawable.play);
                    mptochoose.start();

                    playing1 = 0;
                    playing3 = 0;
                    playing4 = 0;
                    playing5 = 0;
                    playing6 = 0;
                    playing7 = 0;
                    playing8 = 0;
                    playing2 = 1;

                    //------------------RESET BUTTON WHEN SOUND ENDS--------------------
                    mptochoose.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            stopPlaying();
                            playing2 = 0;
                            soundplay2.setImageResource(R.drawable.play);
                        }
                    });

                }else if (playing2 == 1) {
                    stopPlaying();
                    soundplay2.setImageResource(R.drawable.play);
                    playing2 = 0;
                }

            }

        });




        // Button 3 repeats the sound 1 toggle with the sound3 resource. Its reset lines run in a
        // different order, but every other flag still ends at 0 and playing3 at 1.
        soundplay3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // As with button 1, stopPlaying runs before the new sound3 player is assigned to
                // the shared field.
                if ( playing3 == 0 ){
                    stopPlaying();
                    mptochoose = MediaPlayer.create(SoundPicker.this, R.raw.sound3);
                    soundplay3.setImageResource(R.drawable.stop);
                    soundplay2.setImageResource(R.drawable.play);
                    soundplay1.setImageResource(R.drawable.play);
                    soundplay4.setImageResource(R.drawable.play);
                    soundplay5.setImageResource(R.drawable.play);
                    soundplay6.setImageResource(R.drawable.play);
                    soundplay7.setImageResource(R.drawable.play);
                    soundplay8.setImageResource(R.drawable.play);
                    mptochoose.start();

                    playing2 = 0;
                    playing1 = 0;
                    playing4 = 0;
                    playing5 = 0;
                    playing6 = 0;
                    playing7 = 0;
                    playing8 = 0;
                    playing3 = 1;

                    //------------------RESET BUTTON WHEN SOUND ENDS--------------------
                    mptochoose.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            stopPlaying();
                            playing3 = 0;
                            soundplay3.setImageResource(R.drawable.play);
                        }
                    });

                }else if (playing3 == 1) {
                    stopPlaying();
                    soundplay3.setImageResource(R.drawable.play);
                    playing3 = 0;
                }

            }

        });




        // Button 4 runs the same start/stop toggle on sound4 and playing4; its completion listener
        // restores only button 4's icon.
        soundplay4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                if ( playing4 == 0 ){
                    stopPlaying();
                    mptochoose = MediaPlayer.create(SoundPicker.this, R.raw.sound4);
                    soundplay4.setImageResource(R.drawable.stop);
                    soundplay2.setImageResource(R.drawable.play);
                    soundplay3.setImageResource(R.drawable.play);
                    soundplay1.setImageResource(R.drawable.play);
                    soundplay5.setImageResource(R.drawable.play);
                    soundplay6.setImageResource(R.drawable.play);
                    soundplay7.setImageResource(R.drawable.play);
                    soundplay8.setImageResource(R.drawable.play);
                    mptochoose.start();

                    playing2 = 0;
                    playing3 = 0;
                    playing1 = 0;
                    playing5 = 0;
                    playing6 = 0;
                    playing7 = 0;
                    playing8 = 0;
                    playing4 = 1;

                    //------------------RESET BUTTON WHEN SOUND ENDS--------------------
                    mptochoose.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            stopPlaying();
                            playing4 = 0;
                            soundplay4.setImageResource(R.drawable.play);
                        }
                    });

                }else if (playing4 == 1) {
                    stopPlaying();
                    soundplay4.setImageResource(R.drawable.play);
                    playing4 = 0;
                }

            }

        });





        // Button 5 runs the same toggle on sound5 and playing5; tapping it while another sound
        // plays cuts that sound off through stopPlaying.
        soundplay5.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                if ( playing5 == 0 ){
                    stopPlaying();
                    mptochoose = MediaPlayer.create(SoundPicker.this, R.raw.sound5);
                    soundplay5.setImageResource(R.drawable.stop);
                    soundplay2.setImageResource(R.drawable.play);
                    soundplay3.setImageResource(R.drawable.play);
                    soundplay4.setImageResource(R.drawable.play);
                    soundplay1.setImageResource(R.drawable.play);
                    soundplay6.setImageResource(R.drawable.play);
                    soundplay7.setImageResource(R.drawable.play);
                    soundplay8.setImageResource(R.drawable.play);
                    mptochoose.start();

                    playing2 = 0;
                    playing3 = 0;
                    playing4 = 0;
                    playing1 = 0;
                    playing6 = 0;
                    playing7 = 0;
                    playing8 = 0;
                    playing5 = 1;

                    //------------------RESET BUTTON WHEN SOUND ENDS--------------------
                    mptochoose.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            stopPlaying();
                            playing5 = 0;
                            soundplay5.setImageResource(R.drawable.play);
                        }
                    });

                }else if (playing5 == 1) {
                    stopPlaying();
                    soundplay5.setImageResource(R.drawable.play);
                    playing5 = 0;
                }

            }

        });




        // Button 6 runs the same toggle on sound6 and playing6.
        soundplay6.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                if ( playing6 == 0 ){
                    stopPlaying();
                    mptochoose = MediaPlayer.create(SoundPicker.this, R.raw.sound6);
                    soundplay6.setImageResource(R.drawable.stop);
                    soundplay2.setImageResource(R.drawable.play);
                    soundplay3.setImageResource(R.drawable.play);
                    soundplay4.setImageResource(R.drawable.play);
                    soundplay5.setImageResource(R.drawable.play);
                    soundplay1.setImageResource(R.drawable.play);
                    soundplay7.setImageResource(R.drawable.play);
                    soundplay8.setImageResource(R.drawable.play);
                    mptochoose.start();

                    playing2 = 0;
                    playing3 = 0;
                    playing4 = 0;
                    playing5 = 0;
                    playing1 = 0;
                    playing7 = 0;
                    playing8 = 0;
                    playing6 = 1;

                    //------------------RESET BUTTON WHEN SOUND ENDS--------------------
                    mptochoose.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            stopPlaying();
                            playing6 = 0;
                            soundplay6.setImageResource(R.drawable.play);
                        }
                    });

                }else if (playing6 == 1) {
                    stopPlaying();
                    soundplay6.setImageResource(R.drawable.play);
                    playing6 = 0;
                }

            }

        });





        // Button 7 runs the same toggle on sound7 and playing7.
        soundplay7.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                if ( playing7 == 0 ){
                    stopPlaying();
                    mptochoose = MediaPlayer.create(SoundPicker.this, R.raw.sound7);
                    soundplay7.setImageResource(R.drawable.stop);
                    soundplay2.setImageResource(R.drawable.play);
                    soundplay3.setImageResource(R.drawable.play);
                    soundplay4.setImageResource(R.drawable.play);
                    soundplay5.setImageResource(R.drawable.play);
                    soundplay6.setImageResource(R.drawable.play);
                    soundplay1.setImageResource(R.drawable.play);
                    soundplay8.setImageResource(R.drawable.play);
                    mptochoose.start();

                    playing2 = 0;
                    playing3 = 0;
                    playing4 = 0;
                    playing5 = 0;
                    playing6 = 0;
                    playing1 = 0;
                    playing8 = 0;
                    playing7 = 1;

                    //------------------RESET BUTTON WHEN SOUND ENDS--------------------
                    mptochoose.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            stopPlaying();
                            playing7 = 0;
                            soundplay7.setImageResource(R.drawable.play);
                        }
                    });

                }else if (playing7 == 1) {
                    stopPlaying();
                    soundplay7.setImageResource(R.drawable.play);
                    playing7 = 0;
                }

            }

        });




        // Button 8 runs the same toggle on sound8 and playing8. The reset list here clears
        // playing1 last, but the resulting state is the same as for every other button.
        soundplay8.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                if ( playing8 == 0 ){
                    stopPlaying();
                    mptochoose = MediaPlayer.create(SoundPicker.this, R.raw.sound8);
                    soundplay8.setImageResource(R.drawable.stop);
                    soundplay2.setImageResource(R.drawable.play);
                    soundplay3.setImageResource(R.drawable.play);
                    soundplay4.setImageResource(R.drawable.play);
                    soundplay5.setImageResource(R.drawable.play);
                    soundplay6.setImageResource(R.drawable.play);
                    soundplay7.setImageResource(R.drawable.play);
                    soundplay1.setImageResource(R.drawable.play);
                    mptochoose.start();

                    playing2 = 0;
                    playing3 = 0;
                    playing4 = 0;
                    playing5 = 0;
                    playing6 = 0;
                    playing7 = 0;
                    playing1 = 0;
                    playing8 = 1;

                    //------------------RESET BUTTON WHEN SOUND ENDS--------------------
                    mptochoose.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            stopPlaying();
                            playing8 = 0;
                            soundplay8.setImageResource(R.drawable.play);
                        }
                    });

                }else if (playing8 == 1) {
                    stopPlaying();
                    soundplay8.setImageResource(R.drawable.play);
                    playing8 = 0;
                }

            }

        });










        // Set on the unstarted sound 1 player created above. Unlike the per-button listeners, it
        // clears all eight flags and restores every icon, so it does not depend on which button
        // was active.
        mptochoose.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player that finished and nulls the field, so a later stopPlaying
                // finds null and does nothing.
                stopPlaying();
                playing1 = 0;
                playing2 = 0;
                playing3 = 0;
                playing4 = 0;
                playing5 = 0;
                playing6 = 0;
                playing7 = 0;
                playing8 = 0;
                soundplay1.setImageResource(R.drawable.play);
                soundplay2.setImageResource(R.drawable.play);
                soundplay3.setImageResource(R.drawable.play);
                soundplay4.setImageResource(R.drawable.play);
                soundplay5.setImageResource(R.drawable.play);
                soundplay6.setImageResource(R.drawable.play);
                soundplay7.setImageResource(R.drawable.play);
                soundplay8.setImageResource(R.drawable.play);


            }
        });













        // Selecting a row only changes sc in memory and the colours. Nothing is saved until
        // onBackPressed, and the currently playing preview is not affected, so previewing one
        // sound while another row stays selected is possible.
        soundview1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // Assigned before repainting; this value is what onBackPressed later saves.
                sc = 1;

                // All eight rows are repainted, not just the old and new ones, because the
                // previous selection is not tracked separately from sc.
                soundview1.setBackgroundColor(Color.BLACK);
                soundtext1.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });






        // Row 2 uses the same selection logic as row 1: sc becomes 2 and only row 2 stays black.
        soundview2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                sc = 2;

                soundview2.setBackgroundColor(Color.BLACK);
                soundtext2.setTextColor(Color.WHITE);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });






        // Row 3: sc becomes 3; repaint order differs from row 1, but the final colours follow the
        // same rule.
        soundview3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                sc = 3;

                soundview3.setBackgroundColor(Color.BLACK);
                soundtext3.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });






        // Row 4 selection; same repaint rule, with row 4 black and the rest white.
        soundview4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                sc = 4;

                soundview4.setBackgroundColor(Color.BLACK);
                soundtext4.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);

            }
        });





        // Row 5 selection; sc becomes 5.
        soundview5.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                sc = 5;

                soundview5.setBackgroundColor(Color.BLACK);
                soundtext5.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });





        // Row 6 selection; sc becomes 6.
        soundview6.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                sc = 6;

                soundview6.setBackgroundColor(Color.BLACK);
                soundtext6.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });





        // Row 7 selection; sc becomes 7.
        soundview7.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                sc = 7;

                soundview7.setBackgroundColor(Color.BLACK);
                soundtext7.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });





        // Row 8 selection; sc becomes 8, the highest value the startup chain recognises.
        soundview8.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                sc = 8;

                soundview8.setBackgroundColor(Color.BLACK);
                soundtext8.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
            }
        });








        // A tap on a label selects its row exactly as a tap on the row does: same sc value, same
        // colours. Keeping the label listeners and row listeners in step matters, because a
        // difference would make the result depend on where the user tapped.
        soundtext1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                sc = 1;

                soundview1.setBackgroundColor(Color.BLACK);
                soundtext1.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });






        // Label 2 mirrors the row 2 listener.
        soundtext2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                sc = 2;

                soundview2.setBackgroundColor(Color.BLACK);
                soundtext2.setTextColor(Color.WHITE);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });






        // Label 3 mirrors the row 3 listener.
        soundtext3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                sc = 3;

                soundview3.setBackgroundColor(Color.BLACK);
                soundtext3.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });






        // Label 4 mirrors the row 4 listener.
        soundtext4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                sc = 4;

                soundview4.setBackgroundColor(Color.BLACK);
                soundtext4.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);

            }
        });





        // Label 5 mirrors the row 5 listener.
        soundtext5.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                sc = 5;

                soundview5.setBackgroundColor(Color.BLACK);
                soundtext5.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });





        // Label 6 mirrors the row 6 listener.
        soundtext6.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                sc = 6;

                soundview6.setBackgroundColor(Color.BLACK);
                soundtext6.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });





        // Label 7 mirrors the row 7 listener.
        soundtext7.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                sc = 7;

                soundview7.setBackgroundColor(Color.BLACK);
                soundtext7.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
                soundview8.setBackgroundColor(Color.WHITE);
                soundtext8.setTextColor(Color.BLACK);
            }
        });





        // Label 8 mirrors the row 8 listener.
        soundtext8.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                sc = 8;

                soundview8.setBackgroundColor(Color.BLACK);
                soundtext8.setTextColor(Color.WHITE);
                soundview2.setBackgroundColor(Color.WHITE);
                soundtext2.setTextColor(Color.BLACK);
                soundview3.setBackgroundColor(Color.WHITE);
                soundtext3.setTextColor(Color.BLACK);
                soundview4.setBackgroundColor(Color.WHITE);
                soundtext4.setTextColor(Color.BLACK);
                soundview5.setBackgroundColor(Color.WHITE);
                soundtext5.setTextColor(Color.BLACK);
                soundview6.setBackgroundColor(Color.WHITE);
                soundtext6.setTextColor(Color.BLACK);
                soundview7.setBackgroundColor(Color.WHITE);
                soundtext7.setTextColor(Color.BLACK);
                soundview1.setBackgroundColor(Color.WHITE);
                soundtext1.setTextColor(Color.BLACK);
            }
        });






        // pc is read at the end of onCreate and used only when the user presses back. If
        // "playcode" was never stored it is 1, which leads back to MainActivity.
        playpref = getSharedPreferences("PLAY_PREF", MODE_PRIVATE);
        playeditor = playpref.edit();
        pc = playpref.getInt("playcode", 1);

        //--------------- ADS ------------------
        pref = getApplicationContext().getSharedPreferences("NPA", MODE_PRIVATE);
        // Defaults to false when the key is absent, so no extra is added on a first run.
        mShowNonPersonalizedAdRequests = pref.getBoolean("npa?", false); // Getting boolean

        // Create extras bundle that can be used for ad requests
        Bundle adRequestExtras = new Bundle();
        // The extra is a string "1" under the "npa" key, added only when the stored boolean is
        // true.
        if (mShowNonPersonalizedAdRequests) {
            adRequestExtras.putString("npa", "1");
        }
        // when user has paid - no ads
        if (getPurchaseValueFromPref()) {
            // Purchase flag set: all four Appodeal ad types used here are destroyed and no banner
            // is shown in this branch.
            Appodeal.destroy(Appodeal.BANNER);
            Appodeal.destroy(Appodeal.BANNER_BOTTOM);
            Appodeal.destroy(Appodeal.INTERSTITIAL);
            Appodeal.destroy(Appodeal.NATIVE);
        } else {
            // Not purchased: the banner is bound to the view id from this layout before show is
            // called, so the banner has a view to appear in.
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(this, Appodeal.BANNER_BOTTOM);
        }
    }

    //-------------- FUNCTION TO STOP AND RELEASE THE MEDIA PLAYER-------------
    private void stopPlaying() {
        // The null check lets this be called any number of times. Example: after sound 4 finishes,
        // its completion listener has already nulled the field, and the next tap on any play
        // button calls this again with nothing to stop.
        if(mptochoose != null) {
            mptochoose.stop();
            mptochoose.release();
            // Nulling the field after release matters because MediaPlayer throws
            // IllegalStateException if stop or release is called on a player that has already been
            // released.
            mptochoose = null;
        }
    }

    //------------- SAVE THE CHOSEN SOUND AND GO BACK TO THE PLAYER SCREEN------------
    @Override
    public void onBackPressed() {
        // Saves the selection before leaving. apply updates the in-memory preferences at once and
        // writes to disk in the background, so any later read of SOUND_PREF in this process sees
        // the new sc.
        soundeditor.putInt("soundcode", sc);
        soundeditor.apply();

        // Chooses the screen to return to: pc 2 opens MainActivity2, pc 3 opens MainActivity3, and
        // pc 1 or any other value (for example 0 or 5) opens MainActivity. Each branch starts the
        // screen and then finishes this activity, and super.onBackPressed is not called, so the
        // default back behaviour does not run.
        if(pc == 1){
            startActivity(new Intent(SoundPicker.this, MainActivity.class));
            finish();
        } else if(pc == 2){

            startActivity(new Intent(SoundPicker.this, MainActivity2.class));
            finish();
        } else if(pc == 3){

            startActivity(new Intent(SoundPicker.this, MainActivity3.class));
            finish();
        } else{
            startActivity(new Intent(SoundPicker.this, MainActivity.class));
            finish();
        }
    }

    //--------------------- PURCHASE STATE -------------
    private SharedPreferences getPreferenceObject() {
        // The mode 0 equals MODE_PRIVATE. The application context is used, so the same
        // PURCHASE_PREF file is read no matter which activity calls this.
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private boolean getPurchaseValueFromPref() {
        // Returns false when the key was never stored, so the ad branch in onCreate runs by
        // default.
        return getPreferenceObject().getBoolean(PURCHASE_KEY, false);
    }

    @Override
    public void onPause() {
        // No extra work on pause; a preview that is playing continues until its button, its
        // completion listener or onDestroy stops it.
        super.onPause();

    }
    //------------------- SHOW THE AD AGAIN WHEN ACTIVITY COMES BACK-----------
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate. The bottom banner is
        // requested again each time the screen comes back to the foreground.
        Appodeal.show(this, Appodeal.BANNER_BOTTOM);

    }
    //------------------- RELEASE THE MEDIA PLAYER-------------
    @Override
    public void onDestroy() {
        // The null check covers the case where stopPlaying or a completion listener has already
        // released the player and cleared the field.
        if (mptochoose != null) {
            mptochoose.stop();
            mptochoose.release();
        }
        // Called after the player is released, so the player is freed before the activity finishes
        // its own teardown.
        super.onDestroy();

    }
}
