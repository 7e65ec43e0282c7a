/*
 * Guides the user through two setup steps for the app's input method: enabling it in system
 * settings, then choosing it as the current one. The look of both steps is rebuilt from
 * ImeUtils.getOurInputMethodState in initView, at creation and whenever the window regains focus.
 * Tapping step one opens input-method settings and starts CheckImeState, a Handler that polls
 * every 200 ms. Once the method is no longer merely installed, CheckImeState closes settings and
 * hands off to showCheckImeState, which opens the system picker and starts SettingRunable.
 * SettingRunable polls the same way until the method is in use, then opens PrivacyActivity and
 * finishes.
 */
package ink.duo.supinyin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import ink.duo.supinyin.activity.SetupWizard.AddImeGuideActivity;
import ink.duo.supinyin.activity.UserSettingsActivity;
import ink.duo.supinyin.utils.DialogUtils;
import ink.duo.supinyin.utils.ImeUtils;
import ink.duo.supinyin.utils.ToastUtils;

public class DuomiSetting2 extends Activity implements View.OnClickListener, View.OnKeyListener {

    private View firstStepLayout;       // 第一步布局
    private TextView tvStepOne;         // 第一步提示
    private TextView tvSelect;          // 第一步选择
    private View secondStepLayout;       // 第二步布局
    private TextView tvStepTwo;         // 第二步提示
    private TextView tvEnable;          // 第二步启用

    private ImageView firstStepIcon;
    private ImageView secStepIcon;
    private AnimationDrawable animationDrawable;

    /**
     * Counts how many times the tip dialog has been shown; showTipDialog stops showing it once
     * this reaches 2.
     */
    private int tipCount = 0;
    /**
     * Created on first need and reused for every later show.
     */
    private Dialog dialog = null;

    /**
     * Passed to startActivityForResult for the settings screen, so CheckImeState can later close
     * that same screen with finishActivity.
     */
    private int requestCode = 999;
    private CheckImeState checkImeState = new CheckImeState();
    private SettingRunable settingRunable = new SettingRunable();//用来循环检查输入法是否已被选为默认

    /**
     * Poll period in milliseconds, shared by both pollers.
     */
    private long IME_CHECK_INTERNAL = 200;
    /**
     * Delay in milliseconds before the arrow animation starts, so after each layout update the
     * arrow stays a still image for one second.
     */
    private final long ANIMATION_DELAY_TIME=1000;

    /** 延迟启动箭头动画 */
    class ImageAnimation extends Handler implements Runnable {
        private long time;
        private ImageView imageView;

        /**
         * Each call makes a new Handler on the calling thread's looper, so earlier posts are not
         * cancelled; run stops whatever animation is current before starting another.
         */
        public void startDelay(ImageView imageView, long time) {
            this.imageView = imageView;
            this.time = time;
            postDelayed(this, this.time);
        }

        @Override
        public void run() {
            // Stops the drawable of an earlier run so only one arrow animates at a time; after
            // onPause the field is null and there is nothing to stop.
            if(animationDrawable != null) {
                animationDrawable.stop();
            }
            imageView.setImageResource(R.drawable.activation_guide_step_anim);
            // The cast holds only while activation_guide_step_anim is an animation-list drawable.
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        }
    }

    /**
     * 设置Layout的状态,每个阶段使用不同的Layout
     *
     * @param status
     */
    private void setLayoutStatus(int status) {
        // ONLY_INSTALL highlights step one. HAS_ENABLE marks step one done and highlights step two.
        // Any other value leaves the views as they are.
        if (status == ImeUtils.ImeState.ONLY_INSTALL) {
            tvStepOne.setEnabled(true);
            tvSelect.setEnabled(true);
            // Shows the still arrow first; setAnimation swaps in the animated one one second
            // later.
            firstStepIcon.setImageResource(R.drawable.arrow_ic);

            tvStepTwo.setEnabled(false);
            tvEnable.setEnabled(false);
            setAnimation(firstStepIcon);

            Message message = Message.obtain();
            message.what = 6;
            message.obj = firstStepIcon;
            // Step two's arrow stays grey while step one is the current step.
            secStepIcon.setImageResource(R.drawable.arrow_ic_gry);

        } else if (status == ImeUtils.ImeState.HAS_ENABLE) {
            tvStepOne.setEnabled(false);
            tvSelect.setEnabled(false);
            // A done mark replaces step one's arrow.
            firstStepIcon.setImageResource(R.drawable.step_sel_ic);

            tvStepTwo.setEnabled(true);
            tvEnable.setEnabled(true);
            secStepIcon.setImageResource(R.drawable.arrow_ic);
            setAnimation(secStepIcon);
            Message message = Message.obtain();
            message.what = 6;
            message.obj = secStepIcon;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int status = ImeUtils.getOurInputMethodState(this);
        // IN_USE skips the wizard. The return keeps setContentView from running on a finishing
        // activity.
        if(status == ImeUtils.ImeState.IN_USE) {
            Intent intent = new Intent(this, UserSettingsActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Both pollers start idle, so their first startDelay actually posts.
        checkImeState.isRunning = false;
        settingRunable.isRunning = false;

        setContentView(R.layout.activity_duomi_setting1);
        firstStepLayout = findViewById(R.id.first_step_layout);
        tvStepOne = findViewById(R.id.tv_step_one);
        tvSelect = findViewById(R.id.tv_select);
        firstStepIcon = findViewById(R.id.first_step_icon);

        secondStepLayout = findViewById(R.id.second_step_layout);
        tvStepTwo = findViewById(R.id.tv_step_two);
        tvEnable = findViewById(R.id.tv_enable);
        secStepIcon = findViewById(R.id.sec_step_icon);


        firstStepLayout.setOnClickListener(this);
        secondStepLayout.setOnClickListener(this);
        initView();
    }

    private void initView() {
        int status = ImeUtils.getOurInputMethodState(this);
        if (status == ImeUtils.ImeState.ONLY_INSTALL) {
            // If the method was disabled again while step two was polling, that polling stops and
            // isRunning is cleared, so a later tap on step two can start it afresh.
            settingRunable.removeCallbacks(settingRunable);
            settingRunable.isRunning = false;
            // Only the current step's layout takes taps; IN_USE or an unknown state leaves both
            // layouts as they were.
            firstStepLayout.setEnabled(true);
            secondStepLayout.setEnabled(false);
        } else if (status == ImeUtils.ImeState.HAS_ENABLE) {
            firstStepLayout.setEnabled(false);
            secondStepLayout.setEnabled(true);
        }
        setLayoutStatus(status);
    }

    private void setAnimation(ImageView imageView) {
        new ImageAnimation().startDelay(imageView, ANIMATION_DELAY_TIME);
    }

    private void showImeGuide(boolean showSelect){
        Intent intent = new Intent(this,AddImeGuideActivity.class);
        intent.putExtra("show_guide",showSelect);
        startActivity(intent);
    }

    private void toast() {
        // ONLY_INSTALL gets its own message; every other state, including IN_USE and unknown
        // values, gets the enable message.
        int status = ImeUtils.getOurInputMethodState(this);
        String toastString;
        switch (status) {
            case ImeUtils.ImeState.ONLY_INSTALL:// 未开启，未安装
                toastString = getString(R.string.toast_sure_to_leave_only_instal);
                break;
            case ImeUtils.ImeState.HAS_ENABLE:// 已安装，未选择
                toastString = getString(R.string.toast_sure_to_leave_enable);
                break;
            case ImeUtils.ImeState.IN_USE:
                toastString = getString(R.string.toast_sure_to_leave_enable);
                break;
            default:
                toastString = getString(R.string.toast_sure_to_leave_enable);
        }
        ToastUtils.getInstanc(this).showToast(toastString);
    }

    private void showTipDialog() {
        // At most two shows over the activity's life; later calls do nothing.
        if (tipCount < 2) {
            if (dialog == null) {
                dialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.wizardactivity_step1_fail_detail));
            }
            dialog.show();
            tipCount++;
        }
    }

    private Intent getInputMethodIntent(){
        Intent intent = new Intent();
        // Opens the system list of input methods, where the user enables this one.
        intent.setAction(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
        return intent;
    }
    private Intent getLanguageSettings() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        // Targets the system Settings app's language screen by explicit component name rather than
        // by action alone.
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.LanguageSettings"));
        return intent;
    }
    private void showCheckImeState() {
        ToastUtils.getInstanc(this).showToast(getResources().getString(R.string.wizard_toast_activate),
                Gravity.CENTER, 0, 0, 1000);
        // Polling starts before the picker opens, so the choice is caught while the picker is
        // still on screen; a repeat call while polling runs only shows the toast and picker again.
        settingRunable.startDelay(IME_CHECK_INTERNAL);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.first_step_layout == id) {
            Intent intent = getInputMethodIntent();
            // Settings opens first, then the poller starts, then the guide screen is started after
            // it; finishActivity in CheckImeState closes only the screen opened under requestCode.
            // Repeat taps do not stack pollers because startDelay ignores them while running.
            startActivityForResult(intent, requestCode);
            checkImeState.startDelay(IME_CHECK_INTERNAL);
            showImeGuide(true);

        }
        if (R.id.second_step_layout == id) {
            showCheckImeState();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key to default handling.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(animationDrawable!=null){
            // Stops the arrow while the screen is hidden; clearing the field lets the next
            // ImageAnimation run start without touching this drawable.
            animationDrawable.stop();
            animationDrawable = null;
        }
    }
    @Override
    protected void onDestroy() {
        // Both pollers stop with the screen.
        checkImeState.removeCallbacksAndMessages(null);
        settingRunable.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is not used; progress is detected by polling and by onWindowFocusChanged
        // instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Settings and the picker both take focus away, so the steps are re-read from the input-method
     * state each time focus comes back. IN_USE changes neither layout here.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            initView();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Zero for both animations switches off the transition for screens this activity starts
        // for a result, such as input-method settings.
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(0, 0);
    }


    class CheckImeState extends Handler implements Runnable{
        private boolean isRunning;
        private long time;
        public void startDelay(long time) {
            // Ignores calls while a chain is running, so there is never a second chain of posts.
            if(isRunning) {
                return;
            }
            isRunning = true;
            this.time = time;

            postDelayed(this, this.time);
        }
        @Override
        public void run() {
            int status = ImeUtils.getOurInputMethodState(DuomiSetting2.this);
            if(status == ImeUtils.ImeState.ONLY_INSTALL) {
                // While the status stays ONLY_INSTALL, this re-posts itself every time ms, until
                // the state changes or the screen is destroyed.
                postDelayed(this, time);
            } else {
                isRunning = false;
                // Any state other than ONLY_INSTALL means enabling is done, so the settings screen
                // is closed.
                finishActivity(requestCode);
                // Worked timing: the user enables the method at time t, the next poll within 200
                // ms sees HAS_ENABLE and closes settings, and 200 ms after that the picker appears
                // and SettingRunable begins polling.
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        showCheckImeState();

                    }
                },200l);

            }
        }
    }
    class SettingRunable extends Handler implements Runnable{
        private boolean isRunning;
        private long time;
        public void startDelay(long time) {
            // Same guard as CheckImeState: a call while polling is on does nothing.
            if(isRunning) {
                return;
            }
            isRunning = true;
            this.time = time;

            postDelayed(this, this.time);
        }

        @Override
        public void run() {
            int status = ImeUtils.getOurInputMethodState(DuomiSetting2.this);
            // ONLY_INSTALL and HAS_ENABLE keep polling until the screen is destroyed. Only IN_USE
            // ends the wizard, and then PrivacyActivity opens and this activity finishes.
            if(status < ImeUtils.ImeState.IN_USE) {
                postDelayed(this, time);
            } else {

                isRunning = false;
                Intent intent = new Intent(DuomiSetting2.this, PrivacyActivity.class);
                startActivity(intent);

                finish();
            }
        }
    }
}
