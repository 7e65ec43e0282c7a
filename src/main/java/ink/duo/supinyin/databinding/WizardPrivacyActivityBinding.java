/*
 * Binds the wizard_privacy_activity layout, whose LinearLayout root holds five TextViews,
 * including an agree and a noagree button, and a ScrollView. inflate creates the tree and forwards
 * the root to bind. bind resolves all six children by id in declaration order and throws on the
 * first absent one, so an instance exists only when every field could be filled. Once built, the
 * fields are final and point into that one tree.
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
import android.widget.ScrollView;
import android.widget.TextView;

import ink.duo.supinyin.R;

public final class WizardPrivacyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final TextView noagreeBtn;

  @NonNull
  public final TextView policyBtn;

  @NonNull
  public final TextView privacyBtn;

  @NonNull
  public final TextView privacyNotice2;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * Private; bind is the only caller, so every argument has already been checked against the same
   * root.
   */
  private WizardPrivacyActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeBtn,
      @NonNull TextView noagreeBtn, @NonNull TextView policyBtn, @NonNull TextView privacyBtn,
      @NonNull TextView privacyNotice2, @NonNull ScrollView scrollContent) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.noagreeBtn = noagreeBtn;
    this.policyBtn = policyBtn;
    this.privacyBtn = privacyBtn;
    this.privacyNotice2 = privacyNotice2;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; addView attaches the root
    // when attachToParent is true, so bind gets the layout's root whichever way this is called.
    View root = inflater.inflate(R.layout.wizard_privacy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardPrivacyActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The break is the single failure path: e.g. if agree_btn is found but noagree_btn is not, id
    // holds R.id.noagree_btn at the break and the remaining four lookups never run.
    missingId: {
      id = R.id.agree_btn;
      TextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.noagree_btn;
      TextView noagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noagreeBtn == null) {
        break missingId;
      }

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

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // all six children were found.
      return new WizardPrivacyActivityBinding((LinearLayout) rootView, agreeBtn, noagreeBtn,
          policyBtn, privacyBtn, privacyNotice2, scrollContent);
    }
    // Converting the id to its resource name makes the message name the view, e.g. ending in
    // id/noagree_btn for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
