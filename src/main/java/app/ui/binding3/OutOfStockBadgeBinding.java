/*
 * bind looks for the badge text among the given view's children and fails at once if it is
 * missing; the given view must itself be a FrameLayout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources6.ViewIds;

/**
 * The out-of-stock badge of a menu tile: a frame holding the badge text, shown while the drink is
 * unavailable.
 */
public final class OutOfStockBadgeBinding {
    public final TextView outOfStockBadge;

    private final FrameLayout root;

    private OutOfStockBadgeBinding(FrameLayout root, TextView outOfStockBadge) {
        this.root = root;
        this.outOfStockBadge = outOfStockBadge;
    }

    public static OutOfStockBadgeBinding bind(View view) {
        int id = ViewIds.outOfStockBadge;
        // ViewBindings.findChildViewById searches only the view's children and their descendants,
        // never the view itself.
        TextView badge = (TextView) ViewBindings.findChildViewById(view, id);
        if (badge == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The check comes before the cast, so a missing badge is reported before a root that is
        // not a FrameLayout would throw ClassCastException.
        return new OutOfStockBadgeBinding((FrameLayout) view, badge);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
