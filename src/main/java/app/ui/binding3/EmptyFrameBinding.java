/*
 * Wraps an existing view that is itself a FrameLayout, with no inflation step; both fields point
 * at that same object.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

public final class EmptyFrameBinding {
  private final FrameLayout rootView;

  public final FrameLayout frameLayout;

  private EmptyFrameBinding(FrameLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  public static EmptyFrameBinding bind(View rootView) {
    // Casting null would succeed silently, so null is rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameLayout = (FrameLayout) rootView;

    return new EmptyFrameBinding((FrameLayout) rootView, frameLayout);
  }
}
