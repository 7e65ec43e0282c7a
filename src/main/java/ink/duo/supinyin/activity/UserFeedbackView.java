/*
 * Feedback screen with a return button and a button that builds a debug zip, but only while
 * storage write permission is held. The permission check and its progress text come from
 * UserSettingsActivity.
 */
package ink.duo.supinyin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ink.duo.supinyin.R;
import ink.duo.supinyin.utils.PinyinDataUtils;

public class UserFeedbackView extends Activity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.return_btn) {
            finish();
        } else if (id == R.id.build_debugzip_btn) {
            // When the permission is missing, checkPermission starts a request and returns false.
            // Nothing is built, and the user must tap again after granting.
            if (UserSettingsActivity.checkPermission(this)) {
                PinyinDataUtils.buildDebugZipFile(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_feedback);
        TextView button = findViewById(R.id.return_btn);
        button.setOnClickListener(this);
        findViewById(R.id.build_debugzip_btn).setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hides the text that checkPermission made visible, whatever the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        View view = findViewById(R.id.toast_text);
        if (view != null) {
            //隐藏正在刷新的文字
            view.setVisibility(View.INVISIBLE);
        }
    }
}
