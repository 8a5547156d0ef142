/*
 * Plain mutable holder for one app entry. The three string fields match the columns DBHelper
 * stores, while the icon and display name are carried only in memory for the list adapter.
 */
package marvel.media.messangerforallsocialmedia;

import android.graphics.drawable.Drawable;

public class EntityInstallInfo {
    private String dateOpen;
    /**
     * Holds the open count as text; ItemInstallAdapter parses it as an integer and stores it back
     * incremented.
     */
    private String timeOpen;
    private String packageName;
    private Drawable image;
    private String appName;



    public EntityInstallInfo( String dateOpen, String timeOpen,String packageName,Drawable image,String appName) {
        this.dateOpen = dateOpen;

        this.timeOpen = timeOpen;
        this.packageName=packageName;
        this.image=image;
        this.appName=appName;

    }


    /**
     * Builds only the stored fields, as ItemInstallAdapter does when it writes an updated row.
     */
    public EntityInstallInfo(String dateOpen, String timeOpen, String packageName) {
        this.dateOpen = dateOpen;
        this.timeOpen = timeOpen;
        this.packageName=packageName;
    }


    /**
     * Left empty so DBHelper.GetAllPackage can fill each entry through the setters; image and
     * appName stay null until set.
     */
    public EntityInstallInfo( ) {


    }

    public String getDateOpen() {
        return dateOpen;
    }

    public String getTimeOpen() {
        return timeOpen;
    }

    public String getPackageName() {
        return packageName;
    }



    public void setDateOpen(String dateOpen) {
        this.dateOpen = dateOpen;
    }

    public void setTimeOpen(String timeOpen) {
        this.timeOpen = timeOpen;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
