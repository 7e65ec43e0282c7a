/*
 * Wraps the wizard_custom_toast layout's LinearLayout root with no child fields, so binding only
 * checks the root and casts it.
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

public final class WizardCustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WizardCustomToastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wizard_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardCustomToastBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path; the only failure besides the cast
    // is a null root, reported with the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new WizardCustomToastBinding((LinearLayout) rootView);
  }
}
