/*
 * Wraps the input_view_toolbar_quick layout, a RelativeLayout holding two KeyButtons and one
 * TextView, in typed fields. inflate builds the tree and passes it to bind, adding it to a parent
 * first only if asked. bind finds the three children by id and stops at the first absent one with
 * a NullPointerException naming it. The root is cast last and stored both as toolbarQuickContainer
 * and as the value of getRoot.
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
import android.widget.TextView;


import ink.duo.supinyin.R;
import ink.duo.supinyin.ui.KeyButton;

public final class InputViewToolbarQuickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KeyButton btnHideQuick;

  @NonNull
  public final KeyButton btnQuickCand;

  @NonNull
  public final TextView btnQuickHint;

  @NonNull
  public final RelativeLayout toolbarQuickContainer;

  private InputViewToolbarQuickBinding(@NonNull RelativeLayout rootView,
      @NonNull KeyButton btnHideQuick, @NonNull KeyButton btnQuickCand,
      @NonNull TextView btnQuickHint, @NonNull RelativeLayout toolbarQuickContainer) {
    this.rootView = rootView;
    this.btnHideQuick = btnHideQuick;
    this.btnQuickCand = btnQuickCand;
    this.btnQuickHint = btnQuickHint;
    this.toolbarQuickContainer = toolbarQuickContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewToolbarQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses a null parent with no attaching, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewToolbarQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. Attaching goes through the explicit addView
    // below, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.input_view_toolbar_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewToolbarQuickBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_hide_quick;
      // The order of the checks decides which missing view the error names. For example, a layout
      // lacking both btn_hide_quick and btn_quick_hint reports btn_hide_quick.
      KeyButton btnHideQuick = ViewBindings.findChildViewById(rootView, id);
      if (btnHideQuick == null) {
        break missingId;
      }

      id = R.id.btn_quick_cand;
      KeyButton btnQuickCand = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickCand == null) {
        break missingId;
      }

      id = R.id.btn_quick_hint;
      // This lookup expects a TextView, so a view with this id of an unrelated type fails with
      // ClassCastException at this assignment.
      TextView btnQuickHint = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickHint == null) {
        break missingId;
      }

      // This cast runs after the lookups, so a missing child is reported before a wrong root type
      // would raise ClassCastException.
      RelativeLayout toolbarQuickContainer = (RelativeLayout) rootView;

      return new InputViewToolbarQuickBinding((RelativeLayout) rootView, btnHideQuick, btnQuickCand,
          btnQuickHint, toolbarQuickContainer);
    }
    // id is the one set just before the break, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
