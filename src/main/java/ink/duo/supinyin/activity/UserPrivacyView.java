/*
 * Privacy menu: two buttons open WizardPrivacyDetail with different display types, and a third
 * closes the screen.
 */
package ink.duo.supinyin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ink.duo.supinyin.R;
import ink.duo.supinyin.activity.SetupWizard.WizardPrivacyDetail;

public class UserPrivacyView extends Activity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.policy_btn) {
            showPrivacyDetailHtml(1);
        } else if (id == R.id.privacy_btn) {
            showPrivacyDetailHtml(2);
        } else if (id == R.id.return_btn) {
            finish();
        }
    }

    /**
     * The type is passed through a static field, so it must be set before startActivity.
     * policy_btn passes 1 and privacy_btn passes 2.
     */
    private void showPrivacyDetailHtml(int type) {
        WizardPrivacyDetail.mShowType = type;
        startActivity(new Intent(this, WizardPrivacyDetail.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_privacy);
        TextView button = findViewById(R.id.privacy_btn);
        button.setOnClickListener(this);
        // One TextView variable is reused to attach this screen as the click listener of all three
        // buttons.
        button = findViewById(R.id.policy_btn);
        button.setOnClickListener(this);
        button = findViewById(R.id.return_btn);
        button.setOnClickListener(this);
    }
}
