/*
 * Turns bitmap and vector drawables into Bitmaps.
 */
package utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable

/**
 * The smart cast makes toBitmap() resolve to the VectorDrawable extension below, not back into
 * this function. Any other drawable type throws.
 */
@SuppressLint("NewApi")
fun Drawable.toBitmap(): Bitmap = when (this) {
    is BitmapDrawable -> bitmap
    is VectorDrawable -> toBitmap()
    else -> throw IllegalArgumentException("Unsupported drawable type")
}

@TargetApi(21)
fun VectorDrawable.toBitmap(): Bitmap {
    // The size comes from the intrinsic dimensions. createBitmap throws if either dimension is
    // zero or negative.
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds are set to the canvas size so that draw fills the whole bitmap.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
