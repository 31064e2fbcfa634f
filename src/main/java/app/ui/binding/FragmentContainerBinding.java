/*
 * View binding for a ConstraintLayout whose only required child is a FragmentContainerView.
 * inflate builds the layout, and bind either returns the binding or throws, naming the container
 * id if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import bindingresources.BindingIds;
import bindingresources.BindingLayouts;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root; attaching happens afterwards
    // through addView.
    View root = inflater.inflate(BindingLayouts.fragmentContainerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContainerBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // This is the only lookup, so a missing-view exception from bind can only name
      // fragmentContainer's id.
      id = BindingIds.fragmentContainer;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
