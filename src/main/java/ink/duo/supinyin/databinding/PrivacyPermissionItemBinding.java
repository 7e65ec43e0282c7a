/*
 * Gives typed access to a RelativeLayout row holding two TextViews, one found by permission_name
 * and one by permission_des. Inflation goes through bind, which checks both ids before the private
 * constructor stores them, so a finished binding never has a null field.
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

public final class PrivacyPermissionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView permissionDes;

  @NonNull
  public final TextView permissionName;

  private PrivacyPermissionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView permissionDes, @NonNull TextView permissionName) {
    this.rootView = rootView;
    this.permissionDes = permissionDes;
    this.permissionName = permissionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly; the
   * layout is always inflated unattached first so that bind gets the layout's own root.
   */
  @NonNull
  public static PrivacyPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPermissionItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // permission_des is looked up before permission_name, so if both are absent the error names
      // permission_des.
      id = R.id.permission_des;
      TextView permissionDes = ViewBindings.findChildViewById(rootView, id);
      if (permissionDes == null) {
        break missingId;
      }

      id = R.id.permission_name;
      TextView permissionName = ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; it is reached only after both children are
      // found.
      return new PrivacyPermissionItemBinding((RelativeLayout) rootView, permissionDes,
          permissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
