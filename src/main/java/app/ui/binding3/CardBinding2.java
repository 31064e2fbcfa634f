/*
 * Binds the card layout: the title, subtitle, icon and trailing arrow are looked up under the
 * root. The root itself is exposed twice, as the private root and as cardLayout. inflate builds
 * the tree from its resource and delegates to bind, which throws NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class CardBinding2 {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final android.widget.ImageView icon;

    /**
     * Same object as root. bind passes the root view for both arguments, because the child lookup
     * only searches below the root and never matches the root itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

    @NonNull
    public final android.widget.ImageView arrowIcon;

    private CardBinding2(@NonNull androidx.constraintlayout.widget.ConstraintLayout root,
                         @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
                         @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,
                         @NonNull android.widget.ImageView icon,
                         @NonNull androidx.constraintlayout.widget.ConstraintLayout cardLayout,
                         @NonNull android.widget.ImageView arrowIcon) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.cardLayout = cardLayout;
        this.arrowIcon = arrowIcon;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which is what bind needs. The view is attached separately afterwards, and a null parent
        // with attachToParent true throws NullPointerException.
        View root = inflater.inflate(ResourceIdsPrimary.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.cardTitle;
            androidx.appcompat.widget.AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.cardSubtitle;
            androidx.appcompat.widget.AppCompatTextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.cardIcon;
            android.widget.ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException only after the title, subtitle and icon were found. It is cast
            // once and reused for both constructor arguments.
            androidx.constraintlayout.widget.ConstraintLayout view = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            id = ViewIds.arrowIcon;
            android.widget.ImageView arrowIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            return new CardBinding2(view, titleText,
                    subtitleText, icon, view, arrowIcon);
        }
        // getResourceName turns the saved id into its package:type/entry name for the message.
        // Execution only reaches here when a break left the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
