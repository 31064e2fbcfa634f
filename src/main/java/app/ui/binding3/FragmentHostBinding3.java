/*
 * Wraps a layout whose ConstraintLayout root holds one FragmentContainerView. Both inflate
 * overloads end in bind, which looks up the container and throws a NullPointerException naming its
 * resource if it is absent.
 */
package app.ui.binding3;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class FragmentHostBinding3 {
    public final FragmentContainerView fragmentContainer;

    private final ConstraintLayout root;

    private FragmentHostBinding3(ConstraintLayout root, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * No-parent form: the view gets no layout params from a parent and is never attached.
     */
    public static FragmentHostBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHostBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, so parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(ResourceIdsPrimary.fragmentHost, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentHostBinding3 bind(View view) {
        int id = ViewIds.fragmentHostContainer;
        // Searches only beneath the root, so the container must be a descendant, not the root
        // itself.
        FragmentContainerView fragmentContainer = (FragmentContainerView) findChildViewById(view, id);
        if (fragmentContainer == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        return new FragmentHostBinding3((ConstraintLayout) view, fragmentContainer);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
