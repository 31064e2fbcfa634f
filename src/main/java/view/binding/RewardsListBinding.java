/*
 * Binds the rewards_list layout: a header, a nested empty-state row, a retry MaterialButton, a
 * swipe-refresh layout, a RecyclerView and a loading message under a ConstraintLayout root. bind
 * takes the root itself as contentLayout, looks up the rest by id in order, and wraps the
 * emptyState view in DetailRowBinding2. The first id not found ends the lookups and is named in
 * the thrown NullPointerException.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rewards.R;

import app.sections.DetailRowBinding2;

import com.google.android.material.button.MaterialButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class RewardsListBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  public final ConstraintLayout contentLayout;

  public final LinearLayout headerLayout;

  public final DetailRowBinding2 emptyState;

  public final MaterialButton retryButton;

  /**
   * Filled from the swipeRefresh id, not an id named refreshLayout.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final TextView loadingMessageTextView;

  private RewardsListBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, LinearLayout headerLayout,
      DetailRowBinding2 emptyState, MaterialButton retryButton,
      SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
      TextView loadingMessageTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.emptyState = emptyState;
    this.retryButton = retryButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.loadingMessageTextView = loadingMessageTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RewardsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False returns the new root for bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rewards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RewardsListBinding bind(View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing child is reported. findChildViewById searches only the root's
      // descendants, so the root is taken directly rather than looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.emptyState;
      // Kept as a plain View until it is handed to DetailRowBinding2.bind below.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it runs even if a later child
      // turns out to be missing.
      DetailRowBinding2 binding_emptyState = DetailRowBinding2.bind(emptyState);

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loadingMessageTextView;
      TextView loadingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessageTextView == null) {
        break missingId;
      }

      return new RewardsListBinding(contentLayout, contentLayout,
          headerLayout, binding_emptyState, retryButton, refreshLayout, recyclerView,
          loadingMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
