/*
 * Posts the app's token to the server (Globals.tokenstr) synchronously, remembers a successful
 * send in the "token" preference and reports the outcome to the calling service, a TokenListener.
 */
package marvel.media.messangerforallsocialmedia.splash.gcm;

import android.app.Service;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import marvel.media.messangerforallsocialmedia.splash.global.Globals;
import marvel.media.messangerforallsocialmedia.splash.parser.AppListJSONParser;

import org.json.JSONObject;

public class TokenJSONParser {

    public interface TokenListener {
        void OnTokenReceived(boolean success);
    }

    /**
     * Must run off the main thread (RegistrationIntentService calls it from onHandleIntent).
     */
    public void InsertToken(Service service, String token) {
        boolean success;
        try {
            byte[] body = ("token=" + URLEncoder.encode(token, "UTF-8")).getBytes("UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(Globals.tokenstr).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            success = new JSONObject(AppListJSONParser.read(connection)).optBoolean("status");
        } catch (Exception e) {
            success = false;
        }
        if (success) {
            Globals.setPrefBoolean(service, "token", true);
        }
        ((TokenListener) service).OnTokenReceived(success);
    }
}
