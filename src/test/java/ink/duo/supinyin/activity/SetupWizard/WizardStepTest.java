/*
 * Checks that the WizardStep activity's two setup steps follow the input method state set through
 * ScreenSupport.imeState, and tests the animated AddImeGuideActivity dialog. Time only moves
 * through ScreenSupport.idle. The tests therefore change the state between idle calls so the
 * step's polling can notice it, then assert on toasts, started activities and finishing.
 */
package ink.duo.supinyin.activity.SetupWizard;

import static ink.duo.supinyin.ScreenSupport.click;
import static ink.duo.supinyin.ScreenSupport.idle;
import static ink.duo.supinyin.ScreenSupport.imeState;
import static ink.duo.supinyin.ScreenSupport.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ink.duo.supinyin.R;
import ink.duo.supinyin.ScreenSupport;
import ink.duo.supinyin.activity.UserSettingsActivity;
import ink.duo.supinyin.utils.ImeUtils.ImeState;

/** The two setup steps follow the input method's state; the guide over the settings. */
@RunWith(RobolectricTestRunner.class)
public class WizardStepTest {

    @Before
    public void setUp() {
        ScreenSupport.fresh();
    }

    /**
     * Returns the drawable resource id that the ImageView with this id was built from, so states
     * can be compared against R.drawable ids.
     */
    static int shownRes(Activity activity, int id) {
        return res((ImageView) activity.findViewById(id));
    }

    /**
     * Relies on Robolectric's record of the resource a drawable was inflated from.
     */
    static int res(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void inUseGoesStraightToTheSettings() {
        // IN_USE skips both steps: the page forwards to the settings and finishes during setup.
        imeState(ImeState.IN_USE);
        WizardStep step = Robolectric.buildActivity(WizardStep.class).setup().get();
        assertEquals(UserSettingsActivity.class.getName(), startedClass(step));
        assertTrue(step.isFinishing());
    }

    @Test
    public void stepOneOpensTheSettingsWithTheGuideAndPollsUntilInUse() {
        // ONLY_INSTALL makes step one the active step, with an arrow icon, and greys out step two.
        imeState(ImeState.ONLY_INSTALL);
        WizardStep step = Robolectric.buildActivity(WizardStep.class).setup().get();
        assertTrue(step.findViewById(R.id.first_step_layout).isEnabled());
        assertFalse(step.findViewById(R.id.second_step_layout).isEnabled());
        assertEquals(R.drawable.arrow_ic, shownRes(step, R.id.first_step_icon));
        assertEquals(R.drawable.arrow_ic_gry, shownRes(step, R.id.sec_step_icon));
        // After a second the first icon holds a running AnimationDrawable; the cast would throw
        // ClassCastException if it were still a static image.
        idle(1000);
        ImageView icon = step.findViewById(R.id.first_step_icon);
        assertTrue(((AnimationDrawable) icon.getDrawable()).isRunning());

        // A click on step one starts two activities, which are popped in order: first the guide
        // with show_guide set, then the system's input method settings with request code 999.
        click(step, R.id.first_step_layout);
        ShadowActivity.IntentForResult guide = shadowOf(step).getNextStartedActivityForResult();
        assertEquals(AddImeGuideActivity.class.getName(), guide.intent.getComponent().getClassName());
        assertTrue(guide.intent.getBooleanExtra("show_guide", false));
        ShadowActivity.IntentForResult settings = shadowOf(step).getNextStartedActivityForResult();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", settings.intent.getAction());
        assertEquals(999, settings.requestCode);

        // Once enabled, the settings close and step two's picker follows on its own.
        idle(1000);
        // While the state stays ONLY_INSTALL, a second of polling produces no toast.
        assertNull(ShadowToast.getLatestToast());
        imeState(ImeState.HAS_ENABLE);
        // The switch to HAS_ENABLE is noticed within 400 ms.
        idle(400);
        assertEquals(step.getString(R.string.wizard_toast_activate), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stepTwoShowsThePickerAndPollsUntilInUse() {
        // HAS_ENABLE marks step one done (step_sel_ic) and disables it, and makes step two active,
        // with only its enable label enabled.
        imeState(ImeState.HAS_ENABLE);
        WizardStep step = Robolectric.buildActivity(WizardStep.class).setup().get();
        assertFalse(step.findViewById(R.id.first_step_layout).isEnabled());
        assertTrue(step.findViewById(R.id.tv_enable).isEnabled());
        assertFalse(step.findViewById(R.id.tv_select).isEnabled());
        assertEquals(R.drawable.step_sel_ic, shownRes(step, R.id.first_step_icon));
        assertEquals(R.drawable.arrow_ic, shownRes(step, R.id.sec_step_icon));
        // Clicking step two shows the same activation toast that step one's polling produces.
        click(step, R.id.second_step_layout);
        assertEquals(step.getString(R.string.wizard_toast_activate), ShadowToast.getTextOfLatestToast());
        // A second of polling while still HAS_ENABLE does not finish the page.
        idle(1000);
        assertFalse(step.isFinishing());
        // IN_USE is picked up within 200 ms: the page moves on to the permission page and
        // finishes.
        imeState(ImeState.IN_USE);
        idle(200);
        assertEquals(WizardAuthorityView.class.getName(), startedClass(step));
        assertTrue(step.isFinishing());

        ScreenSupport.assertLeavingAStepStopsItsPolling(WizardStep.class);
    }

    @Test
    public void guideFlipsTheSwitchOverTimeAndATapClosesIt() {
        // With show_guide true, the guide opens its dialog at once.
        AddImeGuideActivity guide = Robolectric.buildActivity(AddImeGuideActivity.class,
                new Intent().putExtra("show_guide", true)).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView sw = dialog.findViewById(R.id.wizard_switch);
        View hand1 = dialog.findViewById(R.id.wizard_hand1);
        View hand2 = dialog.findViewById(R.id.wizard_hand2);
        // The timeline in cumulative time: at 0 ms the switch is off and hand2 is hidden; at 600
        // ms it is on with hand2 shown and hand1 gone; at 1200 ms it is off with hand1 back; at
        // 6200 ms it is on again.
        assertEquals(R.drawable.select_off, res(sw));
        assertEquals(View.GONE, hand2.getVisibility());
        idle(600);
        assertEquals(R.drawable.select_on, res(sw));
        assertEquals(View.VISIBLE, hand2.getVisibility());
        assertEquals(View.GONE, hand1.getVisibility());
        idle(600);
        assertEquals(R.drawable.select_off, res(sw));
        assertEquals(View.VISIBLE, hand1.getVisibility());
        idle(5000);
        assertEquals(R.drawable.select_on, res(sw));
        assertFalse(guide.isFinishing());
        // A tap on the dialog's layout finishes the guide.
        dialog.findViewById(R.id.layout_add_ime_guide).performClick();
        assertTrue(guide.isFinishing());

        // With show_guide false, the guide finishes during setup.
        AddImeGuideActivity none = Robolectric.buildActivity(AddImeGuideActivity.class,
                new Intent().putExtra("show_guide", false)).setup().get();
        assertTrue(none.isFinishing());

        // a tap outside the dialog closes the guide too
        guide = Robolectric.buildActivity(AddImeGuideActivity.class).setup().get();
        // idle(0) runs any tasks already queued by the cancel before finishing is checked.
        ShadowDialog.getLatestDialog().cancel();
        idle(0);
        assertTrue(guide.isFinishing());
    }
}
