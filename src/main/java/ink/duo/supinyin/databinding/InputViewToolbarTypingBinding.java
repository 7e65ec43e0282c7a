/*
 * Wraps the input_view_toolbar_typing layout, a LinearLayout whose bound children are three
 * KeyButtons, a HorizontalScrollView and an inner LinearLayout, in typed fields. inflate builds
 * the tree and optionally attaches it before passing the root to bind. bind looks up the five
 * children by id in a fixed order. It stops at the first absent one with a NullPointerException
 * naming it, and casts the root only after all five are found. toolbarTypingContainer and getRoot
 * both give the root.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;


import ink.duo.supinyin.R;
import ink.duo.supinyin.ui.KeyButton;

public final class InputViewToolbarTypingBinding implements ViewBinding {
  /**
   * This is the same instance as toolbarTypingContainer, held privately so getRoot returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyButton btnHideLianxiang;

  @NonNull
  public final KeyButton btnShowMore;

  @NonNull
  public final HorizontalScrollView candScrollbar;

  @NonNull
  public final LinearLayout candView;

  @NonNull
  public final KeyButton compView;

  @NonNull
  public final LinearLayout toolbarTypingContainer;

  private InputViewToolbarTypingBinding(@NonNull LinearLayout rootView,
      @NonNull KeyButton btnHideLianxiang, @NonNull KeyButton btnShowMore,
      @NonNull HorizontalScrollView candScrollbar, @NonNull LinearLayout candView,
      @NonNull KeyButton compView, @NonNull LinearLayout toolbarTypingContainer) {
    this.rootView = rootView;
    this.btnHideLianxiang = btnHideLianxiang;
    this.btnShowMore = btnShowMore;
    this.candScrollbar = candScrollbar;
    this.candView = candView;
    this.compView = compView;
    this.toolbarTypingContainer = toolbarTypingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewToolbarTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewToolbarTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root, and a non-null parent only supplies layout
    // parameters. A true attachToParent with a null parent throws in addView below.
    View root = inflater.inflate(R.layout.input_view_toolbar_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewToolbarTypingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_hide_lianxiang;
      // Each lookup searches below the root. The first null breaks out, so when several children
      // are missing only the earliest in this order is reported.
      KeyButton btnHideLianxiang = ViewBindings.findChildViewById(rootView, id);
      if (btnHideLianxiang == null) {
        break missingId;
      }

      id = R.id.btn_show_more;
      KeyButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.cand_scrollbar;
      // The typed lookup fails with ClassCastException at this assignment if cand_scrollbar is not
      // a HorizontalScrollView.
      HorizontalScrollView candScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (candScrollbar == null) {
        break missingId;
      }

      id = R.id.cand_view;
      LinearLayout candView = ViewBindings.findChildViewById(rootView, id);
      if (candView == null) {
        break missingId;
      }

      id = R.id.comp_view;
      KeyButton compView = ViewBindings.findChildViewById(rootView, id);
      if (compView == null) {
        break missingId;
      }

      // This cast comes after all lookups, so missing children are reported before a wrong root
      // type, which would raise ClassCastException.
      LinearLayout toolbarTypingContainer = (LinearLayout) rootView;

      return new InputViewToolbarTypingBinding((LinearLayout) rootView, btnHideLianxiang, btnShowMore,
          candScrollbar, candView, compView, toolbarTypingContainer);
    }
    // getResourceName converts the id left from the failing step into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
