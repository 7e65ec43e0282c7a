/*
 * Covers three user pages: the privacy page's links into WizardPrivacyDetail, the feedback page
 * that zips the app's files directory into the shared Documents folder, and the usage page's
 * bundled web page. The two feedback tests share the expected zip path built in setUp. They differ
 * in whether the storage write permission is granted before the page opens.
 */
package ink.duo.supinyin.activity;

import static ink.duo.supinyin.ScreenSupport.click;
import static ink.duo.supinyin.ScreenSupport.startedClass;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ink.duo.inputbase.utils.FileUtils;
import ink.duo.supinyin.R;
import ink.duo.supinyin.ScreenSupport;
import ink.duo.supinyin.activity.SetupWizard.WizardPrivacyDetail;

/** The privacy links, the feedback's debug zip, the usage page. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
    private Application mApp;
    /**
     * The zip the feedback page is expected to write, used both to read its entries and to check
     * that no zip was made.
     */
    private File mZip;

    @Before
    public void setUp() {
        mApp = ScreenSupport.fresh();
        // Resolved against the emulated external storage, under its Documents folder.
        mZip = new File(Environment.getExternalStorageDirectory(), "Documents/debug-shengsu-1.0.zip");
    }

    @Test
    public void privacyLinksOpenTheAgreementAndThePolicy() {
        UserPrivacyView page = Robolectric.buildActivity(UserPrivacyView.class).setup().get();
        // Same mapping as the consent page: the privacy link gives type 2 and the policy link type
        // 1.
        click(page, R.id.privacy_btn);
        assertEquals(WizardPrivacyDetail.class.getName(), startedClass(page));
        assertEquals(2, WizardPrivacyDetail.mShowType);
        click(page, R.id.policy_btn);
        assertEquals(WizardPrivacyDetail.class.getName(), startedClass(page));
        assertEquals(1, WizardPrivacyDetail.mShowType);
        click(page, R.id.return_btn);
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackZipsTheFilesFolderIntoDocuments() throws Exception {
        // A top-level file plus one in a subfolder shows that entries keep paths relative to the
        // files directory, with no separate entry for the "sub" folder itself.
        new File(mApp.getFilesDir(), "sub").mkdirs();
        FileUtils.writeFile(mApp.getFilesDir() + "/main.duodb", "a");
        FileUtils.writeFile(mApp.getFilesDir() + "/sub/b.txt", "b");
        // The grant has to be in place before the click; without it the page asks for the
        // permission instead (see the next test).
        shadowOf(mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserFeedbackView page = Robolectric.buildActivity(UserFeedbackView.class).setup().get();
        click(page, R.id.build_debugzip_btn);

        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(mZip)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                names.add(entry.getName());
            }
            // The zip's entry order is not asserted, so the names are sorted before the
            // comparison.
            Collections.sort(names);
            assertEquals("[main.duodb, sub/b.txt]", names.toString());
        }
        // The success toast ends with the zip's absolute path.
        assertEquals("调试文件创建成功:" + mZip.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        click(page, R.id.return_btn);
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackWithoutThePermissionAsksForItAndBuildsNoZip() {
        FileUtils.writeFile(mApp.getFilesDir() + "/main.duodb", "x");
        UserFeedbackView page = Robolectric.buildActivity(UserFeedbackView.class).setup().get();
        // The hint text starts out invisible and is shown only while the permission request is
        // pending.
        View asking = page.findViewById(R.id.toast_text);
        assertEquals(View.INVISIBLE, asking.getVisibility());
        // Without the grant, the click writes no zip, shows the hint, and requests the permission
        // with code 200.
        click(page, R.id.build_debugzip_btn);
        assertFalse(mZip.exists());
        assertEquals(View.VISIBLE, asking.getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Passing a denial back hides the hint again.
        page.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.INVISIBLE, asking.getVisibility());
    }

    @Test
    public void usageShowsTheBundledPageAndExits() {
        UserUsage page = Robolectric.buildActivity(UserUsage.class).setup().get();
        WebView web = page.findViewById(R.id.web_usage);
        // The usage page loads usage.html from the app's assets through the android_asset file
        // URL.
        assertEquals("file:///android_asset/usage.html", shadowOf(web).getLastLoadedUrl());
        click(page, R.id.button_user_exit);
        assertTrue(page.isFinishing());
    }
}
