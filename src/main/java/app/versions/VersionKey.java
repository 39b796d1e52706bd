/*
 * Immutable name and version pair; AutoValue generates value-based equals and hashCode, so equal
 * pairs collapse in sets.
 */
package app.versions;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class VersionKey {
  public abstract String getName();

  public abstract String getVersion();
}
