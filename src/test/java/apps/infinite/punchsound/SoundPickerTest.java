/*
 * Robolectric tests that drive the SoundPicker activity through taps and the back key and then
 * read its state. Row icons are checked by the drawable resource they were created from, and
 * previews by the activity's mptochoose player through its shadow. Selection is checked by row
 * background colour and by the stored preference. Each test launches a fresh activity through
 * launch() and relies on helpers inherited from HostSetup (idle, playToEnd, prefs).
 */
package apps.infinite.punchsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sound picker: a preview per row, and a selection that back stores. */
@RunWith(RobolectricTestRunner.class)
public class SoundPickerTest extends HostSetup {

    /**
     * Row n's play icon sits at index n - 1, so the order here must match the rows 1 to 8 that the
     * loops below count through.
     */
    private static final int[] PLAYS = {R.id.soundplay1, R.id.soundplay2, R.id.soundplay3, R.id.soundplay4,
            R.id.soundplay5, R.id.soundplay6, R.id.soundplay7, R.id.soundplay8};

    private static SoundPicker launch() {
        return Robolectric.buildActivity(SoundPicker.class).setup().get();
    }

    /** Row n shows the stop icon and every other row the play icon (n = 0: all show play). */
    private static void assertIcons(SoundPicker picker, int n) {
        for (int i = 1; i <= 8; i++) {
            ImageView icon = picker.findViewById(PLAYS[i - 1]);
            // For n = 5, row 5 must have been set from R.drawable.stop and rows 1–4 and 6–8 from
            // R.drawable.play; the check fails if an icon's drawable was not built from a resource
            // id.
            assertEquals("icon " + i, i == n ? R.drawable.stop : R.drawable.play,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    private static int rowColour(SoundPicker picker, int id) {
        // The cast assumes each row's background is a plain ColorDrawable; any other background
        // type throws ClassCastException instead of failing the assertion.
        return ((ColorDrawable) picker.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void everyIconLiesWhollyInsideTheWindow() {
        SoundPicker picker = launch();
        idle();
        int width = picker.getWindow().getDecorView().getWidth();
        int[] at = new int[2];
        for (int i = 1; i <= 8; i++) {
            ImageView icon = picker.findViewById(PLAYS[i - 1]);
            icon.getLocationInWindow(at);
            // An icon passes when its left edge in the window plus its width does not exceed the
            // decor view's width. For example, a 1080-wide window fits an icon at x = 1000 only if
            // it is at most 80 wide.
            assertTrue("icon " + i + " ends at " + (at[0] + icon.getWidth()) + " of " + width,
                    at[0] + icon.getWidth() <= width);
        }
    }

    @Test
    public void previewPlaysOneRowAtATimeAndASecondTapStopsIt() {
        SoundPicker picker = launch();
        picker.findViewById(R.id.soundplay2).performClick();
        assertIcons(picker, 2);
        assertTrue(picker.mptochoose.isPlaying());
        assertEquals(R.raw.sound2, shadowOf(picker.mptochoose).getSourceResId());

        // Tapping another row keeps one preview at a time: the same mptochoose field now plays
        // sound5, and row 2 is back to play.
        picker.findViewById(R.id.soundplay5).performClick();
        assertIcons(picker, 5);
        assertEquals(R.raw.sound5, shadowOf(picker.mptochoose).getSourceResId());

        picker.findViewById(R.id.soundplay5).performClick();
        assertIcons(picker, 0);
        // A second tap on the playing row stops the preview and leaves mptochoose null, not just
        // paused.
        assertNull(picker.mptochoose);
    }

    @Test
    public void aPreviewThatEndsShowsPlayAgainAndCanBeReplayed() {
        SoundPicker picker = launch();
        picker.findViewById(R.id.soundplay3).performClick();
        playToEnd();
        // When a preview runs to its end, the icon resets and the player field is cleared, so the
        // next tap must create a fresh player that plays.
        assertIcons(picker, 0);
        assertNull(picker.mptochoose);
        picker.findViewById(R.id.soundplay3).performClick();
        assertIcons(picker, 3);
        assertTrue(picker.mptochoose.isPlaying());
    }

    @Test
    public void aTappedRowOrLabelIsSelectedAndBackStoresItAndOpensThePlayScreen() {
        prefs("SOUND_PREF").edit().putInt("soundcode", 4).commit();
        prefs("PLAY_PREF").edit().putInt("playcode", 2).commit();
        SoundPicker picker = launch();
        // The stored soundcode of 4 preselects row 4, shown with a black background.
        assertEquals(Color.BLACK, rowColour(picker, R.id.soundview4));

        // A label tap (soundtext6) selects like a row tap (soundview8) does below; only one row is
        // black at a time, and the previous row turns white.
        picker.findViewById(R.id.soundtext6).performClick();
        assertEquals(Color.BLACK, rowColour(picker, R.id.soundview6));
        assertEquals(Color.WHITE, rowColour(picker, R.id.soundview4));
        picker.findViewById(R.id.soundview8).performClick();
        assertEquals(Color.BLACK, rowColour(picker, R.id.soundview8));
        assertEquals(Color.WHITE, rowColour(picker, R.id.soundview6));

        picker.onBackPressed();
        // Back stores the last tapped row, 8, over the seeded 4, starts MainActivity2 and finishes
        // the picker.
        assertEquals(8, prefs("SOUND_PREF").getInt("soundcode", 0));
        assertEquals(MainActivity2.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }
}
