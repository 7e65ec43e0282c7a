/*
 * Wraps the symbol keyboard layout so callers reach its root ViewKeyboard, backspace key,
 * twenty-six numbered symbol keys and symbol tab row through typed fields instead of repeated id
 * lookups. Either inflate overload creates the layout and hands it to bind. Bind finds every child
 * and builds the instance through the private constructor only when all of them are present. The
 * fields are final and set once, so a binding always refers to the views of the single tree it was
 * built from. To bind a fresh tree, call bind or inflate again.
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
import ink.duo.supinyin.ui.ViewKeyboard;

public final class KeyboardSymbolBinding implements ViewBinding {
  /**
   * Typed as ViewKeyboard rather than View, so getRoot hands back the keyboard view without a
   * cast; bind performs the one cast.
   */
  @NonNull
  private final ViewKeyboard rootView;

  @NonNull
  public final KeyButton btnBackspace;

  @NonNull
  public final KeyButton btnSym1;

  @NonNull
  public final KeyButton btnSym10;

  @NonNull
  public final KeyButton btnSym11;

  @NonNull
  public final KeyButton btnSym12;

  @NonNull
  public final KeyButton btnSym13;

  @NonNull
  public final KeyButton btnSym14;

  @NonNull
  public final KeyButton btnSym15;

  @NonNull
  public final KeyButton btnSym16;

  @NonNull
  public final KeyButton btnSym17;

  @NonNull
  public final KeyButton btnSym18;

  @NonNull
  public final KeyButton btnSym19;

  @NonNull
  public final KeyButton btnSym2;

  @NonNull
  public final KeyButton btnSym20;

  @NonNull
  public final KeyButton btnSym21;

  @NonNull
  public final KeyButton btnSym22;

  @NonNull
  public final KeyButton btnSym23;

  @NonNull
  public final KeyButton btnSym24;

  @NonNull
  public final KeyButton btnSym25;

  @NonNull
  public final KeyButton btnSym26;

  @NonNull
  public final KeyButton btnSym3;

  @NonNull
  public final KeyButton btnSym4;

  @NonNull
  public final KeyButton btnSym5;

  @NonNull
  public final KeyButton btnSym6;

  @NonNull
  public final KeyButton btnSym7;

  @NonNull
  public final KeyButton btnSym8;

  @NonNull
  public final KeyButton btnSym9;

  /**
   * The only child held as a plain LinearLayout; the other twenty-seven children are KeyButton
   * instances.
   */
  @NonNull
  public final LinearLayout tabSymbolList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; parameters follow the same string order of ids as the lookups.
   */
  private KeyboardSymbolBinding(@NonNull ViewKeyboard rootView, @NonNull KeyButton btnBackspace,
      @NonNull KeyButton btnSym1, @NonNull KeyButton btnSym10, @NonNull KeyButton btnSym11,
      @NonNull KeyButton btnSym12, @NonNull KeyButton btnSym13, @NonNull KeyButton btnSym14,
      @NonNull KeyButton btnSym15, @NonNull KeyButton btnSym16, @NonNull KeyButton btnSym17,
      @NonNull KeyButton btnSym18, @NonNull KeyButton btnSym19, @NonNull KeyButton btnSym2,
      @NonNull KeyButton btnSym20, @NonNull KeyButton btnSym21, @NonNull KeyButton btnSym22,
      @NonNull KeyButton btnSym23, @NonNull KeyButton btnSym24, @NonNull KeyButton btnSym25,
      @NonNull KeyButton btnSym26, @NonNull KeyButton btnSym3, @NonNull KeyButton btnSym4,
      @NonNull KeyButton btnSym5, @NonNull KeyButton btnSym6, @NonNull KeyButton btnSym7,
      @NonNull KeyButton btnSym8, @NonNull KeyButton btnSym9, @NonNull LinearLayout tabSymbolList) {
    this.rootView = rootView;
    this.btnBackspace = btnBackspace;
    this.btnSym1 = btnSym1;
    this.btnSym10 = btnSym10;
    this.btnSym11 = btnSym11;
    this.btnSym12 = btnSym12;
    this.btnSym13 = btnSym13;
    this.btnSym14 = btnSym14;
    this.btnSym15 = btnSym15;
    this.btnSym16 = btnSym16;
    this.btnSym17 = btnSym17;
    this.btnSym18 = btnSym18;
    this.btnSym19 = btnSym19;
    this.btnSym2 = btnSym2;
    this.btnSym20 = btnSym20;
    this.btnSym21 = btnSym21;
    this.btnSym22 = btnSym22;
    this.btnSym23 = btnSym23;
    this.btnSym24 = btnSym24;
    this.btnSym25 = btnSym25;
    this.btnSym26 = btnSym26;
    this.btnSym3 = btnSym3;
    this.btnSym4 = btnSym4;
    this.btnSym5 = btnSym5;
    this.btnSym6 = btnSym6;
    this.btnSym7 = btnSym7;
    this.btnSym8 = btnSym8;
    this.btnSym9 = btnSym9;
    this.tabSymbolList = tabSymbolList;
  }

  /**
   * Returns the same root on every call; it is the view to add to a window or container when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public ViewKeyboard getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, is not added
   * anywhere here, and must be attached by the caller.
   */
  @NonNull
  public static KeyboardSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static KeyboardSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because LayoutInflater returns parent instead of the layout's own root
    // when attaching, and bind would then search from the wrong view; parent is still passed so
    // the root's layout params come from it.
    View root = inflater.inflate(R.layout.keyboard_symbol, parent, false);
    if (attachToParent) {
      // Added by hand after inflation, which places the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view whose tree holds all twenty-eight required ids and whose own class is
   * ViewKeyboard; a root of another class passes every lookup and then fails with
   * ClassCastException at the cast.
   */
  @NonNull
  public static KeyboardSymbolBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id still names the view that
      // was not found.
      id = R.id.btn_backspace;
      KeyButton btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btn_sym1;
      KeyButton btnSym1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym1 == null) {
        break missingId;
      }

      // Ids are checked in string order, so btn_sym10 through btn_sym19 come before btn_sym2; if
      // both btn_sym3 and btn_sym20 are missing, btn_sym20 is checked first and is the one
      // reported.
      id = R.id.btn_sym10;
      KeyButton btnSym10 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym10 == null) {
        break missingId;
      }

      id = R.id.btn_sym11;
      KeyButton btnSym11 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym11 == null) {
        break missingId;
      }

      id = R.id.btn_sym12;
      KeyButton btnSym12 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym12 == null) {
        break missingId;
      }

      id = R.id.btn_sym13;
      KeyButton btnSym13 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym13 == null) {
        break missingId;
      }

      id = R.id.btn_sym14;
      KeyButton btnSym14 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym14 == null) {
        break missingId;
      }

      id = R.id.btn_sym15;
      KeyButton btnSym15 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym15 == null) {
        break missingId;
      }

      id = R.id.btn_sym16;
      KeyButton btnSym16 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym16 == null) {
        break missingId;
      }

      id = R.id.btn_sym17;
      KeyButton btnSym17 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym17 == null) {
        break missingId;
      }

      id = R.id.btn_sym18;
      KeyButton btnSym18 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym18 == null) {
        break missingId;
      }

      id = R.id.btn_sym19;
      KeyButton btnSym19 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym19 == null) {
        break missingId;
      }

      id = R.id.btn_sym2;
      KeyButton btnSym2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym2 == null) {
        break missingId;
      }

      id = R.id.btn_sym20;
      KeyButton btnSym20 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym20 == null) {
        break missingId;
      }

      id = R.id.btn_sym21;
      KeyButton btnSym21 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym21 == null) {
        break missingId;
      }

      id = R.id.btn_sym22;
      KeyButton btnSym22 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym22 == null) {
        break missingId;
      }

      id = R.id.btn_sym23;
      KeyButton btnSym23 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym23 == null) {
        break missingId;
      }

      id = R.id.btn_sym24;
      KeyButton btnSym24 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym24 == null) {
        break missingId;
      }

      id = R.id.btn_sym25;
      KeyButton btnSym25 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym25 == null) {
        break missingId;
      }

      id = R.id.btn_sym26;
      KeyButton btnSym26 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym26 == null) {
        break missingId;
      }

      id = R.id.btn_sym3;
      KeyButton btnSym3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym3 == null) {
        break missingId;
      }

      id = R.id.btn_sym4;
      KeyButton btnSym4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym4 == null) {
        break missingId;
      }

      id = R.id.btn_sym5;
      KeyButton btnSym5 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym5 == null) {
        break missingId;
      }

      id = R.id.btn_sym6;
      KeyButton btnSym6 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym6 == null) {
        break missingId;
      }

      id = R.id.btn_sym7;
      KeyButton btnSym7 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym7 == null) {
        break missingId;
      }

      id = R.id.btn_sym8;
      KeyButton btnSym8 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym8 == null) {
        break missingId;
      }

      id = R.id.btn_sym9;
      KeyButton btnSym9 = ViewBindings.findChildViewById(rootView, id);
      if (btnSym9 == null) {
        break missingId;
      }

      id = R.id.tab_symbol_list;
      LinearLayout tabSymbolList = ViewBindings.findChildViewById(rootView, id);
      if (tabSymbolList == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned a view; the cast to ViewKeyboard
      // happens here, after the searches.
      return new KeyboardSymbolBinding((ViewKeyboard) rootView, btnBackspace, btnSym1, btnSym10,
          btnSym11, btnSym12, btnSym13, btnSym14, btnSym15, btnSym16, btnSym17, btnSym18, btnSym19,
          btnSym2, btnSym20, btnSym21, btnSym22, btnSym23, btnSym24, btnSym25, btnSym26, btnSym3,
          btnSym4, btnSym5, btnSym6, btnSym7, btnSym8, btnSym9, tabSymbolList);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/name string, so an absent backspace key is reported under its btn_backspace
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
