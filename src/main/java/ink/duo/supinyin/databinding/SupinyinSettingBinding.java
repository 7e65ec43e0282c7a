/*
 * Binds a RelativeLayout settings screen with three Buttons and two Switches, exposed as public
 * final fields. Both inflate overloads end in bind, which finds the five children in id order and
 * throws naming the first absent one. Callers therefore never receive a binding with a null view.
 * The binding only stores references; click and checked-state handling are left to its users.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;


import ink.duo.supinyin.R;

public final class SupinyinSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonShowPrivac;

  @NonNull
  public final Button buttonUserExit;

  @NonNull
  public final Button buttonUserFeedback;

  /**
   * The two Switch fields are typed as android.widget.Switch, so a view found under these ids that
   * is of another class fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final Switch switchDuoyinciTishi;

  @NonNull
  public final Switch switchEnableXingma;

  private SupinyinSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonShowPrivac, @NonNull Button buttonUserExit,
      @NonNull Button buttonUserFeedback, @NonNull Switch switchDuoyinciTishi,
      @NonNull Switch switchEnableXingma) {
    this.rootView = rootView;
    this.buttonShowPrivac = buttonShowPrivac;
    this.buttonUserExit = buttonUserExit;
    this.buttonUserFeedback = buttonUserFeedback;
    this.switchDuoyinciTishi = switchDuoyinciTishi;
    this.switchEnableXingma = switchEnableXingma;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupinyinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupinyinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachToParent with a null parent throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.supinyin_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupinyinSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order is button_show_privac, button_user_exit, button_user_feedback, then the two
      // switches, and it decides which id an error reports.
      id = R.id.button_show_privac;
      Button buttonShowPrivac = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowPrivac == null) {
        break missingId;
      }

      id = R.id.button_user_exit;
      Button buttonUserExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonUserExit == null) {
        break missingId;
      }

      id = R.id.button_user_feedback;
      Button buttonUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonUserFeedback == null) {
        break missingId;
      }

      id = R.id.switch_duoyinci_tishi;
      Switch switchDuoyinciTishi = ViewBindings.findChildViewById(rootView, id);
      if (switchDuoyinciTishi == null) {
        break missingId;
      }

      id = R.id.switch_enable_xingma;
      Switch switchEnableXingma = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableXingma == null) {
        break missingId;
      }

      // Only the root cast remains to fail here; it throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new SupinyinSettingBinding((RelativeLayout) rootView, buttonShowPrivac, buttonUserExit,
          buttonUserFeedback, switchDuoyinciTishi, switchEnableXingma);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
