/*
 * Binds the input_view layout, whose root is an InputMainView with no child fields. inflate passes
 * the root to bind, which checks it for null and casts it.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import ink.duo.supinyin.R;
import ink.duo.supinyin.ui.InputMainView;

public final class InputViewBinding implements ViewBinding {
  @NonNull
  private final InputMainView rootView;

  private InputViewBinding(@NonNull InputMainView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InputMainView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is what stops a null root from becoming a
    // binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be an InputMainView, otherwise ClassCastException.
    return new InputViewBinding((InputMainView) rootView);
  }
}
