/*
 * Binds the loading layout, a RelativeLayout root holding a progress bar. inflate builds the tree
 * and calls bind, which needs only one lookup because the layout field is the root view itself.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.progressBar = progressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done by the explicit addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its resource id.
    RelativeLayout layout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = ViewIds.loading_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingBinding((RelativeLayout) rootView, layout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
