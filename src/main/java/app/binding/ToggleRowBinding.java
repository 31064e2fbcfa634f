/*
 * Binds an editable row layout with a check box, texts, an icon, edit and delete buttons, and
 * quantity and total texts. inflate creates it and calls bind, which resolves ten required
 * children in order. bind either returns an instance holding all of them or throws, naming the
 * first missing id. Several ids are shared with CheckableRowBinding, but here they map to the
 * row's own field types.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ToggleRowBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Filled from the rowContent id as a ConstraintLayout, whereas CheckableRowBinding reads that
     * id as a LinearLayout. A view of the wrong class throws ClassCastException at assignment.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageButton editButton;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final TextView quantityText;

    /**
     * Filled from the trailingText id rather than a total-specific one.
     */
    @NonNull
    public final TextView totalText;

    private ToggleRowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView priceText,
            @NonNull ImageView iconImage, @NonNull ImageButton editButton,
            @NonNull ImageButton deleteButton, @NonNull TextView quantityText,
            @NonNull TextView totalText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.quantityText = quantityText;
        this.totalText = totalText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ToggleRowBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order matters only for reporting. For example, with both editButton and
        // quantityText absent, the message names editButton because it comes first.
        missingId: {
            id = res.ViewIds.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = res.ViewIds.rowContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = res.ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = res.ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = res.ViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = res.ViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = res.ViewIds.editButton;
            ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = res.ViewIds.deleteButton;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = res.ViewIds.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            // The last check. Reaching the return below means all ten children were found.
            id = res.ViewIds.trailingText;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The root is cast only here, so a missing child is reported before a wrong root type.
            return new ToggleRowBinding((ConstraintLayout) rootView, checkBox, contentLayout,
                    titleText, subtitleText, priceText, iconImage, editButton, deleteButton,
                    quantityText, totalText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView gives the root parent-based layout params. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(res.LayoutIds.toggleRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
