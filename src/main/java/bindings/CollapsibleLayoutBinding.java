/*
 * Looks up the four views of the collapsible preferences section from a view that is already
 * inflated or merged. There is no inflate method, so the owner must inflate the layout and pass
 * its root to bind. bind returns a complete binding or throws, and getRoot satisfies the
 * ViewBinding contract.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brilevia.costa.costa.R;

/**
 * View binding for the collapsible contact-preferences section (layout costa_collapsible_layout,
 * merged into CostaCollapsibleLayout): the offers switch and, in the section it opens, the email and
 * push checkboxes.
 */
public final class CollapsibleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView viewsToAnimateContainer;

  @NonNull
  public final SwitchCompat offersSwitch;

  @NonNull
  public final CheckBox emailCheckBox;

  @NonNull
  public final CheckBox mobileCheckBoxPush;

  private CollapsibleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView viewsToAnimateContainer,
      @NonNull SwitchCompat offersSwitch, @NonNull CheckBox emailCheckBox, @NonNull CheckBox mobileCheckBoxPush) {
    this.rootView = rootView;
    this.viewsToAnimateContainer = viewsToAnimateContainer;
    this.offersSwitch = offersSwitch;
    this.emailCheckBox = emailCheckBox;
    this.mobileCheckBoxPush = mobileCheckBoxPush;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsibleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so leaving the block by break keeps the id of the
    // first view not found.
    missingId: {
      id = R.id.views_to_animate_container;
      // findChildViewById searches only the root's children and their descendants, so a root that
      // is not a ViewGroup fails on this first lookup.
      ScrollView viewsToAnimateContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewsToAnimateContainer == null) {
        break missingId;
      }
      id = R.id.offers_switch;
      SwitchCompat offersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offersSwitch == null) {
        break missingId;
      }
      id = R.id.email_check_box;
      CheckBox emailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckBox == null) {
        break missingId;
      }
      id = R.id.mobile_check_box_push;
      CheckBox mobileCheckBoxPush = ViewBindings.findChildViewById(rootView, id);
      if (mobileCheckBoxPush == null) {
        break missingId;
      }
      // The root must be a RelativeLayout; any other type throws ClassCastException after all four
      // lookups succeed.
      return new CollapsibleLayoutBinding((RelativeLayout) rootView, viewsToAnimateContainer, offersSwitch,
          emailCheckBox, mobileCheckBoxPush);
    }
    // Turns the failed id into its resource name for the message. For example, a layout without
    // the push checkbox reports mobile_check_box_push's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
