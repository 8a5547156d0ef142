/*
 * Runs the exit screen: a three-column grid of promoted apps, a bottom Yes/No panel and a
 * full-screen thank-you dialog. onCreate builds all views and the dialog up front. After that, a
 * NetworkChangeReceiver registered in onResume calls setNetworkdetail. Online, it shows
 * Globals.exitAppList and asks AppListJSONParser for a fresh list, delivered to OnAppListReceived;
 * offline, it rebuilds the list from the "exit_json" preference. Yes shows an interstitial and the
 * dialog, whose exit button closes with RESULT_OK, while No closes without setting a result. The
 * class shares Globals.exitAppList, accountLink and privacyPolicy with MainActivity1, which also
 * writes the exit list and opens the account link.
 */
package marvel.media.messangerforallsocialmedia.splash.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import marvel.media.messangerforallsocialmedia.R;
import marvel.media.messangerforallsocialmedia.splash.adapter.AppListAdapterExit;
import marvel.media.messangerforallsocialmedia.splash.global.Globals;
import marvel.media.messangerforallsocialmedia.splash.model.AppList;
import marvel.media.messangerforallsocialmedia.splash.parser.AppListJSONParser;
import marvel.media.messangerforallsocialmedia.splash.reciever.NetworkChangeReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AppListListener so that lists fetched by objAppListJSONParser come back through
 * OnAppListReceived.
 */
public class ExitActivity extends BaseActivity implements AppListJSONParser.AppListListener {
    RecyclerView rvApplist;
    AppListJSONParser objAppListJSONParser;
    BroadcastReceiver mNetworkBroadcastReceiver;
    ArrayList<AppList> appList;
    private TextView txtMoreApps;
    private AppListAdapterExit objAppListAdapter;
    /**
     * Built once by thanksDialog during bindConfirmExit and only shown later by the Yes click, so
     * it is non-null whenever that click can happen.
     */
    private Dialog dialog;
    /**
     * llBottom is the Yes/No confirmation panel; it starts hidden and is revealed by a back press
     * or by an empty app list.
     */
    private LinearLayout llBottom, llNo, llYes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);
        // The interstitial is prepared at creation so the Yes click can show it later without
        // loading first.
        initAdmobInterstitial();
        loadAdmobInterstitial();
        objAppListJSONParser = new AppListJSONParser();
        // bindConfirmExit must run before setRecyclerviewLayout because it is what assigns
        // rvApplist; swapping the two calls would dereference a null field.
        bindConfirmExit();
        setRecyclerviewLayout();
    }

    private void setRecyclerviewLayout() {
        rvApplist.setHasFixedSize(true);
        // Three columns with vertical scrolling, so for example seven apps fill rows of 3, 3 and
        // 1.
        GridLayoutManager objGridLayoutManager = new GridLayoutManager(ExitActivity.this, 3, GridLayoutManager.VERTICAL, false);
        rvApplist.setLayoutManager(objGridLayoutManager);
    }

    private void bindConfirmExit() {
        appList = new ArrayList<AppList>();
        rvApplist = findViewById(R.id.rvApplist);
        llBottom = findViewById(R.id.llBottom);
        // Hidden until the user presses back or the list turns out empty; see onBackPressed and
        // setRecyclerView.
        llBottom.setVisibility(View.GONE);
        llNo = findViewById(R.id.llNo);
        llYes = findViewById(R.id.llYes);
        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ad is requested before the dialog is shown; the activity only closes later,
                // from the dialog's exit button.
                showAdmobIntrestitial();
                dialog.show();
            }
        });


        TextView tvprivacyandpolicy = findViewById(R.id.tvprivacyandpolicy);
        tvprivacyandpolicy.setTypeface(Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf"));
        TextView txt_exit = findViewById(R.id.txt_exit);
        txt_exit.setTypeface(Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf"));
        txtMoreApps = findViewById(R.id.txtMoreApps);
        txtMoreApps.setTypeface(Typeface.createFromAsset(getAssets(), "teen.ttf"));
        TextView txt1 = findViewById(R.id.txt1);
        txt1.setTypeface(Typeface.createFromAsset(getAssets(), "teen.ttf"));
        TextView txt2 = findViewById(R.id.txt2);
        txt2.setTypeface(Typeface.createFromAsset(getAssets(), "teen.ttf"));
        txtMoreApps = findViewById(R.id.txtMoreApps);
        txtMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception from the launch, such as no app able to handle the account
                    // link, is turned into a toast instead of a crash.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.accountLink)));
                } catch (Exception e) {
                    Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        llNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without calling setResult, so a caller waiting for a result gets
                // RESULT_CANCELED, unlike the dialog's exit path.
                finish();
            }
        });
        thanksDialog();
    }

    @Override
    public void onBackPressed() {

        // super is never called, so back never closes this screen; the first press slides the
        // confirmation panel in and later presses do nothing while it is visible.
        if (llBottom.getVisibility() == View.GONE) {
            llBottom.setVisibility(View.VISIBLE);
            llBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_slide));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is created on every resume and stored in the field so that onPause
        // unregisters exactly the instance registered here.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume; the field always holds the instance from the
        // latest resume.
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    /**
     * Called back by NetworkChangeReceiver. Online: show the list kept in memory right
     * away if there is one, then still request a fresh list. Offline: fall back to the JSON cached
     * in preferences.
     */
    public void setNetworkdetail() {
        if (Globals.CheckNet(this)) {
            // Shows the last in-memory list at once, then still fetches; OnAppListReceived only
            // ever stores a non-null list here.
            if (Globals.exitAppList.size() > 0) {
                setRecyclerView(Globals.exitAppList);
            }
            requestAppListExit();
        } else {
            showMoreApps();
        }
    }


    private void showMoreApps() {
        // The offline path depends entirely on JSON saved earlier under "exit_json"; if nothing
        // was saved, the grid is left as it is.
        String strListList = Globals.getPrefString(this, "exit_json");
        if (!TextUtils.isEmpty(strListList)) {
            try {
                JSONObject objJsonObject = new JSONObject(strListList);
                // getBoolean throws JSONException when "status" is missing or not a boolean; that
                // is caught below and nothing is shown.
                if (objJsonObject.getBoolean("status")) {
                    // optString yields an empty string for a missing key, so an absent link leaves
                    // the current global value in place.
                    if (objJsonObject.optString("ac_link") != null && !TextUtils.isEmpty(objJsonObject.optString("ac_link"))) {
                        Globals.accountLink = objJsonObject.optString("ac_link");
                    }
                    if (objJsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(objJsonObject.optString("privacy_link"))) {
                        Globals.privacyPolicy = objJsonObject.optString("privacy_link");
                    }

                    JSONArray devArray = objJsonObject.getJSONArray("data");
                    // An empty "data" array leaves the grid and panel untouched, unlike an empty
                    // online result, which reveals the panel.
                    if (devArray.length() != 0) {
                        ArrayList<AppList> objAppListArrayList = objAppListJSONParser.SetAppListPropertiesFromJSONArray(devArray);
                        setRecyclerView(objAppListArrayList);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void requestAppListExit() {
        // The true flag marks this as the exit list, which the parser caches as "exit_json" for
        // showMoreApps.
        objAppListJSONParser.SelectAllApps(this, Globals.exitstr, true);
    }

    /**
     * Replaces the adapter on every call. A null or empty list also slides in the Yes/No panel, so
     * the user can still answer even with no apps to show.
     */
    private void setRecyclerView(ArrayList<AppList> objAppList) {
        rvApplist.setVisibility(View.VISIBLE);
        objAppListAdapter = new AppListAdapterExit(this, objAppList);
        rvApplist.setAdapter(objAppListAdapter);
        if (objAppList != null && objAppList.size() > 0){
        }else {
            llBottom.setVisibility(View.VISIBLE);
            llBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_slide));

        }
    }

    /**
     * The exitList flag is not consulted here: whatever arrives is stored as the exit list. A null
     * or empty result is replaced by a new empty list, which keeps Globals.exitAppList non-null
     * and makes setRecyclerView reveal the panel.
     */
    @Override
    public void OnAppListReceived(ArrayList<AppList> objAppListArrayList, boolean exitList) {
        if (objAppListArrayList != null && objAppListArrayList.size() > 0) {
            Globals.exitAppList = objAppListArrayList;
            setRecyclerView(objAppListArrayList);
        } else {
            Globals.exitAppList = new ArrayList<AppList>();
            setRecyclerView(Globals.exitAppList);
        }
    }

    private void thanksDialog() {
        // A translucent full-screen theme plus MATCH_PARENT layout makes the dialog cover the
        // whole window.
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dailog_thank_you);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Returns false only for a back-key release, passing just that event on to the
                // dialog's own handling; every other key event, including the back press-down, is
                // consumed here.
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && (event.getAction() == KeyEvent.ACTION_UP))
                    return false;
                else
                    return true;
            }
        });
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "teen.ttf");
        LinearLayout nativeAdContainer=dialog.findViewById(R.id.native_ad_container);
        TextView exit_msg = dialog.findViewById(R.id.exit_msg);
        TextView txt1 = dialog.findViewById(R.id.txt1);
        exit_msg.setTypeface(Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf"));
        txt1.setTypeface(Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf"));
        // Frames the text with heart symbols around the app name taken from resources.
        exit_msg.setText("\u2665" + " For using " + getString(R.string.app_name) + " \u2665");
        TextView exit = dialog.findViewById(R.id.exit_dialog);
        exit.setTypeface(typeface);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before finishing and reports RESULT_OK, which lets a caller
                // tell a confirmed exit apart from No.
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
        TextView send_feedback = dialog.findViewById(R.id.send_feedback);
        send_feedback.setTypeface(typeface);
        send_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoStoreRate();
            }
        });

        // The native ad is placed into the dialog's container when the dialog is built, before it
        // is ever shown.
        showNativeAd(nativeAdContainer);
    }

    public void gotoStoreRate() {

        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
