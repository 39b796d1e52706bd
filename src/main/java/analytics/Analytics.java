/*
 * Static helpers that the screens call for storage access, file copying and reading, backup-folder
 * paths, SMS backup parsing, preference lookups and main-thread scheduling. Several methods are
 * empty hooks that screens call at fixed points, so callers keep the same call order whether or
 * not a hook does anything. The SMS path uses getBackupDirectory to find where backups live,
 * readFile to load one and parseMessages to turn its XML into SmsMessage objects. The storage
 * helpers work as a pair: hasStoragePermission decides whether requestStoragePermission grants at
 * once or first sends the user to the system settings screen.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Xml;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import model.SmsMessage;

import permission.PermissionCallback;
import rb.PermissionManager;
import tc.j;
import uc.AppController;
import uc.RateConfig;
import permission.PermissionError;
import android.os.Handler;
import android.os.Looper;

import app.scheduling.HandlerContext;
import app.scheduling.HandlerTaskDisposable;
import ie.DisposableHandle;
import kotlin.coroutines.CoroutineContext;

/**
 * The app's helper facade: every screen imports it.
 * Static helpers only, grouped by the screens and packages that call them.
 */
public final class Analytics {
    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private Analytics() {
    }

    // Throws IllegalArgumentException when the condition does not hold.
    public static void require(boolean condition) {
        // No message is attached, so a caller sees only the exception type and the stack trace.
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    // ---- shared by the screens ----

    // Called before the app hands the user to another app (share chooser, picker, dialer). The ad
    // SDK would skip its app-open ad on return; this build shows no ads, so nothing is to do.
    public static void onExternalLaunch() {
    }

    // Called when a tab page changes. The ad SDK would count it for interstitials; no ads here.
    public static void onPageChanged(Activity activity) {
    }

    // The rounded background of a floating menu label.
    public static Drawable roundedBackground(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius is taken as pixels for all four corners, so a dp value must be converted
        // before the call.
        drawable.setCornerRadius(radius);
        return drawable;
    }

    // Whether the app may write its backup folder in shared storage (all-files access on 11+).
    public static boolean hasStoragePermission() {
        // Before API 30 (R) this returns true without checking any runtime permission; from R on,
        // only the special all-files grant counts.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
    }

    // Grants at once when storage is writable; otherwise opens the system's all-files access
    // screen for this app and reports the request as not (yet) granted.
    public static void requestStoragePermission(Activity activity, PermissionCallback callback) {
        // The callback fires exactly once either way: onGranted here, or onDenied after the
        // settings screen has been opened.
        if (hasStoragePermission()) {
            callback.onGranted();
            return;
        }
        // Marked as an external launch because the user leaves for the system settings app.
        onExternalLaunch();
        // The package: uri makes the settings screen open on this app's own toggle rather than on
        // the list of all apps.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
        // The denial is reported at once, before the user acts in settings, so a grant made there
        // is seen only by a later hasStoragePermission call.
        callback.onDenied(new PermissionError("android.permission.MANAGE_EXTERNAL_STORAGE"));
    }

    // Copies what the uri holds into the file, creating its folder.
    public static void copyToFile(Context context, Uri uri, File file) throws IOException {
        File parent = file.getParentFile();
        // mkdirs also creates any missing ancestors. The exists check comes first because mkdirs
        // returns false when nothing was created, which would otherwise make an existing folder
        // look like a failure.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null for some providers, so null is turned into an
        // IOException here rather than failing later.
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        // Both streams close when the block ends, even on failure. An existing target file is
        // truncated and overwritten, and a partly written file stays in place if reading fails
        // midway.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // The copy runs in 8 KiB chunks; only -1 ends the loop, so a read of 0 bytes simply
            // goes round again.
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    // The whole text of a file.
    public static String readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The whole file is held in memory and then decoded with the platform default charset,
            // which is UTF-8 on Android.
            return out.toString();
        }
    }

    // The file name a picked uri stands for (its display name), or the uri's path.
    public static String getFilePath(Activity activity, Uri uri) {
        // Only the display-name column is requested. A uri that no provider answers gives a null
        // cursor or no row and falls through to the path, for example /sdcard/x.xml.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // No provider answers for this uri: fall back to its path.
        }
        // String.valueOf turns a uri with no path into the text "null", so the method never
        // returns null.
        return String.valueOf(uri.getPath());
    }

    // ---- main screen ----

    // Setup is complete once every permission the app asks for at start is granted.
    public static boolean isSetupComplete(Activity activity) {
        // The loop stops at the first permission for which j.a returns false; an empty required
        // list returns true.
        for (String permission : PermissionManager.getInstance().requiredPermissions) {
            if (!j.a(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    // Stores the call setting (the share flow resets it to 0 on return).
    public static void setCallSetting(Activity activity, int value) {
        // The value is written with apply, so it is saved asynchronously, while later reads in the
        // same process already see it.
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("call_setting", value).apply();
    }

    // Whether the user bought the premium version (from the premium SDK).
    public static boolean isPremium() {
        // The flag is read from the AppController instance on every call, so a change there shows
        // at once.
        return AppController.Companion.getInstance().premium;
    }

    /**
     * A pass-through to the config's getString with the same key and default.
     */
    public static String getString(RateConfig preferences, String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    // Screen open and close hooks of the ad SDK (interstitials); this build shows no ads.
    public static void handleScreenOpen(Activity activity) {
    }

    public static void handleScreenClose(Activity activity) {
    }

    // ---- scheduling ----

    // Posts the task on the main thread's handler to run after delayMillis; disposing the
    // returned handle removes it if it has not run yet.
    public static DisposableHandle scheduleDelayed(long delayMillis, Runnable task, CoroutineContext context) {
        // A new Handler on the main looper is made on every call, so tasks from different calls
        // share the main queue but not a Handler instance.
        HandlerContext handlerContext = new HandlerContext(new Handler(Looper.getMainLooper()));
        // The task is posted here directly instead of through invokeOnTimeout; both paths post to
        // the handler and wrap the task in a HandlerTaskDisposable in the same way.
        handlerContext.handler.postDelayed(task, delayMillis);
        return new HandlerTaskDisposable(handlerContext, task);
    }

    // ---- sdk pieces ----

    // A read-only view of a state flow (kotlinx's asStateFlow).
    public static <T> le.w_2<T> asReadOnly(le.o_2<T> flow) {
        // The method reference implements the returned interface with the source's getValue, so
        // every read gives the source's current value and no setter can be reached through it.
        return flow::getValue;
    }

    // ---- apps ----

    // After an apps-screen summary, the premium SDK would open its screen for a result under the
    // request code; the SDK is not part of this build, so nothing opens.
    public static void openForResult(AppCompatActivity activity, int requestCode) {
    }

    // ---- SMS ----

    // The SMS backup folder: external storage, the backup path of "PathStatus" and the SMS
    // sub-folder, where SmsBackupManager.writeBackupFile writes (app storage while shared storage
    // is not mounted).
    public static String getBackupDirectory(Context context) {
        // Any state other than MEDIA_MOUNTED, including mounted read-only, sends backups to the
        // app's internal files folder.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return context.getFilesDir().getAbsolutePath();
        }
        // The stored backup_path starts with a slash and is relative to the external storage root;
        // by default it is the Download folder followed by the app name.
        String base = context.getSharedPreferences("PathStatus", Context.MODE_PRIVATE).getString("backup_path",
                "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getString(R.string.app_name));
        // For example, with the default path on a typical device the result is
        // /storage/emulated/0/Download/<app name>/<folder_sms text>.
        return Environment.getExternalStorageDirectory() + base + "/" + context.getString(R.string.folder_sms);
    }

    // The messages of an SMS backup: <allsms><sms address time date body read id
    // service_center/>...</allsms> as SmsBackupManager.buildXml writes it. A missing attribute
    // reads as "".
    public static List<SmsMessage> parseMessages(String xml) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        List<SmsMessage> messages = new ArrayList<>();
        // Only start tags named sms produce messages, and the root and any other elements are
        // stepped over. An sms element with no attributes still yields a message of empty strings,
        // and malformed XML throws from next, which discards the messages collected so far.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals("sms")) {
                SmsMessage message = new SmsMessage();
                message.address = attribute(parser, "address");
                message.time = attribute(parser, "time");
                message.date = attribute(parser, "date");
                message.body = attribute(parser, "body");
                message.read = attribute(parser, "read");
                message.id = attribute(parser, "id");
                message.serviceCenter = attribute(parser, "service_center");
                // Messages are kept in document order.
                messages.add(message);
            }
        }
        return messages;
    }

    private static String attribute(XmlPullParser parser, String name) {
        // A null namespace matches the attribute by its plain name alone.
        String value = parser.getAttributeValue(null, name);
        return value == null ? "" : value;
    }
}
