/*
 * View binding for the progressFragment layout, which exposes a progress button, a fragment
 * container, a content container, a scroll view and two plain views under a ConstraintLayout root.
 * inflate creates and optionally attaches the layout, then bind resolves the children by id and
 * builds the binding, or throws naming the first absent id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

import uk.co.renmerex.uimodule.widget.ProgressButton;

public final class ProgressFragmentBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ProgressButton progressButton;

  public final FragmentContainerView fragmentContainer;

  public final LinearLayout contentContainer;

  public final View spacerView;

  public final NestedScrollView scrollView;

  public final View footerView;

  private ProgressFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ProgressButton progressButton,
      FragmentContainerView fragmentContainer, LinearLayout contentContainer,
      View spacerView, NestedScrollView scrollView, View footerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressButton = progressButton;
    this.fragmentContainer = fragmentContainer;
    this.contentContainer = contentContainer;
    this.spacerView = spacerView;
    this.scrollView = scrollView;
    this.footerView = footerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view joins it through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.progressFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressFragmentBinding bind(View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // contentLayout is not looked up: it is the root view itself, so contentLayout and getRoot()
      // refer to the same object. This cast fails with ClassCastException before any lookup if the
      // root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = ViewIds.progressButton;
      ProgressButton progressButton = (ProgressButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = ViewIds.progressFragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.progressContentContainer;
      LinearLayout contentContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.progressSpacer;
      // The spacer is kept as a plain View with no cast, so a view of any type with this id is
      // accepted; the footer below is handled the same way.
      View spacerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ViewIds.progressScrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.progressFooter;
      View footerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new ProgressFragmentBinding((ConstraintLayout) rootView, contentLayout,
          progressButton, fragmentContainer, contentContainer, spacerView, scrollView, footerView);
    }
    // id still holds the last attempted lookup, so the message names the first missing view in the
    // order button, fragment container, content container, spacer, scroll view, footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
