/*
 * Binds an already-inflated ConstraintLayout holding two text views found by id; there is no
 * inflate, so callers pass an existing view to bind.
 */
package app.dashboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.dashboard.ViewIds;

public final class TwoLabelBinding {

    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    private final ConstraintLayout rootView;

    private TwoLabelBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView firstLabel, @NonNull final TextView secondLabel) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    public static TwoLabelBinding bind(@NonNull final View rootView) {
        // id is updated before each lookup so the exception names whichever label was missing
        // first; the root is cast to ConstraintLayout only after both labels are found.
        int id = ViewIds.firstLabel;
        final TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
        if (null != firstLabel) {
            id = ViewIds.secondLabel;
            final TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (null != secondLabel) {
                return new TwoLabelBinding((ConstraintLayout) rootView, firstLabel, secondLabel);
            }
        }
        final String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
