/*
 * Binds the full screen layout, LayoutIds.layoutIdA, to typed fields for plain views and to nested
 * bindings for included sections. inflate creates the tree and calls bind. bind resolves each view
 * by id in a fixed order and hands section roots to SummarySectionBinding, PaymentSectionBinding,
 * ProgressBinding, DetailRowBinding2, ItemBinding and FooterBinding as soon as they are found. It
 * then casts the root to ConstraintLayout. A view missing at this level ends binding with a
 * NullPointerException before any instance exists.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di3.LayoutIds;
import app.di3.ViewIds;
import app.sections.DetailRowBinding2;
import app.sections.FooterBinding;
import app.sections.PaymentSectionBinding;
import app.sections.SummarySectionBinding;

public final class ScreenBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final Button actionButton;

  /**
   * headerLayout, footerLayout, progressLayout, errorLayout, loadingLayout and promoLayout hold
   * the bindings built from those included sections, not the raw views.
   */
  public final SummarySectionBinding headerLayout;

  public final FrameLayout contentFrame;

  public final TextView titleText;

  public final Group contentGroup;

  public final FrameLayout bottomFrame;

  public final Group emptyGroup;

  public final TextView emptyText;

  public final Button emptyButton;

  public final FrameLayout overlayFrame;

  public final PaymentSectionBinding footerLayout;

  public final View dividerView;

  public final ProgressBinding progressLayout;

  public final DetailRowBinding2 errorLayout;

  public final ItemBinding loadingLayout;

  public final FrameLayout cardFrame;

  public final TextView subtitleText;

  public final ConstraintLayout tabLayout;

  public final ConstraintLayout bannerLayout;

  public final ImageView logoImage;

  public final FooterBinding promoLayout;

  public final Button secondaryButton;

  public final ConstraintLayout searchLayout;

  public final ImageView iconImage;

  public final TextView footnoteText;

  private ScreenBinding(ConstraintLayout rootView, RecyclerView recyclerView, Button actionButton,
      SummarySectionBinding headerLayout, FrameLayout contentFrame, TextView titleText,
      Group contentGroup, FrameLayout bottomFrame, Group emptyGroup, TextView emptyText,
      Button emptyButton, FrameLayout overlayFrame, PaymentSectionBinding footerLayout,
      View dividerView, ProgressBinding progressLayout, DetailRowBinding2 errorLayout,
      ItemBinding loadingLayout, FrameLayout cardFrame, TextView subtitleText,
      ConstraintLayout tabLayout, ConstraintLayout bannerLayout, ImageView logoImage,
      FooterBinding promoLayout, Button secondaryButton, ConstraintLayout searchLayout,
      ImageView iconImage, TextView footnoteText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.contentGroup = contentGroup;
    this.bottomFrame = bottomFrame;
    this.emptyGroup = emptyGroup;
    this.emptyText = emptyText;
    this.emptyButton = emptyButton;
    this.overlayFrame = overlayFrame;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.progressLayout = progressLayout;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.cardFrame = cardFrame;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
    this.bannerLayout = bannerLayout;
    this.logoImage = logoImage;
    this.promoLayout = promoLayout;
    this.secondaryButton = secondaryButton;
    this.searchLayout = searchLayout;
    this.iconImage = iconImage;
    this.footnoteText = footnoteText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is built without a parent, so it is neither attached to a container nor given layout
   * params by one.
   */
  public static ScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attaching happens
    // separately below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds.layoutIdA, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below; id is
    // reassigned before each lookup so that path knows which one failed.
    missingId: {
      id = ViewIds.resA;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.resB;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.resC;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // A section is bound right after its root is found, so a view missing inside it is reported
      // from that section's bind before any later screen-level lookup runs.
      SummarySectionBinding binding_headerLayout = SummarySectionBinding.bind(headerLayout);

      id = ViewIds.resD;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.resE;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.resF;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ViewIds.resG;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ViewIds.resH;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = ViewIds.resI;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      // For example, when every view up to emptyGroup exists but emptyText does not, the block is
      // left here with id equal to resI, and the message names that resource.
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.resJ;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = ViewIds.resK;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = ViewIds.resL;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      PaymentSectionBinding binding_footerLayout = PaymentSectionBinding.bind(footerLayout);

      id = ViewIds.resM;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.resQ;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // ProgressBinding.bind searches only under progressLayout, so its own resB lookup is scoped
      // to that section, separate from the resB lookup used for actionButton above.
      ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

      id = ViewIds.resR;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      DetailRowBinding2 binding_errorLayout = DetailRowBinding2.bind(errorLayout);

      id = ViewIds.resT;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // ItemBinding.bind casts loadingLayout to LinearLayout, so the view with id resT must be
      // one.
      ItemBinding binding_loadingLayout = ItemBinding.bind(loadingLayout);

      id = ViewIds.resV;
      FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = ViewIds.resX;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.resY;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.resZ;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = ViewIds.resUpperB;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.resUpperC;
      View promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }
      FooterBinding binding_promoLayout = FooterBinding.bind(promoLayout);

      id = ViewIds.resUpperD;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // There is no lookup here: searchLayout is the root itself, so it cannot be missing. A root
      // that is not a ConstraintLayout fails with ClassCastException at this point, after the
      // lookups before it have passed.
      ConstraintLayout searchLayout = (ConstraintLayout) rootView;

      id = ViewIds.resUpperE;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.resUpperF;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // The root cast here matches the searchLayout cast, so getRoot() and searchLayout return the
      // same view.
      return new ScreenBinding((ConstraintLayout) rootView, recyclerView, actionButton,
          binding_headerLayout, contentFrame, titleText, contentGroup, bottomFrame, emptyGroup,
          emptyText, emptyButton, overlayFrame, binding_footerLayout, dividerView,
          binding_progressLayout, binding_errorLayout, binding_loadingLayout, cardFrame, subtitleText,
          tabLayout, bannerLayout, logoImage, binding_promoLayout, secondaryButton, searchLayout,
          iconImage, footnoteText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // callers of bind see a NullPointerException for any absent required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
