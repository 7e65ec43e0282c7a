/*
 * Feeds raw touch events to key views and advances the main looper to test held and slid keys.
 * Backspace repeats while held, drops only the pinyin while composing, and clears the field on a
 * slide up. Letter keys show a balloon that a slide up or a long-press pick changes. All waits are
 * measured from the platform's long-press timeout. The balloon's text views are looked up in the
 * pop-up's own content view.
 */
package ink.duo.supinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ink.duo.supinyin.ui.BalloonHintPop;
import ink.duo.supinyin.ui.KeyButton;

/** Held and slid keys: backspace repeat and clear, the balloon, slide-up and three-symbol picks. */
@RunWith(RobolectricTestRunner.class)
public class KeyHintsTest extends ImeHarness {
    /**
     * Waits are measured from the platform's long-press timeout, so the tests follow its value
     * rather than a fixed number.
     */
    private static final int LONG = ViewConfiguration.getLongPressTimeout();

    @Test
    public void backspaceRepeatsWhileHeldAndASlideUpClearsTheField() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        field.setText("abcdefghij");
        field.setSelection(10);
        KeyButton backspace = key(R.id.btn_backspace);
        // Holding for the long-press timeout plus 250 ms, then releasing and waiting 500 ms,
        // removes three of the ten letters and leaves "abcdefg".
        touch(backspace, MotionEvent.ACTION_DOWN, 1, 1);
        idle(LONG + 250);
        touch(backspace, MotionEvent.ACTION_UP, 1, 1);
        idle(500);
        assertEquals("abcdefg", text());

        touch(backspace, MotionEvent.ACTION_DOWN, 1, 1);
        // A move to y = -40, above the key, switches the balloon to the slide-up-to-clear hint,
        // and releasing there empties the field after the long-press timeout.
        touch(backspace, MotionEvent.ACTION_MOVE, 1, -40);
        assertEquals("上滑清空", balloon(R.id.ballon_hit1).getText().toString());
        touch(backspace, MotionEvent.ACTION_UP, 1, -40);
        idle(LONG);
        assertEquals("", text());
    }

    @Test
    public void backspaceWhileTypingTakesOnlyThePinyin() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        field.setText("ab");
        field.setSelection(2);
        type("nihao");
        KeyButton backspace = key(R.id.btn_backspace);
        // A hold of a full second past the timeout, while "nihao" is composing, only removes
        // pinyin: the toolbar returns to idle and "ab" is untouched.
        touch(backspace, MotionEvent.ACTION_DOWN, 1, 1);
        idle(LONG + 1000);
        touch(backspace, MotionEvent.ACTION_UP, 1, 1);
        assertTrue(shown(R.id.toolbar_idle_container));
        // released left of the key: the pinyin is dropped
        type("ni");
        touch(backspace, MotionEvent.ACTION_DOWN, 1, 1);
        touch(backspace, MotionEvent.ACTION_UP, -10, 1);
        assertTrue(shown(R.id.toolbar_idle_container));
        assertEquals("ab", text());
    }

    @Test
    public void lettersShowABalloonAndSlideUpOrAHoldPickTheirSymbols() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        KeyButton q = key("q");
        // A press shows the balloon with the key's letter, a slide up swaps it to "1", and the
        // release commits "1" and closes the pop-up.
        touch(q, MotionEvent.ACTION_DOWN, 1, 1);
        BalloonHintPop pop = window.getBalloonHintPop();
        assertTrue(pop.isShowing());
        assertEquals("q", balloon(R.id.ballon_hit1).getText().toString());
        touch(q, MotionEvent.ACTION_MOVE, 1, -40);
        assertEquals("1", balloon(R.id.ballon_hit1).getText().toString());
        touch(q, MotionEvent.ACTION_UP, 1, -40);
        assertFalse(pop.isShowing());
        assertEquals("1", text());

        KeyButton a = key("a");
        touch(a, MotionEvent.ACTION_DOWN, 1, 1);
        // Holding "a" for the timeout opens three symbol choices with the first one pressed. A
        // move right by 1.2 key widths presses the second one, and the release commits "#".
        idle(LONG);
        assertEquals("@#%", balloon(R.id.ballon_hit1).getText() + "" + balloon(R.id.ballon_hit2).getText()
                + balloon(R.id.ballon_hit3).getText());
        assertTrue(balloon(R.id.ballon_hit1).isPressed());
        touch(a, MotionEvent.ACTION_MOVE, a.getWidth() * 1.2f, 1);
        assertTrue(balloon(R.id.ballon_hit2).isPressed());
        touch(a, MotionEvent.ACTION_UP, a.getWidth() * 1.2f, 1);
        assertEquals("1#", text());

        // a second finger: a slide is no hint, and its lift closes the balloon
        touch(q, MotionEvent.ACTION_DOWN, 1, 1);
        secondFinger(q, MotionEvent.ACTION_POINTER_DOWN);
        touch(q, MotionEvent.ACTION_MOVE, 1, -40);
        assertEquals("q", balloon(R.id.ballon_hit1).getText().toString());
        secondFinger(q, MotionEvent.ACTION_POINTER_UP);
        assertFalse(pop.isShowing());
    }

    /**
     * Builds a two-pointer event in which pointer id 1 is the second finger. Both coordinates are
     * left at their defaults, and the event is recycled after dispatch.
     */
    private static void secondFinger(View key, int action) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(),
                new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        long now = SystemClock.uptimeMillis();
        // Shifting 1 into the pointer-index bits makes ACTION_POINTER_DOWN or ACTION_POINTER_UP
        // refer to the second pointer.
        MotionEvent event = MotionEvent.obtain(now, now, action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        key.dispatchTouchEvent(event);
        event.recycle();
    }

    private TextView balloon(int id) {
        View content = window.getBalloonHintPop().getContentView();
        return content.findViewById(id);
    }
}
