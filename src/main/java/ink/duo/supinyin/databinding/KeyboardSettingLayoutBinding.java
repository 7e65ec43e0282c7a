/*
 * Holds the keyboard_setting_layout layout's LinearLayout root and its required GridView in final
 * fields. Both inflate overloads end in bind, which can also be called on an already inflated view
 * and throws if the GridView is absent.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.GridView;
import android.widget.LinearLayout;

import ink.duo.supinyin.R;

public final class KeyboardSettingLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView keyboardGridview;

  private KeyboardSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView keyboardGridview) {
    this.rootView = rootView;
    this.keyboardGridview = keyboardGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null if attachToParent is true, since addView is invoked on
   * it directly.
   */
  @NonNull
  public static KeyboardSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.keyboard_setting_layout with attach false; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.keyboard_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardSettingLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup, id is always R.id.keyboardGridview when the error path runs.
    int id;
    missingId: {
      id = R.id.keyboardGridview;
      GridView keyboardGridview = ViewBindings.findChildViewById(rootView, id);
      if (keyboardGridview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new KeyboardSettingLayoutBinding((LinearLayout) rootView, keyboardGridview);
    }
    // Turns the numeric id into its resource name so the message reads as the keyboardGridview
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
