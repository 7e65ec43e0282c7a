/*
 * Each instance is filled from one key's attributes through the public fields and setters, and
 * then answers what the key types or which command it runs. The static pair is set by the code
 * that tracks the touch: setCurrentButtonData picks the key and setHintStatus sets the hint stage.
 * The static getHint methods read only that current key and split its upper text into symbols, so
 * they give empty, null or default answers while no key is current. getHintSelectedText combines
 * both statics to name the symbol that a release would pick.
 */
package ink.duo.inputbase.model;

import android.graphics.Point;
import android.view.KeyEvent;

import java.util.Vector;

/**
 * The data of one key, read from KeyButton's XML attributes. The statics hold the key under the
 * finger and the state of its balloon hint for the gesture in progress.
 */
public class KeyButtonData {

    /**
     * Command names, as the cmd_* strings spell them; None is a key with no command.
     */
    public enum ButtonCmdType {
        None,
        BackChsBoard,
        ClickLogo,
        CloseLianxiang,
        CloseMoreCand,
        CloseQuickInput,
        CloseSelectBoard,
        HideBoard,
        RunSetting,
        SelectBoard,
        ShowUsage,
        SwicthCnEn,
        SwitchShift,
        SymbolTabItem,
        ToBihua,
        ToEnglish26,
        ToEnglish32,
        ToMoreCand,
        ToNumberBoard,
        ToPinyin26,
        ToPinyin26c,
        ToPinyin29,
        ToPinyin33,
        ToSymbolBoard
    }

    public enum HintStatus {
        kUnkonw,
        kLongPress,
        kSingleSymbol,
        kThreeSymbolAt1,
        kThreeSymbolAt2,
        kThreeSymbolAt3
    }

    // 三个符号的气泡相对按键的位置
    public enum HintLayoutType {
        kLeft,
        kCenter,
        kRight
    }

    /**
     * A key may carry several codes, but getKeyCode and getHintKeyCode use only the first.
     */
    public Vector<Integer> mKeyCodes = new Vector<Integer>();
    public int mUpperColor;
    public String mCmdName = "";
    public String mCommitText = "";
    public boolean mCommitKeyevent = false;

    private String mTipText = "";
    private String mUpperText = "";
    private HintLayoutType mUpperType = HintLayoutType.kCenter;
    private int mCandIndex = -1;
    /**
     * The setters update these Point objects in place and the getters return the same objects, so
     * a caller that holds one sees later touches.
     */
    private Point mTouchDownXY = new Point();
    private Point mTouchUpXY = new Point();

    public ButtonCmdType getCMD() {
        if (mCmdName == null || mCmdName.isEmpty()) {
            return ButtonCmdType.None;
        }
        // valueOf needs the exact constant name, case included, as in "ToPinyin26c"; any other
        // non-empty name throws IllegalArgumentException.
        return ButtonCmdType.valueOf(mCmdName);
    }

    /**
     * The first key code, or 0 for a key without one.
     */
    public int getKeyCode() {
        return mKeyCodes.isEmpty() ? 0 : mKeyCodes.get(0);
    }

    /**
     * The character a key code types: letters (upper case when asked), digits and space; 0 for
     * the keys that type none.
     */
    public int getKeyCodeChar(int keycode, boolean upper) {
        // The letter codes are consecutive, so the offset from KEYCODE_A picks the letter:
        // KEYCODE_C is two past it, giving 'a' + 2 = 'c', or 'C' when upper is set.
        if (keycode >= KeyEvent.KEYCODE_A && keycode <= KeyEvent.KEYCODE_Z) {
            return (upper ? 'A' : 'a') + keycode - KeyEvent.KEYCODE_A;
        }
        if (keycode >= KeyEvent.KEYCODE_0 && keycode <= KeyEvent.KEYCODE_9) {
            return '0' + keycode - KeyEvent.KEYCODE_0;
        }
        if (keycode == KeyEvent.KEYCODE_SPACE) {
            return ' ';
        }
        return 0;
    }

    // 候选按键在内核候选中的下标，-1 表示不是候选
    public int getCandIndex() {
        return mCandIndex;
    }

    public void setCandIndex(int index) {
        mCandIndex = index;
    }

    public void setCommitText(String text) {
        // Null becomes "", so this setter never stores null.
        mCommitText = (text == null) ? "" : text;
    }

    public void setTipText(String text) {
        mTipText = (text == null) ? "" : text;
    }

    /**
     * The key's extra symbols, one character each: the first is offered on slide-up, and exactly
     * three make the long-press picker.
     */
    public void setUpperText(String text) {
        mUpperText = (text == null) ? "" : text;
    }

    public void setUpperType(String type) {
        // Any value other than "left" or "right", null included, falls back to kCenter.
        if ("left".equals(type)) {
            mUpperType = HintLayoutType.kLeft;
        } else if ("right".equals(type)) {
            mUpperType = HintLayoutType.kRight;
        } else {
            mUpperType = HintLayoutType.kCenter;
        }
    }

    public String getUpperShowText() {
        return mUpperText;
    }

    public void setTouchDownXY(int x, int y) {
        mTouchDownXY.set(x, y);
    }

    public Point getTouchDownXY() {
        return mTouchDownXY;
    }

    public void setTouchUpXY(int x, int y) {
        mTouchUpXY.set(x, y);
    }

    public Point getTouchUpXY() {
        return mTouchUpXY;
    }

    private String[] getUpperSymbols() {
        // Counting code points keeps a symbol stored as a surrogate pair as one entry; "!@#" gives
        // three one-character strings.
        int count = mUpperText.codePointCount(0, mUpperText.length());
        String[] symbols = new String[count];
        for (int i = 0, pos = 0; i < count; i++) {
            // pos advances by one code point on each round, so substring takes one or two chars.
            int next = mUpperText.offsetByCodePoints(pos, 1);
            symbols[i] = mUpperText.substring(pos, next);
            pos = next;
        }
        return symbols;
    }

    // 当前按下的按键与气泡状态 ///////////////////////////////////////////////////

    private static KeyButtonData sCurrentButtonData = null;
    private static HintStatus sHintStatus = HintStatus.kUnkonw;

    public static void setCurrentButtonData(KeyButtonData data) {
        sCurrentButtonData = data;
    }

    public static KeyButtonData getCurrentButtonData() {
        return sCurrentButtonData;
    }

    public static void setHintStatus(HintStatus status) {
        sHintStatus = status;
    }

    public static HintStatus getHintStatus() {
        return sHintStatus;
    }

    /**
     * Gives 0 when no key is current or when the current key has no code.
     */
    public static int getHintKeyCode() {
        return (sCurrentButtonData == null) ? 0 : sCurrentButtonData.getKeyCode();
    }

    public static String getHintSingleText() {
        if (sCurrentButtonData == null) {
            return "";
        }
        String[] symbols = sCurrentButtonData.getUpperSymbols();
        // The slide-up hint is the first symbol, whatever the symbol count.
        return symbols.length > 0 ? symbols[0] : "";
    }

    public static String[] getHintThreeText() {
        if (sCurrentButtonData == null) {
            return null;
        }
        String[] symbols = sCurrentButtonData.getUpperSymbols();
        // Only exactly three symbols make the picker; one, two or four symbols give null.
        return symbols.length == 3 ? symbols : null;
    }

    public static HintLayoutType getHintLayoutType() {
        return (sCurrentButtonData == null) ? HintLayoutType.kCenter : sCurrentButtonData.mUpperType;
    }

    /**
     * The symbol that the hint status points at; "" when it points at none.
     */
    public static String getHintSelectedText() {
        // Read before the switch; the three picker cases give "" when the current key doesn't have
        // exactly three symbols, so kThreeSymbolAt1 on a one-symbol key gives "", and kUnkonw and
        // kLongPress always give "".
        String[] three = getHintThreeText();
        switch (sHintStatus) {
            case kSingleSymbol:
                return getHintSingleText();
            case kThreeSymbolAt1:
                return three == null ? "" : three[0];
            case kThreeSymbolAt2:
                return three == null ? "" : three[1];
            case kThreeSymbolAt3:
                return three == null ? "" : three[2];
            default:
                return "";
        }
    }
}
