package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds two AppCompatTextView labels on a LinearLayout root. Only bind is offered, so the caller
 * must supply an already inflated view.
 */
public final class LabelPairBinding {

    private final LinearLayout rootView; // root layout for this binding group

    public final AppCompatTextView primaryText;   // bound TextView for primary label
    public final AppCompatTextView secondaryText; // bound TextView for secondary label

    private LabelPairBinding(
            LinearLayout rootView,               // root layout instance
            AppCompatTextView primaryText,       // primary text view instance
            AppCompatTextView secondaryText      // secondary text view instance
    ) {
        this.rootView = rootView;                // cache root layout reference
        this.primaryText = primaryText;          // cache primary text reference
        this.secondaryText = secondaryText;      // cache secondary text reference
    } // end of constructor

    /**
     * Looks up the primary label first, then the secondary; id always holds the id of the lookup
     * that failed.
     */
    public static LabelPairBinding bind(View rootView) {
        // resolve primary TextView from the inflated hierarchy
        int id = ViewIds.primaryTextId;
        AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText != null) {
            // resolve secondary TextView from the inflated hierarchy
            id = ViewIds.secondaryTextId;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText != null) {
                // return composed binding instance
                return new LabelPairBinding(
                        (LinearLayout) rootView,          // root cast to LinearLayout
                        primaryText,                      // bound primary TextView
                        secondaryText                     // bound secondary TextView
                );
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    public LinearLayout getRoot() { return rootView; } // return root reference
} // end of class LabelPairBinding
