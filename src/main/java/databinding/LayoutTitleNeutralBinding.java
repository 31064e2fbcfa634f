/*
 * Binds the customisation calorie note text inside a view that is already inflated. When
 * customisation_calorie_note is not found below the root, it throws a NullPointerException that
 * names that ID.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import uk.co.brilevia.costa.costa.R;

/** Typed view references for the contactless customisation's calorie note. */
public final class LayoutTitleNeutralBinding {
  private final View rootView;
  public final TextView titleText;

  private LayoutTitleNeutralBinding(View rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  public View getRoot() {
    return rootView;
  }

  public static LayoutTitleNeutralBinding bind(View rootView) {
    View titleText = ViewBindings.findChildViewById(rootView, R.id.customisation_calorie_note);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.customisation_calorie_note));
    }
    // The cast to TextView comes only after the null check, so a view of the wrong type shows up
    // as a ClassCastException instead.
    return new LayoutTitleNeutralBinding(rootView, (TextView) titleText);
  }
}
