/*
 * Binds the first setup screen's root ConstraintLayout and its ten required children to public
 * fields: two Buttons, one EditText and seven TextViews. The two inflate methods inflate the
 * layout, optionally attach it, and pass the root to bind. bind resolves the children one at a
 * time in the order written, and on the first absent one it throws with that view's resource name
 * instead of returning a partly filled binding. Callers then read the fields directly and use
 * getRoot() as the content view.
 */
package ink.duo.supinyin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ink.duo.supinyin.R;

public final class ActivitySetup1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnbleIme;

  @NonNull
  public final Button btnSettingDuomiIme;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final EditText tvTestInput;

  @NonNull
  public final TextView tvTestTxt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarningMessage;

  @NonNull
  public final TextView tvWarningNote;

  private ActivitySetup1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnbleIme,
      @NonNull Button btnSettingDuomiIme, @NonNull TextView placeholder,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull EditText tvTestInput,
      @NonNull TextView tvTestTxt, @NonNull TextView tvTitle, @NonNull TextView tvWarningMessage,
      @NonNull TextView tvWarningNote) {
    this.rootView = rootView;
    this.btnEnbleIme = btnEnbleIme;
    this.btnSettingDuomiIme = btnSettingDuomiIme;
    this.placeholder = placeholder;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvTestInput = tvTestInput;
    this.tvTestTxt = tvTestTxt;
    this.tvTitle = tvTitle;
    this.tvWarningMessage = tvWarningMessage;
    this.tvWarningNote = tvWarningNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root rather than parent. When
    // asked, attaching happens afterwards through addView, and bind always sees the inflated root.
    View root = inflater.inflate(R.layout.activity_setup1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // The lookup order decides which ID an error reports. If both btnEnbleIme and tvTitle were
      // absent, only btnEnbleIme would be named, because the block is left at the first failure.
      id = R.id.btnEnbleIme;
      Button btnEnbleIme = ViewBindings.findChildViewById(rootView, id);
      if (btnEnbleIme == null) {
        break missingId;
      }

      id = R.id.btnSettingDuomiIme;
      Button btnSettingDuomiIme = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingDuomiIme == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvTestInput;
      // The assignment casts the found view to EditText, so a view with this ID of another type
      // throws ClassCastException here rather than returning null.
      EditText tvTestInput = ViewBindings.findChildViewById(rootView, id);
      if (tvTestInput == null) {
        break missingId;
      }

      id = R.id.tvTestTxt;
      TextView tvTestTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTxt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarningMessage;
      TextView tvWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMessage == null) {
        break missingId;
      }

      id = R.id.tvWarningNote;
      TextView tvWarningNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningNote == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new ActivitySetup1Binding((ConstraintLayout) rootView, btnEnbleIme,
          btnSettingDuomiIme, placeholder, tvStep1, tvStep2, tvTestInput, tvTestTxt, tvTitle,
          tvWarningMessage, tvWarningNote);
    }
    // id is whatever the last assignment before the break set it to, which is the ID of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
