/*
 * Binds the privacy step's LinearLayout root and four required children: an agree and a disagree
 * TextView, a bottom LinearLayout and tvSelect. inflate funnels into bind, which looks them up in
 * order and throws, naming the first missing ID, so a returned binding always has all four.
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

public final class ActivitySetup3PrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView noagreeBtn;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private. Only bind calls it, once every child has been found.
   */
  private ActivitySetup3PrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeBtn,
      @NonNull LinearLayout bottomLayout, @NonNull TextView noagreeBtn,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.bottomLayout = bottomLayout;
    this.noagreeBtn = noagreeBtn;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup3PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup3PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root. When attachToParent is true, the explicit
    // addView attaches it to parent.
    View root = inflater.inflate(R.layout.activity_setup3_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup3PrivacyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // agreeBtn is typed as TextView, so the view with this ID must be a TextView or a subclass,
      // or the assignment throws ClassCastException.
      id = R.id.agree_btn;
      TextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.noagree_btn;
      TextView noagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noagreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout.
      return new ActivitySetup3PrivacyBinding((LinearLayout) rootView, agreeBtn, bottomLayout,
          noagreeBtn, tvSelect);
    }
    // id holds the ID set just before the failed lookup. For example, if noagree_btn is absent,
    // the message names it and tv_select is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
