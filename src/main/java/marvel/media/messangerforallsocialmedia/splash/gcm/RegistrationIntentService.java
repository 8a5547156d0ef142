/*
 * An IntentService that, on each request, sends the app's package name as a token through
 * TokenJSONParser.InsertToken, passing itself as the first argument. OnTokenReceived stops
 * the service. If sending throws, the sentTokenToServer preference is set to false.
 */
package marvel.media.messangerforallsocialmedia.splash.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class RegistrationIntentService extends IntentService implements TokenJSONParser.TokenListener {

    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        try {
            // the package name is sent as the token
            String token = getPackageName();
            sendRegistrationToServer(token);

            Log.e("rrb", "onHandleIntent: "+token );
        } catch (Exception e) {

            // mark the token as not sent
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
    }


    /**
     * Sends the token through {@link TokenJSONParser}.
     *
     * @param token The token to send.
     */
    private void sendRegistrationToServer(String token) {
        TokenJSONParser postTokenService = new TokenJSONParser();
        postTokenService.InsertToken(this,
                token);

    }

    @Override
    public void OnTokenReceived(boolean success) {
        // Stops the service whatever the value of success is.
        stopSelf();
    }

}
