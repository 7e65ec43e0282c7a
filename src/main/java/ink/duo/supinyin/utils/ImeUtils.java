/*
 * Reports how far a given package is set up as an input method, as one of three ordered state
 * codes. getInputMethodState reads the installed list, then the default input method from secure
 * settings, and compares its package part with the one asked about. If they differ, it scans the
 * enabled list. The two "Our" helpers run the same check for the calling app's own package, and
 * the string variant turns the code into text. isEditorInfoValid is a separate check on an
 * editor's input type and options.
 */
package ink.duo.supinyin.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.Iterator;
import java.util.List;

public class ImeUtils {

    /**
     * Codes run from least to most set up, and the string helper returns them as decimal text.
     */
    public static class ImeState {
        public static final int ONLY_INSTALL = 0;
        public static final int HAS_ENABLE = 1;
        public static final int IN_USE = 2;
    }

    /**
     * Checks run in order. A missing service or an empty installed list gives ONLY_INSTALL. A
     * default whose package part equals packageName gives IN_USE. Otherwise a match in the enabled
     * list gives HAS_ENABLE, and no match gives ONLY_INSTALL.
     */
    public static int getInputMethodState(Context context, String packageName) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return ImeState.ONLY_INSTALL;
        } else {
            List<InputMethodInfo> inputMethods = inputMethodManager.getInputMethodList();
            if (inputMethods != null && !inputMethods.isEmpty()) {
                String defaultInputMethodPkg = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.DEFAULT_INPUT_METHOD);
                if (!TextUtils.isEmpty(defaultInputMethodPkg)) {
                    // The setting holds a component id of the form package/class, so keeping the
                    // text before the first slash leaves only the package to compare.
                    defaultInputMethodPkg = defaultInputMethodPkg.split("/")[0];
                }

                // Null here means the secure setting had no value at all.
                if (defaultInputMethodPkg == null) {
                    return ImeState.ONLY_INSTALL;
                } else {
                    // 存在一个输入法服务, 那么该包名是否为当前正在使用的输入法
                    if (defaultInputMethodPkg.equals(packageName)) {
                        return ImeState.IN_USE;
                    } else {
                        // 否则判断该应用是否有启用输入法服务
                        List<InputMethodInfo> inputMethodList = inputMethodManager.getEnabledInputMethodList();
                        Iterator<InputMethodInfo> iterator = inputMethodList.iterator();
                        InputMethodInfo inputMethodInfo;
                        // Walks the enabled input methods until one belongs to packageName. When
                        // the list runs out, it returns ONLY_INSTALL before next() would be
                        // called.
                        do {
                            if (!iterator.hasNext()) {
                                return ImeState.ONLY_INSTALL;
                            }
                            inputMethodInfo = iterator.next();
                        } while (!packageName.equals(inputMethodInfo.getPackageName()));

                        return ImeState.HAS_ENABLE;
                    }
                }
            } else {
                return ImeState.ONLY_INSTALL;
            }
        }
    }

    public static int getOurInputMethodState(Context context) {
        return getInputMethodState(context,context.getPackageName());
    }

    public static String getOurInputMethodStateString(Context context) {
        // Any exception from the query returns the IN_USE text instead of propagating to the
        // caller.
        try {
            return String.valueOf(getOurInputMethodState(context));
        } catch (Exception e) {
            return String.valueOf(ImeState.IN_USE);
        }
    }

    public static boolean isEditorInfoValid(EditorInfo info) {
        // TYPE_NULL and IME_NULL are both 0, so an editor with either field left at 0 counts as
        // invalid.
        if(info.inputType == InputType.TYPE_NULL || info.imeOptions == EditorInfo.IME_NULL) {
            return false;
        } else {
            return true;
        }
    }
}
