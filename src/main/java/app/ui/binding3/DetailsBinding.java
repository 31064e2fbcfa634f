/*
 * Gives typed access to the views of the details fragment, whose root is a ScrollView: a header
 * RelativeLayout, a content ConstraintLayout, a title, an icon, three buttons of different widget
 * types and a footer text. inflate creates the tree and passes its root to bind. bind looks up the
 * eight children in turn and throws on the first missing one, so a returned binding always has
 * every field set.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;
import uk.co.renmerex.uimodule.widget.ProgressButton;
import androidx.viewbinding.ViewBindings;

public final class DetailsBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CostaButton primaryButton;

  @NonNull
  public final ProgressButton secondaryButton;

  @NonNull
  public final TextView footerText;

  private DetailsBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout header,
      @NonNull ConstraintLayout content, @NonNull TextView titleText, @NonNull ImageView iconView,
      @NonNull Button actionButton, @NonNull CostaButton primaryButton,
      @NonNull ProgressButton secondaryButton, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.header = header;
    this.content = content;
    this.titleText = titleText;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens through the explicit
    // addView below, which keeps the inflated root as the view passed to bind and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    // The first missing required child view ends in an exception naming its resource id.
    int id;
    // The labeled block gives one shared failure path: every null check breaks out with id still
    // set to the id just searched. So if the header and content are found but details_title_text
    // is missing, the exception names details_title_text.
    missingId: {
      id = ViewIds.details_header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.details_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.details_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.details_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.details_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.details_primary_button;
      // The lookup is generic, so a view with this id but of another class fails here with
      // ClassCastException rather than breaking out to the missing-view path.
      CostaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.details_secondary_button;
      ProgressButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.details_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root has to be a ScrollView, otherwise this cast throws ClassCastException.
      return new DetailsBinding((ScrollView) rootView, header, content, titleText, iconView,
          actionButton, primaryButton, secondaryButton, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
