/*
 * Reuses one Toast for every message, built from the application context on the first getInstanc
 * call; later context arguments are ignored. showToast swaps the text and shows it again. destory
 * cancels the Toast and clears the singleton, so the next getInstanc builds a new one.
 */
package ink.duo.supinyin.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	private static ToastUtils mToastUtils;
	private Toast mToast;

	private ToastUtils(Context context) {
		mToast = Toast.makeText(context.getApplicationContext(), "",
				Toast.LENGTH_SHORT);
	}

	public static synchronized ToastUtils getInstanc(Context context) {
		if (mToastUtils == null) {
			mToastUtils = new ToastUtils(context);
		}
		return mToastUtils;
	}

	public void showToast(int resId) {
		mToast.setText(resId);
		mToast.show();
	}

	public void showToast(String msg) {
		mToast.setText(msg);
		mToast.show();
	}

	/**
	 * Cancels the current toast first. The long duration and gravity set here stay on the shared
	 * Toast for later calls.
	 */
	public void showToast(String msg, int gravity, int x, int y, int rotateAngle) {
        mToast.cancel();
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.setGravity(gravity, x, y);
		mToast.setText(msg);
		mToast.show();
	}



	public void destory() {
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}

		mToastUtils = null;
	}
}
