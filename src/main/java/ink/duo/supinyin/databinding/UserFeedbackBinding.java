/*
 * Gives typed, direct access to the user_feedback layout: a RelativeLayout root and ten child
 * views held as final fields, so callers use fields instead of repeated lookups. Either inflate
 * overload builds the view tree from the layout resource and passes its root to bind. bind finds
 * every child by id and throws on the first one absent; it can also be called on its own for a
 * tree that was inflated elsewhere. Fields are set only by the private constructor, after every
 * lookup has succeeded, so an instance never holds a partly bound tree.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ink.duo.supinyin.R;

public final class UserFeedbackBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as the layout's top-level RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buildDebugzipBtn;

  @NonNull
  public final TextView feedbackText1;

  @NonNull
  public final TextView feedbackText2;

  @NonNull
  public final TextView feedbackText3;

  @NonNull
  public final TextView feedbackText4;

  @NonNull
  public final TextView feedbackText5;

  @NonNull
  public final TextView returnBtn;

  @NonNull
  public final TextView showtext;

  @NonNull
  public final LinearLayout toastText;

  @NonNull
  public final TextView userFeedbackTitle;

  /**
   * Private so that bind is the only way in, which guarantees every argument was found under the
   * same root.
   */
  private UserFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull Button buildDebugzipBtn,
      @NonNull TextView feedbackText1, @NonNull TextView feedbackText2,
      @NonNull TextView feedbackText3, @NonNull TextView feedbackText4,
      @NonNull TextView feedbackText5, @NonNull TextView returnBtn, @NonNull TextView showtext,
      @NonNull LinearLayout toastText, @NonNull TextView userFeedbackTitle) {
    this.rootView = rootView;
    this.buildDebugzipBtn = buildDebugzipBtn;
    this.feedbackText1 = feedbackText1;
    this.feedbackText2 = feedbackText2;
    this.feedbackText3 = feedbackText3;
    this.feedbackText4 = feedbackText4;
    this.feedbackText5 = feedbackText5;
    this.returnBtn = returnBtn;
    this.showtext = showtext;
    this.toastText = toastText;
    this.userFeedbackTitle = userFeedbackTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the root is inflated without parent-derived layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params that fit it, but
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view it was
    // looking for, so the code after the block runs only on failure, while success returns from
    // inside it.
    missingId: {
      id = R.id.build_debugzip_btn;
      Button buildDebugzipBtn = ViewBindings.findChildViewById(rootView, id);
      if (buildDebugzipBtn == null) {
        break missingId;
      }

      id = R.id.feedback_text_1;
      TextView feedbackText1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText1 == null) {
        break missingId;
      }

      id = R.id.feedback_text_2;
      TextView feedbackText2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText2 == null) {
        break missingId;
      }

      id = R.id.feedback_text_3;
      TextView feedbackText3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText3 == null) {
        break missingId;
      }

      id = R.id.feedback_text_4;
      TextView feedbackText4 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText4 == null) {
        break missingId;
      }

      id = R.id.feedback_text_5;
      TextView feedbackText5 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText5 == null) {
        break missingId;
      }

      id = R.id.return_btn;
      TextView returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.showtext;
      TextView showtext = ViewBindings.findChildViewById(rootView, id);
      if (showtext == null) {
        break missingId;
      }

      id = R.id.toast_text;
      LinearLayout toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.user_feedback_title;
      TextView userFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackTitle == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a RelativeLayout; any other root type fails here with
      // a ClassCastException, after all ten children were already found.
      return new UserFeedbackBinding((RelativeLayout) rootView, buildDebugzipBtn, feedbackText1,
          feedbackText2, feedbackText3, feedbackText4, feedbackText5, returnBtn, showtext,
          toastText, userFeedbackTitle);
    }
    // getResourceName turns the numeric id back into its resource name, so if showtext is the
    // first view not found the message ends in id/showtext, never a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
