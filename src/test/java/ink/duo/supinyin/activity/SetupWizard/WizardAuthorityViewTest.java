/*
 * Checks that the permission page builds one row per permission from string resources. It also
 * checks that agreeing starts the settings activity in a new task and finishes the page only after
 * a delay, measured by advancing Robolectric's paused clock through ScreenSupport.idle.
 */
package ink.duo.supinyin.activity.SetupWizard;

import static ink.duo.supinyin.ScreenSupport.click;
import static ink.duo.supinyin.ScreenSupport.idle;
import static ink.duo.supinyin.ScreenSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ink.duo.supinyin.R;
import ink.duo.supinyin.ScreenSupport;
import ink.duo.supinyin.activity.UserSettingsActivity;

/** The permission list; agreeing opens the settings and closes the page later. */
@RunWith(RobolectricTestRunner.class)
public class WizardAuthorityViewTest {

    @Before
    public void setUp() {
        ScreenSupport.fresh();
    }

    @Test
    public void listsThePermissionsAndAgreeOpensTheSettings() {
        WizardAuthorityView page = Robolectric.buildActivity(WizardAuthorityView.class).setup().get();
        ViewGroup rows = page.findViewById(R.id.permissons_layout);
        // Exactly two rows: storage first, then phone, the second checked through its description
        // field rather than its name.
        assertEquals(2, rows.getChildCount());
        assertEquals(page.getString(R.string.privacy_permission_storage),
                ((TextView) rows.getChildAt(0).findViewById(R.id.permission_name)).getText().toString());
        assertEquals(page.getString(R.string.privacy_permission_phone_des),
                ((TextView) rows.getChildAt(1).findViewById(R.id.permission_des)).getText().toString());

        click(page, R.id.agree_btn);
        Intent settings = started(page);
        assertEquals(UserSettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings are started with FLAG_ACTIVITY_NEW_TASK set, tested as a bit so other flags
        // may also be present.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The two idle calls bracket the close: still open after 4900 ms, finishing by 5000 ms.
        idle(4900);
        assertFalse(page.isFinishing());
        idle(100);
        assertTrue(page.isFinishing());
    }
}
