/*
 * Exposes a LinearLayout row made of an icon, a label, an included street-details view, a divider,
 * an included out-of-stock badge and a veil view. inflate loads
 * ResourceIdsPrimary.layout_linear_image_text and passes the root to bind. bind looks up the
 * children by id and converts the two included views into RootFrameBinding and
 * OutOfStockBadgeBinding. It builds the binding only when every lookup succeeds; any missing child
 * stops bind with a NullPointerException naming that id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LinearImageTextBinding {
  private final LinearLayout rootView;

  public final ImageView iconImage;

  public final AppCompatTextView labelText;

  /**
   * The same LinearLayout as the root, not a separate child.
   */
  public final LinearLayout itemLayout;

  /**
   * Holds the binding built over the included view found at ViewIds.linearStreetDetails.
   */
  public final RootFrameBinding streetDetailsLayout;

  public final View dividerView;

  public final OutOfStockBadgeBinding outOfStockBadgeView;

  public final View outOfStockVeil;

  private LinearImageTextBinding(LinearLayout rootView, ImageView iconImage,
      AppCompatTextView labelText, LinearLayout itemLayout,
      RootFrameBinding streetDetailsLayout, View dividerView,
      OutOfStockBadgeBinding outOfStockBadgeView, View outOfStockVeil) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.itemLayout = itemLayout;
    this.streetDetailsLayout = streetDetailsLayout;
    this.dividerView = dividerView;
    this.outOfStockBadgeView = outOfStockBadgeView;
    this.outOfStockVeil = outOfStockVeil;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false and attaches by hand, so bind receives the LinearLayout root rather than
    // the parent. Passing true with a null parent throws from addView.
    View root = inflater.inflate(ResourceIdsPrimary.layout_linear_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearImageTextBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.linearIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it sits between the label and
      // street-details checks without changing which id can be reported.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = ViewIds.linearStreetDetails;
      View streetDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetDetailsLayout == null) {
        break missingId;
      }
      RootFrameBinding binding_streetDetailsLayout = RootFrameBinding.bind(streetDetailsLayout);

      id = ViewIds.linearDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.outOfStockBadgeView;
      View outOfStockBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockBadgeView == null) {
        break missingId;
      }
      // Like the street-details view, the badge is wrapped as soon as it is found, so
      // OutOfStockBadgeBinding.bind runs before the veil is checked.
      OutOfStockBadgeBinding binding_outOfStockBadgeView = OutOfStockBadgeBinding.bind(outOfStockBadgeView);

      id = ViewIds.outOfStockVeil;
      View outOfStockVeil = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockVeil == null) {
        break missingId;
      }

      return new LinearImageTextBinding((LinearLayout) rootView, iconImage, labelText, itemLayout,
          binding_streetDetailsLayout, dividerView, binding_outOfStockBadgeView, outOfStockVeil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
