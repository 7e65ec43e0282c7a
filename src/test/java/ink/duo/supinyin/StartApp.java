/*
 * Drives the app end to end under Robolectric and prints what it sees rather than asserting. It
 * first resumes the privacy activity and walks its view tree for visible text. It then creates the
 * input service, binds it to a fresh EditText through the method interface, and builds and starts
 * its input view. Next it replays the "keys" property as touches on the matching KeyButtons.
 * Finally it prints the composition and the visible candidates, taps the first candidate, and
 * prints the field's text.
 */
package ink.duo.supinyin;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ink.duo.supinyin.activity.SetupWizard.WizardPrivacyView;
import ink.duo.supinyin.ui.KeyButton;
import ink.duo.supinyin.utils.PinyinDataUtils;

/**
 * The start, under Robolectric standing for Android: opens the launcher screen and prints what it
 * shows, then starts the input method for a text field, taps the soft keys of -Dkeys and the first
 * candidate, and prints the candidates and the field's text. Not a test: README's start command
 * runs it, the test command doesn't.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Redirects the static pinyin data folder into this run's emulated files directory, with a
        // trailing slash, before any screen or the service is created.
        PinyinDataUtils.PINYIN_DATA_FOLDER = app.getFilesDir().getAbsolutePath() + "/";

        // setup() takes the activity through create, start and resume, so its views are laid out
        // and their text can be read.
        Activity launcher = Robolectric.buildActivity(WizardPrivacyView.class).setup().get();
        System.out.println("== " + launcher.getClass().getSimpleName() + " shows:");
        for (String text : texts(launcher.getWindow().getDecorView(), new ArrayList<>())) {
            System.out.println("   " + text);
        }

        EditText field = new EditText(app);
        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT;
        // The service is only created, not bound through the system; the calls below stand in for
        // the framework's own sequence.
        ShengsuInputService service = Robolectric.buildService(ShengsuInputService.class).create().get();
        // Binding the service to the field's own input connection is what lets the field's text
        // show what the service commits.
        service.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
        View window = service.onCreateInputView();
        service.onStartInputView(info, false);

        // Read from -Dkeys on the command line, falling back to "nihao" when the property is
        // absent.
        String keys = System.getProperty("keys", "nihao");
        System.out.println("== ShengsuInputService, keys tapped: " + keys);
        for (char c : keys.toLowerCase().toCharArray()) {
            // Each letter maps to its key code by its offset from KEYCODE_A, e.g. 'n' is KEYCODE_A
            // + 13, which is KEYCODE_N; lower-casing first lets upper-case input reach the same
            // keys.
            tap(findKey(window, android.view.KeyEvent.KEYCODE_A + c - 'a'));
        }
        ViewGroup candidates = window.findViewById(R.id.cand_view);
        System.out.println("   composition: " + ((TextView) window.findViewById(R.id.comp_view)).getText());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < candidates.getChildCount(); i++) {
            // Hidden children are skipped, so only the candidates actually on screen are printed.
            if (candidates.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.append(((TextView) candidates.getChildAt(i)).getText()).append("  ");
            }
        }
        System.out.println("   candidates: " + shown);
        // Taps the first candidate slot, then reads the field to show what that tap committed.
        tap(candidates.getChildAt(0));
        System.out.println("   the field received: " + field.getText());
        service.onDestroy();
    }

    /**
     * Depth-first walk that appends each shown TextView with non-empty text, in child order. It
     * returns the list it was given, so the caller can pass a fresh list inline.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Depth-first search for the first KeyButton whose data carries exactly one key code equal to
     * keyCode. Keys with several codes are passed over even if their primary code matches, and
     * null comes back when nothing matches.
     */
    private static KeyButton findKey(View view, int keyCode) {
        if (view instanceof KeyButton && ((KeyButton) view).getData().mKeyCodes.size() == 1
                && ((KeyButton) view).getData().getKeyCode() == keyCode) {
            return (KeyButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                KeyButton key = findKey(((ViewGroup) view).getChildAt(i), keyCode);
                if (key != null) {
                    return key;
                }
            }
        }
        return null;
    }

    /**
     * Sends a down and an up with the same timestamp at point (1, 1) in the view's own
     * coordinates, which reaches the view's touch handling as an immediate tap.
     */
    private static void tap(View key) {
        long now = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
