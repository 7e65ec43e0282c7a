/*
 * start follows Android's order for one field: it creates the service, lays the field out in the
 * activity, binds the input connection, creates and attaches the input view, runs pending
 * main-looper work, and only then calls onStartInputView. Keys are found by walking the window's
 * view tree, and touches reach them as MotionEvents followed by a main-looper idle. restart and
 * focusField repeat parts of that order.
 */
package ink.duo.supinyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;
import android.text.InputType;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ink.duo.inputbase.duokernelJni;
import ink.duo.supinyin.ui.InputMainView;
import ink.duo.supinyin.ui.KeyButton;
import ink.duo.supinyin.utils.PinyinDataUtils;

/**
 * Starts the input method as Android does, for a field of an activity, with the keyboard window
 * shown under the field; finds and touches its keys. Each test starts as a fresh process would:
 * DEnv's process-wide state is dropped before and the service destroyed after.
 */
public abstract class ImeHarness {
    protected static final int TEXT = InputType.TYPE_CLASS_TEXT;
    protected Application app;
    protected Activity activity;
    protected EditText field;
    protected ShengsuInputService service;
    protected InputMainView window;

    @Before
    public void freshProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Points PINYIN_DATA_FOLDER at the test application's files folder; freshProcess does not
        // clear that folder, so what is written there survives restart.
        PinyinDataUtils.PINYIN_DATA_FOLDER = app.getFilesDir().getAbsolutePath() + "/";
        ScreenSupport.dropDEnv();
        // and the kernel's, which outlives its uninit
        duokernelJni.setConfEnglishMode(false);
        duokernelJni.setContactsEnable(false);
        activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
    }

    @After
    public void destroyService() {
        if (service != null) {
            service.onDestroy();
        }
    }

    protected void start(int inputType, int imeOptions) {
        start(ShengsuInputService.class, inputType, imeOptions);
    }

    protected <T extends ShengsuInputService> T start(Class<T> cls, int inputType, int imeOptions) {
        T started = Robolectric.buildService(cls).create().get();
        service = started;
        field = new EditText(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(field);
        // The field is in the activity before startInput so that it can take focus.
        activity.setContentView(root);
        EditorInfo info = startInput(inputType, imeOptions);
        window = (InputMainView) service.onCreateInputView();
        root.addView(window);
        // Runs the main-looper work that attaching the window posted, before the input view is
        // started.
        idle(0);
        service.onStartInputView(info, false);
        return started;
    }

    /** The service stops and starts again in a fresh process. */
    protected void restart(int inputType) throws Exception {
        // The service is destroyed and its window detached before freshProcess drops DEnv's state,
        // so the next start builds a new window on a new service.
        service.onDestroy();
        service = null;
        ((ViewGroup) window.getParent()).removeView(window);
        freshProcess();
        start(inputType, 0);
    }

    /** The field (again) gets the focus, as a field of the given type. */
    protected void focusField(int inputType, int imeOptions) {
        // Finishing the view and then the input before starting again mirrors a field losing and
        // regaining focus; startInput rebinds the connection with the new type.
        service.onFinishInputView(true);
        service.onFinishInput();
        service.onStartInputView(startInput(inputType, imeOptions), false);
    }

    private EditorInfo startInput(int inputType, int imeOptions) {
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        // The cursor goes to the end so that committed text is appended.
        field.setSelection(field.length());
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        // The service's input method interface binds to the field's connection and to the
        // EditorInfo the field filled in, as the framework would.
        service.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
        return info;
    }

    protected static void idle(long millis) {
        // idleFor advances the main looper's clock and runs the tasks due by then; 0 runs only the
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void touch(View key, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time equals the event time and metaState is 0; x and y are in the key's own
        // coordinates.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        key.dispatchTouchEvent(event);
        event.recycle();
    }

    protected static void tap(View key) {
        touch(key, MotionEvent.ACTION_DOWN, 1, 1);
        touch(key, MotionEvent.ACTION_UP, 1, 1);
        idle(0);
    }

    /** Taps the shown keys with these labels, one label a character ("nihao"). */
    protected void type(String labels) {
        // Each character is looked up as its own label, so a multi-letter label such as "zh" must
        // go through key instead.
        for (char c : labels.toCharArray()) {
            tap(key(String.valueOf(c)));
        }
    }

    /** The shown key with this label (case aside) or command name, the keyboard's first. */
    protected KeyButton key(String labelOrCmd) {
        // The keyboard container's keys are listed first and the whole window's keys are appended
        // after them, repeats included, so a label found both on the keyboard and elsewhere
        // resolves to the keyboard key.
        List<KeyButton> all = keys(window.findViewById(R.id.keybaord_container), new ArrayList<>());
        for (KeyButton k : keys(window, all)) {
            // Only shown keys count, so a key on a hidden board never matches; labels match
            // case-insensitively, command names exactly.
            if (k.isShown() && (k.getText().toString().equalsIgnoreCase(labelOrCmd)
                    || k.getData().mCmdName.equals(labelOrCmd))) {
                return k;
            }
        }
        throw new AssertionError("no key " + labelOrCmd);
    }

    protected KeyButton key(int id) {
        return window.findViewById(id);
    }

    /** The candidates shown in the toolbar. */
    protected List<String> candidates() {
        List<String> shown = new ArrayList<>();
        ViewGroup row = window.findViewById(R.id.toolbar_typing_container).findViewById(R.id.cand_view);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).isShown()) {
                shown.add(((TextView) row.getChildAt(i)).getText().toString());
            }
        }
        return shown;
    }

    protected void pick(String candidate) {
        // The position among shown candidates is used as the child index, which holds only while
        // the shown candidates are the row's leading children.
        int i = candidates().indexOf(candidate);
        if (i < 0) {
            throw new AssertionError(candidate + " not in " + candidates());
        }
        tap(((ViewGroup) window.findViewById(R.id.toolbar_typing_container)
                .findViewById(R.id.cand_view)).getChildAt(i));
    }

    protected boolean shown(int id) {
        View view = window.findViewById(id);
        return view != null && view.isShown();
    }

    protected String composition() {
        return ((TextView) window.findViewById(R.id.comp_view)).getText().toString();
    }

    protected String text() {
        return field.getText().toString();
    }

    private static List<KeyButton> keys(View view, List<KeyButton> out) {
        if (view instanceof KeyButton) {
            out.add((KeyButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                keys(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A stand-in for a system content provider: the tests give it what it answers. */
    public abstract static class FakeProvider extends ContentProvider {
        /**
         * Returning true marks the provider as loaded; the write methods change nothing and report
         * nothing done, and query stays abstract for each test to answer.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
