package checkout

import androidx.fragment.app.FragmentManager
import dialogs.CheckoutBottomModal

fun FragmentManager.dismissCheckoutModal() {
    this.findFragmentByTag("checkout_bottom_modal")?.let { fragment ->
        beginTransaction()
                .remove(fragment)
                .commit()
    }
}

fun FragmentManager.showCheckoutModal() {
    // Any modal already showing is dismissed first, so only one stays under this tag.
    dismissCheckoutModal()
    CheckoutBottomModal.newInstance().show(this, "checkout_bottom_modal")
}

/** [dismissCheckoutModal] in the form the basket calls it. */
@JvmName("dismissCheckoutModalOf")
fun dismissCheckoutModal(fragmentManager: FragmentManager) = fragmentManager.dismissCheckoutModal()

/** [showCheckoutModal] in the form the basket calls it. */
@JvmName("showCheckoutModalOf")
fun showCheckoutModal(fragmentManager: FragmentManager) = fragmentManager.showCheckoutModal()
