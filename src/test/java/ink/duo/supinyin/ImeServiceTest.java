/*
 * Drives the input method service through the harness and checks five areas: the startup copy of
 * the dictionary data, how the board and the enter key follow each focused field, the enter key's
 * action or newline, the toolbar's hide, settings and usage commands, and the finish,
 * configuration-change and destroy lifecycle, plus direct commits. Each test begins with start,
 * which brings the service up on a field of the given input type and editor action. focusField
 * then moves to a new field and restart rebuilds the service. Assertions read the kernel's state
 * through DEnv.G() and duokernelJni and read the window's views through the harness.
 */
package ink.duo.supinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ink.duo.inputbase.DEnv;
import ink.duo.inputbase.duokernelJni;
import ink.duo.supinyin.activity.UserSettingsActivity;

/** The service's start, window, toolbar commands and lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class ImeServiceTest extends ImeHarness {

    @Test
    public void startCopiesTheDataAndCopiesItAgainWhenTheAssetsVersionChanges() throws Exception {
        // The first start copies main.duodb into the files folder and stores the assets' version
        // under "original_assert_dataversion", so a later start has something to compare against.
        start(TEXT, 0);
        File main = new File(app.getFilesDir(), "main.duodb");
        String shipped = read(main);
        assertTrue(shipped.contains("你好 ni'hao"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(duokernelJni.getAssetsVersion(app.getAssets()),
                prefs.getInt("original_assert_dataversion", -1));
        type("ni");
        assertEquals("你", candidates().get(0));

        // Overwriting the copy shows that a plain restart keeps an edited file while the stored
        // version still matches the assets.
        Files.write(main.toPath(), "你们 ni'men 1\n".getBytes(StandardCharsets.UTF_8));
        restart(TEXT);
        assertEquals("你们 ni'men 1\n", read(main));
        // Once the stored version no longer matches the assets' version, the next restart copies
        // the shipped file over the edit again.
        prefs.edit().putInt("original_assert_dataversion", 0).commit();
        restart(TEXT);
        assertEquals(shipped, read(main));
    }

    @Test
    public void boardAndEnterLabelFollowTheField() {
        // A plain text field with the search action gets the 29-key pinyin board, which has a "zh"
        // key, and the action's label on enter.
        start(TEXT, EditorInfo.IME_ACTION_SEARCH);
        assertEquals(DEnv.BoardType.kPinyin29, DEnv.G().getCurrentBoard());
        assertTrue(key("zh").isShown());
        assertEquals("搜索", key(R.id.btn_enter).getText().toString());
        // Each later focus changes both the board and the label: a number field gets the digit
        // board, a password field gets a board with shift, and a multi-line field with no action
        // gets the newline label.
        focusField(InputType.TYPE_CLASS_NUMBER, EditorInfo.IME_ACTION_DONE);
        assertTrue(key("0").isShown());
        assertEquals("完成", key(R.id.btn_enter).getText().toString());
        focusField(TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, EditorInfo.IME_ACTION_GO);
        assertTrue(shown(R.id.btn_shift));
        assertEquals("前进", key(R.id.btn_enter).getText().toString());
        focusField(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_NONE);
        assertTrue(key("zh").isShown());
        assertEquals("换行", key(R.id.btn_enter).getText().toString());
    }

    @Test
    public void anEnglishFieldAfterANumberFieldGetsTheEnglishBoardBack() {
        // Starting in a password field, then passing through a number field, checks that the next
        // English field does not stay on the digit board.
        start(TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);
        focusField(InputType.TYPE_CLASS_NUMBER, 0);
        assertTrue(key("0").isShown());
        focusField(TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 0);
        assertTrue(shown(R.id.btn_shift));
    }

    @Test
    public void enterRunsTheFieldsActionElseTypesANewline() {
        start(TEXT, EditorInfo.IME_ACTION_SEND);
        List<Integer> actions = new ArrayList<>();
        // The listener records each action it is given, so the test can count them at the end.
        field.setOnEditorActionListener((v, action, event) -> actions.add(action));
        tap(key(R.id.btn_enter));
        assertEquals(List.of(EditorInfo.IME_ACTION_SEND), actions);
        // While pinyin is being composed, enter takes the confirm label, and a tap commits the raw
        // letters "hao" instead of running the send action.
        type("hao");
        assertEquals("确定", key(R.id.btn_enter).getText().toString());
        tap(key(R.id.btn_enter));
        assertEquals("hao", text());

        // With no enter action: the icon, and a newline in a multi-line field.
        focusField(TEXT, EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // IME_FLAG_NO_ENTER_ACTION replaces the action's text on enter with an icon glyph, even
        // though an action is set.
        assertEquals("\ue30d", key(R.id.btn_enter).getText().toString());
        field.setOnEditorActionListener(null);
        focusField(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // In a multi-line field with no enter action, the tap types a newline after "hao", and the
        // action list still holds only the first send.
        tap(key(R.id.btn_enter));
        assertEquals("hao\n", text());
        assertEquals(1, actions.size());
    }

    /**
     * Counts requestHideSelf calls and still calls the real method. start(Hiding.class, ...) lets
     * the test read the count after tapping hide.
     */
    public static class Hiding extends ShengsuInputService {
        int mHides;

        @Override
        public void requestHideSelf(int flags) {
            mHides++;
            super.requestHideSelf(flags);
        }
    }

    @Test
    public void toolbarHidesTheWindowOpensSettingsAndShowsTheUsagePage() {
        Hiding hiding = start(Hiding.class, TEXT, 0);
        tap(key(R.id.btn_hide));
        assertEquals(1, hiding.mHides);

        tap(key(R.id.btn_run_setting));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, UserSettingsActivity.class), settings.getComponent());
        // The settings activity is started from the service, which is not an activity, so the
        // intent has to carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The usage button shows a container whose WebView loads the bundled usage.html asset, and
        // the exit button hides that container again.
        tap(key(R.id.btn_show_usage));
        assertTrue(shown(R.id.usage_container));
        WebView page = window.findViewById(R.id.web_usage);
        assertEquals("file:///android_asset/usage.html", shadowOf(page).getLastLoadedUrl());
        tap(key(R.id.button_user_exit));
        assertFalse(shown(R.id.usage_container));
    }

    @Test
    public void finishingResetsAConfigurationChangeGoesIdleAndDestroyReleasesAll() {
        start(TEXT, 0);
        type("ni");
        // onFinishInput clears the kernel's composition and returns the toolbar to idle.
        service.onFinishInput();
        assertEquals("", duokernelJni.getCompString());
        assertTrue(shown(R.id.toolbar_idle_container));

        type("ni");
        // Rotating to landscape also drops typing back to idle and sets the key Y margin factor to
        // 0.7. The "n" typed afterwards starts a new composition rather than extending "ni".
        Configuration turned = new Configuration(app.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        service.onConfigurationChanged(turned);
        assertTrue(shown(R.id.toolbar_idle_container));
        assertEquals(0.7f, DEnv.G().getKeyYMarginFactor(), 0);
        type("n");
        assertEquals("n", composition());

        service.onDestroy();
        service = null;
        // After onDestroy the kernel answers a key with KEY_AFTER_IGNORE, and the SMS and contacts
        // content observers are both unregistered.
        assertEquals(duokernelJni.KEY_AFTER_IGNORE, duokernelJni.onKeyDown(KeyEvent.KEYCODE_N, 0, 'n', 0));
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(Telephony.Sms.CONTENT_URI).isEmpty());
        assertTrue(shadowOf(app.getContentResolver())
                .getContentObservers(ContactsContract.Contacts.CONTENT_URI).isEmpty());
    }

    @Test
    public void rawUnicodeAndPairedBracketsAreCommittedDirectly() {
        start(TEXT, 0);
        // "unicode0x4e2d" commits 中. "abunicode" commits the letters' hex codes "0x61 0x62".
        // "unicodexyz" returns false and commits nothing.
        assertTrue(DEnv.G().tryInputRawUnicode("unicode0x4e2d"));
        assertTrue(DEnv.G().tryInputRawUnicode("abunicode"));
        assertFalse(DEnv.G().tryInputRawUnicode("unicodexyz"));
        assertEquals("中0x61 0x62", text());
        DEnv.G().commitDirectResult("好");
        // Committing an opening full-width bracket also inserts its closing partner and leaves the
        // cursor between the two, one character before the end.
        DEnv.G().commitDirectResult("（");
        assertEquals("中0x61 0x62好（）", text());
        assertEquals(text().length() - 1, field.getSelectionStart());
    }

    /**
     * Reads the whole file as UTF-8, because the data file holds Chinese words next to their
     * pinyin.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
