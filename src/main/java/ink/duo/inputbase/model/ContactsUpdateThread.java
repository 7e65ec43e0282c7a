package ink.duo.inputbase.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import ink.duo.inputbase.DEnv;

/**
 * Hands the contacts' names to the kernel, on a thread of its own, when they have changed.
 */
public class ContactsUpdateThread extends Thread {
    private static final String TAG = "ContactsUpdateThread";
    private final ContentResolver mResolver;

    private ContactsUpdateThread(ContentResolver resolver) {
        mResolver = resolver;
    }

    /**
     * Starts an update when the contacts changed since the last one, or always with force.
     */
    public static void checkChange(boolean force) {
        ContentResolver resolver = DEnv.G().getmInputSerivce().getContentResolver();
        ContactsContentObserver.registerObserver(resolver);
        if (ContactsContentObserver.takeChanged() || force) {
            new ContactsUpdateThread(resolver).start();
        }
    }

    @Override
    public void run() {
        // 联系人姓名，每行一个
        StringBuilder records = new StringBuilder();
        try (Cursor cursor = mResolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                if (name != null && !name.isEmpty()) {
                    records.append(name).append('\n');
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to read contacts: " + e);
            return;
        }
        DEnv.setContactsEnable(true);
        DEnv.G().asyncUpdateContactsData(records.toString());
    }
}
