/*
 * Drives the hold-mode screen with raw touch events on its button and checks the player it keeps
 * in mp and the instruction text. Down is expected to start a looping player for the stored sound,
 * and up or cancel to release it and set mp to null, so a second down builds a new player.
 */
package apps.infinite.punchsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Hold mode: the sound loops while the button is held and stops when it is let go. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test extends HostSetup {

    @Test
    public void holdingLoopsTheChosenSoundAndReleasingStopsIt() {
        // commit rather than apply writes the choice before the activity reads SOUND_PREF in
        // onCreate.
        prefs("SOUND_PREF").edit().putInt("soundcode", 7).commit();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View button = activity.findViewById(R.id.button);
        TextView instruction = activity.findViewById(R.id.textView);

        // Only the action argument matters here; the times, position and meta state are all zero.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(activity.mp.isPlaying());
        assertTrue(activity.mp.isLooping());
        assertEquals(R.raw.sound7, shadowOf(activity.mp).getSourceResId());
        assertEquals("RELEASE TAP TO STOP", instruction.getText().toString());
        // Each sound lasts 250 ms under HostSetup, and this runs the looper for a full second, so
        // a player that did not loop would have ended by now.
        playToEnd();
        assertTrue(activity.mp.isPlaying());

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertNull(activity.mp);
        assertEquals("HOLD TAP TO PLAY SOUND!", instruction.getText().toString());
    }

    @Test
    public void aCancelledHoldStopsItsSoundBeforeTheNextPress() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View button = activity.findViewById(R.id.button);

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        MediaPlayer first = activity.mp;
        // A cancel is expected to end the hold just as an up does.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertNull(activity.mp);
        assertEquals("HOLD TAP TO PLAY SOUND!",
                ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The old player must not still be sounding under the new one.
        assertNotSame(first, activity.mp);
        assertFalse(first.isPlaying());
    }
}
