/*
 * Wraps the keyboard_bihua layout, a ViewKeyboard root with two KeyButtons and a LinearLayout
 * below it, in typed fields. inflate builds the tree, adds it to a parent only when asked, and
 * passes the root to bind. bind finds the three children by id in a fixed order and stops at the
 * first absent one with a NullPointerException naming it. Only after that does it cast the root to
 * ViewKeyboard. The root is reachable only through getRoot.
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

public final class KeyboardBihuaBinding implements ViewBinding {
  @NonNull
  private final ViewKeyboard rootView;

  @NonNull
  public final KeyButton btnBackspace;

  @NonNull
  public final KeyButton btnEnter;

  @NonNull
  public final LinearLayout candView;

  private KeyboardBihuaBinding(@NonNull ViewKeyboard rootView, @NonNull KeyButton btnBackspace,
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
  public static KeyboardBihuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBihuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root. A non-null parent only supplies layout parameters,
    // and addView below does any attaching, throwing if the parent is null.
    View root = inflater.inflate(R.layout.keyboard_bihua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBihuaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_backspace;
      // The lookups search below the root. The first null stops the chain, so with btn_backspace
      // and cand_view both absent only btn_backspace is named.
      KeyButton btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      KeyButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.cand_view;
      LinearLayout candView = ViewBindings.findChildViewById(rootView, id);
      if (candView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ViewKeyboard, and is reached only
      // after all three children are found.
      return new KeyboardBihuaBinding((ViewKeyboard) rootView, btnBackspace, btnEnter, candView);
    }
    // id keeps the value from the failing lookup, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
