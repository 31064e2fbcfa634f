/*
 * Binds a layout whose root view is itself the progress button. inflate builds it from its
 * resource, attaches it only when asked and calls bind. bind checks for null and casts the root,
 * and no child lookups are done.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.renmerex.uimodule.widget.ProgressButton;

import app.resources6.ResourceIdsPrimary;

public final class ProgressButtonRootBinding {
  @NonNull
  private final ProgressButton rootView;

  @NonNull
  public final ProgressButton progressButton;

  private ProgressButtonRootBinding(@NonNull ProgressButton rootView,
      @NonNull ProgressButton progressButton) {
    this.rootView = rootView;
    this.progressButton = progressButton;
  }

  @NonNull
  public ProgressButton getRootView() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.progressButtonRoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressButtonRootBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    uk.co.renmerex.uimodule.widget.ProgressButton view = (uk.co.renmerex.uimodule.widget.ProgressButton) rootView;

    // rootView and progressButton are the same object, so either name reaches the one button. A
    // root of another type has already thrown ClassCastException at the cast above.
    return new ProgressButtonRootBinding((uk.co.renmerex.uimodule.widget.ProgressButton) rootView, view);
  }
}
