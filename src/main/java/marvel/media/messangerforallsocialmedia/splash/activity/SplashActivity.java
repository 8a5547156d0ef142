/*
 * Splash screen that opens full screen, prepares an interstitial ad and two JSON parsers, and on
 * some phone makers shows a one-time dialog leading to the maker's auto-start settings. Each
 * onResume binds the views and registers a connectivity receiver, which onPause unregisters.
 * setNetworkdetail picks the source of data: when online it requests a token, the ad list and the
 * app lists; when offline it rebuilds them from JSON saved in preferences. The parser callbacks
 * store results in Globals and PublisherInterstitial.pubAdsList and fill a three-column app grid.
 * Swiping the button opens MainActivity1 with request code 1020; result 101 leads on to
 * ExitActivity (1023), whose OK result finishes this screen.
 */
package marvel.media.messangerforallsocialmedia.splash.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import marvel.media.messangerforallsocialmedia.R;
import marvel.media.messangerforallsocialmedia.splash.adapter.AppListAdapterSplash;
import marvel.media.messangerforallsocialmedia.splash.gcm.RegistrationIntentService;
import marvel.media.messangerforallsocialmedia.splash.global.Globals;
import marvel.media.messangerforallsocialmedia.splash.model.AppList;
import marvel.media.messangerforallsocialmedia.splash.parser.AppListJSONParser;
import marvel.media.messangerforallsocialmedia.splash.pubads.PubAdsList;
import marvel.media.messangerforallsocialmedia.splash.pubads.PubAdsListJSONParser;
import marvel.media.messangerforallsocialmedia.splash.pubads.PublisherInterstitial;
import marvel.media.messangerforallsocialmedia.splash.reciever.NetworkChangeReceiver;
import marvel.media.messangerforallsocialmedia.splash.swipebtn.OnStateChangeListener;
import marvel.media.messangerforallsocialmedia.splash.swipebtn.SwipeButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for both parsers' results and for the rate and privacy row clicks.
 */
public class SplashActivity extends BaseActivity implements AppListJSONParser.AppListListener, View.OnClickListener, PubAdsListJSONParser.PubAdsListListener {
    private LinearLayout nativeAdContainer;
    private LinearLayout llBottom;
    private RecyclerView rvApplist;
    private LinearLayout llRate, llPrivacy;

    private AppListJSONParser objAppListJSONParser;
    private AppListAdapterSplash objAppListAdapter;

    private PubAdsListJSONParser objPubAdsListJSONParser;
    private SwipeButton swipeBtnEnabled;
    private NetworkChangeReceiver mNetworkBroadcastReceiver;
    private Animation zoomin, zoomout;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        // The interstitial is loaded here so it can be ready when the swipe button calls
        // showAdmobIntrestitial.
        initAdmobInterstitial();
        loadAdmobInterstitial();
        objAppListJSONParser = new AppListJSONParser();
        objPubAdsListJSONParser = new PubAdsListJSONParser();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkMultiplePermissions();
        }
        // The dialog's OK handler sets "isPermission" to true in its finally block, so the dialog
        // keeps appearing on each launch until OK is tapped once, then never again.
        boolean isPermission = Globals.getPrefBoolean(SplashActivity.this, "isPermission");
        if (!isPermission) {
            // Only these six makers, compared without regard to case, get the auto-start dialog;
            // on all other devices onCreate shows nothing more.
            if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi") || Build.MANUFACTURER.equalsIgnoreCase("Letv") || Build.MANUFACTURER.equalsIgnoreCase("oppo") || Build.MANUFACTURER.equalsIgnoreCase("vivo") || Build.MANUFACTURER.equalsIgnoreCase("huawei") || Build.MANUFACTURER.equalsIgnoreCase("Honor")) {
                ShowDialog(this);
            }


        }
    }

    /**
     * Builds a translucent, non-cancelable dialog, so the only way out is the OK text, which tries
     * to open a settings screen and always closes the dialog.
     */
    private void ShowDialog(SplashActivity activity1) {
        final Dialog dialog = new Dialog(activity1, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_permission);
        dialog.setCancelable(false);
        zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);

        textView = dialog.findViewById(R.id.textView);

        // When zoomin ends its listener starts zoomout on the same text; zoomout's listener has
        // empty bodies, so nothing is chained after it.
        textView.startAnimation(zoomin);

        zoomin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.startAnimation(zoomout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        zoomout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // This local variable hides the textView field, which keeps pointing at the animated view.
        TextView textView = dialog.findViewById(R.id.txtDescription2);
        // Fills the description2 string's format placeholder with the app name.
        textView.setText(String.format(getString(R.string.description2), getString(R.string.app_name)));
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the vendor-specific auto-start settings screen, trying known activities in turn
                try {

                    // BRAND is checked for three vendors and MANUFACTURER for the rest, while
                    // onCreate gates the dialog on MANUFACTURER only; Huawei and Honor brands
                    // both open the Huawei system manager.
                    if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
                        final Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                        startActivity(intent);
                    } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
                        final Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                        startActivity(intent);
                    } else if (Build.BRAND.equalsIgnoreCase("Honor") || Build.BRAND.equalsIgnoreCase("huawei")) {
                        final Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                        startActivity(intent);
                    } else if (Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
                        try {
                            Intent intent = new Intent();
                            intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                            startActivity(intent);
                        } catch (Exception e) {
                            try {
                                Intent intent = new Intent();
                                intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                                startActivity(intent);
                            } catch (Exception ex) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                                    startActivity(intent);
                                } catch (Exception exx) {

                                }
                            }
                        }
                    } else if (Build.MANUFACTURER.contains("vivo")) {
                        try {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
                            startActivity(intent);
                        } catch (Exception e) {
                            try {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                                startActivity(intent);
                            } catch (Exception ex) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setClassName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                                    startActivity(intent);
                                } catch (Exception ee) {
                                    // Prints the second attempt's exception, not the third's.
                                    ex.printStackTrace();
                                }
                            }
                        }


                    }


                } catch (ActivityNotFoundException e) {
                    Log.e(" ", "Failed to launch AutoStart Screen ", e);
                } catch (Exception e) {

                    Log.e(" ", "Failed to launch AutoStart Screen ", e);
                } finally {
                    // Runs whether or not a settings screen opened, including for makers that
                    // match no branch, so tapping OK once is enough to mark the dialog as handled.
                    dialog.dismiss();
                    Globals.setPrefBoolean(SplashActivity.this, "isPermission", true);
                }

            }
        });
        dialog.show();
    }

    /**
     * Looks up the views, applies the fonts from assets, wires the click listeners and resets the
     * swipe button to disabled without animation; it runs on each onResume, so every return to
     * this screen starts with the button unswiped.
     */
    private void bindview() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        llBottom = findViewById(R.id.llBottom);
        rvApplist = findViewById(R.id.rvApplist);
        TextView tv = findViewById(R.id.tvprivacyandpolicy);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf"));
        TextView txt1 = findViewById(R.id.txt1);
        txt1.setTypeface(Typeface.createFromAsset(getAssets(), "teen.ttf"));
        TextView txt2 = findViewById(R.id.txt2);
        txt2.setTypeface(Typeface.createFromAsset(getAssets(), "teen.ttf"));
        llRate = findViewById(R.id.llRate);
        llRate.setOnClickListener(this);
        llPrivacy = findViewById(R.id.llPrivacy);
        llPrivacy.setOnClickListener(this);
        swipeBtnEnabled = findViewById(R.id.swipeBtnEnabled);
        swipeBtnEnabled.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_button));
        swipeBtnEnabled.setSlidingButtonBackground(ContextCompat.getDrawable(this, R.drawable.shape_button));
        swipeBtnEnabled.setDisabledStateNotAnimated();


        // A swipe to the enabled state opens MainActivity1 for result code 1020 and shows the
        // interstitial over it; both states reset the same background drawable.
        swipeBtnEnabled.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(boolean state) {
                if (state) {
                    swipeBtnEnabled.setButtonBackground(ContextCompat.getDrawable(SplashActivity.this, R.drawable.shape_button));
                    startActivityForResult(new Intent(SplashActivity.this, MainActivity1.class), 1020);
                    showAdmobIntrestitial();

                } else {
                    swipeBtnEnabled.setButtonBackground(ContextCompat.getDrawable(SplashActivity.this, R.drawable.shape_button));
                }
            }
        });

        setRecyclerviewLayout();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llRate:
                gotoStore("market://details?id=" + getPackageName());
                break;

            case R.id.llPrivacy:
                Intent intent = new Intent(this, WebActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void setRecyclerviewLayout() {
        rvApplist.setHasFixedSize(true);
        // Three columns that scroll vertically; rows grow with the size of the list handed to
        // setRecyclerView.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(SplashActivity.this, 3, GridLayoutManager.VERTICAL, false);
        rvApplist.setLayoutManager(layoutManager);

    }

    /**
     * When online, any cached splash list is shown at once and then refreshed by requestAppList
     * through OnAppListReceived, while the exit list is fetched only if Globals.exitAppList is
     * still empty; when offline, both lists come from JSON saved in preferences.
     */
    public void setNetworkdetail() {
        if (Globals.CheckNet(SplashActivity.this)) {
            showNativeAd(nativeAdContainer);
            requestToken();
            requestAdsAppList();
            if (Globals.splashAppList.size() > 0) {
                setRecyclerView(Globals.splashAppList);
            }
            requestAppList();
            if (Globals.exitAppList.size() > 0) {
            } else {
                requestAppListExit();
            }
        } else {
            showMoreApps();
            showAdsApps();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1020 with RESULT_OK does nothing and the splash stays; 1020 with result 101 opens
        // ExitActivity as 1023; 1023 with RESULT_OK finishes this activity. Any other pair is
        // ignored.
        if (requestCode == 1020 && resultCode == Activity.RESULT_OK) {

        } else if (requestCode == 1023 && resultCode == Activity.RESULT_OK) {
            finish();
        } else if (requestCode == 1020 && resultCode == 101) {
            Intent exitIntent = new Intent(SplashActivity.this, ExitActivity.class);
            startActivityForResult(exitIntent, 1023);
        }

    }

    /**
     * Scales a bitmap to fit the screen along its longer side and keeps the aspect ratio, for
     * example a 500x1000 bitmap on a 1080x1920 display becomes (500*1920)/1000 = 960 wide by 1920
     * high. Integer division truncates, and the bitmap's dimensions must be nonzero.
     */
    private Bitmap compressBitmap(Bitmap mBitmap) {
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        if (mBitmap.getHeight() > mBitmap.getWidth()) {
            int nWidth = (mBitmap.getWidth() * height) / mBitmap.getHeight();
            mBitmap = Bitmap.createScaledBitmap(mBitmap, nWidth, height, false);
        } else {
            int nHeight = (mBitmap.getHeight() * width) / mBitmap.getWidth();
            mBitmap = Bitmap.createScaledBitmap(mBitmap, width, nHeight, false);
        }
        return mBitmap;
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Each call makes a new adapter and replaces the old one, so a list that arrives later simply
     * overwrites what the grid showed before.
     */
    private void setRecyclerView(ArrayList<AppList> alAll) {
        rvApplist.setVisibility(View.VISIBLE);
        objAppListAdapter = new AppListAdapterSplash(SplashActivity.this, alAll);
        rvApplist.setAdapter(objAppListAdapter);
        if (alAll != null && alAll.size() > 0) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
    }


    private void requestAppList() {
        // The false flag marks the splash list, and the result comes back through
        // OnAppListReceived with exitList false.
        objAppListJSONParser.SelectAllApps(SplashActivity.this, Globals.splashstr, false);
    }

    /**
     * Starts the registration service on each call while the "token" preference is false; this
     * class never sets that preference itself.
     */
    private void requestToken() {
        boolean requesttoken = Globals.getPrefBoolean(SplashActivity.this, "token");
        if (!requesttoken) {
            Intent intent = new Intent(SplashActivity.this, RegistrationIntentService.class);
            startService(intent);
        }
    }

    /**
     * A null or empty result is replaced by a new empty list, so after this callback the matching
     * Globals list is never null. Only the splash list updates the grid, while the exit list is
     * just stored for later.
     */
    @Override
    public void OnAppListReceived(ArrayList<AppList> alAll, boolean exitList) {
        if (!exitList) {
            if (alAll != null && alAll.size() > 0) {
                Globals.splashAppList = alAll;
                setRecyclerView(alAll);
            } else {
                Globals.splashAppList = new ArrayList<AppList>();
                setRecyclerView(Globals.splashAppList);
            }
        } else {
            if (alAll != null && alAll.size() > 0) {
                Globals.exitAppList = alAll;
            } else {
                Globals.exitAppList = new ArrayList<AppList>();
            }
        }
    }

    private void requestAppListExit() {
        objAppListJSONParser.SelectAllApps(SplashActivity.this, Globals.exitstr, true);
    }

    /**
     * Offline path for the app grid. It needs "status" to be true; "ac_link" and "privacy_link"
     * replace the Globals values only when they are not empty. A non-empty "data" array fills the
     * grid. A missing "status" or "data" throws JSONException, which is printed and leaves the
     * grid unchanged.
     */
    private void showMoreApps() {
        String json = Globals.getPrefString(this, "splash_json");
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(json);
                boolean status = jsonObj.getBoolean("status");
                if (status) {
                    if (jsonObj.optString("ac_link") != null && !TextUtils.isEmpty(jsonObj.optString("ac_link"))) {
                        Globals.accountLink = jsonObj.optString("ac_link");
                    }
                    if (jsonObj.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObj.optString("privacy_link"))) {
                        Globals.privacyPolicy = jsonObj.optString("privacy_link");
                    }
                    JSONArray jsonArr = jsonObj.getJSONArray("data");
                    if (jsonArr.length() != 0) {
                        ArrayList<AppList> alSplashAppList = objAppListJSONParser.SetAppListPropertiesFromJSONArray(jsonArr);
                        setRecyclerView(alSplashAppList);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    private void requestAdsAppList() {
        // The parsed ad list arrives through OnPubAdsListReceived.
        objPubAdsListJSONParser.SelectAdsAllApps(SplashActivity.this, Globals.adsstr);
    }

    /**
     * Offline path for the publisher ads, read from the "ads_json" preference with the same
     * "status" and "data" rules as showMoreApps. An empty "data" array leaves
     * PublisherInterstitial.pubAdsList unchanged, and a null parser result becomes an empty list.
     */
    private void showAdsApps() {
        String json = Globals.getPrefString(this, "ads_json");
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(json);
                boolean status = jsonObj.getBoolean("status");
                if (status) {
                    JSONArray jsonArr = jsonObj.getJSONArray("data");
                    if (jsonArr.length() != 0) {
                        ArrayList<PubAdsList> alSplashAppList = objPubAdsListJSONParser.SetAppListPropertiesFromJSONArray(jsonArr);
                        if (alSplashAppList != null) {
                            PublisherInterstitial.pubAdsList = alSplashAppList;
                        } else {
                            PublisherInterstitial.pubAdsList = new ArrayList<PubAdsList>();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * If no app can handle the URI, startActivity throws ActivityNotFoundException, which becomes
     * a long toast instead of a crash.
     */
    public void gotoStore(String str) {
        Uri uri = Uri.parse(str);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * As with the app lists, null or empty input leaves pubAdsList as an empty list, never null.
     */
    @Override
    public void OnPubAdsListReceived(ArrayList<PubAdsList> alAll) {
        if (alAll != null && alAll.size() > 0) {
            PublisherInterstitial.pubAdsList = alAll;
        } else {
            PublisherInterstitial.pubAdsList = new ArrayList<PubAdsList>();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        bindview();

        // A new receiver is made on each resume; it is handed this activity so it can call back
        // into it when connectivity changes.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(SplashActivity.this);
        final IntentFilter theFilter = new IntentFilter();
        theFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(mNetworkBroadcastReceiver, theFilter);
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Matches the registration in onResume, so only one receiver is registered while the
        // screen is in the foreground.
        unregisterReceiver(mNetworkBroadcastReceiver);
    }
}
