/*
 * Tests the main menu. Each of five buttons must start its screen and finish the menu. The topics
 * button must show a dialog of the three topics, and picking one must start the exam with MODO set
 * to that topic's name.
 */
package lansato.com.test_obstetricia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachButtonOpensItsScreen() {
        // Paired by index with screens. The exam button is expected to open the video screen.
        int[] buttons = {R.id.buttonexamen, R.id.buttonestadisticas, R.id.buttonajustes, R.id.buttonbluetooth, R.id.buttongrupos};
        Class<?>[] screens = {Pu_video.class, Estadisticas_inicio.class, Informacion_ajustes.class, Informacion_bluetoo.class, Informacion_de_cada_grupopreguntas.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new menu for each button, because every click finishes it.
            MainActivity menu = Robolectric.setupActivity(MainActivity.class);
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void pickingATopicStartsTheExamOfThatTopic() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.findViewById(R.id.buttontemas).performClick();
        // Lets the dialog finish showing before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView topics = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, topics.getCount());
        // Item 1 of the topics list is "Parto", which must arrive unchanged as MODO.
        shadowOf(topics).performItemClick(1);

        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Examen_Viewpager.class.getName(), started.getComponent().getClassName());
        assertEquals("Parto", started.getStringExtra("MODO"));
    }
}
