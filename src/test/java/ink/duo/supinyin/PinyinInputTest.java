/*
 * Types through the harness on the pinyin, 33-key and stroke boards, and with hardware key events,
 * then checks the composition, the candidates and the committed text. The tests cover a tapped
 * candidate followed by its associated words, space, enter and backspace, partial picks that leave
 * the remaining syllables composing, and the more-candidates grid. Contact names come from a fake
 * contacts provider that the contacts update thread reads before typing starts.
 */
package ink.duo.supinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ink.duo.inputbase.model.ContactsUpdateThread;

/** Chinese input: pinyin, hardware keys, composite and stroke keys, more candidates, contacts. */
@RunWith(RobolectricTestRunner.class)
public class PinyinInputTest extends ImeHarness {

    @Test
    public void aTappedCandidateIsCommittedThenAssociatedWordsAreOfferedAndClosed() {
        start(TEXT, 0);
        type("nihao");
        assertEquals("ni'hao", composition());
        assertEquals("你好", candidates().get(0));
        // Picking the whole word commits it and then offers associated words, with a button that
        // hides them instead of the more button. Hiding them returns the toolbar to idle without
        // changing the text.
        pick("你好");
        assertEquals("你好", text());
        assertEquals(List.of("吗", "啊", "呀", "世界"), candidates());
        assertTrue(shown(R.id.btn_hide_lianxiang));
        assertFalse(shown(R.id.btn_show_more));
        tap(key(R.id.btn_hide_lianxiang));
        assertTrue(shown(R.id.toolbar_idle_container));
        assertEquals("你好", text());
    }

    @Test
    public void spaceCommitsTheFirstCandidateEnterTheLettersAndBackspaceEdits() {
        start(TEXT, 0);
        // The typo "nihap" is fixed with one backspace and "o", then space commits the first
        // candidate, 你好.
        type("nihap");
        tap(key(R.id.btn_backspace));
        type("o");
        tap(key("空格"));
        assertEquals("你好", text());
        type("hao");
        // Enter while composing commits the raw letters, giving "你好hao".
        tap(key(R.id.btn_enter));
        assertEquals("你好hao", text());
        type("a");
        // The first backspace empties the one-letter composition and returns the toolbar to idle.
        // Only the second backspace deletes from the field, turning "你好hao" into "你好ha".
        tap(key(R.id.btn_backspace));
        assertTrue(shown(R.id.toolbar_idle_container));
        tap(key(R.id.btn_backspace));
        assertEquals("你好ha", text());
    }

    @Test
    public void pickingTheFirstSyllablesLeavesTheRestToType() {
        start(TEXT, 0);
        type("nihao");
        // Picking 你 for the first syllable commits nothing yet and shows "你hao". Picking 好 then
        // commits both characters together.
        pick("你");
        assertEquals("", text());
        assertEquals("你hao", composition());
        pick("好");
        assertEquals("你好", text());
    }

    @Test
    public void hardwareKeysTypeTooAndShiftSpaceGoesIdle() {
        start(TEXT, 0);
        press(KeyEvent.KEYCODE_N, 0);
        press(KeyEvent.KEYCODE_I, 0);
        assertEquals("ni", composition());
        press(KeyEvent.KEYCODE_SPACE, 0);
        assertEquals("你", text());
        press(KeyEvent.KEYCODE_N, 0);
        assertTrue(shown(R.id.toolbar_typing_container));
        // Shift with space is consumed and drops the pending "n", so the next "i" starts a new
        // composition.
        assertTrue(press(KeyEvent.KEYCODE_SPACE, KeyEvent.META_SHIFT_ON));
        assertTrue(shown(R.id.toolbar_idle_container));
        press(KeyEvent.KEYCODE_I, 0);
        assertEquals("i", composition());
        // F1 is not handled, so onKeyDown returns false and the key is left to the system.
        assertFalse(service.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1)));
    }

    @Test
    public void compositeKeysTypeTheirLettersInOrder() {
        start(TEXT, 0);
        // On the 33-key board, "zh" and "ang" each add several letters, giving "zhang". After the
        // SwicthCnEn key, the "the" key types its letters straight into the field.
        tap(key(R.id.btn_select_board));
        tap(key(R.id.select_board_pinyin33));
        tap(key("zh"));
        tap(key("ang"));
        assertEquals("zhang", composition());
        pick("张");
        tap(key("SwicthCnEn"));
        tap(key("the"));
        assertEquals("张the", text());
    }

    @Test
    public void strokeKeysComposeAndCharactersAreOfferedByStrokes() {
        start(TEXT, 0);
        tap(key(R.id.btn_select_board));
        tap(key(R.id.select_board_bihua));
        // Three 一 strokes make the composition, and 三 is offered first.
        type("一一一");
        assertEquals("一一一", composition());
        assertEquals("三", candidates().get(0));
        pick("三");
        assertEquals("三", text());
    }

    @Test
    public void moreCandidatesOpenCloseAndAPickCommits() {
        start(TEXT, 0);
        type("ni");
        // The grid replaces the keyboard, and CloseMoreCand brings the keyboard back with the
        // composition kept.
        tap(key(R.id.btn_show_more));
        assertTrue(shown(R.id.morecand_container));
        assertFalse(shown(R.id.keybaord_container));
        tap(key("CloseMoreCand"));
        assertTrue(shown(R.id.keybaord_container));
        assertEquals("ni", composition());

        // The second cell of the grid's first row is the candidate at index 1, which the commit
        // check confirms.
        String second = candidates().get(1);
        tap(key(R.id.btn_show_more));
        ListView grid = window.findViewById(R.id.morecand_listview);
        ViewGroup firstRow = (ViewGroup) grid.getAdapter().getView(0, null, grid);
        tap(firstRow.getChildAt(1));
        assertEquals(second, text());
        assertFalse(shown(R.id.morecand_container));
        assertTrue(shown(R.id.keybaord_container));

        // a grid pick of part of the composition leaves typing: a symbol flushes it first
        type("xianzai");
        tap(key(R.id.btn_show_more));
        // Every cell of every row is searched for 现, because its place in the grid is not fixed.
        // Picking it leaves "zai" composing.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) grid.getAdapter().getView(i, null, grid);
            for (int j = 0; j < row.getChildCount(); j++) {
                if ("现".equals(((TextView) row.getChildAt(j)).getText().toString())) {
                    tap(row.getChildAt(j));
                }
            }
        }
        assertEquals("现zai", composition());
        // The 。 key first commits the pending "现zai" as 现在, then the symbol.
        tap(key("。"));
        assertEquals(second + "现在。", text());
    }

    /**
     * Answers every query with the same two names. Each row holds one value, so the query's
     * projection must have exactly one column, or MatrixCursor rejects the row.
     */
    public static class Contacts extends FakeProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor names = new MatrixCursor(projection);
            names.addRow(new Object[]{"张三"});
            names.addRow(new Object[]{"赵少"});
            return names;
        }
    }

    @Test
    public void contactNamesAreOfferedAsCandidates() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        start(TEXT, 0);
        // Waits up to five seconds for each contacts update thread, so the names are loaded before
        // typing starts.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ContactsUpdateThread) {
                thread.join(5000);
            }
        }
        type("zhangsan");
        assertEquals("张三", candidates().get(0));
        // Enter commits the letters, so the next word starts a fresh composition.
        tap(key(R.id.btn_enter));
        type("zhaoshao");
        assertEquals("赵少", candidates().get(0));
    }

    /**
     * Sends a key down, then the same event turned into a key up, and runs posted work. Returns
     * whether the service took the key down.
     */
    private boolean press(int keyCode, int meta) {
        KeyEvent down = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, meta);
        boolean taken = service.onKeyDown(keyCode, down);
        service.onKeyUp(keyCode, KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        idle(0);
        return taken;
    }
}
