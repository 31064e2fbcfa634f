package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds a single title view on a ConstraintLayout root.
 */
public final class TitleOnlyBinding {

    private final ConstraintLayout rootView; // root ConstraintLayout for this binding group

    public final TextView titleText;         // bound TextView for title text

    private TitleOnlyBinding(
            ConstraintLayout rootView,           // root ConstraintLayout instance
            TextView titleText                   // title TextView instance
    ) {
        this.rootView = rootView;                // cache root reference
        this.titleText = titleText;              // cache title text reference
    } // end of constructor

    /**
     * With a single view, the check is written as an early throw instead of nested ifs; the effect
     * is the same.
     */
    public static TitleOnlyBinding bind(View rootView) {
        // resolve title text view from the inflated hierarchy
        int id = ViewIds.titleOnlyTitleId;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            // report the view that could not be resolved
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // return composed binding instance
        return new TitleOnlyBinding(
                (ConstraintLayout) rootView,     // root cast to ConstraintLayout
                titleText                        // bound title text view
        );
    } // end of bind

    /**
     * Inflates detached and attaches only when asked; a null parent with a true flag throws.
     */
    public static TitleOnlyBinding inflate(
            LayoutInflater inflater,             // layout inflater with correct theme context
            ViewGroup parent,                    // optional parent view group
            boolean attachToParent               // attach flag per ViewBinding contract
    ) {
        // inflate the layout defined in XML at this moment
        View v = inflater.inflate(ResourceIdsPrimary.titleOnlyLayout, parent, false);
        if (attachToParent) {                    // if attachToParent requested
            parent.addView(v);                   // add inflated view into the parent
        }                                        // end if attachToParent
        return bind(v);                          // bind the inflated hierarchy and return
    } // end of inflate

    public ConstraintLayout getRoot() { return rootView; } // return root reference
} // end of class TitleOnlyBinding
