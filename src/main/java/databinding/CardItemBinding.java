/*
 * Binds one settings row. Both inflate overloads end in bind, which looks the label up among the
 * root's children and fails at once if it is missing, so every binding holds a label.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import uk.co.brilevia.costa.costa.R;

/** Typed view references for the layout settings_card_item (the account tab's settings screen). */
public final class CardItemBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView label;

  private CardItemBinding(android.widget.LinearLayout rootView, android.widget.TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static CardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root the parent's kind of layout params, while
    // attaching stays a separate addView step that attachToParent controls.
    View root = inflater.inflate(R.layout.settings_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardItemBinding bind(View rootView) {
    // require throws NullPointerException naming the missing id's resource, so a layout without
    // settings_label fails here rather than at first use.
    android.widget.TextView label = (android.widget.TextView) require(rootView, R.id.settings_label);
    return new CardItemBinding((android.widget.LinearLayout) rootView, label);
  }

  private static View require(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
