package ink.duo.supinyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import ink.duo.inputbase.DEnv;
import ink.duo.inputbase.model.Clipboard;
import ink.duo.supinyin.activity.SetupWizard.WizardPrivacyDetail;
import ink.duo.supinyin.activity.SetupWizard.WizardPrivacyView;
import ink.duo.supinyin.utils.ImeUtils.ImeState;
import ink.duo.supinyin.utils.PinyinDataUtils;
import ink.duo.supinyin.utils.ToastUtils;

/** What the screens' tests share: a fresh app state, the input method's state, the kernel. */
public final class ScreenSupport {
    private static ServiceController<ShengsuInputService> sKernel;

    /** The app's data folder, no consent stored, and the screens' static hand-offs as at start. */
    public static Application fresh() {
        Application app = RuntimeEnvironment.getApplication();
        PinyinDataUtils.PINYIN_DATA_FOLDER = app.getFilesDir().getAbsolutePath() + "/";
        new File(app.getFilesDir().getParentFile(), "user_conf.json").delete();
        ToastUtils.getInstanc(app).destory();
        WizardPrivacyView.bForceShow = 1;
        WizardPrivacyDetail.mShowType = 1;
        return app;
    }

    /** One of ImeUtils.ImeState's codes: only installed, enabled in the settings, in use. */
    public static void imeState(int state) {
        Application app = RuntimeEnvironment.getApplication();
        InputMethodInfo ours = new InputMethodInfo(app.getPackageName(),
                ShengsuInputService.class.getName(), "ours", null);
        InputMethodInfo other = new InputMethodInfo("com.example.ime", "com.example.ime.Ime",
                "other", null);
        InputMethodManager imm = app.getSystemService(InputMethodManager.class);
        shadowOf(imm).setInputMethodInfoList(Arrays.asList(other, ours));
        shadowOf(imm).setEnabledInputMethodInfoList(
                state >= ImeState.HAS_ENABLE ? Arrays.asList(other, ours) : Collections.singletonList(other));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                (state == ImeState.IN_USE ? ours : other).getComponent().flattenToShortString());
    }

    /** Drops DEnv's process-wide instance and the clipboard's last text, as a new process would. */
    public static void dropDEnv() throws Exception {
        Field instance = DEnv.class.getDeclaredField("sDEnv");
        instance.setAccessible(true);
        instance.set(null, null);
        Field lastClip = Clipboard.class.getDeclaredField("s_lastClipboardString");
        lastClip.setAccessible(true);
        lastClip.set(null, "");
    }

    /** Starts the kernel as the program does: the input method service is created. */
    public static ShengsuInputService startKernel() throws Exception {
        dropDEnv();
        sKernel = Robolectric.buildService(ShengsuInputService.class).create();
        return sKernel.get();
    }

    public static void stopKernel() {
        if (sKernel != null) {
            sKernel.destroy();
            sKernel = null;
        }
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next activity the app started, null when none. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A setup screen left while either step polls starts nothing once the method is in use. */
    public static void assertLeavingAStepStopsItsPolling(Class<? extends Activity> setup) {
        for (int state = ImeState.ONLY_INSTALL; state < ImeState.IN_USE; state++) {
            imeState(state);
            ActivityController<? extends Activity> left = Robolectric.buildActivity(setup).setup();
            click(left.get(), state == ImeState.ONLY_INSTALL ? R.id.first_step_layout : R.id.second_step_layout);
            while (startedClass(left.get()) != null) {
                // the screens that the click opened
            }
            left.pause().stop().destroy();
            imeState(ImeState.IN_USE);
            idle(1000);
            Assert.assertNull(startedClass(left.get()));
        }
    }

    public static String startedClass(Activity activity) {
        Intent intent = started(activity);
        return intent == null || intent.getComponent() == null ? null
                : intent.getComponent().getClassName();
    }
}
