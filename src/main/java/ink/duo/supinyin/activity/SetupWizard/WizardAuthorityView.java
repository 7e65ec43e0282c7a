/*
 * Consent screen that fills a permissions layout through PrivacyPermissionManager and leads the
 * user on to the app's settings screen. onCreate and onActivityResult both build the page through
 * initParam(1). Tapping agree checks the manager's selected permissions, starts
 * UserSettingsActivity and closes this screen five seconds later. Tapping noagree_btn closes the
 * screen and starts the same settings screen at once.
 */
package ink.duo.supinyin.activity.SetupWizard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ink.duo.supinyin.R;
import ink.duo.supinyin.activity.UserSettingsActivity;
import ink.duo.supinyin.utils.PrivacyPermissionManager;

import java.util.ArrayList;

/**
 * 引导用户授予权限
 */
public class WizardAuthorityView extends Activity implements View.OnClickListener
{
    private AlertDialog mPermissionDialog;

    /**
     * Time in ms of the last recorded agree press. showRequestPermission moves it only when more
     * than 3000 ms have passed since the previous value.
     */
    private long lastTime =0 ;
    private TextView agreeBtn;
    private TextView agreeSecBtn;
    private TextView noAgreeSecBtn;
    private TextView noAgreeBtn;
    private TextView privacyBtn;
    private TextView agreementBtn;

    private final int mRequestCode = 200;
    private PrivacyPermissionManager privacyPermissionManager;

    /**
     * A value of 1 loads the permission list with a single agree button, and any other value loads
     * the stronger second prompt with agree and decline buttons. Each call runs setContentView
     * again, so the view fields point into the newly loaded layout.
     */
    private void initParam(int nWizard)
    {
        if(nWizard == 1) {
            setContentView(R.layout.wizard_authority);
            LinearLayout permissonsLayout = findViewById(R.id.permissons_layout);
            // The field is replaced on each rebuild, so showRequestPermission reads whichever
            // manager was made last.
            privacyPermissionManager = new PrivacyPermissionManager(this);
            privacyPermissionManager.setUpPermissionViews(permissonsLayout);

            String pp_str2 = this.getString(R.string.privacy_policy_notice_href2);
            agreeBtn = findViewById(R.id.agree_btn);
            agreeBtn.setOnClickListener(this);
        }
        else{
            /**
             * 授权强提示
             */
            setContentView(R.layout.privacy_sec_activity);

            agreeSecBtn = findViewById(R.id.agree_sec_btn);
            noAgreeSecBtn = findViewById(R.id.noagree_sec_btn);

            agreeSecBtn.setOnClickListener(this);
            noAgreeSecBtn.setOnClickListener(this);
        }

    }

    /**
     * 没有选中的权限时重新加载页面
     */
    private void showRequestPermission() {
        // With a non-empty selection, the method only records the press time and returns. With no
        // manager, a null list or an empty list, it rebuilds the page. For example, two presses 2
        // s apart leave lastTime at the first press, and a press 4 s later moves it.
        if (privacyPermissionManager != null){
            ArrayList<String> permissionList = privacyPermissionManager.getSelectPermissions();
            if (permissionList != null && !permissionList.isEmpty()){
                long curTime = System.currentTimeMillis();
                // Math.abs makes a clock that has been set backwards count by the size of the gap
                // as well.
                if (Math.abs(curTime - lastTime) > 3000) {
                    lastTime = curTime;
                }
                return;
            }
        }
        initParam(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(WizardAuthorityView.this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            Uri packageURI = Uri.fromParts("package", getPackageName(), null);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    }).create();
        }
        mPermissionDialog.show();
    }

    private void cancelPermissionDialog(){
        mPermissionDialog.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from any activity started for a result rebuilds the first page.
        initParam(1);
    }

    public void onServiceConnected(String service, Object core, int version) {
    }

    public void onServiceDisconnected(String service, int index) {
    }

    /**
     * 打开设置
     */
    public void lanuchSetting() {
        Intent intentLanch = new Intent();
        intentLanch.setClass(WizardAuthorityView.this, UserSettingsActivity.class);
        intentLanch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentLanch);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both agree buttons share this path. showRequestPermission runs first, then the settings
        // screen starts, and only after that does this screen close.
        if (id == R.id.agree_btn || id == R.id.agree_sec_btn) {
            showRequestPermission();
            //启动客户端
            lanuchSetting();
            // The Handler binds to the main looper that runs onClick, so finish() runs on the UI
            // thread 5000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //结束引导界面
                    finish();
                }
            }, 5000);
        } else if (id == R.id.noagree_btn) {
            // finish() only marks the activity to close. The method carries on and still starts
            // the settings screen.
            finish();
            lanuchSetting();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen always opens on the permission list page.
        initParam(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showPrivacyDetailHtml(int ShowType)
    {
        WizardPrivacyDetail.mShowType = ShowType;
        Intent intentPrivacy = new Intent(this,WizardPrivacyDetail.class);
        startActivity(intentPrivacy);
    }
}
