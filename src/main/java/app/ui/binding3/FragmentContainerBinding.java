/*
 * Holds a ConstraintLayout root and the FragmentContainerView inside it, built from
 * ResourceIdsPrimary.fragment_container. Both inflate overloads end in bind, which requires the
 * container child and throws otherwise.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainerView;

  private FragmentContainerBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater) {
    // Parentless form: passes a null parent and false, so the view is left unattached and no
    // container is consulted while inflating.
    return inflate(inflater, null, false);
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaches by hand after inflating with false, so bind receives the layout root itself.
    View root = inflater.inflate(ResourceIdsPrimary.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContainerBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.fragmentContainerView;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainerView);
    }
    // Reached only by a break. id then holds ViewIds.fragmentContainerView, the only lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
