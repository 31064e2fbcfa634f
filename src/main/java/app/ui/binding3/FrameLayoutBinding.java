/*
 * Wraps a layout whose only bound view is its FrameLayout root, giving it the same inflate and
 * bind entry points as the other bindings. The one-argument inflate inflates without a parent and
 * without attaching.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;

public final class FrameLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  private FrameLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.frameLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what keeps a null root from being
    // stored in the NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameLayoutBinding((FrameLayout) rootView);
  }
}
