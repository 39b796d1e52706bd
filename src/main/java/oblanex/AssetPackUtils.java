/*
 * Static helpers for the asset pack code: a SHA-256 over a list of files, little-endian unsigned
 * integer reads from byte arrays, predicates that sort integer pack statuses into active, terminal
 * and download groups or flag a disallowed status change, and a lazily created shared
 * AssetPackComponent.
 */
package oblanex;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class AssetPackUtils {
    /**
     * Set on the first getInstance call and returned afterwards; it is public, so other code can
     * also read or replace it.
     */
    public static AssetPackComponent instance;

    /**
     * The files are hashed in list order as one continuous input, so reordering the list changes
     * the result; an empty list yields the digest of empty input.
     */
    public static String computeSha256(List<File> files) throws NoSuchAlgorithmException, IOException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        for (File file : files) {
            InputStream stream = new FileInputStream(file);
            try {
                int read;
                do {
                    read = stream.read(buffer);
                    // A zero-byte read is skipped without updating the digest, and only -1 ends
                    // the loop for the current file.
                    if (read > 0) {
                        messageDigest.update(buffer, 0, read);
                    }
                } while (read != -1);
            } catch (Throwable error) {
                // On failure the stream is closed, and any close error is attached as suppressed
                // before the original is rethrown.
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    core.ThrowableHelper.INSTANCE.addSuppressed(error, closeError);
                }
                throw error;
            }
            stream.close();
        }
        // URL-safe, unwrapped and unpadded: a 32-byte digest becomes 43 characters with
        // no “=” and no newline.
        return Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static long readUnsignedInt(byte[] bytes, int offset) {
        // Little-endian: bytes 01 00 00 80 give low 0x0001 and high 0x8000, and the int 0x80000001
        // is negative. The long mask undoes the sign extension, giving 2147483649.
        return ((readUnsignedShort(bytes, offset + 2) << 16) | readUnsignedShort(bytes, offset)) & 4294967295L;
    }

    public static int readUnsignedShort(byte[] bytes, int offset) {
        // The low byte comes first, and & 255 drops the sign: bytes 0x34 0x12 give 0x1234.
        return (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8);
    }

    /**
     * Active means 1, 2, 3 or 7; the download statuses 2, 3 and 7 below are a subset of these.
     */
    public static boolean isActiveStatus(int status) {
        return status == 1 || status == 7 || status == 2 || status == 3;
    }

    public static boolean isTerminalStatus(int status) {
        return status == 5 || status == 6 || status == 4;
    }

    public static boolean isDownloadStatus(int status) {
        return status == 2 || status == 7 || status == 3;
    }

    /**
     * Returns true for a disallowed change. Status 5 may only stay 5, 6 may go only to 6 or 5, and
     * 4 may only stay 4. Status 3 may not go to 1, 2, 7 or 8, and 2 may not go to 1 or 8. For
     * example (6, 4) is true and (3, 4) is false; any other status allows everything.
     */
    public static boolean isInvalidTransition(int status, int newStatus) {
        if (status == 5) {
            if (newStatus != 5) {
                return true;
            }
        }
        if (status == 6 && newStatus != 6 && newStatus != 5) {
            return true;
        }
        if (status == 4 && newStatus != 4) {
            return true;
        }
        if (status != 3 || (newStatus != 2 && newStatus != 7 && newStatus != 1 && newStatus != 8)) {
            return status == 2 && (newStatus == 1 || newStatus == 8);
        }
        return true;
    }

    /**
     * Because the method is synchronized, concurrent first calls build only one component. The
     * application context is used when it is non-null, otherwise the context passed in.
     */
    public static synchronized AssetPackComponent getInstance(Context context) {
        if (instance == null) {
            Context applicationContext;
            LocalTestingConfig config = new LocalTestingConfig((applicationContext = context.getApplicationContext()) != null ? applicationContext : context);
            preconditions.BuilderChecks.requirePresent(config, LocalTestingConfig.class);
            instance = new AssetPackComponent(config);
        }
        return instance;
    }
}
