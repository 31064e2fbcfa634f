/*
 * Binds a small two-image layout rooted at a constraint layout. It has no inflate and is used on
 * an already inflated view, such as an included layout's root passed in by an outer binding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import app.resources6.ViewIds;

public final class TwoImageBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final android.widget.ImageView firstImage;

    @NonNull
    public final android.widget.ImageView secondImage;

    private TwoImageBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root,
                            @NonNull android.widget.ImageView firstImage,
                            @NonNull android.widget.ImageView secondImage) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @NonNull
    public static TwoImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Both images are looked up by id in order; if both are missing, id still holds
            // firstImage at the break, so only that one is named.
            id = ViewIds.firstImage;
            android.widget.ImageView firstImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.secondImage;
            android.widget.ImageView secondImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after both images were found.
            return new TwoImageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, firstImage,
                    secondImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
