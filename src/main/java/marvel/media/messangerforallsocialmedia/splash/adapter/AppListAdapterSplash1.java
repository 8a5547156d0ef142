/*
 * Binds AppList entries to list_appstore_main rows. Each row shows the app name and icon over a
 * background drawable picked from the row's position. The adapter holds the caller's list and
 * context, and onBindViewHolder fills the text, image and background. The view holder makes both
 * the background layout and the getapk layout open the entry's URL with an ACTION_VIEW intent.
 */
package marvel.media.messangerforallsocialmedia.splash.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import marvel.media.messangerforallsocialmedia.R;
import marvel.media.messangerforallsocialmedia.splash.model.AppList;

public class AppListAdapterSplash1 extends RecyclerView.Adapter<AppListAdapterSplash1.AppList1ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, and getItemCount and every click read
     * that shared list.
     */
    ArrayList<AppList> appLists= new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;
    View view;
    public AppListAdapterSplash1(Context context, ArrayList<AppList> appLists) {
        this.context = context;
        this.appLists = appLists;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public AppList1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached, leaving RecyclerView to add
        // it.
        view = layoutInflater.inflate(R.layout.list_appstore_main, parent, false);
        return new AppList1ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppList1ViewHolder holder, int position) {
        holder.txtAppName.setText(appLists.get(position).getAppName());

        // The launcher icon shows until Glide has loaded the entry's image into the row.
        Glide.with(context)
                .load(appLists.get(position).getAppImage())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.ivApp);
        // background depends on the row position
        if(position==1||position==7||position==13||position==19) {
            // The branches repeat every six positions only through 23. For example, position 9
            // takes the splashbg1 branch, while 0, 6, 12, 18 and every position from 24 up match
            // none and get splashbg2 from the final else. Every path sets a background, so a
            // recycled row never keeps the drawable of the entry it showed before.
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg3));
        }else if(position==2||position==8||position==14||position==20) {
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg6));
        }else if(position==3||position==9||position==15||position==21) {
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg1));
        }else if(position==4||position==10||position==16||position==22) {
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg4));
        }else if(position==5||position==11||position==17||position==23) {
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg5));
        }else
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg2));
    }
    @Override
    public int getItemCount() {
        return appLists.size();
    }


    /**
     * It is an inner class and not static, so both listeners can reach the adapter's context and
     * list.
     */
    class AppList1ViewHolder extends RecyclerView.ViewHolder  {

        TextView txtAppName;
        ImageView ivApp;
        LinearLayout llbg;
        LinearLayout getapk;
        CardView card_view;

        public AppList1ViewHolder(View view) {
            super(view);
            txtAppName = view.findViewById(R.id.txtName);
            ivApp = view.findViewById(R.id.imgLogo);
            llbg = view.findViewById(R.id.llbg);
            getapk = view.findViewById(R.id.getapk);
            // Taps on the whole background layout and on getapk run identical code, reading the
            // tapped row's current adapter position at click time.
            llbg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // If nothing can handle the URL, startActivity throws and a long toast is
                        // shown instead of a crash.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(AppList1ViewHolder.this.getAdapterPosition()).getAppUrl())));

                    } catch (ActivityNotFoundException anfe) {

                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

                    }

                }
            });

            // This does the same as the background tap, so the getapk area opens the same URL.
            getapk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(AppList1ViewHolder.this.getAdapterPosition()).getAppUrl())));

                    } catch (ActivityNotFoundException anfe) {

                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

                    }

                }
            });


        }



    }



}
