/*
 * Lets Glide load images straight from Firebase Storage references by registering a loader factory
 * that turns each StorageReference into an InputStream.
 */
package uk.co.brilevia.costa.costa.common

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.google.firebase.storage.StorageReference
import storage.StorageLoader
import java.io.InputStream

@GlideModule
class CostaGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Append adds this loader after Glide's own loaders, which are tried first.
        registry.append(StorageReference::class.java, InputStream::class.java, StorageLoader.Factory())
    }
}
