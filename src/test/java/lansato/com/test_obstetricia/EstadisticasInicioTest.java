/*
 * Tests the statistics menu. The two chart buttons must each start Estadisticas with their own
 * series name and then finish the menu. The two delete buttons must ask first, leave the data
 * alone when the answer is no, and on yes remove only their own key. answer drives one dialog
 * through a click and then runs the main looper, so that the removal has happened before the
 * assertions.
 */
package lansato.com.test_obstetricia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EstadisticasInicioTest {
    @Test
    public void chartButtonsOpenTheirSeries() {
        // Paired by index with series. The first button opens "temas" and the second opens
        // "examen".
        int[] buttons = {R.id.buttonestadisticatemas, R.id.buttonestadisticaexamen};
        String[] series = {"temas", "examen"};
        for (int i = 0; i < buttons.length; i++) {
            // A new menu for every button, because each click finishes the previous one.
            Estadisticas_inicio menu = Robolectric.setupActivity(Estadisticas_inicio.class);
            menu.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(Estadisticas.class.getName(), started.getComponent().getClassName());
            assertEquals(series[i], started.getStringExtra("para_cada_estadistica"));
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void deleteButtonsRemoveOnlyTheirOwnSeriesAfterConfirming() {
        Estadisticas_inicio menu = Robolectric.setupActivity(Estadisticas_inicio.class);
        SharedPreferences prefs = menu.getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);
        // Both series are seeded, so each delete can be shown to leave the other series untouched.
        prefs.edit().putString("estadisticastemas", "3,4").putString("estadisticasexamen", "7,9").commit();

        answer(menu, R.id.buttonborrarestadisticatemas, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("3,4", prefs.getString("estadisticastemas", null));

        answer(menu, R.id.buttonborrarestadisticatemas, DialogInterface.BUTTON_POSITIVE);
        assertNull(prefs.getString("estadisticastemas", null));
        assertEquals("7,9", prefs.getString("estadisticasexamen", null));

        // This button deletes the exam series, "estadisticasexamen".
        answer(menu, R.id.buttonborrarestadistica, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("7,9", prefs.getString("estadisticasexamen", null));
        answer(menu, R.id.buttonborrarestadistica, DialogInterface.BUTTON_POSITIVE);
        assertNull(prefs.getString("estadisticasexamen", null));
    }

    private static void answer(Estadisticas_inicio menu, int button, int choice) {
        menu.findViewById(button).performClick();
        // Takes the dialog that the click just showed. The button id must therefore open a
        // confirmation dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(choice).performClick();
        // Runs work posted to the main looper by the dialog click before the caller checks
        // preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
