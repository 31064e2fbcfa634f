/*
 * Exposes the views of an offers list row that holds several rewards, each looked up by
 * findViewById once as the binding is constructed. Rows come only from inflate, which uses
 * inflateRow, so attaching follows that helper's rules. The badges row is bound through
 * OfferLabelsBinding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import uk.co.brilevia.costa.costa.R

/** The offers list's row of several rewards, with its quantity (res/layout/offers_multiple_rewards_item.xml). */
class ExpandedItemBinding private constructor(val root: View) {
    val footerLayout: ViewGroup = root.findViewById(R.id.footerLayout)
    val offersImage: ImageView = root.findViewById(R.id.offersImage)
    val offersAnimatedImage: LottieAnimationView = root.findViewById(R.id.offersAnimatedImage)
    val switcherView: TextSwitcher = root.findViewById(R.id.switcherView)
    val numberOfVouchersLeftRemainingText: TextView = root.findViewById(R.id.numberOfVouchersLeftRemainingText)
    val detailView: TextView = root.findViewById(R.id.detailView)
    val description: TextView = root.findViewById(R.id.description)
    val activeTime: TextView = root.findViewById(R.id.activeTime)
    val channel: TextView = root.findViewById(R.id.channel)
    val expiry: TextView = root.findViewById(R.id.expiry)
    /**
     * Decrement and increment are typed as plain View, so any view type in the layout fits; only
     * the quantity between them must be a TextView.
     */
    val rewardsItemDecrementQuantity: View = root.findViewById(R.id.rewardsItemDecrementQuantity)
    val rewardsItemQuantity: TextView = root.findViewById(R.id.rewardsItemQuantity)
    val rewardsItemIncrementQuantity: View = root.findViewById(R.id.rewardsItemIncrementQuantity)
    val label = OfferLabelsBinding.bind(root.findViewById(R.id.label))

    companion object {
        // With attachToParent true the parent must not be null, because inflateRow asserts it with
        // !!.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ExpandedItemBinding(inflateRow(inflater, R.layout.offers_multiple_rewards_item, parent, attachToParent))
    }
}
