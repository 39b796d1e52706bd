/*
 * Asserts nothing: its results are printed text and an image file. It renders with native graphics
 * on a fixed 411 by 820 dp xhdpi screen, so the picture has real pixels and a stable size.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import device.CalendarProvider;
import device.CallLogProvider;
import device.ContactsProvider;
import device.SampleData;
import device.SmsProvider;
import rb.PermissionManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the host's part. Registers the device stand-ins with a small sample of
 * data, mounts shared storage, grants what a user grants at setup, launches BR_MainActivity as the launcher does, prints
 * the texts on the screen and writes a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // Providers are registered under the authorities the app queries, and SampleData then
        // fills them through the same content resolver.
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        Robolectric.setupContentProvider(CallLogProvider.class, "call_log");
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        SampleData.load(RuntimeEnvironment.getApplication().getContentResolver());
        // Two named apps are installed so that anything listing installed packages has entries.
        // Each package name is com.example. plus the lowercased name.
        for (String name : new String[]{"Notes", "Weather"}) {
            installApp("com.example." + name.toLowerCase(), name);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.requiredPermissions);
        // An external storage directory is added and marked mounted, and MANAGE_EXTERNAL_STORAGE
        // is granted in addition to the setup permissions, so paths on shared storage are usable.
        ShadowEnvironment.addExternalDir("storage");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");

        // A MAIN/LAUNCHER intent gives the activity the same start intent a launcher would send.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), BR_MainActivity.class);
        BR_MainActivity activity = Robolectric.buildActivity(BR_MainActivity.class, launcher).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The looper is drained once, then the test pauses half a second so that work done off the
        // main thread has time to post back, and the second drain applies it.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, so the image covers the whole window at
        // the configured resolution.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the test run.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, and the quality argument has no effect for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    // An installed app with a small APK file, in Robolectric's package manager.
    private static void installApp(String packageName, String label) throws Exception {
        // The APK holds only a short text, so it serves just as an existing file at the recorded
        // sourceDir.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), packageName + ".apk");
        java.nio.file.Files.write(apk.toPath(), ("APK of " + label).getBytes());
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.setLongVersionCode(1);
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        // nonLocalizedLabel sets the label directly, with no string resource needed.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped along with
     * all its children, and empty TextViews print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
