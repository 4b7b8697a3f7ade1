/*
 * Runs a ten-second countdown screen while a rewarded ad loads in the background. When the
 * countdown ends it adds one coin and reveals a retry button that returns to MainActivity. It also
 * reveals a show-video button, but only if an ad is already held at that moment. Watching the ad
 * and dismissing it opens Examen_Viewpager and closes this screen. remainingSeconds, timerPaused
 * and timerFinished are shared between the timer callbacks and the lifecycle methods, so onPause
 * cancels the timer and onResume restarts it from the last displayed second.
 */
package lansato.com.test_obstetricia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Pu_video extends Activity {
    private TextView retryButton;
    private TextView showVideoButton;
    private TextView coinsText;
    private int coins;
    private CountDownTimer countdownTimer;
    private boolean timerFinished;
    private boolean timerPaused;
    private long remainingSeconds;
    boolean adLoading; // ¿se está cargando un video?
    private RewardedAd rewardedAd;

    private void addCoins(int amount) {
        coins += amount;
        coinsText.setText("Coins: " + coins);
    }

    /**
     * Cancels any earlier timer first so two timers never update the same label or award coins
     * twice, then starts a new one ticking every 50 ms.
     */
    private void startCountdown(long startTimeInSeconds) {
        final TextView timerText = findViewById(R.id.timer);

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        countdownTimer = new CountDownTimer(startTimeInSeconds * 1000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 9,950 ms left gives 9 + 1 = 10,
                // and 999 ms gives 1, so the label never shows 0 while time remains.
                remainingSeconds = (millisUntilFinished / 1000) + 1;
                timerText.setText("Cargando video en: " + remainingSeconds);
            }

            @Override
            public void onFinish() {
                // The ad is checked only at this moment; an ad that finishes loading after the
                // countdown ends does not bring the button back.
                if (rewardedAd != null) {
                    showVideoButton.setVisibility(View.VISIBLE);
                }
                // Each completed countdown adds one coin; coins lives only in this activity and
                // starts again at 0 in onCreate.
                addCoins(1);
                retryButton.setVisibility(View.VISIBLE);
                timerFinished = true;
            }
        }.start();
    }

    private void loadAd() {
        // Skips the request while an ad is already held; adLoading stays true from the request
        // until either callback clears it.
        if (rewardedAd == null) {
            adLoading = true;
            RewardedAd.load(this, "",
                    new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                            adLoading = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            rewardedAd = null;
                            adLoading = false;
                        }
                    });
        }
    }

    /**
     * Requires a timer to exist, which resetState in onCreate guarantees before any onPause.
     * timerPaused is set even after the countdown has finished, which is why onResume also checks
     * timerFinished.
     */
    private void pauseCountdown() {
        countdownTimer.cancel();
        timerPaused = true;
    }

    /**
     * Restarts from the rounded-up remainingSeconds, so a pause gives back part of a second:
     * pausing with 4.2 s left stores 5, and the countdown resumes from 5 s.
     */
    private void resumeCountdown() {
        startCountdown(remainingSeconds);
        timerPaused = false;
    }

    private void showAd() {
        if (rewardedAd == null) {
            return;
        }
        showVideoButton.setVisibility(View.INVISIBLE);

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // A rewarded ad is used once, so the reference is dropped after it is dismissed or
                // fails to show.
                rewardedAd = null;
                // Opens the exam screen with the "MODO" extra set to a single space, and finishes
                // this activity so Back does not return here.
                Intent examenIntent = new Intent(getApplicationContext(), Examen_Viewpager.class);
                examenIntent.putExtra("MODO", " ");
                startActivity(examenIntent);
                finish();
            }
        });

        rewardedAd.show(this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                rewardItem.getAmount();
                rewardItem.getType();
            }
        });
    }

    private void resetState() {
        retryButton.setVisibility(View.INVISIBLE);
        showVideoButton.setVisibility(View.INVISIBLE);

        if (rewardedAd != null && !adLoading) {
            loadAd();
        }

        // Starts a fresh 10-second countdown and clears both flags so the lifecycle methods treat
        // it as running.
        startCountdown(10);
        timerPaused = false;
        timerFinished = false;
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pu_video);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadAd();

        retryButton = findViewById(R.id.retry_button);
        retryButton.setVisibility(View.INVISIBLE);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inicioIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(inicioIntent);
                finish();
            }
        });

        showVideoButton = findViewById(R.id.show_video_button);
        showVideoButton.setVisibility(View.INVISIBLE);
        showVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAd();
            }
        });

        coinsText = findViewById(R.id.coin_count_text);
        coins = 0;
        coinsText.setText("Coins: " + coins);

        // Must run after all three views are looked up, because it changes both buttons'
        // visibility and the timer's finish writes to coinsText.
        resetState();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that was paused and has not finished, so returning to a
        // finished screen does not rerun the timer or award another coin.
        if (!timerFinished && timerPaused) {
            resumeCountdown();
        }
    }
}
