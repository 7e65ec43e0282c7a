/*
 * Keeps one process-wide observer on the contacts URI and a flag that onChange sets and
 * takeChanged reads and clears, so callers poll for changes instead of reacting to each one.
 * Unregistering also sets the flag, so the first poll after a new registration reports a change.
 */
package ink.duo.inputbase.model;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.provider.ContactsContract;

/**
 * Marks the contacts as changed whenever the contacts store reports a change.
 */
public class ContactsContentObserver extends ContentObserver {
    private static ContactsContentObserver sObserver = null;
    // 首次检查时联系人尚未交给内核，视为已变化
    private static volatile boolean sChanged = true;
    private final ContentResolver mResolver;

    private ContactsContentObserver(ContentResolver resolver) {
        // With no Handler, onChange is delivered on a binder thread, which is why the flag is
        // volatile.
        super(null);
        mResolver = resolver;
    }

    public static void registerObserver(ContentResolver resolver) {
        // Only the first call registers; later calls keep the first resolver.
        if (sObserver != null) {
            return;
        }
        sObserver = new ContactsContentObserver(resolver);
        resolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, sObserver);
    }

    public static void unregisterObserver() {
        if (sObserver != null) {
            sObserver.mResolver.unregisterContentObserver(sObserver);
            sObserver = null;
        }
        sChanged = true;
    }

    /**
     * Returns whether the contacts changed since the last call, and clears the mark.
     */
    public static boolean takeChanged() {
        boolean changed = sChanged;
        sChanged = false;
        return changed;
    }

    @Override
    public void onChange(boolean selfChange) {
        sChanged = true;
    }
}
