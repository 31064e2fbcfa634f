/*
 * A null image gives the key "null:null", so all null images share one signature; images that
 * differ in URL or in update time get different keys.
 */
package imaging

import com.bumptech.glide.load.Key
import com.bumptech.glide.signature.ObjectKey
import uk.co.renmerex.coremodule.commerce.model.ProductImage

/**
 * Glide's cache signature of a product image: its URL and last-update time, so an image updated
 * on the server is loaded again rather than taken from the cache.
 */
object ImageSignatureFactory {
    fun create(image: ProductImage?): Key = ObjectKey("${image?.url}:${image?.lastUpdated}")
}
