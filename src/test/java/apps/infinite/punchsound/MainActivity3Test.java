/*
 * Feeds accelerometer readings straight to the listener MainActivity3 registers, and checks when a
 * player is made, which sound it loads and when it is freed. The shake threshold is twice standard
 * gravity, about 19.6 m/s², compared against the length of the reading vector.
 */
package apps.infinite.punchsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Shake mode: a shake of the phone plays the chosen sound once. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test extends HostSetup {

    /**
     * Added to the shadow manager in launch, so getDefaultSensor in onCreate returns this sensor.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ShadowSensorManager sensors;

    /**
     * The sensor is added between buildActivity and setup because onCreate looks up the
     * accelerometer, and setup is what runs onCreate and onResume.
     */
    private ActivityController<MainActivity3> launch() {
        ActivityController<MainActivity3> controller = Robolectric.buildActivity(MainActivity3.class);
        sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        return controller.setup();
    }

    private void move(float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
    }

    @Test
    public void aShakePlaysTheChosenSoundOnceAndAGentleMoveDoesNot() {
        prefs("SOUND_PREF").edit().putInt("soundcode", 4).commit();
        MainActivity3 activity = launch().get();
        assertEquals("SHAKE TO PLAY SOUND!", activity.instruction.getText().toString());

        // sqrt(12² + 0 + 12²) is about 17.0, under 19.6, so nothing plays.
        move(12, 0, 12);
        assertNull(activity.mp);

        // sqrt(400 + 25 + 225) is about 25.5, over the threshold.
        move(20, 5, 15);
        MediaPlayer playing = activity.mp;
        assertTrue(playing.isPlaying());
        assertEquals(R.raw.sound4, shadowOf(playing).getSourceResId());
        // A length of 25 passes the threshold, but mp is still set, so the playing sound is left
        // alone.
        move(0, 25, 0);
        assertSame(playing, activity.mp);

        // The 250 ms sound finishes within the second idled, and its completion listener releases
        // it.
        playToEnd();
        assertNull(activity.mp);
        move(0, 25, 0);
        assertTrue(activity.mp.isPlaying());
    }

    @Test
    public void aStoredSoundOutsideOneToEightPlaysSoundOne() {
        // 9 falls outside 1 to 8, so playSound takes the sound1 branch.
        prefs("SOUND_PREF").edit().putInt("soundcode", 9).commit();
        MainActivity3 activity = launch().get();
        move(0, 0, 25);
        assertEquals(R.raw.sound1, shadowOf(activity.mp).getSourceResId());
    }

    @Test
    public void theScreenListensOnlyWhileInFront() {
        ActivityController<MainActivity3> controller = launch();
        assertTrue(sensors.hasListener(controller.get().shakelistener, accelerometer));
        controller.pause();
        assertFalse(sensors.hasListener(controller.get().shakelistener));
        move(0, 0, 25);
        assertNull(controller.get().mp);
        controller.resume();
        assertTrue(sensors.hasListener(controller.get().shakelistener, accelerometer));
    }
}
