/*
 * Shows one multiple-choice question built from a single ';'-separated argument string and stores
 * the user's choice in the shared lists Examen_Viewpager.correctAnswers and
 * Examen_Viewpager.selectedAnswers. Part 0 is the question and parts 1–4 are the answers. Part 5
 * is an ordering index from 0 to 23, parts 6 to 8 are a font name, a color name and a text size,
 * and part 9 is the question's list position. onCreate splits the string. onCreateView binds the
 * views, setupAnswers places the answers and starts a chain that applies size, color and typeface,
 * and highlightSelected restores an earlier pick. Each answer tap writes both the chosen view and
 * the correct view into the lists at this question's position.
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

public class QuestionFragment extends Fragment {
    /**
     * Position of this question in both shared lists, taken from part 9 in onCreateView.
     */
    int questionIndex = 0;
    /**
     * View number 1–4 of the answer just tapped; it is 0 outside a tap, because recordAnswer
     * resets it.
     */
    int selectedAnswer = 0;
    private String rawArgs;
    private String[] questionParts;
    TextView questionText;
    TextView answerOne;
    TextView answerTwo;
    TextView answerThree;
    TextView answerFour;
    /**
     * Ordering index from part 5; each value from 0 to 23 picks one of 24 distinct arrangements of
     * parts 1–4 over the four answer views.
     */
    int orderIndex= 0;
    /**
     * View number 1–4 that shows part 1, which the code treats as the correct answer; it stays 0
     * if the ordering index is outside 0–23.
     */
    int correctAnswer =0;
    String fontName;
    String colorName;
    Typeface answerTypeface;
    /**
     * Text size from part 8; 0 leaves the layout's sizes unchanged.
     */
    int textSize = 0;

    public static QuestionFragment newInstance(String param) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        // "parametro" is the key onCreate reads back, so both places must use the same string.
        args.putString("parametro", param);
        fragment.setArguments(args);
        return fragment;
    }

    // Reads the ';'-separated question data passed as argument
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rawArgs = getArguments().getString("parametro");
        }
        // The fragment must be created through newInstance so rawArgs is set before splitting.
        // String.split drops trailing empty fields, so the string needs at least ten parts with
        // part 9 non-empty; for example "Q;A;B;C;D;7;Arial;Rojo;14;2" gives ten parts.
        questionParts = rawArgs.split(";");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.examen_fragment_content, container, false);
        
        questionText = rootView.findViewById(R.id.pregunta);
        answerOne = rootView.findViewById(R.id.respuestauno);
        answerTwo = rootView.findViewById(R.id.respuestados);
        answerThree = rootView.findViewById(R.id.respuestatres);
        answerFour = rootView.findViewById(R.id.respuestacuatro);

        fontName = questionParts[6];
        colorName = questionParts[7];
        // Integer.valueOf throws NumberFormatException if part 8 is not a whole number; the same
        // holds for parts 5 and 9.
        textSize = Integer.valueOf(questionParts[8]);

        answerOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The steps run in this order because clearHighlights reads selectedAnswer to know
                // which view to keep, and recordAnswer resets it to 0 afterwards.
                selectedAnswer = 1;
                answerOne.setBackgroundColor(Color.CYAN);
                clearHighlights();
                recordAnswer();
            }
        });

        answerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAnswer = 2;
                answerTwo.setBackgroundColor(Color.CYAN);
                clearHighlights();
                recordAnswer();
            }
        });

        answerThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAnswer = 3;
                answerThree.setBackgroundColor(Color.CYAN);
                clearHighlights();
                recordAnswer();
            }
        });

        answerFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAnswer = 4;
                answerFour.setBackgroundColor(Color.CYAN);
                clearHighlights();
                recordAnswer();
            }
        });

        // Read before highlightSelected, which indexes the shared list with it, and kept for later
        // taps, which write at this position.
        questionIndex = Integer.valueOf(questionParts[9]);
        setupAnswers();
        // Restores the cyan highlight from the stored choice, so a question whose view is rebuilt
        // still shows the earlier pick.
        highlightSelected();
        
        return rootView;
    }

    // asignar respuestas verdaderas y falsas
    public void setupAnswers() {
        // Each branch below assigns parts 1–4 to the four views. For example, orderIndex 7 shows
        // parts 2, 3, 1, 4, so part 1 lands on answerThree.
        orderIndex = Integer.valueOf(questionParts[5]);
        questionText.setText(questionParts[0]);
        if (orderIndex == 0) {
            answerOne.setText(questionParts[1]);
            answerTwo.setText(questionParts[2]);
            answerThree.setText(questionParts[3]);
            answerFour.setText(questionParts[4]);
        } else if (orderIndex == 1) {
            answerOne.setText(questionParts[1]);
            answerTwo.setText(questionParts[3]);
            answerThree.setText(questionParts[2]);
            answerFour.setText(questionParts[4]);
        } else if (orderIndex == 2) {
            answerOne.setText(questionParts[1]);
            answerTwo.setText(questionParts[4]);
            answerThree.setText(questionParts[3]);
            answerFour.setText(questionParts[2]);
        } else if (orderIndex == 3) {
            answerOne.setText(questionParts[1]);
            answerTwo.setText(questionParts[2]);
            answerThree.setText(questionParts[4]);
            answerFour.setText(questionParts[3]);
        } else if (orderIndex == 4) {
            answerOne.setText(questionParts[1]);
            answerTwo.setText(questionParts[3]);
            answerThree.setText(questionParts[4]);
            answerFour.setText(questionParts[2]);
        } else if (orderIndex == 5) {
            answerOne.setText(questionParts[1]);
            answerTwo.setText(questionParts[4]);
            answerThree.setText(questionParts[2]);
            answerFour.setText(questionParts[3]);
        } else if (orderIndex == 6) {
            answerOne.setText(questionParts[2]);
            answerTwo.setText(questionParts[1]);
            answerThree.setText(questionParts[3]);
            answerFour.setText(questionParts[4]);
        } else if (orderIndex == 7) {
            answerOne.setText(questionParts[2]);
            answerTwo.setText(questionParts[3]);
            answerThree.setText(questionParts[1]);
            answerFour.setText(questionParts[4]);
        } else if (orderIndex == 8) {
            answerOne.setText(questionParts[2]);
            answerTwo.setText(questionParts[4]);
            answerThree.setText(questionParts[3]);
            answerFour.setText(questionParts[1]);
        } else if (orderIndex == 9) {
            answerOne.setText(questionParts[2]);
            answerTwo.setText(questionParts[1]);
            answerThree.setText(questionParts[4]);
            answerFour.setText(questionParts[3]);
        } else if (orderIndex == 10) {
            answerOne.setText(questionParts[2]);
            answerTwo.setText(questionParts[3]);
            answerThree.setText(questionParts[4]);
            answerFour.setText(questionParts[1]);
        } else if (orderIndex == 11) {
            answerOne.setText(questionParts[2]);
            answerTwo.setText(questionParts[4]);
            answerThree.setText(questionParts[1]);
            answerFour.setText(questionParts[3]);
        } else if (orderIndex == 12) {
            answerOne.setText(questionParts[3]);
            answerTwo.setText(questionParts[2]);
            answerThree.setText(questionParts[1]);
            answerFour.setText(questionParts[4]);
        } else if (orderIndex == 13) {
            answerOne.setText(questionParts[3]);
            answerTwo.setText(questionParts[1]);
            answerThree.setText(questionParts[2]);
            answerFour.setText(questionParts[4]);
        } else if (orderIndex == 14) {
            answerOne.setText(questionParts[3]);
            answerTwo.setText(questionParts[4]);
            answerThree.setText(questionParts[1]);
            answerFour.setText(questionParts[2]);
        } else if (orderIndex == 15) {
            answerOne.setText(questionParts[3]);
            answerTwo.setText(questionParts[2]);
            answerThree.setText(questionParts[4]);
            answerFour.setText(questionParts[1]);
        } else if (orderIndex == 16) {
            answerOne.setText(questionParts[3]);
            answerTwo.setText(questionParts[1]);
            answerThree.setText(questionParts[4]);
            answerFour.setText(questionParts[2]);
        } else if (orderIndex == 17) {
            answerOne.setText(questionParts[3]);
            answerTwo.setText(questionParts[4]);
            answerThree.setText(questionParts[2]);
            answerFour.setText(questionParts[1]);
        } else if (orderIndex == 18) {
            answerOne.setText(questionParts[4]);
            answerTwo.setText(questionParts[2]);
            answerThree.setText(questionParts[3]);
            answerFour.setText(questionParts[1]);
        } else if (orderIndex == 19) {
            answerOne.setText(questionParts[4]);
            answerTwo.setText(questionParts[3]);
            answerThree.setText(questionParts[2]);
            answerFour.setText(questionParts[1]);
        } else if (orderIndex == 20) {
            answerOne.setText(questionParts[4]);
            answerTwo.setText(questionParts[1]);
            answerThree.setText(questionParts[3]);
            answerFour.setText(questionParts[2]);
        } else if (orderIndex == 21) {
            answerOne.setText(questionParts[4]);
            answerTwo.setText(questionParts[2]);
            answerThree.setText(questionParts[1]);
            answerFour.setText(questionParts[3]);
        } else if (orderIndex == 22) {
            answerOne.setText(questionParts[4]);
            answerTwo.setText(questionParts[3]);
            answerThree.setText(questionParts[1]);
            answerFour.setText(questionParts[2]);
        } else if (orderIndex == 23) {
            answerOne.setText(questionParts[4]);
            answerTwo.setText(questionParts[1]);
            answerThree.setText(questionParts[2]);
            answerFour.setText(questionParts[3]);
        }

        // These branches record which view received part 1 in the assignment above. For example,
        // 6, 9, 13, 16, 20 and 23 all place part 1 on answerTwo, so correctAnswer is 2. An index
        // outside 0–23 matches no branch and leaves correctAnswer unchanged.
        if (orderIndex == 0 || orderIndex == 1 || orderIndex == 2) {
            correctAnswer = 1;
        } else if (orderIndex == 3 || orderIndex == 4 || orderIndex == 5) {
            correctAnswer = 1;
        } else if (orderIndex == 6 || orderIndex == 13 || orderIndex == 16) {
            correctAnswer = 2;
        } else if (orderIndex == 20 || orderIndex == 23) {
            correctAnswer = 2;
        } else if (orderIndex == 9) {
            correctAnswer = 2;
        } else if (orderIndex == 7 || orderIndex == 11 || orderIndex == 12) {
            correctAnswer = 3;
        } else if (orderIndex == 14 || orderIndex == 21 || orderIndex == 22) {
            correctAnswer = 3;
        } else if (orderIndex == 15 || orderIndex == 17 || orderIndex == 18) {
            correctAnswer = 4;
        } else if (orderIndex == 19 || orderIndex == 10 || orderIndex == 8) {
            correctAnswer = 4;
        }
        // Starts the styling chain: applyTextSize calls applyTextColor, which calls applyTypeface,
        // so all three run in that order.
        applyTextSize();
    }


    public void recordAnswer() {
        // Replaces the element at questionIndex in each list by removing it and re-inserting at
        // the same index, so each list keeps its length; the lists must already hold an element at
        // that index. Example: selectedAnswers [0, 0, 0], questionIndex 1 and a tap on answerThree
        // give [0, 3, 0], and correctAnswers gets this question's correct view at index 1.
        Examen_Viewpager.correctAnswers.remove(questionIndex);
        Examen_Viewpager.correctAnswers.add(questionIndex, correctAnswer);
        Examen_Viewpager.selectedAnswers.remove(questionIndex);
        Examen_Viewpager.selectedAnswers.add(questionIndex, selectedAnswer);
        // Clears the field after storing; from here the choice lives only in selectedAnswers,
        // which highlightSelected reads.
        selectedAnswer = 0;
    }


    public void highlightSelected() {
        // The stored value is unboxed; 0 or any value outside 1–4 highlights nothing.
        int selectedAnswerIndex = Examen_Viewpager.selectedAnswers.get(questionIndex);
        if (selectedAnswerIndex == 1) {
            answerOne.setBackgroundColor(Color.CYAN);
        } else if (selectedAnswerIndex == 2) {
            answerTwo.setBackgroundColor(Color.CYAN);
        } else if (selectedAnswerIndex == 3) {
            answerThree.setBackgroundColor(Color.CYAN);
        } else if (selectedAnswerIndex == 4) {
            answerFour.setBackgroundColor(Color.CYAN);
        }
    }


    public void applyTextColor() {

        // A null or unrecognised color name leaves the layout's text colors; a match sets one
        // color on the question and all four answers, compared exactly and case-sensitively.
        if (colorName != null) {
            if (colorName.equals("Blanco")) {
                questionText.setTextColor(Color.parseColor("#f9f6f6"));
                answerOne.setTextColor(Color.parseColor("#f9f6f6"));
                answerTwo.setTextColor(Color.parseColor("#f9f6f6"));
                answerThree.setTextColor(Color.parseColor("#f9f6f6"));
                answerFour.setTextColor(Color.parseColor("#f9f6f6"));
            } else if (colorName.equals("Negro")) {
                questionText.setTextColor(Color.parseColor("#080808"));
                answerOne.setTextColor(Color.parseColor("#080808"));
                answerTwo.setTextColor(Color.parseColor("#080808"));
                answerThree.setTextColor(Color.parseColor("#080808"));
                answerFour.setTextColor(Color.parseColor("#080808"));
            } else if (colorName.equals("Rojo")) {
                questionText.setTextColor(Color.parseColor("#f20606"));
                answerOne.setTextColor(Color.parseColor("#f20606"));
                answerTwo.setTextColor(Color.parseColor("#f20606"));
                answerThree.setTextColor(Color.parseColor("#f20606"));
                answerFour.setTextColor(Color.parseColor("#f20606"));
            } else if (colorName.equals("Amarillo")) {
                questionText.setTextColor(Color.parseColor("#e1d11f"));
                answerOne.setTextColor(Color.parseColor("#e1d11f"));
                answerTwo.setTextColor(Color.parseColor("#e1d11f"));
                answerThree.setTextColor(Color.parseColor("#e1d11f"));
                answerFour.setTextColor(Color.parseColor("#e1d11f"));
            } else if (colorName.equals("Azul")) {
                questionText.setTextColor(Color.parseColor("#1f2fe1"));
                answerOne.setTextColor(Color.parseColor("#1f2fe1"));
                answerTwo.setTextColor(Color.parseColor("#1f2fe1"));
                answerThree.setTextColor(Color.parseColor("#1f2fe1"));
                answerFour.setTextColor(Color.parseColor("#1f2fe1"));
            } else if (colorName.equals("Violeta")) {
                questionText.setTextColor(Color.parseColor("#8a1fe1"));
                answerOne.setTextColor(Color.parseColor("#8a1fe1"));
                answerTwo.setTextColor(Color.parseColor("#8a1fe1"));
                answerThree.setTextColor(Color.parseColor("#8a1fe1"));
                answerFour.setTextColor(Color.parseColor("#8a1fe1"));
            } else if (colorName.equals("Marron")) {
                questionText.setTextColor(Color.parseColor("#c7631f"));
                answerOne.setTextColor(Color.parseColor("#c7631f"));
                answerTwo.setTextColor(Color.parseColor("#c7631f"));
                answerThree.setTextColor(Color.parseColor("#c7631f"));
                answerFour.setTextColor(Color.parseColor("#c7631f"));
            } else if (colorName.equals("Rosa")) {
                questionText.setTextColor(Color.parseColor("#da12af"));
                answerOne.setTextColor(Color.parseColor("#da12af"));
                answerTwo.setTextColor(Color.parseColor("#da12af"));
                answerThree.setTextColor(Color.parseColor("#da12af"));
                answerFour.setTextColor(Color.parseColor("#da12af"));
            }
        }
        // Called outside the null check, so the typeface step runs whatever the color name is.
        applyTypeface();
    }


    public void applyTextSize() {

        if (textSize != 0) {
            // The question is drawn 10 units larger than the answers: textSize 14 gives answers at
            // 14 and the question at 24, in the scaled-pixel unit that TextView.setTextSize(float)
            // uses.
            questionText.setTextSize(textSize + 10);
            answerOne.setTextSize(textSize);
            answerTwo.setTextSize(textSize);
            answerThree.setTextSize(textSize);
            answerFour.setTextSize(textSize);
        }
        // Runs even when textSize is 0, so colors and typeface are still applied.
        applyTextColor();
    }


    public void applyTypeface() {

        // Names are compared with equals, so case and spelling must match the stored value
        // exactly; each match loads the named file from the app's assets.
        if (fontName != null) {
            if (fontName.equals("Arial")) {
                answerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "arial.ttf");
            } else if (fontName.equals("Bodoni")) {
                answerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "bodoni.otf");
            }  else if (fontName.equals("Garamond")) {
                answerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "garamond.ttf");
            } else if (fontName.equals("Patinio")) {
                answerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "patinio.ttf");
            } else if (fontName.equals("Sanseiffic")) {
                answerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "sanseriffic.otf");
            } else if (fontName.equals("Times new roman")) {
                answerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "timesnewromance.ttf");
            } else if (fontName.equals("Sue Ellen")) {
                answerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "sueellenfrancisco.ttf");
            } else if (fontName.equals("Lucida")) {
                answerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "lucida.ttf");
            }else if (fontName.equals("Sansitaone")) {
                answerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "sansitaone.ttf");
            }else if (fontName.equals("Tuffybold")) {
                answerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "tuffybold.otf");
            }else if (fontName.equals("Tusj")) {
                answerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "tusj.ttf");
            }
        }
        // Applied even when no name matched, in which case answerTypeface keeps its earlier value,
        // null for a fresh fragment.
        questionText.setTypeface(answerTypeface);
        answerOne.setTypeface(answerTypeface);
        answerTwo.setTypeface(answerTypeface);
        answerThree.setTypeface(answerTypeface);
        answerFour.setTypeface(answerTypeface);
    }

    /**
     * Clears the highlight of every answer except the selected one
     */
    public void clearHighlights() {
        // The tapped view was already set to cyan by its click listener, so this only clears the
        // other three. With selectedAnswer 0 nothing changes, which is why the listeners set the
        // field before calling this.
        if (selectedAnswer == 1) {
            answerTwo.setBackgroundColor(Color.TRANSPARENT);
            answerThree.setBackgroundColor(Color.TRANSPARENT);
            answerFour.setBackgroundColor(Color.TRANSPARENT);
        } else if (selectedAnswer == 2) {
            answerOne.setBackgroundColor(Color.TRANSPARENT);
            answerThree.setBackgroundColor(Color.TRANSPARENT);
            answerFour.setBackgroundColor(Color.TRANSPARENT);
        } else if (selectedAnswer == 3) {
            answerOne.setBackgroundColor(Color.TRANSPARENT);
            answerTwo.setBackgroundColor(Color.TRANSPARENT);
            answerFour.setBackgroundColor(Color.TRANSPARENT);
        } else if (selectedAnswer == 4) {
            answerOne.setBackgroundColor(Color.TRANSPARENT);
            answerTwo.setBackgroundColor(Color.TRANSPARENT);
            answerThree.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
