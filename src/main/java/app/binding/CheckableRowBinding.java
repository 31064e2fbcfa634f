/*
 * Holds typed references to the views of a checkable row layout, so callers can reach them without
 * repeated id lookups. inflate builds the view tree without attaching it, adds it to the parent
 * only when asked, and then passes the root to bind. bind resolves seven required children by id
 * and either returns a fully filled instance or throws, naming the first id it could not find. The
 * instance only stores references and never changes the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class CheckableRowBinding {
    /**
     * The same object that was passed to bind. It is exposed only through getRootView, so callers
     * can read it but not replace it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Filled from the rowContent id and typed as LinearLayout here. ToggleRowBinding reads the
     * same id as a ConstraintLayout, so each layout decides the real type.
     */
    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from the trailingText id, which ToggleRowBinding and ScrollDetailBinding also read
     * into their own fields.
     */
    @NonNull
    public final TextView badgeText;

    private CheckableRowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull LinearLayout actionRow, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView priceText,
            @NonNull ImageView iconImage, @NonNull TextView badgeText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.actionRow = actionRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static CheckableRowBinding bind(@NonNull View rootView) {
        // Each step stores the id it is about to look up here, so after a break this variable
        // names exactly the view that was absent.
        int id;
        // Any absent child breaks out of this labelled block to the throw below. Reaching the
        // return means every lookup succeeded.
        missingId: {
            id = res.ViewIds.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = res.ViewIds.rowContent;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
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

            id = res.ViewIds.trailingText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // The cast runs only after all children are found, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than a missing-id error.
            return new CheckableRowBinding((ConstraintLayout) rootView, checkBox, actionRow, titleText, subtitleText, priceText, iconImage, badgeText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply the root's layout params;
        // addView then attaches it. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(res.LayoutIds.checkableRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
