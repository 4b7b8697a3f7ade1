/*
 * Displays the activity_informacion_bluetoo layout as a plain screen with a custom action bar. It
 * shows a banner ad whose lifecycle follows the activity's, and a background taken from the
 * "fondo" preference. Setup happens in onCreate in a fixed order: layout, action bar, ads, then
 * the background. Back returns to MainActivity.
 */
package lansato.com.test_obstetricia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class Informacion_bluetoo extends AppCompatActivity {

    /**
     * Null until onCreate finds the banner view; each lifecycle callback checks for that.
     */
    private AdView adView;
    LinearLayout backgroundLayout;
    /**
     * Saved background choice; null means none was stored, so the layout's own background stays.
     */
    String background;

    /**
     * Compares background against each known name in turn, for example "Fondo Rojo" becomes solid
     * red. Any unmatched non-null string is treated as an image path.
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
                // A null Drawable, returned when the file cannot be read, clears the layout
                // background.
                backgroundLayout.setBackground(d);
            }
        }
    }

    /**
     * Finishes this activity and starts MainActivity in its place.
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
        setContentView(R.layout.activity_informacion_bluetoo);

        // show the custom action bar layout
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // Takes effect only because custom display was enabled on the previous line.
        getSupportActionBar().setCustomView(R.layout.action_bar);



        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ID given here is registered as a test device for ad requests.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);


        // Load an ad into the AdMob banner view.
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest
                = new AdRequest.Builder()
                .build();
        // Loads the banner asynchronously with a default request.
        adView.loadAd(adRequest);

        // The layout whose background is replaced.
        backgroundLayout = findViewById(R.id.linearLayout233);
        SharedPreferences prefs = getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);
        background = prefs.getString("fondo", null);

        // Needs the two assignments above to have happened first.
        applyBackground();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Mirrors onResume, which resumes the ad after super.onResume.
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
