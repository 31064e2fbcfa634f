/*
 * Renders each page of a PDF file to bitmaps scaled to a given width, and shares a PDF through a
 * FileProvider chooser intent. Rendering opens a read-only descriptor and a PdfRenderer, and the
 * private helper renders and closes each page. The finally block then closes the renderer and the
 * descriptor, whether rendering succeeded or not.
 */
package app.support

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import timber.log.Timber as Logger
import app.resources6.ResourceIdsSecondary
import java.io.File
import java.io.IOException

fun File.renderPagesToBitmaps(renderedWidth: Int): List<Bitmap> {
    val pages = mutableListOf<Bitmap>()
    // These are nullable so the finally block can close whatever was opened before a failure.
    var renderer: PdfRenderer? = null
    var descriptor: ParcelFileDescriptor? = null

    try {
        descriptor = ParcelFileDescriptor.open(this, ParcelFileDescriptor.MODE_READ_ONLY)
        renderer = PdfRenderer(descriptor!!)
        repeat(renderer.pageCount) {
            renderer.openPage(it).apply {
                pages += renderPage(renderedWidth)
            }
        }
    } catch (e: Exception) {
        Logger.e(e)
        // Any failure discards the pages rendered so far, so callers get either every page or an
        // empty list.
        pages.clear()
    } finally {
        // The renderer is closed before the descriptor it reads from.
        renderer?.close()
        try {
            descriptor?.close()
        } catch (e: IOException) {
            Logger.e(e)
        }
    }

    return pages
}

fun File.sharePdf(activity: Activity) {
    // The authority must match a FileProvider configured for the app, or getUriForFile throws
    // IllegalArgumentException.
    val pdfUri = FileProvider.getUriForFile(activity, "uk.co.example.app.fileprovider", this)
    val intent = ShareCompat.IntentBuilder(activity)
        .setStream(pdfUri)
        .setChooserTitle(ResourceIdsSecondary.share_pdf)
        .setSubject(activity.getString(ResourceIdsSecondary.share_pdf_subject))
        .setType("application/pdf")
        .createChooserIntent()
    activity.startActivity(intent)
}

private fun PdfRenderer.Page.renderPage(renderedWidth: Int): Bitmap {
    // Height scales by the same ratio as width, which keeps the aspect ratio. For example, a page
    // 600 wide and 800 high with renderedWidth 300 gives a modifier of 0.5 and a 300x400 bitmap.
    val modifier = renderedWidth.toFloat() / width

    // create a canvas for the image, scaled to the rendered width
    val pageBitmap = Bitmap.createBitmap(renderedWidth, (height * modifier).toInt(), Bitmap.Config.ARGB_8888)

    // render the PDF onto the image based view
    render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

    // close the current page
    close()

    return pageBitmap
}
