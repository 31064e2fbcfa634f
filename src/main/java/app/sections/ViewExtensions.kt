/*
 * Extension helpers for Android views: a hex text colour with a fallback, the enabled state, Glide
 * bitmap loading and text taken from a resource id.
 */
package app.sections

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources4.ColorIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import logging.Logger

fun TextView.setTextColorHex(colorHex: String) {
    setTextColor(
        try {
            Color.parseColor(colorHex)
        } catch (e: IllegalArgumentException) {
            // Color.parseColor throws IllegalArgumentException for a malformed string such as
            // "#12"; the bad value is logged and ColorIds.DEFAULT is used instead.
            Logger.log.warn(colorHex)
            ColorIds.DEFAULT
        }
    )
}

fun View.setViewEnabled(enabled: Boolean) {
    setEnabled(enabled)
}

fun ImageView.loadImage(imageUrl: String, drawable: Drawable?) {
    // DiskCacheStrategy.ALL keeps both original and transformed images on disk, and the bitmap
    // cross-fades in once loaded.
    val imageLoader =
        Glide
            .with(this)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(imageUrl)
            .transition(BitmapTransitionOptions.withCrossFade())

    (if (drawable != null) imageLoader.placeholder(drawable) else imageLoader).into(this)
}

fun TextView.setTextFromResource(textResource: Int, param: Any?) {
    // Zero is never a valid resource id, so the text is left unchanged.
    if (textResource != 0) {
        // With a param, the resource is used as a format string with that single argument.
        if (param != null) {
            text = context.getString(textResource, param)
        } else {
            setText(textResource)
        }
    }
}
