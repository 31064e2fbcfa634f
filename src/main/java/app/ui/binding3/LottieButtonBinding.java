/*
 * Typed view holder for a FrameLayout-rooted layout with a ConstraintLayout container, a
 * guideline, title and subtitle text, an icon, a primary and a secondary button and two
 * LottieAnimationView animations. inflate builds it from view_detail_action_screen_v4, optionally
 * adds it to a parent and calls bind. bind makes nine lookups by id, each nested in the success of
 * the previous one, and throws a NullPointerException naming the first id it cannot find; the
 * private constructor runs only when all nine are present.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;
import androidx.viewbinding.ViewBindings;

public final class LottieButtonBinding {
    public final CostaButton actionButton;
    public final ConstraintLayout constraintLayout;
    private final FrameLayout rootView;
    public final Button secondaryButton;
    public final TextView subtitleView;
    public final TextView titleView;
    public final Guideline guideline;
    public final ImageView iconView;
    public final LottieAnimationView loadingAnimation;
    public final LottieAnimationView progressAnimation;

    /**
     * Parameter order differs from field order, so bind must pass the views in this order;
     * swapping two arguments of the same type, such as the two LottieAnimationView or two TextView
     * parameters, would compile but store the wrong views.
     */
    private LottieButtonBinding(FrameLayout rootView, ConstraintLayout constraintLayout, Guideline guideline, TextView titleView, LottieAnimationView progressAnimation, CostaButton actionButton, Button secondaryButton, ImageView iconView, TextView subtitleView, LottieAnimationView loadingAnimation) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.guideline = guideline;
        this.titleView = titleView;
        this.progressAnimation = progressAnimation;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.loadingAnimation = loadingAnimation;
    }

    /**
     * Each nested if guards the next lookup; on a null the code falls through every enclosing if
     * to the throw, with id still naming the view just searched for.
     */
    public static LottieButtonBinding bind(View view) {
        // Holds the id of the view currently looked up, reported if it is missing
        int id = ViewIds.action_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = ViewIds.action_guideline;
            // A view found with this id but of another class fails the cast with
            // ClassCastException rather than reaching the missing-view message.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = ViewIds.action_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = ViewIds.action_progress_animation;
                    LottieAnimationView progressAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                    if (progressAnimation != null) {
                        id = ViewIds.action_primary_button;
                        CostaButton actionButton = (CostaButton) ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            id = ViewIds.action_secondary_button;
                            // Declared as a plain Button, so any Button subclass with this id is
                            // accepted.
                            Button secondaryButton = (Button) ViewBindings.findChildViewById(view, id);
                            if (secondaryButton != null) {
                                id = ViewIds.action_icon;
                                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (iconView != null) {
                                    id = ViewIds.action_subtitle;
                                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (subtitleView != null) {
                                        id = ViewIds.action_loading_animation;
                                        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                                        if (loadingAnimation != null) {
                                            // The root cast runs last; a root that is not a
                                            // FrameLayout throws ClassCastException.
                                            return new LottieButtonBinding((FrameLayout) view, constraintLayout, guideline, titleView, progressAnimation, actionButton, secondaryButton, iconView, subtitleView, loadingAnimation);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with no subtitle view, the first seven lookups succeed, id is action_subtitle
        // and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LottieButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so a given parent only supplies layout parameters; the addView
        // below does the attaching.
        View inflate = layoutInflater.inflate(ResourceIdsPrimary.view_detail_action_screen_v4, viewGroup, false);
        // z true with a null viewGroup makes addView throw NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing view throws with the inflated view already in
        // viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the same FrameLayout passed to bind.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
