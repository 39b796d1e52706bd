/*
 * Holds the view given at construction and a model created eagerly as a BackupListHolder; no
 * method here reads or changes either one.
 */
package presenter;

import app.backup.BackupListHolder;
import contract.BackupListView;
import holders.ListHolder;

/**
 * Presenter of the contact backup-files tab: its model holds the full list of backup files that the
 * tab's search filters.
 */
public class ContactsPresenter {
    public final BackupListView view;
    public ListHolder model = new BackupListHolder();

    public ContactsPresenter(BackupListView view) {
        this.view = view;
    }
}
