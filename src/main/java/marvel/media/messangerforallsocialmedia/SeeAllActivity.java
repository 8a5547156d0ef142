/*
 * Full-screen grid, three columns wide, of the same site catalogue that MainActivity shows as a
 * horizontal strip, read from the ListSite singleton.
 */
package marvel.media.messangerforallsocialmedia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class SeeAllActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ArrayList<EntityItemNoInstall> entityItemNoInstalls;
    private ItemNoInstallAdapter itemNoInstall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.viewall_rec);
        // This screen and MainActivity hold the same list object, the shared ListSite list.
        entityItemNoInstalls = ListSite.getInstance(getApplicationContext()).entityItemNoInstalls;
        // Passes 1 as the adapter's second argument, where MainActivity passes 0 for its strip.
        itemNoInstall = new ItemNoInstallAdapter(entityItemNoInstalls, 1);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(itemNoInstall);
    }
}
