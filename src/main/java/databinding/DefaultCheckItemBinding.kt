/*
 * Gives a voucher row of the offers list its views as typed properties, each looked up once by
 * findViewById when the binding is built. inflate is the only way to build one, and it goes
 * through the shared inflateRow helper.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import uk.co.brilevia.costa.costa.R

/** A voucher or single reward row of the offers list (res/layout/offers_voucher_item.xml). */
class DefaultCheckItemBinding private constructor(val root: View) {
    val pickerView: View = root.findViewById(R.id.pickerView)
    val offersImage: ImageView = root.findViewById(R.id.offersImage)
    val detailView: TextView = root.findViewById(R.id.detailView)
    val description: TextView = root.findViewById(R.id.description)
    val activeTime: TextView = root.findViewById(R.id.activeTime)
    val channel: TextView = root.findViewById(R.id.channel)
    val expiry: TextView = root.findViewById(R.id.expiry)
    val usesRemaining: TextView = root.findViewById(R.id.usesRemaining)
    val checkBox: CheckBox = root.findViewById(R.id.checkBox)
    /**
     * The label view is handed on to OfferLabelsBinding, which finds the badges inside it.
     */
    val label = OfferLabelsBinding.bind(root.findViewById(R.id.label))

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DefaultCheckItemBinding(inflateRow(inflater, R.layout.offers_voucher_item, parent, attachToParent))
    }
}
