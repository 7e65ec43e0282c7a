/*
 * Holds the keyboard_en32 layout's ViewKeyboard root and four KeyButtons (backspace, enter, shift,
 * switch_cnen) in final fields; no comma or priod button is bound for this layout. Both inflate
 * overloads end in bind, which can also be called on an already inflated view. bind finds all four
 * before the private constructor runs, and throws if any is absent.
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

public final class KeyboardEn32Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ViewKeyboard.
   */
  @NonNull
  private final ViewKeyboard rootView;

  @NonNull
  public final KeyButton btnBackspace;

  @NonNull
  public final KeyButton btnEnter;

  @NonNull
  public final KeyButton btnShift;

  @NonNull
  public final KeyButton btnSwitchCnen;

  private KeyboardEn32Binding(@NonNull ViewKeyboard rootView, @NonNull KeyButton btnBackspace,
      @NonNull KeyButton btnEnter, @NonNull KeyButton btnShift, @NonNull KeyButton btnSwitchCnen) {
    this.rootView = rootView;
    this.btnBackspace = btnBackspace;
    this.btnEnter = btnEnter;
    this.btnShift = btnShift;
    this.btnSwitchCnen = btnSwitchCnen;
  }

  @Override
  @NonNull
  public ViewKeyboard getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardEn32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null if attachToParent is true, because addView is invoked on
   * it directly.
   */
  @NonNull
  public static KeyboardEn32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.keyboard_en32 with attach false so parent only contributes layout params;
    // the add is done by hand below.
    View root = inflater.inflate(R.layout.keyboard_en32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardEn32Binding bind(@NonNull View rootView) {
    // Keeps the id being searched, so the error path reports the view that was absent.
    int id;
    missingId: {
      id = R.id.btn_backspace;
      KeyButton btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      KeyButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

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

      // The root must be a ViewKeyboard, or this cast throws ClassCastException.
      return new KeyboardEn32Binding((ViewKeyboard) rootView, btnBackspace, btnEnter, btnShift,
          btnSwitchCnen);
    }
    // Example: if btn_enter is absent, id is R.id.btn_enter when the block exits, and shift and
    // switch_cnen are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
