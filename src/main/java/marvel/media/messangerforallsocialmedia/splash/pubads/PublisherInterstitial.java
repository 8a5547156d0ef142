package marvel.media.messangerforallsocialmedia.splash.pubads;

import java.util.ArrayList;

/**
 * Holds the publisher ad list last received from the server or the cache.
 */
public class PublisherInterstitial {
    public static ArrayList<PubAdsList> pubAdsList = new ArrayList<>();
}
