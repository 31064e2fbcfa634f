/*
 * Holds the views of a background-image card, found by id, and fills them from a
 * DashboardItem.BackgroundItem on demand. setCardItem stores the item and raises a dirty flag.
 * executePendingBindings writes image, texts, colours and subtitle visibility only when the flag
 * is up and an item is present. Executing before any item is set does nothing and leaves the flag
 * raised.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.dashboard.Layouts;
import app.sections.ViewExtensionsKt;
import uk.co.brilevia.costa.costa.R;
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;

/**
 * Binding of a dashboard content card with a background image (hand-written; data binding's runtime
 * is not served). Executing the binding (executePendingBindings) does what its generated binding
 * (WeldeTorItemBindingImpl) did with the item set through setCardItem: loads the image (with a
 * placeholder), sets the title and subtitle with their hex colours, and hides an empty subtitle.
 */
public final class WeldeTorItemBinding {
    private DashboardItem.BackgroundItem cardItem;
    /**
     * Starts true; a new item raises it and only a completed execution clears it.
     */
    private boolean dirty = true;

    @NonNull
    private final View root;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    private WeldeTorItemBinding(@NonNull View root, @NonNull ImageView iconView,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @Nullable
    public DashboardItem.BackgroundItem getCardItem() {
        return cardItem;
    }

    public void setCardItem(@Nullable DashboardItem.BackgroundItem cardItem) {
        this.cardItem = cardItem;
        dirty = true;
    }

    public void executePendingBindings() {
        // With no item the flag stays raised, so the first execution after setCardItem still
        // writes the views; passing a null item never clears what the views show.
        if (!dirty || cardItem == null) {
            return;
        }
        dirty = false;
        String subtitle = cardItem.getSubtitle();
        ViewExtensionsKt.loadImage(iconView, cardItem.getImageUrl(),
                AppCompatResources.getDrawable(iconView.getContext(), R.drawable.dashboard_image_placeholder));
        subtitleText.setText(subtitle);
        // An empty subtitle is hidden with GONE so it takes no space; any non-empty one, even a
        // single space, stays VISIBLE.
        subtitleText.setVisibility(subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        ViewExtensionsKt.setTextColorHex(subtitleText, cardItem.getSubtitleColorHex());
        titleText.setText(cardItem.getTitle());
        ViewExtensionsKt.setTextColorHex(titleText, cardItem.getTitleColorHex());
    }

    @NonNull
    public static WeldeTorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; attachToParent true needs a non-null parent.
        View root = inflater.inflate(Layouts.weldeTorItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeldeTorItemBinding bind(@NonNull View root) {
        // Resolves icon, subtitle and title in that order, with id holding the current lookup so
        // the exception reports the first one missing.
        int id = R.id.icon_view;
        ImageView iconView = ViewBindings.findChildViewById(root, id);
        if (iconView != null) {
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText != null) {
                id = R.id.title_text;
                AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    return new WeldeTorItemBinding(root, iconView, subtitleText, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
