/*
 * Binds an item view tree whose LinearLayout root is exposed both as the root and as container,
 * plus an icon and two text views found by id. bind checks the views in order and throws on the
 * first one that is missing.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.di3.ViewIds;

public final class ItemBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView bodyText;

  private ItemBinding(LinearLayout rootView, LinearLayout container, ImageView icon,
      TextView titleText, TextView bodyText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBinding bind(View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child is present.
    missingId: {
      // The root view doubles as the container.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.resS;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.resU;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.resW;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new ItemBinding((LinearLayout) rootView, container, icon, titleText, bodyText);
    }
    // Only the first absent view is reported; the ids after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
