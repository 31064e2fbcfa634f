/*
 * Builds a ProductImage from a possibly relative image path and an import marker, or returns null
 * when there is no usable path.
 */
package app.mapping2

import javax.inject.Inject
import javax.inject.Named

import uk.co.renmerex.coremodule.commerce.model.ProductImage
import app.util.isWebUrl

class ProductImageMapper @Inject constructor(@Named("productCatalogUrl") private val imageEndpoint: String) {

        fun toProductImage(path: String?, lastImported: String?): ProductImage? {
                // Null, empty and whitespace-only paths all give null, so no ProductImage is built
                // from a blank path.
                return if (path != null && path.isNotEmpty() && !path.isBlank()) {
                        // A web URL is used as is. Any other path is appended directly to the
                        // catalogue endpoint with no separator added, so an endpoint "E" and a
                        // path "p.png" give "Ep.png".
                        val pathWithEndpoint = if(path.isWebUrl()) {
                                path
                        } else {
                                "$imageEndpoint${path}"
                        }
                        ProductImage(
                                url = pathWithEndpoint,
                                lastUpdated = lastImported?.toLong() ?: -1
                        )
                } else {
                        null
                }
        }
}
