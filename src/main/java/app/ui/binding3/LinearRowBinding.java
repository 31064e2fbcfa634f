/*
 * Binds a row rooted at a LinearLayout that holds an inner LinearLayout container and title and
 * subtitle texts. inflate builds the view from its resource, adds it to the parent only on request
 * and hands it to bind. bind searches the root's descendants in a fixed order and throws with the
 * resource name of the first id not found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LinearRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private LinearRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LinearRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately means the parent, when present, only shapes the
    // layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.linearRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is a descendant found by id and is distinct from the root, since
      // findChildViewById only searches below the root.
      id = ViewIds.linearRowContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.linearRowTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.linearRowSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new LinearRowBinding((LinearLayout) rootView, container, subtitleText, titleText);
    }
    // Only a break reaches here, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
