/*
 * View binding for the textButton layout. It exposes a title, subtitle and description as
 * AppCompatTextView, an AppCompatButton and an icon ImageView under a ConstraintLayout root.
 * Either inflate overload creates the layout and passes its root to bind, which resolves the five
 * children by id and either builds the binding or throws naming the first missing one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class TextButtonBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatButton actionButton;

  public final AppCompatTextView descriptionText;

  public final ImageView iconView;

  private TextButtonBinding(ConstraintLayout rootView,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatButton actionButton, AppCompatTextView descriptionText,
      ImageView iconView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no parent-derived
   * layout parameters.
   */
  public static TextButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent only triggers the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.textButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextButtonBinding bind(View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // Lookups run title, subtitle, action, description, icon, and id keeps the one being searched,
    // so a break reports exactly the first absent view.
    missingId: {
      id = ViewIds.textButtonTitle;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.textButtonSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.textButtonAction;
      AppCompatButton actionButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.textButtonDescription;
      AppCompatTextView descriptionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.textButtonIcon;
      ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even when all five children were found.
      return new TextButtonBinding((ConstraintLayout) rootView, titleText, subtitleText,
          actionButton, descriptionText, iconView);
    }
    // getResourceName converts the integer id to its readable resource name, which is appended to
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
