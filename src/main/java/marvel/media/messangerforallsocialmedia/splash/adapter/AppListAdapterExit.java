/*
 * Fills a RecyclerView with AppList entries, one list_appstore_exit card each, showing the app's
 * name and icon. The adapter keeps the caller's list and context. onCreateViewHolder inflates the
 * rows and onBindViewHolder fills them. Each view holder wires two click targets, and both open
 * the entry's URL with an ACTION_VIEW intent.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import marvel.media.messangerforallsocialmedia.R;
import marvel.media.messangerforallsocialmedia.splash.model.AppList;

public class AppListAdapterExit extends RecyclerView.Adapter<AppListAdapterExit.AppListViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so the adapter shares that list rather
     * than copying it, and its size is the item count.
     */
    ArrayList<AppList> appLists= new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    View view;
    public AppListAdapterExit(Context context, ArrayList<AppList> appLists) {
        this.context = context;
        this.appLists = appLists;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = layoutInflater.inflate(R.layout.list_appstore_exit, parent, false);
        return new AppListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppListViewHolder holder, int position) {
        holder.txtAppName.setText(appLists.get(position).getAppName());
        // Glide shows the launcher icon while the entry's image loads into the row's icon view.
        Glide.with(context)
                .load(appLists.get(position).getAppImage())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.ivApp);
    }
    @Override
    public int getItemCount() {
        return appLists.size();
    }


    /**
     * It is an inner class and not static, so its listeners can reach the adapter's context and
     * list.
     */
    class AppListViewHolder extends RecyclerView.ViewHolder  {

        TextView txtAppName;
        Button btn_download;
        ImageView ivApp;
        RelativeLayout cvApp;
        CardView card_view;

        public AppListViewHolder(View view) {
            super(view);
            txtAppName = view.findViewById(R.id.txtName);
            btn_download=view.findViewById(R.id.btn_download);
            ivApp = view.findViewById(R.id.imgLogo);
            cvApp = view.findViewById(R.id.cvApp);
            cvApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // The position is read at click time with getAdapterPosition, so the URL
                        // comes from the entry the row shows now, not the one it was first bound
                        // to.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(AppListViewHolder.this.getAdapterPosition()).getAppUrl())));

                    } catch (ActivityNotFoundException anfe) {

                        // If no installed app can handle the URL, startActivity throws and a long
                        // toast is shown instead of a crash.
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

                    }

                }
            });
            // The download button repeats the card's action, so either tap opens the same URL.
            btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(AppListViewHolder.this.getAdapterPosition()).getAppUrl())));

                    } catch (ActivityNotFoundException anfe) {

                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

                    }

                }
            });


        }



    }



}
