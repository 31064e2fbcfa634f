/*
 * View binding for the screen layout. Besides direct views such as two progress buttons, three
 * text views, a fragment container, a content ConstraintLayout and an overlay frame, it nests a
 * DetailRowBinding for the header and a FooterBinding for the footer. inflate creates the layout
 * and optionally attaches it, then bind resolves every child in a fixed order. The result is
 * either a complete binding or an exception naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import uk.co.renmerex.uimodule.widget.ProgressButton;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.DetailRowBinding;
import app.sections.FooterBinding;

public final class ScreenBinding {
  private final ConstraintLayout rootView;

  public final ProgressButton primaryButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final FragmentContainerView fragmentContainer;

  public final ConstraintLayout contentLayout;

  public final TextView footerText;

  public final DetailRowBinding headerBinding;

  public final FooterBinding footerBinding;

  public final FrameLayout overlayFrame;

  public final ProgressButton secondaryButton;

  private ScreenBinding(ConstraintLayout rootView,
      ProgressButton primaryButton, TextView titleText,
      TextView subtitleText, FragmentContainerView fragmentContainer,
      ConstraintLayout contentLayout, TextView footerText,
      DetailRowBinding headerBinding, FooterBinding footerBinding,
      FrameLayout overlayFrame, ProgressButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.overlayFrame = overlayFrame;
    this.secondaryButton = secondaryButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the layout is inflated without parent layout parameters
   * and is never attached.
   */
  public static ScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; attaching is left to the addView call below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenBinding bind(View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // Every lookup writes its id before searching, so on a break id names the view that was not
    // found, and later views are never searched.
    missingId: {
      id = ViewIds.screenPrimaryButton;
      ProgressButton primaryButton = (ProgressButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.screenTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.screenSubtitle;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.screenFragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.screenContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.screenFooterText;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.screenHeader;
      // The header is found as a plain View and then passed to DetailRowBinding.bind, which builds
      // the nested binding from it. Any exception from that call leaves this method unchanged
      // instead of going through the missing-id report below.
      View headerBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      DetailRowBinding binding_headerBinding = DetailRowBinding.bind(headerBinding);

      id = ViewIds.screenFooter;
      View footerBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Same pattern as the header: the footer container is located here and handed to
      // FooterBinding.bind to build its nested binding.
      FooterBinding binding_footerBinding = FooterBinding.bind(footerBinding);

      id = ViewIds.screenOverlayFrame;
      FrameLayout overlayFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = ViewIds.screenSecondaryButton;
      ProgressButton secondaryButton = (ProgressButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Only reached once all ten lookups and both nested binds succeed. The nested bindings, not
      // their root views, are what get stored.
      return new ScreenBinding((ConstraintLayout) rootView, primaryButton, titleText, subtitleText,
          fragmentContainer, contentLayout, footerText, binding_headerBinding, binding_footerBinding,
          overlayFrame, secondaryButton);
    }
    // The message carries the resource entry name in package:type/entry form rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
