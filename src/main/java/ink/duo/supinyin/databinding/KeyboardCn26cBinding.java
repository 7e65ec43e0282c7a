/*
 * Holds the keyboard_cn26c layout's ViewKeyboard root and five KeyButtons (backspace, comma,
 * enter, priod, switch_cnen) in final fields. Both inflate overloads end in bind, and bind can
 * also be called on a view inflated elsewhere. bind finds every button before the private
 * constructor runs, so an instance exists only when all five were found; otherwise it throws.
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

public final class KeyboardCn26cBinding implements ViewBinding {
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
  public final KeyButton btnSwitchCnen;

  private KeyboardCn26cBinding(@NonNull ViewKeyboard rootView, @NonNull KeyButton btnBackspace,
      @NonNull KeyButton btnComma, @NonNull KeyButton btnEnter, @NonNull KeyButton btnPriod,
      @NonNull KeyButton btnSwitchCnen) {
    this.rootView = rootView;
    this.btnBackspace = btnBackspace;
    this.btnComma = btnComma;
    this.btnEnter = btnEnter;
    this.btnPriod = btnPriod;
    this.btnSwitchCnen = btnSwitchCnen;
  }

  @Override
  @NonNull
  public ViewKeyboard getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardCn26cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since parent.addView is
   * called without a null check.
   */
  @NonNull
  public static KeyboardCn26cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from R.layout.keyboard_cn26c; a real parent with attach false supplies
    // layout params while leaving the add to the lines below.
    View root = inflater.inflate(R.layout.keyboard_cn26c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardCn26cBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path can report which view was
    // missing.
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

      id = R.id.btn_switch_cnen;
      KeyButton btnSwitchCnen = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCnen == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ViewKeyboard, or ClassCastException is thrown
      // here.
      return new KeyboardCn26cBinding((ViewKeyboard) rootView, btnBackspace, btnComma, btnEnter,
          btnPriod, btnSwitchCnen);
    }
    // Example: if only btn_priod is absent, the three earlier lookups succeed, id is left at
    // R.id.btn_priod, and btn_switch_cnen is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
