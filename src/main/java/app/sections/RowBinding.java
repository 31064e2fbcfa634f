/*
 * Wraps the given view, exposes it through getRoot, and looks up no children.
 */
package app.sections;

import android.view.View;

/**
 * Typed view reference for an included option row (the start-an-order screen's rows): its root, a
 * plain label that needs no child of its own.
 */
public final class RowBinding {
  private final View rootView;

  private RowBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Never throws: any view, whatever its children, becomes a binding.
   */
  public static RowBinding bind(View rootView) {
    return new RowBinding(rootView);
  }
}
