/*
 * Wraps a layout with an animation view, a message text and an action button under a LinearLayout
 * root. inflate expands the layout and passes the root to bind. bind finds the three children in
 * order, stores the root twice (as root and as contentLayout), and throws a NullPointerException
 * naming the first missing ID.
 */
package app.ui.binding3;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class LottieBinding {
    public final LottieAnimationView animationView;

    public final TextView messageText;

    public final LinearLayout contentLayout;

    public final Button actionButton;

    private final LinearLayout root;

    private LottieBinding(LinearLayout root, LottieAnimationView animationView, TextView messageText,
            LinearLayout contentLayout, Button actionButton) {
        this.root = root;
        this.animationView = animationView;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }

    /**
     * Inflates unattached and adds the view by hand; parent must be non-null when attachToParent
     * is true.
     */
    public static LottieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsPrimary.lottieMessage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LottieBinding bind(View view) {
        int id = ViewIds.lottieAnimationView;
        LottieAnimationView animationView = (LottieAnimationView) findChildViewById(view, id);
        if (animationView != null) {
            id = ViewIds.lottieMessageText;
            TextView messageText = (TextView) findChildViewById(view, id);
            if (messageText != null) {
                // contentLayout is the root itself, cast rather than looked up, so it is the same
                // object getRoot returns. id is not changed here because this step cannot fail by
                // a null lookup.
                LinearLayout contentLayout = (LinearLayout) view;
                id = ViewIds.lottieActionButton;
                Button actionButton = (Button) findChildViewById(view, id);
                if (actionButton != null) {
                    // contentLayout fills both the root and contentLayout slots.
                    return new LottieBinding(contentLayout, animationView, messageText, contentLayout, actionButton);
                }
            }
        }
        // Reached when any of the three lookups returned null; id holds that lookup's ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
