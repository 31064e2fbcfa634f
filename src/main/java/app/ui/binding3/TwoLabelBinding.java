/*
 * Bind-only view binding for a LinearLayout with two text labels. bind requires both label ids and
 * throws a NullPointerException naming the missing one; otherwise it wraps the given view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TwoLabelBinding {
    public final LinearLayout container;
    public final AppCompatTextView firstLabel;
    private final LinearLayout rootView;
    public final AppCompatTextView secondLabel;

    private TwoLabelBinding(LinearLayout rootView, AppCompatTextView firstLabel2, AppCompatTextView secondLabel2, LinearLayout container2) {
        this.rootView = rootView;
        this.firstLabel = firstLabel2;
        this.secondLabel = secondLabel2;
        this.container = container2;
    }

    public static TwoLabelBinding bind(View view) {
        // The lookup for d6 runs first, so if both labels are absent the message names d6.
        int i = ViewIds.d6;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = ViewIds.e6;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView2 != null) {
                // The same LinearLayout is stored as both rootView and container, so the container
                // field refers to the root view itself, not to a separate child.
                LinearLayout linearLayout = (LinearLayout) view;
                return new TwoLabelBinding(linearLayout, appCompatTextView, appCompatTextView2, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
