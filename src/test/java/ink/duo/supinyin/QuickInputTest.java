/*
 * Checks the toolbar's quick-input row in two cases. Clipboard text copied after the service
 * starts is offered when a field gains focus and is committed on a tap. A verification code from
 * an SMS is offered in a number field. The SMS case uses a fake provider registered under the
 * "sms" authority, which keeps the body of the last inserted message and returns it for every
 * query.
 */
package ink.duo.supinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Telephony;
import android.text.InputType;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Quick input in the toolbar: clipboard text, and an SMS verification code in number fields. */
@RunWith(RobolectricTestRunner.class)
public class QuickInputTest extends ImeHarness {

    @Test
    public void newClipboardTextIsOfferedAndATapCommitsIt() throws Exception {
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // started with an empty clipboard, the first copy is offered
        start(InputType.TYPE_CLASS_TEXT, 0);
        // A clip copied after the start is offered on the next focus change, and the hide button
        // closes the offer.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "会议室B302"));
        focusField(InputType.TYPE_CLASS_TEXT, 0);
        assertTrue(shown(R.id.toolbar_quick_container));
        tap(key(R.id.btn_hide_quick));

        // a clip already there at the start is not
        clipboard.setPrimaryClip(ClipData.newPlainText("", "copied before the start"));
        // A clip that is already present at restart is not offered, but a new copy after it is,
        // labelled as coming from the clipboard.
        restart(InputType.TYPE_CLASS_TEXT);
        assertFalse(shown(R.id.toolbar_quick_container));
        clipboard.setPrimaryClip(ClipData.newPlainText("", "快递单号 7788"));
        focusField(InputType.TYPE_CLASS_TEXT, 0);
        assertTrue(shown(R.id.toolbar_quick_container));
        assertEquals("来自 “剪贴板” ", ((TextView) window.findViewById(R.id.btn_quick_hint)).getText().toString());
        // Tapping the offer commits the clip and returns to idle, and a later focus offers it no
        // more.
        tap(key(R.id.btn_quick_cand));
        assertEquals("快递单号 7788", text());
        assertTrue(shown(R.id.toolbar_idle_container));
        focusField(InputType.TYPE_CLASS_TEXT, 0);
        assertFalse(shown(R.id.toolbar_quick_container));
    }

    public static class Sms extends FakeProvider {
        /**
         * Shared between the provider instance that inserts and the one that queries, so a query
         * sees the last inserted body.
         */
        static String sBody;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            sBody = values.getAsString(Telephony.Sms.BODY);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor inbox = new MatrixCursor(projection);
            // Returns one row per query with the stored body. The query's projection must have a
            // single column to match it.
            inbox.addRow(new Object[]{sBody});
            return inbox;
        }
    }

    @Test
    public void anSmsCodeIsOfferedInANumberFieldAndClosingCancelsIt() {
        Robolectric.setupContentProvider(Sms.class, "sms");
        start(InputType.TYPE_CLASS_NUMBER, 0);
        ContentValues message = new ContentValues();
        message.put(Telephony.Sms.BODY, "【快递】您的验证码是 482915，5分钟内有效。");
        // The insert stores the body, and the change notice on the SMS URI reaches the service's
        // observer. The next number field then offers the code 482915.
        app.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, message);
        app.getContentResolver().notifyChange(Telephony.Sms.CONTENT_URI, null);
        focusField(InputType.TYPE_CLASS_NUMBER, 0);
        assertTrue(shown(R.id.toolbar_quick_container));
        assertEquals("482915", key(R.id.btn_quick_cand).getText().toString());
        // Closing the offer returns the toolbar to idle, and the next focus offers nothing and
        // commits nothing.
        tap(key(R.id.btn_hide_quick));
        assertTrue(shown(R.id.toolbar_idle_container));
        focusField(InputType.TYPE_CLASS_NUMBER, 0);
        assertFalse(shown(R.id.toolbar_quick_container));
        assertEquals("", text());
    }
}
