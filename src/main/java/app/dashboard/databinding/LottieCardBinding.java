/*
 * Binds a card layout whose root is the CardView and whose only looked-up child is the Lottie
 * animation view. bind checks for the animation view, casts the root and stores that same card as
 * both root and cardView.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.dashboard.Layouts;
import app.dashboard.ViewIds;

public final class LottieCardBinding {

    @NonNull
    public final LottieAnimationView animationView;

    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    private LottieCardBinding(@NonNull final CardView rootView,
            @NonNull final LottieAnimationView animationView, @NonNull final CardView cardView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.cardView = cardView;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieCardBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(Layouts.lottieCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LottieCardBinding bind(@NonNull final View rootView) {
        // Only the animation view is searched for; a missing one produces a NullPointerException
        // naming its resource, and a root that is not a CardView fails in the cast that follows.
        final int id = ViewIds.animationView;
        final LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (null != animationView) {
            final CardView cardView = (CardView) rootView;

            return new LottieCardBinding(cardView, animationView, cardView);
        }
        else {
            final String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
    }
}
