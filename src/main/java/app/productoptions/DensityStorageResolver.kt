/*
 * Builds a Firebase Storage child reference by prefixing the density selector's path with the
 * ecommerce folder.
 */
package app.productoptions

import app.offers.image.DrawableDensitySelector
import com.google.firebase.storage.StorageReference

object DensityStorageResolver {

    fun resolveDensityReference(storageReference: StorageReference, firebaseStorageDensitySelector: DrawableDensitySelector): StorageReference {
        return storageReference.child("ecommerce/${firebaseStorageDensitySelector.path}")
    }

}
