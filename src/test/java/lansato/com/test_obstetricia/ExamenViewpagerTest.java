/*
 * End-to-end tests of the exam screen against the real question bank. bankEntry finds the bank
 * entry of a shown question by its text. tap uses that entry to click the right answer or a wrong
 * one. The tests then read the static answer lists, press Corregir, and check the stored series,
 * the toast and the review pages. page relies on the pager having created pages 0 and 1 by
 * default, in that order in the fragment manager.
 */
package lansato.com.test_obstetricia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExamenViewpagerTest {
    /**
     * The same preference file that the activity reads and writes. Robolectric resets it between
     * tests.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);

    private static Examen_Viewpager open(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Examen_Viewpager.class).putExtra("MODO", mode);
        return Robolectric.buildActivity(Examen_Viewpager.class, intent).setup().get();
    }

    /**
     * The index is the position in the fragment manager's list, which here matches the page order
     * of the first pages.
     */
    private static <T extends Fragment> T page(Examen_Viewpager exam, Class<T> type, int index) {
        return type.cast(exam.getSupportFragmentManager().getFragments().get(index));
    }

    /** The bank entry "tema;pregunta;correcta;..." of the question that a page shows. */
    private static String[] bankEntry(CharSequence question) {
        for (String item : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.preguntas)) {
            // Field 1 is the question text. The first entry with equal text wins, and a question
            // missing from the bank fails the test.
            if (item.split(";")[1].contentEquals(question)) {
                return item.split(";");
            }
        }
        throw new AssertionError("not in the bank: " + question);
    }

    private static List<TextView> answers(QuestionFragment page) {
        // List position 0 to 3 corresponds to answer slot 1 to 4.
        return Arrays.asList(page.answerOne, page.answerTwo, page.answerThree, page.answerFour);
    }

    /** Taps the right answer, or a wrong one, and returns the slot tapped (1-4). */
    private static int tap(QuestionFragment page, boolean right) {
        // Field 2 of a bank entry is the right answer's text.
        String correct = bankEntry(page.questionText.getText())[2];
        List<TextView> answers = answers(page);
        for (int slot = 1; slot <= 4; slot++) {
            // Picks the first slot whose text matches the right answer when right is true, or the
            // first slot that differs when it is false.
            if (answers.get(slot - 1).getText().toString().equals(correct) == right) {
                answers.get(slot - 1).performClick();
                return slot;
            }
        }
        throw new AssertionError();
    }

    private static int background(View view) {
        // Assumes the page painted the view with a plain colour. Any other drawable fails the
        // cast.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void examRecordsAnswersStoresTheHitsAndReviewsTheFailedQuestion() {
        // Seeded so that the test shows the score is appended rather than overwriting the series.
        prefs.edit().putString("estadisticasexamen", "7").commit();
        Examen_Viewpager exam = open(" ");
        ViewPager pager = exam.findViewById(R.id.viewpager);
        // The general exam is cut to ten, so the bank must hold at least ten questions.
        assertEquals(10, pager.getAdapter().getCount());

        QuestionFragment first = page(exam, QuestionFragment.class, 0);
        int right = tap(first, true);
        assertEquals(right, (int) Examen_Viewpager.selectedAnswers.get(0));
        assertEquals(right, (int) Examen_Viewpager.correctAnswers.get(0));
        // Both lists hold the tapped slot, and the chosen right answer is painted cyan.
        assertEquals(Color.CYAN, background(answers(first).get(right - 1)));

        QuestionFragment second = page(exam, QuestionFragment.class, 1);
        // The bank entry is read before tapping, for comparison with the review page later.
        String[] failedEntry = bankEntry(second.questionText.getText());
        int wrong = tap(second, false);
        // The right slot is taken from the shared list, which the page filled when it was tapped.
        int rightOfSecond = Examen_Viewpager.correctAnswers.get(1);
        assertEquals(wrong, (int) Examen_Viewpager.selectedAnswers.get(1));

        exam.findViewById(R.id.buttoncorregir).performClick();
        // One hit out of ten is appended to the seeded "7".
        assertEquals("7,1", prefs.getString("estadisticasexamen", null));
        assertEquals("Aciertos: 1 de 10", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, exam.findViewById(R.id.buttoncorregir).getVisibility());

        // only the wrong answer is reviewed: the eight questions left unanswered are not
        assertEquals(1, pager.getAdapter().getCount());
        FailedQuestionsFragment review = page(exam, FailedQuestionsFragment.class, 0);
        List<TextView> slots = Arrays.asList(review.answerOneView, review.answerTwoView, review.answerThreeView, review.answerFourView);
        assertEquals(failedEntry[1], review.questionView.getText().toString());
        // The chosen wrong slot is red and the right slot is green, and the right slot shows the
        // bank's right answer.
        assertEquals(Color.RED, background(slots.get(wrong - 1)));
        assertEquals(Color.GREEN, background(slots.get(rightOfSecond - 1)));
        assertEquals(failedEntry[2], slots.get(rightOfSecond - 1).getText().toString());
        // With no stored colour the default "Negro" applies, and the test expects 0xFF080808.
        assertEquals(0xFF080808, review.questionView.getCurrentTextColor());

        exam.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exam.isFinishing());
    }

    @Test
    public void aTopicAsksAllItsQuestionsAndStoresTopicStatistics() {
        Examen_Viewpager exam = open("Puerperio");
        // The bank holds four Puerperio questions, and a topic exam asks all of them unshuffled.
        assertEquals(4, ((ViewPager) exam.findViewById(R.id.viewpager)).getAdapter().getCount());
        for (String question : exam.questions) {
            // Stored questions have the topic stripped, so field 0 is the question text. bankEntry
            // finds the entry again, and field 0 of that entry is the topic.
            assertEquals("Puerperio", bankEntry(question.split(";")[0])[0]);
        }
        tap(page(exam, QuestionFragment.class, 0), true);

        exam.findViewById(R.id.buttoncorregir).performClick();
        // A topic exam writes the topic series only, starting from nothing. The exam series stays
        // unset.
        assertEquals("1", prefs.getString("estadisticastemas", null));
        assertEquals(null, prefs.getString("estadisticasexamen", null));
        assertEquals("Aciertos: 1 de 4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionPageAppliesTheStoredColourFontAndSize() {
        // Stored style choices. The page must read them through the parameters that the activity
        // builds.
        prefs.edit().putString("colorletra", "Rojo").putString("fuente", "Tusj").putString("tamanoletra", "14").commit();
        QuestionFragment first = page(open(" "), QuestionFragment.class, 0);
        assertEquals(0xFFF20606, first.questionText.getCurrentTextColor());
        // With a stored size of "14" the test expects 24 for the question and 14 for each answer.
        assertEquals(24f, first.questionText.getTextSize(), 0.01f);
        for (TextView answer : answers(first)) {
            assertEquals(0xFFF20606, answer.getCurrentTextColor());
            assertEquals(14f, answer.getTextSize(), 0.01f);
            // Question and answers must share the single typeface that the page loaded.
            assertSame(first.answerTypeface, answer.getTypeface());
        }
        assertNotNull(first.answerTypeface);
        assertSame(first.answerTypeface, first.questionText.getTypeface());
    }
}
