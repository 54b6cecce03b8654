/*
 * Starts a WaveAnimator on a fresh FOWaveView, advances the main looper by 2.5 s, and reads the
 * view's ratio fields by reflection. It checks that the water level settled at 0.8 and that the
 * wave shift moved off 0.
 */
package com.a51.fo.definedview.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaveAnimatorTest {
    @Test
    public void startRaisesWaterLevelAndShiftsWave() throws Exception {
        FOWaveView wave = new FOWaveView(RuntimeEnvironment.getApplication());
        new WaveAnimator(wave).start();
        // 2.5 s of looper time must cover the whole level animation, since its end value is
        // checked to within 0.001.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(0.8f, ratio(wave, "waterLevelRatio"), 0.001f);
        assertNotEquals(0f, ratio(wave, "waveShiftRatio"), 0f);
    }

    private static float ratio(FOWaveView wave, String name) throws Exception {
        // getDeclaredField finds the field even if private, and setAccessible allows the read;
        // renaming the field makes this throw NoSuchFieldException.
        Field f = FOWaveView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getFloat(wave);
    }
}
