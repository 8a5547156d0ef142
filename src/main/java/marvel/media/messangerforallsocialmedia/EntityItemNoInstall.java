/*
 * One entry of the site catalogue: a display name and the mipmap id of its icon.
 */
package marvel.media.messangerforallsocialmedia;

public class EntityItemNoInstall {
    private String name;
    private int image;

    public EntityItemNoInstall(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
