package ink.duo.supinyin;

import android.util.Log;

import ink.duo.inputbase.duokernelJni;

public class Settings {
    private static final String TAG = "Settings";

    /**
     * The registration check: asks the kernel how the trial stands and warns when it is near its
     * end or over. It grants nothing.
     */
    public static void signCheck() {
        int tryDays = duokernelJni.getRegisterTryDays();
        if (tryDays <= 0) {
            Log.w(TAG, "试用期已结束");
        } else if (tryDays <= duokernelJni.getRegisterWarningDays()) {
            Log.w(TAG, "试用期剩余 " + tryDays + " 天");
        }
    }
}
