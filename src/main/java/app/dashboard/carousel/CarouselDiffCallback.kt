/*
 * Tells ListAdapter how two carousel lists differ. Two items count as the same item whenever they
 * are the same subtype, so any Braze card matches any other Braze card. Their contents match only
 * when they are equal by ==, so a changed card at a position is treated as a content change and
 * not as a removal plus an insertion.
 */
package app.dashboard.carousel

import androidx.recyclerview.widget.DiffUtil
import uk.co.renmerex.dashboardmodule.dashboard.CarouselCardItem

object CarouselDiffCallback : DiffUtil.ItemCallback<CarouselCardItem>() {
    override fun areItemsTheSame(
        oldItem: CarouselCardItem,
        newItem: CarouselCardItem,
    ): Boolean {
        return when (oldItem) {
            is CarouselCardItem.EmptyCarouselCardItem -> {
                newItem is CarouselCardItem.EmptyCarouselCardItem
            }

            is CarouselCardItem.ContentfulCarouselCardItem -> {
                newItem is CarouselCardItem.ContentfulCarouselCardItem
            }

            is CarouselCardItem.BrazeCarouselCardItem -> {
                newItem is CarouselCardItem.BrazeCarouselCardItem
            }
        }
    }

    override fun areContentsTheSame(
        oldItem: CarouselCardItem,
        newItem: CarouselCardItem,
    ): Boolean = oldItem == newItem
}
