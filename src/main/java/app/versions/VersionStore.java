/*
 * Process-wide set of version keys; CombinedUserAgent copies it while synchronized on the set
 * itself.
 */
package app.versions;

import java.util.HashSet;
import java.util.Set;

public class VersionStore {
  public static volatile VersionStore instance;

  public final Set<VersionKey> keys = new HashSet<>();
}
