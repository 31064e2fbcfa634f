/*
 * Binds a row layout rooted at a LinearLayout that holds a button, an icon and two text views,
 * giving callers typed references instead of repeated view lookups. inflate builds the layout from
 * its resource, adds it to a parent only when asked, then hands the root to bind. bind can also be
 * called directly on a root that is already inflated. It looks up each child in turn and either
 * returns a complete binding or throws naming the first id it could not find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ButtonRowBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView iconView, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /** The row's root, under the name the fulfilment row reads. */
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching is left to addView
    // below. Asking to attach with a null parent fails at that call.
    View root = inflater.inflate(ResourceIdsPrimary.buttonRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the id that was not found. findChildViewById searches the root's descendants but
    // never the root itself.
    missingId: {
      id = ViewIds.buttonRowButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.buttonRowIconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.rowText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.buttonRowSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than a missing-id error.
      return new ButtonRowBinding((LinearLayout) rootView, button, iconView, subtitleText, titleText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
