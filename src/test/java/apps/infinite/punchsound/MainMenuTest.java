/*
 * Opens the menu once per saved play mode and checks which screen its button starts and that the
 * menu finishes.
 */
package apps.infinite.punchsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends HostSetup {

    @Test
    public void playOpensTheSavedPlayScreenAndFinishes() {
        // No playcode is stored yet, so the default of 1 sends the button to MainActivity.
        assertPlayOpens(MainActivity.class);
        prefs("PLAY_PREF").edit().putInt("playcode", 2).commit();
        assertPlayOpens(MainActivity2.class);
        prefs("PLAY_PREF").edit().putInt("playcode", 3).commit();
        assertPlayOpens(MainActivity3.class);
    }

    private void assertPlayOpens(Class<?> screen) {
        // A fresh menu is built each time, since the last one has finished.
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(R.id.playbutton).performClick();
        assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }
}
