/*
 * Wraps one inflated offer row and looks up its six views once, while the binding is built. The
 * private constructor makes the companion's inflate the only way to get one.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import uk.co.brilevia.costa.costa.R

/** A coffee machine (CEX) reward row of the offers list (res/layout/offers_cex_item.xml). */
class CheckableRowBinding private constructor(val root: View) {
    val offersImage: ImageView = root.findViewById(R.id.offersImage)
    val badgeText: TextView = root.findViewById(R.id.badgeText)
    val priceText: TextView = root.findViewById(R.id.priceText)
    val subtitleText: TextView = root.findViewById(R.id.subtitleText)
    val description: TextView = root.findViewById(R.id.description)
    val checkBox: CheckBox = root.findViewById(R.id.checkBox)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CheckableRowBinding(inflateRow(inflater, R.layout.offers_cex_item, parent, attachToParent))
    }
}
