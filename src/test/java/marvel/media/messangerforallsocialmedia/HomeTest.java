// Home screen: the installed apps list, opening an app, the notification switch, removed packages,
// back, BeautyActivity's launch rule and the notification preference.
package marvel.media.messangerforallsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // appOpened is static and outlives each test's activities, so it is cleared first to keep
        // one test's tap from changing the next.
        ItemInstallAdapter.appOpened = false;
    }

    /**
     * Registers a fake installed package; with launcher true it also adds a MAIN/LAUNCHER activity
     * named package + ".Main", and without it the package has nothing to start.
     */
    private void install(String pkg, String label, boolean launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (launcher) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    private static ActivityController<MainActivity> home(Intent intent) {
        // setup drives create, start and resume; idling the main looper for five seconds of clock
        // time then runs posted and delayed work such as the list load.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return c;
    }

    private static TextView text(RecyclerView rv, int row, int id) {
        // row is a child index of the RecyclerView, so it reaches only rows that have been laid
        // out.
        return rv.getChildAt(row).findViewById(id);
    }

    /**
     * Counts notifications currently posted through the shadow NotificationManager; cancelled ones
     * are no longer in it.
     */
    private int notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size();
    }

    @Test
    public void listsInstalledSupportedApps() {
        install("com.whatsapp", "WhatsApp", false);
        install("com.example.notes", "Notes", false);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The detecting dialog is checked before the looper idles, while the list is still being
        // built.
        ProgressDialog detecting = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(detecting.isShowing());
        assertEquals("Detecting...", shadowOf(detecting).getMessage().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        RecyclerView rv = c.get().findViewById(R.id.home_main_rv_install);
        // Only WhatsApp yields a row, so the Notes package is left out of the list.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("WhatsApp", text(rv, 0, R.id.install_tv_name).getText().toString());
        assertEquals("0", text(rv, 0, R.id.item_install_time).getText().toString());
        // Building the list also stores the package in the database, with an open count of 0.
        DBHelper db = new DBHelper(app);
        assertTrue(db.CheckPackage("com.whatsapp"));
        assertEquals(1, db.GetPackageCount());
        db.close();
    }

    @Test
    public void tapOpensAppCountsItAndRebuildsList() {
        install("com.whatsapp", "WhatsApp", true);
        ActivityController<MainActivity> c = home(null);
        RecyclerView rv = c.get().findViewById(R.id.home_main_rv_install);
        // Tapping a row goes through BeautyActivity, which then starts the app's launcher activity
        // com.whatsapp.Main.
        rv.getChildAt(0).findViewById(R.id.install_layout_total).performClick();
        Intent beauty = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(BeautyActivity.class.getName(), beauty.getComponent().getClassName());
        Robolectric.buildActivity(BeautyActivity.class, beauty).setup();
        assertEquals("com.whatsapp.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Returning to home after an app was opened makes it finish and start a new home, whose
        // list shows the count raised to 1 and a last-open time in the form dddd-dd-dd : dd-dd.
        c.pause().resume();
        assertTrue(c.get().isFinishing());
        RecyclerView again = home(shadowOf(c.get()).getNextStartedActivity()).get().findViewById(R.id.home_main_rv_install);
        assertEquals("1", text(again, 0, R.id.item_install_time).getText().toString());
        assertTrue(text(again, 0, R.id.item_install_last_open).getText().toString()
                .matches("\\d{4}-\\d\\d-\\d\\d : \\d\\d-\\d\\d"));
    }

    @Test
    public void settingSwitchTogglesNotificationAndHomeHonoursIt() {
        MainActivity main = home(null).get();
        // Home posts one notification at start while the setting is on, which is its default.
        assertEquals(1, notifications());
        main.findViewById(R.id.iv_setting).performClick();
        // The setting icon's intent is replayed to build SettingActivity, because Robolectric does
        // not start activities on its own.
        Activity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Switch sw = settings.findViewById(R.id.notifi_switch);
        // The switch starts checked when no preference has been stored.
        assertTrue(sw.isChecked());
        sw.performClick();
        assertEquals(0, notifications());
        // Reading with a default of true proves the switch stored false rather than leaving the
        // key unset.
        assertFalse(app.getSharedPreferences("setting", 0).getBoolean("notification", true));
        sw.performClick();
        assertEquals(1, notifications());
        assertTrue(app.getSharedPreferences("setting", 0).getBoolean("notification", false));

        // With the switch left off, a freshly started home posts no notification.
        sw.performClick();
        home(null);
        assertEquals(0, notifications());
    }

    @Test
    public void removedPackageLosesItsRow() {
        DBHelper db = new DBHelper(app);
        db.AddPackage(new EntityInstallInfo("", "3", "com.whatsapp"));
        db.AddPackage(new EntityInstallInfo("", "1", "org.telegram.messenger"));
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.whatsapp"));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(removed, 0);
        // Checks that the manifest routes PACKAGE_REMOVED to UnInstallAppReceive before calling
        // the receiver directly.
        assertEquals(UnInstallAppReceive.class.getName(), receivers.get(0).activityInfo.name);
        // The receiver deletes only the package named in the data URI, here com.whatsapp.
        new UnInstallAppReceive().onReceive(app, removed);
        assertFalse(db.CheckPackage("com.whatsapp"));
        assertTrue(db.CheckPackage("org.telegram.messenger"));
        db.close();
    }

    @Test
    public void backFinishesHome() {
        MainActivity main = home(null).get();
        main.findViewById(R.id.iv_back).performClick();
        // The back icon alone is enough to put home into finishing.
        assertTrue(main.isFinishing());
    }

    @Test
    public void beautyLaunchesNothingForTypeOneOrNoLauncher() {
        install("com.whatsapp", "WhatsApp", true);
        install("org.telegram.messenger", "Telegram", false);
        // Type 1 launches nothing, even though WhatsApp has a launcher activity.
        Robolectric.buildActivity(BeautyActivity.class, beauty(1, "com.whatsapp")).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Type 0 for a package with no launcher activity starts nothing, and the screen still
        // finishes.
        BeautyActivity b = Robolectric.buildActivity(BeautyActivity.class, beauty(0, "org.telegram.messenger")).setup().get();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(b.isFinishing());
    }

    private Intent beauty(int type, String pkg) {
        return new Intent(app, BeautyActivity.class).putExtra("type", type).putExtra("package", pkg);
    }
}
