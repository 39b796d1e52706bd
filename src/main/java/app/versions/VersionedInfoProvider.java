/*
 * Pairs a fixed library name with a version string computed from the container's Context. The
 * resolver runs again on every build call, and each call yields a new VersionInfo.
 */
package app.versions;

import android.content.Context;

import components.DependencyContainer;
import components.InstanceFactory;

public final class VersionedInfoProvider implements InstanceFactory {
  public final String libraryName;
  public final VersionResolver versionSource;

  public VersionedInfoProvider(String name, VersionResolver source) {
    this.libraryName = name;
    this.versionSource = source;
  }

  @Override
  public final Object build(DependencyContainer container) {
    return new VersionInfo(libraryName, versionSource.resolve(container.get(Context.class)));
  }
}
