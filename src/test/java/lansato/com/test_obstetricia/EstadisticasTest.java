/*
 * Tests the chart screen. Stored comma-separated scores must become one plotted series, even after
 * the activity is recreated from a saved state. The plot is filled only after the main looper has
 * run two seconds of animation time. An empty series must show a toast, and back must return to
 * the menu.
 */
package lansato.com.test_obstetricia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EstadisticasTest {
    /**
     * Passes the series name that the stats menu would send and drives the activity to resumed.
     */
    private static ActivityController<Estadisticas> open(String series) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Estadisticas.class).putExtra("para_cada_estadistica", series);
        return Robolectric.buildActivity(Estadisticas.class, intent).setup();
    }

    @Test
    public void plotsTheStoredScoresOnceTheAnimationEnds() {
        // Three scores on the exam key. Each becomes one point, in stored order.
        RuntimeEnvironment.getApplication().getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE)
                .edit().putString("estadisticasexamen", "7,9,10").commit();
        // Rotating the screen recreates it with a saved state; the series must still be read.
        Estadisticas chart = open("examen").recreate().get();
        // Lets the animation finish. The assertions below depend on the plot being filled only
        // after it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        XYPlot plot = chart.findViewById(R.id.plot);
        // Exactly one series, with y values 7, 9 and 10 at positions 0, 1 and 2.
        assertEquals(1, plot.getRegistry().size());
        XYSeries series = plot.getRegistry().getSeriesList().get(0);
        assertEquals(3, series.size());
        assertEquals(7, series.getY(0).doubleValue(), 0.001);
        assertEquals(9, series.getY(1).doubleValue(), 0.001);
        assertEquals(10, series.getY(2).doubleValue(), 0.001);
    }

    @Test
    public void withNothingStoredItSaysSoAndBackOpensTheMenu() {
        // Robolectric gives each test fresh preferences, so nothing is stored for "temas".
        Estadisticas chart = open("temas").get();
        assertEquals("No tiene estadisticas guardadas", ShadowToast.getTextOfLatestToast());

        // Back must start the main menu and finish the chart.
        chart.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chart.isFinishing());
    }
}
