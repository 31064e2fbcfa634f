/*
 * Holds typed references to a status layout with a title, a progress bar and three text lines.
 * inflate builds the layout and passes its root to bind. bind finds each child by ID in order and
 * throws a NullPointerException naming the first missing one. Once all five are found, the root is
 * cast to ConstraintLayout and every reference is stored in final fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

/**
 * View binding for the {@link ResourceIdsPrimary#status} layout.
 */
public final class StatusBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * Found under status_progress. It must be a ProgressBar or subclass, or the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private StatusBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
                         @NonNull ProgressBar progressBar, @NonNull TextView firstText,
                         @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.root = root;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The order is title, progress bar, then the first, second and third text. If
     * status_second_text and status_third_text are both absent, the exception names
     * status_second_text, because it is checked first.
     */
    @NonNull
    public static StatusBinding bind(@NonNull View view) {
        int id;
        id = ViewIds.status_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id)
            );
        }

        int id1;
        id1 = ViewIds.status_progress;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id1);
        if (progressBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id1)
            );
        }

        int id2;
        id2 = ViewIds.status_first_text;
        TextView firstText = ViewBindings.findChildViewById(view, id2);
        if (firstText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id2)
            );
        }

        int id3;
        id3 = ViewIds.status_second_text;
        TextView secondText = ViewBindings.findChildViewById(view, id3);
        if (secondText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id3)
            );
        }

        int id4;
        id4 = ViewIds.status_third_text;
        TextView thirdText = ViewBindings.findChildViewById(view, id4);
        if (thirdText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id4)
            );
        }
        // The cast comes after all lookups, so the root must be a ConstraintLayout, but a wrong
        // type is reported only once every child has been found.
        return new StatusBinding((ConstraintLayout) view, titleText, progressBar, firstText,
                secondText, thirdText);
    }

    @NonNull
    public static StatusBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only lends layout params to the new root.
        // Adding to parent is done below and needs parent non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(ResourceIdsPrimary.status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return StatusBinding.bind(root);
    }
}
