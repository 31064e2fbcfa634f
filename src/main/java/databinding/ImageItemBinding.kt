/*
 * Gives a promotion row's image, texts and badges as typed properties, found by findViewById once
 * when inflate builds the row through inflateRow.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import uk.co.brilevia.costa.costa.R

/** A promotion row of the offers list (res/layout/offers_promotion_item.xml). */
class ImageItemBinding private constructor(val root: View) {
    val offersImage: ImageView = root.findViewById(R.id.offersImage)
    val detailView: TextView = root.findViewById(R.id.detailView)
    val description: TextView = root.findViewById(R.id.description)
    val activeTime: TextView = root.findViewById(R.id.activeTime)
    val channel: TextView = root.findViewById(R.id.channel)
    val expiry: TextView = root.findViewById(R.id.expiry)
    /**
     * Badges are bound through OfferLabelsBinding from the included label view, as in the voucher
     * and multiple-rewards rows.
     */
    val label = OfferLabelsBinding.bind(root.findViewById(R.id.label))

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ImageItemBinding(inflateRow(inflater, R.layout.offers_promotion_item, parent, attachToParent))
    }
}
