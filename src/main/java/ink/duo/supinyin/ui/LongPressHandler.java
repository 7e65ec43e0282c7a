/*
 * Drives one shared balloon popup from a key's touch gesture: a preview of the pressed letter, a
 * three-symbol picker after a long press, and a single-symbol hint when the finger slides above
 * the key. onACTION_DOWN stores the pressed button, shows the preview and schedules
 * longPressRunnable after the system long-press timeout. Sliding up, lifting, cancelling or
 * another press removes that callback. The hint state is kept statically in KeyButtonData, and
 * onACTION_MOVE reads it to decide whether motion shows the single-symbol hint or moves the
 * picker's selection. Up, cancel and pointer-up dismiss the popup and clear the current button
 * data.
 */
package ink.duo.supinyin.ui;

import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import ink.duo.inputbase.DEnv;
import ink.duo.inputbase.model.KeyButtonData;
import ink.duo.inputbase.model.KeyButtonData.HintLayoutType;
import ink.duo.inputbase.model.KeyButtonData.HintStatus;

import static ink.duo.inputbase.model.KeyButtonData.getHintLayoutType;
import static ink.duo.inputbase.model.KeyButtonData.getHintStatus;
import static ink.duo.inputbase.model.KeyButtonData.setCurrentButtonData;
import static ink.duo.inputbase.model.KeyButtonData.setHintStatus;

public class LongPressHandler {
    /**
     * Creates the single shared instance on the first call; every later call returns that same
     * object.
     */
    public static LongPressHandler getLongPressHandler() {
        if (mLongPressHandler == null)
            mLongPressHandler = new LongPressHandler();
        return mLongPressHandler;
    }

    private int mCurrentDownX;
    private int mCurrentDownY;
    /**
     * Set when a second pointer goes down; while it is true, onACTION_MOVE ignores motion, so a
     * second finger cannot steer the hints.
     */
    private boolean mMultiTouchOccurred = false;
    private KeyButton mCurrentButton = null;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that first
     * creates the instance, and longPressRunnable runs on that thread.
     */
    private final Handler mHandler = new Handler();

    private static LongPressHandler mLongPressHandler;

    /**
     * Shows the key's own text centred over the key's padded content area, then clamps the popup
     * to the window's top-left. For example, a key at window x 100 with padding 10 on each side
     * and width 120 has content width 100; a popup 60 wide then lands at 110 + (100 - 60) / 2 =
     * 130. The clamps keep the popup on screen for keys on the top row or at the left edge.
     */
    private void tryShowDownHint() {
        final BalloonHintPop pop = ((InputMainView) DEnv.G().getInputMainView()).getBalloonHintPop();
        if (null == pop)
            return;
        if (null == mCurrentButton) return;
        // Only the first key code is checked, and a key with no codes returns before the timer is
        // scheduled, so such keys never open the picker.
        if (mCurrentButton.getData().mKeyCodes.size() < 1) return;
        int iKeyCode = mCurrentButton.getData().mKeyCodes.get(0);
        // Only letter keys, KEYCODE_A through KEYCODE_Z, get a down preview and a
        // long-press picker.
        if (iKeyCode < KeyEvent.KEYCODE_A || iKeyCode > KeyEvent.KEYCODE_Z) return;
        // Only letter keys reach this line, so only letter keys can fire longPressRunnable.
        mHandler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
        pop.setText(new String[]{mCurrentButton.getText().toString()});
        int[] location = new int[2];
        mCurrentButton.getLocationInWindow(location);
        location[0] += mCurrentButton.getPaddingLeft();
        int buttonWidth = mCurrentButton.getWidth() - mCurrentButton.getPaddingLeft() - mCurrentButton.getPaddingRight();
        location[0] = location[0] + (buttonWidth - pop.getWidth()) / 2;
        if (location[0] < 0) location[0] = 0;
        location[1] = location[1] - pop.getHeight();
        if (location[1] < 0) location[1] = 0;
        pop.setLocation(location[0], location[1], pop.getWidth(), pop.getHeight());

    }

    /**
     * x and y are relative to the key, since they are added to its window position. The hint
     * appears only while y is negative, that is, above the key's top edge, and showing it cancels
     * the pending long press, so sliding up before the timeout prevents the picker. The popup is
     * centred on the finger and its top sits two popup heights above the finger. A touch at y -20
     * with a popup height of 50 puts the top 120 above the key.
     */
    private void tryShowSingleSymbolHint(int x, int y) {
        final BalloonHintPop pop = ((InputMainView) DEnv.G().getInputMainView()).getBalloonHintPop();
        if (null == pop)
            return;
        if (null == mCurrentButton) return;
        if (y >= 0) {
            if (HintStatus.kSingleSymbol == getHintStatus())
                pop.dismiss();
            return;
        }
        mHandler.removeCallbacks(longPressRunnable);
        String strHint = "";
        // The delete key gets a fixed swipe-up hint text instead of the symbol text from
        // KeyButtonData.
        if (mCurrentButton.getData().getKeyCode() == KeyEvent.KEYCODE_DEL) {
            strHint = "上滑清空";
        } else {
            strHint = KeyButtonData.getHintSingleText();
        }
        // An empty hint leaves the status unchanged, so later moves come back through this method.
        if (strHint.isEmpty())
            return;
        setHintStatus(HintStatus.kSingleSymbol);
        pop.setText(strHint);
        pop.setSelectedSymbol(HintStatus.kSingleSymbol);
        int[] location = new int[2];
        mCurrentButton.getLocationInWindow(location);
        location[0] += x;
        location[1] += y;
        location[0] = location[0] - pop.getWidth() / 2;
        location[1] = location[1] - 2 * pop.getHeight();
        pop.setLocation(location[0], location[1], pop.getWidth(), pop.getHeight());
    }

    /**
     * The layout type decides where the picker is anchored and which slot starts selected. kLeft
     * lines up the picker's left edge with the key and selects slot 1. kRight lines up the right
     * edges and selects slot 3. Any other type centres the picker and selects slot 2: a key at x
     * 200 and 80 wide with a picker 180 wide gives 200 - 90 + 40 = 150. The picker's bottom sits
     * on the key's top edge.
     */
    private void tryShowThreeSymbolHint() {
        final BalloonHintPop pop = ((InputMainView) DEnv.G().getInputMainView()).getBalloonHintPop();
        if (null == pop)
            return;
        if (null == mCurrentButton || KeyButtonData.getHintThreeText() == null) return;
        int[] location = new int[2];
        mCurrentButton.getLocationInWindow(location);
        int popWidth;
        HintLayoutType type = getHintLayoutType();
        if (type == HintLayoutType.kLeft) {
            setHintStatus(HintStatus.kThreeSymbolAt1);
            pop.setText(KeyButtonData.getHintThreeText());
            pop.setSelectedSymbol(HintStatus.kThreeSymbolAt1);
            popWidth = pop.getWidth();
        } else if (type == HintLayoutType.kRight) {
            setHintStatus(HintStatus.kThreeSymbolAt3);
            pop.setText(KeyButtonData.getHintThreeText());
            pop.setSelectedSymbol(HintStatus.kThreeSymbolAt3);
            popWidth = pop.getWidth();
            location[0] = location[0] + mCurrentButton.getWidth() - popWidth;
        } else {
            setHintStatus(HintStatus.kThreeSymbolAt2);
            pop.setText(KeyButtonData.getHintThreeText());
            pop.setSelectedSymbol(HintStatus.kThreeSymbolAt2);
            popWidth = pop.getWidth();
            location[0] -= popWidth / 2;
            location[0] += mCurrentButton.getWidth() / 2;
        }
        int yOffset = pop.getHeight();
        location[1] -= yOffset;
        pop.setLocation(location[0], location[1], popWidth, yOffset);
    }

    /**
     * Maps the finger's x offset from the key's left edge to one of three slots. The thresholds
     * follow the anchor used in tryShowThreeSymbolHint, so each band lines up with a drawn slot.
     * With kLeft and a width of 80, x = 100 gives slot 2 and x = 130 gives slot 3. With kRight, x
     * = -50 is below -40 and gives slot 1. The status is updated even when the popup is missing; y
     * is only logged.
     */
    private void tryMoveThreeSymbolHint(int x, int y) {
        Log.d("buttonmove", "x=" + x + ", y= " + y);
        int width = mCurrentButton.getWidth();
        HintLayoutType layoutType = getHintLayoutType();
        if (layoutType == HintLayoutType.kLeft) {
            if (x > width * 1.5) {
                setHintStatus(HintStatus.kThreeSymbolAt3);
            } else if (x > width) {
                setHintStatus(HintStatus.kThreeSymbolAt2);
            } else {
                setHintStatus(HintStatus.kThreeSymbolAt1);
            }
        } else if (layoutType == HintLayoutType.kRight) {
            if (x < width * -0.5) {
                setHintStatus(HintStatus.kThreeSymbolAt1);
            } else if (x < 0) {
                setHintStatus(HintStatus.kThreeSymbolAt2);
            } else {
                setHintStatus(HintStatus.kThreeSymbolAt3);
            }
        } else {
            if (x < 0) {
                setHintStatus(HintStatus.kThreeSymbolAt1);
            } else if (x > width) {
                setHintStatus(HintStatus.kThreeSymbolAt3);
            } else {
                setHintStatus(HintStatus.kThreeSymbolAt2);
            }
        }
        final BalloonHintPop pop = ((InputMainView) DEnv.G().getInputMainView()).getBalloonHintPop();
        if (null == pop) {
            return;
        }
        pop.setSelectedSymbol(getHintStatus());
        pop.invalidate();
    }

    /**
     * Runs after the long-press timeout unless a new down, a slide above the key, up, cancel or
     * pointer-up removed it first.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("btn", "long press text = " + mCurrentButton.getText());
            tryShowThreeSymbolHint();
        }
    };

    /**
     * Removing the pending runnable first means a new press never inherits the previous key's
     * timer.
     */
    public void onACTION_DOWN(KeyButton btn, int x, int y) {
        mHandler.removeCallbacks(longPressRunnable);
        mMultiTouchOccurred = false;

        mCurrentButton = btn;
        tryShowDownHint();
    }

    /**
     * The flag is set after the delegated call because onACTION_DOWN resets it to false.
     */
    public void onACTION_POINTER_DOWN(KeyButton btn, int x, int y) {
        onACTION_DOWN(btn, x, y);
        mMultiTouchOccurred = true;
    }

    public void onACTION_CANCEL() {
        mHandler.removeCallbacks(longPressRunnable);
        mMultiTouchOccurred = false;
        final BalloonHintPop pop = ((InputMainView) DEnv.G().getInputMainView()).getBalloonHintPop();
        if (null != pop) {
            pop.dismiss();
        }
        setCurrentButtonData(null);
    }

    public void onACTION_MOVE(int x, int y) {
        if (mMultiTouchOccurred)
            return;
        HintStatus hintStatus = getHintStatus();
        // kUnkonw and kSingleSymbol take the single-symbol path. kLongPress, which the backspace
        // repeat in ViewKeyboard sets, is ignored. Any three-symbol status moves the picker
        // selection.
        if (hintStatus == HintStatus.kUnkonw || hintStatus == HintStatus.kSingleSymbol) {
            tryShowSingleSymbolHint(x, y);
        } else if (hintStatus != HintStatus.kLongPress) {
            tryMoveThreeSymbolHint(x, y);
        }
    }

    public void onACTION_UP() {
        mHandler.removeCallbacks(longPressRunnable);
        mMultiTouchOccurred = false;
        final BalloonHintPop pop = ((InputMainView) DEnv.G().getInputMainView()).getBalloonHintPop();
        if (null != pop) {
            pop.dismiss();
        }
        setCurrentButtonData(null);
    }

    /**
     * Unlike onACTION_UP, this leaves mMultiTouchOccurred set, so moves stay ignored until the
     * next down, up or cancel. pointerIndex is not read.
     */
    public void onACTION_POINTER_UP(int pointerIndex) {
        mHandler.removeCallbacks(longPressRunnable);
        final BalloonHintPop pop = ((InputMainView) DEnv.G().getInputMainView()).getBalloonHintPop();
        if (null != pop) {
            pop.dismiss();
        }
        setCurrentButtonData(null);
    }
}
