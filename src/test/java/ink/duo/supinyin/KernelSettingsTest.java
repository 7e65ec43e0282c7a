/*
 * Checks that the settings screen saves its switches, that they survive a service restart, and
 * that they change the candidates. "uhs" offers nothing at first. After the two switches are
 * clicked, it offers 十, and "yinhang" offers 银行 with its reading attached.
 */
package ink.duo.supinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ink.duo.supinyin.activity.UserSettingsActivity;
import ink.duo.supinyin.utils.ImeUtils.ImeState;

/** The kernel's settings, as the settings screen writes them, seen while typing. */
@RunWith(RobolectricTestRunner.class)
public class KernelSettingsTest extends ImeHarness {

    private static UserSettingsActivity openSettings() {
        // Puts the input method in the in-use state, then builds and fully sets up the settings
        // activity.
        ScreenSupport.imeState(ImeState.IN_USE);
        return Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
    }

    @Test
    public void settingsSavedOnTheScreenOutliveARestartAndShapeTheCandidates() throws Exception {
        start(TEXT, 0);
        type("uhs");
        assertTrue(candidates().isEmpty());
        // Enter commits the unmatched letters, so nothing is still composing when the settings
        // screen opens.
        tap(key(R.id.btn_enter));
        UserSettingsActivity settings = openSettings();
        ScreenSupport.click(settings, R.id.switch_duoyinci_tishi);
        ScreenSupport.click(settings, R.id.switch_enable_xingma);
        ScreenSupport.click(settings, R.id.button_user_exit);

        restart(TEXT);
        // The reopened screen still shows the switch checked, which proves it was saved rather
        // than only held in memory.
        assertTrue(((Switch) openSettings().findViewById(R.id.switch_enable_xingma)).isChecked());
        type("uhs");
        assertEquals("十", candidates().get(0));
        pick("十");
        type("yinhang");
        // The candidate carries the reading and a trailing space, but the pick commits only the
        // characters, giving "十银行".
        assertEquals("银行háng ", candidates().get(0));
        pick("银行háng ");
        assertEquals("十银行", text());
    }
}
