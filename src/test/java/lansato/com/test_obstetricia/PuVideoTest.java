/*
 * Tests the video screen's countdown on the main looper's clock. After ten seconds of running time
 * it must award a coin and show the retry and show-video buttons. The show-video button starts the
 * general exam, and retry returns to the menu. Pausing the activity must stop the countdown, and
 * resuming must continue it.
 */
package lansato.com.test_obstetricia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PuVideoTest {
    /**
     * Advances the main looper's clock, so delayed countdown steps run without real waiting.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void afterTheCountdownTheVideoOpensTheExam() {
        Pu_video video = Robolectric.setupActivity(Pu_video.class);
        idle(5);
        // Halfway through, the timer shows 5 and the video button is still hidden.
        assertEquals("Cargando video en: 5", ((TextView) video.findViewById(R.id.timer)).getText().toString());
        assertEquals(View.INVISIBLE, video.findViewById(R.id.show_video_button).getVisibility());
        idle(5);
        // After ten seconds one coin is counted and both buttons are visible.
        assertEquals("Coins: 1", ((TextView) video.findViewById(R.id.coin_count_text)).getText().toString());
        assertEquals(View.VISIBLE, video.findViewById(R.id.retry_button).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.show_video_button).getVisibility());

        video.findViewById(R.id.show_video_button).performClick();
        Intent started = shadowOf(video).getNextStartedActivity();
        assertEquals(Examen_Viewpager.class.getName(), started.getComponent().getClassName());
        // " " is the mode the exam treats as the general ten-question exam.
        assertEquals(" ", started.getStringExtra("MODO"));
        assertTrue(video.isFinishing());
    }

    @Test
    public void retryOpensTheMenu() {
        Pu_video video = Robolectric.setupActivity(Pu_video.class);
        idle(10);
        video.findViewById(R.id.retry_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        assertTrue(video.isFinishing());
    }

    @Test
    public void theCountdownPausesWithTheScreenAndStillEnds() {
        ActivityController<Pu_video> controller = Robolectric.buildActivity(Pu_video.class).setup();
        idle(4);
        // Paused after 4 running seconds. Thirty paused seconds must award nothing.
        controller.pause();
        idle(30);
        TextView coins = controller.get().findViewById(R.id.coin_count_text);
        assertEquals("Coins: 0", coins.getText().toString());

        controller.resume();
        idle(5);
        // After resuming, 9 running seconds in total still give no coin, and 11 give one. The
        // paused time therefore did not count.
        assertEquals("Coins: 0", coins.getText().toString());
        idle(2);
        assertEquals("Coins: 1", coins.getText().toString());
    }
}
