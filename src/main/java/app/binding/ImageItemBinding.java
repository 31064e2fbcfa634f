/*
 * Holds direct references to the eight required entries of the image-item layout, a
 * ConstraintLayout root: seven views plus a SettingsBinding for an included layout. inflate builds
 * the tree from LayoutIds.imageItem, optionally attaches it and calls bind, which resolves each
 * child once. The entries are the check-item binding's set without its check box, statistics text
 * and picker.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.compose.activity.LayoutIds;
import app.compose.activity.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding {
    /**
     * Private and returned by getRoot. bind casts the passed view to ConstraintLayout only after
     * all eight lookups succeed.
     */
    private final ConstraintLayout rootView;
    public final TextView captionView;
    public final TextView detailView;
    public final LinearLayout expandedView;
    public final TextView footerLabelView;
    public final TextView footerTextView;
    public final SettingsBinding includedBinding;
    public final ImageView markerView;
    public final TextView valueView;

    private ImageItemBinding(ConstraintLayout rootView, TextView captionView, TextView detailView, LinearLayout expandedView, TextView footerLabelView, TextView footerTextView, SettingsBinding includedBinding, ImageView markerView, TextView valueView) {
        this.rootView = rootView;
        this.captionView = captionView;
        this.detailView = detailView;
        this.expandedView = expandedView;
        this.footerLabelView = footerLabelView;
        this.footerTextView = footerTextView;
        this.includedBinding = includedBinding;
        this.markerView = markerView;
        this.valueView = valueView;
    }

    /**
     * Looks up each entry among rootView's descendants in order, setting id before every lookup so
     * the final throw names the first missing one. For instance, if the included layout is absent,
     * id equals ViewIds.includedLayout at the throw. markerView and valueView are then never
     * searched, and SettingsBinding.bind is not called.
     */
    public static ImageItemBinding bind(View rootView) {
        int id = ViewIds.captionView;
        TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionView != null) {
            id = ViewIds.detailView;
            TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailView != null) {
                id = ViewIds.expandedView;
                LinearLayout expandedView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (expandedView != null) {
                    id = ViewIds.footerLabelView;
                    TextView footerLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (footerLabelView != null) {
                        id = ViewIds.footerTextView;
                        TextView footerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (footerTextView != null) {
                            id = ViewIds.includedLayout;
                            View includedView = ViewBindings.findChildViewById(rootView, id);
                            if (includedView != null) {
                                // Runs before markerView and valueView are looked up, so its
                                // result is discarded if either of them is missing.
                                SettingsBinding includedBinding = SettingsBinding.bind(includedView);
                                id = ViewIds.markerView;
                                ImageView markerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (markerView != null) {
                                    id = ViewIds.valueView;
                                    TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (valueView != null) {
                                        return new ImageItemBinding((ConstraintLayout) rootView, captionView, detailView, expandedView, footerLabelView, footerTextView, includedBinding, markerView, valueView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Uses attachToParent false so inflate returns this layout's root, which bind needs, while the
     * parent still supplies layout parameters. Attaching happens manually afterwards and requires
     * a non-null parent.
     */
    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imageItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
