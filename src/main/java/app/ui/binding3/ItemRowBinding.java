/*
 * Typed view holder for a row rooted in a ConstraintLayout. inflate creates the layout from
 * view_checkout_sub_option_v4, optionally adds it to a parent, then passes it to bind, which looks
 * up six child views by id in a nested chain and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding {
    public final AppCompatTextView actionLabel;
    public final View divider;
    public final TextView footerText;
    public final ImageView iconView;
    private final ConstraintLayout rootView;
    public final TextView subtitleView;
    public final AppCompatTextView titleView;

    private ItemRowBinding(ConstraintLayout rootView, View divider, AppCompatTextView titleView, ImageView iconView, TextView subtitleView, AppCompatTextView actionLabel, TextView footerText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.actionLabel = actionLabel;
        this.footerText = footerText;
    }

    /**
     * A view found under the right id but of another class fails its cast with ClassCastException
     * instead of reaching the missing-view message.
     */
    public static ItemRowBinding bind(View view) {
        // Holds the id of the view currently looked up, reported if it is missing
        int id = ViewIds.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = ViewIds.row_title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = ViewIds.row_icon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    id = ViewIds.row_subtitle;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleView != null) {
                        id = ViewIds.row_action_label;
                        AppCompatTextView actionLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (actionLabel != null) {
                            id = ViewIds.row_footer;
                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (footerText != null) {
                                // The root cast comes only after all six lookups succeed; a root
                                // that is not a ConstraintLayout then fails with
                                // ClassCastException.
                                return new ItemRowBinding((ConstraintLayout) view, divider, titleView, iconView, subtitleView, actionLabel, footerText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so a given parent only supplies layout parameters; attaching is
        // left to the addView below.
        View inflate = layoutInflater.inflate(ResourceIdsPrimary.view_checkout_sub_option_v4, viewGroup, false);
        // With z true a null viewGroup makes addView throw NullPointerException, so callers
        // passing null must pass false.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional attach, so a binding failure leaves the view already in the
        // parent.
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
