/*
 * Checks PinyinDataUtils' per-key user settings file and its dotted version comparison under
 * Robolectric. Before each test the static data folder is pointed at the app's files directory,
 * and user_conf.json, which sits in that directory's parent, is deleted. Every test therefore
 * starts without a settings file.
 */
package ink.duo.supinyin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import ink.duo.inputbase.utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class PinyinDataUtilsTest {
    private File mConf;

    @Before
    public void pointAtTheAppsDataFolder() {
        Context context = RuntimeEnvironment.getApplication();
        // The field is static and shared across tests, so it is reset here before each one.
        PinyinDataUtils.PINYIN_DATA_FOLDER = context.getFilesDir().getAbsolutePath() + "/";
        mConf = new File(context.getFilesDir().getParentFile(), "user_conf.json");
        // The return value is ignored, so a file that is already absent does no harm.
        mConf.delete();
    }

    @Test
    public void userSettingsLieBesideTheDataFolderAndKeepOtherKeys() {
        assertEquals("", PinyinDataUtils.readUserSetting("AgreePrivacy"));
        assertTrue(PinyinDataUtils.writeUserSetting("AgreePrivacy", "checked"));
        assertTrue(PinyinDataUtils.writeUserSetting("CurrentKeyboardType", "kBihua"));
        // Rewriting one key must leave AgreePrivacy untouched.
        assertTrue(PinyinDataUtils.writeUserSetting("CurrentKeyboardType", "kPinyin26"));
        assertEquals("checked", PinyinDataUtils.readUserSetting("AgreePrivacy"));
        assertEquals("kPinyin26", PinyinDataUtils.readUserSetting("CurrentKeyboardType"));
        assertTrue(FileUtils.readFile(mConf.getPath()).contains("kPinyin26"));
    }

    @Test
    public void versionsCompareNumberByNumber() {
        assertEquals(0, PinyinDataUtils.versionComparison("1.2", "1.2"));
        // Parts compare as numbers: 9 is less than 10, though "1.9" sorts after "1.10" as text.
        assertEquals(-1, PinyinDataUtils.versionComparison("1.9", "1.10"));
    }

    @Test(expected = RuntimeException.class)
    public void malformedSettingsThrowInsteadOfBeingReplaced() {
        FileUtils.writeFile(mConf.getPath(), "{not json");
        PinyinDataUtils.readUserSetting("AgreePrivacy");
    }
}
