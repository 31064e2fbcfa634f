/*
 * Holds direct references to the children of the expanded-item layout, a ConstraintLayout root
 * with sixteen required entries: fifteen views plus a SettingsBinding built from an included
 * layout. inflate creates the tree from LayoutIds.expandedItem, optionally attaches it and passes
 * the root to bind. bind resolves every child once and returns an instance whose public final
 * fields replace repeated view searches. The first six lookups match the check and image item
 * bindings. They are followed by a text switcher, a Lottie animation view, two image buttons and
 * further text and layout views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.compose.activity.LayoutIds;
import app.compose.activity.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ExpandedItemBinding {
    /**
     * Private and reached only through getRoot. bind casts the incoming view to ConstraintLayout
     * after every child has been found, so another root type throws ClassCastException there.
     */
    private final ConstraintLayout rootView;
    public final TextView captionView;
    public final TextView detailView;
    public final LinearLayout expandedView;
    public final TextView footerLabelView;
    public final TextView footerTextView;
    /**
     * Wraps the included layout found by ViewIds.includedLayout. Its own children are resolved by
     * SettingsBinding.bind, not by this class.
     */
    public final SettingsBinding includedBinding;
    /**
     * Typed as TextSwitcher, so the cast in bind throws ClassCastException if the layout puts a
     * view of another type under this id.
     */
    public final TextSwitcher subtitleSwitcherView;
    public final TextView statisticsView;
    public final LinearLayout contentLayout;
    /**
     * Comes from the Lottie library. The layout must declare a LottieAnimationView at
     * ViewIds.animationView, or the cast in bind throws.
     */
    public final LottieAnimationView animationView;
    public final ImageView markerView;
    public final LinearLayout titleView;
    /**
     * An ImageButton child found by ViewIds.itemView; the root view is a separate field, returned
     * by getRoot.
     */
    public final ImageButton itemView;
    public final ImageButton leadingIndicatorView;
    public final TextView subtitleView;
    public final TextView valueView;

    private ExpandedItemBinding(ConstraintLayout rootView, TextView captionView, TextView detailView, LinearLayout expandedView, TextView footerLabelView, TextView footerTextView, SettingsBinding includedBinding, TextSwitcher subtitleSwitcherView, TextView statisticsView, LinearLayout contentLayout, LottieAnimationView animationView, ImageView markerView, LinearLayout titleView, ImageButton itemView, ImageButton leadingIndicatorView, TextView subtitleView, TextView valueView) {
        this.rootView = rootView;
        this.captionView = captionView;
        this.detailView = detailView;
        this.expandedView = expandedView;
        this.footerLabelView = footerLabelView;
        this.footerTextView = footerTextView;
        this.includedBinding = includedBinding;
        this.subtitleSwitcherView = subtitleSwitcherView;
        this.statisticsView = statisticsView;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.markerView = markerView;
        this.titleView = titleView;
        this.itemView = itemView;
        this.leadingIndicatorView = leadingIndicatorView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * Resolves sixteen entries among rootView's descendants in a fixed order, assigning id before
     * each lookup, so the throw at the end reports the first entry that came back null. For
     * example, if everything through contentLayout is present but ViewIds.animationView is absent,
     * id still holds ViewIds.animationView when the nested checks fall through. The message then
     * reads "Missing required view with ID: " plus that resource name. All later lookups are
     * skipped once one fails.
     */
    public static ExpandedItemBinding bind(View rootView) {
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
                                // Built before the remaining ten lookups, so if any of them fails
                                // this nested binding is dropped along with the exception.
                                SettingsBinding includedBinding = SettingsBinding.bind(includedView);
                                id = ViewIds.subtitleSwitcherView;
                                TextSwitcher subtitleSwitcherView = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleSwitcherView != null) {
                                    id = ViewIds.statisticsView;
                                    TextView statisticsView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (statisticsView != null) {
                                        id = ViewIds.contentLayout;
                                        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (contentLayout != null) {
                                            id = ViewIds.animationView;
                                            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                            if (animationView != null) {
                                                id = ViewIds.markerView;
                                                ImageView markerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (markerView != null) {
                                                    id = ViewIds.titleView;
                                                    LinearLayout titleView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (titleView != null) {
                                                        id = ViewIds.itemView;
                                                        ImageButton itemView = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (itemView != null) {
                                                            id = ViewIds.leadingIndicatorView;
                                                            ImageButton leadingIndicatorView = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (leadingIndicatorView != null) {
                                                                id = ViewIds.subtitleView;
                                                                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (subtitleView != null) {
                                                                    id = ViewIds.valueView;
                                                                    TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (valueView != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // Argument order matches the constructor's parameter
                                                                        // order, so adding a view means extending the lookup
                                                                        // chain, the constructor and this call together.
                                                                        return new ExpandedItemBinding((ConstraintLayout) rootView, captionView, detailView, expandedView, footerLabelView, footerTextView, includedBinding, subtitleSwitcherView, statisticsView, contentLayout, animationView, markerView, titleView, itemView, leadingIndicatorView, subtitleView, valueView);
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
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToParent false so that the call returns the layout's own root rather
     * than the parent, while the parent still supplies layout parameters. The root is added by
     * hand only when asked, and a true flag with a null parent fails at addView.
     */
    public static ExpandedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.expandedItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
