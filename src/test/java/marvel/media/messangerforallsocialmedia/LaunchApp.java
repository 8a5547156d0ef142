/*
 * The app's start command (README): launches the manifest's LAUNCHER activity under Robolectric
 * with the stub publisher server running, lets the splash hand over, and prints the screen reached
 * with the promoted apps it shows.
 */
package marvel.media.messangerforallsocialmedia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.PublisherServer;

/**
 * Runs as a JUnit test so that Robolectric can supply the Android framework on a desktop JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        PublisherServer server = Publisher.start();
        // Asks the package manager for the LAUNCHER intent, so the start screen comes from the
        // manifest rather than a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + first.getClass().getSimpleName());
        // Fifteen seconds of looper time lets the first screen's delayed handover run; the intent
        // it started is then built as the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent next = shadowOf(first).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // A connectivity broadcast reaches any NetworkChangeReceiver the screen registered, which
        // calls its setNetworkdetail.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        final RecyclerView apps = screen.findViewById(R.id.rvApplist);
        // The list fills from a background fetch, so this waits until at least one row is attached
        // before printing.
        Publisher.await(() -> apps.getChildCount() > 0);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        for (int i = 0; i < apps.getChildCount(); i++) {
            System.out.println("  promoted app: "
                    + ((TextView) apps.getChildAt(i).findViewById(R.id.txtName)).getText());
        }
        // Stops the stub server once the rows are printed.
        server.stop();
    }
}
