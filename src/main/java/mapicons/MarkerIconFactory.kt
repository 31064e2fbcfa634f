/*
 * Builds marker icons in two ways. fromResource draws a drawable into a square bitmap at once,
 * while fromUrl starts a Glide load and returns immediately. A URL icon is cached only when its
 * load finishes and nothing notifies the caller, so the map gets it only by calling fromUrl again
 * with the same URL and kind.
 */
package mapicons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import resources.MarkerIcons

/**
 * Builds map marker icons at the size of their [MarkerIcons] kind, from a drawable resource or
 * from an image URL. URL images load in the background and are kept by URL and kind; until one
 * has loaded the map's default marker stands in for it.
 */
class MarkerIconFactory(private val context: Context) {

    /**
     * Keyed by the URL as passed, before the https prefix is added, and by the kind, so one image
     * used at two kinds is loaded and stored twice.
     */
    private val urlIcons = HashMap<Pair<String, MarkerIcons>, BitmapDescriptor>()

    /**
     * Converts the kind's dp size to pixels and truncates: 30 dp at density 2.625 is 78.75, which
     * gives 78.
     */
    private fun sizePx(type: MarkerIcons) =
        (type.sizeDp * context.resources.displayMetrics.density).toInt()

    fun fromResource(@DrawableRes iconRes: Int, type: MarkerIcons): BitmapDescriptor {
        val size = sizePx(type)
        // A missing drawable makes requireNotNull throw IllegalArgumentException.
        val drawable = requireNotNull(ContextCompat.getDrawable(context, iconRes))
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // The bounds make the drawable fill the whole square bitmap it is drawn into.
        drawable.setBounds(0, 0, size, size)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun fromUrl(url: String, type: MarkerIcons): BitmapDescriptor {
        val key = url to type
        urlIcons[key]?.let { return it }
        // A protocol-relative URL such as "//host/icon.png" gets an https scheme before it is
        // loaded.
        val fullUrl = if (url.startsWith("//")) "https:$url" else url
        Glide.with(context).asBitmap().load(fullUrl).override(sizePx(type))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    urlIcons[key] = BitmapDescriptorFactory.fromBitmap(resource)
                }

                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) = Unit
            })
        // Calls made before the load finishes, including repeats for the same key, get the default
        // marker and each start another load.
        return BitmapDescriptorFactory.defaultMarker()
    }
}
