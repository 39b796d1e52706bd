/*
 * Checks how a user-agent string is assembled from version keys. A provider combines a container's
 * set of VersionKey values with a shared VersionStore into an InfoSource, whose text is
 * name/version pairs joined by spaces. Keys added to the store later show up on the next read.
 */
package app.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import components.DependencyContainer;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionProviderTest {
    /**
     * A fake DependencyContainer: get casts the single given instance to whatever type is asked
     * for, and getAll returns the given set unchecked.
     */
    static DependencyContainer container(Object instance, Set<?> all) {
        return new DependencyContainer() {
            @Override public <T> T get(Class<T> type) {
                return type.cast(instance);
            }

            @SuppressWarnings("unchecked")
            @Override public <T> Set<T> getAll(Class<T> type) {
                return (Set<T>) all;
            }
        };
    }

    @Test
    public void userAgentListsTheContainersKeysThenTheStores() {
        Context context = RuntimeEnvironment.getApplication();
        VersionResolver<Context> packageName = Context::getPackageName;
        // The resolver reads the Context from the container, so the resulting app key carries the
        // package name as its version.
        VersionKey app = (VersionKey) new VersionedInfoProvider("app", packageName).build(container(context, null));
        Set<VersionKey> keys = new LinkedHashSet<>(List.of(new VersionInfo("core", "20.1"), app));
        // Clearing the store singleton makes the build below create a fresh store.
        VersionStore.instance = null;
        InfoSource userAgent = (InfoSource) VersionProvider.instance.build(container(null, keys));
        String fixed = "core/20.1 app/" + context.getPackageName();
        assertEquals(fixed, userAgent.getInfo());

        VersionStore.instance.keys.add(new VersionInfo("kotlin", "1.7"));
        // Adding an equal key a second time changes nothing in the text, so the store's keys hold
        // each pair once. The store is read on every getInfo call, so the addition appears without
        // rebuilding.
        VersionStore.instance.keys.add(new VersionInfo("kotlin", "1.7"));
        assertEquals(fixed + " kotlin/1.7", userAgent.getInfo());
        // A second build reuses the same store instance instead of making a new one.
        assertSame(VersionStore.instance, ((CombinedUserAgent) VersionProvider.instance.build(container(null, Set.of()))).store);
    }
}
