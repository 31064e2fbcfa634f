/*
 * Wraps the empty state layout, a ConstraintLayout root with a retry button, two texts, an icon, a
 * divider and a veil view. inflate creates the views and hands the root to bind. bind looks up the
 * six children in order and returns a binding only when all of them are found; otherwise it throws
 * a NullPointerException naming the missing resource.
 */
package app.ui.binding3;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class EmptyStateBinding {
    public final Button retryButton;

    public final TextView titleText;

    public final TextView messageText;

    public final ImageView iconImage;

    public final View dividerView;

    public final View expressReorderOutOfStockVeil;

    private final ConstraintLayout root;

    private EmptyStateBinding(ConstraintLayout root, Button retryButton, TextView titleText, TextView messageText,
            ImageView iconImage, View dividerView, View expressReorderOutOfStockVeil) {
        this.root = root;
        this.retryButton = retryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.expressReorderOutOfStockVeil = expressReorderOutOfStockVeil;
    }

    /**
     * Inflates unattached and adds the view by hand; parent must be non-null when attachToParent
     * is true, since addView is called on it.
     */
    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsPrimary.emptyState, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each check guards the next, so id always holds the ID of the lookup in progress when a null
     * stops the chain.
     */
    public static EmptyStateBinding bind(View view) {
        int id = ViewIds.emptyStateRetryButton;
        Button retryButton = (Button) findChildViewById(view, id);
        if (retryButton != null) {
            id = ViewIds.emptyStateTitleText;
            TextView titleText = (TextView) findChildViewById(view, id);
            if (titleText != null) {
                id = ViewIds.emptyStateMessageText;
                TextView messageText = (TextView) findChildViewById(view, id);
                if (messageText != null) {
                    id = ViewIds.emptyStateIconImage;
                    ImageView iconImage = (ImageView) findChildViewById(view, id);
                    if (iconImage != null) {
                        id = ViewIds.emptyStateDivider;
                        View dividerView = findChildViewById(view, id);
                        if (dividerView != null) {
                            id = ViewIds.expressReorderOutOfStockVeil;
                            View veil = findChildViewById(view, id);
                            // The last lookup builds its failure message inside the nesting; any
                            // earlier failure falls through to the shared throw at the end
                            // instead. Both produce the same message format.
                            if (veil == null) {
                                String missingVeil = view.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: " + missingVeil);
                            }
                            // The root cast assumes the layout's top-level view is a
                            // ConstraintLayout; any other type raises ClassCastException.
                            return new EmptyStateBinding((ConstraintLayout) view, retryButton, titleText, messageText, iconImage, dividerView, veil);
                        }
                    }
                }
            }
        }
        // Shared failure path for the first five lookups, using the last ID assigned before the
        // null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
