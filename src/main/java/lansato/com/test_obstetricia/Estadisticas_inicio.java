/*
 * Serves as the menu screen for the saved statistics. Two buttons open Estadisticas with the extra
 * "temas" or "examen" and close this screen. Two more buttons ask for confirmation and then remove
 * the matching preferences key ("estadisticastemas" or "estadisticasexamen"), which Estadisticas
 * reads. onCreate also sets up the custom action bar and loads an AdMob banner, then applies the
 * "fondo" background preference. The pause, resume and destroy callbacks pass the same lifecycle
 * on to the banner.
 */
package lansato.com.test_obstetricia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class Estadisticas_inicio extends AppCompatActivity {

    /**
     * Set in onCreate; the lifecycle callbacks check it for null before use.
     */
    private AdView adView;
    LinearLayout backgroundLayout;
    /**
     * Read from the "fondo" preference. It is null when no background was ever chosen.
     */
    String background;

    /**
     * Needs backgroundLayout and background assigned first, which is why onCreate calls it last.
     * When background is null the layout keeps its XML background. Each known name maps to a
     * colour or drawable resource; for example "Fondo Negro" gives solid black.
     */
    public void applyBackground(){
        if (background!=null){
            if (background.equals("Fondo Blanco")) {
                backgroundLayout.setBackgroundColor(Color.LTGRAY);
            }
            else if (background.equals("Fondo Negro")) {
                backgroundLayout.setBackgroundColor(Color.BLACK);
            }
            else if (background.equals("Fondo Rojo")) {
                backgroundLayout.setBackgroundColor(Color.RED);
            }
            else if (background.equals("Malla Negra")) {
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.fondo_1));
            }
            else if (background.equals("Malla Amarilla")){
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.fondo_3));
            }
            else if (background.equals("Dibujos")) {
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.fondo_4));
            }
            else if (background.equals("Pared")) {
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.fondopared));
            }
            else if (background.equals("Madera")) {
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.fondomadera));
            }
            else{
                // any other value is a path to a custom image
                Drawable d = Drawable.createFromPath(background);
                // Drawable.createFromPath returns null when the file cannot be decoded, and
                // passing null to setBackground clears the background.
                backgroundLayout.setBackground(d);
            }
        }
    }

    /**
     * Back closes this menu and starts MainActivity instead of returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estadisticas_inicio);

        // show the custom action bar layout
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The custom view only appears because DISPLAY_SHOW_CUSTOM was set on the line before.
        getSupportActionBar().setCustomView(R.layout.action_bar);



        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device ID so the Mobile Ads SDK treats requests from that device as
        // test requests.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);


        // Load an ad into the AdMob banner view.
        adView = findViewById(R.id.ad_view);
        // An ad request built with no targeting options, loaded into the banner found by ad_view.
        AdRequest adRequest
                = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // The container whose background applyBackground changes.
        backgroundLayout = findViewById(R.id.linearLayout287);
        SharedPreferences prefs = getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);
        background = prefs.getString("fondo", null);


        Button estadisticastemas = findViewById(R.id.buttonestadisticatemas);
        estadisticastemas.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The extra value chosen here decides which preferences key Estadisticas plots.
                // The same pattern is used for "examen" below.
                Intent newActivity = new Intent(getApplicationContext(),Estadisticas.class);
                newActivity.putExtra("para_cada_estadistica", "temas");
                startActivity(newActivity);
                // This screen finishes, so backing out of Estadisticas lands on MainActivity
                // through its own back handler.
                finish();
            }
        });
        Button estadisticaexamen = findViewById(R.id.buttonestadisticaexamen);
        estadisticaexamen.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent newActivity = new Intent(getApplicationContext(),Estadisticas.class);
                newActivity.putExtra("para_cada_estadistica", "examen");
                startActivity(newActivity);
                finish();
            }
        });


        Button borrarestadisticastemas = findViewById(R.id.buttonborrarestadisticatemas);
        borrarestadisticastemas.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The topic statistics are deleted only after the user confirms in this dialog.
                final AlertDialog.Builder builder = new AlertDialog.Builder(Estadisticas_inicio.this,R.style.AlertDialogStyle);
                builder.setMessage("\u00bfEsta seguro borrar estadistica?");
                TextView dialogView = new TextView(Estadisticas_inicio.this);
                dialogView.setGravity(Gravity.CENTER);
                builder.setView(dialogView);
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("Borrar estadisticas", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        SharedPreferences prefs = getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);
                        // commit writes synchronously, so the key is already gone if Estadisticas
                        // is opened right afterwards. Estadisticas then falls back to "0".
                        prefs.edit().remove("estadisticastemas").commit();
                    }
                });

                // A non-cancelable dialog ignores back presses and taps outside it, so only the
                // two buttons can close it.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        Button borrarestadisticas = findViewById(R.id.buttonborrarestadistica);
        borrarestadisticas.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(Estadisticas_inicio.this,R.style.AlertDialogStyle);
                builder.setMessage("\u00bfEsta seguro borrar estadistica?");
                TextView dialogView = new TextView(Estadisticas_inicio.this);
                dialogView.setGravity(Gravity.CENTER);
                builder.setView(dialogView);
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("Borrar estadisticas", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        SharedPreferences prefs = getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);
                        // Removes the exam statistics key; the same confirmation flow is used as
                        // for the topic statistics.
                        prefs.edit().remove("estadisticasexamen").commit();
                    }
                });

                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // Runs last because it needs the layout and preference that were read above.
        applyBackground();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause, and resumed after super.onResume below.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
