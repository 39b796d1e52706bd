/*
 * Builds a string of name/version pairs separated by spaces. The pairs fixed at construction come
 * first, then any pairs currently held in the shared VersionStore, which is read again on every
 * getInfo call.
 */
package app.versions;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class CombinedUserAgent implements InfoSource {
  public final String userAgent;
  public final VersionStore store;

  public CombinedUserAgent(Set<VersionKey> initial, VersionStore store) {
    this.userAgent = joinKeys(initial);
    this.store = store;
  }

  /**
   * Joins pairs in the set's iteration order; keys lib-a 1.0 and lib-b 2.1 give "lib-a/1.0
   * lib-b/2.1", and an empty set gives an empty string.
   */
  public static String joinKeys(Set<VersionKey> initial) {
    StringBuilder keysUserAgent = new StringBuilder();
    for (Iterator<VersionKey> it = initial.iterator(); it.hasNext(); ) {
      VersionKey combinedVersion = it.next();
      keysUserAgent.append(combinedVersion.getName()).append('/').append(combinedVersion.getVersion());
      if (it.hasNext()) {
        keysUserAgent.append(' ');
      }
    }
    return keysUserAgent.toString();
  }

  @Override
  public String getInfo() {
    Set<VersionKey> current;
    synchronized (store.keys) {
      current = Collections.unmodifiableSet(new LinkedHashSet<>(store.keys));
    }
    // With no stored keys the constructor's string is returned unchanged, so no trailing space
    // appears.
    if (current.isEmpty()) return userAgent;
    Set<VersionKey> latest;
    synchronized (store.keys) {
      latest = Collections.unmodifiableSet(new LinkedHashSet<>(store.keys));
    }
    return userAgent + ' ' + joinKeys(latest);
  }
}
