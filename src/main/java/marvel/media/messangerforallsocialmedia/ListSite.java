/*
 * Builds, once per process, a fixed catalogue of 53 sites and hands the same list to every caller.
 * Each entry pairs a display name read from string resources with a mipmap icon id. getInstance
 * creates the single instance on first use, and its constructor resolves every name through the
 * stored context and fills the list. The list is therefore complete before any caller can see it.
 * MainActivity and SeeAllActivity both read the public list field from this one instance.
 */
package marvel.media.messangerforallsocialmedia;

import android.content.Context;

import java.util.ArrayList;

public class ListSite {
    /**
     * Public and mutable: every caller of getInstance gets this same ArrayList object, so an add,
     * remove or reorder made through it shows in every screen that reads it. Its order is the
     * insertion order of AddataToList.
     */
    public ArrayList<EntityItemNoInstall> entityItemNoInstalls = new ArrayList<>();
    /**
     * Set once by the first getInstance call and kept for the rest of the process, together with
     * the context and list it references.
     */
    private static ListSite instance;
    /**
     * Kept so AddataToList can resolve string resources; the getInstance callers here pass the
     * application context.
     */
    private Context context;

    /**
     * Fills the list immediately, so a built instance is never empty. The constructor is public:
     * calling it directly produces a separate instance and list that getInstance neither stores
     * nor returns.
     */
    public ListSite(Context context) {
        this.context = context;
        AddataToList();

    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards. The
     * context passed on later calls is ignored, so names stay as they were resolved on the first
     * call.
     */
    public static ListSite getInstance(Context context) {
        if (instance == null) {
            instance = new ListSite(context);
        }
        return instance;
    }

    /**
     * Appends one entry per site in a fixed order, 53 in all, so a site's position in this method
     * is its index in the shared list. Each name is read with getString at this moment, so names
     * reflect the resources of the context when the instance was built. They do not follow a later
     * locale change while the process lives. A string or mipmap id that does not exist fails at
     * compile time, because every id is referenced through R.
     */
    private void AddataToList() {
        // Each entry receives a resolved String and an int mipmap id; no icon drawable is loaded
        // in this method.
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_facebook), R.mipmap.fp_facebook));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_twitter), R.mipmap.fp_twitter));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_instagram), R.mipmap.fp_instagram));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_snapchat), R.mipmap.fp_snapchat));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_dailymotion), R.mipmap.fp_dailymotion));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_vk), R.mipmap.fp_vk));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_pinterest), R.mipmap.fp_pinterest));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_outlook), R.mipmap.fp_outlook));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_gmail), R.mipmap.fp_google_mail));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_quora), R.mipmap.fp_quora));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_yahoo_messenger), R.mipmap.fp_yahoo));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_facebook_messenger), R.mipmap.ic_facebook_mes));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_aol), R.mipmap.fp_aol));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_yandex_mail), R.mipmap.fp_yandex));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_vine), R.mipmap.fp_vine));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_badoo), R.mipmap.fp_badoo));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_flickr), R.mipmap.fp_flickr));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_9gag), R.mipmap.fp_9gag));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_google_plus), R.mipmap.fp_google_plus));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_zoosk), R.mipmap.fp_zoosk));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_vimeo), R.mipmap.fp_vimeo));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_linkedin), R.mipmap.fp_linkedin));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_flipboard), R.mipmap.fp_flipboard));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_topface), R.mipmap.fp_topface));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_my_space), R.mipmap.fp_myspace));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_mocospace), R.mipmap.fp_thumbnail));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_tumblr), R.mipmap.fp_tumblr));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_reddit), R.mipmap.fp_reddit));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_mail_ru), R.mipmap.fp_mailru));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_plenty_of_fish), R.mipmap.fp_aaeaaq));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_buzzfeed), R.mipmap.fp_buzzfeed));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_weheartit), R.mipmap.fp_weheartit));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_yelp), R.mipmap.fp_yelp));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_sound_cloud), R.mipmap.fp_sound_cloud));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_fandango), R.mipmap.fp_fandango));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_cyworld), R.mipmap.fp_cyworld));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_digg), R.mipmap.fp_digg));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_classmates), R.mipmap.fp_classmates_media));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_matchandtalk), R.mipmap.fp_136e5a));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_meetme), R.mipmap.fp_oyybaf));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_last_fm), R.mipmap.fp_lastfm));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_twoo), R.mipmap.fp_pyybafil));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_box), R.mipmap.fp_boxlogo));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_ok), R.mipmap.fp_q4ybaf));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_wayn), R.mipmap.fp_33890));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_slack), R.mipmap.fp_slack));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_netflix), R.mipmap.fp_netflix));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_medium), R.mipmap.fp_medium));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_meetup), R.mipmap.fp_meetup));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_whatsapp), R.mipmap.ic_whatapp));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_weibo), R.mipmap.ic_weibo));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_kakao), R.mipmap.ic_kakao));
        // Last entry; a site added after this line lands at the end of the shared list.
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_Line), R.mipmap.ic_line));
    }
}
