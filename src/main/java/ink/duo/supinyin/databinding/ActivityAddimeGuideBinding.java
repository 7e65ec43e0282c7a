/*
 * Wraps the add-IME guide layout in typed fields so callers reach its views without their own
 * lookups. Both inflate overloads end in bind, and bind can also take a root that is already
 * inflated. bind looks up each required child in a fixed order and stops at the first one that is
 * absent, so an instance exists only when every @NonNull field holds a view. The root itself backs
 * both getRoot() and layoutAddImeGuide.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import ink.duo.supinyin.R;

public final class ActivityAddimeGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final RelativeLayout guideView;

  @NonNull
  public final RelativeLayout layoutAddImeGuide;

  @NonNull
  public final TextView tvGuideContent;

  @NonNull
  public final ImageView wizardHand1;

  @NonNull
  public final ImageView wizardHand2;

  @NonNull
  public final ImageView wizardSwitch;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityAddimeGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guideTitle, @NonNull RelativeLayout guideView,
      @NonNull RelativeLayout layoutAddImeGuide, @NonNull TextView tvGuideContent,
      @NonNull ImageView wizardHand1, @NonNull ImageView wizardHand2,
      @NonNull ImageView wizardSwitch) {
    this.rootView = rootView;
    this.guideTitle = guideTitle;
    this.guideView = guideView;
    this.layoutAddImeGuide = layoutAddImeGuide;
    this.tvGuideContent = tvGuideContent;
    this.wizardHand1 = wizardHand1;
    this.wizardHand2 = wizardHand2;
    this.wizardSwitch = wizardSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddimeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddimeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root instead of
    // parent, while parent still supplies layout params. Attaching is then done by addView, so
    // bind receives the right view.
    View root = inflater.inflate(R.layout.activity_addime_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddimeGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.guide_view;
      RelativeLayout guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root itself. The cast requires the layout's
      // root to be a RelativeLayout, or it throws ClassCastException.
      RelativeLayout layoutAddImeGuide = (RelativeLayout) rootView;

      id = R.id.tv_guide_content;
      TextView tvGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = R.id.wizard_hand1;
      ImageView wizardHand1 = ViewBindings.findChildViewById(rootView, id);
      if (wizardHand1 == null) {
        break missingId;
      }

      id = R.id.wizard_hand2;
      ImageView wizardHand2 = ViewBindings.findChildViewById(rootView, id);
      if (wizardHand2 == null) {
        break missingId;
      }

      id = R.id.wizard_switch;
      ImageView wizardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wizardSwitch == null) {
        break missingId;
      }

      return new ActivityAddimeGuideBinding((RelativeLayout) rootView, guideTitle, guideView,
          layoutAddImeGuide, tvGuideContent, wizardHand1, wizardHand2, wizardSwitch);
    }
    // Reached only through a break, with id still holding the first ID that failed in lookup
    // order. For example, if guide_title is present and guide_view is absent, the message names
    // guide_view and no later ID is checked. getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
