package contract;

/**
 * A screen that lists backup files for its presenter.
 */
public interface BackupListView {
}
