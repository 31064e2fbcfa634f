/*
 * Wraps the views of the app_bar_tabs layout so callers reach its app bar, collapsing toolbar,
 * frames, fragment container, scroll view, tabs and title through typed final fields instead of
 * repeated lookups. Either inflate overload creates the hierarchy and hands its root to bind. bind
 * finds every required child and builds the holder through the private constructor. bind can also
 * be called on a view inflated elsewhere. The instance only holds references to the views it was
 * built from.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import rewards.R;

import androidx.viewbinding.ViewBindings;

public final class AppBarTabsBinding {
  /**
   * Kept private and exposed through getRoot so the root keeps its CoordinatorLayout type.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout contentFrame;

  public final FragmentContainerView fragmentContainer;

  public final NestedScrollView scrollView;

  public final TabLayout tabLayout;

  public final FrameLayout bottomFrame;

  public final TextView titleView;

  private AppBarTabsBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout contentFrame,
      FragmentContainerView fragmentContainer, NestedScrollView scrollView,
      TabLayout tabLayout, FrameLayout bottomFrame,
      TextView titleView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.fragmentContainer = fragmentContainer;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.bottomFrame = bottomFrame;
    this.titleView = titleView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a container and is left
   * unattached.
   */
  public static AppBarTabsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppBarTabsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is always passed here because with true the inflater would return the parent rather
    // than the new root, and bind needs the new root; passing the parent still lets its layout
    // params apply. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.app_bar_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child listed here is required, and the lookups run in field order, so the first absent
   * id decides the message.
   */
  public static AppBarTabsBinding bind(View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // CoordinatorLayout fails with ClassCastException rather than the missing-view error.
      return new AppBarTabsBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          contentFrame, fragmentContainer, scrollView, tabLayout, bottomFrame, titleView);
    }
    // id still holds the id that failed; getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
