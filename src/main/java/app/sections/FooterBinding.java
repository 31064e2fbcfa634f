/*
 * bind finds the title child by id and wraps it together with the root. A missing title throws
 * NullPointerException naming the id.
 */
package app.sections;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import uk.co.brilevia.costa.costa.R;

/**
 * Typed view references for an included bar with a title (on the code screen, its title bar).
 * Bound from the included view only.
 */
public final class FooterBinding {
  private final View rootView;

  public final TextView title;

  private FooterBinding(View rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  public View getRoot() {
    return rootView;
  }

  public static FooterBinding bind(View rootView) {
    // A view of another class under qr_toolbar_title throws ClassCastException at the assignment
    // below.
    int id = R.id.qr_toolbar_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FooterBinding(rootView, title);
  }
}
