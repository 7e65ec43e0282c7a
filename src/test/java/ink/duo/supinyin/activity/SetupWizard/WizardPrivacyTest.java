/*
 * Covers the consent launcher page, its two document links, its view-only mode, and the detail
 * page that shows one document. The pages pass information through static fields
 * (WizardPrivacyDetail.mShowType, WizardPrivacyView.bForceShow) and through the stored
 * "AgreePrivacy" user setting. So each test starts from ScreenSupport.fresh() and sets any static
 * it relies on before building an activity.
 */
package ink.duo.supinyin.activity.SetupWizard;

import static ink.duo.supinyin.ScreenSupport.click;
import static ink.duo.supinyin.ScreenSupport.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ink.duo.supinyin.R;
import ink.duo.supinyin.ScreenSupport;
import ink.duo.supinyin.utils.PinyinDataUtils;

/** The consent page (the launcher) and the two documents it links to. */
@RunWith(RobolectricTestRunner.class)
public class WizardPrivacyTest {

    @Before
    public void setUp() {
        ScreenSupport.fresh();
    }

    /**
     * Builds and resumes a new page on each call, so its startup check of the stored consent runs
     * again every time.
     */
    private WizardPrivacyView open() {
        return Robolectric.buildActivity(WizardPrivacyView.class).setup().get();
    }

    @Test
    public void agreeStoresTheConsentAndTheNextLaunchSkipsThePage() {
        WizardPrivacyView page = open();
        // An unset setting reads back as the empty string, not null.
        assertEquals("", PinyinDataUtils.readUserSetting("AgreePrivacy"));
        click(page, R.id.agree_btn);
        assertEquals("checked", PinyinDataUtils.readUserSetting("AgreePrivacy"));
        assertEquals(WizardStep.class.getName(), startedClass(page));
        assertTrue(page.isFinishing());

        // A second launch after consent forwards to WizardStep and finishes at once, with no
        // click.
        WizardPrivacyView again = open();
        assertEquals(WizardStep.class.getName(), startedClass(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void declineGoesOnWithoutStoringAndTheLinksOpenTheirPage() {
        WizardPrivacyView page = open();
        // The policy link sets mShowType to 1 and the privacy link to 2; the detail page reads
        // this static to pick its document, so it is set before that activity starts.
        click(page, R.id.policy_btn);
        assertEquals(WizardPrivacyDetail.class.getName(), startedClass(page));
        assertEquals(1, WizardPrivacyDetail.mShowType);
        click(page, R.id.privacy_btn);
        assertEquals(WizardPrivacyDetail.class.getName(), startedClass(page));
        assertEquals(2, WizardPrivacyDetail.mShowType);
        // Following the links leaves the consent page open underneath.
        assertFalse(page.isFinishing());

        // Declining still moves on to WizardStep but stores nothing, so a newly opened page stays
        // up instead of skipping itself.
        click(page, R.id.noagree_btn);
        assertEquals(WizardStep.class.getName(), startedClass(page));
        assertEquals("", PinyinDataUtils.readUserSetting("AgreePrivacy"));
        assertFalse(open().isFinishing());
    }

    @Test
    public void viewOnlyModeShowsThePageOnceEvenAfterConsentAndStartsNothing() {
        PinyinDataUtils.writeUserSetting("AgreePrivacy", "checked");
        // bForceShow at 0 asks for a view-only showing; opening the page moves it to 1, and the
        // page stays up even though consent is stored.
        WizardPrivacyView.bForceShow = 0;
        WizardPrivacyView page = open();
        assertEquals(1, WizardPrivacyView.bForceShow);
        assertFalse(page.isFinishing());
        // In view-only mode, agreeing just closes the page: no activity starts and the stored
        // value is unchanged.
        click(page, R.id.agree_btn);
        assertTrue(page.isFinishing());
        assertNull(startedClass(page));
        assertEquals("checked", PinyinDataUtils.readUserSetting("AgreePrivacy"));
    }

    @Test
    public void detailShowsTheAgreementOrThePolicyFromTheAssets() {
        // Type 1 is the install agreement, shown with no raw "<p>" paragraph tags in its text.
        WizardPrivacyDetail.mShowType = 1;
        WizardPrivacyDetail page = Robolectric.buildActivity(WizardPrivacyDetail.class).setup().get();
        String title = ((TextView) page.findViewById(R.id.privacy_detail_title)).getText().toString();
        String text = ((TextView) page.findViewById(R.id.privacy_detail_content)).getText().toString();
        assertTrue(title.endsWith("安装使用协议"));
        assertTrue(text.contains("一、使用许可。"));
        assertFalse(text.contains("<p>"));

        // Type 2 is the privacy policy, which includes the section on the contacts permission.
        WizardPrivacyDetail.mShowType = 2;
        page = Robolectric.buildActivity(WizardPrivacyDetail.class).setup().get();
        title = ((TextView) page.findViewById(R.id.privacy_detail_title)).getText().toString();
        text = ((TextView) page.findViewById(R.id.privacy_detail_content)).getText().toString();
        assertTrue(title.endsWith("隐私政策"));
        assertTrue(text.contains("一、数据留在您的设备上。"));
        assertTrue(text.contains("通讯录权限"));
        // The return button closes the detail page.
        click(page, R.id.return_btn);
        assertTrue(page.isFinishing());
    }
}
