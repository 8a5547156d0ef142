package marvel.media.messangerforallsocialmedia.splash.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import marvel.media.messangerforallsocialmedia.splash.model.AppList;

/**
 * Process-wide state of the splash/exit screens: the fetched app lists, the server URLs, the
 * account and privacy links, preference helpers and a network check.
 */
public class Globals {
    private static final String PREF_NAME = "splash_pref";

    public static ArrayList<AppList> splashAppList = new ArrayList<>();
    public static ArrayList<AppList> exitAppList = new ArrayList<>();

    // The server address is the system property publisher.server; by default it is the stub
    // server on this machine.
    public static String serverUrl = System.getProperty("publisher.server", "http://localhost:8080/");
    public static String splashstr = serverUrl + "splash";
    public static String exitstr = serverUrl + "exit";
    public static String adsstr = serverUrl + "ads";
    public static String tokenstr = serverUrl + "token";

    // Defaults; the server's "ac_link" and "privacy_link" replace them.
    public static String accountLink = "https://play.google.com/store/apps";
    public static String privacyPolicy = "https://policies.google.com/privacy";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getPrefBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static String getPrefString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void setPrefString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static boolean CheckNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
