/*
 * Opens the payment selector dialog for a set of selectable cards, first removing any fragment
 * already held under the same tag.
 */
package checkout

import androidx.fragment.app.FragmentManager
import dialogs.PaymentSelectorFragment
import uk.co.brilevia.costa.costa.features.basket.SelectableCardItem

fun FragmentManager.showPaymentSelector(selectableCardItems: Set<SelectableCardItem>) {
    val existing = this.findFragmentByTag("select_payment_selector_fragment")
    // Keeps two selectors from stacking under one tag.
    if (existing != null) {
        beginTransaction()
                .remove(existing)
                .commit()
    }
    PaymentSelectorFragment.newInstance(selectableCardItems)
            .show(this, "select_payment_selector_fragment")
}
