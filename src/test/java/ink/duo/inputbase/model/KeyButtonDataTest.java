/*
 * Checks the static hint getters against a current key set through the static setter, and checks
 * the per-key conversions on a bare instance.
 */
package ink.duo.inputbase.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ink.duo.inputbase.model.KeyButtonData.HintLayoutType;
import ink.duo.inputbase.model.KeyButtonData.HintStatus;

@RunWith(RobolectricTestRunner.class)
public class KeyButtonDataTest {

    /**
     * The current key and the hint status are static, so without this reset they would carry over
     * into the next test.
     */
    @After
    public void clearCurrent() {
        KeyButtonData.setCurrentButtonData(null);
        KeyButtonData.setHintStatus(HintStatus.kUnkonw);
    }

    /**
     * Builds a key with code KEYCODE_A and the given upper text and layout, and makes it the
     * current key that the static getters read.
     */
    private static KeyButtonData key(String upperText, String upperType) {
        KeyButtonData data = new KeyButtonData();
        data.mKeyCodes.add(KeyEvent.KEYCODE_A);
        data.setUpperText(upperText);
        data.setUpperType(upperType);
        KeyButtonData.setCurrentButtonData(data);
        return data;
    }

    @Test
    public void threeSymbolsMakeThePickerAndTheStatusSelectsOne() {
        key("!@#", "right");
        assertArrayEquals(new String[]{"!", "@", "#"}, KeyButtonData.getHintThreeText());
        assertEquals(HintLayoutType.kRight, KeyButtonData.getHintLayoutType());
        assertEquals("!", KeyButtonData.getHintSingleText());
        KeyButtonData.setHintStatus(HintStatus.kThreeSymbolAt3);
        assertEquals("#", KeyButtonData.getHintSelectedText());
        // kLongPress selects no symbol, even on a three-symbol key.
        KeyButtonData.setHintStatus(HintStatus.kLongPress);
        assertEquals("", KeyButtonData.getHintSelectedText());
    }

    @Test
    public void oneSymbolIsOnlyTheSlideUpHint() {
        // A null layout type falls back to kCenter.
        key("1", null);
        assertNull(KeyButtonData.getHintThreeText());
        assertEquals(HintLayoutType.kCenter, KeyButtonData.getHintLayoutType());
        KeyButtonData.setHintStatus(HintStatus.kSingleSymbol);
        assertEquals("1", KeyButtonData.getHintSelectedText());
        // With only one symbol there is no picker, so a picker status selects nothing.
        KeyButtonData.setHintStatus(HintStatus.kThreeSymbolAt1);
        assertEquals("", KeyButtonData.getHintSelectedText());
        assertEquals(KeyEvent.KEYCODE_A, KeyButtonData.getHintKeyCode());
    }

    @Test
    public void noKeyUnderTheFingerGivesNoHint() {
        // No key is current here, because the After method cleared it.
        assertEquals(0, KeyButtonData.getHintKeyCode());
        assertEquals("", KeyButtonData.getHintSingleText());
        assertNull(KeyButtonData.getHintThreeText());
        assertEquals("", new KeyButtonData().getUpperShowText());
    }

    @Test
    public void keyCodesTypeTheirCharacterAndCommandsTheirType() {
        KeyButtonData data = new KeyButtonData();
        assertEquals('q', data.getKeyCodeChar(KeyEvent.KEYCODE_Q, false));
        assertEquals('Q', data.getKeyCodeChar(KeyEvent.KEYCODE_Q, true));
        assertEquals('7', data.getKeyCodeChar(KeyEvent.KEYCODE_7, true));
        assertEquals(' ', data.getKeyCodeChar(KeyEvent.KEYCODE_SPACE, false));
        assertEquals(0, data.getKeyCodeChar(KeyEvent.KEYCODE_ENTER, false));
        // A code outside the letter, digit and space ranges types nothing.
        assertEquals(0, data.getKeyCodeChar(1101, false));
        // A key with no codes gives key code 0, candidate index -1 and command None.
        assertEquals(0, data.getKeyCode());
        assertEquals(-1, data.getCandIndex());
        assertEquals(KeyButtonData.ButtonCmdType.None, data.getCMD());
        // A command name must match an enum constant exactly.
        data.mCmdName = "ToPinyin26c";
        assertEquals(KeyButtonData.ButtonCmdType.ToPinyin26c, data.getCMD());
    }
}
