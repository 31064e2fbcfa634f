/*
 * Gives typed access to a settings screen's thirteen child views: title and subtitle, three panel
 * ConstraintLayouts, four progress buttons, one other action button, two labels and an image. Only
 * bind is offered, so the caller supplies an already inflated view whose root is a
 * ConstraintLayout. bind looks the children up in a fixed order and returns a binding only when
 * all thirteen exist. Otherwise it throws, naming the first id that was missing.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ViewIds;
import uk.co.renmerex.uimodule.widget.CostaButton;
import uk.co.renmerex.uimodule.widget.ProgressButton;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout panelOne;

  @NonNull
  public final ProgressButton buttonOne;

  @NonNull
  public final ProgressButton buttonTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ProgressButton buttonThree;

  @NonNull
  public final CostaButton actionButton;

  @NonNull
  public final ProgressButton buttonFour;

  @NonNull
  public final ConstraintLayout panelTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout panelThree;

  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout panelOne,
      @NonNull ProgressButton buttonOne, @NonNull ProgressButton buttonTwo,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull ProgressButton buttonThree,
      @NonNull CostaButton actionButton, @NonNull ProgressButton buttonFour,
      @NonNull ConstraintLayout panelTwo, @NonNull ImageView imageView,
      @NonNull ConstraintLayout panelThree) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.panelOne = panelOne;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.buttonThree = buttonThree;
    this.actionButton = actionButton;
    this.buttonFour = buttonFour;
    this.panelTwo = panelTwo;
    this.imageView = imageView;
    this.panelThree = panelThree;
  }

  /**
   * Returns the view passed to bind, which is the whole layout rather than one of the three
   * panels.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // The first missing required child view ends in an exception naming its resource id.
    int id;
    // Each step records id before searching, so a break leaves id on the id that failed. For
    // example, if the first seven lookups succeed and settings_button_three is missing, the
    // exception names settings_button_three and the five later ids are never searched.
    missingId: {
      id = ViewIds.settings_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.settings_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.settings_panel_one;
      ConstraintLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = ViewIds.settings_button_one;
      ProgressButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = ViewIds.settings_button_two;
      ProgressButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = ViewIds.settings_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.settings_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.settings_button_three;
      ProgressButton buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = ViewIds.settings_action_button;
      // actionButton has a different widget type from the four progress buttons, so this id must
      // belong to a view of that class. Otherwise the generic lookup fails with ClassCastException
      // instead of breaking out.
      CostaButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.settings_button_four;
      ProgressButton buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = ViewIds.settings_panel_two;
      ConstraintLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = ViewIds.settings_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.settings_panel_three;
      ConstraintLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException; the type is
      // checked only after all thirteen lookups succeed.
      return new SettingsBinding((ConstraintLayout) rootView, titleText, subtitleText, panelOne,
          buttonOne, buttonTwo, labelOne, labelTwo, buttonThree, actionButton, buttonFour, panelTwo,
          imageView, panelThree);
    }
    // getResourceName turns the failed id into its package-qualified resource name for the
    // message, so the exception points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
