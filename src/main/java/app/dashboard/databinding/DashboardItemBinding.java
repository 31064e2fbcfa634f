/*
 * A single dirty flag links setItem to executePendingBindings, so repeated executions without a
 * new item do nothing. inflate inflates detached, optionally adds the view to the parent, and
 * calls bind. bind requires three child views and names the first one missing in a
 * NullPointerException.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import dashboard.R;
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;

/**
 * Binding of an animated dashboard card (hand-written; data binding's runtime is not served): the
 * item set through setItem gives the card its background colour and its title and subtitle with
 * their colours (all resources) when the binding is executed (executePendingBindings). The
 * animation itself is loaded by the adapter's holder.
 */
public final class DashboardItemBinding {
    private DashboardItem.SimpleAnimationItem item;
    /**
     * Starts true so the first execution runs, though with no item yet it only clears the flag.
     */
    private boolean dirty = true;

    @NonNull
    private final View root;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    private DashboardItemBinding(@NonNull View root, @NonNull LottieAnimationView animationView,
            @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
        this.root = root;
        this.animationView = animationView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @Nullable
    public DashboardItem.SimpleAnimationItem getItem() {
        return item;
    }

    public void setItem(@Nullable DashboardItem.SimpleAnimationItem item) {
        this.item = item;
        // The new item is not compared with the old one, so setting the same item again still
        // reapplies it on the next execution.
        dirty = true;
    }

    /** A null item leaves the views as they are. */
    public void executePendingBindings() {
        if (!dirty) {
            return;
        }
        // Cleared before the null check, so executing with a null item consumes the pending
        // change; a later setItem is needed before anything is written.
        dirty = false;
        if (item == null) {
            return;
        }
        // Colour resource ids are resolved through the root's context on each execution. The
        // background goes on the root view itself, and an unknown resource id throws
        // Resources.NotFoundException.
        root.setBackgroundColor(ContextCompat.getColor(root.getContext(), item.getBackgroundColor()));
        titleView.setText(item.getTitleRes());
        titleView.setTextColor(ContextCompat.getColor(root.getContext(), item.getTitleColorRes()));
        subtitleView.setText(item.getSubtitleRes());
        subtitleView.setTextColor(ContextCompat.getColor(root.getContext(), item.getSubtitleColorRes()));
    }

    @NonNull
    public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_simple_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardItemBinding bind(@NonNull View root) {
        // id is updated before each lookup, so when a check fails it names the missing view. With
        // no title child, for example, the message names title_view.
        int id = R.id.animation_view;
        LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
        if (animationView != null) {
            id = R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(root, id);
            if (titleView != null) {
                id = R.id.subtitle_view;
                AppCompatTextView subtitleView = ViewBindings.findChildViewById(root, id);
                if (subtitleView != null) {
                    return new DashboardItemBinding(root, animationView, titleView, subtitleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
