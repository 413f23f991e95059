/*
 * Lets the user pick one of three options by tapping a row or its text, which highlights that row
 * in black with white text and turns the other two white with black text. The choice lives in pc:
 * it is loaded from the PLAY_PREF preferences in onCreate and changed by the click listeners. It
 * is saved only in onBackPressed, which then opens the activity matching pc and finishes. A bottom
 * banner ad is shown unless a purchase flag in a separate preferences file is true, in which case
 * several Appodeal ad types are destroyed instead.
 */
package apps.infinite.punchsound;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class PlayPicker extends AppCompatActivity{

    TableRow playview1,playview2,playview3;
    TextView playtext1,playtext2,playtext3;
    /**
     * The current selection; clicks set it to 1, 2 or 3, but a stored value outside that range is
     * kept as is and handled like 1 by both the highlighting and the navigation.
     */
    int pc;
    SharedPreferences playpref;
    /**
     * Created once in onCreate and reused by onBackPressed, so onCreate must have run before back
     * is handled.
     */
    SharedPreferences.Editor playeditor;
    SharedPreferences pref;
    /**
     * Read from the NPA preferences under the key "npa?", defaulting to false, and only used to
     * decide whether the local extras bundle gets an "npa" entry.
     */
    boolean mShowNonPersonalizedAdRequests;

    /**
     * The file and key that getPurchaseValueFromPref reads to decide whether ads are shown.
     */
    public static final String PREF_FILE = "PURCHASE_PREF";
    public static final String PURCHASE_KEY = "purchasecode";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_picker);

        playview1 = findViewById(R.id.playview1);
        playview2 = findViewById(R.id.playview2);
        playview3 = findViewById(R.id.playview3);

        playtext1 = findViewById(R.id.playtext1);
        playtext2 = findViewById(R.id.playtext2);
        playtext3 = findViewById(R.id.playtext3);


        playpref = getSharedPreferences("PLAY_PREF",MODE_PRIVATE);
        playeditor = playpref.edit();

        // Defaults to 1 when nothing has been saved yet, so on first launch the first row starts
        // highlighted.
        pc = playpref.getInt("playcode",1);
        if (pc == 1){
            playview1.setBackgroundColor(Color.BLACK);
            playtext1.setTextColor(Color.WHITE);
            playview2.setBackgroundColor(Color.WHITE);
            playtext2.setTextColor(Color.BLACK);
            playview3.setBackgroundColor(Color.WHITE);
            playtext3.setTextColor(Color.BLACK);
        }
        else if (pc == 2){
            playview2.setBackgroundColor(Color.BLACK);
            playtext2.setTextColor(Color.WHITE);
            playview1.setBackgroundColor(Color.WHITE);
            playtext1.setTextColor(Color.BLACK);
            playview3.setBackgroundColor(Color.WHITE);
            playtext3.setTextColor(Color.BLACK);
        }
        else if (pc == 3){
            playview3.setBackgroundColor(Color.BLACK);
            playtext3.setTextColor(Color.WHITE);
            playview2.setBackgroundColor(Color.WHITE);
            playtext2.setTextColor(Color.BLACK);
            playview1.setBackgroundColor(Color.WHITE);
            playtext1.setTextColor(Color.BLACK);
        }
        else {
            playview1.setBackgroundColor(Color.BLACK);
            playtext1.setTextColor(Color.WHITE);
            playview2.setBackgroundColor(Color.WHITE);
            playtext2.setTextColor(Color.BLACK);
            playview3.setBackgroundColor(Color.WHITE);
            playtext3.setTextColor(Color.BLACK);
        }

        // Each row and its text view get their own listener with the same body, so a tap on either
        // selects that option. The listeners only update pc and the colours; nothing is written to
        // preferences here.
        playview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pc = 1;
                playview1.setBackgroundColor(Color.BLACK);
                playtext1.setTextColor(Color.WHITE);
                playview2.setBackgroundColor(Color.WHITE);
                playtext2.setTextColor(Color.BLACK);
                playview3.setBackgroundColor(Color.WHITE);
                playtext3.setTextColor(Color.BLACK);
            }
        });

        playview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pc = 2;
                playview2.setBackgroundColor(Color.BLACK);
                playtext2.setTextColor(Color.WHITE);
                playview1.setBackgroundColor(Color.WHITE);
                playtext1.setTextColor(Color.BLACK);
                playview3.setBackgroundColor(Color.WHITE);
                playtext3.setTextColor(Color.BLACK);
            }
        });

        playview3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pc = 3;
                playview3.setBackgroundColor(Color.BLACK);
                playtext3.setTextColor(Color.WHITE);
                playview2.setBackgroundColor(Color.WHITE);
                playtext2.setTextColor(Color.BLACK);
                playview1.setBackgroundColor(Color.WHITE);
                playtext1.setTextColor(Color.BLACK);
            }
        });

        // These repeat the row listeners for taps that land on the text view itself.
        playtext1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pc = 1;
                playview1.setBackgroundColor(Color.BLACK);
                playtext1.setTextColor(Color.WHITE);
                playview2.setBackgroundColor(Color.WHITE);
                playtext2.setTextColor(Color.BLACK);
                playview3.setBackgroundColor(Color.WHITE);
                playtext3.setTextColor(Color.BLACK);
            }
        });

        playtext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pc = 2;
                playview2.setBackgroundColor(Color.BLACK);
                playtext2.setTextColor(Color.WHITE);
                playview1.setBackgroundColor(Color.WHITE);
                playtext1.setTextColor(Color.BLACK);
                playview3.setBackgroundColor(Color.WHITE);
                playtext3.setTextColor(Color.BLACK);
            }
        });

        playtext3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pc = 3;
                playview3.setBackgroundColor(Color.BLACK);
                playtext3.setTextColor(Color.WHITE);
                playview2.setBackgroundColor(Color.WHITE);
                playtext2.setTextColor(Color.BLACK);
                playview1.setBackgroundColor(Color.WHITE);
                playtext1.setTextColor(Color.BLACK);
            }
        });

        pref = getApplicationContext().getSharedPreferences("NPA", MODE_PRIVATE);
        mShowNonPersonalizedAdRequests = pref.getBoolean("npa?",false);
        Bundle extras = new Bundle();
        if (mShowNonPersonalizedAdRequests)
        extras.putString("npa", "1");

        // A stored purchase destroys the banner, bottom banner, interstitial and native ad types;
        // otherwise the banner is bound to the layout's view and shown at the bottom.
        if(getPurchaseValueFromPref()){
            Appodeal.destroy(Appodeal.BANNER);
            Appodeal.destroy(Appodeal.BANNER_BOTTOM);
            Appodeal.destroy(Appodeal.INTERSTITIAL);
            Appodeal.destroy(Appodeal.NATIVE);}
        else {
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(this, Appodeal.BANNER_BOTTOM);
        }
    }

    @Override
    public void onBackPressed() {
        // This is the only place the selection is saved. apply() updates the in-memory preferences
        // at once and writes to disk in the background, so a later read of "playcode" sees the new
        // value.
        playeditor.putInt("playcode",pc);
        playeditor.apply();
        // Maps the selection to a screen, for example pc 2 opens MainActivity2. Because
        // super.onBackPressed() is not called, the default back behaviour is replaced, and
        // finish() removes this picker from the back stack.
        if (pc == 1){
            startActivity(new Intent(PlayPicker.this,MainActivity.class));
            finish();
        }
        else if (pc == 2){
            startActivity(new Intent(PlayPicker.this,MainActivity2.class));
            finish();
        }
        else if (pc == 3){
            startActivity(new Intent(PlayPicker.this,MainActivity3.class));
            finish();
        }
        else {
            startActivity(new Intent(PlayPicker.this,MainActivity.class));
            finish();
        }
    }
    private SharedPreferences getPreferenceObject() {
        // Mode 0 is MODE_PRIVATE, so this opens the same app-private file each time it is called.
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private boolean getPurchaseValueFromPref() {
        // Returns false when no purchase has been stored, so ads are shown by default.
        return getPreferenceObject().getBoolean(PURCHASE_KEY, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the activity, so the bottom banner show call
        // is repeated each time the activity resumes.
        Appodeal.show(this, Appodeal.BANNER_BOTTOM);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
