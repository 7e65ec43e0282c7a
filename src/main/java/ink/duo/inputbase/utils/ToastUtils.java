/*
 * Keeps one process-wide Toast and reuses it for every message, so new text replaces the message
 * on screen instead of queuing another. destory cancels it and clears the singleton.
 */
package ink.duo.inputbase.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    private static ToastUtils mToastUtils;
    private Toast mToast;

    /**
     * The application context stops the shared Toast from holding on to whichever caller created
     * it.
     */
    private ToastUtils(Context ctx) {
        mToast = Toast.makeText(ctx
                .getApplicationContext(), null,
                Toast.LENGTH_LONG);

    }

    public static synchronized ToastUtils getInstanc(Context ctx) {
        if (mToastUtils == null) mToastUtils = new ToastUtils(ctx);
        return mToastUtils;
    }

    public void showToast(int res){
        mToast.setText(res);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public void showToast(String res){
        mToast.setText(res);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public void destory() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        // Clearing the static lets the next getInstanc call build a fresh instance.
        mToastUtils = null;
    }
}
