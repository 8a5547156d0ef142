/*
 * Holder for one installed package as MainActivity reads it: label, package name, version and
 * icon.
 */
package marvel.media.messangerforallsocialmedia;

import android.graphics.drawable.Drawable;

/**
 * Plain mutable bean: every field starts null or 0 until its setter runs, and each getter returns
 * the field as last set.
 */
public class PInfo {
    private String appname;
    private String pname;
    private String versionName;
    private int versionCode;
    private Drawable icon;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Stores the Drawable reference it is given, so getIcon returns that same instance, shared
     * with anyone else who holds it.
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
