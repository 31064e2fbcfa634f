/*
 * Binds a LinearLayout that holds a single progress button. Only bind is offered, so the root must
 * already exist. bind finds the button among the root's descendants or throws naming its id.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import uk.co.renmerex.uimodule.widget.ProgressButton;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProgressButtonContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton progressButton;

  private ProgressButtonContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton progressButton) {
    this.rootView = rootView;
    this.progressButton = progressButton;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button must be a descendant. A root that is itself the button, or is not a ViewGroup,
      // yields null and the missing-id error.
      id = ViewIds.containerProgressButton;
      ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a wrong root type surfaces as
      // ClassCastException here.
      return new ProgressButtonContainerBinding((LinearLayout) rootView, progressButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
