package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the list item row layout, looked up once so callers avoid repeated id
 * searches. The root is also the container, so both fields point to the same LinearLayout.
 */
public final class ListItemRowBinding {

    private final LinearLayout rootLayout; // root layout for this binding group

    public final LinearLayout container;   // bound container layout instance
    public final TextView titleText;       // bound TextView for item title
    public final TextView subtitleText;    // bound TextView for item subtitle
    public final Button actionButton;      // bound Button for item-specific action
    public final ImageView leftIcon;       // bound ImageView for left icon
    public final ImageView rightIcon;      // bound ImageView for right icon

    private ListItemRowBinding(
            LinearLayout rootLayout, // root layout instance
            LinearLayout container,  // container layout instance
            TextView titleText,      // title TextView instance
            TextView subtitleText,   // subtitle TextView instance
            Button actionButton,     // action Button instance
            ImageView leftIcon,      // left ImageView instance
            ImageView rightIcon      // right ImageView instance
    ) {
        this.rootLayout = rootLayout;      // cache root layout reference
        this.container = container;        // cache container reference
        this.titleText = titleText;        // cache title TextView reference
        this.subtitleText = subtitleText;  // cache subtitle TextView reference
        this.actionButton = actionButton;  // cache action Button reference
        this.leftIcon = leftIcon;          // cache left ImageView reference
        this.rightIcon = rightIcon;        // cache right ImageView reference
    } // end of constructor

    /**
     * Looks up every required child by id in a fixed order and fails on the first one that cannot
     * be found. The id variable always holds the id of the lookup that failed, which is why it is
     * reassigned before each step.
     */
    public static ListItemRowBinding bind(View rootView) {
        // Throws ClassCastException if the layout's root is not a LinearLayout, before any child
        // lookup runs.
        LinearLayout rootLayout = (LinearLayout) rootView; // root view is a LinearLayout
        // resolve container (root is the container for this layout)
        LinearLayout container = rootLayout;
        // resolve title TextView
        int id = ViewIds.listItemTitleId;
        // Any null result falls through to the shared error path below, carrying the id of that
        // step.
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // resolve subtitle TextView
            id = ViewIds.listItemSubtitleId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                // resolve action Button
                id = ViewIds.listItemActionId;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    // resolve left icon ImageView
                    id = ViewIds.listItemLeftIconId;
                    ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                    if (leftIcon != null) {
                        // resolve right icon ImageView
                        id = ViewIds.listItemRightIconId;
                        ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                        if (rightIcon != null) {
                            // return composed binding instance
                            return new ListItemRowBinding(rootLayout, container, titleText, subtitleText, actionButton, leftIcon, rightIcon);
                        }
                    }
                }
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown on purpose, so callers see a missing view as a failure
        // at bind time rather than a null later.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    /**
     * Always inflates with attachToParent false and adds the view by hand if asked, so bind
     * receives the inflated root itself and not the parent. Passing parent still lets the root
     * take its layout params from it.
     */
    public static ListItemRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View v = inflater.inflate(ResourceIdsPrimary.listItemRowLayout, parent, false); // inflate the layout for this binding
        // If attachToParent is true, parent must not be null or this throws.
        if (attachToParent) parent.addView(v); // attach to parent if requested
        return bind(v); // bind views from the inflated hierarchy
    } // end of inflate

    public LinearLayout getRoot() { return rootLayout; } // accessor for root layout reference
} // end of class ListItemRowBinding
