/*
 * Binds the progress_list layout: an icon, heading and message texts, two constraint Groups, a
 * badge image, a RecyclerView, a SwipeRefreshLayout, a ProgressButton, a loading message and a
 * nested error-state row. bind resolves each child by id in field order. The error-state view is
 * then handed to DetailRowBinding2.bind, so the caller gets that row's own binding instead of a
 * bare view. Any absent id ends the lookups and throws with that id's resource name.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rewards.R;

import app.sections.DetailRowBinding2;

import uk.co.renmerex.uimodule.widget.ProgressButton;

import androidx.viewbinding.ViewBindings;

public final class ProgressListBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references in the layout, so
   * toggling it shows or hides those views together.
   */
  public final Group contentGroup;

  public final TextView titleText;

  public final Group emptyGroup;

  public final TextView messageText;

  public final ImageView badgeImage;

  public final RecyclerView itemList;

  public final ProgressButton progressButton;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds a nested binding built from the errorState view, not the view itself.
   */
  public final DetailRowBinding2 errorState;

  public final TextView loadingMessageTextView;

  private ProgressListBinding(ConstraintLayout rootView, ImageView icon,
      Group contentGroup, TextView titleText, Group emptyGroup,
      TextView messageText, ImageView badgeImage, RecyclerView itemList,
      ProgressButton progressButton, SwipeRefreshLayout swipeRefresh,
      DetailRowBinding2 errorState, TextView loadingMessageTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentGroup = contentGroup;
    this.titleText = titleText;
    this.emptyGroup = emptyGroup;
    this.messageText = messageText;
    this.badgeImage = badgeImage;
    this.itemList = itemList;
    this.progressButton = progressButton;
    this.swipeRefresh = swipeRefresh;
    this.errorState = errorState;
    this.loadingMessageTextView = loadingMessageTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False returns the new root for bind; a true attachToParent adds it to parent afterwards,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressListBinding bind(View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      // The icon field comes from the image id and titleText from the heading id, so the layout
      // must keep those ids.
      id = R.id.image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.errorState;
      // Looked up as a plain View because it is only passed on to the nested binding's bind.
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // Runs before the loadingMessageTextView lookup; if the nested bind throws, that check is
      // never reached.
      DetailRowBinding2 binding_errorState = DetailRowBinding2.bind(errorState);

      id = R.id.loadingMessageTextView;
      TextView loadingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessageTextView == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root of another type fails with
      // ClassCastException.
      return new ProgressListBinding((ConstraintLayout) rootView, icon, contentGroup, titleText,
          emptyGroup, messageText, badgeImage, itemList, progressButton, swipeRefresh,
          binding_errorState, loadingMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
