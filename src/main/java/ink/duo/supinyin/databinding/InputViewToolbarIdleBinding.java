/*
 * Wraps the input_view_toolbar_idle layout, a RelativeLayout holding five KeyButton children, in
 * typed fields. inflate builds the tree from the layout and attaches it only on request, then
 * passes it to bind. bind looks up the five buttons by id in a fixed order and casts the root
 * last. Any absent button ends the binding with a NullPointerException naming that button's
 * resource. toolbarIdleContainer and getRoot both return the root.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.RelativeLayout;


import ink.duo.supinyin.R;
import ink.duo.supinyin.ui.KeyButton;

public final class InputViewToolbarIdleBinding implements ViewBinding {
  /**
   * This is the same view as toolbarIdleContainer, kept private so getRoot can return it with the
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KeyButton btnHide;

  @NonNull
  public final KeyButton btnLogo;

  @NonNull
  public final KeyButton btnRunSetting;

  @NonNull
  public final KeyButton btnSelectBoard;

  @NonNull
  public final KeyButton btnShowUsage;

  @NonNull
  public final RelativeLayout toolbarIdleContainer;

  private InputViewToolbarIdleBinding(@NonNull RelativeLayout rootView,
      @NonNull KeyButton btnHide, @NonNull KeyButton btnLogo, @NonNull KeyButton btnRunSetting,
      @NonNull KeyButton btnSelectBoard, @NonNull KeyButton btnShowUsage,
      @NonNull RelativeLayout toolbarIdleContainer) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.btnLogo = btnLogo;
    this.btnRunSetting = btnRunSetting;
    this.btnSelectBoard = btnSelectBoard;
    this.btnShowUsage = btnShowUsage;
    this.toolbarIdleContainer = toolbarIdleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewToolbarIdleBinding inflate(@NonNull LayoutInflater inflater) {
    // This binds with no parent, so the root carries no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewToolbarIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root, with the parent used only for layout parameters.
    // Attaching is done by addView below and throws if the parent is null.
    View root = inflater.inflate(R.layout.input_view_toolbar_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewToolbarIdleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_hide;
      // Lookups search below the root and stop at the first gap. If btn_hide and btn_show_usage
      // are both absent, only btn_hide is reported. A view of another type fails here with
      // ClassCastException.
      KeyButton btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btn_logo;
      KeyButton btnLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnLogo == null) {
        break missingId;
      }

      id = R.id.btn_run_setting;
      KeyButton btnRunSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnRunSetting == null) {
        break missingId;
      }

      id = R.id.btn_select_board;
      KeyButton btnSelectBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBoard == null) {
        break missingId;
      }

      id = R.id.btn_show_usage;
      KeyButton btnShowUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnShowUsage == null) {
        break missingId;
      }

      // This cast comes after all five lookups, so a missing button is reported before a root of
      // the wrong type would raise ClassCastException.
      RelativeLayout toolbarIdleContainer = (RelativeLayout) rootView;

      return new InputViewToolbarIdleBinding((RelativeLayout) rootView, btnHide, btnLogo,
          btnRunSetting, btnSelectBoard, btnShowUsage, toolbarIdleContainer);
    }
    // id holds the value from the failing step, and getResourceName turns it into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
