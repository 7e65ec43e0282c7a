/*
 * Binds the wizard_authority layout, exposing its LinearLayout root, two TextViews, a nested
 * LinearLayout and a ScrollView as final fields. Inflating goes through the two inflate overloads
 * into bind, which resolves each child by id under the given root. If any of the four is absent,
 * bind throws naming the first missing id and no instance is created.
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

public final class WizardAuthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeBtn;

  /**
   * Spelled as permissons to match the id permissons_layout in the layout resource; renaming one
   * without the other breaks the lookup in bind.
   */
  @NonNull
  public final LinearLayout permissonsLayout;

  @NonNull
  public final TextView privacyNotice1;

  @NonNull
  public final ScrollView scrollContent;

  private WizardAuthorityBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeBtn,
      @NonNull LinearLayout permissonsLayout, @NonNull TextView privacyNotice1,
      @NonNull ScrollView scrollContent) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.permissonsLayout = permissonsLayout;
    this.privacyNotice1 = privacyNotice1;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root instead of the parent, which is
    // what bind and getRoot need; attaching, when requested, is a separate addView call.
    View root = inflater.inflate(R.layout.wizard_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardAuthorityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup so that, after a break, it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.agree_btn;
      TextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.permissons_layout;
      LinearLayout permissonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissonsLayout == null) {
        break missingId;
      }

      id = R.id.privacy_notice1;
      TextView privacyNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyNotice1 == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WizardAuthorityBinding((LinearLayout) rootView, agreeBtn, permissonsLayout,
          privacyNotice1, scrollContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, e.g. one ending in id/scroll_content when only the
    // ScrollView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
