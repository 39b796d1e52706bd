/*
 * A name-and-version pair held as a VersionKey, with value equality so that it can key a set or
 * map.
 */
package app.versions;

import java.util.Objects;

/**
 * The VersionKey value class (what @AutoValue would generate): equal name and version make equal
 * keys, so a set holds each pair once.
 */
public final class VersionInfo extends VersionKey {
  private final String name;
  private final String version;

  public VersionInfo(String name, String version) {
    this.name = name;
    this.version = version;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object other) {
    // Compares through the getters of any VersionKey, so another subclass with the same pair is
    // equal too; a null field matches only null.
    if (!(other instanceof VersionKey)) {
      return false;
    }
    VersionKey key = (VersionKey) other;
    return Objects.equals(name, key.getName())
        && Objects.equals(version, key.getVersion());
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal keys land in the same bucket.
    return Objects.hash(name, version);
  }
}
