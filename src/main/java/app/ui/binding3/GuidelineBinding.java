/*
 * Bind-only view binding for a ConstraintLayout holding a guideline, a label and two image
 * buttons. It has no inflate method, so callers pass a view that was already inflated or included
 * elsewhere, and bind wraps it.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class GuidelineBinding {
    public final Guideline guideline;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final TextView labelView;
    private final ConstraintLayout rootView;

    private GuidelineBinding(ConstraintLayout rootView, Guideline guideline2, TextView labelView2, ImageButton firstButton2, ImageButton secondButton2) {
        this.rootView = rootView;
        this.guideline = guideline2;
        this.labelView = labelView2;
        this.firstButton = firstButton2;
        this.secondButton = secondButton2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static GuidelineBinding bind(View view) {
        // Lookups run in the order J3, z7, A7, B7 and stop at the first null. i then holds that
        // id, so the thrown message names exactly the child that is missing.
        int i = ViewIds.J3;
        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
        if (guideline2 != null) {
            i = ViewIds.z7;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.A7;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (imageButton != null) {
                    i = ViewIds.B7;
                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, i);
                    if (imageButton2 != null) {
                        // The passed view is cast to ConstraintLayout and kept as the root
                        // returned by getRoot().
                        return new GuidelineBinding((ConstraintLayout) view, guideline2, textView, imageButton, imageButton2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
