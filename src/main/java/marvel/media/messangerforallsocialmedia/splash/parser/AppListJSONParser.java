package marvel.media.messangerforallsocialmedia.splash.parser;

import android.app.Activity;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import marvel.media.messangerforallsocialmedia.splash.global.Globals;
import marvel.media.messangerforallsocialmedia.splash.model.AppList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a promoted-app list from the server on a background thread, caches the raw answer in
 * preferences and hands the parsed list back to the activity (an AppListListener) on the UI
 * thread: null on failure, empty when the server says status false.
 */
public class AppListJSONParser {

    public interface AppListListener {
        void OnAppListReceived(ArrayList<AppList> alAll, boolean exitList);
    }

    /**
     * GETs url and returns the body read as UTF-8; throws IOException on a network error or a
     * non-200 answer.
     */
    public static String httpGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return read(connection);
    }

    /**
     * Returns the answer of the connection read as UTF-8 and closes it; throws IOException on a
     * network error or a non-200 answer.
     */
    public static String read(HttpURLConnection connection) throws IOException {
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    public void SelectAllApps(final Activity activity, final String url, final boolean exitList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppList> list;
                try {
                    String body = httpGet(url);
                    JSONObject jsonObj = new JSONObject(body);
                    Globals.setPrefString(activity, exitList ? "exit_json" : "splash_json", body);
                    if (jsonObj.getBoolean("status")) {
                        if (!TextUtils.isEmpty(jsonObj.optString("ac_link"))) {
                            Globals.accountLink = jsonObj.optString("ac_link");
                        }
                        if (!TextUtils.isEmpty(jsonObj.optString("privacy_link"))) {
                            Globals.privacyPolicy = jsonObj.optString("privacy_link");
                        }
                        list = SetAppListPropertiesFromJSONArray(jsonObj.getJSONArray("data"));
                    } else {
                        list = new ArrayList<AppList>();
                    }
                } catch (IOException | JSONException e) {
                    list = null;
                }
                final ArrayList<AppList> result = list;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((AppListListener) activity).OnAppListReceived(result, exitList);
                    }
                });
            }
        }).start();
    }

    public ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray arr) throws JSONException {
        ArrayList<AppList> list = new ArrayList<AppList>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            list.add(new AppList(obj.getString("app_name"), obj.getString("app_image"), obj.getString("app_url")));
        }
        return list;
    }
}
