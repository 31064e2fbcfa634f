/*
 * Wraps a ConstraintLayout that holds an icon and a progress button, resolving both children once
 * in bind so callers use typed fields instead of repeated lookups. bind checks the icon first and
 * then the button, and throws an exception naming whichever ID was missing.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ViewIds;
import uk.co.renmerex.uimodule.widget.ProgressButton;
import androidx.viewbinding.ViewBindings;

public final class ButtonBinding {
    private final ConstraintLayout root;
    public final ImageView icon;
    public final ProgressButton button;

    private ButtonBinding(ConstraintLayout root, ImageView icon, ProgressButton btn) {
        this.root = root;
        this.icon = icon;
        this.button = btn;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The given view becomes the root and must be a ConstraintLayout, or the cast at construction
     * throws ClassCastException; when the icon is found but the button is not, id has already
     * moved on, so the message names progress_button.
     */
    public static ButtonBinding bind(View v) {
        int id = ViewIds.button_icon;
        ImageView i = (ImageView) ViewBindings.findChildViewById(v, id);
        if (i != null) {
            id = ViewIds.progress_button;
            ProgressButton b = (ProgressButton) ViewBindings.findChildViewById(v, id);
            if (b != null) {
                return new ButtonBinding((ConstraintLayout) v, i, b);
            }
        }
        String n = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(n));
    }
}
