/*
 * Shows either the usage agreement or the privacy policy as HTML text under a title, and closes
 * when the return button is tapped. The choice comes from the static mShowType, which callers set
 * just before they start this activity.
 */
package ink.duo.supinyin.activity.SetupWizard;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import ink.duo.inputbase.utils.FileUtils;
import ink.duo.supinyin.R;

public class WizardPrivacyDetail extends Activity implements View.OnClickListener
{
    /**
     * A value of 1 picks the agreement, and any other value picks the privacy policy. Because the
     * field is static, the last value written stays in place for later launches.
     */
    public static int mShowType = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wizard_privacy_detail);
        if (mShowType == 1) {
            TextView textView = findViewById(R.id.privacy_detail_title);
            textView.setText("声速输入法安装使用协议");
            String privacyHtmlFilePath = "doc_agreement.html";
            TextView content_textView = findViewById(R.id.privacy_detail_content);
            // Html.FROM_HTML_MODE_LEGACY needs API 24. Below that level only the title is set, and
            // the content view keeps its layout text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Reads the named file from the app's assets through FileUtils.
                String htmlString = FileUtils.getFromAssets(this, privacyHtmlFilePath);
                content_textView.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY));
            }
        } else {
            TextView textView = findViewById(R.id.privacy_detail_title);
            textView.setText("声速输入法隐私政策");
            String privacyHtmlFilePath = "doc_privacy.html";
            TextView content_textView = findViewById(R.id.privacy_detail_content);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String htmlString = FileUtils.getFromAssets(this, privacyHtmlFilePath);
                content_textView.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY));
            }
        }
        TextView return_btn = findViewById(R.id.return_btn);
        return_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the return button is registered, so every click closes the page.
        finish();
    }
}
