package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the fragment host layout: a fragment container, close button, divider and title on a
 * ConstraintLayout root.
 */
public final class FragmentHostBinding {

    private final ConstraintLayout rootView; // root ConstraintLayout for this binding group

    public final FragmentContainerView fragmentContainer; // bound FragmentContainerView
    public final ImageButton closeButton;                 // bound ImageButton for close
    public final View divider;                            // bound divider view below the header
    public final TextView titleText;                      // bound TextView for title

    private FragmentHostBinding(
            ConstraintLayout rootView,                // root ConstraintLayout instance
            FragmentContainerView fragmentContainer,  // fragment container instance
            ImageButton closeButton,                  // close ImageButton instance
            View divider,                             // divider View instance
            TextView titleText                        // title TextView instance
    ) {
        this.rootView = rootView;                     // cache root reference
        this.fragmentContainer = fragmentContainer;   // cache container reference
        this.closeButton = closeButton;               // cache close button reference
        this.divider = divider;                       // cache divider reference
        this.titleText = titleText;                   // cache title text reference
    } // end of constructor

    /**
     * Looks up the four children in order and fails on the first one missing. id is reassigned
     * before each lookup so the failing one is reported.
     */
    public static FragmentHostBinding bind(View rootView) {
        // resolve fragment container from the inflated hierarchy
        int id = ViewIds.fragmentContainerId;
        // The fragment container is only bound here; which fragment it shows is left to the
        // caller.
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            // resolve close button from the inflated hierarchy
            id = ViewIds.imageButtonId;
            // The close button uses the shared image button id that the recycler screen layout
            // uses for its menu button.
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                // resolve divider from the inflated hierarchy
                id = ViewIds.dividerId;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // resolve title text view from the inflated hierarchy
                    id = ViewIds.titleTextId;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // return composed binding instance
                        return new FragmentHostBinding(
                                (ConstraintLayout) rootView,      // root cast to ConstraintLayout
                                fragmentContainer,                // bound fragment container
                                closeButton,                      // bound close button
                                divider,                          // bound divider
                                titleText                         // bound title text view
                        );
                    }
                }
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view ends the bind with NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    /**
     * Inflates detached and adds to parent only on request; parent must be non-null then.
     */
    public static FragmentHostBinding inflate(
            LayoutInflater inflater,             // layout inflater with correct theme context
            ViewGroup parent,                    // optional parent view group
            boolean attachToParent               // attach flag per ViewBinding contract
    ) {
        // inflate the layout defined in XML at this moment
        View v = inflater.inflate(ResourceIdsPrimary.fragmentHostLayout, parent, false);
        if (attachToParent) {                    // if attachToParent requested
            parent.addView(v);                   // add inflated view into the parent
        }                                        // end if attachToParent
        return bind(v);                          // bind the inflated hierarchy and return
    } // end of inflate

    public ConstraintLayout getRoot() { return rootView; } // return root reference
} // end of class FragmentHostBinding
