/*
 * Binds the second setup screen, a LinearLayout root with eight required children: two icon
 * ImageViews, two nested LinearLayouts and four TextViews. inflate produces the root and hands it
 * to bind. bind finds each child by ID in a fixed order and either builds the binding with all of
 * them or throws, naming the first ID it could not find. The nested step layouts are looked up
 * under the root like any other child, so they must carry their own IDs.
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

public final class ActivitySetup2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstStepIcon;

  @NonNull
  public final LinearLayout firstStepLayout;

  @NonNull
  public final ImageView secStepIcon;

  @NonNull
  public final LinearLayout secondStepLayout;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepTwo;

  /**
   * Private. Instances come only from bind, so no field is ever null once a binding exists.
   */
  private ActivitySetup2Binding(@NonNull LinearLayout rootView, @NonNull ImageView firstStepIcon,
      @NonNull LinearLayout firstStepLayout, @NonNull ImageView secStepIcon,
      @NonNull LinearLayout secondStepLayout, @NonNull TextView tvEnable,
      @NonNull TextView tvSelect, @NonNull TextView tvStepOne, @NonNull TextView tvStepTwo) {
    this.rootView = rootView;
    this.firstStepIcon = firstStepIcon;
    this.firstStepLayout = firstStepLayout;
    this.secStepIcon = secStepIcon;
    this.secondStepLayout = secondStepLayout;
    this.tvEnable = tvEnable;
    this.tvSelect = tvSelect;
    this.tvStepOne = tvStepOne;
    this.tvStepTwo = tvStepTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is inflated without container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. If it were true, the inflater
    // would return parent, and bind would look for children under the wrong view.
    View root = inflater.inflate(R.layout.activity_setup2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Each step stores the ID it is about to look up before the lookup. That way, when a break
      // leaves the block, id still names the view that failed.
      id = R.id.first_step_icon;
      ImageView firstStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstStepIcon == null) {
        break missingId;
      }

      id = R.id.first_step_layout;
      // This LinearLayout must be a child found by ID. It is separate from the root, which is cast
      // below.
      LinearLayout firstStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstStepLayout == null) {
        break missingId;
      }

      id = R.id.sec_step_icon;
      ImageView secStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (secStepIcon == null) {
        break missingId;
      }

      id = R.id.second_step_layout;
      LinearLayout secondStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondStepLayout == null) {
        break missingId;
      }

      id = R.id.tv_enable;
      TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new ActivitySetup2Binding((LinearLayout) rootView, firstStepIcon, firstStepLayout,
          secStepIcon, secondStepLayout, tvEnable, tvSelect, tvStepOne, tvStepTwo);
    }
    // For example, if tv_select is the first absent ID, the message ends with its resource name
    // and tv_step_one and tv_step_two are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
