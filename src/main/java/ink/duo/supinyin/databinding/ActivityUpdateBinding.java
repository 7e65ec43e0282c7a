/*
 * Binds the update screen, a LinearLayout root with a check-update Button and five TextViews. Both
 * inflate overloads pass the root to bind. bind resolves the six children in a fixed order and
 * throws at the first absent one, so callers reading the fields of a returned binding never get
 * null.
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
import android.widget.TextView;

import ink.duo.supinyin.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckUpdate;

  @NonNull
  public final TextView tvCurrentDataVersionCode;

  @NonNull
  public final TextView tvCurrentVersionCode;

  @NonNull
  public final TextView tvNotNeedUpdate;

  @NonNull
  public final TextView tvServerVersion;

  @NonNull
  public final TextView tvUpdateMsg;

  /**
   * Private. Reached only from bind after all six lookups succeed.
   */
  private ActivityUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckUpdate,
      @NonNull TextView tvCurrentDataVersionCode, @NonNull TextView tvCurrentVersionCode,
      @NonNull TextView tvNotNeedUpdate, @NonNull TextView tvServerVersion,
      @NonNull TextView tvUpdateMsg) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.tvCurrentDataVersionCode = tvCurrentDataVersionCode;
    this.tvCurrentVersionCode = tvCurrentVersionCode;
    this.tvNotNeedUpdate = tvNotNeedUpdate;
    this.tvServerVersion = tvServerVersion;
    this.tvUpdateMsg = tvUpdateMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root. Attaching, when requested, is
    // done separately so bind still gets that root.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // The order of these steps sets which ID an error reports. Only the first absent view is
      // named, and the checks after it do not run.
      id = R.id.btn_check_update;
      Button btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_current_data_version_code;
      TextView tvCurrentDataVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDataVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_current_version_code;
      TextView tvCurrentVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_not_need_update;
      TextView tvNotNeedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNeedUpdate == null) {
        break missingId;
      }

      id = R.id.tv_server_version;
      TextView tvServerVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvServerVersion == null) {
        break missingId;
      }

      id = R.id.tv_update_msg;
      TextView tvUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityUpdateBinding((LinearLayout) rootView, btnCheckUpdate,
          tvCurrentDataVersionCode, tvCurrentVersionCode, tvNotNeedUpdate, tvServerVersion,
          tvUpdateMsg);
    }
    // For example, if tv_server_version is the first ID not found, the message ends with its
    // resource name and tv_update_msg is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
