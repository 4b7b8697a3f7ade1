/*
 * Tests the splash screen. On creation it stores "2000" under its key, and it stays open until two
 * seconds of main-looper time have passed. It then starts the main menu and finishes.
 */
package lansato.com.test_obstetricia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplassInicioTest {
    @Test
    public void storesTheDelayAndOpensTheMenuAfterTwoSeconds() {
        Splass_Inicio splash = Robolectric.setupActivity(Splass_Inicio.class);
        assertEquals("2000", splash.getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE).getString("contrasenaenblanco", null));

        // Not finishing yet, because nothing moves on before the delay has elapsed.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
