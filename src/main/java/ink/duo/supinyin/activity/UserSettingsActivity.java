/*
 * Settings screen for the input method. The switches are loaded from the native kernel config on
 * resume and written back on pause or exit, and other buttons open the privacy and feedback
 * screens. If the input method is not in use, resuming goes to the setup wizard instead.
 * checkPermission is shared with other activities, and this class's onRequestPermissionsResult
 * explains a denial with a dialog that can open the system app settings.
 */
package ink.duo.supinyin.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import ink.duo.inputbase.duokernelJni;
import ink.duo.supinyin.R;
import ink.duo.supinyin.activity.SetupWizard.WizardStep;
import ink.duo.supinyin.utils.ImeUtils;

public class UserSettingsActivity extends Activity implements View.OnClickListener
{
    private static String TAG = "SettingsActivity";
    private static int mRequestType;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supinyin_setting);
        // The two switches also get this listener, but onClick has no branch for them. Their state
        // is only read in saveConf.
        findViewById(R.id.switch_duoyinci_tishi).setOnClickListener(this);
        findViewById(R.id.switch_enable_xingma).setOnClickListener(this);
        findViewById(R.id.button_show_privac).setOnClickListener(this);
        findViewById(R.id.button_user_feedback).setOnClickListener(this);
        findViewById(R.id.button_user_exit).setOnClickListener(this);
    }

    @Override
    // 设置界面按钮处理
    public void onClick(View v) {
        // Views are matched by identity against findViewById results, so a click on any other view
        // is ignored.
        if (v == findViewById(R.id.button_show_privac)) {
            UserSettingsActivity.this.startActivity(new Intent(this, UserPrivacyView.class));
        } else if (v == findViewById(R.id.button_user_feedback)) {
            UserSettingsActivity.this.startActivity(new Intent(this, UserFeedbackView.class));
        } else if (v == findViewById(R.id.button_user_exit)) {
            // Saving before finish writes the switches at once; onPause saves again as the
            // activity leaves.
            saveConf();
            finish();
        }
    }

    /**
     * 设置界面被激活
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateWidgets();
        // Any state other than IN_USE opens WizardStep and closes this screen, so settings stay
        // open only while the input method is in use.
        if (ImeUtils.getOurInputMethodState(this) != ImeUtils.ImeState.IN_USE) {
            // 输入法未启用时进入设置向导
            startActivity(new Intent(UserSettingsActivity.this, WizardStep.class));
            finish();

        }
    }

    /**
     * 设置界面被挂起,保存用户设置
     */
    @Override
    protected void onPause() {
        super.onPause();
        saveConf();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The kernel value works as two flags. 1 or 3 turns this one on, so 3 turns on both this and
     * getDuoyinci_tishi.
     */
    public static boolean getDuoyinzi_tishi() {
        int confDuoyintishi = duokernelJni.getConfDuoyintishi();
        return (confDuoyintishi == 1 || confDuoyintishi == 3);
    }

    /**
     * True for 2 or 3. For example, 2 gives true here and false from getDuoyinzi_tishi.
     */
    public static boolean getDuoyinci_tishi() {
        int confDuoyintishi = duokernelJni.getConfDuoyintishi();
        return (confDuoyintishi == 2 || confDuoyintishi == 3);
    }


    private void updateWidgets() { //设置保存的信息
        Switch switch_duoyinci = findViewById(R.id.switch_duoyinci_tishi);
        switch_duoyinci.setChecked(getDuoyinci_tishi());
        ((Switch) findViewById(R.id.switch_enable_xingma)).setChecked(
                duokernelJni.getConfEnableXingma());
    }


    private void saveConf() { //保存设置到配置文件
        // The first argument is always false, and only the duoyinci switch feeds the second;
        // updateWidgets reads it back through getDuoyinci_tishi.
        duokernelJni.setConfDuoyintishi(false, ((Switch) findViewById(R.id.switch_duoyinci_tishi)).isChecked());
        duokernelJni.setConfEnableXingma(
                ((Switch) findViewById(R.id.switch_enable_xingma)).isChecked());
        // Every save sets this flag to true, whatever the widgets show.
        duokernelJni.setConfHaveShengdiao(true);
    }

    /**
     * Returns true at once when the permission is held. Otherwise it shows the caller's toast_text
     * view if its layout has one, starts a request with code 200 and returns false, leaving the
     * result to the caller's onRequestPermissionsResult.
     */
    public static boolean checkPermission(Activity act) {

        mRequestType = 0;

        if (ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            View view = act.findViewById(R.id.toast_text);
            if (view != null) {
                //显示正在刷新的文字
                view.setVisibility(View.VISIBLE);
            }

            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    200);
            return false;

        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each branch returns, so only the first denied entry is handled. When everything is
        // granted or the array is empty, nothing happens.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false rationale flag means the system will no longer show its
                // own prompt, so the dialog points the user to this app's settings page.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //用户选择了禁止不再提示
                    new AlertDialog.Builder(this)
                            .setMessage("\r\n获取存储相关权限失败: 将导致无法保存您的设置选项，您可以到设置页面手动授权")
                            .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A package URI makes the details action open this app's own
                                    // settings entry.
                                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(UserSettingsActivity.this, "权限获取失败", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                // Dismissing with back or an outside tap does nothing, unlike the
                                // cancel button, which shows a toast.
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                }
                            })
                            .show();
                    return;
                }

                // While the system prompt can still be shown, a dialog asks the user to grant the
                // permission.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //用户拒绝了
                    new AlertDialog.Builder(this)
                            .setMessage("\r\n请开通存储权限，否则无法保存您的设置选项！")
                            .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(UserSettingsActivity.this, "权限获取失败", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                }
                            })
                            .show();
                }
                // This toast also appears when the dialog above is shown.
                Toast.makeText(UserSettingsActivity.this, "请开通存储权限，否则无法保存您的设置选项！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

    }
}
