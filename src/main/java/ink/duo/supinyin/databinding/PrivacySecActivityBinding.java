/*
 * Binds a RelativeLayout screen with two TextViews found by agree_sec_btn and noagree_sec_btn,
 * exposing them as public final fields once bind has found both. The inflate overloads create the
 * layout and leave every check to bind, so a missing view fails at inflation, not at first use.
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

public final class PrivacySecActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeSecBtn;

  @NonNull
  public final TextView noagreeSecBtn;

  private PrivacySecActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreeSecBtn, @NonNull TextView noagreeSecBtn) {
    this.rootView = rootView;
    this.agreeSecBtn = agreeSecBtn;
    this.noagreeSecBtn = noagreeSecBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySecActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySecActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of attachToParent, because an attached inflate would return
    // parent and bind would search from the wrong root.
    View root = inflater.inflate(R.layout.privacy_sec_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySecActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.agree_sec_btn;
      TextView agreeSecBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeSecBtn == null) {
        break missingId;
      }

      // Reached only if agree_sec_btn was found; when both are absent, the thrown message names
      // agree_sec_btn.
      id = R.id.noagree_sec_btn;
      TextView noagreeSecBtn = ViewBindings.findChildViewById(rootView, id);
      if (noagreeSecBtn == null) {
        break missingId;
      }

      return new PrivacySecActivityBinding((RelativeLayout) rootView, agreeSecBtn, noagreeSecBtn);
    }
    // id still holds the failed lookup's id when control leaves the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
