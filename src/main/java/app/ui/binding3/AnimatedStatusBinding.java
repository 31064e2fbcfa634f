/*
 * Holds typed references to the five views of the animated status layout so callers can reach them
 * without repeated lookups. A layout is either inflated by one of the inflate methods or passed in
 * already inflated to bind. Every path ends in bind, which looks up each child by id, fails on the
 * first one that is absent, and only then builds the binding. All fields are final and set once,
 * so the binding keeps the views that were found at bind time.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;
import androidx.viewbinding.ViewBindings;

public final class AnimatedStatusBinding {

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView captionText;

    public final TextView messageText;

    public final LottieAnimationView animationView;

    public final CostaButton actionButton;

    /**
     * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so a root of
     * any other type ends in a ClassCastException.
     */
    private final ConstraintLayout rootLayout;

    private AnimatedStatusBinding(ConstraintLayout rootLayout, AppCompatTextView subtitleText,
            AppCompatTextView captionText, TextView messageText,
            LottieAnimationView animationView, CostaButton actionButton) {
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.messageText = messageText;
        this.animationView = animationView;
        this.actionButton = actionButton;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shortcut with no parent and no attach, so the inflater generates no layout params for the
     * root.
     */
    public static AnimatedStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnimatedStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, and
        // attaching is left to the next step. With attachToParent true, parent must be non-null,
        // or addView throws a NullPointerException.
        View root = inflater.inflate(ResourceIdsPrimary.animatedStatus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnimatedStatusBinding bind(View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ViewIds.statusSubtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.statusCaptionText;
            AppCompatTextView captionText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIds.statusMessageText;
            TextView messageText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ViewIds.statusAnimationView;
            LottieAnimationView animationView = (LottieAnimationView)ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ViewIds.statusActionButton;
            CostaButton actionButton = (CostaButton)ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new AnimatedStatusBinding((ConstraintLayout) rootView, subtitleText, captionText, messageText, animationView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
