/*
 * Keyboard layout whose children InitView wires up after inflation: a symbol tab list, shift,
 * backspace and enter keys. Holding backspace repeats deletion through KeyboardHandler messages.
 * While pinyin is being composed it sends KEYCODE_DEL to the input engine; otherwise it deletes
 * from the edit box. It re-posts every 100 ms until nothing is left to delete, or until the touch
 * ends or drifts off. Symbol tabs fill 26 symbol buttons from PinyinDataUtils, and the shift
 * status from DEnv sets the shift label and the case of each letter key's first character.
 */
package ink.duo.supinyin.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import ink.duo.inputbase.DEnv;
import ink.duo.inputbase.model.KeyButtonData;
import ink.duo.supinyin.R;
import ink.duo.supinyin.utils.PinyinDataUtils;

import java.lang.ref.SoftReference;
import java.util.Vector;

public class ViewKeyboard extends LinearLayout {
    public ViewKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bound to the thread that builds the view; getHandler returns this handler instead of the
     * View's own.
     */
    private Handler mHandler = new KeyboardHandler(this);

    public Handler getHandler() {
        return mHandler;
    }

    private static final int MSG_DO_BACKSPACE_PINYIN = 2;
    private static final int MSG_DO_BACKSPACE_EITBOX = 3;

    /**
     * Holds the keyboard through a SoftReference so delayed repeat messages do not keep it
     * strongly reachable; once the reference is cleared, each message is dropped.
     */
    private static class KeyboardHandler extends Handler {
        SoftReference<ViewKeyboard> kbViewRef = null;

        public KeyboardHandler(ViewKeyboard kb) {
            super();
            kbViewRef = new SoftReference<>(kb);
        }

        @Override
        public void handleMessage(Message msg) {
            ViewKeyboard kb;
            if (kbViewRef.get() != null) {
                kb = kbViewRef.get();
            } else {
                return;
            }
            switch (msg.what) {
                // Each tick sets the hint status to kLongPress, which
                // LongPressHandler.onACTION_MOVE ignores. It deletes only while typing and
                // re-posts after 100 ms only while typing continues, so the repeat stops by itself
                // once the composition is empty.
                case MSG_DO_BACKSPACE_PINYIN:
                    KeyButtonData.setHintStatus(KeyButtonData.HintStatus.kLongPress);
                    if (DEnv.G().isInTyping()) {
                        DEnv.G().onKeyboardInput(KeyEvent.KEYCODE_DEL, 0, 0, System.currentTimeMillis(), "");
                    }
                    if (DEnv.G().isInTyping()) {
                        sendMessageDelayed(Message.obtain(this, MSG_DO_BACKSPACE_PINYIN), 100L);
                    } else {
                        removeMessages(MSG_DO_BACKSPACE_PINYIN);
                    }
                    break;
                // Deletes first, then keeps repeating only while DEnv reports text before the
                // cursor.
                case MSG_DO_BACKSPACE_EITBOX:
                    DEnv.G().eventBackspace();
                    KeyButtonData.setHintStatus(KeyButtonData.HintStatus.kLongPress);
                    if (DEnv.G().hasBeforText()) {
                        sendMessageDelayed(Message.obtain(this, MSG_DO_BACKSPACE_EITBOX), 100L);
                    } else {
                        removeMessages(MSG_DO_BACKSPACE_EITBOX);
                    }
                    break;
            }
        }
    }

    private KeyButton mBtnBackspace;

    /**
     * mBtnBackspace must already be found, which is why InitView calls this right after
     * findViewById; without it, nothing is wired.
     */
    public void InitBackspaceEvent() {
        if (null == mBtnBackspace) return;
        mBtnBackspace.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Down schedules the first repeat after the long-press timeout. The target, pinyin
                // or edit box, is chosen at press time from whether typing is in progress.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int what = MSG_DO_BACKSPACE_EITBOX;
                    if (DEnv.G().isInTyping())
                        what = MSG_DO_BACKSPACE_PINYIN;
                    mHandler.sendMessageDelayed(Message.obtain(mHandler, what), ViewConfiguration.getLongPressTimeout());
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int x = (int) event.getX(event.getActionIndex());
                    int y = (int) event.getY(event.getActionIndex());
                    Point pt = mBtnBackspace.getData().getTouchDownXY();
                    // A drift of more than 24 pixels on either axis from the down point stored in
                    // the button's data cancels both repeats. For example, a down at (40, 30) and
                    // a move to (40, 60) gives dy = 30, which cancels.
                    if (Math.abs(pt.x - x) > 24 || Math.abs(pt.y - y) > 24) {
                        mHandler.removeMessages(MSG_DO_BACKSPACE_PINYIN);
                        mHandler.removeMessages(MSG_DO_BACKSPACE_EITBOX);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mHandler.removeMessages(MSG_DO_BACKSPACE_PINYIN);
                    mHandler.removeMessages(MSG_DO_BACKSPACE_EITBOX);
                }
                // Always forwards to the button's own onTouch, so its normal press handling still
                // runs, and its return value decides whether the event is consumed.
                return mBtnBackspace.onTouch(v, event);
            }
        });

        mBtnBackspace.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                int what = MSG_DO_BACKSPACE_EITBOX;
                if (DEnv.G().isInTyping())
                    what = MSG_DO_BACKSPACE_PINYIN;
                // Posts the repeat after 1 ms, so repetition starts at once on long click, on top
                // of any message queued at down.
                mHandler.sendMessageDelayed(Message.obtain(mHandler, what), 1);

                return mBtnBackspace.onLongClick(v);
            }
        });
    }

    private LinearLayout mTableList;
    private KeyButton mBtnShift;
    private KeyButton mBtnEnter;

    /**
     * Must run after the children are inflated. Selecting tab 0 fills the symbol texts; then
     * backspace is wired and the enter key refreshed.
     */
    public void InitView() {
        mTableList = findViewById(R.id.tab_symbol_list);
        if (null != mTableList) {
            SelectSymbolIndex(0);
        }
        mBtnShift = findViewById(R.id.btn_shift);
        mBtnBackspace = findViewById(R.id.btn_backspace);
        InitBackspaceEvent();

        mBtnEnter = findViewById(R.id.btn_enter);
        updateEnterStatus();


        // Consume all touches on the keyboard background
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                event.getAction();

                return true;
            }
        });

    }

    /**
     * Casts every tab child to KeyButton. The matching index is selected and its symbols loaded.
     * An index out of range deselects every tab and leaves the texts unchanged.
     */
    private void SelectSymbolIndex(int index) {
        if (null == mTableList) return;
        for (int i = 0; i < mTableList.getChildCount(); ++i) {
            KeyButton btn = (KeyButton) mTableList.getChildAt(i);
            if (null != btn) {
                if (index == i) {
                    btn.setSelected(true);
                    updateSymbolText(i);
                } else {
                    btn.setSelected(false);
                }
            }
        }
    }

    private void updateSymbolText(int index) {
        // At least 26 symbols are needed, and btn_symN gets entry N-1. A null or shorter array
        // leaves the buttons as they were, and entries past the 26th are ignored.
        String[] arrSymbols = PinyinDataUtils.getSymbol(getContext(), index);
        if (null != arrSymbols && arrSymbols.length >= 26) {
            ((KeyButton) findViewById(R.id.btn_sym1)).setButtonText(arrSymbols[0]);
            ((KeyButton) findViewById(R.id.btn_sym2)).setButtonText(arrSymbols[1]);
            ((KeyButton) findViewById(R.id.btn_sym3)).setButtonText(arrSymbols[2]);
            ((KeyButton) findViewById(R.id.btn_sym4)).setButtonText(arrSymbols[3]);
            ((KeyButton) findViewById(R.id.btn_sym5)).setButtonText(arrSymbols[4]);
            ((KeyButton) findViewById(R.id.btn_sym6)).setButtonText(arrSymbols[5]);
            ((KeyButton) findViewById(R.id.btn_sym7)).setButtonText(arrSymbols[6]);
            ((KeyButton) findViewById(R.id.btn_sym8)).setButtonText(arrSymbols[7]);
            ((KeyButton) findViewById(R.id.btn_sym9)).setButtonText(arrSymbols[8]);
            ((KeyButton) findViewById(R.id.btn_sym10)).setButtonText(arrSymbols[9]);
            ((KeyButton) findViewById(R.id.btn_sym11)).setButtonText(arrSymbols[10]);
            ((KeyButton) findViewById(R.id.btn_sym12)).setButtonText(arrSymbols[11]);
            ((KeyButton) findViewById(R.id.btn_sym13)).setButtonText(arrSymbols[12]);
            ((KeyButton) findViewById(R.id.btn_sym14)).setButtonText(arrSymbols[13]);
            ((KeyButton) findViewById(R.id.btn_sym15)).setButtonText(arrSymbols[14]);
            ((KeyButton) findViewById(R.id.btn_sym16)).setButtonText(arrSymbols[15]);
            ((KeyButton) findViewById(R.id.btn_sym17)).setButtonText(arrSymbols[16]);
            ((KeyButton) findViewById(R.id.btn_sym18)).setButtonText(arrSymbols[17]);
            ((KeyButton) findViewById(R.id.btn_sym19)).setButtonText(arrSymbols[18]);
            ((KeyButton) findViewById(R.id.btn_sym20)).setButtonText(arrSymbols[19]);
            ((KeyButton) findViewById(R.id.btn_sym21)).setButtonText(arrSymbols[20]);
            ((KeyButton) findViewById(R.id.btn_sym22)).setButtonText(arrSymbols[21]);
            ((KeyButton) findViewById(R.id.btn_sym23)).setButtonText(arrSymbols[22]);
            ((KeyButton) findViewById(R.id.btn_sym24)).setButtonText(arrSymbols[23]);
            ((KeyButton) findViewById(R.id.btn_sym25)).setButtonText(arrSymbols[24]);
            ((KeyButton) findViewById(R.id.btn_sym26)).setButtonText(arrSymbols[25]);
        }
    }

    /**
     * Matches by identity instead of index; a button not in the list deselects every tab and
     * leaves the texts unchanged.
     */
    public void switchSymbolTab(KeyButton button) {
        if (null == mTableList) return;
        for (int i = 0; i < mTableList.getChildCount(); ++i) {
            KeyButton btn = (KeyButton) mTableList.getChildAt(i);
            if (null != btn) {
                if (button == btn) {
                    btn.setSelected(true);
                    updateSymbolText(i);
                } else {
                    btn.setSelected(false);
                }
            }
        }
    }

    /**
     * Locked and checked each get their own label, and any other status gets the normal one.
     * mBtnShift must be set; updateShiftStatus checks this before calling.
     */
    private void updateShiftButton(DEnv.ShiftStatus status) {
        if (status == DEnv.ShiftStatus.kLocked) {
            mBtnShift.setText(R.string.shift_lockedText);
        } else if (status == DEnv.ShiftStatus.kChecked) {
            mBtnShift.setText(R.string.shift_checkedText);
        } else {
            mBtnShift.setText(R.string.shift_normolText);
        }
        mBtnShift.invalidate();
    }

    /**
     * Walks two levels, casting each direct child to a row LinearLayout and each row child to
     * KeyButton. A null row ends the whole walk. Only letter keys (first code A through Z) change,
     * and only their first character's case, so "a" becomes "A" when bLowerCase is false while the
     * rest of the text is kept.
     */
    private void updateLetterButtons(boolean bLowerCase) {
        LinearLayout tempView;
        Vector<Integer> vKey;
        for (int i = 0; i < getChildCount(); i++) {
            tempView = (LinearLayout) getChildAt(i);
            if (null == tempView) return;
            for (int j = 0; j < tempView.getChildCount(); j++) {
                KeyButton kb = (KeyButton) tempView.getChildAt(j);
                if (null == kb || kb.getData().mKeyCodes.size() <= 0)
                    continue;
                vKey = kb.getData().mKeyCodes;
                int iKeyCode = vKey.elementAt(0);
                if (iKeyCode < KeyEvent.KEYCODE_A || iKeyCode > KeyEvent.KEYCODE_Z) continue;
                final CharSequence chay = kb.getText();
                String strTmp = "" + chay.charAt(0);
                if (bLowerCase)
                    strTmp = strTmp.toLowerCase();
                else strTmp = strTmp.toUpperCase();
                for (int k = 1; k < chay.length(); ++k) {
                    strTmp += chay.charAt(k);
                }
                kb.setText(strTmp);
            }
        }
    }

    public void updateShiftStatus() {
        if (null == mBtnShift) return;
        DEnv.ShiftStatus kStatus = DEnv.G().getShiftStatus();
        updateShiftButton(kStatus);
        // Lower case is used only for kNormal; both checked and locked show upper case.
        updateLetterButtons(kStatus == DEnv.ShiftStatus.kNormal);
    }

    public void updateEnterStatus() {
        KeyButton.updateEnterStatus(mBtnEnter);
    }
}
