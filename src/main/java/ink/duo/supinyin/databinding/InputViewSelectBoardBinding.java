/*
 * Wraps the input_view_select_board layout, whose LinearLayout root holds seven KeyButton
 * children, in typed fields. inflate builds the tree without attaching it, adds it to the parent
 * only on request, and passes the root to bind. bind casts the root first and then finds each
 * button by id in a fixed order. The first button it cannot find ends the binding with a
 * NullPointerException that names its resource. On success, every field is final and non-null, and
 * selectBoard and getRoot refer to the same LinearLayout.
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


import ink.duo.supinyin.R;
import ink.duo.supinyin.ui.KeyButton;

public final class InputViewSelectBoardBinding implements ViewBinding {
  /**
   * This holds the same view as selectBoard. The separate private copy lets getRoot satisfy
   * ViewBinding with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectBoard;

  @NonNull
  public final KeyButton selectBoardBihua;

  @NonNull
  public final KeyButton selectBoardEnglish26;

  @NonNull
  public final KeyButton selectBoardEnglish32;

  @NonNull
  public final KeyButton selectBoardPinyin26;

  @NonNull
  public final KeyButton selectBoardPinyin26c;

  @NonNull
  public final KeyButton selectBoardPinyin29;

  @NonNull
  public final KeyButton selectBoardPinyin33;

  private InputViewSelectBoardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectBoard, @NonNull KeyButton selectBoardBihua,
      @NonNull KeyButton selectBoardEnglish26, @NonNull KeyButton selectBoardEnglish32,
      @NonNull KeyButton selectBoardPinyin26, @NonNull KeyButton selectBoardPinyin26c,
      @NonNull KeyButton selectBoardPinyin29, @NonNull KeyButton selectBoardPinyin33) {
    this.rootView = rootView;
    this.selectBoard = selectBoard;
    this.selectBoardBihua = selectBoardBihua;
    this.selectBoardEnglish26 = selectBoardEnglish26;
    this.selectBoardEnglish32 = selectBoardEnglish32;
    this.selectBoardPinyin26 = selectBoardPinyin26;
    this.selectBoardPinyin26c = selectBoardPinyin26c;
    this.selectBoardPinyin29 = selectBoardPinyin29;
    this.selectBoardPinyin33 = selectBoardPinyin33;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewSelectBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attaching, so the root gets no parent layout parameters until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewSelectBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root itself. The parent, if given, only shapes its layout
    // parameters, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.input_view_select_board, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewSelectBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing button can be reported.
      LinearLayout selectBoard = (LinearLayout) rootView;

      id = R.id.select_board_bihua;
      // The seven lookups search the views below the root and run in this order. A layout missing
      // both select_board_bihua and select_board_pinyin33 reports only bihua. A found view of
      // another type throws ClassCastException here.
      KeyButton selectBoardBihua = ViewBindings.findChildViewById(rootView, id);
      if (selectBoardBihua == null) {
        break missingId;
      }

      id = R.id.select_board_english26;
      KeyButton selectBoardEnglish26 = ViewBindings.findChildViewById(rootView, id);
      if (selectBoardEnglish26 == null) {
        break missingId;
      }

      id = R.id.select_board_english32;
      KeyButton selectBoardEnglish32 = ViewBindings.findChildViewById(rootView, id);
      if (selectBoardEnglish32 == null) {
        break missingId;
      }

      id = R.id.select_board_pinyin26;
      KeyButton selectBoardPinyin26 = ViewBindings.findChildViewById(rootView, id);
      if (selectBoardPinyin26 == null) {
        break missingId;
      }

      id = R.id.select_board_pinyin26c;
      KeyButton selectBoardPinyin26c = ViewBindings.findChildViewById(rootView, id);
      if (selectBoardPinyin26c == null) {
        break missingId;
      }

      id = R.id.select_board_pinyin29;
      KeyButton selectBoardPinyin29 = ViewBindings.findChildViewById(rootView, id);
      if (selectBoardPinyin29 == null) {
        break missingId;
      }

      id = R.id.select_board_pinyin33;
      KeyButton selectBoardPinyin33 = ViewBindings.findChildViewById(rootView, id);
      if (selectBoardPinyin33 == null) {
        break missingId;
      }

      // rootView and selectBoard are the same instance, passed twice to fill both the private root
      // and the public field.
      return new InputViewSelectBoardBinding((LinearLayout) rootView, selectBoard,
          selectBoardBihua, selectBoardEnglish26, selectBoardEnglish32, selectBoardPinyin26,
          selectBoardPinyin26c, selectBoardPinyin29, selectBoardPinyin33);
    }
    // id still holds the value set before the failing lookup, so the message names exactly the
    // first absent button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
