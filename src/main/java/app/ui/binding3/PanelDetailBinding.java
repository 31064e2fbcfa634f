package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the panel detail layout, whose root must be a ConstraintLayout.
 */
public final class PanelDetailBinding {

    private final ConstraintLayout rootView; // root ConstraintLayout for this binding group

    public final TextView titleText;     // bound TextView for panel title
    public final View divider;           // bound divider view below the header
    public final TextView subtitleText;  // bound TextView for panel subtitle
    public final Button actionButton;    // bound Button for panel action   

    private PanelDetailBinding(
            ConstraintLayout rootView,            // root ConstraintLayout instance
            TextView titleText,                   // title TextView instance
            View divider,                         // divider view instance
            TextView subtitleText,                // subtitle TextView instance
            Button actionButton                   // action Button instance
    ) {
        this.rootView = rootView;                 // cache root reference
        this.titleText = titleText;               // cache title text reference
        this.divider = divider;                   // cache divider reference
        this.subtitleText = subtitleText;         // cache subtitle text reference
        this.actionButton = actionButton;         // cache action button reference
    } // end of constructor

    /**
     * Looks up title, divider, subtitle and action button in that order and fails on the first one
     * missing. Reassigning id before each step keeps it pointing at the view that failed.
     */
    public static PanelDetailBinding bind(View rootView) {
        // resolve title text view from the inflated hierarchy
        int id = ViewIds.panelTitleId;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // resolve divider from the inflated hierarchy
            id = ViewIds.panelDividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                // resolve subtitle text view from the inflated hierarchy
                id = ViewIds.panelSubtitleId;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // resolve action button from the inflated hierarchy
                    id = ViewIds.panelActionId;
                    Button actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        // return composed binding instance
                        return new PanelDetailBinding(
                                (ConstraintLayout) rootView,     // root cast to ConstraintLayout
                                titleText,                       // bound title text view
                                divider,                         // bound divider
                                subtitleText,                    // bound subtitle text view
                                actionButton                     // bound action button
                        );
                    }
                }
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view stops binding with NullPointerException instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    /**
     * Passes false to inflate so the layout root is returned; parent only supplies layout params
     * until it is attached by hand.
     */
    public static PanelDetailBinding inflate(
            LayoutInflater inflater,             // layout inflater with correct theme context
            ViewGroup parent,                    // optional parent view group
            boolean attachToParent               // attach flag per ViewBinding contract
    ) {
        // inflate the layout defined in XML at this moment
        View v = inflater.inflate(ResourceIdsPrimary.panelDetailLayout, parent, false);
        // A true flag with a null parent throws in addView.
        if (attachToParent) {                    // if attachToParent requested
            parent.addView(v);                   // add inflated view into the parent
        }                                        // end if attachToParent
        return bind(v);                          // bind the inflated hierarchy and return
    } // end of inflate

    public ConstraintLayout getRoot() { return rootView; } // return root reference
} // end of class PanelDetailBinding
