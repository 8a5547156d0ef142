/*
 * Binds a list of EntityInstallInfo to cells showing name, icon, last-open date and open count.
 * Tapping a cell starts BeautyActivity with type 0 and the package name, which launches that app.
 * It then writes the current time and the count plus one back to the package's row through
 * DBHelper.
 */
package marvel.media.messangerforallsocialmedia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ItemInstallAdapter extends RecyclerView.Adapter<ItemInstallAdapter.MyViewHolder> {

    private List<EntityInstallInfo> pInfos;
    private Context context;
    private DBHelper dbHelper;
    public static boolean appOpened;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLastOpen, tvTimeOpen, tvName;
        public ImageView ivLogo;
        public LinearLayout layoutTotal;

        public MyViewHolder(View view) {
            super(view);
            tvLastOpen = view.findViewById(R.id.item_install_last_open);
            tvTimeOpen = view.findViewById(R.id.item_install_time);
            tvName = view.findViewById(R.id.install_tv_name);
            ivLogo = view.findViewById(R.id.install_iv_logo);
            layoutTotal = view.findViewById(R.id.install_layout_total);
        }
    }


    public ItemInstallAdapter(List<EntityInstallInfo> pInfos) {
        this.pInfos = pInfos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_install, parent, false);
        // The context and DBHelper are only set here, so the click listeners from onBindViewHolder
        // depend on a holder having been created first; each new holder replaces both.
        context=parent.getContext();
        dbHelper=new DBHelper(context);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener below captures the entry bound at this position.
        final EntityInstallInfo info=pInfos.get(position);
        holder.tvLastOpen.setText(info.getDateOpen());

        holder.tvTimeOpen.setText(info.getTimeOpen());
            holder.tvName.setText(info.getAppName());
            holder.ivLogo.setImageDrawable(info.getImage());



        holder.layoutTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appOpened=true;
                Intent intent=new Intent(context, BeautyActivity.class);
                intent.putExtra("type",0);
                intent.putExtra("package",info.getPackageName());
                context.startActivity(intent);
                // Only the database row changes here; the in-memory entry keeps its old date and
                // count, so the displayed values are not refreshed by this click.
                UpdateDb( info);
            }
        });
    }




    @Override
    public int getItemCount() {
        return pInfos.size();
    }


    public void openApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        Intent i = manager.getLaunchIntentForPackage(packageName);
        if (i == null) {
            // there`s no possibility to start the application or it doesn't exist
            return;
        }
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(i);
    }

    private void UpdateDb(EntityInstallInfo info){
        // The count text must parse as an int, or parseInt throws. For example, "4" is stored back
        // as "5", and the date column gets the current local time in the pattern shown.
        dbHelper.UpdatePackage(new EntityInstallInfo(new SimpleDateFormat("yyyy-MM-dd : HH-mm").format(Calendar.getInstance().getTime()),
                String.valueOf(Integer.parseInt(info.getTimeOpen())+1),info.getPackageName()));
    }
}
