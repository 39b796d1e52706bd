/*
 * Derives a version string from an input of type T; VersionedInfoProvider passes in the
 * container's Context.
 */
package app.versions;

public interface VersionResolver<T> {
  String resolve(T data);
}
