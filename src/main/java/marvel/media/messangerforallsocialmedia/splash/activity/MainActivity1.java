/*
 * Runs the promo home screen. It has a start button leading to MainActivity, a horizontal strip of
 * promoted apps, a native ad, and both a Facebook and an AdMob interstitial. App data follows the
 * same path as ExitActivity. A NetworkChangeReceiver registered in onResume calls
 * setNetworkdetail. Online, it shows a shuffled copy of Globals.splashAppList and requests a fresh
 * splash list; offline, it rebuilds the strip from the "splash_json" preference. OnAppListReceived
 * stores results into Globals.splashAppList or Globals.exitAppList according to the exitList flag,
 * but only splash results are displayed. Every display shuffles a copy, so the global lists keep
 * their received order.
 */
package marvel.media.messangerforallsocialmedia.splash.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import marvel.media.messangerforallsocialmedia.MainActivity;
import marvel.media.messangerforallsocialmedia.R;
import marvel.media.messangerforallsocialmedia.splash.adapter.AppListAdapterSplash1;
import marvel.media.messangerforallsocialmedia.splash.global.Globals;
import marvel.media.messangerforallsocialmedia.splash.model.AppList;
import marvel.media.messangerforallsocialmedia.splash.parser.AppListJSONParser;
import marvel.media.messangerforallsocialmedia.splash.reciever.NetworkChangeReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity1 extends BaseActivity implements AppListJSONParser.AppListListener, View.OnClickListener {

    private RecyclerView rvApplist;
    private NetworkChangeReceiver mNetworkBroadcastReceiver;
    private ImageView album;
    private AppListJSONParser objAppListJSONParser;
    private AppListAdapterSplash1 objAppListAdapter1;
    private LinearLayout nativeAdContainer;
    private ImageView start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main1);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The native ad goes into its container as soon as the layout is set.
        showNativeAd(nativeAdContainer);
        // Both interstitials are prepared up front: the start button shows the Facebook one and
        // the animated ad image shows the AdMob one.
        initFBInterstitial();
        loadFBInterstitial();
        initAdmobInterstitial();
        loadAdmobInterstitial();
        objAppListJSONParser = new AppListJSONParser();
        bindview();
    }

    private void bindview() {
        rvApplist = findViewById(R.id.rvApplist);
        findViewById(R.id.txtMore).setOnClickListener(this);
        ImageView ivAdImage = findViewById(R.id.ivAdImage);
        // The cast requires ivAdImage's background to be an AnimationDrawable, otherwise it throws
        // ClassCastException; start() begins its frame animation.
        AnimationDrawable backgroundImage = (AnimationDrawable) ivAdImage.getBackground();
        backgroundImage.start();
        ivAdImage.setOnClickListener(this);
        start = findViewById(R.id.start);
        start.setOnClickListener(this);
        album=findViewById(R.id.album);
        album.setOnClickListener(this);
        // bindview runs from onCreate and again on every onResume, so listeners are reattached and
        // a new layout manager is set each time.
        setRecyclerviewLayout();
    }

    private void setRecyclerviewLayout() {
        rvApplist.setHasFixedSize(true);
        // A single horizontal row that scrolls sideways.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvApplist.setLayoutManager(mLayoutManager);
    }

    private void setRecyclerView(ArrayList<AppList> appLists) {
        rvApplist.setVisibility(View.VISIBLE);
        // Creates a new adapter on every call, replacing whatever list was shown before.
        objAppListAdapter1 = new AppListAdapterSplash1(MainActivity1.this, appLists);
        rvApplist.setAdapter(objAppListAdapter1);
    }


    public void setNetworkdetail() {
        if (Globals.CheckNet(this)) {
            if (Globals.splashAppList.size() > 0) {
                // Shuffling a copy leaves the global order intact; for example, a global [A, B, C]
                // may display as [C, A, B] while Globals.splashAppList stays [A, B, C].
                ArrayList<AppList> list = new ArrayList<>();
                list.addAll(Globals.splashAppList);
                Collections.shuffle(list);
                setRecyclerView(list);
            }
            // The fresh request is made even when a list was just shown from memory, and its
            // result replaces that list in OnAppListReceived.
            requestAppList();
        } else {
            showMoreApps();
        }
    }

    private void requestAppList() {
        // The false flag marks this as the splash list, so the result arrives with exitList false
        // and gets displayed.
        objAppListJSONParser.SelectAllApps(this, Globals.splashstr, false);
    }

    private void showMoreApps() {
        // Offline, only JSON stored earlier under "splash_json" can be shown; if it is empty or
        // missing, the strip stays as it is.
        String strListList = Globals.getPrefString(this, "splash_json");
        if (!TextUtils.isEmpty(strListList)) {
            try {
                JSONObject objJsonObject = new JSONObject(strListList);
                // getBoolean throws JSONException when "status" is missing or not a boolean; that
                // is caught below and nothing changes.
                if (objJsonObject.getBoolean("status")) {
                    if (objJsonObject.optString("ac_link") != null && !TextUtils.isEmpty(objJsonObject.optString("ac_link"))) {
                        Globals.accountLink = objJsonObject.optString("ac_link");
                    }
                    if (objJsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(objJsonObject.optString("privacy_link"))) {
                        Globals.privacyPolicy = objJsonObject.optString("privacy_link");
                    }
                    JSONArray devArray = objJsonObject.getJSONArray("data");
                    // An empty "data" array leaves the strip unchanged; otherwise the parsed list
                    // is shuffled as a copy, like the online path.
                    if (devArray.length() != 0) {
                        ArrayList<AppList> objAppListArrayList = objAppListJSONParser.SetAppListPropertiesFromJSONArray(devArray);
                        ArrayList<AppList> list = new ArrayList<>();
                        list.addAll(objAppListArrayList);
                        Collections.shuffle(list);
                        setRecyclerView(list);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> objAppListArrayList, boolean exitList) {
        // Exit-list results are only stored, for ExitActivity to read from Globals.exitAppList;
        // only splash results reach the strip. In both branches, a null or empty result becomes a
        // new empty list, so the globals never end up null from here.
        if (!exitList) {
            if (objAppListArrayList != null && objAppListArrayList.size() > 0) {
                Globals.splashAppList = objAppListArrayList;
            } else {
                Globals.splashAppList = new ArrayList<AppList>();
            }
            ArrayList<AppList> list = new ArrayList<>();
            list.addAll(Globals.splashAppList);
            Collections.shuffle(list);
            setRecyclerView(list);
        } else {
            if (objAppListArrayList != null && objAppListArrayList.size() > 0) {
                Globals.exitAppList = objAppListArrayList;
            } else {
                Globals.exitAppList = new ArrayList<AppList>();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds views and listeners on every resume, in addition to the call from onCreate.
        bindview();
        // A new receiver is created per resume and kept in the field so onPause unregisters the
        // same instance.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                // MainActivity is started first and the Facebook interstitial is requested right
                // after.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                showFBInterstitial();
                break;
            case R.id.txtMore:
                try {
                    // Opens Globals.accountLink, which showMoreApps may have replaced; any launch
                    // failure becomes a toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.accountLink)));
                } catch (Exception e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ivAdImage:
                // Tapping the animated ad image only shows the AdMob interstitial; it does not
                // navigate anywhere.
                showAdmobIntrestitial();
                break;
            case R.id.album:
                try {
                    // Same account-link action as txtMore, with the same toast on failure.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.accountLink)));
                } catch (Exception e) {
                    Toast.makeText(MainActivity1.this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns result code 101 to a caller that started this screen for a result, then closes
        // it.
        setResult(101);
        finish();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }
}
