/*
 * Inflates each generated view binding with an inflater built on the Robolectric application,
 * checks that all 38 yield a root view, and then spot-checks that one bound field carries the id
 * from R. Any inflate call that throws fails the single test.
 */
package ink.duo.supinyin.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ink.duo.supinyin.R;

/** Every view binding inflates its layout and finds all the views it binds. */
@RunWith(RobolectricTestRunner.class)
public class AllBindingsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() {
        // Taken from the test application so every layout resolves against the app's own
        // resources.
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Order matters here: the guide binding must stay at index 0 for the cast below.
        ViewBinding[] bindings = {
                ActivityAddimeGuideBinding.inflate(inflater),
                ActivitySetup1Binding.inflate(inflater),
                ActivitySetup2Binding.inflate(inflater),
                ActivitySetup3PrivacyBinding.inflate(inflater),
                ActivityUpdateBinding.inflate(inflater),
                BalloonHintViewBinding.inflate(inflater),
                FullToastBinding.inflate(inflater),
                InputViewBinding.inflate(inflater),
                InputViewMorecandBinding.inflate(inflater),
                InputViewSelectBoardBinding.inflate(inflater),
                InputViewSoftkeyboardBinding.inflate(inflater),
                InputViewToolbarBinding.inflate(inflater),
                InputViewToolbarIdleBinding.inflate(inflater),
                InputViewToolbarQuickBinding.inflate(inflater),
                InputViewToolbarTypingBinding.inflate(inflater),
                InputViewUsageBinding.inflate(inflater),
                KeyboardBihuaBinding.inflate(inflater),
                KeyboardCn26Binding.inflate(inflater),
                KeyboardCn26cBinding.inflate(inflater),
                KeyboardCn29Binding.inflate(inflater),
                KeyboardCn33Binding.inflate(inflater),
                KeyboardEn26Binding.inflate(inflater),
                KeyboardEn32Binding.inflate(inflater),
                KeyboardNumberBinding.inflate(inflater),
                KeyboardSettingItemBinding.inflate(inflater),
                KeyboardSettingLayoutBinding.inflate(inflater),
                KeyboardSymbolBinding.inflate(inflater),
                MorecandItemLayoutBinding.inflate(inflater),
                PrivacyPermissionItemBinding.inflate(inflater),
                PrivacySecActivityBinding.inflate(inflater),
                SignCheckActivityBinding.inflate(inflater),
                SupinyinSettingBinding.inflate(inflater),
                UserFeedbackBinding.inflate(inflater),
                UserPrivacyBinding.inflate(inflater),
                WizardAuthorityBinding.inflate(inflater),
                WizardCustomToastBinding.inflate(inflater),
                WizardPrivacyActivityBinding.inflate(inflater),
                WizardPrivacyDetailBinding.inflate(inflater),
        };
        // The count is fixed, so adding or removing a binding above means updating this number
        // too, and a dropped entry is caught.
        assertEquals(38, bindings.length);
        for (ViewBinding binding : bindings) {
            // Each binding must expose a root view, and the loop stops at the first null.
            assertNotNull(binding.getRoot());
        }
        // The cast goes by position, so moving another binding to index 0 makes this throw
        // ClassCastException.
        ActivityAddimeGuideBinding guide = (ActivityAddimeGuideBinding) bindings[0];
        // Confirms that the field was bound to the view with that resource id, not merely that
        // some view was found.
        assertEquals(R.id.layout_add_ime_guide, guide.layoutAddImeGuide.getId());
    }
}
