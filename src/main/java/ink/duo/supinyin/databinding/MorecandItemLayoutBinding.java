/*
 * Wraps a layout whose root LinearLayout has no children held by id, so the binding carries only
 * that root; inflate builds the layout and bind casts the root.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;


import ink.duo.supinyin.R;

public final class MorecandItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MorecandItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorecandItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorecandItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.morecand_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorecandItemLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds and, with no child lookups here, nothing else would
    // stop a binding with a null root; a view that is not a LinearLayout instead fails at the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MorecandItemLayoutBinding((LinearLayout) rootView);
  }
}
