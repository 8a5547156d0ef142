/*
 * Binds AppList entries to list_appstore_splash rows, each showing a name and a CircularImageView
 * icon. The constructor keeps the caller's list and context. onCreateViewHolder inflates a row and
 * onBindViewHolder fills it. Tapping the view holder's row opens the entry's URL with an
 * ACTION_VIEW intent.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

import marvel.media.messangerforallsocialmedia.R;
import marvel.media.messangerforallsocialmedia.splash.model.AppList;

public class AppListAdapterSplash extends RecyclerView.Adapter<AppListAdapterSplash.AppListViewHolder> {

    /**
     * The constructor overwrites this with the caller's list, which is shared and not copied.
     */
    ArrayList<AppList> appLists= new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;
    View view;
    public AppListAdapterSplash(Context context, ArrayList<AppList> appLists) {
        this.context = context;
        this.appLists = appLists;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = layoutInflater.inflate(R.layout.list_appstore_splash, parent, false);
        return new AppListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppListAdapterSplash.AppListViewHolder holder, int position) {
        holder.txtAppName.setText(appLists.get(position).getAppName());
        // Clips the icon's drawing to its view outline, so the loaded image keeps the view's
        // shape.
        holder.ivApp.setClipToOutline(true);

        // The launcher icon stands in until Glide finishes loading the entry's image.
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
     * It is an inner class and not static, so the click listener can use the adapter's context and
     * list.
     */
    class AppListViewHolder extends RecyclerView.ViewHolder  {

        TextView txtAppName;
        CircularImageView ivApp;
        LinearLayout cvApp;
        CardView card_view;

        public AppListViewHolder(View view) {
            super(view);
            txtAppName = view.findViewById(R.id.txtName);
            ivApp = view.findViewById(R.id.imgLogo);
            cvApp = view.findViewById(R.id.cvApp);
            cvApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // getAdapterPosition is read when the tap happens, so the URL matches the
                        // entry the row currently shows.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(AppListViewHolder.this.getAdapterPosition()).getAppUrl())));

                    } catch (ActivityNotFoundException anfe) {

                        // startActivity throws when nothing can handle the URL, and this toast is
                        // shown instead of a crash.
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

                    }

                }
            });


        }



    }



}
