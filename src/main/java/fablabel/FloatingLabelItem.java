/*
 * A plain holder for one menu action's label, icon and colours; FloatingLabelList uses drawable
 * first and falls back to resId when it is nonzero.
 */
package fablabel;

import android.graphics.drawable.Drawable;

/**
 * One action of the floating action menu: its label, icon (resId or drawable) and colours.
 */
public class FloatingLabelItem<T> {
    public String label;
    public int resId;
    public Drawable drawable;
    public int iconNormalColor;
    public int iconPressedColor;
    public int labelColor;
    public int labelSize;
    public Drawable labelBackground;
}
