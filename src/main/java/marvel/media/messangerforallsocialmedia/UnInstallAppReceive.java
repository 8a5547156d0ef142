/*
 * Broadcast receiver that deletes the DBHelper row whose package name is the intent's data
 * ("package:<name>", so its scheme-specific part), checking first that such a row exists.
 */
package marvel.media.messangerforallsocialmedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UnInstallAppReceive extends BroadcastReceiver {
    private DBHelper dbHelper;
    @Override
    public void onReceive(Context context, Intent intent) {
        dbHelper = new DBHelper(context);
        if (dbHelper.CheckPackage(intent.getData().getSchemeSpecificPart())){
            dbHelper.DeletePackage(intent.getData().getSchemeSpecificPart());
        }
    }
}
