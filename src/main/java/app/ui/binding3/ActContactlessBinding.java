/*
 * Keeps only the root LinearLayout of act_contactless: inflate builds the layout from its
 * resource, and bind wraps a view that is already inflated.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import uk.co.brilevia.costa.costa.R;

/** Typed view references for the layout act_contactless (ContactlessActivity: toolbar and nav host). */
public final class ActContactlessBinding {
  private final LinearLayout rootView;

  private ActContactlessBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActContactlessBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the caller must attach
    // getRoot itself.
    return bind(inflater.inflate(R.layout.act_contactless, null, false));
  }

  public static ActContactlessBinding bind(View rootView) {
    // The cast throws ClassCastException when the given view is not a LinearLayout.
    return new ActContactlessBinding((LinearLayout) rootView);
  }
}
