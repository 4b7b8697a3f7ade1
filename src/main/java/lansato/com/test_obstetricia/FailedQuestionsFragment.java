/*
 * Shows one failed exam question from a single semicolon-separated record passed in as an
 * argument. The record's positions hold the question (0), four answers (1 to 4), an ordering code
 * (5), the view slots of the correct and the wrongly chosen answer (6, 7), and the font name,
 * color name and text size (8 to 10). onCreateView binds the views and calls showQuestion, which
 * starts a fixed chain: highlightWrong, highlightCorrect, applyTextSize, applyTextColor,
 * applyTypeface, each calling the next last. Every step reads the shared parts array and view
 * fields, so the chain must run only after onCreate and view binding.
 */
package lansato.com.test_obstetricia;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class FailedQuestionsFragment extends Fragment {

    /**
     * The unsplit record taken from the arguments bundle in onCreate.
     */
    private String rawData;

    /**
     * Set once in onCreate and read by index in every display step, so the record must supply at
     * least 11 fields.
     */
    private String[] parts;

    TextView questionView;
    TextView answerOneView;
    TextView answerTwoView;
    TextView answerThreeView;
    TextView answerFourView;
    Typeface typeface;
    String fontName;
    String textColorName;
    /**
     * Holds the ordering code from parts[5]. Only 0 to 23 pick an arrangement.
     */
    int order = 0;
    /**
     * Zero means no size was applied, and applyTextSize then leaves the layout sizes alone.
     */
    int textSize = 0;

    /**
     * The record travels in the arguments bundle rather than a constructor argument, so the
     * fragment framework can hand it back when it recreates the fragment.
     */
    public static FailedQuestionsFragment newInstance(String param) {
        FailedQuestionsFragment fragment = new FailedQuestionsFragment();
        Bundle args = new Bundle();
        // onCreate reads the string back under this same key, so the two must match.
        args.putString("parametro", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rawData = getArguments().getString("parametro");
        }
        // String.split drops trailing empty strings. A record whose last fields are empty
        // therefore yields fewer entries than the indexes used later expect.
        parts = rawData.split(";");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.examen_fragment_content_falladas, container, false);
        //preparar view
        questionView = view.findViewById(R.id.pregunta);
        answerOneView = view.findViewById(R.id.respuestauno);
        answerTwoView = view.findViewById(R.id.respuestados);
        answerThreeView = view.findViewById(R.id.respuestatres);
        answerFourView = view.findViewById(R.id.respuestacuatro);
        // The display settings are read here, before showQuestion, because the chain it starts
        // uses them.
        fontName = parts[8];
        textColorName = parts[9];
        // parts[10] must be a decimal integer, or Integer.valueOf throws before the question is
        // shown.
        textSize = Integer.valueOf(parts[10]);
        // Must come after the views are bound, since every step in the chain writes to them.
        showQuestion();
        return view;
    }

    public void showQuestion() {
        // The ordering code selects which of parts[1] to parts[4] goes into each of the four
        // answer views. Codes 0 to 5 put parts[1] first, 6 to 11 parts[2], 12 to 17 parts[3] and
        // 18 to 23 parts[4]. Each code gives a different arrangement, covering all 24.
        order = Integer.valueOf(parts[5]);
        questionView.setText(parts[0]);

        //select correct values and assign
        if (order == 0) {
            answerOneView.setText(parts[1]);
            answerTwoView.setText(parts[2]);
            answerThreeView.setText(parts[3]);
            answerFourView.setText(parts[4]);
        } else if (order == 1) {
            answerOneView.setText(parts[1]);
            answerTwoView.setText(parts[3]);
            answerThreeView.setText(parts[2]);
            answerFourView.setText(parts[4]);
        } else if (order == 2) {
            answerOneView.setText(parts[1]);
            answerTwoView.setText(parts[4]);
            answerThreeView.setText(parts[3]);
            answerFourView.setText(parts[2]);
        } else if (order == 3) {
            answerOneView.setText(parts[1]);
            answerTwoView.setText(parts[2]);
            answerThreeView.setText(parts[4]);
            answerFourView.setText(parts[3]);
        } else if (order == 4) {
            answerOneView.setText(parts[1]);
            answerTwoView.setText(parts[3]);
            answerThreeView.setText(parts[4]);
            answerFourView.setText(parts[2]);
        } else if (order == 5) {
            answerOneView.setText(parts[1]);
            answerTwoView.setText(parts[4]);
            answerThreeView.setText(parts[2]);
            answerFourView.setText(parts[3]);
        } else if (order == 6) {
            answerOneView.setText(parts[2]);
            answerTwoView.setText(parts[1]);
            answerThreeView.setText(parts[3]);
            answerFourView.setText(parts[4]);
        } else if (order == 7) {
            // For example, order 7 shows parts[2], parts[3], parts[1], parts[4] from top to
            // bottom.
            answerOneView.setText(parts[2]);
            answerTwoView.setText(parts[3]);
            answerThreeView.setText(parts[1]);
            answerFourView.setText(parts[4]);
        } else if (order == 8) {
            answerOneView.setText(parts[2]);
            answerTwoView.setText(parts[4]);
            answerThreeView.setText(parts[3]);
            answerFourView.setText(parts[1]);
        } else if (order == 9) {
            answerOneView.setText(parts[2]);
            answerTwoView.setText(parts[1]);
            answerThreeView.setText(parts[4]);
            answerFourView.setText(parts[3]);
        } else if (order == 10) {
            answerOneView.setText(parts[2]);
            answerTwoView.setText(parts[3]);
            answerThreeView.setText(parts[4]);
            answerFourView.setText(parts[1]);
        } else if (order == 11) {
            answerOneView.setText(parts[2]);
            answerTwoView.setText(parts[4]);
            answerThreeView.setText(parts[1]);
            answerFourView.setText(parts[3]);
        } else if (order == 12) {
            answerOneView.setText(parts[3]);
            answerTwoView.setText(parts[2]);
            answerThreeView.setText(parts[1]);
            answerFourView.setText(parts[4]);
        } else if (order == 13) {
            answerOneView.setText(parts[3]);
            answerTwoView.setText(parts[1]);
            answerThreeView.setText(parts[2]);
            answerFourView.setText(parts[4]);
        } else if (order == 14) {
            answerOneView.setText(parts[3]);
            answerTwoView.setText(parts[4]);
            answerThreeView.setText(parts[1]);
            answerFourView.setText(parts[2]);
        } else if (order == 15) {
            answerOneView.setText(parts[3]);
            answerTwoView.setText(parts[2]);
            answerThreeView.setText(parts[4]);
            answerFourView.setText(parts[1]);
        } else if (order == 16) {
            answerOneView.setText(parts[3]);
            answerTwoView.setText(parts[1]);
            answerThreeView.setText(parts[4]);
            answerFourView.setText(parts[2]);
        } else if (order == 17) {
            answerOneView.setText(parts[3]);
            answerTwoView.setText(parts[4]);
            answerThreeView.setText(parts[2]);
            answerFourView.setText(parts[1]);
        } else if (order == 18) {
            answerOneView.setText(parts[4]);
            answerTwoView.setText(parts[2]);
            answerThreeView.setText(parts[3]);
            answerFourView.setText(parts[1]);
        } else if (order == 19) {
            answerOneView.setText(parts[4]);
            answerTwoView.setText(parts[3]);
            answerThreeView.setText(parts[2]);
            answerFourView.setText(parts[1]);
        } else if (order == 20) {
            answerOneView.setText(parts[4]);
            answerTwoView.setText(parts[1]);
            answerThreeView.setText(parts[3]);
            answerFourView.setText(parts[2]);
        } else if (order == 21) {
            answerOneView.setText(parts[4]);
            answerTwoView.setText(parts[2]);
            answerThreeView.setText(parts[1]);
            answerFourView.setText(parts[3]);
        } else if (order == 22) {
            answerOneView.setText(parts[4]);
            answerTwoView.setText(parts[3]);
            answerThreeView.setText(parts[1]);
            answerFourView.setText(parts[2]);
        } else if (order == 23) {
            answerOneView.setText(parts[4]);
            answerTwoView.setText(parts[1]);
            answerThreeView.setText(parts[2]);
            answerFourView.setText(parts[3]);
        }
        // This branch chain has no else, so a code outside 0 to 23 leaves the answer views with
        // their layout text but still runs the highlighting and styling.
        highlightWrong();

    }

    public void applyTextColor() {
        // Each recognized name sets one color on all five views. An unknown or null name keeps the
        // current colors.
        if (textColorName != null) {
            //aplicar color de letra
            if (textColorName.equals("Blanco")) {
                questionView.setTextColor(Color.parseColor("#f9f6f6"));
                answerOneView.setTextColor(Color.parseColor("#f9f6f6"));
                answerTwoView.setTextColor(Color.parseColor("#f9f6f6"));
                answerThreeView.setTextColor(Color.parseColor("#f9f6f6"));
                answerFourView.setTextColor(Color.parseColor("#f9f6f6"));
            } else if (textColorName.equals("Negro")) {
                questionView.setTextColor(Color.parseColor("#080808"));
                answerOneView.setTextColor(Color.parseColor("#080808"));
                answerTwoView.setTextColor(Color.parseColor("#080808"));
                answerThreeView.setTextColor(Color.parseColor("#080808"));
                answerFourView.setTextColor(Color.parseColor("#080808"));
            } else if (textColorName.equals("Rojo")) {
                questionView.setTextColor(Color.parseColor("#f20606"));
                answerOneView.setTextColor(Color.parseColor("#f20606"));
                answerTwoView.setTextColor(Color.parseColor("#f20606"));
                answerThreeView.setTextColor(Color.parseColor("#f20606"));
                answerFourView.setTextColor(Color.parseColor("#f20606"));
            } else if (textColorName.equals("Amarillo")) {
                questionView.setTextColor(Color.parseColor("#e1d11f"));
                answerOneView.setTextColor(Color.parseColor("#e1d11f"));
                answerTwoView.setTextColor(Color.parseColor("#e1d11f"));
                answerThreeView.setTextColor(Color.parseColor("#e1d11f"));
                answerFourView.setTextColor(Color.parseColor("#e1d11f"));
            } else if (textColorName.equals("Azul")) {
                questionView.setTextColor(Color.parseColor("#1f2fe1"));
                answerOneView.setTextColor(Color.parseColor("#1f2fe1"));
                answerTwoView.setTextColor(Color.parseColor("#1f2fe1"));
                answerThreeView.setTextColor(Color.parseColor("#1f2fe1"));
                answerFourView.setTextColor(Color.parseColor("#1f2fe1"));
            } else if (textColorName.equals("Violeta")) {
                questionView.setTextColor(Color.parseColor("#8a1fe1"));
                answerOneView.setTextColor(Color.parseColor("#8a1fe1"));
                answerTwoView.setTextColor(Color.parseColor("#8a1fe1"));
                answerThreeView.setTextColor(Color.parseColor("#8a1fe1"));
                answerFourView.setTextColor(Color.parseColor("#8a1fe1"));
            } else if (textColorName.equals("Marron")) {
                questionView.setTextColor(Color.parseColor("#c7631f"));
                answerOneView.setTextColor(Color.parseColor("#c7631f"));
                answerTwoView.setTextColor(Color.parseColor("#c7631f"));
                answerThreeView.setTextColor(Color.parseColor("#c7631f"));
                answerFourView.setTextColor(Color.parseColor("#c7631f"));
            } else if (textColorName.equals("Rosa")) {
                questionView.setTextColor(Color.parseColor("#da12af"));
                answerOneView.setTextColor(Color.parseColor("#da12af"));
                answerTwoView.setTextColor(Color.parseColor("#da12af"));
                answerThreeView.setTextColor(Color.parseColor("#da12af"));
                answerFourView.setTextColor(Color.parseColor("#da12af"));
            }
        }
        // Runs as the last step of the chain started by showQuestion.
        applyTypeface();
    }

    public void highlightCorrect(){
        // The value is a view slot from "1" to "4" (answerOneView to answerFourView), not an index
        // into parts. It matches the arrangement that showQuestion has already placed.
        String correct = parts[6];
        if (correct.equals("1")) {
            // This runs after highlightWrong. If the correct and wrong slots are the same, green
            // replaces red.
            answerOneView.setBackgroundColor(Color.GREEN);
        } else if (correct.equals("2")) {
            answerTwoView.setBackgroundColor(Color.GREEN);
        } else if (correct.equals("3")) {
            answerThreeView.setBackgroundColor(Color.GREEN);
        } else if (correct.equals("4")) {
            answerFourView.setBackgroundColor(Color.GREEN);
        }
        applyTextSize();
    }
    public void highlightWrong(){
        // Marks the slot of the answer that was chosen wrongly, using the same slot numbering as
        // parts[6]. Any other value marks nothing.
        String wrong = parts[7];
        if (wrong.equals("1")) {
            answerOneView.setBackgroundColor(Color.RED);
        } else if (wrong.equals("2")) {
            answerTwoView.setBackgroundColor(Color.RED);
        } else if (wrong.equals("3")) {
            answerThreeView.setBackgroundColor(Color.RED);
        } else if (wrong.equals("4")) {
            answerFourView.setBackgroundColor(Color.RED);
        }
        highlightCorrect();
    }

    public void applyTextSize() {
        // The question is drawn 10 larger than the answers. For example, a size of 14 gives the
        // question 24 and each answer 14, both in TextView's default scaled units.
        if (textSize != 0) {
            questionView.setTextSize(textSize + 10);
            answerOneView.setTextSize(textSize);
            answerTwoView.setTextSize(textSize);
            answerThreeView.setTextSize(textSize);
            answerFourView.setTextSize(textSize);
        }
        applyTextColor();
    }

    public void applyTypeface() {
        //aplicar fuente
        if (fontName != null) {
            if (fontName.equals("Arial")) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "arial.ttf");
            } else if (fontName.equals("Bodoni")) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "bodoni.otf");
            } else if (fontName.equals("Garamond")) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "garamond.ttf");
            } else if (fontName.equals("Patinio")) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "patinio.ttf");
            } else if (fontName.equals("Sanseiffic")) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "sanseriffic.otf");
            } else if (fontName.equals("Times new roman")) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "timesnewromance.ttf");
            } else if (fontName.equals("Sue Ellen")) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "sueellenfrancisco.ttf");
            } else if (fontName.equals("Lucida")) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "lucida.ttf");
            } else if (fontName.equals("Sansitaone")) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "sansitaone.ttf");
            } else if (fontName.equals("Tuffybold")) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "tuffybold.otf");
            } else if (fontName.equals("Tusj")) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "tusj.ttf");
            }
        }
        //aplicar fuente
        questionView.setTypeface(typeface);
        answerOneView.setTypeface(typeface);
        answerTwoView.setTypeface(typeface);
        answerThreeView.setTypeface(typeface);
        answerFourView.setTypeface(typeface);
    }

}
