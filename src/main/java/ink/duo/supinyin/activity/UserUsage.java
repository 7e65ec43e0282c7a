/*
 * Usage help screen that shows a bundled HTML page in a WebView and closes on the exit button.
 */
package ink.duo.supinyin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import ink.duo.supinyin.R;

public class UserUsage extends Activity implements View.OnClickListener {
    private static String TAG = "UsageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_view_usage);
        WebView web = findViewById(R.id.web_usage);
        // The page is read from the app's own assets folder, not the network.
        web.loadUrl("file:///android_asset/usage.html");
        // The view starts at the top-left corner.
        web.scrollTo(0, 0);

        findViewById(R.id.button_user_exit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_user_exit) {
            finish();
        }

    }
}
