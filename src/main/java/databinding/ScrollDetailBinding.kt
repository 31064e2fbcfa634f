/*
 * Binds the about-offers screen's seven text views, each looked up by findViewById once the layout
 * is inflated through inflateRow.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import uk.co.brilevia.costa.costa.R

/** The about-offers screen (res/layout/offers_about.xml): its headings, texts and terms link. */
class ScrollDetailBinding private constructor(val root: View) {
    /**
     * Each field maps to the layout ID of the same name, whatever the name suggests.
     */
    val shippingText: TextView = root.findViewById(R.id.shippingText)
    val titleText: TextView = root.findViewById(R.id.titleText)
    val taxText: TextView = root.findViewById(R.id.taxText)
    val subtitleText: TextView = root.findViewById(R.id.subtitleText)
    val totalText: TextView = root.findViewById(R.id.totalText)
    val priceText: TextView = root.findViewById(R.id.priceText)
    val termsAndConditions: TextView = root.findViewById(R.id.termsAndConditions)

    companion object {
        // With the defaults, inflate(inflater) returns an unattached root with no parent;
        // attachToParent true needs a parent, or inflateRow's !! throws.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ScrollDetailBinding(inflateRow(inflater, R.layout.offers_about, parent, attachToParent))
    }
}
