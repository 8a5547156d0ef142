/*
 * Gives each screen ad and permission helpers that it calls in a fixed order. Each interstitial
 * field stays null until its init method runs, so init must come before load, and load before
 * show. Show displays an ad only once its load has finished and otherwise does nothing. The native
 * banner is built, attached and loaded in one call. The permission check reads the app's own
 * manifest and asks only for what is still denied, and setNetworkdetail is an empty hook for
 * subclasses.
 */
package marvel.media.messangerforallsocialmedia.splash.activity;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import marvel.media.messangerforallsocialmedia.R;

/**
 * Shared base of the app's screens: Facebook and AdMob interstitials, the Facebook native banner,
 * the runtime permission request and the network-change hook called by NetworkChangeReceiver.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Tags the permission dialog so its result callback can tell this request apart.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 100;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    private com.google.android.gms.ads.InterstitialAd admobInterstitialAd;

    public void initFBInterstitial() {
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_inter));
    }

    public void loadFBInterstitial() {
        fbInterstitialAd.loadAd();
    }

    public void showFBInterstitial() {
        if (fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        }
    }

    public void initAdmobInterstitial() {
        admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(getString(R.string.admob_inter));
    }

    public void loadAdmobInterstitial() {
        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showAdmobIntrestitial() {
        if (admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
        }
    }

    /**
     * Each call adds another banner view to container, so calling it twice shows two banners.
     */
    public void showNativeAd(LinearLayout container) {
        AdView adView = new AdView(this, getString(R.string.fb_native));
        container.addView(adView);
        adView.loadAd();
    }

    /**
     * Requests, in one dialog, every permission the manifest declares that is not granted yet.
     */
    public void checkMultiplePermissions() {
        String[] requested;
        try {
            // requestedPermissions lists the uses-permission entries of this app's manifest.
            requested = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be read, no dialog is shown.
            return;
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : requested) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), REQUEST_CODE_PERMISSIONS);
        }
    }

    /**
     * Called by NetworkChangeReceiver when connectivity changes; screens that care override it.
     */
    public void setNetworkdetail() {
    }
}
