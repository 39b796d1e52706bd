/*
 * A mutable row model for one installed app. selected holds the row's selection, and
 * FileLoader.applyList sets backedUp when a saved APK has the same package.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * One installed app of the apps screen: its name, package, version, APK file and the row's state.
 * date is the last update time as Date.toString() text, which the row adapters parse.
 */
public class ApkInfo {
    public String appName;
    public String packageName;
    public String versionName;
    public long versionCode;
    public String date;
    public String sourcePath;
    public long size;
    public boolean system;
    public Drawable icon;
    public boolean selected;
    public boolean backedUp;
}
