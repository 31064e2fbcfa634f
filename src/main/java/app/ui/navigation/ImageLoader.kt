/*
 * Contract for loading an image, given a possibly null URL, into an ImageView.
 */
package app.ui.navigation

import android.widget.ImageView

interface ImageLoader {
  fun loadImage(imageView: ImageView, url: String?)
}
