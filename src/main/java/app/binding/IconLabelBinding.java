/*
 * Wraps a small layout made of an icon and a label, whose root is itself a LinearLayout. It is
 * bound only from a view that already exists, such as a section included in the checkout screen.
 * bind casts the root, resolves the two children, and throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    private IconLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
            @NonNull ImageView iconImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type throws
            // ClassCastException even if both children exist.
            LinearLayout rootLayout = (LinearLayout) rootView;
            id = res.ViewIds.labelIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = res.ViewIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // rootLayout and rootView both receive the same cast root, so both fields point at one
            // object.
            return new IconLabelBinding(rootLayout, rootLayout, iconImage, labelText);
        }
        // Reached only after a break, and id then holds either labelIcon or labelText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
