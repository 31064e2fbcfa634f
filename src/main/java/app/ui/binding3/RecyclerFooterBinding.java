/*
 * Binds a ConstraintLayout layout made of an included detail-row header, a RecyclerView and an
 * included footer. inflate loads ResourceIdsPrimary.layout_recycler_footer and hands the root to
 * bind. bind wraps both included views in their own binding types and returns an immutable
 * instance once all three are found. Otherwise it throws, naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.sections.DetailRowBinding;
import app.sections.FooterBinding;
import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFooterBinding {
  private final ConstraintLayout rootView;

  public final DetailRowBinding headerBinding;

  public final RecyclerView recyclerView;

  public final FooterBinding footerBinding;

  private RecyclerFooterBinding(ConstraintLayout rootView, DetailRowBinding headerBinding,
      RecyclerView recyclerView, FooterBinding footerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.footerBinding = footerBinding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false and attaches by hand, so bind receives the layout root rather than the
    // parent. Passing true with a null parent throws from addView.
    View root = inflater.inflate(ResourceIdsPrimary.layout_recycler_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerFooterBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Same header-first order as FrameRecyclerBinding, but this class looks up
      // ViewIds.headerBinding where that one uses ViewIds.frameHeaderBinding.
      id = ViewIds.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      DetailRowBinding binding_headerBinding = DetailRowBinding.bind(headerBinding);

      id = ViewIds.footerRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.recyclerFooterBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      FooterBinding binding_footerBinding = FooterBinding.bind(footerBinding);

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new RecyclerFooterBinding((ConstraintLayout) rootView, binding_headerBinding, recyclerView, binding_footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
