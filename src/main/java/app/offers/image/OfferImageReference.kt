/*
 * Points at offer images in the storage folder matched to screen density, recomputed on each
 * access. At 320 dpi the child path is offers/drawable-xhdpi/.
 */
package app.offers.image

import com.google.firebase.storage.StorageReference

class OfferImageReference(
    private val storageReference: StorageReference,
    private val firebaseStorageDensitySelector: DrawableDensitySelector
) {

    val offersReference: StorageReference
        get() = storageReference.child("offers/${firebaseStorageDensitySelector.path}")
}
