/*
 * The promoted-app screens behind the splash: MainActivity1's strip and buttons, and ExitActivity's
 * grid, confirm bar and thank-you dialog, online, offline and when the fetch fails or is empty.
 */
package marvel.media.messangerforallsocialmedia.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import marvel.media.messangerforallsocialmedia.MainActivity;
import marvel.media.messangerforallsocialmedia.Publisher;
import marvel.media.messangerforallsocialmedia.R;
import marvel.media.messangerforallsocialmedia.splash.activity.ExitActivity;
import marvel.media.messangerforallsocialmedia.splash.activity.MainActivity1;
import marvel.media.messangerforallsocialmedia.splash.global.Globals;
import stubserver.PublisherServer;

/**
 * Every test gets its own local publisher server on a free port; Publisher.start also repoints the
 * Globals URLs and empties the cached app lists, so no list from an earlier test survives.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PublisherServer server;

    @Before
    public void setUp() throws Exception {
        server = Publisher.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * After setup a CONNECTIVITY_ACTION broadcast is sent and the main looper idled so that any
     * connectivity receiver the screen registered runs and starts its fetch.
     */
    private static <T extends Activity> T connected(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls up to 500 times 20 ms, about ten seconds, for an adapter with exactly count rows and
     * at least one laid-out child; await returns quietly on timeout, so a slow fetch shows up as a
     * failed assertion further on.
     */
    private static RecyclerView apps(Activity activity, final int count) throws Exception {
        final RecyclerView apps = activity.findViewById(R.id.rvApplist);
        Publisher.await(() -> apps.getAdapter() != null && apps.getAdapter().getItemCount() == count
                && apps.getChildCount() > 0);
        return apps;
    }

    /**
     * A null active network makes the app's connectivity checks report no network, steering the
     * screens to their cached JSON.
     */
    private static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void homeStripShowsTheAppsShuffledWithBackgroundsByPositionAndItsButtonsOpenTheirScreens() throws Exception {
        MainActivity1 main1 = connected(MainActivity1.class);
        RecyclerView apps = apps(main1, 6);
        assertEquals(6, Globals.splashAppList.size());
        // Row backgrounds are chosen by position: row 0 gets splashbg2 and row 1 splashbg3.
        assertEquals(R.drawable.splashbg2, shadowOf(apps.getChildAt(0).findViewById(R.id.llbg).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.splashbg3, shadowOf(apps.getChildAt(1).findViewById(R.id.llbg).getBackground()).getCreatedFromResId());
        // Each setNetworkdetail call reshuffles the list; every row is bound into a fresh holder
        // of view type 0 and the names are joined into one string, and five rounds must give at
        // least two different orders.
        Set<String> orders = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            main1.setNetworkdetail();
            StringBuilder order = new StringBuilder();
            for (int row = 0; row < apps.getAdapter().getItemCount(); row++) {
                RecyclerView.ViewHolder holder = apps.getAdapter().createViewHolder(apps, 0);
                apps.getAdapter().bindViewHolder(holder, row);
                order.append(((TextView) holder.itemView.findViewById(R.id.txtName)).getText());
            }
            orders.add(order.toString());
        }
        assertTrue(orders.size() > 1);

        main1.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(main1).getNextStartedActivity().getComponent().getClassName());
        main1.findViewById(R.id.txtMore).performClick();
        // Both the More text and the album button open the publisher account link held in Globals.
        assertEquals(Globals.accountLink, shadowOf(main1).getNextStartedActivity().getDataString());
        main1.findViewById(R.id.album).performClick();
        assertEquals(Globals.accountLink, shadowOf(main1).getNextStartedActivity().getDataString());
        main1.findViewById(R.id.ivAdImage).performClick();
        // Clicking the ad image starts no activity here.
        assertEquals(null, shadowOf(main1).getNextStartedActivity());
    }

    @Test
    public void homeStripOfflineShowsTheCachedSplashList() throws Exception {
        offline();
        // The cache must be written before the screen is built, since offline the strip is filled
        // from this splash_json value; here it holds one app.
        Globals.setPrefString(app, "splash_json", "{\"status\": true, \"data\": ["
                + "{\"app_name\": \"Cached App\", \"app_image\": \"\", \"app_url\": \"https://example.com/c\"}]}");
        RecyclerView apps = apps(connected(MainActivity1.class), 1);
        assertEquals("Cached App", ((TextView) apps.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void exitGridBackRevealsTheBarAndYesExitsThroughTheThankYouDialog() throws Exception {
        ExitActivity exit = connected(ExitActivity.class);
        RecyclerView apps = apps(exit, 4);
        // The exit grid shows the four exit apps in three columns.
        assertEquals(3, ((GridLayoutManager) apps.getLayoutManager()).getSpanCount());
        assertEquals("File Manager", ((TextView) apps.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        View bar = exit.findViewById(R.id.llBottom);
        assertEquals(View.GONE, bar.getVisibility());
        // The first back press only reveals the hidden confirm bar; the screen must still be
        // running afterwards.
        exit.onBackPressed();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.txtMoreApps).performClick();
        assertEquals(Globals.accountLink, shadowOf(exit).getNextStartedActivity().getDataString());
        // Yes opens the thank-you dialog; its feedback button opens this app's store page, and its
        // exit button sets RESULT_OK and finishes.
        exit.findViewById(R.id.llYes).performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        thanks.findViewById(R.id.send_feedback).performClick();
        assertEquals("market://details?id=" + exit.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
        thanks.findViewById(R.id.exit_dialog).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitNoFinishesAndAnEmptyOrFailedListBringsUpTheBar() throws Exception {
        ExitActivity exit = connected(ExitActivity.class);
        // No finishes the screen at once, without any dialog.
        exit.findViewById(R.id.llNo).performClick();
        assertTrue(exit.isFinishing());

        // A temporary data file with one splash entry and no exit entries gives a server whose
        // exit list is empty; the screen must still end up with an adapter of zero rows and the
        // bar already visible.
        Path empty = Files.createTempFile("apps", ".tsv");
        Files.write(empty, "splash\tOnly\t\thttps://example.com/o\n".getBytes());
        PublisherServer emptyServer = PublisherServer.start(0, empty);
        Publisher.pointAt("http://localhost:" + emptyServer.port() + "/");
        ExitActivity noApps = connected(ExitActivity.class);
        Publisher.await(() -> ((RecyclerView) noApps.findViewById(R.id.rvApplist)).getAdapter() != null);
        assertEquals(View.VISIBLE, noApps.findViewById(R.id.llBottom).getVisibility());
        assertEquals(0, ((RecyclerView) noApps.findViewById(R.id.rvApplist)).getAdapter().getItemCount());
        // Globals still point at the stopped server's port, so the next screen's fetch fails; only
        // a non-null adapter is awaited before the bar check.
        emptyServer.stop();
        Files.delete(empty);

        ExitActivity failed = connected(ExitActivity.class);
        Publisher.await(() -> ((RecyclerView) failed.findViewById(R.id.rvApplist)).getAdapter() != null);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void exitOfflineShowsTheCachedExitList() throws Exception {
        // The first online exit screen fills the cache; the second, built offline, must show the
        // same four apps from it.
        ExitActivity first = connected(ExitActivity.class);
        apps(first, 4);
        offline();
        RecyclerView apps = apps(connected(ExitActivity.class), 4);
        assertEquals("File Manager", ((TextView) apps.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
    }
}
