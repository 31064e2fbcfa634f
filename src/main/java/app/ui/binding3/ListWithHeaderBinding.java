/*
 * Wraps a ConstraintLayout layout holding an avatar image, a RecyclerView list, an empty-state
 * text and a divider. inflate expands the layout and passes the root to bind. bind looks up the
 * four children in order and either returns a complete binding or throws a NullPointerException
 * naming the first missing resource.
 */
package app.ui.binding3;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class ListWithHeaderBinding {
    public final ImageView avatarImage;

    public final RecyclerView itemsList;

    public final TextView emptyText;

    public final View dividerView;

    private final ConstraintLayout root;

    private ListWithHeaderBinding(ConstraintLayout root, ImageView avatarImage, RecyclerView itemsList,
            TextView emptyText, View dividerView) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
        this.dividerView = dividerView;
    }

    /**
     * Inflates unattached and adds the view by hand when asked; parent must be non-null in that
     * case because addView is called on it.
     */
    public static ListWithHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsPrimary.listWithHeader, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup sits inside the success of the previous one, so id names the failed step when
     * control reaches the throw.
     */
    public static ListWithHeaderBinding bind(View view) {
        int id = ViewIds.listWithHeaderAvatarImage;
        ImageView avatarImage = (ImageView) findChildViewById(view, id);
        if (avatarImage != null) {
            id = ViewIds.listWithHeaderItemsList;
            RecyclerView itemsList = (RecyclerView) findChildViewById(view, id);
            if (itemsList != null) {
                id = ViewIds.listWithHeaderEmptyText;
                TextView emptyText = (TextView) findChildViewById(view, id);
                if (emptyText != null) {
                    id = ViewIds.listWithHeaderDivider;
                    View dividerView = findChildViewById(view, id);
                    if (dividerView != null) {
                        // The root is cast rather than searched; a root that is not a
                        // ConstraintLayout raises ClassCastException here, after every lookup has
                        // succeeded.
                        return new ListWithHeaderBinding((ConstraintLayout) view, avatarImage, itemsList, emptyText, dividerView);
                    }
                }
            }
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
