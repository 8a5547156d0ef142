package marvel.media.messangerforallsocialmedia.splash.pubads;

/**
 * One publisher ad entry from the server: app name, image URL and link.
 */
public class PubAdsList {
    private String appName;
    private String appImage;
    private String appUrl;

    public PubAdsList(String name, String image, String link) {
        this.appName = name;
        this.appImage = image;
        this.appUrl = link;
    }
}
