/*
 * Gathers every VersionKey in the container and pairs them with the shared VersionStore, creating
 * the store on first use; each build returns a new CombinedUserAgent.
 */
package app.versions;

import components.DependencyContainer;
import components.InstanceFactory;

import java.util.Set;

public final class VersionProvider implements InstanceFactory {
  public static final VersionProvider instance = new VersionProvider();

  @Override
  public final Object build(DependencyContainer container) {
    Set<VersionKey> keyed = container.getAll(VersionKey.class);
    // lazily create the shared store (double-checked locking)
    VersionStore store = VersionStore.instance;
    if (store == null) {
      synchronized (VersionStore.class) {
        store = VersionStore.instance;
        // The recheck under the lock stops two threads that both saw null from each creating a
        // store.
        if (store == null) {
          store = new VersionStore();
          VersionStore.instance = store;
        }
      }
    }
    return new CombinedUserAgent(keyed, store);
  }
}
