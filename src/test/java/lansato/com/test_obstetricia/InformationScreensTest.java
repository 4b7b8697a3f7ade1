/*
 * Tests the three information screens. Each must show the app title in a custom action bar view,
 * show the banner, and return to the menu on back. background stores a "fondo" choice, opens a
 * screen and returns its root layout. This lets the test check how each choice becomes a colour, a
 * bitmap or no background.
 */
package lansato.com.test_obstetricia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InformationScreensTest {
    @Test
    public void showTheBarAndTheBannerAndBackOpensTheMenu() {
        Class<?>[] screens = {Informacion_ajustes.class, Informacion_bluetoo.class, Informacion_de_cada_grupopreguntas.class};
        for (Class<?> screen : screens) {
            // asSubclass gives setupActivity the activity type it requires.
            AppCompatActivity activity = (AppCompatActivity) Robolectric.setupActivity(screen.asSubclass(AppCompatActivity.class));
            // The custom action bar view must be a TextView holding the app title.
            TextView bar = (TextView) activity.getSupportActionBar().getCustomView();
            assertEquals("Test Obstetricia", bar.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view).getVisibility());

            activity.onBackPressed();
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    private static View background(Class<? extends AppCompatActivity> screen, int layout, String fondo) {
        // null stores nothing, so the screen sees only the value left by an earlier call in the
        // same test.
        if (fondo != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE)
                    .edit().putString("fondo", fondo).commit();
        }
        return Robolectric.setupActivity(screen).findViewById(layout);
    }

    @Test
    public void applyBackgroundMapsTheStoredChoice() {
        // With nothing stored the background is white.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) background(Informacion_ajustes.class, R.id.linearLayout234, null).getBackground()).getColor());
        assertEquals(0xFF000000, ((ColorDrawable) background(Informacion_bluetoo.class, R.id.linearLayout233, "Fondo Negro").getBackground()).getColor());

        // "Madera" gives a bitmap background. Its top-left pixel is checked instead of comparing
        // the whole image.
        View madera = background(Informacion_de_cada_grupopreguntas.class, R.id.linearLayout2345, "Madera");
        assertEquals(0xFF8B5A2B, ((BitmapDrawable) madera.getBackground()).getBitmap().getPixel(0, 0));

        // A path to a missing file leaves the layout with no background at all.
        assertNull(background(Estadisticas_inicio.class, R.id.linearLayout287, "/no/such/picture.png").getBackground());
    }
}
