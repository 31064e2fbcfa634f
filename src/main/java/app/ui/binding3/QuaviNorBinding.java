package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.brilevia.costa.costa.common.android.widget.CostaCollapsibleLayout;
import uk.co.brilevia.costa.costa.features.quavinor.QuaviNorScrollView;
import uk.co.renmerex.uimodule.widget.ProgressButton;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.DetailRowBinding2;
import app.sections.FooterBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the contact preferences layout. Every field is required; bind fails rather than
 * yield a partial binding.
 */
public final class QuaviNorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CostaCollapsibleLayout collapsibleLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final DetailRowBinding2 sectionRow;

  @NonNull
  public final View divider;

  @NonNull
  public final FooterBinding footerRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageProgressButtonBinding preferenceRow;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final QuaviNorScrollView preferencesScrollView;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private QuaviNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CostaCollapsibleLayout collapsibleLayout, @NonNull CheckBox checkBox,
      @NonNull DetailRowBinding2 sectionRow, @NonNull View divider,
      @NonNull FooterBinding footerRow, @NonNull TextView footerText,
      @NonNull ImageProgressButtonBinding preferenceRow, @NonNull ProgressButton progressButton,
      @NonNull ScrollView scrollView, @NonNull QuaviNorScrollView preferencesScrollView,
      @NonNull View spacer, @NonNull TextView subtitleText, @NonNull TextView titleText
  ) {
    this.rootView = rootView;
    this.collapsibleLayout = collapsibleLayout;
    this.checkBox = checkBox;
    this.sectionRow = sectionRow;
    this.divider = divider;
    this.footerRow = footerRow;
    this.footerText = footerText;
    this.preferenceRow = preferenceRow;
    this.progressButton = progressButton;
    this.scrollView = scrollView;
    this.preferencesScrollView = preferencesScrollView;
    this.spacer = spacer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static QuaviNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuaviNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached so layout params come from the parent; attaching
    // happens separately below. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(ResourceIdsPrimary.quaviNor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuaviNorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking, so on the first missing view the break leaves id
    // holding that view's ID for the error message. Lookups stop at the first miss.
    missingId: {
      id = ViewIds.quaviNorCollapsibleLayout;
      CostaCollapsibleLayout collapsibleLayout = (CostaCollapsibleLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsibleLayout == null) {
        break missingId;
      }

      id = ViewIds.quaviNorProgressButton;
      ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = ViewIds.quaviNorPreferenceRow;
      View preferenceRowView = ViewBindings.findChildViewById(rootView, id);
      if (preferenceRowView == null) {
        break missingId;
      }
      // The nested row is bound only after its root view is found, so a missing include is
      // reported by its own ID.
      ImageProgressButtonBinding preferenceRow = ImageProgressButtonBinding.bind(preferenceRowView);

      id = ViewIds.quaviNorDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.quaviNorSpacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds.quaviNorSectionRow;
      View sectionRowView = ViewBindings.findChildViewById(rootView, id);
      if (sectionRowView == null) {
        break missingId;
      }
      DetailRowBinding2 sectionRow = DetailRowBinding2.bind(sectionRowView);

      id = ViewIds.quaviNorScrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.quaviNorPreferencesScrollView;
      QuaviNorScrollView preferencesScrollView =
          (QuaviNorScrollView) ViewBindings.findChildViewById(rootView, id);
      if (preferencesScrollView == null) {
        break missingId;
      }

      id = ViewIds.quaviNorTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.quaviNorCheckBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.quaviNorSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.quaviNorFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.quaviNorFooterRow;
      View footerRowView = ViewBindings.findChildViewById(rootView, id);
      if (footerRowView == null) {
        break missingId;
      }
      FooterBinding footerRow = FooterBinding.bind(footerRowView);

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new QuaviNorBinding((ConstraintLayout) rootView, collapsibleLayout, checkBox,
          sectionRow, divider, footerRow, footerText, preferenceRow, progressButton, scrollView,
          preferencesScrollView, spacer, subtitleText, titleText);
    }
    // Reached only through a break, so id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
