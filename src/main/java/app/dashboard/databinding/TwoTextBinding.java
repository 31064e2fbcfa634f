/*
 * Binds an existing ConstraintLayout row with a title and a subtitle text view found by id; bind
 * is the only way to build it.
 */
package app.dashboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.dashboard.ViewIds;

public final class TwoTextBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    private final ConstraintLayout rootView;

    private TwoTextBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView titleText, @NonNull final TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull final View rootView) {
        // Title is looked up before subtitle, and id holds the latest lookup's id, so the
        // exception names the title when it is missing and the subtitle otherwise.
        int id = ViewIds.titleText;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (null != titleText) {
            id = ViewIds.subtitleText;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (null != subtitleText) {
                return new TwoTextBinding((ConstraintLayout) rootView, titleText, subtitleText);
            }
        }
        // The root is cast only on success, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with this exception.
        final String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
