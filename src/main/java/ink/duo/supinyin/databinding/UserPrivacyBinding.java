/*
 * Binds the user_privacy layout: a LinearLayout root plus four TextView children, three of them
 * named as buttons, exposed as final fields. The inflate overloads create the tree and pass its
 * root to bind. bind looks the four ids up in a fixed order and throws on the first one that is
 * absent.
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

public final class UserPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView policyBtn;

  @NonNull
  public final TextView privacyBtn;

  @NonNull
  public final TextView privacyNotice2;

  @NonNull
  public final TextView returnBtn;

  /**
   * Reached only from bind, once all four children have been found.
   */
  private UserPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView policyBtn,
      @NonNull TextView privacyBtn, @NonNull TextView privacyNotice2, @NonNull TextView returnBtn) {
    this.rootView = rootView;
    this.policyBtn = policyBtn;
    this.privacyBtn = privacyBtn;
    this.privacyNotice2 = privacyNotice2;
    this.returnBtn = returnBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps layout params that suit the parent
    // while returning the layout's own root for bind; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.user_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The order of lookups decides which view is reported: with both policy_btn and return_btn
    // absent, only policy_btn is named.
    missingId: {
      id = R.id.policy_btn;
      TextView policyBtn = ViewBindings.findChildViewById(rootView, id);
      if (policyBtn == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      TextView privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.privacy_notice2;
      TextView privacyNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyNotice2 == null) {
        break missingId;
      }

      id = R.id.return_btn;
      TextView returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new UserPrivacyBinding((LinearLayout) rootView, policyBtn, privacyBtn,
          privacyNotice2, returnBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
