/*
 * Binds the full toast layout's LinearLayout root and its single required TextView. inflate passes
 * the root to bind, which throws with the resource name when that TextView is absent.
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
import android.widget.TextView;

import ink.duo.supinyin.R;

public final class FullToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showtext;

  private FullToastBinding(@NonNull LinearLayout rootView, @NonNull TextView showtext) {
    this.rootView = rootView;
    this.showtext = showtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullToastBinding bind(@NonNull View rootView) {
    // With only one lookup, no labelled block is needed, and the missing-view error is thrown
    // directly from the null check.
    int id = R.id.showtext;
    TextView showtext = ViewBindings.findChildViewById(rootView, id);
    if (showtext == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
    return new FullToastBinding((LinearLayout) rootView, showtext);
  }
}
