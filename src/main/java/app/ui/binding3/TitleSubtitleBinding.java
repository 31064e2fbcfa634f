/*
 * Wraps a RelativeLayout holding a title and a subtitle TextView. There is no inflate method, so
 * the binding is built from a view that already exists, such as the header section
 * DetailScreenBinding.bind passes in. bind looks up both texts and throws a NullPointerException
 * naming the first missing ID.
 */
package app.ui.binding3;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources6.ViewIds;

public final class TitleSubtitleBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    private final RelativeLayout root;

    private TitleSubtitleBinding(RelativeLayout root, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The title is looked up first, so when both are absent only the title's ID is reported.
     */
    public static TitleSubtitleBinding bind(View view) {
        int id = ViewIds.titleSubtitleTitleText;
        TextView titleText = (TextView) findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.titleSubtitleSubtitleText;
            TextView subtitleText = (TextView) findChildViewById(view, id);
            if (subtitleText != null) {
                return new TitleSubtitleBinding((RelativeLayout) view, titleText, subtitleText);
            }
        }
        // Reached when either lookup returned null; id holds that lookup's ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
