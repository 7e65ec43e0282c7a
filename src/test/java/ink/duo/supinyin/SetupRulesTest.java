/*
 * Checks how ImeUtils.getOurInputMethodState classifies the input method from two pieces of
 * emulated system state: the input method list that ScreenSupport.imeState sets up, and the secure
 * "default_input_method" string. Each case sets a state through ScreenSupport, overwrites one
 * piece, and asserts what the classification falls back to.
 */
package ink.duo.supinyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings.Secure;
import android.view.inputmethod.InputMethodManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import ink.duo.supinyin.utils.ImeUtils;
import ink.duo.supinyin.utils.ImeUtils.ImeState;

/** The rule the setup screens rest on: the input method's state. */
@RunWith(RobolectricTestRunner.class)
public class SetupRulesTest {
    private Application mApp;

    @Before
    public void setUp() {
        mApp = ScreenSupport.fresh();
    }

    /**
     * Writes the default input method id straight into the secure settings, replacing whatever
     * ScreenSupport.imeState stored there; passing null leaves no default at all.
     */
    private void defaultIme(String id) {
        Secure.putString(mApp.getContentResolver(), "default_input_method", id);
    }

    @Test
    public void theStateComparesWholePackageNamesAndNeedsAListAndADefault() {
        ScreenSupport.imeState(ImeState.HAS_ENABLE);
        // The package "ink.duo.supinyin.other" starts with the app's package name but is a
        // different package, so it must not count as ours and the state stays HAS_ENABLE instead
        // of rising to IN_USE.
        defaultIme("ink.duo.supinyin.other/.Ime");
        assertEquals(ImeState.HAS_ENABLE, ImeUtils.getOurInputMethodState(mApp));
        ScreenSupport.imeState(ImeState.ONLY_INSTALL);
        defaultIme("ink.duo.supinyin.other/.Ime");
        assertEquals(ImeState.ONLY_INSTALL, ImeUtils.getOurInputMethodState(mApp));

        ScreenSupport.imeState(ImeState.HAS_ENABLE);
        // With the default cleared, an enabled entry in the list is not enough and the result
        // drops to ONLY_INSTALL.
        defaultIme(null);
        assertEquals(ImeState.ONLY_INSTALL, ImeUtils.getOurInputMethodState(mApp));
        ScreenSupport.imeState(ImeState.IN_USE);
        // Emptying the input method list drops even IN_USE to ONLY_INSTALL, so both the list and
        // the default are needed.
        shadowOf(mApp.getSystemService(InputMethodManager.class))
                .setInputMethodInfoList(Collections.emptyList());
        assertEquals(ImeState.ONLY_INSTALL, ImeUtils.getOurInputMethodState(mApp));
    }
}
