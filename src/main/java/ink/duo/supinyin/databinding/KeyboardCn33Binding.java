/*
 * Holds the keyboard_cn33 layout's ViewKeyboard root and five KeyButtons (backspace, comma, enter,
 * priod, switch_cnen) in final fields. Both inflate overloads end in bind, and bind can also be
 * called on a view inflated elsewhere. bind finds every button before the private constructor
 * runs, so an instance exists only when all five were found; otherwise it throws.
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

public final class KeyboardCn33Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ViewKeyboard.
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

  private KeyboardCn33Binding(@NonNull ViewKeyboard rootView, @NonNull KeyButton btnBackspace,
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
  public static KeyboardCn33Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a null parent is accepted only when attachToParent is false; otherwise
   * parent.addView throws.
   */
  @NonNull
  public static KeyboardCn33Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.keyboard_cn33; giving parent with attach false yields layout params from
    // parent without adding the view.
    View root = inflater.inflate(R.layout.keyboard_cn33, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardCn33Binding bind(@NonNull View rootView) {
    // Records which id is being searched, so the error path can name the first view that was
    // absent.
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

      // The root must be a ViewKeyboard; any other class fails this cast with ClassCastException.
      return new KeyboardCn33Binding((ViewKeyboard) rootView, btnBackspace, btnComma, btnEnter,
          btnPriod, btnSwitchCnen);
    }
    // Example: if btn_switch_cnen alone is absent, the first four lookups pass and the message
    // names btn_switch_cnen's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
