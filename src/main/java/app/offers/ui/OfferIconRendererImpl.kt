/*
 * Implements ImageLoader with Glide by turning the given name into a child of the offers image
 * reference and then loading it.
 */
package app.offers.ui

import android.widget.ImageView
import app.offers.image.OfferImageReference
import app.ui.navigation.ImageLoader
import com.bumptech.glide.Glide
import javax.inject.Inject

/**
 * Loads an offer's icon: the name it is given (an offer's icon file name, as RewardToOfferMapper
 * produces it) is looked up in the offers' image folder for the screen's density; an offer with no
 * icon category has an empty name and loads none.
 */
class OfferIconRendererImpl @Inject constructor(
    private val offerImageReference: OfferImageReference,
) : ImageLoader {

    override fun loadImage(imageView: ImageView, url: String?) {
        // A null or empty name passes null to Glide instead of a child reference.
        // Glide.with(imageView) ties the request to the view's lifecycle.
        Glide.with(imageView).load(url?.takeIf { it.isNotEmpty() }?.let { offerImageReference.offersReference.child(it) }).into(imageView)
    }
}
