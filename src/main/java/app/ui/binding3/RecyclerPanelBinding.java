package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds a recycler view and a content container on a ConstraintLayout root.
 */
public final class RecyclerPanelBinding {

    private final ConstraintLayout rootView; // root ConstraintLayout for this binding group

    public final RecyclerView recyclerView;    // bound recycler view for main list
    public final FrameLayout contentContainer; // bound container for secondary content

    private RecyclerPanelBinding(
            ConstraintLayout rootView,            // root ConstraintLayout instance
            RecyclerView recyclerView,            // recycler instance
            FrameLayout contentContainer          // container instance
    ) {
        this.rootView = rootView;                 // cache root reference
        this.recyclerView = recyclerView;         // cache recycler reference
        this.contentContainer = contentContainer; // cache container reference
    } // end of constructor

    /**
     * Looks up the recycler first, then the container, and fails on the first missing one. id is
     * reassigned so the failing one is reported.
     */
    public static RecyclerPanelBinding bind(View rootView) {
        // resolve recycler view from the inflated hierarchy
        int id = ViewIds.recyclerViewId;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // resolve content container from the inflated hierarchy
            id = ViewIds.contentContainerId;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                // return composed binding instance
                return new RecyclerPanelBinding(
                        (ConstraintLayout) rootView,    // root cast to ConstraintLayout
                        recyclerView,                   // bound recycler view
                        contentContainer                // bound content container
                );
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException instead of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    /**
     * Inflates detached so bind gets the layout root, then attaches only if asked.
     */
    public static RecyclerPanelBinding inflate(
            LayoutInflater inflater,             // layout inflater with correct theme context
            ViewGroup parent,                    // optional parent view group
            boolean attachToParent               // attach flag per ViewBinding contract
    ) {
        // inflate the layout defined in XML at this moment
        View v = inflater.inflate(ResourceIdsPrimary.recyclerPanelLayout, parent, false);
        // When the flag is true, parent must not be null.
        if (attachToParent) {                    // if attachToParent requested
            parent.addView(v);                   // add inflated view into the parent
        }                                        // end if attachToParent
        return bind(v);                          // bind the inflated hierarchy and return
    } // end of inflate

    public ConstraintLayout getRoot() { return rootView; } // return root reference
} // end of class RecyclerPanelBinding
