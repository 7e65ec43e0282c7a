/*
 * First wizard page: it asks for consent to the agreement and the privacy policy, saves that
 * consent as a user setting, and hands off to WizardStep. A static flag lets another screen reopen
 * the page just for viewing. In that mode both buttons only close the page and nothing is saved.
 */
package ink.duo.supinyin.activity.SetupWizard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ink.duo.supinyin.R;
import ink.duo.supinyin.utils.PinyinDataUtils;

import javax.xml.parsers.ParserConfigurationException;

public class WizardPrivacyView extends Activity implements View.OnClickListener
{
    /**
     * A value of 1 means a normal launch. Any other value set before the start forces the page to
     * show in view-only mode. onCreate resets the flag to 1 after reading it.
     */
    static public int bForceShow  = 1;
    private boolean bStartWithMe = false;
    private final String mAgreeKeyName = "AgreePrivacy";
    private final String mAgreeKeyValue = "checked";

    private boolean getUserAgreed()
    {
        // A compareTo result of 0 means the stored text equals mAgreeKeyValue exactly.
        return PinyinDataUtils.readUserSetting(mAgreeKeyName).compareTo(mAgreeKeyValue) == 0;
    }

    private void  setUserAgreed() throws ParserConfigurationException
    {
        PinyinDataUtils.writeUserSetting(mAgreeKeyName,mAgreeKeyValue);
    }

    private void showPrivacyDetailHtml(int ShowType)
    {
        WizardPrivacyDetail.mShowType = ShowType;
        Intent intentPrivacy = new Intent(this,WizardPrivacyDetail.class);
        startActivity(intentPrivacy);
    }

    /**
     * Finishes after starting WizardStep, so Back does not return to this page.
     */
    private void ShowWizedStep()
    {
        Intent intentToWizard = new Intent(this,WizardStep.class);
        startActivity(intentToWizard);
        finish();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.policy_btn) {
            showPrivacyDetailHtml(1);
        } else if (id == R.id.privacy_btn) {
            showPrivacyDetailHtml(2);
        } else if (id == R.id.noagree_btn) {
            // Declining in the normal flow still moves on to WizardStep, just without saving
            // consent.
            if (bStartWithMe) {
                finish();
            } else {
                ShowWizedStep();
            }
        } else if (id == R.id.agree_btn) {
            if(bStartWithMe)
            {
                finish();
            }
            else {
                try {
                    setUserAgreed();
                } catch (ParserConfigurationException e) {
                    // A failure to save is rethrown unchecked, which ends the click handler before
                    // WizardStep can start.
                    throw new RuntimeException(e);
                }
                ShowWizedStep();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a normal launch with consent already saved skips straight on. A forced launch
        // always shows the page.
        if(bForceShow == 1 && getUserAgreed()) {
            ShowWizedStep();
            return;
        }

        // Example: a caller sets bForceShow to 0, so bStartWithMe becomes true here. The reset
        // back to 1 means the next plain launch behaves normally.
        bStartWithMe = bForceShow !=1;
        bForceShow = 1;

        setContentView(R.layout.wizard_privacy_activity);
        TextView agreeBtn = findViewById(R.id.agree_btn);
        agreeBtn.setOnClickListener(this);
        TextView noAgreeBtn = findViewById(R.id.noagree_btn);
        noAgreeBtn.setOnClickListener(this);
        TextView privacyBtn = findViewById(R.id.privacy_btn);
        privacyBtn.setOnClickListener(this);
        TextView policyBtn = findViewById(R.id.policy_btn);
        policyBtn.setOnClickListener(this);
    }
}
