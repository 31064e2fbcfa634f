/*
 * Binds a row made of two icons and two text views under a ConstraintLayout root. inflate creates
 * it from LayoutIds.iconRow and hands it to bind. bind checks the four ids in order and builds the
 * immutable holder only when all are present.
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

public final class IconRowBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView valueText;

    /**
     * Private; bind is the sole caller and supplies the views in this exact positional order.
     */
    private IconRowBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView firstIcon, @NonNull final ImageView secondIcon,
            @NonNull final TextView labelText, @NonNull final TextView valueText) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.iconRow, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException on
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The lookup order is firstIcon, secondIcon, label, value. So if both icons exist but the
        // label does not, id holds ViewIds.iconLabelText when the loop exits and that name is
        // reported.
        missingId: {
            id = ViewIds.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }
            id = ViewIds.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }
            // The label uses ViewIds.iconLabelText rather than the labelText id of the detail and
            // header rows, even though the field shares their name.
            id = ViewIds.iconLabelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = ViewIds.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all lookups have passed.
            return new IconRowBinding((ConstraintLayout) rootView, firstIcon, secondIcon, labelText,
                    valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
