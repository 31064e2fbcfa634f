/*
 * Wraps the given view as the root and exposes it through getRoot.
 */
package app.sections;

import android.view.View;

/**
 * Typed reference to an included section that the code binds by its root alone (on the code
 * screen, its footer).
 */
public final class PaymentSectionBinding {
  private final View rootView;

  private PaymentSectionBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * bind checks nothing, so it never throws and accepts a view with any layout.
   */
  public static PaymentSectionBinding bind(View rootView) {
    return new PaymentSectionBinding(rootView);
  }
}
