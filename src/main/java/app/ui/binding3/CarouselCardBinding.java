package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gtomato.android.ui.widget.CarouselView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds a CarouselView, a title and an image on a ConstraintLayout root.
 */
public final class CarouselCardBinding {

    private final ConstraintLayout rootView; // root ConstraintLayout for this binding group

    public final CarouselView carousel;   // bound CarouselView
    public final TextView titleText;      // bound TextView for title
    public final ImageView imageView;     // bound ImageView for image

    private CarouselCardBinding(
        ConstraintLayout rootView,           // root ConstraintLayout instance
        CarouselView carousel,               // carousel instance
        TextView titleText,                  // title TextView instance
        ImageView imageView                  // image ImageView instance
    ) {
        this.rootView = rootView;                // cache root reference
        this.carousel = carousel;                // cache carousel reference
        this.titleText = titleText;              // cache title text reference
        this.imageView = imageView;              // cache image reference
    } // end of constructor

    /**
     * Resolves carousel, title and image in that order and throws on the first missing one. id
     * tracks the current lookup so the error names the view that failed.
     */
    public static CarouselCardBinding bind(View rootView) {
        // resolve carousel from the inflated hierarchy
        int id = ViewIds.carouselId;
        // The view under this id must be a CarouselView from the carousel library.
        CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
        if (carousel != null) {
            // resolve title text view from the inflated hierarchy
            id = ViewIds.carouselTitleId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // resolve the image
                id = ViewIds.carouselImageId;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    // return composed binding instance
                    return new CarouselCardBinding(
                            (ConstraintLayout) rootView,     // root cast to ConstraintLayout
                            carousel,                        // bound carousel
                            titleText,                       // bound title text view
                            imageView                        // bound image view
                    );
                }
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view ends binding with NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    /**
     * Inflates detached and adds to parent only on request; parent must be non-null then.
     */
    public static CarouselCardBinding inflate(
            LayoutInflater inflater,             // layout inflater with correct theme context
            ViewGroup parent,                    // optional parent view group
            boolean attachToParent               // attach flag per ViewBinding contract
    ) {
        // inflate the layout defined in XML at this moment
        View v = inflater.inflate(ResourceIdsPrimary.carouselCardLayout, parent, false);
        if (attachToParent) {                    // if attachToParent requested
            parent.addView(v);                   // add inflated view into the parent
        }                                        // end if attachToParent
        return bind(v);                          // bind the inflated hierarchy and return
    } // end of inflate

    public ConstraintLayout getRoot() { return rootView; } // return root reference
} // end of class CarouselCardBinding
