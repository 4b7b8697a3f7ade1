/*
 * Builds an exam from the string array of questions, pages it, and scores it when the Corregir
 * button is pressed. onCreate picks the questions by the MODO extra, gives each a random value
 * from 0 to 23, and turns each into a parameter string that a QuestionFragment page reads. The
 * pages record the tapped slot and the right slot in the static lists, indexed by the question's
 * position. correctExam compares those lists, appends the hit count to a stored series, and swaps
 * the adapter so that only the wrongly answered questions are paged for review.
 */
package lansato.com.test_obstetricia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The exam. MODO " " asks 10 questions drawn from every topic; any other MODO asks all the
 * questions of the topic it names. "Corregir" stores the hits and pages the failed questions.
 */
public class Examen_Viewpager extends AppCompatActivity {
    /**
     * Caps the general exam. When the bank has fewer questions, all of them are asked.
     */
    private static final int EXAM_QUESTIONS = 10;

    // slot chosen for each question (0 = none) and slot that shows its right answer
    static ArrayList<Integer> selectedAnswers = new ArrayList<Integer>();
    static ArrayList<Integer> correctAnswers = new ArrayList<Integer>();

    String mode;
    // "pregunta;correcta;incorrecta;incorrecta;incorrecta" of each question asked
    List<String> questions = new ArrayList<String>();
    /**
     * Random value for each question, at the same index. It goes to both the question page and the
     * review page of that question.
     */
    List<Integer> orders = new ArrayList<Integer>();
    /**
     * Display preferences, read once in onCreate and passed as plain strings inside every page's
     * parameters.
     */
    String fontName;
    String colorName;
    String textSize;
    ViewPager viewPager;

    @Override
    public void onBackPressed() {
        // Always returns to the menu and finishes, so the exam is not kept on the back stack.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examen_viewpager);

        // The extra is required. Without it mode is null and the equals calls below throw.
        mode = getIntent().getStringExtra("MODO");
        SharedPreferences prefs = getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);
        fontName = prefs.getString("fuente", "Arial");
        colorName = prefs.getString("colorletra", "Negro");
        textSize = prefs.getString("tamanoletra", "0");

        for (String item : getResources().getStringArray(R.array.preguntas)) {
            // The topic is everything before the first ';'. An entry without one gives -1, and the
            // substring below then throws.
            int topicEnd = item.indexOf(';');
            // " " takes every entry. Any other mode must equal the topic exactly, so the topic
            // names sent by the menu must match the prefixes in the bank.
            if (mode.equals(" ") || item.substring(0, topicEnd).equals(mode)) {
                questions.add(item.substring(topicEnd + 1));
            }
        }
        Random random = new Random();
        if (mode.equals(" ")) {
            Collections.shuffle(questions, random);
            // Only the general exam is shuffled and cut. For example, 30 matching entries give 10
            // random questions and 6 give all 6. A topic exam keeps all its questions in bank
            // order.
            questions = questions.subList(0, Math.min(EXAM_QUESTIONS, questions.size()));
        }

        // Clearing before refilling keeps the lists the same length as questions even after an
        // earlier exam.
        selectedAnswers.clear();
        correctAnswers.clear();
        List<String> pages = new ArrayList<String>();
        for (int i = 0; i < questions.size(); i++) {
            selectedAnswers.add(0);
            correctAnswers.add(0);
            orders.add(random.nextInt(24));
            // Page parameters are the question fields, then the random value, font, colour, size
            // and finally the index i. The page uses the index to write its slot in the static
            // lists.
            pages.add(questions.get(i) + ";" + orders.get(i) + ";" + fontName + ";" + colorName + ";" + textSize + ";" + i);
        }

        viewPager = findViewById(R.id.viewpager);
        // false pages QuestionFragment. The same adapter class with true pages the review.
        viewPager.setAdapter(new PagesAdapter(getSupportFragmentManager(), pages, false));

        final Button correct = findViewById(R.id.buttoncorregir);
        correct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                correctExam();
                // Hiding the button lets the correction run only once. A second run would append
                // another score to the series.
                correct.setVisibility(View.GONE);
            }
        });
    }

    void correctExam() {
        int hits = 0;
        List<String> failed = new ArrayList<String>();
        for (int i = 0; i < questions.size(); i++) {
            // 0 means unanswered. An unanswered question is neither a hit nor failed. For example,
            // 10 questions with 1 right, 1 wrong and 8 blank give hits 1 and one review page. The
            // Integer values are compared with equals, so the comparison is by value and not by
            // identity.
            if (selectedAnswers.get(i) != 0 && selectedAnswers.get(i).equals(correctAnswers.get(i))) {
                hits++;
            } else if (selectedAnswers.get(i) != 0) {
                // Review parameters are the question fields, random value, right slot, chosen
                // slot, font, colour and size. Unlike the question pages, they carry no index.
                failed.add(questions.get(i) + ";" + orders.get(i) + ";" + correctAnswers.get(i) + ";" + selectedAnswers.get(i) + ";" + fontName + ";" + colorName + ";" + textSize);
            }
        }

        // appended to the comma-separated series that Estadisticas plots
        String key = mode.equals(" ") ? "estadisticasexamen" : "estadisticastemas";
        SharedPreferences prefs = getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);
        String stored = prefs.getString(key, null);
        // The first score is stored alone, for example "5". Later scores are joined with a comma,
        // for example "7" and 1 hits become "7,1". commit writes the value before the call
        // returns.
        prefs.edit().putString(key, stored == null ? Integer.toString(hits) : stored + "," + hits).commit();
        Toast.makeText(this, "Aciertos: " + hits + " de " + questions.size(), Toast.LENGTH_SHORT).show();

        // Replacing the adapter drops the question pages. With no failed answers the pager is left
        // with zero pages.
        viewPager.setAdapter(new PagesAdapter(getSupportFragmentManager(), failed, true));
    }

    /**
     * Pages one QuestionFragment, or one FailedQuestionsFragment, for each parameter string.
     */
    static class PagesAdapter extends FragmentStatePagerAdapter {
        private final List<String> pages;
        private final boolean failed;

        PagesAdapter(FragmentManager fragmentManager, List<String> pages, boolean failed) {
            // Only the visible page is resumed. Neighbouring pages are still created and kept.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
            this.failed = failed;
        }

        @Override
        public Fragment getItem(int position) {
            if (failed) {
                return FailedQuestionsFragment.newInstance(pages.get(position));
            }
            return QuestionFragment.newInstance(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}
