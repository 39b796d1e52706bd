/*
 * Small static helpers that the screens use to build strings, inflate views, colour dialog windows
 * and read cursor columns. The StringBuilder helpers chain: one call starts a builder, later calls
 * append to it, and the final ones return its text, so paths and file names are built piece by
 * piece.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * String, path, view and window helpers shared by the screens.
 */
public final class AppUtils {
    private AppUtils() {
    }

    // A builder that starts with the given text.
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    // ---- shared by the screens ----

    // A builder holding the text followed by the separator; an empty text gets no separator.
    public static StringBuilder withSeparator(String text, String separator) {
        // For example, ("a", "/") gives "a/", while ("", "/") gives an empty builder.
        return text.isEmpty() ? new StringBuilder() : new StringBuilder(text).append(separator);
    }

    public static void append(StringBuilder builder, String text) {
        builder.append(text);
    }

    // The builder's text followed by the string resource, e.g. a backup folder's path.
    public static String appendString(Context context, int stringId, StringBuilder builder) {
        // For example, a builder holding "/storage/x/" and a resource reading "Calendar" give
        // "/storage/x/Calendar".
        return builder.append(context.getString(stringId)).toString();
    }

    /**
     * With no parts the result is empty, and a null part appends the text "null".
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // Inflates with the parent's context, so the view gets the parent's theme; root and attach
        // are given separately, so passing the parent with attach false gives layout params
        // without attaching the view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    // Gives a dialog's window a plain background of the colour (0: transparent).
    public static void setWindowBackground(int color, Window window) {
        // A null window is skipped without error.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    // ---- apps ----

    // The builder's text, then the middle value and the end, e.g. a backup file's name.
    public static String appendAndBuild(StringBuilder builder, Object middle, String end) {
        // For example, "calendar", 1700000000000L and ".xml" give "calendar1700000000000.xml"; the
        // middle value goes through String.valueOf, so null reads as "null".
        return builder.append(middle).append(end).toString();
    }

    // ---- calendar ----

    // The cursor's column as text (an empty text for SQL NULL), followed by the suffix.
    public static String readColumn(Cursor cursor, int index, StringBuilder builder, String suffix) {
        String value = cursor.getString(index);
        // For example, a NULL column with suffix "\n" appends just the newline.
        return builder.append(value == null ? "" : value).append(suffix).toString();
    }
}
