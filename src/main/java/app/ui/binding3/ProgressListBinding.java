/*
 * Collects the views of a layout with eight children: a progress button, a content
 * ConstraintLayout, a divider, an included icon-label block, a FrameLayout, a RecyclerView, an
 * included footer and a title text. Both inflate overloads load
 * ResourceIdsPrimary.layout_progress_list and end in bind. bind finds the eight children in a
 * fixed order and turns the two included views into IconLabelBinding and FooterBinding. It
 * constructs the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconLabelBinding;
import app.sections.FooterBinding;
import uk.co.renmerex.uimodule.widget.ProgressButton;
import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProgressListBinding {
  private final ConstraintLayout rootView;

  public final ProgressButton buttonOrder;

  /**
   * Unlike the same-named field in ImageProgressBinding, this is a child found by
   * ViewIds.contentLayout, not the root.
   */
  public final ConstraintLayout contentLayout;

  public final View dividerView;

  public final IconLabelBinding iconLabelBinding;

  public final FrameLayout streetDetailsLayout;

  public final RecyclerView recyclerView;

  public final FooterBinding footerBinding;

  public final TextView textViewTitle;

  private ProgressListBinding(ConstraintLayout rootView, ProgressButton buttonOrder,
      ConstraintLayout contentLayout, View dividerView, IconLabelBinding iconLabelBinding,
      FrameLayout streetDetailsLayout, RecyclerView recyclerView, FooterBinding footerBinding,
      TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonOrder = buttonOrder;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.iconLabelBinding = iconLabelBinding;
    this.streetDetailsLayout = streetDetailsLayout;
    this.recyclerView = recyclerView;
    this.footerBinding = footerBinding;
    this.textViewTitle = textViewTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressListBinding inflate(LayoutInflater inflater) {
    // Parentless form: a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false and attaches by hand, so bind gets the layout root. Passing true with a
    // null parent throws from addView.
    View root = inflater.inflate(ResourceIdsPrimary.layout_progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressListBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookup order is buttonOrder, contentLayout, divider, icon label, street details, recycler,
    // footer, title. The first failure in this order is the one reported, and later views are not
    // searched.
    missingId: {
      id = ViewIds.buttonOrder;
      ProgressButton buttonOrder = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonOrder == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.iconLabelBinding;
      View iconLabelBinding = ViewBindings.findChildViewById(rootView, id);
      if (iconLabelBinding == null) {
        break missingId;
      }
      // Wrapped immediately after its null check, so IconLabelBinding.bind runs before the
      // street-details, recycler, footer and title lookups.
      IconLabelBinding binding_iconLabelBinding = IconLabelBinding.bind(iconLabelBinding);

      id = ViewIds.streetDetailsLayout;
      FrameLayout streetDetailsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (streetDetailsLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      FooterBinding binding_footerBinding = FooterBinding.bind(footerBinding);

      id = ViewIds.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ProgressListBinding((ConstraintLayout) rootView, buttonOrder, contentLayout,
          dividerView, binding_iconLabelBinding, streetDetailsLayout, recyclerView,
          binding_footerBinding, textViewTitle);
    }
    // Example: a layout missing both the footer and the title breaks at the footer, so the message
    // carries the resource name for ViewIds.footerBinding, and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
