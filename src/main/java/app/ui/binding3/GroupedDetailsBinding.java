package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the grouped details layout: eight text views and three constraint Groups, all required.
 */
public final class GroupedDetailsBinding {

    private final ConstraintLayout rootView; // root ConstraintLayout for this binding group

    public final TextView titleText;     // bound TextView for title
    public final TextView subtitleText;  // bound TextView for subtitle
    /**
     * Groups are bound as views, so each needs an id in the layout even though it only controls
     * its members' visibility.
     */
    public final Group firstGroup;       // bound Group (first)
    public final TextView valueText;     // bound TextView for value
    public final Group secondGroup;      // bound Group (second)
    public final TextView labelText;     // bound TextView for label
    public final TextView detailText;    // bound TextView for detail
    public final Group thirdGroup;       // bound Group (third)
    public final TextView footerText;    // bound TextView for footer
    public final TextView noteText;      // bound TextView for note
    public final TextView actionText;    // bound TextView for action

    private GroupedDetailsBinding(
            ConstraintLayout rootView,
            TextView titleText,
            TextView subtitleText,
            Group firstGroup,
            TextView valueText,
            Group secondGroup,
            TextView labelText,
            TextView detailText,
            Group thirdGroup,
            TextView footerText,
            TextView noteText,
            TextView actionText
    ) {
        this.rootView = rootView;                // cache root reference
        this.titleText = titleText;              // cache title TextView
        this.subtitleText = subtitleText;        // cache subtitle TextView
        this.firstGroup = firstGroup;            // cache first Group
        this.valueText = valueText;              // cache value TextView
        this.secondGroup = secondGroup;          // cache second Group
        this.labelText = labelText;              // cache label TextView
        this.detailText = detailText;            // cache detail TextView
        this.thirdGroup = thirdGroup;            // cache third Group
        this.footerText = footerText;            // cache footer TextView
        this.noteText = noteText;                // cache note TextView
        this.actionText = actionText;            // cache action TextView
    } // end of constructor

    /**
     * Resolves eleven children in order; the first missing one aborts the bind. Because id is
     * reassigned before every lookup, the error path always names the one that failed. Adding or
     * reordering views means keeping the id assignment, lookup and null check together at each
     * level.
     */
    public static GroupedDetailsBinding bind(View rootView) {
        // resolve title TextView from the inflated hierarchy
        int id = ViewIds.groupedTitleId;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // resolve subtitle TextView from the inflated hierarchy
            id = ViewIds.groupedSubtitleId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                // resolve first Group from the inflated hierarchy
                id = ViewIds.firstGroupId;
                // The view under this id must be a Group; a different type makes the lookup fail
                // on the cast.
                Group firstGroup = ViewBindings.findChildViewById(rootView, id);
                if (firstGroup != null) {
                    // resolve value TextView from the inflated hierarchy
                    id = ViewIds.groupedValueId;
                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        // resolve second Group from the inflated hierarchy
                        id = ViewIds.secondGroupId;
                        Group secondGroup = ViewBindings.findChildViewById(rootView, id);
                        if (secondGroup != null) {
                            // resolve label TextView from the inflated hierarchy
                            id = ViewIds.groupedLabelId;
                            TextView labelText = ViewBindings.findChildViewById(rootView, id);
                            if (labelText != null) {
                                // resolve detail TextView from the inflated hierarchy
                                id = ViewIds.groupedDetailId;
                                TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                if (detailText != null) {
                                    // resolve third Group from the inflated hierarchy
                                    id = ViewIds.thirdGroupId;
                                    Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdGroup != null) {
                                        // resolve footer TextView from the inflated hierarchy
                                        id = ViewIds.groupedFooterId;
                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                        if (footerText != null) {
                                            // resolve note TextView from the inflated hierarchy
                                            id = ViewIds.groupedNoteId;
                                            TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                            if (noteText != null) {
                                                // resolve action TextView from the inflated hierarchy
                                                id = ViewIds.groupedActionId;
                                                TextView actionText = ViewBindings.findChildViewById(rootView, id);
                                                if (actionText != null) {
                                                    // return composed binding instance
                                                    return new GroupedDetailsBinding(
                                                            (ConstraintLayout) rootView,     // root cast to ConstraintLayout
                                                            titleText,                       // bound title TextView
                                                            subtitleText,                    // bound subtitle TextView
                                                            firstGroup,                      // bound first Group
                                                            valueText,                       // bound value TextView
                                                            secondGroup,                     // bound second Group
                                                            labelText,                       // bound label TextView
                                                            detailText,                      // bound detail TextView
                                                            thirdGroup,                      // bound third Group
                                                            footerText,                      // bound footer TextView
                                                            noteText,                        // bound note TextView
                                                            actionText                       // bound action TextView
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        // Binding stops with NullPointerException instead of returning a binding with a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    /**
     * Inflates detached so bind receives the layout root, then attaches only when asked.
     */
    public static GroupedDetailsBinding inflate(
            LayoutInflater inflater,            // layout inflater used to inflate the view
            ViewGroup parent,                   // optional parent to attach when requested
            boolean attachToParent              // whether to attach inflated view to parent
    ) {
        // inflate the layout defined in XML at this moment
        View v = inflater.inflate(ResourceIdsPrimary.groupedDetailsLayout, parent, false);
        // When the flag is true, parent must not be null.
        if (attachToParent) {                   // if attachToParent requested
            parent.addView(v);                  // add inflated view into the parent
        }                                       // end if attachToParent
        // bind views from the inflated hierarchy
        return bind(v);
    } // end of inflate

    public ConstraintLayout getRoot() { return rootView; } // return root reference
} // end of class GroupedDetailsBinding
