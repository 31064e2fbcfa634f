package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import uk.co.renmerex.uimodule.widget.CostaButton;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the action card, including the two guidelines, which are bound like any other
 * view, so each must exist in the layout with its id.
 */
public final class ActionCardBinding {

    private final ConstraintLayout rootView; // root ConstraintLayout for this binding group

    public final CostaButton actionButton; // bound button instance
    public final ImageView leftImage;      // bound ImageView for left image
    public final ImageView rightImage;     // bound ImageView for right image
    public final TextView titleText;       // bound TextView for card title
    public final TextView subtitleText;    // bound TextView for card subtitle
    public final Guideline startGuideline; // bound start Guideline
    public final Guideline endGuideline;   // bound end Guideline

    private ActionCardBinding(
            ConstraintLayout rootView,           // root ConstraintLayout instance
            CostaButton actionButton,            // button instance
            ImageView leftImage,                 // left ImageView instance
            ImageView rightImage,                // right ImageView instance
            TextView titleText,                  // title TextView instance
            TextView subtitleText,               // subtitle TextView instance
            Guideline startGuideline,            // start Guideline instance
            Guideline endGuideline               // end Guideline instance
    ) {
        this.rootView = rootView;                // cache root reference
        this.actionButton = actionButton;        // cache button reference
        this.leftImage = leftImage;              // cache left image reference
        this.rightImage = rightImage;            // cache right image reference
        this.titleText = titleText;              // cache title text reference
        this.subtitleText = subtitleText;        // cache subtitle text reference
        this.startGuideline = startGuideline;    // cache start guideline reference
        this.endGuideline = endGuideline;        // cache end guideline reference
    } // end of constructor

    /**
     * Resolves seven children in a fixed order and throws on the first missing one. id is
     * reassigned before each lookup so the error path names the view that failed.
     */
    public static ActionCardBinding bind(View rootView) {
        // resolve button widget
        int id = ViewIds.cardButtonId;
        // The button is bound as a CostaButton, so the view under this id must be that type or a
        // subclass.
        CostaButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            // resolve left ImageView
            id = ViewIds.leftImageId;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage != null) {
                // resolve right ImageView
                id = ViewIds.rightImageId;
                ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
                if (rightImage != null) {
                    // resolve title TextView
                    id = ViewIds.cardTitleId;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // resolve subtitle TextView
                        id = ViewIds.cardSubtitleId;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            // resolve start Guideline
                            id = ViewIds.startGuidelineId;
                            // Guidelines are layout-only helpers but are still required here;
                            // removing one from the layout makes bind throw.
                            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                            if (startGuideline != null) {
                                // resolve end Guideline
                                id = ViewIds.endGuidelineId;
                                Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                                if (endGuideline != null) {
                                    // return composed binding instance
                                    return new ActionCardBinding(
                                            (ConstraintLayout) rootView,     // root cast to ConstraintLayout
                                            actionButton,                    // bound button
                                            leftImage,                       // bound left ImageView
                                            rightImage,                      // bound right ImageView
                                            titleText,                       // bound title TextView
                                            subtitleText,                    // bound subtitle TextView
                                            startGuideline,                  // bound start Guideline
                                            endGuideline                     // bound end Guideline
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException here rather than left as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * parent.
     */
    public static ActionCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false); // delegate with null parent
    } // end of inflate(inflater)

    /**
     * Inflates detached so bind gets the layout root; addView is called only when the caller asks.
     */
    public static ActionCardBinding inflate(
            LayoutInflater inflater,             // layout inflater with correct theme context
            ViewGroup parent,                    // optional parent view group
            boolean attachToParent               // attach flag per ViewBinding contract
    ) {
        // inflate the layout defined in XML at this moment
        View v = inflater.inflate(ResourceIdsPrimary.actionCardLayout, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {                    // if attachToParent requested
            parent.addView(v);                   // add inflated view into the parent
        }                                        // end if attachToParent
        return bind(v);                          // bind the inflated hierarchy and return
    } // end of inflate

    public ConstraintLayout getRoot() { return rootView; } // return root reference
} // end of class ActionCardBinding
