/*
 * Binds one inflated row's views to typed properties, each looked up by id once as the binding is
 * built. Only the companion's inflate can build it: it passes the offers_cex_multiple_item layout,
 * the parent and the attach flag to inflateRow and wraps the view that comes back.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import uk.co.brilevia.costa.costa.R

/** A coffee machine (CEX) row of several reward codes, with its quantity (res/layout/offers_cex_multiple_item.xml). */
class ToggleRowBinding private constructor(val root: View) {
    /**
     * Each property is set from findViewById while the constructor runs, and Kotlin checks the
     * result against the non-null type, so a layout that lacks one of these ids fails here with a
     * NullPointerException rather than later.
     */
    val offersImage: ImageView = root.findViewById(R.id.offersImage)
    val totalText: TextView = root.findViewById(R.id.totalText)
    val priceText: TextView = root.findViewById(R.id.priceText)
    val subtitleText: TextView = root.findViewById(R.id.subtitleText)
    val description: TextView = root.findViewById(R.id.description)
    val checkBox: CheckBox = root.findViewById(R.id.checkBox)
    val rewardsItemDecrementQuantity: View = root.findViewById(R.id.rewardsItemDecrementQuantity)
    val rewardsItemQuantity: TextView = root.findViewById(R.id.rewardsItemQuantity)
    val rewardsItemIncrementQuantity: View = root.findViewById(R.id.rewardsItemIncrementQuantity)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ToggleRowBinding(inflateRow(inflater, R.layout.offers_cex_multiple_item, parent, attachToParent))
    }
}
