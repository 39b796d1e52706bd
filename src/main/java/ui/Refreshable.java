/*
 * Single-method contract; each implementer decides what refresh reloads and how.
 */
package ui;

/**
 * A screen part that reloads what it shows.
 */
public interface Refreshable {
    void refresh();
}
