/*
 * Binds the stamp_card layout to an icon and four TextViews for title, subtitle, detail and
 * footer. inflate creates the views and passes the root to bind. bind looks up each child in field
 * order and throws on the first missing id, naming it in the message.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import rewards.R;

import androidx.viewbinding.ViewBindings;

public final class WeldeTorBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Filled from the label id, not one named detailText.
   */
  public final TextView detailText;

  public final TextView footerText;

  private WeldeTorBinding(ConstraintLayout rootView, ImageView icon,
      TextView titleText, TextView subtitleText, TextView detailText,
      TextView footerText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WeldeTorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated layout is stamp_card; false keeps its root as the value bind receives, and a
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.stamp_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WeldeTorBinding bind(View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // All five children must exist before the root is cast; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new WeldeTorBinding((ConstraintLayout) rootView, icon, titleText, subtitleText,
          detailText, footerText);
    }
    // id names the child that failed, for instance the footerText id if only the footer is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
