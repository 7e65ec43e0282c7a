/*
 * Walks the user through activating the input method in two taps, polling the system state to
 * learn when each step is done. Step one opens the input method settings for a result, overlays
 * AddImeGuideActivity, and starts CheckImeState; that poller waits for the state to leave
 * ONLY_INSTALL, closes the settings screen and moves on to step two. Step two shows the system
 * input method picker and starts SettingRunable, which waits for IN_USE and then replaces this
 * screen with WizardAuthorityView. Both pollers run on handlers made with the activity, share the
 * 200 ms interval and stop in onDestroy; initView re-reads the state whenever the window regains
 * focus.
 */
package ink.duo.supinyin.activity.SetupWizard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import ink.duo.supinyin.R;
import ink.duo.supinyin.activity.UserSettingsActivity;
import ink.duo.supinyin.utils.ImeUtils;
import ink.duo.supinyin.utils.ToastUtils;

/**
 * Two-step IME setup. Step one runs while the state is ONLY_INSTALL and step two while it is
 * HAS_ENABLE. From IN_USE on, the flow moves on to WizardAuthorityView.
 */
public class WizardStep extends Activity implements View.OnClickListener, View.OnKeyListener {
    private int currentStep = 0;
    /*Dialog*/
    private Dialog dialog = null;
    /* start ime setting activity request code */
    private int requestCode = 999;

    /* check ime state */
    private CheckImeState checkImeState = new CheckImeState();
    /* run setting */
    private SettingRunable settingRunable = new SettingRunable();
    /*check ime interval*/
    private long IME_CHECK_INTERNAL = 200;
    /**
     * Shared by two parts of the code: ImageAnimation stops the previous animation before starting
     * a new one, and onPause stops and clears it.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Delay in ms before a step arrow switches to the animated drawable.
     */
    private final long ANIMATION_DELAY_TIME = 1000;
    //layout resource
    private View firstStepLayout;
    private TextView tvStepOne;
    private TextView tvSelect;
    private ImageView firstStepIcon;
    private View secondStepLayout;
    private TextView tvStepTwo;
    private TextView tvEnable;
    private ImageView secStepIcon;

    /**
     * ONLY_INSTALL highlights step one and HAS_ENABLE highlights step two. Other values leave the
     * views as they are.
     */
    private void setLayoutStatus(int state) {
        // Only the arrow of the highlighted step is animated. In ONLY_INSTALL the second step gets
        // the grey arrow, and in HAS_ENABLE the first step gets the done mark.
        if (state == ImeUtils.ImeState.ONLY_INSTALL) {
            tvStepOne.setEnabled(true);
            tvSelect.setEnabled(true);
            firstStepIcon.setImageResource(R.drawable.arrow_ic);
            tvStepTwo.setEnabled(false);
            tvEnable.setEnabled(false);
            this.setAnimation(firstStepIcon);
            Message message = Message.obtain();
            message.what = 6;
            message.obj = firstStepIcon;
            secStepIcon.setImageResource(R.drawable.arrow_ic_gry);
        } else if (state == ImeUtils.ImeState.HAS_ENABLE) {
            tvStepOne.setEnabled(false);
            tvSelect.setEnabled(false);
            firstStepIcon.setImageResource(R.drawable.step_sel_ic);
            tvStepTwo.setEnabled(true);
            tvEnable.setEnabled(true);
            secStepIcon.setImageResource(R.drawable.arrow_ic);
            this.setAnimation(secStepIcon);
            Message message = Message.obtain();
            message.what = 6;
            message.obj = secStepIcon;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only IN_USE skips the wizard. Other values fall through to the step screen.
        if (ImeUtils.getOurInputMethodState(this) == ImeUtils.ImeState.IN_USE){
            startActivity(new Intent(this,UserSettingsActivity.class));
            finish();
        }else {
            // Both guards start cleared, so the first tap on either step can start its poller.
            checkImeState.isRunning = false;
            settingRunable.isRunning = false;

            setContentView(R.layout.activity_setup2);
            /*根据状态，更新界面*/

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

            // Builds the status from the current state. onWindowFocusChanged calls the same method
            // again later.
            initView();
        }
    }

    private void initView() {
        // ONLY_INSTALL enables only step one and HAS_ENABLE only step two. Other states keep the
        // layouts' current enabled flags.
        int state = ImeUtils.getOurInputMethodState(this);
        if (state == ImeUtils.ImeState.ONLY_INSTALL) {
            // When the state is back at ONLY_INSTALL, a pending picker poll is dropped and its
            // guard is cleared, so a later step-two tap can start that poll again.
            settingRunable.removeCallbacks(settingRunable);
            settingRunable.isRunning = false;
            firstStepLayout.setEnabled(true);
            secondStepLayout.setEnabled(false);
        } else if (state == ImeUtils.ImeState.HAS_ENABLE) {
            firstStepLayout.setEnabled(false);
            secondStepLayout.setEnabled(true);
        }
        setLayoutStatus(state);
    }

    private void setAnimation(final ImageView image) {
        // Each call makes a new handler, and each one schedules its own start 1000 ms later.
        new ImageAnimation().startDelay(image, ANIMATION_DELAY_TIME);
    }

    class ImageAnimation extends Handler implements Runnable {
        private ImageView imageView;
        private long time;

        public void startDelay(ImageView image, long millisecond) {
            imageView = image;
            time = millisecond;
            postDelayed(this, millisecond);
        }

        @Override
        public void run() {
            // Stops the animation left by any earlier call before replacing it.
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            imageView.setImageResource(R.drawable.activation_guide_step_anim);
            // The cast needs activation_guide_step_anim to inflate as an AnimationDrawable.
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        }
    }

    private void showImeGuide(boolean show) {
        Intent intent = new Intent(this, AddImeGuideActivity.class);
        // AddImeGuideActivity reads this extra. Passing false makes it close at once without
        // showing a dialog.
        intent.putExtra("show_guide", show);
        startActivity(intent);
    }

    private void toast() {
        int state = ImeUtils.getOurInputMethodState(this);
        String text = "";
        switch (state) {
            case ImeUtils.ImeState.ONLY_INSTALL:
                text = getString(R.string.toast_sure_to_leave_only_instal);
                break;
            case ImeUtils.ImeState.HAS_ENABLE:
                text = getString(R.string.toast_sure_to_leave_enable);
                break;
            default:
                text = getString(R.string.toast_sure_to_leave_enable);
        }
        ToastUtils.getInstanc(this).showToast(text);
    }

    private Intent getInputMethodIntent() {
        Intent intent = new Intent();
        // Opens the system screen where input methods are enabled.
        intent.setAction(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
        return intent;
    }

    private Intent getLanguageSettings() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.LanguageSettings"));
        return intent;
    }

    private void showCheckImeState() {
        ToastUtils.getInstanc(this).showToast(getResources().getString(R.string.wizard_toast_activate), Gravity.CENTER, 0, 0, 1000);
        // Polling starts before the picker is shown, so a choice made in the picker is seen within
        // about one 200 ms interval.
        settingRunable.startDelay(IME_CHECK_INTERNAL);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.first_step_layout == viewId) {
            // Opens the IME settings, polls for the state to leave ONLY_INSTALL, and overlays the
            // hand guide on top.
            startActivityForResult(getInputMethodIntent(), requestCode);
            // The guard in startDelay keeps repeated taps from starting a second poll while one is
            // running. showImeGuide runs after the settings start, so the guide opens above that
            // screen.
            checkImeState.startDelay(IME_CHECK_INTERNAL);
            showImeGuide(true);
        }
        if (R.id.second_step_layout == viewId) {
            showCheckImeState();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the arrow animation. When focus comes back, initView runs again and
        // schedules a new animation.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Both pollers stop with the screen.
        checkImeState.removeCallbacksAndMessages(null);
        // Passing null clears every pending post on each handler, not just the poll loop.
        settingRunable.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    class SettingRunable extends Handler implements Runnable {
        private boolean isRunning;
        private long time;

        public void startDelay(long millisecond) {
            /*循环只运行一次*/
            if (isRunning) return;
            // isRunning stays true until the state reaches IN_USE, or until initView clears it
            // when the state is ONLY_INSTALL.
            isRunning = true;
            time = millisecond;
            postDelayed(this, millisecond);
        }

        @Override
        public void run() {
            int state = ImeUtils.getOurInputMethodState(WizardStep.this);
            // Re-polls every `time` ms (200) until the state reaches IN_USE, or the screen is
            // destroyed.
            if (state >= ImeUtils.ImeState.IN_USE) {
                // The >= test means any state numbered past IN_USE also ends the wizard.
                isRunning = false;
                Intent intent = new Intent(WizardStep.this, WizardAuthorityView.class);
                startActivity(intent);
                // Finishing here means Back from WizardAuthorityView does not return to the steps.
                finish();
            } else {
                postDelayed(this, time);
            }
        }
    }

    class CheckImeState extends Handler implements Runnable {
        private boolean isRunning;
        private long time;

        public void startDelay(long millisecond) {
            /*循环只运行一次*/
            if (isRunning) return;
            isRunning = true;
            time = millisecond;
            postDelayed(this, millisecond);
        }

        @Override
        public void run() {
            int state = ImeUtils.getOurInputMethodState(WizardStep.this);
            // Keeps polling while the state is ONLY_INSTALL. Once it changes, the settings screen
            // started with requestCode is closed, and the picker step runs 200 ms later.
            if (state == ImeUtils.ImeState.ONLY_INSTALL) {
                postDelayed(this, time);
            } else {
                // Clearing the guard lets a later step-one tap start polling again.
                isRunning = false;
                // Closes the settings screen that onClick started with the same code, if that
                // screen is still open.
                finishActivity(requestCode);
                // Posted on this same handler, so the cleanup in onDestroy also cancels it.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCheckImeState();
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns when the picker closes or a started screen finishes. Re-reading the state
        // here moves the highlight to the new step.
        if (hasFocus) {
            initView();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Turns off the transition for screens started for a result. Activity.startActivity also
        // routes through startActivityForResult with code -1, so plain starts from this activity
        // skip the transition too.
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Does the same for the overload that takes launch options.
        overridePendingTransition(0, 0);
    }
}
