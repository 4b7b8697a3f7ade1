/*
 * Main menu of the app. openOnClick wires five buttons so that each one starts its screen and then
 * finishes the menu. The topics button opens a list dialog built from the topics array. Picking a
 * topic starts the exam with MODO set to that topic's name, and the exam then asks only the
 * questions whose bank entries begin with that name.
 */
package lansato.com.test_obstetricia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Main menu. Each button opens one screen of the app and closes this one.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Each button starts its screen through the application context, with no extras. The exam
     * button therefore reaches the exam only through the video screen.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), screen));
                // Finishing means back from the opened screen cannot reach this instance. The
                // other screens start MainActivity again themselves, as the tests show.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // the exam comes after the video screen
        openOnClick(R.id.buttonexamen, Pu_video.class);
        openOnClick(R.id.buttonestadisticas, Estadisticas_inicio.class);
        openOnClick(R.id.buttonajustes, Informacion_ajustes.class);
        openOnClick(R.id.buttonbluetooth, Informacion_bluetoo.class);
        openOnClick(R.id.buttongrupos, Informacion_de_cada_grupopreguntas.class);

        Button temas = findViewById(R.id.buttontemas);
        temas.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Read on every tap. The index of the picked item selects the same string that is
                // sent as MODO.
                final String[] topics = getResources().getStringArray(R.array.temas);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle);
                builder.setItems(topics, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent examen = new Intent(getApplicationContext(), Examen_Viewpager.class);
                        // MODO names the topic whose questions the exam asks
                        examen.putExtra("MODO", topics[which]);
                        startActivity(examen);
                        finish();
                    }
                });
                // The builder applies R.style.AlertDialogStyle. Choosing an item starts the exam
                // and finishes the menu. Dismissing the dialog leaves the menu open.
                builder.create().show();
            }
        });
    }
}
