/*
 * Settings screen with one switch that mirrors the "notification" preference in the "setting"
 * file. Toggling it shows or hides MainActivity's ongoing notification and stores the new value.
 */
package marvel.media.messangerforallsocialmedia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

public class SettingActivity extends AppCompatActivity {

    private Switch aSwitch;
    private boolean isActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_layout);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        aSwitch = findViewById(R.id.notifi_switch);
        SharedPreferences sharedPreferences = getSharedPreferences("setting", MODE_PRIVATE);
        isActive = sharedPreferences.getBoolean("notification", true);
        // The checked state is set before the listener is attached, so restoring it neither calls
        // into MainActivity nor rewrites the preference. The default of true matches the one
        // MainActivity uses.
        if (isActive) {
            aSwitch.setChecked(true);
        } else {
            aSwitch.setChecked(false);
        }
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Both branches need MainActivity to have posted its notification in this
                    // process, since that is where the static builder and manager are set. commit
                    // writes the value synchronously.
                    MainActivity.ShowNotification();
                    edit.putBoolean("notification", true);
                    edit.commit();
                } else {
                    MainActivity.HideNotification();
                    edit.putBoolean("notification", false);
                    edit.commit();
                }
            }
        });
    }
}
