/*
 * Binds the header-row layout: a ConstraintLayout root holding a label, an icon and three text
 * views, looked up by id in a fixed order. inflate creates the layout from LayoutIds.headerRow and
 * delegates to bind. bind returns a fully populated holder or throws for the first missing id.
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

public final class HeaderRowBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView labelText;

    /**
     * Same object as rootView; bind takes it by casting the root, not by looking it up.
     */
    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * Parameter order follows the argument order used in bind, not the field order above. Because
     * several parameters share the TextView type, swapping two of them would still compile and
     * bind the wrong views.
     */
    private HeaderRowBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView labelText, @NonNull final ConstraintLayout rowLayout,
            @NonNull final TextView textOne, @NonNull final TextView textTwo,
            @NonNull final ImageView icon, @NonNull final TextView textThree) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.rowLayout = rowLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.icon = icon;
        this.textThree = textThree;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.headerRow, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Breaking out leaves id set to the failed lookup. For example, with labelText, textOne
        // and textTwo present but the icon absent, the message names ViewIds.headerIcon.
        missingId: {
            id = ViewIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root doubles as rowLayout, so there is nothing to check for null here.
            ConstraintLayout rowLayout = (ConstraintLayout) rootView;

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
            // The icon is looked up under ViewIds.headerIcon, a separate id from the iconOne,
            // iconTwo and iconThree ids used by DetailRowBinding.
            id = ViewIds.headerIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = ViewIds.textFour;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            return new HeaderRowBinding((ConstraintLayout) rootView, labelText, rowLayout, textOne,
                    textTwo, icon, textThree);
        }
        // The resource name makes the failure message readable. The exception is thrown only after
        // every earlier lookup succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
