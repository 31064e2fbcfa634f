/*
 * Holds typed references to the views of the detail-row layout so callers can reach them without
 * repeated lookups. inflate builds the layout from LayoutIds.detailRow, can add it to a parent,
 * and passes the new root to bind. bind looks up each required child by id in a fixed order. It
 * either builds the holder or throws, naming the first id it could not find. Every field is final
 * and set once in the private constructor, so an instance exists only after all required views
 * were found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DetailRowBinding {
    /**
     * Root of the inflated row. bind casts the passed view to ConstraintLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelText;

    /**
     * Same object as rootView: bind casts the root itself and does not search for a child.
     */
    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final TextView textFour;

    /**
     * Private, so instances come only from bind, after every reference has been checked as
     * non-null.
     */
    private DetailRowBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView labelText, @NonNull final ConstraintLayout rowLayout,
            @NonNull final ImageView iconOne, @NonNull final TextView textOne,
            @NonNull final TextView textTwo, @NonNull final ImageView iconTwo,
            @NonNull final TextView textThree, @NonNull final ImageView iconThree,
            @NonNull final TextView textFour) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.rowLayout = rowLayout;
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.iconTwo = iconTwo;
        this.textThree = textThree;
        this.iconThree = iconThree;
        this.textFour = textFour;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from the
        // parent without adding the view. Adding it separately below means bind still receives the
        // layout's own root; an attached inflate would return the parent instead.
        View root = inflater.inflate(LayoutIds.detailRow, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A break from this block skips the return and falls to the error path with id still
        // holding the lookup that failed. For example, if labelText and iconOne are found but
        // textOne is not, id equals ViewIds.textOne when the message is built.
        missingId: {
            id = ViewIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The row layout is the root itself, so it needs no lookup or null check; the cast
            // fails if the root is not a ConstraintLayout.
            ConstraintLayout rowLayout = (ConstraintLayout) rootView;

            id = ViewIds.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }
            id = ViewIds.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            id = ViewIds.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = ViewIds.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }
            id = ViewIds.textThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            id = ViewIds.iconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }
            id = ViewIds.textFour;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            return new DetailRowBinding((ConstraintLayout) rootView, labelText, rowLayout, iconOne,
                    textOne, textTwo, iconTwo, textThree, iconThree, textFour);
        }
        // Turns the numeric id into its resource name, so the exception names the missing view
        // rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
