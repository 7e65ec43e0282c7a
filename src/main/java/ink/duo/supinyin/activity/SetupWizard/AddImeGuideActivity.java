/*
 * Shows a transparent, bottom-anchored dialog in which two hand images and a switch image swap
 * back and forth to demonstrate turning a switch on. onCreate decides from the intent whether to
 * build the dialog at all. showGuide inflates the dialog, wires its close paths and queues timed
 * messages on the shared handler. Those messages flip the views through the two setWizardHand2
 * methods. Closing the dialog, tapping the guide layout or stopping the activity all end the
 * activity.
 */
package ink.duo.supinyin.activity.SetupWizard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import ink.duo.supinyin.R;

import java.lang.ref.WeakReference;

/**
 * Hosts a bottom-anchored dialog that shows a hand flipping a switch. The activity closes when the
 * guide layout is tapped or the dialog is dismissed, or at once if the caller asks for no guide.
 */
public class AddImeGuideActivity extends Activity implements View.OnClickListener {
    private View layoutAddImeGuide;
    private ImageView wizardSwitch;
    private ImageView wizardHand1;
    private ImageView wizardHand2;
    private Dialog dialog;
    /**
     * Created along with the activity, so the messages queued in showGuide run on the main thread.
     * The views they change are the fields that showGuide fills.
     */
    private Handler handler=new GuideHandler(this);
    class GuideHandler extends Handler {
        /**
         * Held weakly, so handleMessage drops any message that arrives once the activity has been
         * collected.
         */
        private WeakReference<AddImeGuideActivity> activityRef;
        GuideHandler(AddImeGuideActivity activity) {
            activityRef = new WeakReference<AddImeGuideActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final AddImeGuideActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // A what of 1 shows the switch on with the second hand, and a what of 2 shows it off
            // with the first hand. Other codes do nothing.
            switch (msg.what) {
                case 1:
                    setWizardHand2Visible();
                    break;
                case 2:
                    setWizardHand2Gone();
                    break;
            }
        }
    }
    private void showGuide() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.activity_addime_guide, null);
        // With no view there is nothing to show, so the activity ends at once instead of staying
        // open as an empty screen.
        if (contentView == null) {
            finish();
            return;
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside dismisses the dialog, and the activity finishes with it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // The transparent background and bottom gravity leave only the guide art visible, at
            // the foot of the screen.
            dialogWindow.setBackgroundDrawableResource(R.drawable.transparent);
            dialogWindow.setGravity(Gravity.BOTTOM);
            // This flag goes on the activity's own window, not on the dialog's window.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        dialog.show();
        // Set after show(). Any dismissal, including the one in onStop, ends the activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                finish();
            }
        });
        wizardSwitch = contentView.findViewById(R.id.wizard_switch);
        wizardHand1 = contentView.findViewById(R.id.wizard_hand1);
        wizardHand2 = contentView.findViewById(R.id.wizard_hand2);
        layoutAddImeGuide = contentView.findViewById(R.id.layout_add_ime_guide);
        // Only taps on this view end the guide through onClick.
        layoutAddImeGuide.setOnClickListener(this);
        // 交替切换开关图示，演示打开输入法开关的操作
        handler.sendEmptyMessageDelayed(1, 600);
        handler.sendEmptyMessageDelayed(2, 1200);
        handler.sendEmptyMessageDelayed(1, 1800);
        handler.sendEmptyMessageDelayed(2, 2400);
        handler.sendEmptyMessageDelayed(1, 3000);
        handler.sendEmptyMessageDelayed(2, 3600);
        handler.sendEmptyMessageDelayed(1, 4200);
        handler.sendEmptyMessageDelayed(3, 5000);
    }

    /**
     * The null checks make a message do nothing to any view whose lookup found nothing.
     */
    private void setWizardHand2Visible() {
        if (wizardHand1 != null) {
            wizardHand1.setVisibility(View.GONE);
        }
        if (wizardHand2 != null) {
            wizardHand2.setVisibility(View.VISIBLE);
        }
        if (wizardSwitch != null) {
            wizardSwitch.setImageResource(R.drawable.select_on);
        }
    }

    private void setWizardHand2Gone() {
        if (wizardHand1 != null) {
            wizardHand1.setVisibility(View.VISIBLE);
        }
        if (wizardHand2 != null) {
            wizardHand2.setVisibility(View.GONE);
        }
        if (wizardSwitch != null) {
            wizardSwitch.setImageResource(R.drawable.select_off);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the guide layout is registered, so clicks on any other view are ignored.
        if (view == layoutAddImeGuide) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent and a missing extra both count as true. The guide therefore shows
        // unless the caller passes false, as WizardStep can through showImeGuide.
        boolean needShowGuide = intent != null ? intent.getBooleanExtra("show_guide", true) : true;
        if (needShowGuide) {
            showGuide();
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Dismissing here keeps the dialog window from outliving the activity's visible state, and
        // so finishes the activity. Queued frame messages may still arrive afterwards.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onStop();
    }
}
