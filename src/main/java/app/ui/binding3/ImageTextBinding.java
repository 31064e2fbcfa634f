/*
 * Binds a layout holding a thumbnail inside a container, plus title and subtitle texts, under a
 * relative-layout root. There is no inflate here, so callers pass a view tree that is already
 * inflated, such as an included layout's root. bind fetches the four children by id in order and
 * throws on the first missing one.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import app.resources6.ViewIds;

public final class ImageTextBinding {
    @NonNull
    private final android.widget.RelativeLayout root;

    @NonNull
    public final android.widget.FrameLayout thumbnailContainer;

    @NonNull
    public final android.widget.ImageView thumbnail;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    private ImageTextBinding(@NonNull android.widget.RelativeLayout root,
                             @NonNull android.widget.FrameLayout thumbnailContainer,
                             @NonNull android.widget.ImageView thumbnail, @NonNull android.widget.TextView titleText,
                             @NonNull android.widget.TextView subtitleText) {
        this.root = root;
        this.thumbnailContainer = thumbnailContainer;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container and the thumbnail are each looked up from rootView. The lookup
            // searches the whole subtree, so the thumbnail is found even though it sits inside the
            // container.
            id = ViewIds.thumbnailContainer;
            android.widget.FrameLayout thumbnailContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thumbnailContainer == null) {
                break missingId;
            }

            id = ViewIds.thumbnail;
            android.widget.ImageView thumbnail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = ViewIds.thumbnailTitle;
            android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // subtitleText is an id constant shared with other layouts. Since the lookup is
            // confined to rootView, the same id elsewhere does not clash.
            id = ViewIds.subtitleText;
            android.widget.TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ImageTextBinding((android.widget.RelativeLayout) rootView, thumbnailContainer, thumbnail,
                    titleText, subtitleText);
        }
        // Only reached by a break, when id holds the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
