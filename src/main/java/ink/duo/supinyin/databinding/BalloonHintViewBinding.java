/*
 * Binds a LinearLayout holding three TextViews for the balloon hint layout. inflate or bind yields
 * a binding only when all three are present; otherwise bind throws, naming the first absent ID in
 * the order ballon_hit1, ballon_hit2, ballon_hit3.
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

public final class BalloonHintViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ballonHit1;

  @NonNull
  public final TextView ballonHit2;

  @NonNull
  public final TextView ballonHit3;

  /**
   * Private. Only bind builds instances, after all three lookups succeed.
   */
  private BalloonHintViewBinding(@NonNull LinearLayout rootView, @NonNull TextView ballonHit1,
      @NonNull TextView ballonHit2, @NonNull TextView ballonHit3) {
    this.rootView = rootView;
    this.ballonHit1 = ballonHit1;
    this.ballonHit2 = ballonHit2;
    this.ballonHit3 = ballonHit3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root. The optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.balloon_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonHintViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed.
      id = R.id.ballon_hit1;
      TextView ballonHit1 = ViewBindings.findChildViewById(rootView, id);
      if (ballonHit1 == null) {
        break missingId;
      }

      id = R.id.ballon_hit2;
      TextView ballonHit2 = ViewBindings.findChildViewById(rootView, id);
      if (ballonHit2 == null) {
        break missingId;
      }

      id = R.id.ballon_hit3;
      TextView ballonHit3 = ViewBindings.findChildViewById(rootView, id);
      if (ballonHit3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new BalloonHintViewBinding((LinearLayout) rootView, ballonHit1, ballonHit2,
          ballonHit3);
    }
    // For example, if only ballon_hit2 is absent, the message names ballon_hit2 and ballon_hit3 is
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
