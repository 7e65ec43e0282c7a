/*
 * Exercises the setup screen DuomiSetting2, the privacy notice PrivacyActivity and
 * Settings.signCheck, without the input service harness. Each test starts from ScreenSupport.fresh
 * and a newly created kernel, and stops that kernel afterwards. The setup screen's steps are
 * driven by faking the input method's state with imeState and advancing the screen's polling with
 * idle. The tests read the trial check's result from the first log line under the tag "Settings".
 */
package ink.duo.supinyin;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static ink.duo.supinyin.ScreenSupport.click;
import static ink.duo.supinyin.ScreenSupport.idle;
import static ink.duo.supinyin.ScreenSupport.imeState;
import static ink.duo.supinyin.ScreenSupport.started;
import static ink.duo.supinyin.ScreenSupport.startedClass;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneOffset;

import ink.duo.inputbase.utils.FileUtils;
import ink.duo.supinyin.activity.SetupWizard.AddImeGuideActivity;
import ink.duo.supinyin.activity.UserSettingsActivity;
import ink.duo.supinyin.utils.ImeUtils.ImeState;

/** The other version's setup, DuomiSetting2 then PrivacyActivity and the trial check. */
@RunWith(RobolectricTestRunner.class)
public class OtherSetupTest {
    /**
     * The exact permissions the notice asks for. assertArrayEquals compares them in this order.
     */
    private static final String[] ASKED = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        mApp = ScreenSupport.fresh();
        ScreenSupport.startKernel();
    }

    @After
    public void tearDown() {
        ScreenSupport.stopKernel();
    }

    /** The kernel counts the trial from the day of register.dsc. */
    private void trialStartedDaysAgo(int days) {
        // LocalDate's text form is the ISO year-month-day, so the file holds one "date=" line for
        // the UTC day that many days back.
        FileUtils.writeFile(mApp.getFilesDir() + "/register.dsc",
                "date=" + LocalDate.now(ZoneOffset.UTC).minusDays(days) + "\n");
    }

    /**
     * Returns null when nothing has been logged under "Settings", otherwise the first message.
     * Tests clear the log before a second check so that the first entry is the new one.
     */
    private static String trialWarning() {
        return ShadowLog.getLogsForTag("Settings").isEmpty() ? null
                : ShadowLog.getLogsForTag("Settings").get(0).msg;
    }

    @Test
    public void setupStepsLeadToThePrivacyNoticeOrToTheSettings() {
        // While the method is only installed, only the first step is enabled. Clicking it starts
        // the add-method guide first and the system's input method settings second.
        imeState(ImeState.ONLY_INSTALL);
        DuomiSetting2 setup = Robolectric.buildActivity(DuomiSetting2.class).setup().get();
        assertTrue(setup.findViewById(R.id.first_step_layout).isEnabled());
        assertFalse(setup.findViewById(R.id.second_step_layout).isEnabled());
        click(setup, R.id.first_step_layout);
        assertEquals(AddImeGuideActivity.class.getName(), startedClass(setup));
        Intent imeSettings = started(setup);
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", imeSettings.getAction());
        // After the method is enabled and 400 ms of polling pass, a window-focus event refreshes
        // the screen and enables tv_enable.
        imeState(ImeState.HAS_ENABLE);
        idle(400);
        setup.onWindowFocusChanged(true);
        assertTrue(setup.findViewById(R.id.tv_enable).isEnabled());
        // Within 200 ms of the method coming into use, the screen opens the privacy notice and
        // finishes itself.
        imeState(ImeState.IN_USE);
        idle(200);
        assertEquals(PrivacyActivity.class.getName(), startedClass(setup));
        assertTrue(setup.isFinishing());

        // A setup screen created while the method is already in use goes straight to the user
        // settings and finishes.
        setup = Robolectric.buildActivity(DuomiSetting2.class).setup().get();
        assertEquals(UserSettingsActivity.class.getName(), startedClass(setup));
        assertTrue(setup.isFinishing());

        ScreenSupport.assertLeavingAStepStopsItsPolling(DuomiSetting2.class);
    }

    @Test
    public void agreeAsksForTheListedPermissionsOnceAndGrantedFinishesWithTheTrialCheck() {
        // Twenty-five days into the trial, the check run after the permissions are granted logs
        // "试用期剩余 5 天".
        trialStartedDaysAgo(25);
        PrivacyActivity notice = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("请阅读并同意《安装使用协议》和《隐私政策》",
                ((TextView) notice.findViewById(R.id.privacy_show_detail)).getText().toString());
        // The permission list holds two rows, the same count as ASKED.
        assertEquals(2, ((ViewGroup) notice.findViewById(R.id.permissons_layout)).getChildCount());

        click(notice, R.id.agree_btn);
        ShadowActivity.PermissionsRequest request = shadowOf(notice).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(ASKED, request.requestedPermissions);
        // A second tap does not ask again: the last request is still the same object.
        click(notice, R.id.agree_btn);
        assertSame(request, shadowOf(notice).getLastRequestedPermission());

        // A result carrying a request code other than 100 is ignored. Only the matching code
        // finishes the screen and runs the trial check.
        notice.onRequestPermissionsResult(7, ASKED, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertFalse(notice.isFinishing());
        notice.onRequestPermissionsResult(100, ASKED, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertTrue(notice.isFinishing());
        assertEquals("试用期剩余 5 天", trialWarning());
    }

    @Test
    public void aDenialOffersTheAppsSettingsPageAndTheCheckStillRuns() {
        // Forty days in, the check logs that the trial has ended.
        trialStartedDaysAgo(40);
        PrivacyActivity notice = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        click(notice, R.id.agree_btn);
        // One denied permission keeps the notice open and shows a dialog. Its positive button
        // opens this package's app details page.
        notice.onRequestPermissionsResult(100, ASKED, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertFalse(notice.isFinishing());
        assertEquals("试用期已结束", trialWarning());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已禁用权限，请手动授予", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's follow-up work is posted to the looper, so it has to run before the started
        // activity can be read.
        idle(0);
        Intent details = started(notice);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:ink.duo.supinyin", details.getDataString());

        // a trial with no start day is over: register.dsc gone, then no kernel at all
        new File(mApp.getFilesDir(), "register.dsc").delete();
        ShadowLog.clear();
        // With register.dsc removed, and then with no kernel running, the check still reports the
        // trial as over.
        Settings.signCheck();
        assertEquals("试用期已结束", trialWarning());
        ScreenSupport.stopKernel();
        ShadowLog.clear();
        Settings.signCheck();
        assertEquals("试用期已结束", trialWarning());
    }

    @Test
    public void declineShowsTheSecondPromptWhichAsksAgainOrGoesToTheSettings() {
        PrivacyActivity notice = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Declining shows a second prompt. Its agree button asks for the same permissions, and its
        // decline button opens the user settings and finishes the notice.
        click(notice, R.id.noagree_btn);
        assertNotNull(notice.findViewById(R.id.agree_sec_btn));
        click(notice, R.id.agree_sec_btn);
        assertArrayEquals(ASKED, shadowOf(notice).getLastRequestedPermission().requestedPermissions);
        click(notice, R.id.noagree_sec_btn);
        assertEquals(UserSettingsActivity.class.getName(), startedClass(notice));
        assertTrue(notice.isFinishing());
    }
}
