/*
 * Binds a settings layout rooted at a ConstraintLayout: title, subtitle and footer texts, a
 * progress button, a row layout, a toggle switch and a toggle row. The toggle row is itself bound
 * through FooterBinding. inflate creates the view from its resource, attaches it only on request
 * and calls bind, and the one-argument overload inflates with no parent. bind searches seven views
 * in a fixed order and throws with the resource name of the first missing one. The toggle row is
 * first found as a plain view and then passed to FooterBinding.bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.renmerex.uimodule.widget.ProgressButton;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding rather than a view; FooterBinding.bind looks up its own views beneath the
   * toggle row.
   */
  @NonNull
  public final FooterBinding toggleRow;

  @NonNull
  public final SwitchCompat toggleSwitch;

  private SettingsBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView footerText,
      @NonNull ProgressButton progressButton, @NonNull LinearLayout rowLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull FooterBinding toggleRow, @NonNull SwitchCompat toggleSwitch) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.progressButton = progressButton;
    this.rowLayout = rowLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toggleRow = toggleRow;
    this.toggleSwitch = toggleSwitch;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIdsPrimary.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order differs from field and constructor order and only decides which missing
      // id is reported when several are absent.
      id = ViewIds.settingsProgressButton;
      ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = ViewIds.settingsTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.settingsSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.settingsFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.settingsRowLayout;
      LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = ViewIds.settingsToggleRow;
      // Only the row's presence is checked here, as a plain View of any type.
      View toggleRowView = ViewBindings.findChildViewById(rootView, id);
      if (toggleRowView == null) {
        break missingId;
      }
      // Any exception from FooterBinding.bind propagates unchanged and bypasses the missing-id
      // message below.
      FooterBinding toggleRow = FooterBinding.bind(toggleRowView);

      id = ViewIds.settingsToggleSwitch;
      // The switch is searched under the whole root, so it is found whether or not it sits inside
      // the toggle row.
      SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      return new SettingsBinding2((ConstraintLayout) rootView, footerText, progressButton, rowLayout, subtitleText, titleText, toggleRow, toggleSwitch);
    }
    // Only a break reaches here, so id is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
