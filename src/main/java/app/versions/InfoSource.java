/*
 * Supplies a text description on demand; CombinedUserAgent implements it with its version string.
 */
package app.versions;

public interface InfoSource {
  String getInfo();
}
