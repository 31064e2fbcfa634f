/*
 * Binds a list item rooted at a ConstraintLayout: title, subtitle and badge texts plus a leading
 * icon and an action icon. inflate creates the item from its resource, attaches it to the parent
 * only on request and calls bind. bind finds the five children one by one and builds the binding
 * only if all of them exist. The badge text is looked up under the rowText id, which the button
 * row binding also uses for its title.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionIcon,
      @NonNull TextView badgeText, @NonNull ImageView iconView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.badgeText = badgeText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIdsPrimary.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its search, so a break leaves id on the lookup that
      // failed. With title and icon present but subtitle absent, the message names the subtitle
      // id.
      id = ViewIds.listItemTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.listItemIconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.listItemSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The search is confined to this root's descendants, so other layouts that use rowText do
      // not interfere.
      id = ViewIds.rowText;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ViewIds.listItemActionIcon;
      ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order above.
      return new ListItemBinding((ConstraintLayout) rootView, actionIcon, badgeText, iconView, subtitleText, titleText);
    }
    // getResourceName yields the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
