/*
 * Typed view holder for a FrameLayout-rooted loading layout with a content area, an overlay, a
 * progress bar and two text views. inflate creates the layout from activity_build_v4, optionally
 * adds it to a parent and calls bind, which makes five nested lookups by id and throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding2 {
    public final LinearLayout contentLayout;
    public final AppCompatTextView messageText;
    public final FrameLayout overlayLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView retryText;
    private final FrameLayout rootView;

    private LoadingBinding2(FrameLayout rootView, LinearLayout contentLayout, FrameLayout overlayLayout, ProgressBar progressBar, AppCompatTextView messageText, AppCompatTextView retryText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.retryText = retryText;
    }

    /**
     * A null at any depth falls through the enclosing ifs to the throw; a view of the wrong class
     * fails its cast with ClassCastException instead.
     */
    public static LoadingBinding2 bind(View view) {
        // Holds the id of the view currently looked up, reported if it is missing
        int id = ViewIds.loading_content;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = ViewIds.loading_overlay;
            FrameLayout overlayLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (overlayLayout != null) {
                id = ViewIds.loading_progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = ViewIds.loading_message;
                    AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (messageText != null) {
                        // retryText is found under the secondary_text id; lookups search only
                        // within the given view's hierarchy, so other layouts using that id do not
                        // interfere.
                        id = ViewIds.secondary_text;
                        AppCompatTextView retryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (retryText != null) {
                            // The root is cast only after all five lookups succeed; a root that is
                            // not a FrameLayout throws ClassCastException.
                            return new LoadingBinding2((FrameLayout) view, contentLayout, overlayLayout, progressBar, messageText, retryText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LoadingBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so a given parent only provides layout parameters; z true with a
        // null viewGroup makes addView throw NullPointerException, and bind runs after any attach.
        View inflate = layoutInflater.inflate(ResourceIdsPrimary.activity_build_v4, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
