/*
 * Shows a line chart of saved scores. onCreate reads the "para_cada_estadistica" extra, which is
 * "temas" or "examen", and uses it to pick a SharedPreferences key in "LASPREFERENCIAS". It parses
 * the stored comma-separated integers into y-values and wraps them in a ScalingXYSeries. A
 * ValueAnimator then grows that series from zero to full height over 1.5 seconds and redraws the
 * plot on every frame. Pressing back closes this screen and opens MainActivity.
 */
package lansato.com.test_obstetricia;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.CatmullRomInterpolator;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.ScalingXYSeries;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Estadisticas extends Activity {
    /**
     * Copied from the launching intent. Only "temas" and "examen" select a preferences key; any
     * other value leaves statsData at its initial "".
     */
    String statisticType;
    /**
     * Comma-separated integer scores, for example "7,9,5"; it is filled in onCreate before
     * parsing.
     */
    String statsData = "";
    private XYPlot plot;



    /**
     * Replaces the default back behaviour: this activity finishes and MainActivity is started as a
     * new screen.
     */
    @Override
    public void onBackPressed() {
        final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_estadistica);
        // Both branches read the same extra from the launching intent; the saved bundle only
        // decides which way it is read.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                statisticType= null;
            } else {
                statisticType= extras.getString("para_cada_estadistica");
            }
        } else {
            statisticType= getIntent().getStringExtra("para_cada_estadistica");
        }

        if (statisticType.equals("temas")){
            SharedPreferences prefs = getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);
            // The default "0" is used when the key is absent, for example after
            // Estadisticas_inicio removed it, so the toast shows and the chart plots a single
            // point at 0.
            statsData = prefs.getString("estadisticastemas", "0");
            if(statsData.equals("0")){
                Toast.makeText(Estadisticas.this,"No tiene estadisticas guardadas", Toast.LENGTH_SHORT).show();
            }
        }
        else if (statisticType.equals("examen")){
            SharedPreferences prefs = getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);
            statsData = prefs.getString("estadisticasexamen", "0");
            if(statsData.equals("0")){
                Toast.makeText(Estadisticas.this,"No tiene estadisticas guardadas", Toast.LENGTH_SHORT).show();
            }
        }

        // initialize our XYPlot reference:
        plot = findViewById(R.id.plot);


        // Each entry must be a plain integer with no spaces, since Integer.parseInt throws
        // NumberFormatException otherwise; "7,9,5" becomes 7, 9, 5.
        List<String> entries = Arrays.asList(statsData.split(","));

        List<Integer> scores = new ArrayList<Integer>(entries.size());



        for(String entry : entries) {
            scores.add(Integer.parseInt(entry));
        }

        // the y-values to plot:
        final Number[] dataSeries = scores.toArray(new Number[scores.size()]);

        // With Y_VALS_ONLY each value's list index becomes its x, so 7, 9, 5 are drawn at x = 0,
        // 1, 2.
        SimpleXYSeries myDataSeries = new SimpleXYSeries(
                Arrays.asList(dataSeries), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "Test");

        LineAndPointFormatter series1Format = new LineAndPointFormatter(this, R.xml.line_point_formatter);
        final LineAndPointFormatter series2Format = new LineAndPointFormatter(this, R.xml.line_point_formatter);
        series2Format.getLinePaint().setColor(Color.RED);
        series1Format.setInterpolationParams(new CatmullRomInterpolator.Params(
                10, CatmullRomInterpolator.Type.Centripetal));
        series2Format.setInterpolationParams(new CatmullRomInterpolator.Params(
                10, CatmullRomInterpolator.Type.Centripetal));
        // A scale of 0 in Y_ONLY mode multiplies every y by zero, so the line starts flat; the
        // animator raises the scale later.
        final ScalingXYSeries scaledSeries = new ScalingXYSeries(myDataSeries, 0, ScalingXYSeries.Mode.Y_ONLY);

        // Add the scaled series to the plot; the animator controls its scaling:
        plot.addSeries(scaledSeries, series2Format);

        // A fixed y range of 0 to 11 keeps the axis from rescaling while the values grow; any
        // score above 11 would lie outside the visible range.
        plot.setRangeBoundaries(0, 11, BoundaryMode.FIXED);

        ValueAnimator series2Animator = ValueAnimator.ofFloat(0, 1);
        series2Animator.setInterpolator(new AccelerateDecelerateInterpolator());
        series2Animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The fraction runs from 0 to 1 and is eased by the accelerate-decelerate
                // interpolator; at fraction 0.5 a score of 8 is drawn at 4.
                scaledSeries.setScale(valueAnimator.getAnimatedFraction());
                plot.redraw();
            }
        });
        series2Animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) { }
            @Override public void onAnimationCancel(Animator animator) { }
            @Override public void onAnimationRepeat(Animator animator) { }
            // Once the growth finishes, the point label text is set to white and the plot is
            // redrawn so the change shows.
            @Override public void onAnimationEnd(Animator animator) {
                series1Format.getPointLabelFormatter().getTextPaint().setColor(Color.WHITE);
                series2Format.getPointLabelFormatter().getTextPaint().setColor(Color.WHITE);
                plot.redraw();
            }
        });
        // The growth animation lasts 1500 ms.
        series2Animator.setDuration(1500);
        series2Animator.start();
    }

}
