/*
 * Binds a list of EntityItemNoInstall entries to RecyclerView rows that show a logo and a name,
 * and opens a web page in a FinestWebView screen when a row is tapped. onCreateViewHolder picks
 * one of two row layouts from the type given to the constructor and stores the parent's Context.
 * onBindViewHolder then uses that Context for string lookups, Picasso loads and click handling.
 * Rows are told apart by comparing each entry's name with string resources: two names get a remote
 * logo, the rest use a drawable id, and the tap target comes from a chain of name-to-site resource
 * pairs. The static openStore helper uses none of the adapter's state.
 */
package marvel.media.messangerforallsocialmedia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.List;

public class ItemNoInstallAdapter extends RecyclerView.Adapter<ItemNoInstallAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so changes made to this list by the caller appear here only
     * after the adapter is notified; a null list makes getItemCount throw.
     */
    private List<EntityItemNoInstall> siteName;
    /**
     * Fixed for the adapter's lifetime and applied to every row: 1 selects item_no_install, and
     * any other value, including 0 or negative, selects item_no_install_type_0.
     */
    private int type;
    /**
     * Overwritten on each onCreateViewHolder call and read only inside it, so it holds just the
     * most recently inflated row.
     */
    private View itemView;
    /**
     * Null until the first onCreateViewHolder call; binding relies on RecyclerView creating a
     * holder before binding one, and each create reassigns it from the parent.
     */
    private Context context;
    /**
     * Remote image that Picasso loads for the row whose name equals
     * R.string.app_name_look_android.
     */
    private String urlLock = "https://lh3.googleusercontent.com/l6VyeWVL6iBZtMa1wH8sws8nmn5nCkUSje7BU5wjuFW1hoW5oApS9gug3RfwIwjSiKJB=w300-rw";
    /**
     * Remote image that Picasso loads for the row whose name equals R.string.app_name_pikachu.
     */
    private String urlPika = "https://lh3.googleusercontent.com/R9Tj7J9rMNp_OdXUXDBecNg-eoe1W7TcVX16lqgPJ71_8YMuYSkO_oTTJAYAX4PTGQ=w300-rw";

    /**
     * The list and the layout type are only stored here; no view or Context exists until
     * RecyclerView asks for the first holder.
     */
    public ItemNoInstallAdapter(List<EntityItemNoInstall> siteName, int type) {
        this.siteName = siteName;
        this.type = type;
    }

    /**
     * The viewType argument is ignored: the layout depends only on the adapter-wide type field, so
     * every row in one adapter shares a layout.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == 1) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_no_install, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_no_install_type_0, parent, false);
        }
        context = parent.getContext();
        return new MyViewHolder(itemView);
    }

    /**
     * Both row layouts must contain these three ids. A missing id leaves a field null and makes
     * onBindViewHolder throw. The item id must name a LinearLayout, or the assignment fails with a
     * ClassCastException.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgLogo;
        private TextView tvName;
        private LinearLayout item;

        public MyViewHolder(View view) {
            super(view);
            imgLogo = view.findViewById(R.id.item_no_instance_logo);
            tvName = view.findViewById(R.id.item_no_instance_name);
            item = view.findViewById(R.id.item_no_install);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // RecyclerView supplies a position from 0 to getItemCount() minus 1; the entry is captured
        // as final so the click listener below sees the entry bound here.
        final EntityItemNoInstall itemNoInstall = siteName.get(position);
        // Names are matched against localized string resources, so an entry's name must equal the
        // resource text for the current locale; a null name throws here.
        if (itemNoInstall.getName().equals(context.getString(R.string.app_name_pikachu))) {
            // Placeholder and error both fall back to the launcher icon, so a failed download
            // still leaves a logo in place.
            Picasso.with(context)
                    .load(urlPika)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.imgLogo);
        } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_look_android))) {
            Picasso.with(context)
                    .load(urlLock)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.imgLogo);
        } else {
            // Every other entry must carry a valid drawable resource id in getImage(), or
            // setImageResource fails or shows nothing. A remote load still pending from the
            // holder's previous row is cancelled first, so it can't replace this row's logo.
            Picasso.with(context).cancelRequest(holder.imgLogo);
            holder.imgLogo.setImageResource(siteName.get(position).getImage());
        }

        // Reads the same entry as itemNoInstall; the text is set on every bind so a recycled
        // holder never keeps the previous row's name.
        holder.tvName.setText(siteName.get(position).getName());
        // Setting a new listener on each bind replaces the one from the holder's previous row, so
        // a recycled view opens this row's site rather than the old one.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches are tried top to bottom and the first name match wins, so a name near
                // the end costs a getString call for every branch above it. A name matching no
                // branch makes the tap do nothing.
                if (itemNoInstall.getName().equals(context.getString(R.string.app_name_facebook))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_facebook));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_twitter))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_twitter));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_instagram))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_instagram));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_snapchat))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_snapchat));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_dailymotion))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_dailymotion));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_vk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vk));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_pinterest))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_pinterest));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_outlook))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_outlook));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_gmail))) {
                    // Name and site keys do not always share a suffix: app_name_gmail pairs with
                    // site_google_mail here. A new entry needs both resources added and a branch
                    // that links them.
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_google_mail));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_quora))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_quora));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_yahoo_messenger))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yahoo_messenger));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_aol))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_aol));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_yandex_mail))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yandex));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_vine))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vine));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_badoo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_badoo));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_flickr))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_flickr));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_9gag))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_9gag));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_google_plus))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_google_plus));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_zoosk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_zoosk));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_vimeo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vimeo));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_linkedin))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_linkedin));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_flipboard))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_flipboard));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_topface))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_topface));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_my_space))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_myspace));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_mocospace))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_mocospace));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_mail_ru))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_mail_ru));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_plenty_of_fish))) {
                    // Another pair with differing keys: app_name_plenty_of_fish opens site_pof,
                    // just as app_name_last_fm opens site_last and app_name_ok opens site_ok_ru
                    // further down.
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_pof));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_buzzfeed))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_buzzfeed));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_weheartit))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_weheartit));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_yelp))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yelp));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_sound_cloud))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_soundcloud));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_fandango))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_fandango));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_cyworld))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_cyworld));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_digg))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_digg));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_classmates))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_classmates));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_matchandtalk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_matchandtalk));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_meetme))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_meetme));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_last_fm))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_last));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_twoo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_twoo));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_box))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_box));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_ok))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_ok_ru));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_wayn))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_wayn));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_slack))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_slack));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_netflix))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_netflix));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_medium))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_medium));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_meetup))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_meetup));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_whatsapp))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_whatsapp));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_weibo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_weibo));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_kakao))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_kakao));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_Line))) {
                    // Last branch; key case matters, since the name resource is app_name_Line
                    // while the site resource is site_line.
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_line));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size, so adding or removing entries must be
        // reported to the adapter before RecyclerView binds again.
        return siteName.size();
    }

    // Falls back to the web store page when no market app can handle the intent
    public static void openStore(Context context, String id) {
        // The id is appended after the details query key without encoding, so it must already be a
        // valid package name with no reserved URI characters.
        try {
            // Launching an activity from a Context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK under Android's rules, and that failure is not the
            // ActivityNotFoundException caught below.
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException ex) {
            // Builds the web store address from the same unencoded id and shows it inside the
            // app's FinestWebView rather than in an external browser.
            new FinestWebView.Builder(context).show("https://play.google.com/store/apps/details?id=" + id);
        }
    }

}
