/*
 * Binds the offer_card layout: a header text, logo, divider and guideline, a left panel with a
 * title and icon, and right-side title, subtitle and detail texts. inflate creates the views, and
 * bind looks up each child in field order, stopping at the first missing id. rightPanel is not
 * looked up but is the root view itself, so it and getRoot return the same ConstraintLayout.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import rewards.R;

import androidx.viewbinding.ViewBindings;

public final class OfferCardBinding {
  private final ConstraintLayout rootView;

  public final TextView headerText;

  public final Guideline guideline;

  public final ImageView logo;

  /**
   * Typed as plain View, so any view class may carry the divider id.
   */
  public final View divider;

  public final ConstraintLayout leftPanel;

  public final TextView leftTitle;

  public final ImageView leftIcon;

  public final TextView rightTitle;

  /**
   * Same object as rootView, so changes made through either field affect the whole card.
   */
  public final ConstraintLayout rightPanel;

  public final TextView rightSubtitle;

  public final TextView rightDetail;

  private OfferCardBinding(ConstraintLayout rootView, TextView headerText,
      Guideline guideline, ImageView logo, View divider,
      ConstraintLayout leftPanel, TextView leftTitle, ImageView leftIcon,
      TextView rightTitle, ConstraintLayout rightPanel,
      TextView rightSubtitle, TextView rightDetail) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.guideline = guideline;
    this.logo = logo;
    this.divider = divider;
    this.leftPanel = leftPanel;
    this.leftTitle = leftTitle;
    this.leftIcon = leftIcon;
    this.rightTitle = rightTitle;
    this.rightPanel = rightPanel;
    this.rightSubtitle = rightSubtitle;
    this.rightDetail = rightDetail;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OfferCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the new root as the return value for bind; a true attachToParent then adds it to
    // a parent that must not be null.
    View root = inflater.inflate(R.layout.offer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfferCardBinding bind(View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // A Guideline is a view in the hierarchy, so it is looked up and required like the visible
      // children.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // The root is cast here, before the last two lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even when rightSubtitle or rightDetail is also
      // absent.
      ConstraintLayout rightPanel = (ConstraintLayout) rootView;
      id = R.id.rightSubtitle;
      TextView rightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rightSubtitle == null) {
        break missingId;
      }

      id = R.id.rightDetail;
      TextView rightDetail = ViewBindings.findChildViewById(rootView, id);
      if (rightDetail == null) {
        break missingId;
      }

      // rightPanel is passed twice, once as the root and once as the field.
      return new OfferCardBinding(rightPanel, headerText, guideline, logo, divider,
          leftPanel, leftTitle, leftIcon, rightTitle, rightPanel, rightSubtitle, rightDetail);
    }
    // id holds whichever id failed last, such as the rightDetail id when only that child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
