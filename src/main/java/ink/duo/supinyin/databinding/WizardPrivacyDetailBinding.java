/*
 * Binds the wizard_privacy_detail layout, exposing its LinearLayout root, a title and content
 * TextView, a return TextView and a ScrollView as final fields. The inflate overloads build the
 * tree and pass its root to bind. bind finds the four children by id and throws on the first one
 * absent, so a returned binding has every field set.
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

public final class WizardPrivacyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyDetailContent;

  @NonNull
  public final TextView privacyDetailTitle;

  @NonNull
  public final TextView returnBtn;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * Only bind constructs instances, passing views it has already found under rootView.
   */
  private WizardPrivacyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyDetailContent, @NonNull TextView privacyDetailTitle,
      @NonNull TextView returnBtn, @NonNull ScrollView scrollContent) {
    this.rootView = rootView;
    this.privacyDetailContent = privacyDetailContent;
    this.privacyDetailTitle = privacyDetailTitle;
    this.returnBtn = returnBtn;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardPrivacyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardPrivacyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root and not the parent; the parent
    // still supplies layout params, and addView attaches the root only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.wizard_privacy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardPrivacyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that was missing; e.g. if
    // privacy_detail_title is absent, the message names it and return_btn is never searched.
    missingId: {
      id = R.id.privacy_detail_content;
      TextView privacyDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyDetailContent == null) {
        break missingId;
      }

      id = R.id.privacy_detail_title;
      TextView privacyDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyDetailTitle == null) {
        break missingId;
      }

      id = R.id.return_btn;
      TextView returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout or this cast throws ClassCastException.
      return new WizardPrivacyDetailBinding((LinearLayout) rootView, privacyDetailContent,
          privacyDetailTitle, returnBtn, scrollContent);
    }
    // Reports the missing child by resource name, not the raw integer id, as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
