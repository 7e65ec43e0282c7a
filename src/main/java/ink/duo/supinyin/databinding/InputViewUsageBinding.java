/*
 * Wraps the input_view_usage layout, a LinearLayout root holding a WebView, in typed fields.
 * inflate builds the tree, optionally attaches it, and passes the root to bind. bind casts the
 * root and then looks up the WebView by id. If the WebView is absent, binding fails with a
 * NullPointerException naming it. usageContainer and getRoot return the same root.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.webkit.WebView;
import android.widget.LinearLayout;


import ink.duo.supinyin.R;

public final class InputViewUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout usageContainer;

  @NonNull
  public final WebView webUsage;

  private InputViewUsageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout usageContainer, @NonNull WebView webUsage) {
    this.rootView = rootView;
    this.usageContainer = usageContainer;
    this.webUsage = webUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, with the parent used only for layout parameters.
    // Attaching happens in addView below, which throws on a null parent.
    View root = inflater.inflate(R.layout.input_view_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewUsageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast precedes the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing WebView could be reported.
      LinearLayout usageContainer = (LinearLayout) rootView;

      id = R.id.web_usage;
      // The lookup searches below the root. A view with this id that is not a WebView fails with
      // ClassCastException at this assignment.
      WebView webUsage = ViewBindings.findChildViewById(rootView, id);
      if (webUsage == null) {
        break missingId;
      }

      return new InputViewUsageBinding((LinearLayout) rootView, usageContainer, webUsage);
    }
    // The only id that can reach here is web_usage's, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
