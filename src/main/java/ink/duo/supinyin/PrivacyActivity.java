/*
 * Shows a privacy notice with a permission list built by PrivacyPermissionManager, then acts on
 * the user's choice. Agreeing on either page requests the permissions selected in that list.
 * Declining on the first page swaps in a second confirmation layout, and declining there opens
 * UserSettingsActivity and closes this screen. Once the system returns the permission result, any
 * denial opens a dialog leading to the app's details settings, while full approval finishes the
 * activity. initParam replaces the whole content view, so every button and view field is valid
 * only for the layout most recently set.
 */
package ink.duo.supinyin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ink.duo.supinyin.activity.UserSettingsActivity;
import ink.duo.supinyin.utils.PrivacyPermissionManager;

import java.util.ArrayList;

public class PrivacyActivity extends Activity implements View.OnClickListener
 {
     /**
      * Recreated on every step-1 setup, so any earlier selection is dropped; the step-2 page keeps
      * using the instance left from the last step-1 setup.
      */
     private PrivacyPermissionManager privacyPermissionManager;

     private TextView privacyShowDetail;
     private TextView agreeBtn;
     private TextView noAgreeBtn;
     private TextView agreeSecBtn;
     private TextView noAgreeSecBtn;

     /**
      * Created lazily on the first denial and reused after that.
      */
     private AlertDialog mPermissionDialog;
     private final int mRequestCode = 100;
     /**
      * Time of the last permission request in milliseconds; 0 lets the first request through.
      */
     private long lastTime = 0;

    // step 1 shows the privacy notice, any other step shows the second confirmation page
    private void initParam(int step) {
        if (step == 1) {
            this.setContentView(R.layout.privacy_activity);

            privacyShowDetail = findViewById(R.id.privacy_show_detail);
            LinearLayout permissionLayout = findViewById(R.id.permissons_layout);
            // Must exist before showRequestPermission reads the selection; if it is still null,
            // that method just rebuilds step 1.
            privacyPermissionManager = new PrivacyPermissionManager(this);
            privacyPermissionManager.setUpPermissionViews(permissionLayout);

            String tempPolicyNoticeStr2 = getString(R.string.privacy_policy_notice_href2);
            privacyShowDetail.append(getString(R.string.privacy_show_detail));
            privacyShowDetail.append(getString(R.string.privacy_policy_notice_href1));
            privacyShowDetail.append(getString(R.string.privacy_policy_notice_mid));
            privacyShowDetail.append(tempPolicyNoticeStr2);
            privacyShowDetail.setMovementMethod(LinkMovementMethod.getInstance());

            agreeBtn = findViewById(R.id.agree_btn);
            noAgreeBtn = findViewById(R.id.noagree_btn);
            agreeBtn.setOnClickListener(this);
            noAgreeBtn.setOnClickListener(this);
        } else {
            this.setContentView(R.layout.privacy_sec_activity);
            agreeSecBtn = findViewById(R.id.agree_sec_btn);
            noAgreeSecBtn = findViewById(R.id.noagree_sec_btn);
            agreeSecBtn.setOnClickListener(this);
            noAgreeSecBtn.setOnClickListener(this);
        }
    }

    private void showRequestPermission() {
        ArrayList<String> tempPermissoinList = null;
        if (privacyPermissionManager != null) {
             tempPermissoinList = privacyPermissionManager.getSelectPermissions();
        }
        // With nothing selected, no request is made and the notice page is set up again.
        if (tempPermissoinList == null || tempPermissoinList.isEmpty()) {
            initParam(1);
            return;
        }

        // ignore repeated requests within three seconds
        long curTime = System.currentTimeMillis();
        // Math.abs lets a clock that moved backwards still count as elapsed. For example, with
        // lastTime 10000, a tap at 12000 gives 2000, which is not over 3000, so it is ignored; a
        // tap at 13001 passes.
        if (Math.abs(curTime - lastTime) > 3 * 1000) {
            String[] permissionArr = new String[tempPermissoinList.size()];
            tempPermissoinList.toArray(permissionArr);
            ActivityCompat.requestPermissions(this, permissionArr, mRequestCode);
            lastTime = curTime;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mRequestCode == requestCode) {
            boolean isHasDismiss = false;
            // The loop does not stop early: one denied entry is enough to show the dialog. An
            // empty result array counts as all granted and finishes the activity.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isHasDismiss = true;
                }
            }

            if (isHasDismiss) {
                showPermissionDialog();
            } else {
                finish();
            }
            // Runs whether or not anything was denied, but only for this screen's request code.
            Settings.signCheck();
        }
    }

    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closes the dialog before leaving for the system page, so it is not
                            // still showing when the user comes back.
                            cancelPermissionDialog();
                            Uri packageURI = Uri.fromParts("package", getPackageName(), null);
                            Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(settingsIntent);
                        }
                    }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    cancelPermissionDialog();
                                }
                            }).create();
        }
        mPermissionDialog.show();
    }

    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         // Resets to the notice page for any request or result code, including a return from the
         // settings page, with a fresh permission manager.
         initParam(1);
     }

     @Override
    public void onClick(View v) {
         final int id = v.getId();
        if (id == R.id.privacy_show_detail) {
        } else if (id == R.id.agree_btn || id == R.id.agree_sec_btn) {
            showRequestPermission();
        } else if (id == R.id.noagree_btn) {
            initParam(2);
        } else if (v.getId() == R.id.noagree_sec_btn) {
            Intent intent=new Intent(this, UserSettingsActivity.class);
            startActivity(intent);
             finish();
        }
    }

    public void onServiceDisconnected(String service, int index) {
    }

    public void onServiceConnected(String service, Object core, int version) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts on the notice page; saved state is not used to restore the step.
        initParam(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
