/*
 * View binding for the game_error_panel layout: inflate loads it, and bind collects an icon, two
 * buttons, a label and a guideline from the ConstraintLayout root. Each child is required. bind
 * checks them in a fixed order and throws a NullPointerException naming the first absent id, so
 * the layout and this binding must keep the same ids.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;
import androidx.viewbinding.ViewBindings;

public final class ConstraintPanelBinding {
    private final ConstraintLayout rootView;
    public final Button button;
    public final CostaButton costaButton;
    public final Guideline guideline;
    public final ImageView iconView;
    public final TextView labelView;

    private ConstraintPanelBinding(ConstraintLayout rootView, ImageView iconView, Button button, CostaButton costaButton, TextView labelView2, Guideline guideline2) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.button = button;
        this.costaButton = costaButton;
        this.labelView = labelView2;
        this.guideline = guideline2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ConstraintPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params; when z is true the
        // view is added once through addView.
        View inflate = layoutInflater.inflate(ResourceIdsPrimary.game_error_panel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ConstraintPanelBinding bind(View view) {
        // i tracks the id currently being looked up. For example, with the icon and button found
        // but game_error_primary_button absent, i equals that id when control falls through to the
        // throw.
        int i = ViewIds.game_error_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.game_error_button;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = ViewIds.game_error_primary_button;
                CostaButton costaButton = (CostaButton) ViewBindings.findChildViewById(view, i);
                if (costaButton != null) {
                    i = ViewIds.game_error_label;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = ViewIds.game_error_guideline;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                        if (guideline2 != null) {
                            // The root view is cast here, so a layout whose root is not a
                            // ConstraintLayout fails with ClassCastException even if every child
                            // exists.
                            return new ConstraintPanelBinding((ConstraintLayout) view, imageView, button, costaButton, textView, guideline2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
