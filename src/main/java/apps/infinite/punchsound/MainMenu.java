package apps.infinite.punchsound;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. Its one button opens the play screen saved as "playcode" in PLAY_PREF.
 */
public class MainMenu extends AppCompatActivity {

    Button playbutton;
    SharedPreferences playpref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        playbutton = findViewById(R.id.playbutton);
        playpref = getSharedPreferences("PLAY_PREF", MODE_PRIVATE);

        playbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same dispatch as SoundPicker's back: 2 and 3 open their own screens, and 1
                // or any other value opens MainActivity.
                int pc = playpref.getInt("playcode", 1);
                if (pc == 2) {
                    startActivity(new Intent(MainMenu.this, MainActivity2.class));
                } else if (pc == 3) {
                    startActivity(new Intent(MainMenu.this, MainActivity3.class));
                } else {
                    startActivity(new Intent(MainMenu.this, MainActivity.class));
                }
                finish();
            }
        });
    }
}
