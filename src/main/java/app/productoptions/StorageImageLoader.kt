/*
 * Loads a named image from Firebase Storage into an ImageView with Glide. Glide's cache signature
 * is the timeout value from the injected use case, so a changed value makes previously cached
 * images load again.
 */
package app.productoptions

import android.widget.ImageView
import app.config.TimeoutUseCase
import app.resources6.DrawableIds
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.storage.StorageReference

class StorageImageLoader(private val getStorageCacheVersionUseCase: TimeoutUseCase, private val requestManager: RequestManager, private val storageReference: StorageReference) {

    fun loadImage(imageName: String, imageView: ImageView) {
        // An empty name skips the storage lookup and hands Glide an empty string instead. The same
        // drawable is set as both placeholder and fallback.
        requestManager.load(if (imageName.isNotEmpty()) storageReference.child(imageName) else "")
                .apply(RequestOptions.signatureOf(ObjectKey(getStorageCacheVersionUseCase.timeout)))
                .apply(RequestOptions.placeholderOf(DrawableIds.drawableIconL).fallback(DrawableIds.drawableIconL))
                .into(imageView)
    }

}
