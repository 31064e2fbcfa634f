package formatting

import android.graphics.Bitmap

/**
 * Bitmaps of QR codes from the ARGB pixels app.di3.QrCodeGenerator encodes.
 */
object QrBitmaps {

    /** [pixels] is a square of [size] by [size] pixels, row by row. */
    fun create(pixels: IntArray, size: Int): Bitmap =
        Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
}
