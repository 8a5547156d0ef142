/*
 * Downloads and parses the publisher ad list off the main thread, then calls back on the UI
 * thread. The caller's activity must implement PubAdsListListener, because the result is delivered
 * by casting the activity to it. The raw body is saved as soon as it parses as JSON, so an answer
 * with status false is cached too, while an unreadable or non-JSON answer is not. A missing
 * status, data or entry field ends in a null list rather than a partial one.
 */
package marvel.media.messangerforallsocialmedia.splash.pubads;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;

import marvel.media.messangerforallsocialmedia.splash.global.Globals;
import marvel.media.messangerforallsocialmedia.splash.parser.AppListJSONParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the publisher ad list on a background thread, caches the raw answer as "ads_json" and
 * hands the parsed list back to the activity (a PubAdsListListener) on the UI thread: null on
 * failure, empty when the server says status false.
 */
public class PubAdsListJSONParser {

    public interface PubAdsListListener {
        void OnPubAdsListReceived(ArrayList<PubAdsList> alAll);
    }

    public void SelectAdsAllApps(final Activity activity, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<PubAdsList> list;
                try {
                    String body = AppListJSONParser.httpGet(url);
                    JSONObject jsonObj = new JSONObject(body);
                    Globals.setPrefString(activity, "ads_json", body);
                    // getBoolean throws when status is absent, which lands in the catch and yields
                    // null.
                    if (jsonObj.getBoolean("status")) {
                        list = SetAppListPropertiesFromJSONArray(jsonObj.getJSONArray("data"));
                    } else {
                        list = new ArrayList<PubAdsList>();
                    }
                } catch (IOException | JSONException e) {
                    list = null;
                }
                final ArrayList<PubAdsList> result = list;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((PubAdsListListener) activity).OnPubAdsListReceived(result);
                    }
                });
            }
        }).start();
    }

    public ArrayList<PubAdsList> SetAppListPropertiesFromJSONArray(JSONArray arr) throws JSONException {
        ArrayList<PubAdsList> list = new ArrayList<PubAdsList>();
        // One entry missing app_name, app_image or app_url throws, discarding the entries already
        // built.
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            list.add(new PubAdsList(obj.getString("app_name"), obj.getString("app_image"), obj.getString("app_url")));
        }
        return list;
    }
}
