/*
 * Typed view holder for a screen rooted in a ConstraintLayout with header, list, progress, status
 * and footer views plus two buttons. bind makes 14 child lookups by id, each nested in the
 * previous success, and throws a NullPointerException naming the first id it cannot find. The
 * footer view is handed to FooterBinding.bind, so this class holds a nested binding for the
 * footer's own views rather than the footer view. The inflate overloads build the view from
 * fragment_result_v4 and end in bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;
import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding {
    public final ImageView badgeImage;
    public final Group contentGroup;
    public final TextView countText;
    public final View divider;
    /**
     * Nested binding built from the footer view; the footer View itself is not kept in a field of
     * this class.
     */
    public final FooterBinding footerBinding;
    public final LinearLayout footerLayout;
    public final ImageView headerImage;
    public final TextView headerText;
    private final ConstraintLayout rootView;
    public final CostaButton secondaryButton;
    public final TextView statusText;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final CostaButton primaryButton;
    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field order; bind must pass arguments in this order.
     */
    private ListScreenBinding(ConstraintLayout rootView, Group contentGroup, View divider, CostaButton primaryButton, TextView titleText, ProgressBar progressBar, RecyclerView recyclerView, ImageView headerImage, TextView headerText, ImageView badgeImage, TextView countText, TextView statusText, LinearLayout footerLayout, FooterBinding footerBinding, CostaButton secondaryButton) {
        this.rootView = rootView;
        this.contentGroup = contentGroup;
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.headerImage = headerImage;
        this.headerText = headerText;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.footerBinding = footerBinding;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Each nested if guards the next lookup, so a null at any depth skips straight to the throw
     * after the chain.
     */
    public static ListScreenBinding bind(View view) {
        // Holds the id of the view currently looked up, reported if it is missing
        int id = ViewIds.content_group;
        Group group = (Group) ViewBindings.findChildViewById(view, id);
        if (group != null) {
            id = ViewIds.list_divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = ViewIds.primary_button;
                // A view with this id of another class fails the cast with ClassCastException
                // rather than the missing-view exception.
                CostaButton primaryButton = (CostaButton) ViewBindings.findChildViewById(view, id);
                if (primaryButton != null) {
                    id = ViewIds.list_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ViewIds.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = ViewIds.recyclerViewId;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = ViewIds.header_image;
                                ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (headerImage != null) {
                                    id = ViewIds.header_text;
                                    TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (headerText != null) {
                                        id = ViewIds.badge_image;
                                        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (badgeImage != null) {
                                            id = ViewIds.count_text;
                                            TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (countText != null) {
                                                id = ViewIds.statusText;
                                                TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (statusText != null) {
                                                    id = ViewIds.footerLayout;
                                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (footerLayout != null) {
                                                        id = ViewIds.footer;
                                                        // Only presence is checked here, as a plain View;
                                                        // FooterBinding.bind then resolves its inner views,
                                                        // and any exception it throws is not caught here.
                                                        View footerView = ViewBindings.findChildViewById(view, id);
                                                        if (footerView != null) {
                                                            FooterBinding footerBinding = FooterBinding.bind(footerView);
                                                            // id moves on only after the nested bind returns, so
                                                            // failures inside FooterBinding are reported by that
                                                            // call, not through the message below.
                                                            id = ViewIds.secondary_button;
                                                            CostaButton secondaryButton = (CostaButton) ViewBindings.findChildViewById(view, id);
                                                            if (secondaryButton != null) {
                                                                // The root is cast last; a root that is not a
                                                                // ConstraintLayout throws ClassCastException after
                                                                // all lookups succeed.
                                                                return new ListScreenBinding((ConstraintLayout) view, group, divider, primaryButton, titleText, progressBar, recyclerView, headerImage, headerText, badgeImage, countText, statusText, footerLayout, footerBinding, secondaryButton);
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
                }
            }
        }
        // id still holds the lookup that returned null; for example, with no progress bar the
        // message names progress_bar's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent: the inflated root gets no parent-derived layout parameters and stays detached.
     */
    public static ListScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ListScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false here and calling addView below lets a given parent supply layout
        // parameters while attachment depends on z.
        View inflate = layoutInflater.inflate(ResourceIdsPrimary.fragment_result_v4, viewGroup, false);
        // z true with a null viewGroup makes addView throw NullPointerException; the one-argument
        // overload always passes false.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing view throws with the inflated view already
        // added to viewGroup.
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
