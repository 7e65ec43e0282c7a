/*
 * Wraps the input_view_softkeyboard layout, whose only bound view is its ContainerKeyboard root.
 * inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind just casts
 * the root. getRoot and keybaordContainer return the same instance.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;


import ink.duo.supinyin.R;
import ink.duo.supinyin.ui.ContainerKeyboard;

public final class InputViewSoftkeyboardBinding implements ViewBinding {
  @NonNull
  private final ContainerKeyboard rootView;

  @NonNull
  public final ContainerKeyboard keybaordContainer;

  private InputViewSoftkeyboardBinding(@NonNull ContainerKeyboard rootView,
      @NonNull ContainerKeyboard keybaordContainer) {
    this.rootView = rootView;
    this.keybaordContainer = keybaordContainer;
  }

  @Override
  @NonNull
  public ContainerKeyboard getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewSoftkeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewSoftkeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, with any parent used only for layout parameters.
    // Attaching, if asked for, happens through addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.input_view_softkeyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewSoftkeyboardBinding bind(@NonNull View rootView) {
    // Since there are no children to look up, this explicit check is what turns a null root into a
    // NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout root is not a ContainerKeyboard.
    ContainerKeyboard keybaordContainer = (ContainerKeyboard) rootView;

    return new InputViewSoftkeyboardBinding((ContainerKeyboard) rootView, keybaordContainer);
  }
}
