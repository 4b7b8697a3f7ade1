/*
 * Shows a splash layout and saves the delay value as text in shared preferences. After 2000 ms it
 * opens MainActivity and closes itself.
 */
package lansato.com.test_obstetricia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class Splass_Inicio extends AppCompatActivity {
    private static int splashDelay = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splass__inicio);

        SharedPreferences preferences = getSharedPreferences("LASPREFERENCIAS", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stores the 2000 ms delay as the string "2000" under the key "contrasenaenblanco";
        // commit() writes synchronously on the main thread.
        editor.putString("contrasenaenblanco", Integer.toString(splashDelay));
        editor.commit();

        new Handler().postDelayed(new LaunchMainRunnable(), splashDelay);
    }

    /**
     * Runnable to switch to the main activity after the splash delay
     */
    class LaunchMainRunnable implements Runnable {
        @Override
        public void run() {
            startActivity(new Intent(Splass_Inicio.this, MainActivity.class));
            // finish() removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }
    }
}
