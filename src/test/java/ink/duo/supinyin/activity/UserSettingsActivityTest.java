/*
 * Tests the settings activity against the native kernel's configuration, which is started for each
 * test and stopped in tearDown. The switches take their states from duokernelJni getters when the
 * page opens, and the same getters are read after the exit button to see what was saved. The state
 * defaults to IN_USE so the page stays open; one test lowers it to show the redirect to the
 * wizard. The last test calls onRequestPermissionsResult directly to reach each storage-permission
 * branch.
 */
package ink.duo.supinyin.activity;

import static ink.duo.supinyin.ScreenSupport.click;
import static ink.duo.supinyin.ScreenSupport.idle;
import static ink.duo.supinyin.ScreenSupport.imeState;
import static ink.duo.supinyin.ScreenSupport.started;
import static ink.duo.supinyin.ScreenSupport.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Switch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ink.duo.inputbase.duokernelJni;
import ink.duo.supinyin.R;
import ink.duo.supinyin.ScreenSupport;
import ink.duo.supinyin.activity.SetupWizard.WizardStep;
import ink.duo.supinyin.utils.ImeUtils.ImeState;

/** The settings screen over the kernel's configuration. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenSupport.fresh();
        ScreenSupport.startKernel();
        // IN_USE keeps the page from forwarding to the wizard when it opens.
        imeState(ImeState.IN_USE);
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so each test starts its own kernel.
        ScreenSupport.stopKernel();
    }

    private UserSettingsActivity open() {
        return Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
    }

    private static boolean checked(UserSettingsActivity settings, int id) {
        return ((Switch) settings.findViewById(id)).isChecked();
    }

    @Test
    public void theSwitchesShowTheKernelsSettingsAndExitSavesThem() {
        // Seeds the kernel before the page opens: the duoyinci hint is set so that its switch
        // reads as checked, and xingma is off.
        duokernelJni.setConfDuoyintishi(false, true);
        duokernelJni.setConfEnableXingma(false);
        duokernelJni.setConfHaveShengdiao(false);
        UserSettingsActivity settings = open();
        assertTrue(checked(settings, R.id.switch_duoyinci_tishi));
        assertFalse(checked(settings, R.id.switch_enable_xingma));

        // Toggling both switches and exiting saves the changes: the hint getter then returns 0 and
        // xingma reads true. HaveShengdiao, seeded false and never touched here, also reads true
        // after the save.
        click(settings, R.id.switch_duoyinci_tishi);
        click(settings, R.id.switch_enable_xingma);
        click(settings, R.id.button_user_exit);
        assertTrue(settings.isFinishing());
        assertEquals(0, duokernelJni.getConfDuoyintishi());
        assertTrue(duokernelJni.getConfEnableXingma());
        assertTrue(duokernelJni.getConfHaveShengdiao());
    }

    @Test
    public void theButtonsOpenTheirPagesAndTheWizardComesWhenNotInUse() {
        UserSettingsActivity settings = open();
        click(settings, R.id.button_show_privac);
        assertEquals(UserPrivacyView.class.getName(), startedClass(settings));
        click(settings, R.id.button_user_feedback);
        assertEquals(UserFeedbackView.class.getName(), startedClass(settings));
        assertFalse(settings.isFinishing());

        // Any state below IN_USE makes the page forward to WizardStep and finish.
        imeState(ImeState.HAS_ENABLE);
        settings = open();
        assertEquals(WizardStep.class.getName(), startedClass(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aDeniedStoragePermissionOffersTheAppsSettingsPage() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        UserSettingsActivity settings = open();
        // A granted result shows no dialog.
        settings.onRequestPermissionsResult(200, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Denied for good ("don't ask again"): only the system's page can grant it.
        settings.onRequestPermissionsResult(200, storage, denied);
        // The rationale flag is not yet set here and reads as false, so a denial counts as
        // permanent; the positive button then opens this app's details page in the system
        // settings.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("获取存储相关权限失败"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle(0) lets the button's queued work run before the started intent is read.
        idle(0);
        Intent details = started(settings);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:ink.duo.supinyin", details.getDataString());

        // Denied once: asked again, with the toast.
        shadowOf(settings.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        // With the rationale flag true, the same denial shows a different dialog message and also
        // a toast asking for the permission.
        settings.onRequestPermissionsResult(200, storage, denied);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains("请开通存储权限"));
        assertEquals("请开通存储权限，否则无法保存您的设置选项！", ShadowToast.getTextOfLatestToast());
    }
}
