/*
 * Checks the play-mode picker's highlight, its handling of taps on rows and labels, and what back
 * writes to PLAY_PREF and opens. Modes are numbered 1 to 3.
 */
package apps.infinite.punchsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The play-mode picker: the pick is the black row, and back stores it and opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayPickerTest extends HostSetup {

    /**
     * Parallel arrays: index mode - 1 gives that mode's row and its label.
     */
    private static final int[] ROWS = {R.id.playview1, R.id.playview2, R.id.playview3};
    private static final int[] TEXTS = {R.id.playtext1, R.id.playtext2, R.id.playtext3};

    /**
     * Exactly one row, the given mode, must be black with white text; the other two must be white
     * with black text.
     */
    private static void assertHighlighted(PlayPicker picker, int mode) {
        for (int i = 1; i <= 3; i++) {
            int back = ((ColorDrawable) picker.findViewById(ROWS[i - 1]).getBackground()).getColor();
            int text = ((TextView) picker.findViewById(TEXTS[i - 1])).getCurrentTextColor();
            assertEquals("row " + i, i == mode ? Color.BLACK : Color.WHITE, back);
            assertEquals("text " + i, i == mode ? Color.WHITE : Color.BLACK, text);
        }
    }

    private static void assertBackStoresAndOpens(PlayPicker picker, int mode, Class<?> screen) {
        picker.onBackPressed();
        // The default 0 is no mode, so if back writes nothing this fails instead of matching.
        assertEquals(mode, prefs("PLAY_PREF").getInt("playcode", 0));
        assertEquals(screen.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theSavedModeIsHighlightedAndATappedRowIsStoredAndOpenedOnBack() {
        prefs("PLAY_PREF").edit().putInt("playcode", 2).commit();
        PlayPicker picker = Robolectric.buildActivity(PlayPicker.class).setup().get();
        assertHighlighted(picker, 2);
        // Tapping a row is expected to move the highlight at once, here from row 2 to row 3.
        picker.findViewById(R.id.playview3).performClick();
        assertHighlighted(picker, 3);
        assertBackStoresAndOpens(picker, 3, MainActivity3.class);
    }

    @Test
    public void tappingALabelPicksItsMode() {
        PlayPicker picker = Robolectric.buildActivity(PlayPicker.class).setup().get();
        assertHighlighted(picker, 1);
        picker.findViewById(R.id.playtext2).performClick();
        assertHighlighted(picker, 2);
        assertBackStoresAndOpens(picker, 2, MainActivity2.class);
    }

    @Test
    public void anUnknownSavedModeShowsAndOpensTapMode() {
        // 7 is no known mode: the picker is expected to highlight row 1 and open MainActivity, yet
        // back stores the 7 unchanged.
        prefs("PLAY_PREF").edit().putInt("playcode", 7).commit();
        PlayPicker picker = Robolectric.buildActivity(PlayPicker.class).setup().get();
        assertHighlighted(picker, 1);
        assertBackStoresAndOpens(picker, 7, MainActivity.class);
    }
}
