/*
 * Shows a full-screen splash with a progress ring that fills over seven seconds while an AdMob
 * interstitial loads, then hands over to SplashActivity. Ad_Show works as a one-shot gate. LoadAd
 * sets it, and three handover paths test it: ad loaded, three seconds after a load failure, and a
 * fifteen-second fallback. Whichever path finds the gate open first starts SplashActivity and
 * clears it, so only one of them hands over. When the ad loads, SplashActivity is started without
 * finishing, the ad is shown, and this activity closes only once the ad is dismissed.
 */
package marvel.media.messangerforallsocialmedia.splash.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import marvel.media.messangerforallsocialmedia.R;

public class FirstSplashActivity extends AppCompatActivity {
    private String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
    };
    private int REQUEST_PERMISSION_SETTING =1;
    private InterstitialAd interstitialAd;
    private boolean Ad_Show;
    private CircleProgressBar adSkipProgress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first_splash);
        setView();
    }

    @Override
    public boolean isInMultiWindowMode() {
        return super.isInMultiWindowMode();
    }

    private void simulateProgress() {
        // Purely visual and independent of navigation. With the default accelerate-decelerate
        // timing, the ring reaches 50 at 3500 ms and 100 at 7000 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int newValue = (int) valueAnimator.getAnimatedValue();
                adSkipProgress.setProgress(newValue);

            }
        });
        valueAnimator.setDuration(7000);
        valueAnimator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * Left empty so the back key cannot leave the splash before a handover path runs.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * A destroyed instance must not hand over: clearing Ad_Show stops its pending fallback, failure
     * delay and ad callback from starting another splash.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ad_Show = false;
    }

    private void setView() {
        adSkipProgress = findViewById(R.id.ad_skip_progress);
        final Handler handler = new Handler();
        // Fallback: continue to the splash if no ad has been shown in time
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ad_Show is set true in LoadAd and cleared by whichever path hands over first, or
                // at destroy, so this fallback starts SplashActivity only when neither the ad nor
                // the failure path has already done so.
                if (Ad_Show) {
                    HomeScreen();
                }
            }
        }, 15000);
        simulateProgress();
        LoadAd();
    }

    private void LoadAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        Ad_Show = true;
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Re-checks that the ad is really ready before committing the handover.
                if (interstitialAd.isLoaded()) {
                    if (Ad_Show) {
                        // SplashActivity is started first and this activity is kept alive, because
                        // it must remain to receive onAdClosed and finish itself there.
                        HomeScreenWithoutFinish();
                        Ad_Show = false;
                        interstitialAd.show();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // After a failed load, the handover waits 3000 ms and then runs only if the
                // fallback or onDestroy has not already closed the gate.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Ad_Show) {
                            HomeScreen();
                        }
                    }
                }, 3000);
            }

            @Override
            public void onAdClosed() {
                // Only finishes, since SplashActivity was already started in onAdLoaded before the
                // ad was shown.
                finish();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    /**
     * Used on the ad path, where finishing is deferred to onAdClosed.
     */
    private void HomeScreenWithoutFinish() {
        Ad_Show =false;
        startActivity(new Intent(this, SplashActivity.class));
    }
    /**
     * Used by the fallback and failure paths, where no ad is showing, so the splash can close
     * immediately.
     */
    private void HomeScreen() {
        Ad_Show =false;
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
