package marvel.media.messangerforallsocialmedia.splash.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import marvel.media.messangerforallsocialmedia.splash.activity.BaseActivity;

/**
 * Connectivity receiver registered by a screen; on every change it asks that screen to refresh
 * through setNetworkdetail.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private BaseActivity activity;

    public NetworkChangeReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.setNetworkdetail();
    }
}
