/*
 * Binds a layout of a button, an icon, a RecyclerView, a separator and a title text into one
 * object whose final fields point at those views. inflate loads
 * ResourceIdsPrimary.layout_button_recycler and passes the new root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all five are found. Otherwise it
 * throws, naming the first absent id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.renmerex.uimodule.widget.CostaButton;
import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonRecyclerBinding {
  private final ConstraintLayout rootView;

  public final CostaButton buttonTitle;

  public final ImageView imageSystemIcon;

  public final RecyclerView recyclerView;

  public final View separatorView;

  public final TextView textViewTitle;

  private ButtonRecyclerBinding(ConstraintLayout rootView, CostaButton buttonTitle,
      ImageView imageSystemIcon, RecyclerView recyclerView, View separatorView,
      TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonTitle = buttonTitle;
    this.imageSystemIcon = imageSystemIcon;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.textViewTitle = textViewTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false and attaches by hand, so bind receives the layout root itself, not the
    // parent. Passing true with a null parent throws from addView.
    View root = inflater.inflate(ResourceIdsPrimary.layout_button_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonRecyclerBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order matters for the error. If both the RecyclerView and the title are absent, the break
    // happens at the RecyclerView lookup, so only its id is reported and the later views are never
    // searched.
    missingId: {
      id = ViewIds.buttonTitle;
      CostaButton buttonTitle = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = ViewIds.imageSystemIcon;
      ImageView imageSystemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSystemIcon == null) {
        break missingId;
      }

      id = ViewIds.buttonRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.buttonRecyclerTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of any other type throws
      // ClassCastException even when every child was found.
      return new ButtonRecyclerBinding((ConstraintLayout) rootView, buttonTitle, imageSystemIcon,
          recyclerView, separatorView, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
