/*
 * Holds the keyboard_number layout's ViewKeyboard root, backspace and enter KeyButtons, and a
 * LinearLayout named candView, all in final fields. Both inflate overloads end in bind, which can
 * also be called on an already inflated view. bind resolves all three children before the private
 * constructor runs and throws if any is absent.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.LinearLayout;

import ink.duo.supinyin.R;
import ink.duo.supinyin.ui.KeyButton;
import ink.duo.supinyin.ui.ViewKeyboard;

public final class KeyboardNumberBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ViewKeyboard.
   */
  @NonNull
  private final ViewKeyboard rootView;

  @NonNull
  public final KeyButton btnBackspace;

  @NonNull
  public final KeyButton btnEnter;

  @NonNull
  public final LinearLayout candView;

  private KeyboardNumberBinding(@NonNull ViewKeyboard rootView, @NonNull KeyButton btnBackspace,
      @NonNull KeyButton btnEnter, @NonNull LinearLayout candView) {
    this.rootView = rootView;
    this.btnBackspace = btnBackspace;
    this.btnEnter = btnEnter;
    this.candView = candView;
  }

  @Override
  @NonNull
  public ViewKeyboard getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null if attachToParent is true, since parent.addView is
   * called directly.
   */
  @NonNull
  public static KeyboardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.keyboard_number with attach false; parent only supplies layout params, and
    // any add happens below.
    View root = inflater.inflate(R.layout.keyboard_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardNumberBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that a break leaves it naming the missing view.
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

      // The lookup's result type follows the variable, so a view with this id that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      id = R.id.cand_view;
      LinearLayout candView = ViewBindings.findChildViewById(rootView, id);
      if (candView == null) {
        break missingId;
      }

      // The root is cast to ViewKeyboard and fails with ClassCastException if it is another class.
      return new KeyboardNumberBinding((ViewKeyboard) rootView, btnBackspace, btnEnter, candView);
    }
    // Example: if cand_view is absent while both buttons exist, id is R.id.cand_view and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
