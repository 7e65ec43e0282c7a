/*
 * Holds the keyboard_en26 layout's ViewKeyboard root and six KeyButtons in final fields:
 * backspace, comma, enter, priod, shift and switch_cnen. Both inflate overloads end in bind, which
 * can also be called on a view inflated elsewhere. bind finds all six before the private
 * constructor runs, so a returned instance has every field set; any missing button makes it throw
 * instead.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;

import ink.duo.supinyin.R;
import ink.duo.supinyin.ui.KeyButton;
import ink.duo.supinyin.ui.ViewKeyboard;

public final class KeyboardEn26Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ViewKeyboard.
   */
  @NonNull
  private final ViewKeyboard rootView;

  @NonNull
  public final KeyButton btnBackspace;

  @NonNull
  public final KeyButton btnComma;

  @NonNull
  public final KeyButton btnEnter;

  @NonNull
  public final KeyButton btnPriod;

  @NonNull
  public final KeyButton btnShift;

  @NonNull
  public final KeyButton btnSwitchCnen;

  private KeyboardEn26Binding(@NonNull ViewKeyboard rootView, @NonNull KeyButton btnBackspace,
      @NonNull KeyButton btnComma, @NonNull KeyButton btnEnter, @NonNull KeyButton btnPriod,
      @NonNull KeyButton btnShift, @NonNull KeyButton btnSwitchCnen) {
    this.rootView = rootView;
    this.btnBackspace = btnBackspace;
    this.btnComma = btnComma;
    this.btnEnter = btnEnter;
    this.btnPriod = btnPriod;
    this.btnShift = btnShift;
    this.btnSwitchCnen = btnSwitchCnen;
  }

  @Override
  @NonNull
  public ViewKeyboard getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardEn26Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called directly.
   */
  @NonNull
  public static KeyboardEn26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.keyboard_en26; parent supplies layout params while attach stays false, and
    // the add happens below when requested.
    View root = inflater.inflate(R.layout.keyboard_en26, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardEn26Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.btn_backspace;
      KeyButton btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btn_comma;
      KeyButton btnComma = ViewBindings.findChildViewById(rootView, id);
      if (btnComma == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      KeyButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_priod;
      KeyButton btnPriod = ViewBindings.findChildViewById(rootView, id);
      if (btnPriod == null) {
        break missingId;
      }

      // Shift is required in this layout, so its absence throws like any other missing button.
      id = R.id.btn_shift;
      KeyButton btnShift = ViewBindings.findChildViewById(rootView, id);
      if (btnShift == null) {
        break missingId;
      }

      id = R.id.btn_switch_cnen;
      KeyButton btnSwitchCnen = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCnen == null) {
        break missingId;
      }

      // Casting the root to ViewKeyboard fails with ClassCastException if the layout root is of
      // another class.
      return new KeyboardEn26Binding((ViewKeyboard) rootView, btnBackspace, btnComma, btnEnter,
          btnPriod, btnShift, btnSwitchCnen);
    }
    // Example: if btn_shift is absent, id equals R.id.btn_shift, btn_switch_cnen is never
    // searched, and the message names btn_shift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
