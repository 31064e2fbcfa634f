/*
 * Binds a card layout whose root is the CardView and which holds an image and two text views found
 * by id. bind resolves the image, casts the root, then resolves the primary and secondary texts,
 * storing the card as both root and cardView.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.dashboard.Layouts;
import app.dashboard.ViewIds;

public final class WeldeTorBinding {

    @NonNull
    public final ImageView carouselCardImageView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    private WeldeTorBinding(@NonNull final CardView rootView,
            @NonNull final ImageView carouselCardImageView, @NonNull final CardView cardView,
            @NonNull final AppCompatTextView title,
            @NonNull final AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.carouselCardImageView = carouselCardImageView;
        this.cardView = cardView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WeldeTorBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent only supplies layout parameters; attachToParent true needs a non-null parent.
        final View root = inflater.inflate(Layouts.weldeTor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static WeldeTorBinding bind(@NonNull final View rootView) {
        // id tracks the lookup in progress so the exception names the first missing child: if the
        // image is found but the primary text is absent, id is ViewIds.primaryText when the nested
        // checks fall through.
        int id = ViewIds.icon;
        final ImageView carouselCardImageView = ViewBindings.findChildViewById(rootView, id);
        if (null != carouselCardImageView) {
            // The root is cast as soon as the image is found, so a non-CardView root throws
            // ClassCastException even if a text view is also missing.
            final CardView cardView = (CardView) rootView;
            id = ViewIds.primaryText;
            final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (null != title) {
                id = ViewIds.secondaryText;
                final AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView,
                        id);
                if (null != subtitle) {
                    return new WeldeTorBinding(cardView, carouselCardImageView, cardView, title,
                            subtitle);
                }
            }
        }
        final String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
