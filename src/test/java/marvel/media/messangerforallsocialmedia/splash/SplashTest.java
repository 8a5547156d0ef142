/*
 * The start and splash screens: the ad handover, the promoted apps online and offline, the
 * auto-start dialog, permissions, rate and privacy, the swipe to the home screen and back to the
 * exit screen, and the token sent once.
 */
package marvel.media.messangerforallsocialmedia.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import marvel.media.messangerforallsocialmedia.Publisher;
import marvel.media.messangerforallsocialmedia.R;
import marvel.media.messangerforallsocialmedia.splash.activity.FirstSplashActivity;
import marvel.media.messangerforallsocialmedia.splash.activity.MainActivity1;
import marvel.media.messangerforallsocialmedia.splash.activity.ExitActivity;
import marvel.media.messangerforallsocialmedia.splash.activity.SplashActivity;
import marvel.media.messangerforallsocialmedia.splash.activity.WebActivity;
import marvel.media.messangerforallsocialmedia.splash.gcm.RegistrationIntentService;
import marvel.media.messangerforallsocialmedia.splash.global.Globals;
import marvel.media.messangerforallsocialmedia.splash.pubads.PublisherInterstitial;
import stubserver.PublisherServer;

/**
 * Each test starts a local publisher server; the interstitial ad list is static, so it is emptied
 * first to keep counts from an earlier test from carrying over.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PublisherServer server;

    @Before
    public void setUp() throws Exception {
        server = Publisher.start();
        PublisherInterstitial.pubAdsList.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Despite its name this only sends the connectivity broadcast and idles; if the network was
     * made null beforehand, the splash takes its offline path.
     */
    private SplashActivity online() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * Unlike the PromotedAppsTest helper, this waits for any row count, as long as one row is laid
     * out.
     */
    private static RecyclerView appsOf(final Activity activity) throws Exception {
        final RecyclerView apps = activity.findViewById(R.id.rvApplist);
        Publisher.await(() -> apps.getAdapter() != null && apps.getChildCount() > 0);
        return apps;
    }

    private static String name(RecyclerView apps, int row) {
        return ((TextView) apps.getChildAt(row).findViewById(R.id.txtName)).getText().toString();
    }

    @Test
    public void launchHandsOverToSplashAfterTheAdFails() {
        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // The ad never loads in the test setup, so four seconds of looper time are enough for the
        // fallback to start the splash and finish this screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(SplashActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        // Fifteen more seconds start nothing further, so the handover happens only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void splashShowsTheServersAppsAndOpensOne() throws Exception {
        SplashActivity splash = online();
        RecyclerView apps = appsOf(splash);
        // The splash grid holds six apps in three columns.
        assertEquals(6, apps.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) apps.getLayoutManager()).getSpanCount());
        assertEquals("Photo Editor Pro", name(apps, 0));
        // The exit list and the ad list come from their own fetches, so both are awaited before
        // their sizes are checked.
        Publisher.await(() -> Globals.exitAppList.size() > 0 && PublisherInterstitial.pubAdsList.size() > 0);
        assertEquals(4, Globals.exitAppList.size());
        assertEquals(2, PublisherInterstitial.pubAdsList.size());
        // The account link comes from the server's splash response.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Apps", Globals.accountLink);
        // The raw splash and ads responses are stored under splash_json and ads_json, the keys the
        // offline path reads back.
        assertTrue(Globals.getPrefString(splash, "splash_json").contains("QR Scanner"));
        assertTrue(Globals.getPrefString(splash, "ads_json").contains("PDF Reader"));

        // Clicking a cell sends a VIEW intent with the app's store URL.
        apps.getChildAt(1).findViewById(R.id.cvApp).performClick();
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.qrscanner", open.getDataString());
        // With activity checking on, the same click cannot resolve, and the app shows a toast
        // instead of crashing.
        shadowOf(app).checkActivities(true);
        apps.getChildAt(1).findViewById(R.id.cvApp).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashOfflineShowsTheCachedListsAndSkipsABrokenCache() throws Exception {
        // Offline, the same cached JSON serves as both splash and ads cache, so the grid shows
        // Cached App, the account link comes from its ac_link, and the ad list gets one entry.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String cached = "{\"status\": true, \"ac_link\": \"https://example.com/more\", \"data\": ["
                + "{\"app_name\": \"Cached App\", \"app_image\": \"\", \"app_url\": \"https://example.com/c\"}]}";
        Globals.setPrefString(app, "splash_json", cached);
        Globals.setPrefString(app, "ads_json", cached);
        SplashActivity splash = online();
        RecyclerView apps = appsOf(splash);
        assertEquals("Cached App", name(apps, 0));
        assertEquals("https://example.com/more", Globals.accountLink);
        assertEquals(1, PublisherInterstitial.pubAdsList.size());
        // No token reaches the server while offline.
        assertTrue(server.tokens().isEmpty());

        // A cache that has ac_link but no data array leaves the grid without any adapter.
        Globals.setPrefString(app, "splash_json", "{\"status\": true, \"ac_link\": \"https://example.com/other\"}");
        SplashActivity broken = online();
        assertNull(((RecyclerView) broken.findViewById(R.id.rvApplist)).getAdapter());
    }

    @Test
    public void autoStartDialogOnHuaweiOpensTheSystemManagerOnce() {
        // Setting both manufacturer and brand to HUAWEI makes setup show the auto-start dialog,
        // whose text includes the app name.
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setBrand("HUAWEI");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.txtDescription2)).getText().toString()
                .contains(splash.getString(R.string.app_name)));
        // OK starts the Huawei protect screen by component name and dismisses the dialog.
        dialog.findViewById(R.id.txtOk).performClick();
        assertEquals("com.huawei.systemmanager.optimize.process.ProtectActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // A second splash shows no new dialog: the shown count stays at one across both builds.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noAutoStartDialogOnOtherMakers() {
        ShadowBuild.setManufacturer("Google");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void splashAsksForTheDeclaredPermissionsNotHeld() {
        // Both declared permissions are requested together, INTERNET first, while neither is
        // granted.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE}, asked.requestedPermissions);

        // Once both are granted, setup requests nothing.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        SplashActivity granted = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void rateOpensTheStoreAndPrivacyThePolicy() {
        // Rate opens the market URI for this app's own package, and falls back to a toast when no
        // store activity resolves.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.llRate).performClick();
        assertEquals("market://details?id=" + splash.getPackageName(), shadowOf(splash).getNextStartedActivity().getDataString());
        shadowOf(app).checkActivities(true);
        splash.findViewById(R.id.llRate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        // The privacy click's intent is fed straight into WebActivity, whose web view must load
        // Globals.privacyPolicy.
        splash.findViewById(R.id.llPrivacy).performClick();
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        WebView page = web.findViewById(R.id.web_act_webview);
        assertEquals(Globals.privacyPolicy, shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Presses at x = 5, moves to x = to and lifts there, all at y = 5, with events 50 ms apart.
     */
    private static void swipe(View button, float to) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, 5, 0));
    }

    @Test
    public void swipeStartsHomeWhoseBackLeadsToExitWhoseOkEndsTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Drains any start-for-result made during setup, so the later null check sees only what
        // the swipe started.
        shadowOf(splash).getNextStartedActivityForResult();
        View button = splash.findViewById(R.id.swipeBtnEnabled);
        // A swipe to half the width starts nothing; only a swipe across the full width opens the
        // home screen, with request code 1020.
        swipe(button, button.getWidth() / 2f);
        assertNull(shadowOf(splash).peekNextStartedActivityForResult());
        swipe(button, button.getWidth());
        ShadowActivity.IntentForResult home = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(MainActivity1.class.getName(), home.intent.getComponent().getClassName());
        assertEquals(1020, home.requestCode);

        MainActivity1 main1 = Robolectric.buildActivity(MainActivity1.class, home.intent).setup().get();
        // Back on the home screen returns result 101 and finishes it.
        main1.onBackPressed();
        assertEquals(101, shadowOf(main1).getResultCode());
        assertTrue(main1.isFinishing());

        // Delivering 101 for the 1020 request makes the splash open the exit screen with request
        // code 1023.
        shadowOf(splash).receiveResult(home.intent, 101, null);
        ShadowActivity.IntentForResult exit = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertEquals(1023, exit.requestCode);
        // Back on the splash does not finish it; only RESULT_OK from the exit screen does.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        shadowOf(splash).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tokenIsSentOnceAndNotMarkedWhenTheServerFails() throws Exception {
        SplashActivity splash = online();
        // Going online starts the registration service, and its intent is reused to run the
        // service by hand below.
        Intent service = shadowOf(splash).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());

        // pointAt moves every URL under a missing path, so the token post fails and the token flag
        // must stay false.
        Publisher.pointAt("http://localhost:" + server.port() + "/missing/");
        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().handleIntent();
        assertFalse(Globals.getPrefBoolean(app, "token"));

        // Only the token URL is restored; the server records this app's package name as the first
        // token, and the flag is then set.
        Globals.tokenstr = "http://localhost:" + server.port() + "/token";
        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().handleIntent();
        assertEquals(app.getPackageName(), server.tokens().get(0));
        assertTrue(Globals.getPrefBoolean(app, "token"));

        // A second connectivity broadcast starts no service, because the token is already marked
        // as sent.
        shadowOf(splash).clearNextStartedActivities();
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNull(shadowOf(splash).getNextStartedService());
    }
}
