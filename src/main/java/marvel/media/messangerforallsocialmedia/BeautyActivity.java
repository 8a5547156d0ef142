/*
 * Acts as a pass-through screen. It reads an int "type" and a String "package" from its starting
 * intent and, when type is 0, launches that package's own launcher activity. It finishes itself in
 * every case, so it never stays on the back stack.
 */
package marvel.media.messangerforallsocialmedia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public class BeautyActivity extends AppCompatActivity {

    private int type;
    private String packageName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smile_fragment);

        // A missing "type" extra defaults to 0, so an intent carrying only a package still
        // triggers the launch.
        type = getIntent().getIntExtra("type", 0);
        packageName=  getIntent().getStringExtra("package");

        if (type==0){
            Log.d("TYPE 0", type + " ");
            openApp(getApplicationContext(),packageName);
            finish();
        }else {
            Log.d("TYPE 1", type + " ");
            finish();
        }

    }

    public void openApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        Intent i = manager.getLaunchIntentForPackage(packageName);
        if (i == null) {
            // there`s no possibility to start the application or it doesn't exist
            return;
        }
        // The launcher category is added to the intent from the package manager before it is
        // started from the given context.
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(i);
    }
}
