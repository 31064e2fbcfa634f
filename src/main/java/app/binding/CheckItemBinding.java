/*
 * Wraps an inflated check-item layout whose root is a ConstraintLayout, holding direct references
 * to eleven required entries: ten views plus a SettingsBinding for an included layout. inflate
 * creates the view tree from LayoutIds.checkItem, optionally adds it to a parent and hands it to
 * bind. bind resolves every child once, so callers read the public final fields instead of
 * searching the tree again. A layout that lacks any required child fails at bind time rather than
 * on first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.compose.activity.LayoutIds;
import app.compose.activity.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CheckItemBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the given view to ConstraintLayout only
     * after all lookups succeed, so a root of another type fails with ClassCastException at that
     * point.
     */
    private final ConstraintLayout rootView;
    public final TextView captionView;
    public final TextView detailView;
    public final CheckBox checkBox;
    public final LinearLayout expandedView;
    public final TextView footerLabelView;
    public final TextView footerTextView;
    /**
     * Built from the root view of the included layout, found by ViewIds.includedLayout. Its own
     * children are resolved by SettingsBinding.bind, not here.
     */
    public final SettingsBinding includedBinding;
    public final ImageView markerView;
    public final TextView valueView;
    public final TextView statisticsTextView;
    public final ConstraintLayout pickerView;

    private CheckItemBinding(ConstraintLayout rootView, TextView captionView, TextView detailView, CheckBox checkBox, LinearLayout expandedView, TextView footerLabelView, TextView footerTextView, SettingsBinding includedBinding, ImageView markerView, TextView valueView, TextView statisticsTextView, ConstraintLayout pickerView) {
        this.rootView = rootView;
        this.captionView = captionView;
        this.detailView = detailView;
        this.checkBox = checkBox;
        this.expandedView = expandedView;
        this.footerLabelView = footerLabelView;
        this.footerTextView = footerTextView;
        this.includedBinding = includedBinding;
        this.markerView = markerView;
        this.valueView = valueView;
        this.statisticsTextView = statisticsTextView;
        this.pickerView = pickerView;
    }

    /**
     * Searches rootView's descendants for each child in a fixed order and sets id before every
     * lookup, so when a lookup returns null the thrown message names that view. For example, if
     * captionView is found but detailView is absent, id holds ViewIds.detailView when control
     * falls to the throw. The message is then "Missing required view with ID: " followed by that
     * resource name. No later lookups run after the first miss.
     */
    public static CheckItemBinding bind(View rootView) {
        int id = ViewIds.captionView;
        TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionView != null) {
            id = ViewIds.detailView;
            TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailView != null) {
                id = ViewIds.checkBox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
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
                                    // The nested binding is created before the remaining five
                                    // lookups, so if any of them fails it is discarded along with
                                    // the exception.
                                    SettingsBinding includedBinding = SettingsBinding.bind(includedView);
                                    id = ViewIds.markerView;
                                    ImageView markerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (markerView != null) {
                                        id = ViewIds.valueView;
                                        TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (valueView != null) {
                                            id = ViewIds.statisticsTextView;
                                            TextView statisticsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (statisticsTextView != null) {
                                                id = ViewIds.pickerView;
                                                ConstraintLayout pickerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (pickerView != null) {
                                                    return new CheckItemBinding((ConstraintLayout) rootView, captionView, detailView, checkBox, expandedView, footerLabelView, footerTextView, includedBinding, markerView, valueView, statisticsTextView, pickerView);
                                                }
                                            }
                                        }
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
     * Inflates with attachToParent false so that inflate returns the layout's own root, which bind
     * needs; with true it would return the parent instead. The parent still supplies layout
     * parameters, and the root is added by hand when requested, which then requires a non-null
     * parent.
     */
    public static CheckItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.checkItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
