/*
 * Wraps a ConstraintLayout row with an icon, a label and a button. It is bound from an existing
 * view, for example the summaryCard section of the checkout screen. bind casts the root first,
 * then resolves the three children in order and throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemActionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, since bind passes the one cast root for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final Button actionButton;

    private ItemActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull TextView labelText, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ItemActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting before the lookups means a root of the wrong type fails with
            // ClassCastException before any missing child is noticed.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = res.ViewIds.actionIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = res.ViewIds.actionLabel;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The last lookup. If the icon and label exist but the button does not, the message
            // names actionButton.
            id = res.ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new ItemActionBinding(rootLayout, rootLayout, iconImage, labelText, actionButton);
        }
        // getResourceName throws Resources.NotFoundException for an unknown id, which would
        // replace this error with that exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
