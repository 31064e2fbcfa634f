/*
 * Gathers the views of a layout that places an included detail-row header, a FrameLayout, a
 * RecyclerView and an included footer under a ConstraintLayout root. inflate loads
 * ResourceIdsPrimary.layout_frame_recycler and calls bind. bind finds the four children by id and
 * wraps the header and footer views in their own binding types. It then returns an immutable
 * instance, or throws naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.sections.DetailRowBinding;
import app.sections.FooterBinding;
import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FrameRecyclerBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds a DetailRowBinding built from the included header view, rather than the view itself.
   */
  public final DetailRowBinding headerBinding;

  public final FrameLayout streetDetailsLayout;

  public final RecyclerView recyclerView;

  public final FooterBinding footerBinding;

  private FrameRecyclerBinding(ConstraintLayout rootView, DetailRowBinding headerBinding,
      FrameLayout streetDetailsLayout, RecyclerView recyclerView, FooterBinding footerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.streetDetailsLayout = streetDetailsLayout;
    this.recyclerView = recyclerView;
    this.footerBinding = footerBinding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FrameRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false and attaches by hand, so bind gets the layout root, not the parent.
    // Passing true with a null parent throws from addView.
    View root = inflater.inflate(ResourceIdsPrimary.layout_frame_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameRecyclerBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.frameHeaderBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header is wrapped right after it is found, so DetailRowBinding.bind runs before the
      // remaining three views are checked.
      DetailRowBinding binding_headerBinding = DetailRowBinding.bind(headerBinding);

      id = ViewIds.frameStreetDetailsLayout;
      FrameLayout streetDetailsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (streetDetailsLayout == null) {
        break missingId;
      }

      id = ViewIds.frameRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.frameRecyclerFooter;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      FooterBinding binding_footerBinding = FooterBinding.bind(footerBinding);

      return new FrameRecyclerBinding((ConstraintLayout) rootView, binding_headerBinding,
          streetDetailsLayout, recyclerView, binding_footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
