// Sites: the strip and grid, the web view, openStore, GridSpacingItemDecoration, LoadWebClient and
// the site cell rules.
package marvel.media.messangerforallsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/**
 * Each test builds its screens fresh under Robolectric and drives them by clicks, reading what was
 * started from the activity shadows rather than rendering anything.
 */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the oldest started intent from the shadow's queue, so each call consumes one start and
     * a second call sees the next one; fails with a null pointer if nothing was started.
     */
    private static String webUrl(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void stripAndGridOpenTheSite() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running five seconds of main-looper time lets posted work and layout finish, so the
        // strip has child views before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        RecyclerView strip = main.findViewById(R.id.home_main_rv_no_install);
        assertEquals(53, strip.getAdapter().getItemCount());
        // The strip's click target is the inner item_no_install view, while the grid below is
        // clicked on the cell's root view.
        strip.getChildAt(0).findViewById(R.id.item_no_install).performClick();
        assertEquals(app.getString(R.string.site_facebook), webUrl(main));

        // SeeAllActivity is built from the exact intent MainActivity started, so any extras it put
        // there reach the grid screen.
        main.findViewById(R.id.home_rl_seeall).performClick();
        Activity all = Robolectric.buildActivity(SeeAllActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView grid = all.findViewById(R.id.viewall_rec);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(53, grid.getAdapter().getItemCount());
        grid.getChildAt(1).performClick();
        assertEquals(app.getString(R.string.site_twitter), webUrl(all));
    }

    @Test
    public void webviewShowsTheSiteExtra() {
        Activity a = Robolectric.buildActivity(WebviewActivity.class,
                new Intent(app, WebviewActivity.class).putExtra("site", "https://www.vk.com")).setup().get();
        WebView web = a.findViewById(R.id.web_act_webview);
        assertEquals("https://www.vk.com", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void cellLayoutByTypeAndTumblrDoesNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        RecyclerView strip = main.findViewById(R.id.home_main_rv_no_install);
        // The same name view is limited to one line in the strip and two in the grid, so the line
        // count depends on which list binds the cell.
        assertEquals(1, ((TextView) strip.getChildAt(0).findViewById(R.id.item_no_instance_name)).getMaxLines());
        Activity all = Robolectric.buildActivity(SeeAllActivity.class).setup().get();
        RecyclerView grid = all.findViewById(R.id.viewall_rec);
        assertEquals(2, ((TextView) grid.getChildAt(0).findViewById(R.id.item_no_instance_name)).getMaxLines());

        // Linear search through the shared site list; if no entry is named Tumblr the index runs
        // past the end and get throws.
        int tumblr = 0;
        while (!ListSite.getInstance(app).entityItemNoInstalls.get(tumblr).getName().equals("Tumblr")) tumblr++;
        // Scrolling and idling first matters because findViewHolderForAdapterPosition gives null
        // for a position that is not laid out.
        grid.scrollToPosition(tumblr);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(tumblr).itemView.performClick();
        assertNull(shadowOf(all).getNextStartedActivity());
    }

    @Test
    public void openStoreUsesStoreAppElseWebPage() {
        // With activity checking on, starting an intent that no activity resolves throws, which is
        // what pushes the first openStore call onto its web-page branch.
        shadowOf(app).checkActivities(true);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ItemNoInstallAdapter.openStore(a, "com.whatsapp");
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp", webUrl(a));

        // Registering a store activity with a VIEW filter for the market scheme lets the market
        // intent resolve, so the second call hands over the market URI directly instead of the web
        // page.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Details");
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        ItemNoInstallAdapter.openStore(a, "com.whatsapp");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.whatsapp"), next.getData());
        assertEquals(Intent.ACTION_VIEW, next.getAction());
    }

    @Test
    public void gridSpacingWithAndWithoutEdges() {
        // The grid supplies real laid-out child views; the decorations under test are separate
        // instances, not the grid's own.
        RecyclerView grid = Robolectric.buildActivity(SeeAllActivity.class).setup().get().findViewById(R.id.viewall_rec);
        GridSpacingItemDecoration edge = new GridSpacingItemDecoration(3, 30, true);
        GridSpacingItemDecoration inner = new GridSpacingItemDecoration(3, 30, false);
        // Three columns and 30 px spacing with edges give left = 30, 20, 10 and right = 10, 20, 30
        // by column; top is 30 only in the first row, so position 3 (column 0, row 1) gets top 0;
        // bottom is always 30.
        Rect[] withEdge = {new Rect(30, 30, 10, 30), new Rect(20, 30, 20, 30), new Rect(10, 30, 30, 30), new Rect(30, 0, 10, 30)};
        // Without edges the sides are 0/20, 10/10 and 20/0 by column, there is no bottom space,
        // and only rows after the first get a 30 px top, as position 3 shows.
        Rect[] noEdge = {new Rect(0, 0, 20, 0), new Rect(10, 0, 10, 0), new Rect(20, 0, 0, 0), new Rect(0, 30, 20, 0)};
        for (int pos = 0; pos < 4; pos++) {
            assertEquals(withEdge[pos], offsets(edge, grid, pos));
            assertEquals(noEdge[pos], offsets(inner, grid, pos));
        }
    }

    /**
     * Needs the holder at pos to be laid out, else it throws; a fresh State is enough here.
     */
    private static Rect offsets(GridSpacingItemDecoration d, RecyclerView rv, int pos) {
        Rect r = new Rect();
        d.getItemOffsets(r, rv.findViewHolderForAdapterPosition(pos).itemView, rv, new RecyclerView.State());
        return r;
    }

    @Test
    public void loadWebClientFollowsTheRequestedLink() {
        // Loading the start page first gives the shadow a last URL, so the later assertion can
        // only pass if the client itself loaded the new link.
        WebView web = new WebView(app);
        web.loadUrl("https://privacy.example");
        LoadWebClient client = new LoadWebClient("https://privacy.example");
        // True means the client took over the navigation and loaded the URL into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://privacy.example/next")));
        assertEquals("https://privacy.example/next", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Only getUrl carries data; the other answers describe a plain main-frame GET with a gesture
     * and no headers.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
