/*
 * Runs every test once for each of the three play screens, launching a fresh activity and driving
 * it through its buttons, dialogs and back key. Dialogs are fetched as the latest one shown,
 * buttons inside them are clicked and the main looper is idled, and started screens are read from
 * the activity's record of intents. Ad state comes from the Appodeal calls each test makes after
 * HostSetup has cleared it.
 */
package apps.infinite.punchsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** What all three play screens share. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlayScreensTest extends HostSetup {

    /**
     * The name pattern puts the screen class into each test's reported name, so a failure shows
     * which screen broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {{MainActivity.class}, {MainActivity2.class}, {MainActivity3.class}});
    }

    private final Class<? extends Activity> screen;

    public PlayScreensTest(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    private Activity launch() {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Returns the dialog the click just opened, as the latest one shown.
     */
    private static AlertDialog click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        // idle then runs anything the click posted to the main looper, so it has happened before
        // the checks.
        dialog.getButton(button).performClick();
        idle();
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so null means nothing has been
        // started since the last read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static Object field(Activity activity, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class, and setAccessible lets the test
        // read the field whatever its access.
        java.lang.reflect.Field field = activity.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    @Test
    public void aboutNamesTheAppAndItsDeveloper() {
        AlertDialog about = click(launch(), R.id.about);
        assertEquals("About", shadowOf(about).getTitle().toString());
        // The message is app_name between the newlines the About dialog adds, so the app name is
        // expected to be Punch Sound.
        assertEquals("\nPunch Sound\n\nDeveloped by Sample_Studio", shadowOf(about).getMessage().toString());
    }

    @Test
    public void randomYesStoresASoundFromOneToEight() {
        // The value is random, so only its range is checked; nextInt(8) + 1, as in MainActivity3,
        // gives 1 to 8.
        press(click(launch(), R.id.random), DialogInterface.BUTTON_POSITIVE);
        int sound = prefs("SOUND_PREF").getInt("soundcode", 0);
        assertTrue("stored " + sound, sound >= 1 && sound <= 8);
        assertEquals("Random sound is picked!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void randomNoOrCancelStoresNothingAndFreesTheAdView() {
        Activity activity = launch();
        AlertDialog dialog = click(activity, R.id.random);
        View adView = dialog.findViewById(R.id.native_ad_view_content_stream);
        // While the dialog is up the ad view has a parent; NO must detach it so the view can be
        // reused.
        assertNotNull(adView.getParent());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertNull(adView.getParent());

        // The same ad view goes into the next dialog, and cancelling frees it too.
        dialog = click(activity, R.id.random);
        assertNotNull(adView.getParent());
        dialog.cancel();
        idle();
        assertNull(adView.getParent());
        // Neither NO nor cancel writes a sound choice.
        assertFalse(prefs("SOUND_PREF").contains("soundcode"));
    }

    @Test
    public void volumeBarRunsOverTheMusicStream() {
        Activity activity = launch();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = activity.findViewById(R.id.volbar);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        // A progress set in code still reaches onProgressChanged, and the listener ignores
        // fromUser, so the stream volume follows.
        volume.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void modeAndSoundButtonsOpenThePickers() {
        Activity activity = launch();
        activity.findViewById(R.id.chooseplay).performClick();
        assertEquals(PlayPicker.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        // The first screen has finished, so a new one is launched for the second button.
        activity = launch();
        activity.findViewById(R.id.choosesound).performClick();
        assertEquals(SoundPicker.class.getName(), started(activity));
    }

    @Test
    public void backAsksFirstAndYesOpensTheMainMenu() {
        Activity activity = launch();
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit Confirmation", shadowOf(exit).getTitle().toString());
        // NO only closes the dialog: nothing starts and the screen stays.
        press(exit, DialogInterface.BUTTON_NEGATIVE);
        assertNull(started(activity));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // HostSetup destroyed any interstitial, so showInterstitial finds none loaded and opens
        // MainMenu itself.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainMenu.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backYesWithALoadedInterstitialOpensTheMainMenuWhenItCloses() {
        Activity activity = launch();
        // With an interstitial loaded and no purchase, YES shows the ad, so MainMenu is expected
        // only through the onInterstitialClosed callback, as in MainActivity3.
        Appodeal.cache(activity, Appodeal.INTERSTITIAL);
        activity.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainMenu.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAPurchaseTheNativeAdIsBound() throws Exception {
        Activity activity = launch();
        // Without a purchase, onCreate caches a native ad and, finding one, binds it to the
        // content-stream view.
        assertTrue(Appodeal.isLoaded(Appodeal.NATIVE));
        assertNotNull(field(activity, "mNativeAd"));
        assertNotNull(field(activity, "nav_cs"));
    }

    @Test
    public void aStoredPurchaseDestroysEveryAdTypeAndSkipsTheInterstitial() throws Exception {
        prefs("PURCHASE_PREF").edit().putBoolean("purchasecode", true).commit();
        // Both types are cached before launch so the purchase branch of onCreate has something to
        // destroy.
        Appodeal.cache(null, Appodeal.NATIVE);
        Appodeal.cache(null, Appodeal.INTERSTITIAL);
        Activity activity = launch();
        assertFalse(Appodeal.isLoaded(Appodeal.NATIVE));
        assertFalse(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        assertNull(field(activity, "mNativeAd"));

        // Even with an interstitial loaded again, a purchase leaves for the menu at once.
        Appodeal.cache(activity, Appodeal.INTERSTITIAL);
        activity.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainMenu.class.getName(), started(activity));
    }
}
