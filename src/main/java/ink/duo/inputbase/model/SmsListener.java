/*
 * One process-wide observer watches the whole SMS URI. On each change it reads the newest inbox
 * message, passes the body to VerificationParser and stores the found code, or "", in a static
 * field that getSmsText reads. onCancelData and unregisterListener clear that field.
 */
package ink.duo.inputbase.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.provider.Telephony;
import android.util.Log;

/**
 * Watches the SMS store; the verification code of the newest received message is offered as quick
 * input until it is used or cancelled.
 */
public class SmsListener extends ContentObserver {
    private static final String TAG = "SmsListener";
    private static SmsListener sListener = null;
    private static volatile String sSmsText = "";
    private final ContentResolver mResolver;
    private final IVerificationParser mParser = new VerificationParser();

    private SmsListener(ContentResolver resolver) {
        // With no Handler, onChange arrives on a binder thread; sSmsText is volatile because other
        // threads read it.
        super(null);
        mResolver = resolver;
    }

    public static void registerListener(Context context) {
        if (sListener != null) {
            return;
        }
        sListener = new SmsListener(context.getContentResolver());
        sListener.mResolver.registerContentObserver(Telephony.Sms.CONTENT_URI, true, sListener);
    }

    public static void unregisterListener() {
        if (sListener != null) {
            sListener.mResolver.unregisterContentObserver(sListener);
            sListener = null;
        }
        sSmsText = "";
    }

    public static String getSmsText() {
        return sSmsText;
    }

    public static void onCancelData() {
        sSmsText = "";
    }

    @Override
    public void onChange(boolean selfChange) {
        // 读取最新的一条收到的短信
        try (Cursor cursor = mResolver.query(Telephony.Sms.Inbox.CONTENT_URI,
                new String[]{Telephony.Sms.BODY}, null, null, Telephony.Sms.DATE + " DESC")) {
            // With the date-descending sort the first row is the newest received message; an empty
            // inbox or a null cursor leaves the stored code as it was.
            if (cursor != null && cursor.moveToFirst()) {
                IVerificationParser.VerificationCode code = mParser.parseVerificationCode(cursor.getString(0));
                // If the newest message has no code, the stored code is cleared.
                sSmsText = (code == null) ? "" : code.codeNumber;
            }
        } catch (SecurityException e) {
            // Without read permission, the stored code is kept and only a warning is logged.
            Log.w(TAG, "no permission to read SMS: " + e);
        }
    }
}
