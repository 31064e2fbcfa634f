/*
 * View binding for a ConstraintLayout panel with a title, three icons, two guidelines, two buttons
 * and a subtitle. inflate builds the layout and hands its root to bind. bind looks up every child
 * by id in a fixed order. It either returns a binding that holds all of them or throws, naming the
 * first id not found. The root must itself be a ConstraintLayout, or the cast at the end fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;
import bindingresources.BindingIds;
import bindingresources.BindingLayouts;
import androidx.viewbinding.ViewBindings;

public final class ActionPanelBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  public final AppCompatImageView centerIcon;

  public final CostaButton primaryButton;

  public final CostaButton secondaryButton;

  public final AppCompatTextView subtitleText;

  private ActionPanelBinding(ConstraintLayout rootView, TextView titleText,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      Guideline leftGuideline, Guideline rightGuideline,
      AppCompatImageView centerIcon, CostaButton primaryButton,
      CostaButton secondaryButton, AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.centerIcon = centerIcon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  public static ActionPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself when asked. As a result, inflate
    // returns the layout root rather than the parent, and bind receives that root, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(BindingLayouts.actionPanelLayout, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionPanelBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The labeled block lets each failed lookup skip the constructor and go straight to the throw
    // below. Only the first missing view in this order is reported.
    missingId: {
      id = BindingIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = BindingIds.leftIcon;
      AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = BindingIds.rightIcon;
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = BindingIds.leftGuideline;
      Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = BindingIds.rightGuideline;
      Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = BindingIds.centerIcon;
      AppCompatImageView centerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = BindingIds.primaryButton;
      CostaButton primaryButton = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = BindingIds.secondaryButton;
      CostaButton secondaryButton = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = BindingIds.subtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast assumes the root itself is a
      // ConstraintLayout.
      return new ActionPanelBinding((ConstraintLayout) rootView, titleText, leftIcon, rightIcon,
          leftGuideline, rightGuideline, centerIcon, primaryButton, secondaryButton, subtitleText);
    }
    // The message gets the id's resource name from the root's Resources rather than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
