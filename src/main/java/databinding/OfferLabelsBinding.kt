/*
 * Wraps an offer row's badges row and each badge in it, and supplies the inflateRow helper that
 * the offers list bindings share. OfferLabelsBinding finds all eight badges by findViewById when
 * bound and wraps each in an OfferBadgeBinding that only holds the view. inflateRow inflates
 * without attaching and adds the view to the parent only when asked. With attachToParent true, a
 * null parent fails at its !!.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.brilevia.costa.costa.R

/** An offer row's badge (res/layout/offers_item_labels.xml): shown or hidden as a whole. */
class OfferBadgeBinding(val root: View)

/** The badges row of an offer (res/layout/offers_item_labels.xml), included by the offer rows. */
class OfferLabelsBinding private constructor(val root: View) {
    val labelNew = OfferBadgeBinding(root.findViewById(R.id.labelNew))
    val labelNewDisabled = OfferBadgeBinding(root.findViewById(R.id.labelNewDisabled))
    val labelBeansReward = OfferBadgeBinding(root.findViewById(R.id.labelBeansReward))
    val labelBeansRewardDisabled = OfferBadgeBinding(root.findViewById(R.id.labelBeansRewardDisabled))
    val labelTreatDrop = OfferBadgeBinding(root.findViewById(R.id.labelTreatDrop))
    val labelNonGiftable = OfferBadgeBinding(root.findViewById(R.id.labelNonGiftable))
    val labelNonGiftableDisabled = OfferBadgeBinding(root.findViewById(R.id.labelNonGiftableDisabled))
    val labelGiftingOnly = OfferBadgeBinding(root.findViewById(R.id.labelGiftingOnly))

    companion object {
        // bind only calls the constructor, so every badge lookup runs at bind time against the
        // given root.
        fun bind(root: View) = OfferLabelsBinding(root)
    }
}

/** Inflates an offers list row the way view binding does: unattached, then added when asked. */
internal fun inflateRow(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attachToParent: Boolean): View =
    inflater.inflate(layout, parent, false).also { if (attachToParent) parent!!.addView(it) }
