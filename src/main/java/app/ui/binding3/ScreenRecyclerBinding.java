package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the recycler screen layout; the root must be a ConstraintLayout.
 */
public final class ScreenRecyclerBinding {

    private final ConstraintLayout rootView; // root ConstraintLayout for this binding group

    public final ImageButton menuButton;     // bound ImageButton for the header menu
    public final View divider;               // bound divider view below the header
    public final RecyclerView recyclerView;  // bound RecyclerView in the main region
    public final FrameLayout contentContainer; // bound container for secondary content
    public final TextView titleText;         // bound TextView for screen title

    private ScreenRecyclerBinding(
            ConstraintLayout rootView,           // root ConstraintLayout instance
            ImageButton menuButton,              // menu ImageButton instance
            View divider,                        // divider View instance
            RecyclerView recyclerView,           // RecyclerView instance
            FrameLayout contentContainer,        // content container instance
            TextView titleText                   // title TextView instance
    ) {
        this.rootView = rootView;                // cache root reference
        this.menuButton = menuButton;            // cache menu button reference
        this.divider = divider;                  // cache divider reference
        this.recyclerView = recyclerView;        // cache recycler view reference
        this.contentContainer = contentContainer;// cache content container reference
        this.titleText = titleText;              // cache title text reference
    } // end of constructor

    /**
     * Resolves the five children in order and stops at the first that cannot be found. The id
     * variable is reassigned before each lookup, so after a failure it names the view that was
     * missing.
     */
    public static ScreenRecyclerBinding bind(View rootView) {
        // resolve menu button from the inflated hierarchy
        int id = ViewIds.imageButtonId;
        // The menu button is looked up under the shared image button id; the fragment host layout
        // reads the same id as its close button.
        ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
        if (menuButton != null) {
            // resolve divider from the inflated hierarchy
            id = ViewIds.dividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                // resolve recycler view from the inflated hierarchy
                id = ViewIds.recyclerViewId;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // resolve content container from the inflated hierarchy
                    id = ViewIds.contentContainerId;
                    FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
                    if (contentContainer != null) {
                        // resolve title text view from the inflated hierarchy
                        id = ViewIds.titleTextId;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // return composed binding instance
                            return new ScreenRecyclerBinding(
                                    (ConstraintLayout) rootView,     // root cast to ConstraintLayout
                                    menuButton,                      // bound menu button
                                    divider,                         // bound divider
                                    recyclerView,                    // bound recycler view
                                    contentContainer,                // bound content container
                                    titleText                        // bound title text view
                            );
                        }
                    }
                }
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException at bind time, not as a null field
        // later.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    /**
     * Inflates without attaching so the returned view is the layout root; attachment, when asked
     * for, is done afterwards with addView.
     */
    public static ScreenRecyclerBinding inflate(
            LayoutInflater inflater,             // layout inflater with correct theme context
            ViewGroup parent,                    // optional parent view group
            boolean attachToParent               // attach flag per ViewBinding contract
    ) {
        // inflate the layout defined in XML at this moment
        View v = inflater.inflate(ResourceIdsPrimary.screenRecyclerLayout, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {                    // if attachToParent requested
            parent.addView(v);                   // add inflated view into the parent
        }                                        // end if attachToParent
        return bind(v);                          // bind the inflated hierarchy and return
    } // end of inflate

    public ConstraintLayout getRoot() { return rootView; } // return root reference
} // end of class ScreenRecyclerBinding
