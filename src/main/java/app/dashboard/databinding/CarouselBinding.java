/*
 * Wraps a layout whose root view is itself the carousel, so carousel and getRoot return the same
 * CarouselView. bind only checks for null and casts, so a root of another type fails with
 * ClassCastException.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dashboard.Layouts;

import uk.co.renmerex.dashboardmodule.dashboard.widget.carousel.CarouselView;

public final class CarouselBinding {

    @NonNull
    public final CarouselView carousel;

    private final CarouselView rootView;

    private CarouselBinding(@NonNull final CarouselView rootView,
            @NonNull final CarouselView carousel) {
        this.rootView = rootView;
        this.carousel = carousel;
    }

    @NonNull
    public CarouselView getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout parameters; attaching by hand needs
        // a non-null parent when attachToParent is true.
        final View root = inflater.inflate(Layouts.carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CarouselBinding bind(@NonNull final View rootView) {
        if (null != rootView) {
            final CarouselView carousel = (CarouselView) rootView;

            return new CarouselBinding((CarouselView) rootView, carousel);
        }
        else {
            throw new NullPointerException("rootView");
        }
    }
}
