/*
 * Test support: starts the stub publisher server (stubs/server) on a free port with its data file,
 * points Globals at it, and waits for the app's background fetches to reach the main thread.
 */
package marvel.media.messangerforallsocialmedia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import marvel.media.messangerforallsocialmedia.splash.global.Globals;
import stubserver.PublisherServer;

public final class Publisher {

    public static PublisherServer start() throws IOException {
        PublisherServer server = PublisherServer.start(0, Paths.get("stubs/server/apps.tsv"));
        pointAt("http://localhost:" + server.port() + "/");
        return server;
    }

    public static void pointAt(String base) {
        Globals.splashstr = base + "splash";
        Globals.exitstr = base + "exit";
        Globals.adsstr = base + "ads";
        Globals.tokenstr = base + "token";
        Globals.splashAppList = new ArrayList<>();
        Globals.exitAppList = new ArrayList<>();
    }

    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
