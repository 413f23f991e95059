/*
 * Checks tap mode through performClick on its button. The first tap is expected to make and start
 * a player for the stored sound and change the instruction; a second tap, or the sound ending, is
 * expected to clear mp again.
 */
package apps.infinite.punchsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tap mode: a tap plays the chosen sound once, a second tap stops it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends HostSetup {

    @Test
    public void tapPlaysTheChosenSoundAndASecondTapStopsIt() {
        prefs("SOUND_PREF").edit().putInt("soundcode", 5).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView instruction = activity.findViewById(R.id.textView);

        // performClick runs the click listener at once, so the player exists when the next line
        // checks it.
        activity.findViewById(R.id.button).performClick();
        assertTrue(activity.mp.isPlaying());
        assertEquals(R.raw.sound5, shadowOf(activity.mp).getSourceResId());
        assertEquals("TAP TO STOP SOUND", instruction.getText().toString());

        activity.findViewById(R.id.button).performClick();
        assertNull(activity.mp);
        assertEquals("TAP TO PLAY SOUND!", instruction.getText().toString());
    }

    @Test
    public void aSoundThatEndsLetsTheNextTapPlayAgain() {
        // Nothing is written to SOUND_PREF here, so the default, sound1, is what the later check
        // expects.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.button).performClick();
        // The 250 ms sound ends inside the idled second, so the screen must reset without a tap.
        playToEnd();
        assertNull(activity.mp);
        assertEquals("TAP TO PLAY SOUND!", ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        activity.findViewById(R.id.button).performClick();
        assertNotNull(activity.mp);
        assertTrue(activity.mp.isPlaying());
        assertEquals(R.raw.sound1, shadowOf(activity.mp).getSourceResId());
    }
}
