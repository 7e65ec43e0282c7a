/*
 * Wraps the input_view_morecand layout in typed fields for a backspace key, an enter key, a row of
 * buttons and a list view. Either inflate builds the tree from that layout and passes its root to
 * bind, or a caller hands bind a tree it already inflated. bind looks up each child by id and
 * stops at the first one absent. The root, a ContainerMoreCand, is returned by getRoot and also
 * held as morecandContainer. Every field is final, so one binding stays tied to one view tree.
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
import android.widget.ListView;


import ink.duo.supinyin.R;
import ink.duo.supinyin.ui.ContainerMoreCand;
import ink.duo.supinyin.ui.KeyButton;

public final class InputViewMorecandBinding implements ViewBinding {
  /**
   * This is the same object as morecandContainer. It is kept private so that getRoot can return it
   * with its exact type.
   */
  @NonNull
  private final ContainerMoreCand rootView;

  @NonNull
  public final KeyButton btnBackspace;

  @NonNull
  public final KeyButton btnEnter;

  @NonNull
  public final LinearLayout morecandBtns;

  @NonNull
  public final ContainerMoreCand morecandContainer;

  @NonNull
  public final ListView morecandListview;

  private InputViewMorecandBinding(@NonNull ContainerMoreCand rootView,
      @NonNull KeyButton btnBackspace, @NonNull KeyButton btnEnter,
      @NonNull LinearLayout morecandBtns, @NonNull ContainerMoreCand morecandContainer,
      @NonNull ListView morecandListview) {
    this.rootView = rootView;
    this.btnBackspace = btnBackspace;
    this.btnEnter = btnEnter;
    this.morecandBtns = morecandBtns;
    this.morecandContainer = morecandContainer;
    this.morecandListview = morecandListview;
  }

  @Override
  @NonNull
  public ContainerMoreCand getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewMorecandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a parent, and the false flag keeps
    // the longer overload from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewMorecandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout parameters. Any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.input_view_morecand, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewMorecandBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_backspace;
      // Each lookup searches the views below rootView. A view of the wrong type fails with
      // ClassCastException at this assignment. The checks run in a fixed order, so if both keys
      // are absent only btn_backspace is named.
      KeyButton btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      KeyButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.morecand_btns;
      LinearLayout morecandBtns = ViewBindings.findChildViewById(rootView, id);
      if (morecandBtns == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a ContainerMoreCand. Because it
      // comes after three lookups, a child missing among those is reported first.
      ContainerMoreCand morecandContainer = (ContainerMoreCand) rootView;

      id = R.id.morecand_listview;
      ListView morecandListview = ViewBindings.findChildViewById(rootView, id);
      if (morecandListview == null) {
        break missingId;
      }

      return new InputViewMorecandBinding((ContainerMoreCand) rootView, btnBackspace, btnEnter,
          morecandBtns, morecandContainer, morecandListview);
    }
    // id still holds the value set just before the break, which is the missing view's id.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
