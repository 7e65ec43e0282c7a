/*
 * Drives the service through ImeHarness: taps keys by label, command or id, then checks the
 * field's text, the current board and the candidates. Two tests restart the service as a fresh
 * process to check what survives the restart.
 */
package ink.duo.supinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ink.duo.inputbase.DEnv;
import ink.duo.supinyin.utils.PinyinDataUtils;

/** The English, symbol and number boards, the board selector and the Chinese/English toggle. */
@RunWith(RobolectricTestRunner.class)
public class BoardsTest extends ImeHarness {

    @Test
    public void englishLettersShowAtOnceAndACompletionAddsOnlyTheRest() {
        start(TEXT, 0);
        // From the default board, the toggle goes to kEnglish32.
        tap(key("SwicthCnEn"));
        assertEquals(DEnv.BoardType.kEnglish32, DEnv.G().getCurrentBoard());
        // Typed letters reach the field at once, and backspace removes the stray x.
        type("hx");
        tap(key(R.id.btn_backspace));
        type("e");
        assertEquals("he", text());
        assertEquals("he", candidates().get(0));
        // Picking the completion adds only "llo", so the field reads "hello", not "hehello".
        pick("hello");
        assertEquals("hello", text());
        type("hi");
        tap(key("space"));
        assertEquals("hellohi ", text());
    }

    @Test
    public void shiftCyclesOneCapitalThenLockedThenNormal() {
        start(TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 0);
        // One tap capitalises the labels until a letter is typed, two more taps lock, and one more
        // returns to normal, so "abcd" is typed as "ABCd".
        tap(key(R.id.btn_shift));
        assertEquals("Q", key("q").getText().toString());
        type("a");
        assertEquals("q", key("q").getText().toString());
        tap(key(R.id.btn_shift));
        tap(key(R.id.btn_shift));
        assertEquals(DEnv.ShiftStatus.kLocked, DEnv.G().getShiftStatus());
        type("bc");
        tap(key(R.id.btn_shift));
        type("d");
        assertEquals("ABCd", text());
        assertEquals(app.getString(R.string.shift_normolText), key(R.id.btn_shift).getText().toString());
    }

    @Test
    public void anEnglishBoardRestoredAtStartTypesEnglish() throws Exception {
        start(TEXT, 0);
        tap(key(R.id.btn_select_board));
        tap(key(R.id.select_board_english26));
        // A URI field in a fresh process still opens the English 26-key board chosen before.
        restart(TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        assertTrue(shown(R.id.btn_shift));
        type("he");
        assertEquals("he", text());
        assertEquals("he", candidates().get(0));
    }

    @Test
    public void theChosenBoardIsSavedForTheNextStart() throws Exception {
        start(TEXT, 0);
        tap(key(R.id.btn_select_board));
        assertTrue(shown(R.id.select_board));
        // The selector marks the default pinyin29 board as chosen.
        assertTrue(key(R.id.select_board_pinyin29).isSelected());
        tap(key(R.id.select_board_pinyin26));
        assertFalse(shown(R.id.select_board));
        assertEquals(DEnv.BoardType.kPinyin26, DEnv.G().getCurrentBoard());
        tap(key("SwicthCnEn"));
        // The toggle pairs pinyin26 with english26 in both directions.
        assertEquals(DEnv.BoardType.kEnglish26, DEnv.G().getCurrentBoard());
        tap(key("SwicthCnEn"));
        assertEquals(DEnv.BoardType.kPinyin26, DEnv.G().getCurrentBoard());
        restart(TEXT);
        assertEquals(DEnv.BoardType.kPinyin26, DEnv.G().getCurrentBoard());
    }

    @Test
    public void symbolTabsFillTheKeysAndASymbolFlushesThePinyin() {
        start(TEXT, 0);
        type("ni");
        tap(key("ToSymbolBoard"));
        ViewGroup tabs = window.findViewById(R.id.tab_symbol_list);
        assertEquals(18, tabs.getChildCount());
        for (int i = 0; i < 18; i++) {
            tap(tabs.getChildAt(i));
            // Each tab relabels the keys from its row of PinyinDataUtils.getSymbol; entry 25
            // belongs to btn_sym26.
            assertEquals(PinyinDataUtils.getSymbol(app, i)[25], key(R.id.btn_sym26).getText().toString());
        }
        tap(key("数学"));
        assertTrue(key("数学").isSelected());
        assertEquals("-", key(R.id.btn_sym2).getText().toString());
        tap(key(R.id.btn_sym2));
        // Tapping a symbol commits the pending pinyin first, then the symbol, and returns to the
        // pinyin board.
        assertEquals("你-", text());
        assertTrue(key("zh").isShown());

        tap(key("ToNumberBoard"));
        type("12");
        // Digits are appended after the text already committed.
        assertEquals("你-12", text());
        tap(key("BackChsBoard"));
        assertTrue(key("zh").isShown());
    }
}
