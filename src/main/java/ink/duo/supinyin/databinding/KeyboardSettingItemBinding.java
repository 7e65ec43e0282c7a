/*
 * Holds the keyboard_setting_item layout's LinearLayout root with a required ImageView and
 * TextView in final fields. Both inflate overloads end in bind, which can also be called on an
 * already inflated view and throws if either child is absent.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ink.duo.supinyin.R;

public final class KeyboardSettingItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView keyboardImage;

  @NonNull
  public final TextView keyboardText;

  private KeyboardSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView keyboardImage, @NonNull TextView keyboardText) {
    this.rootView = rootView;
    this.keyboardImage = keyboardImage;
    this.keyboardText = keyboardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null if attachToParent is true, because addView is called on
   * it directly.
   */
  @NonNull
  public static KeyboardSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.keyboard_setting_item with attach false, so parent only shapes layout
    // params and the optional add happens below.
    View root = inflater.inflate(R.layout.keyboard_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardSettingItemBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error names the missing child.
    int id;
    missingId: {
      id = R.id.keyboardImage;
      ImageView keyboardImage = ViewBindings.findChildViewById(rootView, id);
      if (keyboardImage == null) {
        break missingId;
      }

      id = R.id.keyboardText;
      TextView keyboardText = ViewBindings.findChildViewById(rootView, id);
      if (keyboardText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new KeyboardSettingItemBinding((LinearLayout) rootView, keyboardImage, keyboardText);
    }
    // Example: if keyboardText is absent, id equals R.id.keyboardText after keyboardImage was
    // found, and the message names keyboardText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
