/*
 * Wraps the input_view_toolbar layout, whose only bound view is its ContainerToolbar root. inflate
 * builds the tree, adds it to a parent only when asked, and passes it to bind. bind casts that
 * root and stores it twice: once privately for getRoot and once as toolbarContainer.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;


import ink.duo.supinyin.R;
import ink.duo.supinyin.ui.ContainerToolbar;

public final class InputViewToolbarBinding implements ViewBinding {
  @NonNull
  private final ContainerToolbar rootView;

  @NonNull
  public final ContainerToolbar toolbarContainer;

  private InputViewToolbarBinding(@NonNull ContainerToolbar rootView,
      @NonNull ContainerToolbar toolbarContainer) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ContainerToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree, so the layout root comes back.
    // Attaching is then done by addView, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.input_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewToolbarBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check alone rejects a null root, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException unless the root is a ContainerToolbar.
    ContainerToolbar toolbarContainer = (ContainerToolbar) rootView;

    return new InputViewToolbarBinding((ContainerToolbar) rootView, toolbarContainer);
  }
}
