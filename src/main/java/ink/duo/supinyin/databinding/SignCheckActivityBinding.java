/*
 * Binds a LinearLayout screen holding one Button, two EditTexts, a TextView and four LinearLayout
 * sections, each found by id and kept in a public final field. Bind looks up all eight children in
 * string order of their ids and builds the instance only when every one is present. Otherwise it
 * throws, naming the first absent id. The binding holds references only; reading or changing the
 * views is left to whoever holds it.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import ink.duo.supinyin.R;

public final class SignCheckActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSerialCheck;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etSerialCode;

  /**
   * Held as LinearLayout containers rather than input views; they need not be direct children of
   * the root, because findViewById on each child of the root searches that child's whole subtree.
   */
  @NonNull
  public final LinearLayout layoutLlActived;

  @NonNull
  public final LinearLayout layoutLlLastDate;

  @NonNull
  public final LinearLayout layoutLlPhoneCode;

  @NonNull
  public final LinearLayout layoutLlSerialCode;

  @NonNull
  public final TextView tvLastDate;

  /**
   * Private; bind supplies each argument after its null check, in the same order the ids are
   * looked up.
   */
  private SignCheckActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSerialCheck,
      @NonNull EditText etPhoneCode, @NonNull EditText etSerialCode,
      @NonNull LinearLayout layoutLlActived, @NonNull LinearLayout layoutLlLastDate,
      @NonNull LinearLayout layoutLlPhoneCode, @NonNull LinearLayout layoutLlSerialCode,
      @NonNull TextView tvLastDate) {
    this.rootView = rootView;
    this.btnSerialCheck = btnSerialCheck;
    this.etPhoneCode = etPhoneCode;
    this.etSerialCode = etSerialCode;
    this.layoutLlActived = layoutLlActived;
    this.layoutLlLastDate = layoutLlLastDate;
    this.layoutLlPhoneCode = layoutLlPhoneCode;
    this.layoutLlSerialCode = layoutLlSerialCode;
    this.tvLastDate = tvLastDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind casts to
    // LinearLayout; parent only supplies layout params.
    View root = inflater.inflate(R.layout.sign_check_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignCheckActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // btn_serial_check is checked first, so an absent button is reported even if later ids are
      // also missing.
      id = R.id.btn_serial_check;
      Button btnSerialCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnSerialCheck == null) {
        break missingId;
      }

      id = R.id.et_phone_code;
      EditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_serial_code;
      EditText etSerialCode = ViewBindings.findChildViewById(rootView, id);
      if (etSerialCode == null) {
        break missingId;
      }

      // The four layout_ll_ ids follow the EditTexts and come before tv_last_date, so a missing
      // tv_last_date is reported only when all seven earlier views exist.
      id = R.id.layout_ll_actived;
      LinearLayout layoutLlActived = ViewBindings.findChildViewById(rootView, id);
      if (layoutLlActived == null) {
        break missingId;
      }

      id = R.id.layout_ll_last_date;
      LinearLayout layoutLlLastDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLlLastDate == null) {
        break missingId;
      }

      id = R.id.layout_ll_phone_code;
      LinearLayout layoutLlPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLlPhoneCode == null) {
        break missingId;
      }

      id = R.id.layout_ll_serial_code;
      LinearLayout layoutLlSerialCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLlSerialCode == null) {
        break missingId;
      }

      id = R.id.tv_last_date;
      TextView tvLastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDate == null) {
        break missingId;
      }

      return new SignCheckActivityBinding((LinearLayout) rootView, btnSerialCheck, etPhoneCode,
          etSerialCode, layoutLlActived, layoutLlLastDate, layoutLlPhoneCode, layoutLlSerialCode,
          tvLastDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
