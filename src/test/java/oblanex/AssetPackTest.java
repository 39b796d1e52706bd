/*
 * Checks AssetPackUtils and its helpers: hashing a list of files, reading them back as one stream,
 * little-endian unsigned reads, the status-transition rule, thread naming, the tasks that send
 * session results to a remote service, and the single cached component. Files come from a
 * TemporaryFolder rule, so each test gets fresh files that are removed afterwards.
 */
package oblanex;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.RemoteException;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AssetPackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file(String name, String text) throws Exception {
        // Writes the text's bytes into a new file in the temporary folder and returns that file.
        return Files.write(folder.newFile(name).toPath(), text.getBytes()).toFile();
    }

    @Test
    public void filesAreHashedAndReadInOrder() throws Exception {
        List<File> files = Arrays.asList(file("a", "ab"), file("empty", ""), file("c", "c"));
        // The digest covers the bytes of the three files in list order, with the empty file adding
        // nothing. It is written as URL-safe base64 without padding.
        assertEquals("ungWv48Bz-pBQUDeXa4iI7ADYaOWF3qctBD_YfIAFa0", AssetPackUtils.computeSha256(files));
        ConcatenatedFileInputStream stream = new ConcatenatedFileInputStream(Collections.enumeration(files));
        byte[] buffer = new byte[8];
        // A bulk read stops at the end of the current file, so it returns only the two bytes of
        // "a" even with room for eight. The empty file is then passed over, and the single-byte
        // read gives 'c'.
        assertEquals(2, stream.read(buffer, 0, 8));
        assertEquals('c', stream.read());
        // Once the last file is used up, the stream returns -1.
        assertEquals(-1, stream.read(buffer, 0, 8));
    }

    @Test
    public void unsignedReadsAndStatusRules() {
        // Four bytes from offset 1, read little-endian, give 0x80000001, which is 2147483649. That
        // exceeds the int range, hence the long result. The bytes 0x34 then 0x12 read
        // little-endian give 0x1234.
        assertEquals(2147483649L, AssetPackUtils.readUnsignedInt(new byte[] {9, 1, 0, 0, (byte) 0x80}, 1));
        assertEquals(0x1234, AssetPackUtils.readUnsignedShort(new byte[] {0x34, 0x12}, 0));
        // These eight cases pin down the rule: (5,4), (6,2), (3,2) and (2,8) are invalid, while
        // (6,5), (3,4), (2,3) and (1,8) are not. So neither argument decides it alone; for
        // example, 8 is rejected after 2 but accepted after 1.
        assertTrue(AssetPackUtils.isInvalidTransition(5, 4) && AssetPackUtils.isInvalidTransition(6, 2));
        assertTrue(AssetPackUtils.isInvalidTransition(3, 2) && AssetPackUtils.isInvalidTransition(2, 8));
        assertFalse(AssetPackUtils.isInvalidTransition(6, 5) || AssetPackUtils.isInvalidTransition(3, 4));
        assertFalse(AssetPackUtils.isInvalidTransition(2, 3) || AssetPackUtils.isInvalidTransition(1, 8));
        // Each factory gives its threads a fixed name, and newThread accepts a null Runnable here.
        assertEquals("AssetPackBackgroundExecutor", NamedThreadFactory.ASSET_PACK_BACKGROUND_FACTORY.newThread(null).getName());
        assertEquals("UpdateListenerExecutor", NamedThreadFactory.UPDATE_LISTENER_FACTORY.newThread(null).getName());
    }

    @Test
    public void tasksNotifyTheServiceWithTheSession() {
        Object[] sent = new Object[2];
        // The fake remote records what each call receives. notifySessionFailed also throws
        // RemoteException so that the failure path runs.
        AssetPackService service = new AssetPackService("app.pkg", new core.RemoteAssetPackService() {
            @Override
            public void notifyModuleCompleted(String packageName, Bundle session, Bundle options, ModuleCompletedCallback callback) {
                sent[0] = packageName + " " + session.getInt("session_id") + " " + session.getString("module_name") + " " + callback.errorCode;
            }

            @Override
            public void notifySessionFailed(String packageName, Bundle session, Bundle options, ServiceCallback<?> callback) throws RemoteException {
                sent[1] = session.getInt("session_id");
                throw new RemoteException();
            }
        });
        // As the assert shows, 7 becomes the session id, "pack" the module name and 3 the
        // callback's error code.
        new NotifyModuleCompletedTask(service, null, 7, "pack", null, 3).execute();
        assertEquals("app.pkg 7 pack 3", sent[0]);
        new NotifySessionFailedTask(service, null, 9, null).execute();
        // The thrown RemoteException is caught inside execute and logged under the
        // AssetPackService tag with the message notifySessionFailed, so execute returns normally.
        assertEquals(9, sent[1]);
        assertEquals("notifySessionFailed", ShadowLog.getLogsForTag("AssetPackService").get(0).msg);
    }

    @Test
    public void oneComponentWithItsCyclesClosed() {
        // Clearing the static instance forces a fresh build, and a second getInstance call returns
        // that same component.
        AssetPackUtils.instance = null;
        AssetPackComponent component = AssetPackUtils.getInstance(RuntimeEnvironment.getApplication());
        assertSame(component, AssetPackUtils.getInstance(RuntimeEnvironment.getApplication()));
        // Both fields are delegate providers whose delegate is set to a caching provider.
        assertTrue(((core.DelegateProvider<?>) component.manager).delegate instanceof core.CachingProvider);
        assertTrue(((core.DelegateProvider<?>) component.listenerProvider).delegate instanceof core.CachingProvider);
    }
}
