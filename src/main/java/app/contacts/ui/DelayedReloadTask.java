/*
 * A Runnable that, when it runs, asks the contacts tab's backup fragment to reloadIfEmpty,
 * reaching that fragment through the given fragment's tab listener.
 */
package app.contacts.ui;

public final class DelayedReloadTask implements Runnable {
    /**
     * The fragment is kept so the lookup happens at run time, which picks up a tab-0 fragment
     * created after this task was made.
     */
    public final ContactsListFragment fragment;

    public DelayedReloadTask(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The cast holds only for a tabListener set by TabsPagerAdapter. It reaches that adapter's
        // tab-0 fragment.
        ContactBackupFragment contactBackupFragment = ((TabsPagerAdapter.FragmentHolder) fragment.tabListener).outer.contactsFragment;
        // Null until the adapter has created tab 0.
        if (contactBackupFragment != null) {
            contactBackupFragment.reloadIfEmpty();
        }
    }
}
