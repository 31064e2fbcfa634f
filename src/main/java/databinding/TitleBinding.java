/*
 * Binds a settings title row's text view. inflate builds settings_title_item, and bind looks up
 * settings_title_text_view below the root. ScrollContentBinding reuses bind for its included
 * title, so any layout passed to it needs that ID under a LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import uk.co.brilevia.costa.costa.R;

/** Typed view references for the layout settings_title_item (the account tab's settings screen). */
public final class TitleBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView titleText;

  private TitleBinding(android.widget.LinearLayout rootView, android.widget.TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static TitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards means both paths return the row's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.settings_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleBinding bind(View rootView) {
    android.widget.TextView titleText = (android.widget.TextView) require(rootView, R.id.settings_title_text_view);
    return new TitleBinding((android.widget.LinearLayout) rootView, titleText);
  }

  private static View require(View rootView, int id) {
    // On a missing view the NullPointerException names the ID, and bind lets it propagate to the
    // caller.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
