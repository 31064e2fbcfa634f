package images

import com.bumptech.glide.load.Key
import imaging.ImageSignatureFactory
import uk.co.renmerex.coremodule.commerce.model.ProductImage

/** The image's cache signature (its address and last update), as [ImageSignatureFactory] makes it. */
val ProductImage?.signature: Key get() = ImageSignatureFactory.create(this)
