/*
 * Home screen that shows the fixed site strip and a list of the supported apps that are installed,
 * joining the device's packages with the rows DBHelper keeps. onCreate starts the interstitial ad,
 * then shows a progress dialog. Four seconds later the scan runs: it records newly found supported
 * packages, builds the installed list and calls setupView. setupView binds both RecyclerViews and
 * posts an ongoing notification. SettingActivity later toggles that notification through the
 * static ShowNotification and HideNotification.
 */
package marvel.media.messangerforallsocialmedia;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import marvel.media.messangerforallsocialmedia.splash.activity.BaseActivity;

public class MainActivity extends BaseActivity {

    private RecyclerView listInstall, listNoInstall;
    private ArrayList<EntityItemNoInstall> entityItemNoInstalls;
    private ArrayList<EntityInstallInfo> entityInstallInfos;
    private ItemNoInstallAdapter itemNoInstall;
    private ItemInstallAdapter itemInstall;
    int i;
    private DBHelper dbHelper;
    private List<String> packageInstall;
    /**
     * Static so the static Show and Hide methods can reach them; both stay null until
     * AddNotifiCation runs, and they outlive this activity instance, so they hold the application
     * context rather than the activity.
     */
    private static NotificationCompat.Builder builder;
    public static NotificationManager manager;
    private SharedPreferences sharedPreferences;
    private ProgressDialog dialog;
    private RelativeLayout rlSeeAll;
    private InterstitialAd interstitialAd;
    private LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initFBInterstitial();
        loadFBInterstitial();

        nativeAdContainer = findViewById(R.id.native_ad_container);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageView ivSetting = findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
        dialog = ProgressDialog.show(this,
                "",
                "Detecting...", true);
        dialog.show();
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                dbHelper = new DBHelper(MainActivity.this);
                entityItemNoInstalls = new ArrayList<>();
                entityInstallInfos = new ArrayList<>();
                packageInstall = new ArrayList<>();
                ArrayList<PInfo> apps = getInstalledApp(true);
                for (i = 0; i < apps.size(); i++) {
                    Log.d("PACKAGE: ", apps.get(i).getPname());
                }
                // Must be assigned before setupView runs, because AddNotifiCation reads the
                // notification preference from it.
                sharedPreferences = getSharedPreferences("setting", MODE_PRIVATE);
                // Seeds the database first, so the GetAllPackage read below already includes
                // supported apps installed since the last launch.
                AddToDb(apps, Arrays.asList(getResources().getStringArray(R.array.default_support_app_list)));

                // This local list shadows the field of the same name; the field, reached as
                // MainActivity.this.entityInstallInfos, receives the joined results.
                List<EntityInstallInfo> entityInstallInfos = dbHelper.GetAllPackage();
                // Joins installed apps with stored rows by package name; each match combines the
                // stored open date and time with the live icon and label. Output follows package
                // manager order, and stored rows for uninstalled packages produce nothing.
                // Example: installed A, B, C with stored rows for C and D yields one entry, for C.
                for (int i = 0; i < apps.size(); i++) {
                    for (int j = 0; j < entityInstallInfos.size(); j++) {
                        if (entityInstallInfos.get(j).getPackageName().equals(apps.get(i).getPname())) {
                            MainActivity.this.entityInstallInfos.add(new EntityInstallInfo(entityInstallInfos.get(j).getDateOpen(), entityInstallInfos.get(j).getTimeOpen(), apps.get(i).getPname(), apps.get(i).getIcon(), apps.get(i).getAppname()));
                            packageInstall.add(apps.get(i).getPname());
                        }
                    }
                }
                setupView();
                dialog.dismiss();
            }
        };
        // Handler() binds to the main looper, so after 4000 ms the package scan, database work and
        // view setup all run on the UI thread while the dialog is up.
        handler.postDelayed(runnable, 4000);
    }

    private void setupView() {
        listNoInstall = findViewById(R.id.home_main_rv_no_install);

        entityItemNoInstalls = ListSite.getInstance(getApplicationContext()).entityItemNoInstalls;
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        itemNoInstall = new ItemNoInstallAdapter(entityItemNoInstalls, 0);
        listNoInstall.setLayoutManager(layout);
        listNoInstall.setAdapter(itemNoInstall);

        listInstall = findViewById(R.id.home_main_rv_install);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(listInstall.getContext(), layoutManager.getOrientation());
        itemInstall = new ItemInstallAdapter(entityInstallInfos);
        listInstall.setLayoutManager(layoutManager);
        listInstall.setAdapter(itemInstall);
        listInstall.addItemDecoration(itemDecoration);
        AddNotifiCation();
        rlSeeAll = findViewById(R.id.home_rl_seeall);
        rlSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SeeAllActivity.class));
            }
        });
    }

    /**
     * Returns every installed package as PInfo, loading each label and icon. A package with a null
     * versionName is skipped only when getSysPackages is false; onCreate passes true, so nothing
     * is skipped.
     */
    private ArrayList<PInfo> getInstalledApp(boolean getSysPackages) {
        ArrayList<PInfo> res = new ArrayList<>();
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            if ((!getSysPackages) && (p.versionName == null)) {
                continue;
            }
            PInfo pInfo = new PInfo();
            pInfo.setAppname(p.applicationInfo.loadLabel(getPackageManager()).toString());
            pInfo.setPname(p.packageName);
            pInfo.setVersionName(p.versionName);
            pInfo.setVersionCode(p.versionCode);
            pInfo.setIcon(p.applicationInfo.loadIcon(getPackageManager()));
            res.add(pInfo);
        }
        return res;
    }

    /**
     * For each installed package that is on the supported list and not yet stored, adds a row with
     * an empty date and time "0". Because of the CheckPackage test, running this again never adds
     * a package twice.
     */
    private void AddToDb(ArrayList<PInfo> pInfos, List<String> supportApps) {
        for (int i = 0; i < pInfos.size(); i++) {
            for (int j = 0; j < supportApps.size(); j++) {
                if (supportApps.get(j).equals(pInfos.get(i).getPname())) {
                    if (!dbHelper.CheckPackage(pInfos.get(i).getPname()))
                        dbHelper.AddPackage(new EntityInstallInfo("", "0", pInfos.get(i).getPname()));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes through super before the interstitial is asked to show.
        super.onBackPressed();
        showFBInterstitial();
    }

    @SuppressLint("WrongConstant")
    private void AddNotifiCation() {
        builder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Start the Messenger AIO")
                .setContentText("Your all in one social network in Messenger AIO")
                .setOngoing(true);
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // The notification is always posted first and then removed if the stored preference, which
        // defaults to true, is off. cancelAll removes every notification of this app, not only id
        // 0.
        manager.notify(0, builder.build());
        if (!sharedPreferences.getBoolean("notification", true)) {
            manager.cancelAll();
        }
    }

    /**
     * Requires that AddNotifiCation has already run in this process, since manager and builder are
     * null until then; reposting id 0 replaces the shown notification.
     */
    public static void ShowNotification() {
        manager.notify(0, builder.build());
    }

    public static void HideNotification() {
        manager.cancelAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When ItemInstallAdapter.appOpened is set, the activity starts a fresh copy of itself and
        // finishes, so the four-second scan runs again. It is cleared so the next resume
        // does not repeat the restart.
        if (ItemInstallAdapter.appOpened) {
            startActivity(new Intent(MainActivity.this, MainActivity.class));
            finish();
            ItemInstallAdapter.appOpened = false;
        }
    }
}
