/*
 * bind finds the retry button by id and wraps it together with the root. A missing button throws
 * NullPointerException naming the id.
 */
package app.sections;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBindings;

import uk.co.brilevia.costa.costa.R;

/**
 * Typed view references for an included section with a retry button (on the code screen, the
 * offers-refresh error banner). Bound from the included view only.
 */
public final class SummarySectionBinding {
  private final View rootView;

  public final Button retryButton;

  private SummarySectionBinding(View rootView, Button retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  public View getRoot() {
    return rootView;
  }

  public static SummarySectionBinding bind(View rootView) {
    // A view of another class under this id throws ClassCastException at the assignment, so an
    // instance always holds a real Button.
    int id = R.id.qr_banner_retry_button;
    Button retryButton = ViewBindings.findChildViewById(rootView, id);
    if (retryButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SummarySectionBinding(rootView, retryButton);
  }
}
